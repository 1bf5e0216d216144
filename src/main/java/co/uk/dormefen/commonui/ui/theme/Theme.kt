/*
 * Wraps content in MaterialTheme, whose colours getThemeColors picks from the build flavor and a
 * dark flag.
 */
package co.uk.dormefen.commonui.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * darkTheme defaults to the system dark-mode setting.
 */
@Composable
fun AppTheme(
    buildFlavor: String, darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = getThemeColors(buildFlavor, darkTheme), content = content
    )
}
