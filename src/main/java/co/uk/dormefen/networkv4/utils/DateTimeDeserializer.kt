/*
 * Gson deserializer that stores the JSON string in DateTime without parsing it, so format errors
 * show only when its converters run; null or JSON null give DateTime("0").
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DateTimeDeserializer : JsonDeserializer<DateTime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DateTime {
        json?.let {
            if (it.isJsonNull) {
                return default()
            }

            return DateTime(it.asString)
        } ?: run {
            return default()
        }
    }

    private fun default(): DateTime  {
        return DateTime("0")
    }
}
