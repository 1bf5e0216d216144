/*
 * Draws a full-width tappable menu row: an optional leading icon, then a label that fills the rest
 * of the row. The label's style comes from the flavor's typography through `getTypography`. Its
 * default colour is the Material (not Material3) theme's `onSurface`.
 */
package co.uk.dormefen.commonui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.uk.dormefen.commonui.R
import co.uk.dormefen.commonui.ui.theme.getTypography

/**
 * `icon` must be a drawable resource id when given. `onClick` fires on a tap anywhere in the row,
 * not just on the text.
 */
@Composable
fun MenuBar(
    text: String,
    buildFlavor: String,
    @DrawableRes
    icon: Int? = null,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colors.onSurface,
) {
    // `clickable` comes before `padding`, so the padded area is part of the touch target too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                horizontal = 0.dp,
                vertical = dimensionResource(id = R.dimen.base_padding)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the label sits at the row's left edge, inset only by its own start
        // padding.
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                Modifier.padding(end = dimensionResource(id = R.dimen.half_base_padding))
            )
        }
        // `weight(1f)` gives the label all the width the icon leaves over. The style keeps the
        // rest of subtitle1 but forces SemiBold at 16sp for every flavor.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.base_padding)),
            text = text,
            color = color,
            textAlign = TextAlign.Start,
            style = getTypography(buildFlavor).subtitle1.copy(
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp
            )
        )
    }
}
