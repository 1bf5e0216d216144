/*
 * Gson adapter that writes a FilteredString as its already filtered text; filterEncodedString is
 * not reversed, so the output can differ from the text first read.
 */
package co.uk.dormefen.androidduo.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class FilteredStringSerializer: JsonSerializer<FilteredString?> {
    override fun serialize(
        src: FilteredString?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.asString)
    }
}
