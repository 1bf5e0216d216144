/*
 * Gson deserialiser that maps a JSON short code to a FlexibleItemMode through fromShortValueOf; a
 * missing or JSON null value yields COMPANY instead.
 */
package co.uk.dormefen.networkv4.utils

import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleItemMode
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class FlexibleItemModeDeserialiser : JsonDeserializer<FlexibleItemMode> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): FlexibleItemMode {
        // Inside run the receiver is the element, and its returns leave deserialize directly, so
        // fromShortValueOf is reached only with a non-null string.
        val value = json?.run {
            if (isJsonNull) {
                return defaultValue()
            }
            asString
        } ?: return defaultValue()

        return FlexibleItemMode.fromShortValueOf(value)
    }

    private fun defaultValue(): FlexibleItemMode = FlexibleItemMode.COMPANY
}
