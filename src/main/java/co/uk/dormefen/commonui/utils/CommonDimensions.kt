/*
 * Reads the screen size in dp from the current Compose configuration, so callers recompose when it
 * changes.
 */
package co.uk.dormefen.commonui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

object CommonDimensions {
    @Composable
    fun getHeight(): Int {
        val configuration = LocalConfiguration.current
        return configuration.screenHeightDp
    }

    @Composable
    fun getHalfHeight(): Int {
        // Integer division drops the remainder, so 731 becomes 365.
        return getHeight() / 2
    }

    @Composable
    fun getWidth(): Int {
        val configuration = LocalConfiguration.current
        return configuration.screenWidthDp
    }

    @Composable
    fun getHalfWidth(): Int {
        return getWidth() / 2
    }

    @Composable
    fun getHeightInPercent(percentOfHeight: Float): Float {
        return getHeight() * percentOfHeight
    }

    @Composable
    fun isLargeScreen(): Boolean {
        // Only widths strictly above 600 dp count as large.
        return getWidth() > 600
    }
}
