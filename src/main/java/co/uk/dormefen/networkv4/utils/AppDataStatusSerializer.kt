/*
 * Gson serializer that writes an AppDataStatus as a JSON string of its toString() text, the
 * counterpart of AppDataStatusDeserializer, which reads a string back through valueOf.
 */
package co.uk.dormefen.networkv4.utils

import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AppDataStatusSerializer : JsonSerializer<AppDataStatus> {
    override fun serialize(
        src: AppDataStatus?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.toString())
    }
}
