/*
 * Gson deserializer that builds a Country from an object with string fields name, callingCode and
 * code. A null element, a non-object, a missing field or any other exception while reading falls
 * back to DefaultCountryProvider.defaultValue().
 */
package co.uk.dormefen.networkv4.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CountryDeserializer : JsonDeserializer<Country> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Country {
        return try {
            json?.let {
                val jsonObject = it.asJsonObject

                // A missing key makes get return null, and the resulting NullPointerException is
                // caught below.
                val name = jsonObject.get("name").asString
                val callingCode = jsonObject.get("callingCode").asString
                val code = jsonObject.get("code").asString

                val country = Country(
                    name,
                    callingCode,
                    code
                )

                country
            } ?: run {
                DefaultCountryProvider.defaultValue()
            }
        } catch (e: Exception) {
            DefaultCountryProvider.defaultValue()
        }
    }
}
