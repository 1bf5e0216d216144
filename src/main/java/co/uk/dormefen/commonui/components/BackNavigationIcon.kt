/*
 * Renders a tappable back control: a left-arrow icon followed by the localized back label, placed
 * in a row that forwards taps to the caller's callback. The build flavor string selects the
 * label's typography and, for "dds", adds a small top offset to the text.
 */
package co.uk.dormefen.commonui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.uk.dormefen.commonui.R
import co.uk.dormefen.commonui.ui.theme.getTypography

@Composable
fun BackNavigationIcon(
    buildFlavor: String,
    backButtonAction: () -> Unit
) {

    // Padding comes before clickable, so the horizontal padding stays outside the touch area,
    // while the icon and the label both trigger backButtonAction.
    Row(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.large_padding))
            .clickable(onClick = { backButtonAction() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tinted with the same primary color as the label so the two read as one control.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = stringResource(R.string.toolbar_back_btn),
            modifier = Modifier.size(dimensionResource(R.dimen.base_padding)),
            tint = MaterialTheme.colors.primary
        )

        Text(
            text = stringResource(R.string.toolbar_back_btn),
            modifier = if (buildFlavor == "dds") {
                Modifier.padding(top = 3.dp)
            } else {
                Modifier
            },
            color = MaterialTheme.colors.primary,
            textAlign = TextAlign.Right,
            style = getTypography(buildFlavor).subtitle1.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.W600
            )
        )
    }
}

@Preview
@Composable
fun BackNavigationIconPreview() {
    val buildFlavor = "dds"
    // An empty lambda makes taps in the preview do nothing.
    BackNavigationIcon(buildFlavor = buildFlavor, {})
}
