/*
 * Builds a Compose annotated string in which each element's text is styled as a hyperlink and
 * tagged with its URL under the element's tag, so a click handler can look the URL up by tag.
 */
package co.uk.dormefen.commonui.utils

import androidx.compose.ui.text.buildAnnotatedString

class AnnotatedString(
    fullText: String,
    val annotatedElements: List<AnnotatedElement>
) {
    val annotated = buildAnnotatedString {
        append(fullText)

        annotatedElements.forEach { element ->
            val start = fullText.indexOf(element.text)
            val end = start + element.text.length

            addStyle(
                style = TextStyle.hyperlinkStyleText,
                start = start,
                end = end
            )

            addStringAnnotation(
                tag = element.tag,
                annotation = element.url,
                start = start,
                end = end
            )
        }
    }
}
