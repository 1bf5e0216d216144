/*
 * Gson deserializer that reads a JSON string into a UriString. It returns null when the element is
 * missing, is JSON null or is not a valid URL. Its companion constructors can also be called
 * directly to build a UriString from a string or from an existing Uri.
 */
package co.uk.dormefen.networkv4.utils

import android.net.Uri
import android.webkit.URLUtil
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UriStringDeserializer : JsonDeserializer<UriString> {
    override fun deserialize(json: JsonElement?,
                             typeOfT: Type,
                             context: JsonDeserializationContext): UriString? {
        return getURLFromJsonElement(json)
    }

    companion object {
        private fun getURLFromJsonElement(json: JsonElement?): UriString? {
            return json?.let{
                when{
                    json.isJsonNull -> default()
                    else -> constructUriString(json.asString)
                }
            }

        }

        fun constructUriString(data: String?): UriString? {
            return when {
                // URLUtil rejects null, so the cast below only runs on a non-null string.
                URLUtil.isValidUrl(data).not() -> default()
                else -> UriString(data as String, Uri.parse(data))
            }
        }

        fun constructUriString(data: Uri?): UriString? {
            // A null Uri yields null; otherwise its toString() becomes the string form.
            return data?.let{
                UriString(data.toString(), data)
            }
        }

        private fun default(): UriString? { return null }
    }
}
