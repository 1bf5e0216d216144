/*
 * Gson serializer that writes a DateReadable as its sanitised string, so runs of whitespace in the
 * received text go out as single spaces.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class DateReadableSerializer : JsonSerializer<DateReadable> {
    override fun serialize(
        src: DateReadable?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.sanitised)
    }
}
