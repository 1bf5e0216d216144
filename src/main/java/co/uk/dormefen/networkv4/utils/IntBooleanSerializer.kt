/*
 * Writes only asInt and drops asBoolean, so a flag read from true goes out as 1 and (2, false)
 * goes out as 2.
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class IntBooleanSerializer: JsonSerializer<IntBoolean> {

    override fun serialize(src: IntBoolean?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src?.asInt)
    }

}
