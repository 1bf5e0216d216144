/*
 * Gson serialiser that writes a FlexibleItemMode as the JSON string from
 * FlexibleItemMode.toShortValue, the same kind of short code that FlexibleItemModeDeserialiser
 * reads back with fromShortValueOf.
 */
package co.uk.dormefen.networkv4.utils

import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleItemMode
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class FlexibleItemModeSerializer : JsonSerializer<FlexibleItemMode> {
    override fun serialize(
        src: FlexibleItemMode,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement = JsonPrimitive(FlexibleItemMode.toShortValue(src))
}
