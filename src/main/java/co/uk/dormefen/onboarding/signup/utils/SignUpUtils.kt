package co.uk.dormefen.onboarding.signup.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import co.uk.dormefen.commonui.utils.CommonDimensions

object SignUpUtils {

    @Composable
    fun getTopScreenMargin(): Dp {
        // For example, a 640dp height gives a 64dp margin, or 40dp below.
        return CommonDimensions.height / 10
    }

    @Composable
    fun getPostIntroMargin(): Dp {
        return CommonDimensions.height / 16
    }
}
