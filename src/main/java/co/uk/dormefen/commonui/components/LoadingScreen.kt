/*
 * Shows a full-screen loading state: LoadingScreen fills the available area with one colour and
 * centres LoadingIndicator, a raised white square card holding a spinning circular indicator.
 * Every size and colour is passed straight through as a parameter.
 */
package co.uk.dormefen.commonui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.uk.dormefen.commonui.R
import co.uk.dormefen.commonui.ui.theme.accent
import co.uk.dormefen.commonui.ui.theme.white

/**
 * With the defaults, the 80dp card holds a 60dp spinner, which leaves a 10dp margin on each side.
 */
@Composable
fun LoadingScreen(
    backgroundColor: Color = white,
    loaderSize: Dp = 80.dp,
    indicatorSize: Dp = 60.dp,
    indicatorColor: Color = accent,
    strokeWidth: Dp = 5.dp,
) {
    // Setting the Surface's own color as well as the background modifier stops it painting its
    // theme default colour over backgroundColor.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        color = backgroundColor,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            LoadingIndicator(
                loaderSize = loaderSize,
                indicatorSize = indicatorSize,
                indicatorColor = indicatorColor,
                strokeWidth = strokeWidth,
            )
        }
    }
}

@Composable
fun LoadingIndicator(
    loaderSize: Dp,
    indicatorSize: Dp,
    indicatorColor: Color,
    strokeWidth: Dp,
) {
    // The corner radius and elevation share one dimension resource, and the card stays white
    // whatever backgroundColor is.
    Card(
        modifier = Modifier.size(loaderSize),
        shape = RoundedCornerShape(dimensionResource(R.dimen.half_base_padding)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = dimensionResource(R.dimen.half_base_padding),
            ),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // No progress value is passed, so it spins indefinitely; an indicatorSize larger than
            // loaderSize is limited to the card's size by the incoming constraints.
            CircularProgressIndicator(
                modifier = Modifier.size(indicatorSize),
                color = indicatorColor,
                strokeWidth = strokeWidth,
            )
        }
    }
}
