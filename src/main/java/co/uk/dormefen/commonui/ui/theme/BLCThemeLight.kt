package co.uk.dormefen.commonui.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Light palette. The primary, variant and accent roles all map to the same Accent value.
 */
object BLCThemeLight : ColorsPalette {

    // Palette colors
    override val colorSecondary: Color = textColorLight
    override val colorBackground: Color = White
    override val colorOnBackground: Color = textColorHeader
    override val colorOnSurface: Color = textColorSubHeader
    override val colorOnSecondary = textColorSurface
    override val colorPrimary: Color = Accent
    override val colorPrimaryVariant: Color = Accent
    override val colorSecondaryVariant: Color = Accent
    override val colorAccent: Color = Accent
    override val colorAccentVariant: Color = Accent
    /**
     * Surface is white here (textColorDark is 0xFFFFFFFF), the same as colorBackground.
     */
    override val colorSurface = textColorDark

    override val colorError = Red
    override val colorOnError = Red
    override val colorOnPrimary = textColorDark
    override val colorOnShimmer = shimmerLight
    override val colorOnDivider: Color = shimmerLight

    override val colorOnTextPrimary: Color = textColorSubHeader
    /**
     * BLCThemeDark uses darkModeGreen for this role.
     */
    override val colorOnGreenButton: Color = lightModeGreen

}
