/*
 * Holds one message as parsed by Gson, mapping the JSON key "when" to datePosted and giving the
 * image-fallback interface s3Image first and image as the fallback.
 */
package co.uk.dormefen.androidduo.globaldatas.message.list

import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

data class MessageData(
        val body: String,
        val image: String,
        val link: String,
        val mid: Id,
        val priority: Int,
        var read: Boolean,
        val title: String,
        @SerializedName("when")
        val datePosted: String,
        val s3Image: String?
) : ImageFallbackAwareItem {
    override val s3Url get() = s3Image

    override val fallbackUrl get() = image

    /**
     * Changes this instance in place, since read is its only var, rather than returning a copy.
     */
    fun markAsRead() {
        read = true
    }
}
