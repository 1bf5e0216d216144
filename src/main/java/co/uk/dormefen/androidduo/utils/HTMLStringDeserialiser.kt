/*
 * Turns a JSON value into an HTMLString for Gson, passing the element's string content through
 * filterHTMLString before wrapping the result.
 */
package co.uk.dormefen.androidduo.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class HTMLStringDeserialiser : JsonDeserializer<HTMLString> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HTMLString {
        return when {
            // A missing element and an explicit JSON null both yield an empty HTMLString, so
            // callers get an empty value instead of null.
            json == null || json.isJsonNull -> defaultValue()
            else -> {
                val description =
                    filterHTMLString(json.asString)
                HTMLString(description)
            }
        }
    }

    private fun defaultValue() = HTMLString("")
}
