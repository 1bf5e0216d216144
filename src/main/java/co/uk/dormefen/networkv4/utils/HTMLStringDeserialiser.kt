/*
 * Gson deserialiser that runs a JSON string through filterHTMLString into an HTMLString; missing
 * or JSON null input gives an empty one.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class HTMLStringDeserialiser : JsonDeserializer<HTMLString> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): HTMLString {
        val toFilter = json?.let { value ->
            if (value.isJsonNull) {
                return defaultValue()
            }
            value.asString
        } ?: return defaultValue()

        // For example, a carriage return followed by a line feed between a and b becomes
        // a<br><br>b.
        return HTMLString(filterHTMLString(toFilter))
    }

    private fun defaultValue(): HTMLString {
        return HTMLString("")
    }
}
