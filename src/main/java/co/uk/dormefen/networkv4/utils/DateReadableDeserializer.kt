/*
 * Gson deserializer that wraps the JSON string unparsed in DateReadable; null or JSON null give
 * DateReadable("0"), which the converters fail to parse and so turn into 0 millis or the unchanged
 * text.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DateReadableDeserializer : JsonDeserializer<DateReadable> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DateReadable {
        json?.let {
            if (it.isJsonNull) {
                return default()
            }

            return DateReadable(it.asString)
        } ?: run {
            return default()
        }
    }

    private fun default(): DateReadable  {
        return DateReadable("0")
    }
}
