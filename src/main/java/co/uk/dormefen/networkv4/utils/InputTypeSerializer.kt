/*
 * Writes an InputType as its strValue, which InputTypeDeserializer reads back as the same
 * constant, e.g. LIST becomes "list" and returns as LIST.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class InputTypeSerializer : JsonSerializer<InputType> {

    override fun serialize(
        src: InputType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        return JsonPrimitive(src?.strValue)
    }

}
