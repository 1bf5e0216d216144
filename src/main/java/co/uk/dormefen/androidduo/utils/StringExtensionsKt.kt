@file:JvmName("StringExtensionsKt")

package co.uk.dormefen.androidduo.utils

import android.text.Html
import android.util.Base64
import android.text.Spanned

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

fun String.readHtmlString(): Spanned {
    // Legacy mode separates block-level elements with two newlines, as older fromHtml did.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun String.asQualifier(): Qualifier = StringQualifier(this)

/**
 * The string's UTF-8 bytes as Base64 on one line, as used in Basic authorisation headers.
 */
fun String.convertToBase64String(): String =
    Base64.encodeToString(toByteArray(), Base64.NO_WRAP)
