/*
 * Maps a JSON value to an InputType by exact, case-sensitive comparison with each strValue, so
 * null and any unknown text fall back to OTHER.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class InputTypeDeserializer : JsonDeserializer<InputType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): InputType {

        if (json == null || json.isJsonNull) {
            return defaultInputType()
        }

        // Non-string primitives are read as text, so the number 5 becomes "5" and then OTHER, and
        // "List" also gives OTHER.
        val value = json.asString

        return when (value) {
            InputType.LIST.strValue -> InputType.LIST
            InputType.FREETEXT.strValue -> InputType.FREETEXT
            InputType.OTHER.strValue -> InputType.OTHER
            else -> InputType.OTHER
        }
    }

    private fun defaultInputType(): InputType {
        return InputType.OTHER
    }
}
