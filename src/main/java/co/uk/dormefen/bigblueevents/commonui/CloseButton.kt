/*
 * Draws a white-tinted close icon in the top-end corner of a full-size ConstraintLayout and runs
 * the given callback when it is tapped. The default callback does nothing.
 */
package co.uk.dormefen.bigblueevents.commonui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import co.uk.dormefen.bigblueevents.R
import co.uk.dormefen.commonui.ui.theme.white

@Composable
fun CloseButton(action: () -> Unit = {}) {
    // This is applied as padding after clip and clickable, so it widens the circular tap area
    // around the icon instead of moving the icon away from the corner.
    val largePadding = dimensionResource(id = R.dimen.large_padding)
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {

        val (image) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .clickable { action.invoke() }
                .constrainAs(image) {
                    // Linking top and end to the parent pins the icon to the top-end corner, which
                    // is the right side in left-to-right layouts.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(largePadding),
            colorFilter = ColorFilter.tint(white)
        )
    }
}
