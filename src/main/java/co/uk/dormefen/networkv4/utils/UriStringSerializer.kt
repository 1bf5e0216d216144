/*
 * Gson serializer that writes a UriString as a JSON string primitive holding its original text,
 * the reverse of UriStringDeserializer.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UriStringSerializer : JsonSerializer<UriString> {
    override fun serialize(src: UriString?,
                             typeOfSrc: Type,
                             context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src?.asString)
    }
}
