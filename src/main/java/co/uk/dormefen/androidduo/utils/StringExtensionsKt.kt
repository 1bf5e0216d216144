@file:JvmName("StringExtensionsKt")

package co.uk.dormefen.androidduo.utils

import android.text.Html
import android.text.Spanned

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

fun String.readHtmlString(): Spanned {
    // Legacy mode separates block-level elements with two newlines, as older fromHtml did.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun String.asQualifier(): Qualifier = StringQualifier(this)
