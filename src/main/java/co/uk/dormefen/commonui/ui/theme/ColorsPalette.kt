package co.uk.dormefen.commonui.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Implemented by BLCThemeDark and BLCThemeLight. A new member must be overridden in both objects,
 * or they won't compile.
 */
interface ColorsPalette {

    val colorSecondary: Color
    val colorBackground: Color
    val colorOnBackground: Color
    val colorOnSurface: Color
    val colorOnSecondary: Color
    val colorPrimary: Color
    val colorPrimaryVariant: Color
    val colorSecondaryVariant: Color
    val colorAccent: Color
    val colorAccentVariant: Color
    val colorSurface: Color

    val colorError: Color
    val colorOnError: Color
    val colorOnPrimary: Color
    val colorOnShimmer: Color
    val colorOnDivider: Color

    val colorOnTextPrimary: Color
    val colorOnGreenButton: Color

}
