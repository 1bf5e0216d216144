/*
 * Gson serializer that writes a CardStatusValue as its code property, the value
 * CardStatusValueDeserializer turns back into a status through getCardStatusValue.
 */
package co.uk.dormefen.networkv4.utils

import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CardStatusValueSerializer : JsonSerializer<CardStatusValue> {
    override fun serialize(
        src: CardStatusValue?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.code)
    }
}
