/*
 * Draws a full-screen queue notice from a waiting-room error state: logo, illustration, estimated
 * wait time, explanatory text and a spinning progress indicator, stacked and centred. The only
 * dynamic value is the formatted wait time read from the state. Everything else comes from
 * resources and the theme, and nothing here polls or refreshes.
 */
package co.uk.dormefen.androidduo.main.waitingroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.waitingroom.viewmodel.WaitingRoomViewModel
import co.uk.dormefen.commonui.ui.theme.museo300
import co.uk.dormefen.commonui.ui.theme.museo700

/**
 * Takes the Error variant itself, not the wider UiState, so the caller must pick this state before
 * calling, and the wait time can be read without a type check.
 */
@Composable
fun WaitingRoomScreen(
    uiState: WaitingRoomViewModel.UiState.Error,
) {

    // TopStart keeps the column at the top, while the column's own horizontal alignment handles
    // centring.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The top padding reuses the dimension that also caps the logo height below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.large_base_plus_margin)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo takes 40% of the column width, for example 144dp on a 360dp-wide screen.
            // Its height cannot exceed the same large margin used for the top padding.
            Image(
                painter = painterResource(id = R.drawable.ic_main_logo_accent),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .heightIn(max = dimensionResource(R.dimen.large_base_plus_margin))
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.double_base_margin)))
            // Fixed 176dp square, so unlike the logo it does not scale with screen width.
            Image(
                painter = painterResource(id = R.drawable.coming_soon),
                contentDescription = null,
                modifier = Modifier
                    .width(176.dp)
                    .height(176.dp)
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.double_base_margin)))
            // Inner column groups the wait-time block so it gets its own vertical padding on top
            // of the surrounding spacers.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.small_base_margin)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.estimated_wait_time),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.small_base_margin)))
                // The string is shown exactly as the state formats it. The 56sp line height leaves
                // room above and below the 48sp text.
                Text(
                    text = uiState.waitingRoom.waitTimeFormatted,
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 48.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = museo700,
                    textAlign = TextAlign.Center,
                    lineHeight = 56.sp
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.small_base_margin)))
                // Both explanatory texts apply a body1 style with explicit weight and font family.
                // Per Compose's Text, the explicit arguments take precedence over the style's
                // values.
                Text(
                    text = stringResource(R.string.you_are_in_a_queue_because_we_are_experiencing_unusually_high_demand_at_the_moment),
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.small_base_margin)),
                    color = MaterialTheme.colors.onSecondary,
                    fontWeight = FontWeight.W400,
                    fontFamily = museo300,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
                Text(
                    text = stringResource(R.string.this_screen_will_refresh_automatically),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.base_margin)),
                    color = MaterialTheme.colors.onSecondary,
                    fontWeight = FontWeight.W600,
                    fontFamily = museo300,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
            }
            // size sets width as well as height, but inside a Column only the height adds vertical
            // space.
            Spacer(Modifier.size(dimensionResource(R.dimen.base_margin)))
            // With no progress value this indicator is indeterminate and animates continuously.
            CircularProgressIndicator()
        }
    }
}
