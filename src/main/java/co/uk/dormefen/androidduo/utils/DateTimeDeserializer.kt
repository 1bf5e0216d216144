/*
 * Gson adapter that wraps the JSON string unchanged in a DateTime, which sanitises it on each
 * read; absent or JSON null values become a DateTime holding "0".
 */
package co.uk.dormefen.androidduo.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class DateTimeDeserializer: JsonDeserializer<DateTime?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime {
        return if ((json == null) || (json.isJsonNull)) default() else {
            val dateTime = json.asString
            DateTime(dateTime)
        }
    }

    private fun default(): DateTime = DateTime("0")
}
