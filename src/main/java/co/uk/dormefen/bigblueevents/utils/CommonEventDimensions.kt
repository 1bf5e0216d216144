/*
 * Derives screen-relative sizes for the event pages, computed during composition from
 * CommonDimensions.
 */
package co.uk.dormefen.bigblueevents.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import co.uk.dormefen.bigblueevents.R
import co.uk.dormefen.commonui.utils.CommonDimensions

private const val LANDING_IMAGE_HEIGHT_PERCENT = 0.5f
private const val TEASER_IMAGE_HEIGHT_PERCENT = 0.65f

internal object CommonEventDimensions {
    val teaserImageHeight
        @Composable get() = CommonDimensions.getHeightInPercent(TEASER_IMAGE_HEIGHT_PERCENT).dp

    val landingImageHeight
        @Composable get() = CommonDimensions.getHeightInPercent(LANDING_IMAGE_HEIGHT_PERCENT).dp

    val buttonHorizontalPadding
        /**
         * Large screens get 0.16 times the value getWidth returns, so 1000 gives 160.dp. Other
         * screens use the large_padding resource.
         */
        @Composable get() = if (CommonDimensions.isLargeScreen()) {
        (CommonDimensions.getWidth() * 0.16).dp
    } else {
        dimensionResource(id = R.dimen.large_padding)
    }
}
