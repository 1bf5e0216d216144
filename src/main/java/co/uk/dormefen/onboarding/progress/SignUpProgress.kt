/*
 * Lays out one rounded progress bar per value in a ProgressBars, side by side in a row where each
 * bar gets an equal share of the width. ShowProgressIndicator renders a fixed example with three
 * bars at 20 dp height.
 */
package co.uk.dormefen.onboarding.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import co.uk.dormefen.onboarding.R

@Composable
fun DualProgressIndicator(
    modifier: Modifier,
    progressBars: ProgressBars,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This is built inside the Row because weight is only available in RowScope. Giving each
        // bar weight 1f splits the row width evenly, so three bars each get a third, less padding.
        val weightModifier = Modifier
            .fillMaxHeight()
            .padding(dimensionResource(id = R.dimen.minimum_padding))
            .weight(1f)
        progressBars.listOfBars.forEach { RoundedLinearProgressBar(modifier = weightModifier, progress = it, cornerRadius = 10) }
    }
}

@Composable
fun ShowProgressIndicator() {
    Box(modifier = Modifier.height(20.dp)) {
        // 1f, 0.7f and 0f give a full bar, a 70% filled bar and an empty bar.
        DualProgressIndicator(modifier = Modifier.height(20.dp), progressBars = ProgressBars(1f, 0.7f, 0f))
    }
}
