/*
 * Gson adapter that writes an AppDataStatus as a JSON string of its toString value, the text
 * AppDataStatusDeserializer later hands to valueOf when reading it back.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class AppDataStatusSerializer: JsonSerializer<AppDataStatus?> {
    override fun serialize(
        src: AppDataStatus?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.toString())
    }
}
