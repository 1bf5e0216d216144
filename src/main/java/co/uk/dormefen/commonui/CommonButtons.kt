/*
 * Wraps Compose Material 3 buttons in a primary, a secondary and several tertiary styles for
 * shared UI. The public PrimaryButton turns a ButtonState into either no output or a call to a
 * private overload that fixes the height, corner shape and enabled flag. The public TertiaryButton
 * passes its text as a composable slot to a private TextButton wrapper. Text styling is handed to
 * the matching *ButtonText composables.
 */
package co.uk.dormefen.commonui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.uk.dormefen.commonui.R
import co.uk.dormefen.commonui.ui.theme.accent
import co.uk.dormefen.commonui.ui.theme.phoneTypography

/**
 * Applies a 56dp height after the caller's modifier and a small rounded corner from the dimension
 * resources. The colors parameter defaults to the Material 3 button colors.
 */
@Composable
private fun PrimaryButton(
    modifier: Modifier,
    title: String,
    action: () -> Unit,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors()
): Unit = Button(
    onClick = action,
    modifier = modifier.height(56.dp),
    enabled = enabled,
    shape = RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corner_small)),
    colors = colors,
) {
    PrimaryButtonText(title)
}

/**
 * Never passes colors, so public primary buttons always use the default button colors. GONE emits
 * nothing, so the button takes no layout space, unlike DISABLED, which still draws.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    state: ButtonState = ButtonState.VISIBLE
): Unit =
    when (state) {
        ButtonState.VISIBLE -> PrimaryButton(modifier, text, onClick, true)
        ButtonState.DISABLED -> PrimaryButton(modifier, text, onClick, false)
        ButtonState.GONE -> {}
    }

@Composable
fun SecondaryButton(
    modifier: Modifier,
    title: String,
    action: () -> Unit,

    ) {
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corner_small))
    // The border colour comes from the Material (not Material 3) theme's primary colour, even
    // though the button itself is Material 3.
    val stroke = BorderStroke(2.dp, MaterialTheme.colors.primary)
    OutlinedButton(onClick = action, modifier = modifier, shape = shape, border = stroke) {
        SecondaryButtonText(title)
    }
}

/**
 * Kotlin tells this private overload apart from the public one by its last parameter: a composable
 * slot here, a String there.
 */
@Composable
private fun TertiaryButton(
    modifier: Modifier,
    action: () -> Unit,
    text: @Composable () -> Unit
): Unit = TextButton(
    onClick = action,
    modifier = modifier
) {
    text()
}

@Composable
fun TertiaryButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
): Unit = TertiaryButton(modifier, onClick) {
    TertiaryButtonText(text)
}

/**
 * Builds the TextButton directly instead of going through the private TertiaryButton, with a
 * different text composable.
 */
@Composable
fun TertiaryWhiteButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) = TextButton(
    onClick = onClick,
    modifier = modifier
) {
    TertiaryWhiteButtonText(text)
}

/**
 * Takes no modifier, so callers cannot size or place this button. The title is also the icon's
 * content description.
 */
@Composable
fun TertiaryButtonWithIcon(
    title: String,
    icon: Painter,
    style: TextStyle = MaterialTheme.phoneTypography.body2,
    color: Color = accent,
    action: () -> Unit
) = TextButton(
    onClick = { action() }
) {
    Text(
        text = title,
        color = color,
        textAlign = TextAlign.Center,
        style = style
    )
    // Puts the minimum padding between the text and the 15dp icon that follows it.
    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.minimum_padding)))
    Icon(icon, title, modifier = Modifier.size(15.dp), color)
}
