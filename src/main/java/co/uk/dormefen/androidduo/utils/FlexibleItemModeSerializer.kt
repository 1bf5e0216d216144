/*
 * Gson adapter that writes a FlexibleItemMode as the short code from toShortValue, the form
 * FlexibleItemModeDeserialiser reads back with fromShortValueOf.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.androidduo.globaldatas.homepage.FlexibleItemMode
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class FlexibleItemModeSerializer: JsonSerializer<FlexibleItemMode?> {
    override fun serialize(
        src: FlexibleItemMode,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(FlexibleItemMode.toShortValue(src))
    }
}
