/*
 * Turns an HTMLString back into Gson JSON by writing its stored text as a plain JSON string
 * primitive, with no filtering applied on the way out.
 */
package co.uk.dormefen.androidduo.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class HTMLStringSerializer : JsonSerializer<HTMLString> {
    override fun serialize(
        src: HTMLString,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.asString)
    }

}
