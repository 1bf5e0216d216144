/*
 * Derives sign-up margins as fixed fractions of the screen height.
 */
package co.uk.dormefen.onboarding.signup.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.uk.dormefen.commonui.utils.CommonDimensions

object SignUpUtils {

    @Composable
    fun getTopScreenMargin(): Dp {
        // The height is used as a dp count, so 800 gives 80.dp.
        return CommonDimensions.getHeight().dp / 10
    }

    @Composable
    fun getPostIntroMargin(): Dp {
        // For a height of 800 this gives 50.dp.
        return CommonDimensions.getHeight().dp / 16
    }
}
