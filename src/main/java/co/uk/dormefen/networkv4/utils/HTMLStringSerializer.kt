/*
 * Gson serialiser that writes an HTMLString's text as a JSON string exactly as stored, so any <br>
 * tags added when reading stay in the output.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class HTMLStringSerializer : JsonSerializer<HTMLString> {
    override fun serialize(
        src: HTMLString,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        return JsonPrimitive(src.asString)
    }
}
