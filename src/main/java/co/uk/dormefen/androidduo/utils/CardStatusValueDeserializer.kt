/*
 * Gson adapter that maps a card status code to a CardStatusValue through getCardStatusValue. The
 * code may arrive as a JSON number or as a numeric string. Null, objects, arrays, booleans and
 * strings that fail to parse all yield NO_CARD_PROCESS.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class CardStatusValueDeserializer: JsonDeserializer<CardStatusValue?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CardStatusValue {
        if (json != null) {
            if (json.isJsonNull) return default()
            if (json.isJsonPrimitive) {
                val primitive = json.asJsonPrimitive
                if (primitive.isString) {
                    return try {
                        // A string such as "3" becomes 3, but "abc" fails toInt; that failure, or
                        // any exception from the lookup, is caught and turned into the default.
                        val sanitised = primitive.asString.toInt()
                        CardStatusValue.getCardStatusValue(sanitised)
                    } catch (failed: Exception) {
                        default()
                    }
                }
                // Numbers are looked up outside the try, so an exception thrown by
                // getCardStatusValue here propagates.
                if (primitive.isNumber) return CardStatusValue.getCardStatusValue(primitive.asInt)
            }
        }
        return default()
    }

    private fun default(): CardStatusValue = CardStatusValue.NO_CARD_PROCESS
}
