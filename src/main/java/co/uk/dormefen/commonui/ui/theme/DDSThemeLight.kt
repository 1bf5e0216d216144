/*
 * Defines the light-mode palette as a singleton ColorsPalette, keeping the dark palette's accent
 * and error colours but using different text, background and shimmer constants.
 */
package co.uk.dormefen.commonui.ui.theme

import androidx.compose.ui.graphics.Color

object DDSThemeLight : ColorsPalette {
    override val colorSecondary = textColorLight
    override val colorBackground = white
    override val colorOnBackground = textColorHeader
    override val colorOnSurface = textColorSubHeader
    override val colorOnSecondary = textColorSurface

    override val colorPrimary = colorAccentDds
    override val colorPrimaryVariant = colorAccentDds
    override val colorSecondaryVariant = colorAccentDds
    override val colorAccent = colorAccentDds
    override val colorAccentVariant = colorAccentDds
    /**
     * Surface uses textColorDark, the constant the dark palette uses for its text roles.
     */
    override val colorSurface =  textColorDark
    override val colorError = red
    override val colorOnError = red
    override val colorOnPrimary= textColorDark
    /**
     * Shimmer and divider share shimmerLight.
     */
    override val colorOnShimmer= shimmerLight
    override val colorOnDivider= shimmerLight
    override val colorOnTextPrimary = textColorSubHeader
    override val colorOnGreenButton= lightModeGreen
}
