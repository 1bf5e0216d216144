/*
 * Draws a fixed-height, full-width top bar with a back button at the start, a title right after
 * it, and a close button at the end. Each button runs the callback it was given. BasicToolbar
 * places all three pieces with ConstraintLayout, and ToolbarButton draws each icon button in the
 * same way.
 */
package co.uk.dormefen.commonui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun BasicToolbar(
    text: String,
    backAction: () -> Unit,
    closeAction: () -> Unit
) {
    // The same inset is used to push the back button in from the start edge and the close button
    // in from the end edge.
    val padding = dimensionResource(R.dimen.half_base_padding)
    ConstraintLayout(
        modifier = Modifier
            .height(dimensionResource(R.dimen.actionBarSize))
            .fillMaxWidth()
    ) {
        // The back button gets its own reference so the title can be placed against its end edge.
        val (back, title, close) = createRefs()
        ToolbarButton(
            modifier = Modifier.constrainAs(back) {
                linkTo(top = parent.top, bottom = parent.bottom)
                start.linkTo(parent.start, padding)
            },
            onClick = backAction,
            icon = Icons.AutoMirrored.Rounded.ArrowBack,
            description = stringResource(R.string.toolbar_back_btn)
        )
        BodyText(
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(title) {
                    // The title is tied only to the back button's end, with no end constraint, so
                    // it sits directly after the back button rather than being centred.
                    start.linkTo(back.end)
                    linkTo(top = parent.top, bottom = parent.bottom)
                },
            text = text
        )
        ToolbarButton(
            modifier = Modifier.constrainAs(close) {
                linkTo(top = parent.top, bottom = parent.bottom)
                // The close button is pinned to the end of the bar, mirroring the back button's
                // start inset.
                end.linkTo(parent.end, padding)
            },
            onClick = closeAction,
            icon = Icons.Rounded.Close,
            description = stringResource(R.string.toolbar_close_btn)
        )
    }
}

@Composable
private fun ToolbarButton(
    modifier: Modifier,
    onClick: () -> Unit,
    icon: ImageVector,
    description: String
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The tint is always black, whatever theme or content colour is around the button.
        Icon(
            imageVector = icon,
            contentDescription = description,
            tint = Color.Black
        )
    }
}
