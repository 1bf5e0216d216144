/*
 * Draws one drawable resource so that it fills a box sized by the caller. The drawable is scaled
 * with Fit unless the caller passes another ContentScale.
 */
package co.uk.dormefen.commonui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun ImageView(@DrawableRes id: Int, modifier: Modifier, scale: ContentScale = ContentScale.Fit) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The image takes the box's full width and height, so the scale alone decides how the
        // drawable fits that area. With Fit it keeps its aspect ratio and may leave empty bands.
        Image(
            painter = painterResource(id = id),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentScale = scale
        )
    }
}
