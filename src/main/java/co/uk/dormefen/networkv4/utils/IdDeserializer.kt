/*
 * Turns a JSON id that arrives as a string, a number or null into an Id. Null and any other shape,
 * such as a boolean, an object or an array, fall back to Id(0, "0").
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class IdDeserializer : JsonDeserializer<Id> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Id {
        if (json == null || json.isJsonNull) {
            return defaultId()
        }
        if (json.isJsonPrimitive) {
            val primitive: JsonPrimitive = json.asJsonPrimitive

            if (primitive.isString) {
                return Id.createFromString(primitive.asString)
            }
            if (primitive.isNumber) {
                // A number keeps both forms, e.g. 42 gives Id(42, "42").
                return Id(primitive.asInt, primitive.asInt.toString())
            }
        }
        return defaultId()
    }

    private fun defaultId(): Id {
        return Id(0, "0")
    }
}
