/*
 * Emits the background image and then CloseButton. In a parent that overlaps its children, the
 * button is therefore drawn on top of the background.
 */
package co.uk.dormefen.bigblueevents.commonui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import co.uk.dormefen.commonui.ImageView

@Composable
fun PageLayout(action: () -> Unit = {}, image: Int) {
    GradientBackground(image)
    CloseButton(action)
}

@Composable
private fun GradientBackground(image: Int) {
    // FillBounds stretches the drawable to fill the full width and height, ignoring its aspect
    // ratio.
    ImageView(
        id = image,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        ContentScale.FillBounds
    )
}
