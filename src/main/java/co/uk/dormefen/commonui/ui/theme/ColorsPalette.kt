/*
 * Declares the colour roles each theme palette must supply. It has two ways to choose a palette by
 * flavor and dark mode. `getCustomColors` returns one named role from inside composition.
 * `getThemeColors` builds a Material `Colors` for the theme setup.
 */
package co.uk.dormefen.commonui.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only the first eleven roles plus error, onError and onPrimary reach Material `Colors`. Shimmer,
 * divider, text-primary, green-button and accent roles are read only through `getCustomColors`.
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

/**
 * `colorName` runs with the palette as its receiver, so `{ colorOnGreenButton }` returns that
 * palette's value. `darkTheme` defaults to the system setting.
 */
@Composable
fun getCustomColors(
    flavor: String,
    colorName: ColorsPalette.() -> Color,
    darkTheme: Boolean = isSystemInDarkTheme()
): Color {
    val colorsPalette = when {
        // This needs an exact, case-insensitive "dds". For "ddsProd" it falls to BLC, but
        // `getThemeColors` would pick DDS.
        flavor.equals("dds", ignoreCase = true) -> {
            //if in dark mode
            if (darkTheme) DDSThemeDark
            else DDSThemeLight
        }

        else -> {
            if (darkTheme) BLCThemeDark
            else BLCThemeLight
        }
    }
    return colorsPalette.colorName()
}

fun getThemeColors(
    flavor: String, darkTheme: Boolean
): Colors {
    val colorsPalette = when {
        // This is a case-sensitive substring test: "DDS" picks BLC, while "ddsProd" picks DDS.
        flavor.contains("dds") -> {
            //if in dark mode
            if (darkTheme) DDSThemeDark
            else DDSThemeLight
        }
        else -> {
            if (darkTheme) BLCThemeDark
            else BLCThemeLight
        }
    }
    // `isLight` is the opposite of `darkTheme`.
    return Colors(
        primary = colorsPalette.colorPrimary,
        primaryVariant = colorsPalette.colorPrimaryVariant,
        secondary = colorsPalette.colorSecondary,
        secondaryVariant = colorsPalette.colorSecondaryVariant,
        background = colorsPalette.colorBackground,
        surface = colorsPalette.colorSurface,
        error = colorsPalette.colorError,
        onPrimary = colorsPalette.colorOnPrimary,
        onSecondary = colorsPalette.colorOnSecondary,
        onBackground = colorsPalette.colorOnBackground,
        onSurface = colorsPalette.colorOnSurface,
        onError = colorsPalette.colorOnError,
        isLight = !darkTheme
    )
}
