/*
 * One message as Gson parses it, with the JSON key "when" read into datePosted. It offers the
 * nullable s3Image and the required image as the two URLs of ImageFallbackAwareItem. read is a
 * var, so an instance can be marked read after parsing.
 */
package co.uk.dormefen.networkv4.globaldatas.message.list

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.Id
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
    /**
     * Null when the response omits s3Image or sends it as null.
     */
    override val s3Url: String?
        get() = s3Image

    override val fallbackUrl: String
        get() = image
}
