/*
 * Turns Gson elements into UriString values: a missing element or JSON null gives null, and a
 * string becomes a UriString only when URLUtil accepts it as a URL. Companion helpers build
 * UriStrings from strings or Uri values.
 */
package co.uk.dormefen.androidduo.utils

import android.net.Uri
import android.webkit.URLUtil
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * This class will attempt to deserialize a [UriString] from a [JsonElement]
 */
class UriStringDeserializer : JsonDeserializer<UriString?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UriString? = getURLFromJsonElement(json)

    companion object {
        /**
         * Return a [UriString] from a [JsonElement] if possible
         */
        private fun getURLFromJsonElement(json: JsonElement?): UriString? {
            if (json == null) return null

            if (json.isJsonNull) return default

            return constructUriString(json.asString)
        }

        fun constructUriString(data: String?): UriString? {
            // A rejected string yields null; the cast holds because isValidUrl returns false for
            // null.
            if (!URLUtil.isValidUrl(data)) return default
            return UriString(data as String, Uri.parse(data))
        }

        // Uses the Uri's toString as the text, so no URL validation applies here.
        fun constructUriString(data: Uri?): UriString? =
            if (data == null) {
                null
            } else {
                UriString(data.toString(), data)
            }

        private val default
            get() = null
    }
}
