/*
 * Gson deserializer for java.util.Date that tries three readings in turn: epoch milliseconds, then
 * a yyyy-MM-dd string, then the MMM dd, yyyy HH:mm:ss form, with Date(0) for null or unreadable
 * input.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Date {
        json?.let {
            if (it.isJsonNull) {
                return default()
            }

            // Order matters: a numeric string such as "1500" is read as milliseconds before any
            // date pattern is tried.
            return tryOrNull { Date(json.asLong) } ?: run {
                tryOrNull { convertDateStringToDateOrNull(json.asString) } ?: run {
                    tryOrNull { convertAlternativeDateStringToDateOrNull(json.asString) } ?: default()
                }
            }
        } ?: run {
            return default()
        }
    }

    private fun default(): Date {
        return Date(0)
    }
}
