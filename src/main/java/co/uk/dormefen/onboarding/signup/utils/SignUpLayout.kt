/*
 * Lays out a sign-up screen as a vertically scrollable constraint layout at least one screen tall,
 * with caller-supplied content near the top and buttons beneath it. Each slot must apply the
 * Modifier it receives, since that Modifier carries its constraints.
 */
package co.uk.dormefen.onboarding.signup.utils

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import co.uk.dormefen.commonui.utils.CommonDimensions
import co.uk.dormefen.onboarding.R

@Composable
fun SignUpLayout(
    content: @Composable (Modifier) -> Unit,
    buttons: @Composable (Modifier) -> Unit
) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = CommonDimensions.getHeight().dp)
            .verticalScroll(rememberScrollState())
    ) {

        val (buttonsRef, contentRef) = createRefs()

        val topScreenMargin = SignUpUtils.getTopScreenMargin()
        val baseMargin = dimensionResource(R.dimen.base_padding)
        val largeMargin = dimensionResource(R.dimen.large_padding)

        content(
            Modifier
                .wrapContentHeight()
                .constrainAs(contentRef) {
                    // The offset is a tenth of the screen height, so a height of 800 gives 80.dp.
                    top.linkTo(parent.top, topScreenMargin)
                }
        )

        buttons(
            Modifier
                .wrapContentHeight()
                .constrainAs(buttonsRef) {
                    // Pinned below the content and pushed to the bottom of the parent
                    linkTo(
                        top = contentRef.bottom,
                        bottom = parent.bottom,
                        topMargin = baseMargin,
                        bottomMargin = largeMargin,
                        bias = 1f
                    )
                }
        )
    }
}
