/*
 * Gson deserialiser that turns a JSON value into a FilteredString via
 * FilteredString.convertFromString, falling back to an empty one when the value is missing or JSON
 * null.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class FilteredStringDeserialiser : JsonDeserializer<FilteredString> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): FilteredString {
        // The returns inside let leave deserialize itself, so null and JSON null both skip
        // conversion entirely.
        val toFilter = json?.let { value ->
            if (value.isJsonNull) {
                return defaultValue()
            }
            value.asString
        } ?: return defaultValue()

        return FilteredString.convertFromString(toFilter)
    }

    private fun defaultValue(): FilteredString {
        return FilteredString("")
    }
}
