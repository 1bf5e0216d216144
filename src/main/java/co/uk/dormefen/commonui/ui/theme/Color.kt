/*
 * Defines the shared colour constants as ARGB hex values. The BLC palettes pick from these by
 * role, so changing one changes every palette role assigned to it.
 */
package co.uk.dormefen.commonui.ui.theme

import androidx.compose.ui.graphics.Color

val GradientOuterColor1 = Color(0xFF0066CC)

val GradientOuterColor2 = Color(0xFF000033)

val GradientCenterColor = Color(0xFF33CCFF)

val white: Color = Color(0xFFFFFFFF)

val Black: Color = Color(0xFF000000)

val yellow: Color = Color(0xFFFFFF00)

val accent: Color = Color(0xFF001B80)

val red: Color = Color(0xFFFF0033)

val lightModeGreen: Color = Color(0xFF166F4E)

val darkModeGreen: Color = Color(0xFF36966F)

val textColorLight = Color(0xFF000033)

/**
 * It has the same value as `white`, and it serves both as dark-mode text and as the light-mode
 * surface.
 */
val textColorDark = Color(0xFFFFFFFF)

val textColorSurface = Color(0xFF616266)

val textColorHeader = Color(0xFF1C1C1C)

val textColorSubHeader = Color(0xFF202125)

val colorAccentDark = Color(0xFF80ABFF)

val colorAccentDds = Color(0xFF0073CF)

val textColorSurfaceDark = Color(0xFFDCDCDC)

val shimmerLight = Color(0xFFECEFF2)

val shimmerDark = Color(0xFF474747)
