/*
 * Holds the dark colour set used for any non-"dds" flavor. It has black background and surface,
 * white text, and a light accent blue for the primary roles.
 */
package co.uk.dormefen.commonui.ui.theme

import androidx.compose.ui.graphics.Color

object BLCThemeDark : ColorsPalette {
    // Palette colors
    override val colorSecondary: Color = textColorDark
    /**
     * Background and surface are both `Black`, so surfaces do not stand apart from the page.
     */
    override val colorBackground: Color = Black
    override val colorOnBackground: Color = textColorDark
    override val colorOnSurface: Color = textColorDark
    override val colorOnSecondary = textColorSurfaceDark
    /**
     * Primary roles use `colorAccentDark`, while `colorAccent` keeps the darker shared `accent`.
     */
    override val colorPrimary: Color = colorAccentDark
    override val colorPrimaryVariant: Color = colorAccentDark
    override val colorSecondaryVariant: Color = colorAccentDark
    override val colorAccent: Color = accent
    override val colorAccentVariant: Color = accent
    override val colorSurface = Black

    override val colorError = red
    override val colorOnError = red
    override val colorOnPrimary = textColorDark
    override val colorOnShimmer = shimmerDark
    override val colorOnDivider: Color = shimmerDark

    override val colorOnTextPrimary: Color = textColorDark
    override val colorOnGreenButton: Color = darkModeGreen
}
