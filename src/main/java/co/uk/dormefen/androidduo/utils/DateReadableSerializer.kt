/*
 * Gson adapter that writes a DateReadable as its sanitised text, so whitespace runs in the string
 * read in come back out as single spaces.
 */
package co.uk.dormefen.androidduo.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class DateReadableSerializer: JsonSerializer<DateReadable?> {
    override fun serialize(
        src: DateReadable?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.sanitised)
    }
}
