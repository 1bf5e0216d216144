/*
 * Holds the light colour set for any non-"dds" flavor. It has white background and surface,
 * near-black text, and the dark `accent` blue in every primary, secondary-variant and accent role.
 */
package co.uk.dormefen.commonui.ui.theme

import androidx.compose.ui.graphics.Color

object BLCThemeLight : ColorsPalette {

    // Palette colors
    override val colorSecondary: Color = textColorLight
    override val colorBackground: Color = white
    override val colorOnBackground: Color = textColorHeader
    override val colorOnSurface: Color = textColorSubHeader
    override val colorOnSecondary = textColorSurface
    override val colorPrimary: Color = accent
    override val colorPrimaryVariant: Color = accent
    override val colorSecondaryVariant: Color = accent
    override val colorAccent: Color = accent
    override val colorAccentVariant: Color = accent
    /**
     * `textColorDark` is white (0xFFFFFFFF), so the surface matches the white background.
     */
    override val colorSurface = textColorDark

    override val colorError = red
    override val colorOnError = red
    override val colorOnPrimary = textColorDark
    override val colorOnShimmer = shimmerLight
    override val colorOnDivider: Color = shimmerLight

    /**
     * Primary text here uses the sub-header grey, not pure black.
     */
    override val colorOnTextPrimary: Color = textColorSubHeader
    override val colorOnGreenButton: Color = lightModeGreen

}
