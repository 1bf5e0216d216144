/*
 * Builds single-resource font families and four Material Typography sets: phone and tablet, each
 * in a default and a dds form. getTypography chooses one set from the screen width reported by
 * CommonDimensions and the build flavor string. Each set is an extension getter on MaterialTheme
 * that builds a new Typography every time it is read, so nothing is cached between calls.
 */
package co.uk.dormefen.commonui.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import co.uk.dormefen.commonui.R
import co.uk.dormefen.commonui.utils.CommonDimensions

/**
 * Compared by exact, case-sensitive equality in getTypography, so any other flavor string gets a
 * non-dds set.
 */
private const val VARIANT_DDS = "dds"


/**
 * Each family wraps exactly one Font resource, so a text style gets its weight by picking a
 * different family, such as museo900 or museo300.
 */
val museo900 = FontFamily(
    Font(
        R.font.museo_font_900
    )
)

val museo700 = FontFamily(
    Font(
        R.font.museo_font_700
    )
)

val museo300 = FontFamily(
    Font(
        R.font.museo_font_300
    )
)

val sourceSansPro = FontFamily(
    Font(
        R.font.main_font
    )
)

val articulateBold = FontFamily(
    Font(
        R.font.articulate_bold
    )
)

val articulateDemiBold = FontFamily(
    Font(
        R.font.articulate_demibold
    )
)


val articulateRegular = FontFamily(
    Font(
        R.font.articulate_regular
    )
)

/**
 * Phone set for the dds flavor, built from the Articulate families; h4 and h6 share the same 18sp
 * bold style.
 */
internal val MaterialTheme.ddsPhoneTypography: Typography
    @Composable
    get() {
        return Typography(
            h2 = TextStyle(
                fontSize = 26.sp,
                fontFamily = articulateDemiBold
            ),
            h4 = TextStyle(
                fontSize = 18.sp,
                fontFamily = articulateBold
            ),
            h6 = TextStyle(
                fontSize = 18.sp,
                fontFamily = articulateBold
            ),
            subtitle1 = TextStyle(
                fontSize = 20.sp,
                fontFamily = articulateRegular
            ),
            body1 = TextStyle(
                fontSize = 18.sp,
                fontFamily = articulateDemiBold
            ),
            body2 = TextStyle(
                fontSize = 12.sp,
                fontFamily = articulateDemiBold
            )
        )
    }

/**
 * Default phone set, built from the Museo weights, with sourceSansPro for body1.
 */
internal val MaterialTheme.phoneTypography: Typography
    @Composable
    get() {
        return Typography(
            h2 = TextStyle(
                fontSize = 26.sp,
                fontFamily = museo700
            ),
            h4 = TextStyle(
                fontSize = 20.sp,
                fontFamily = museo700
            ),
            h6 = TextStyle(
                fontSize = 18.sp,
                fontFamily = museo700
            ),
            subtitle1 = TextStyle(
                fontSize = 20.sp,
                fontFamily = museo300
            ),
            body1 = TextStyle(
                fontSize = 17.sp,
                fontFamily = sourceSansPro
            ),
            body2 = TextStyle(
                fontSize = 12.sp,
                fontFamily = museo700
            )
        )
    }

/**
 * Tablet set with a much larger h2 (72sp, museo900); h6 is not passed, so it keeps the Typography
 * constructor default.
 */
internal val MaterialTheme.tabletTypography: Typography
    @Composable
    get() {
        return Typography(
            h2 = TextStyle(
                fontSize = 72.sp,
                fontFamily = museo900
            ),
            h4 = TextStyle(
                fontSize = 24.sp,
                fontFamily = museo700
            ),
            subtitle1 = TextStyle(
                fontSize = 20.sp,
                fontFamily = museo300
            ),
            body1 = TextStyle(
                fontSize = 17.sp,
                fontFamily = sourceSansPro
            ),
            body2 = TextStyle(
                fontSize = 12.sp,
                fontFamily = museo700
            )
        )
    }

/**
 * Tablet set for the dds flavor; every style it passes has the same size and family as in
 * tabletTypography.
 */
internal val MaterialTheme.ddsTabletTypography: Typography
    @Composable
    get() {
        return Typography(
            h2 = TextStyle(
                fontSize = 72.sp,
                fontFamily = museo900
            ),
            h4 = TextStyle(
                fontSize = 24.sp,
                fontFamily = museo700
            ),
            subtitle1 = TextStyle(
                fontSize = 20.sp,
                fontFamily = museo300
            ),
            body1 = TextStyle(
                fontSize = 17.sp,
                fontFamily = sourceSansPro
            ),
            body2 = TextStyle(
                fontSize = 12.sp,
                fontFamily = museo700
            )
        )
    }

/**
 * For example, a width of 700 with flavor "dds" gives ddsTabletTypography, and a width of 400 with
 * "dds" gives ddsPhoneTypography.
 */
@Composable
internal fun getTypography(
    buildFlavor: String
): Typography {
    // Screens at least 600 wide use the tablet typography.
    val isTablet = CommonDimensions.getWidth() >= 600
    val isDds = buildFlavor == VARIANT_DDS
    // The combined tablet-and-dds case must come first, because the plain isTablet branch would
    // otherwise catch dds tablets and return the default tablet set.
    return when {
        isTablet && isDds -> MaterialTheme.ddsTabletTypography
        isTablet -> MaterialTheme.tabletTypography
        isDds -> MaterialTheme.ddsPhoneTypography
        else -> MaterialTheme.phoneTypography
    }
}
