/*
 * Builds a screen frame whose top bar shows a centred one-line title above a divider, with a
 * navigation slot on the left. The rest of the screen comes from the caller's content lambda.
 * Typography and divider colour are both looked up from buildFlavor, so screens in one flavor
 * share one look. A preview renders the bar with no content.
 */
package co.uk.dormefen.commonui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import co.uk.dormefen.commonui.ui.theme.ColorsPalette
import co.uk.dormefen.commonui.ui.theme.getCustomColors
import co.uk.dormefen.commonui.ui.theme.getTypography

/**
 * Mixes Material 2 theme values (MaterialTheme.colors, Divider) with Material 3 bar components, so
 * both themes must be provided above this composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    buildFlavor: String,
    backButtonAction: () -> Unit,
    navigationIcon: @Composable (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    // Scaffold measures the top bar and hands content the matching PaddingValues, which content
    // must apply to avoid drawing under the bar and divider.
    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The container uses the theme background colour, but switches to fixed white once
                // content scrolls beneath the bar. The title is cut to a single line and uses the
                // flavor's subtitle1 style at 18sp and weight W600.
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = title,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = getTypography(buildFlavor).subtitle1.copy(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W600
                            )
                        )
                    },
                    navigationIcon = {
                        // A custom navigation icon replaces the default back button
                        if (navigationIcon != null) {
                            navigationIcon.invoke()
                        } else {
                            // backButtonAction is only reachable through this default button, so
                            // it is never called when a custom icon is supplied.
                            IconButton(onClick = { backButtonAction() }) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_icon_back),
                                    contentDescription = ""
                                )
                            }
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colors.background,
                        scrolledContainerColor = Color.White,
                        titleContentColor = MaterialTheme.colors.onSurface,
                    )
                )

                // The property reference selects colorOnDivider from the palette that
                // getCustomColors resolves for this flavor.
                Divider(color = getCustomColors(buildFlavor, ColorsPalette::colorOnDivider))
            }
        },
        content = { padding -> content(padding) }
    )
}

@Preview
@Composable
fun TopAppBarPreview() {
    // With navigationIcon null, the preview shows the default back arrow.
    TopAppBar(
        title = "Your account",
        buildFlavor = "",
        backButtonAction = {},
        navigationIcon = null,
        content = {}
    )
}
