/*
 * Gson adapter that maps a short code string to a FlexibleItemMode through fromShortValueOf, the
 * reading side of the toShortValue form FlexibleItemModeSerializer writes; absent or JSON null
 * values default to COMPANY.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.androidduo.globaldatas.homepage.FlexibleItemMode
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class FlexibleItemModeDeserialiser: JsonDeserializer<FlexibleItemMode?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FlexibleItemMode {
        return if ((json == null) || (json.isJsonNull)) default() else {
            val dateTime = json.asString
            FlexibleItemMode.fromShortValueOf(dateTime)
        }
    }

    private fun default(): FlexibleItemMode = FlexibleItemMode.COMPANY
}
