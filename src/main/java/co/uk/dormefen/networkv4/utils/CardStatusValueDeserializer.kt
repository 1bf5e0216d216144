/*
 * Gson deserializer that maps a card status code, sent as a JSON number or a numeric string, to a
 * CardStatusValue through getCardStatusValue. Null, JSON null, objects, arrays, booleans and
 * non-integer strings all become NO_CARD_PROCESS.
 */
package co.uk.dormefen.networkv4.utils

import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CardStatusValueDeserializer : JsonDeserializer<CardStatusValue> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CardStatusValue {
        json?.let {
            if (it.isJsonNull) {
                return default()
            }

            if (it.isJsonPrimitive) {
                val jsonPrimitive = it.asJsonPrimitive

                with(jsonPrimitive) {
                    if (isString) {
                        // A string such as "3" is parsed with toInt; "abc" or "3.5" throws
                        // NumberFormatException, which is caught so the default is returned.
                        return try {
                            CardStatusValue.getCardStatusValue(jsonPrimitive.asString.toInt())
                        } catch (e: Exception) {
                            default()
                        }
                    }

                    if (isNumber) {
                        // Unlike the string branch, this call sits outside any try, so anything
                        // getCardStatusValue throws here propagates.
                        return CardStatusValue.getCardStatusValue(jsonPrimitive.asInt)
                    }
                }
            }

            return default()
        } ?: run {
            return default()
        }
    }

    private fun default(): CardStatusValue = CardStatusValue.NO_CARD_PROCESS
}
