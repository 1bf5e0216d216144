/*
 * News item read from JSON, with the "when" key mapped to date, that adds views for display: its
 * HTML body as a Spanned, a reformatted date, and image URLs for the fallback-aware image
 * interface.
 */
package co.uk.dormefen.networkv4.globaldatas.news

import android.text.Html
import android.text.Spanned

import co.uk.dormefen.networkv4.globaldatas.IntentParcelable
import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.HTMLString
import co.uk.dormefen.networkv4.utils.Id
import co.uk.dormefen.networkv4.utils.convertDefaultDateToDateFullFormat

import com.google.gson.annotations.SerializedName

data class NewsData(
        val body: HTMLString,
        val image: String?,
        val nid: Id,
        val newsId: String,
        val title: FilteredString,
        @SerializedName("when") val date: String,
        val s3image: String? = null,
) : IntentParcelable, ImageFallbackAwareItem {

    /**
     * Parsed again on each access, in compact mode, which separates block elements with single
     * newlines.
     */
    val HTMLBody: Spanned
        get() = Html.fromHtml(body.asString, Html.FROM_HTML_MODE_COMPACT)

    /**
     * A blank date is returned unchanged, so the converter only ever sees non-blank input.
     */
    val formattedDate: String
        get() = if (date.isNotBlank()) convertDefaultDateToDateFullFormat(date)
                else date

    override val s3Url get() = s3image
    /**
     * A null image becomes an empty string, so fallbackUrl is never null.
     */
    override val fallbackUrl get() = image ?: ""
}
