/*
 * Holds one news item parsed by Gson, with the JSON key "when" mapped to date. It turns the HTML
 * body into styled text and formats the date for display. Its image comes from s3image first, with
 * image as the fallback.
 */
package co.uk.dormefen.androidduo.globaldatas.news

import android.os.Build
import android.text.Html
import android.text.Spanned

import co.uk.dormefen.androidduo.globaldatas.IntentParcelable
import co.uk.dormefen.androidduo.services.isTablet
import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.androidduo.utils.convertDefaultDateToDateFullFormat
import co.uk.dormefen.androidduo.utils.FilteredString
import co.uk.dormefen.androidduo.utils.HTMLString
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

data class NewsData(
    val body: HTMLString,
    val image: String,
    val nid: Id,
    val title: FilteredString,
    @SerializedName("when")
    val date: String,
    val s3image: String? = null
) : IntentParcelable, ImageFallbackAwareItem {

    /**
     * Tablets get 7 lines and other devices 3, and isTablet is checked again on every call.
     */
    fun maxLines() = if (isTablet()) {
        7
    } else {
        3
    }

    val HTMLBody: Spanned
        get() {
            // From Android N (API 24) onward the overload with flags is used, while older versions
            // only offer the single-argument form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    body.asString,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(body.asString)
            }
        }

    val formattedDate: String
        get() = if (date.isNotBlank()) {
            convertDefaultDateToDateFullFormat(date)
        } else {
            date
        }

    override val s3Url: String?
        get() = s3image

    override val fallbackUrl: String
        get() = image
}
