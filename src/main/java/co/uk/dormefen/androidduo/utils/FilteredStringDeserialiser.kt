/*
 * Gson adapter that runs the JSON string through filterEncodedString before wrapping it, so
 * entities and escaped newlines are decoded once at parse time; absent or JSON null values give an
 * empty FilteredString.
 */
package co.uk.dormefen.androidduo.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class FilteredStringDeserialiser: JsonDeserializer<FilteredString?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FilteredString {
        return if ((json == null) || (json.isJsonNull)) default() else {
            val sanitised = json.asString
            FilteredString(filterEncodedString(sanitised))
        }
    }

    private fun default(): FilteredString = FilteredString("")
}
