/*
 * Gson adapter that wraps the JSON string unchanged in a DateReadable, which whitespace-sanitises
 * it only when read; absent or JSON null values become a DateReadable holding "0".
 */
package co.uk.dormefen.androidduo.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class DateReadableDeserializer: JsonDeserializer<DateReadable?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateReadable {
        return if ((json == null) || (json.isJsonNull)) default() else {
            val sanitised = json.asString
            DateReadable(sanitised)
        }
    }

    private fun default(): DateReadable = DateReadable("0")
}
