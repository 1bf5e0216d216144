/*
 * Defines the dark-mode palette as a singleton implementing ColorsPalette, binding each colour
 * role to a shared colour constant.
 */
package co.uk.dormefen.commonui.ui.theme

import androidx.compose.ui.graphics.Color

object DDSThemeDark : ColorsPalette {
    override val colorSecondary: Color = textColorDark
    /**
     * Background and surface are both Black, so surfaces do not stand apart from the background in
     * dark mode.
     */
    override val colorBackground: Color = Black
    override val colorOnBackground: Color = textColorDark
    override val colorOnSurface: Color = textColorDark
    override val colorOnSecondary: Color = textColorSurfaceDark

    /**
     * Every primary, primary-variant, secondary-variant and accent role shares colorAccentDds, as
     * in the light palette.
     */
    override val colorPrimary: Color = colorAccentDds
    override val colorPrimaryVariant: Color = colorAccentDds
    override val colorSecondaryVariant: Color = colorAccentDds
    override val colorAccent: Color = colorAccentDds
    override val colorAccentVariant: Color = colorAccentDds
    override val colorSurface: Color = Black
    override val colorError: Color = red
    override val colorOnError: Color = red
    override val colorOnPrimary: Color = textColorDark
    /**
     * Shimmer and divider share shimmerDark.
     */
    override val colorOnShimmer: Color = shimmerDark
    override val colorOnDivider: Color = shimmerDark
    override val colorOnTextPrimary: Color= textColorDark
    override val colorOnGreenButton: Color=darkModeGreen
}
