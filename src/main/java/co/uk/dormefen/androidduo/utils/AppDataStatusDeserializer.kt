/*
 * Gson adapter that reads an AppDataStatus by matching the JSON string against enum constant
 * names, giving DISABLED when the field is absent or JSON null.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class AppDataStatusDeserializer: JsonDeserializer<AppDataStatus?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AppDataStatus {
        return if ((json == null) || (json.isJsonNull)) default() else {
            val sanitised = json.asString
            // Enum valueOf matches the constant name exactly, case included, and throws
            // IllegalArgumentException for any other string.
            AppDataStatus.valueOf(sanitised)
        }
    }

    private fun default(): AppDataStatus = AppDataStatus.DISABLED
}
