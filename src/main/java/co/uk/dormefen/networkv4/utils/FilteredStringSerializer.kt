/*
 * Gson serialiser that writes a FilteredString's stored text as a plain JSON string, exactly as
 * held, with no filtering undone.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class FilteredStringSerializer : JsonSerializer<FilteredString> {
    override fun serialize(
        src: FilteredString?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        return JsonPrimitive(src?.asString)
    }
}
