/*
 * Gson deserializer that turns a JSON string into an AppDataStatus by constant name, using
 * DISABLED when the element is absent or JSON null.
 */
package co.uk.dormefen.networkv4.utils

import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AppDataStatusDeserializer : JsonDeserializer<AppDataStatus> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AppDataStatus {
        json?.let {
            if (it.isJsonNull) {
                return default()
            }

            val appDataStatusCode = it.asString
            // valueOf needs an exact constant name, so an unmatched string throws here instead of
            // falling back to DISABLED.
            return AppDataStatus.valueOf(appDataStatusCode)
        } ?: kotlin.run {
            return default()
        }
    }

    private fun default(): AppDataStatus {
        return AppDataStatus.DISABLED
    }
}
