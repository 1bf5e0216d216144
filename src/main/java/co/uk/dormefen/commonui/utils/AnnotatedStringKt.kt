/*
 * Turns a sentence into Compose text where each element's text becomes an underlined link. Tapping
 * the link opens its url through the platform URI handler, and the text between links is copied
 * unchanged.
 */
package co.uk.dormefen.commonui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

@Composable
fun annotatedString(fullText: String, annotatedElements: List<AnnotatedElement>): AnnotatedString {
    var lastCharIndex = 0
    val uriHandler = getURIHandler()

    return buildAnnotatedString {
        // Sorting by position means lastCharIndex only moves forward. In "Read Terms and Privacy",
        // Terms (index 5) is placed before Privacy (index 15), whatever the list order. Only the
        // first occurrence of each text gets a link.
        annotatedElements.sortedBy { fullText.indexOf(it.text) }.forEach { elementObj ->
            val startIndex = fullText.indexOf(elementObj.text)
            val endIndex = startIndex + elementObj.text.length

            if (startIndex > lastCharIndex)
                append(fullText.substring(lastCharIndex, startIndex))

            // The range uses positions in fullText. These match the builder's positions because
            // everything before startIndex has already been appended.
            addStyle(TextStyle.hyperlinkStyleText, startIndex, endIndex)
            // The cast in the listener matches the Url annotation built below.
            val linkInteractionListener = remember(uriHandler) {
                LinkInteractionListener { link -> uriHandler.openUri((link as LinkAnnotation.Url).url) }
            }
            val annotation = LinkAnnotation.Url(url = elementObj.url,
                linkInteractionListener = linkInteractionListener)

            withLink(annotation) {
                append(elementObj.text)
            }
            lastCharIndex = endIndex
        }

        // append the remaining part of the input string
        if (lastCharIndex < fullText.length) {
            append(fullText.substring(lastCharIndex))
        }
    }
}
