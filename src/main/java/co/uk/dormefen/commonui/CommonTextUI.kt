/*
 * Wraps Material Text in composables that each fix a typography and colour for one text role, so
 * callers choose a role by function rather than by style. Most public functions pass a colour to
 * private helpers for title, large or body text, and each helper picks a style and delegates to
 * StyledText, the one place that calls Text with colour, style and alignment. Title and large text
 * choose between tablet and phone typography while composing. ClickableText skips this chain.
 */
package co.uk.dormefen.commonui

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import co.uk.dormefen.commonui.ui.theme.accent
import co.uk.dormefen.commonui.ui.theme.phoneTypography
import co.uk.dormefen.commonui.ui.theme.tabletTypography
import co.uk.dormefen.commonui.ui.theme.white
import co.uk.dormefen.commonui.ui.theme.yellow
import co.uk.dormefen.commonui.utils.CommonDimensions

/**
 * Chooses tablet or phone h4 from CommonDimensions.isLargeScreen(), read on each composition.
 */
@Composable
private fun TitleTextWithColor(modifier: Modifier, text: String, color: Color) = StyledText(
    modifier = modifier,
    text = text,
    style = if (CommonDimensions.isLargeScreen()) MaterialTheme.tabletTypography.h4 else MaterialTheme.phoneTypography.h4,
    color = color
)

@Composable
fun TitleText(modifier: Modifier, text: String) = TitleTextWithColor(
    modifier = modifier,
    text = text,
    color = MaterialTheme.colors.onPrimary
)

@Composable
fun TitleTextWhite(modifier: Modifier, text: String) = TitleTextWithColor(
    modifier = modifier,
    text = text,
    color = white
)

@Composable
fun LargeTextWhite(modifier: Modifier, text: String) = LargeTextWithColor(
    modifier = modifier,
    text = text,
    color = white
)

@Composable
fun LargeTextYellow(modifier: Modifier, text: String) = LargeTextWithColor(
    modifier = modifier,
    text = text,
    color = yellow
)

/**
 * Chooses tablet or phone h2 by comparing CommonDimensions.getWidth() to 600 instead of calling
 * isLargeScreen(). A width of 600 gets tablet h2 and 599 gets phone h2, and the two tests are
 * separate checks.
 */
@Composable
private fun LargeTextWithColor(modifier: Modifier, text: String, color: Color) = StyledText(
    modifier = modifier,
    text = text,
    style = if (CommonDimensions.getWidth() >= 600) MaterialTheme.tabletTypography.h2 else MaterialTheme.phoneTypography.h2,
    color = color
)

@Composable
fun MediumTextWhite(modifier: Modifier, text: String) = StyledText(
    modifier = modifier,
    text = text,
    style = MaterialTheme.phoneTypography.h6,
    color = white
)

/**
 * Uses phone body1 at every screen size. Alignment is left unless a caller passes another value.
 */
@Composable
private fun BodyTextWithColor(
    modifier: Modifier,
    text: String,
    color: Color,
    align: TextAlign = TextAlign.Left
) = StyledText(
    modifier = modifier,
    text = text,
    style = MaterialTheme.phoneTypography.body1,
    color = color,
    align = align
)

@Composable
fun BodyText(modifier: Modifier, text: String) = BodyTextWithColor(
    modifier = modifier,
    text = text,
    color = MaterialTheme.colors.secondary
)

/**
 * Calls StyledText directly with the same phone body1 style that BodyTextWithColor uses, taking
 * colour and alignment from the caller.
 */
@Composable
fun SmallBodyText(
    modifier: Modifier,
    text: String,
    color: Color,
    align: TextAlign = TextAlign.Left
) {
    StyledText(
        modifier = modifier,
        text = text,
        style = MaterialTheme.phoneTypography.body1,
        color = color,
        align = align
    )
}

/**
 * Red by default, but callers may pass any colour.
 */
@Composable
fun ErrorText(modifier: Modifier, text: String, color: Color = Color.Red) = BodyTextWithColor(
    modifier = modifier,
    text = text,
    color = color
)

/**
 * Uses Compose's Color.White rather than the theme's white.
 */
@Composable
fun BodyTextWhite(modifier: Modifier, text: String, align: TextAlign = TextAlign.Left) =
    BodyTextWithColor(
        modifier = modifier,
        text = text,
        color = Color.White,
        align = align
    )


/**
 * Button text functions take no modifier. Each one fixes wrapContentWidth, so the text is measured
 * to its content.
 */
@Composable
fun SecondaryButtonText(text: String) = StyledText(
    modifier = Modifier.wrapContentWidth(),
    text = text,
    style = MaterialTheme.typography.h6,
    color = MaterialTheme.colors.primary
)

@Composable
fun TertiaryButtonText(text: String) = StyledText(
    modifier = Modifier.wrapContentWidth(),
    text = text,
    style = MaterialTheme.typography.body1,
    color = MaterialTheme.colors.primary
)

@Composable
fun TertiaryWhiteButtonText(text: String) = StyledText(
    modifier = Modifier.wrapContentWidth(),
    text = text,
    style = MaterialTheme.typography.body1,
    color = white
)

@Composable
fun PrimaryButtonText(text: String) = StyledText(
    modifier = Modifier.wrapContentWidth(),
    text = text,
    style = MaterialTheme.phoneTypography.h6,
    color = accent
)

/**
 * Color.Unspecified lets Text take its colour from the style or the surrounding content colour.
 */
@Composable
private fun StyledText(
    modifier: Modifier,
    text: String,
    style: TextStyle,
    color: Color = Color.Unspecified,
    align: TextAlign = TextAlign.Left
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = align
    )
}

/**
 * Passes the AnnotatedString straight to Text, so its spans carry the styling and the rest uses
 * Text's defaults.
 */
@Composable
fun ClickableText(modifier: Modifier, annotatedString: AnnotatedString) {
    Text(text = annotatedString, modifier = modifier)
}
