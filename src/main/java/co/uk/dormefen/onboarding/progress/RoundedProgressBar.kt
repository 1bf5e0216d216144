/*
 * Draws one linear progress indicator whose track is clipped to rounded corners with a radius
 * given in dp.
 */
package co.uk.dormefen.onboarding.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun RoundedLinearProgressBar(modifier: Modifier, progress: Float, cornerRadius: Int) {
    // The outer Box is clipped, and the indicator fills it, so the caller's modifier sets the
    // bar's size and the corners cut off both track and fill.
    Box(modifier = modifier.clip(RoundedCornerShape(cornerRadius.dp))) {
        LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxSize())
    }
}
