/*
 * Reads a flag that arrives as a JSON boolean or a number into an IntBoolean. Null, strings and
 * every other shape give IntBoolean(0, false).
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class IntBooleanDeserialiser : JsonDeserializer<IntBoolean> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): IntBoolean {
        if (json == null || json.isJsonNull) {
            return defaultIntBoolean()
        }
        if (json.isJsonPrimitive && json is JsonPrimitive && json.isBoolean) {
            json.asBoolean.let {
                // Booleans are normalized, so true gives (1, true) and false gives (0, false).
                val newVal = if (it) 1 else 0
                return IntBoolean(
                    newVal,
                    newVal != 0
                )
            }
        }
        if (json.isJsonPrimitive && json is JsonPrimitive && json.isNumber) {
            json.asInt.let {
                // The integer is kept as sent, but only exactly 1 counts as true: 2 gives (2,
                // false) and 0 gives (0, false). A string such as "1" skips both branches.
                val newVal = it
                return IntBoolean(
                    newVal,
                    newVal == 1
                )
            }
        }
        return defaultIntBoolean()
    }

    private fun defaultIntBoolean(): IntBoolean {
        return IntBoolean(0, false)
    }
}
