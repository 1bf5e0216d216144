/*
 * Holds the shared span style that annotatedString lays over each link's text: a fixed color, a 14
 * sp size and an underline.
 */
package co.uk.dormefen.commonui.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

object TextStyle {
    val hyperlinkStyleText = SpanStyle(
        color = Color(0xFF64B5F6),
        fontSize = 14.sp,
        textDecoration = TextDecoration.Underline
    )
}
