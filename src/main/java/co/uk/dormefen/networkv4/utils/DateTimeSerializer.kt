/*
 * Gson serializer that writes a DateTime as its sanitised text, the string DateTimeDeserializer
 * wraps again when it reads it back.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class DateTimeSerializer : JsonSerializer<DateTime> {
    override fun serialize(
        src: DateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.sanitised)
    }
}
