/*
 * Gson adapter that writes a CardStatusValue as its code, the same value
 * CardStatusValueDeserializer passes back to getCardStatusValue when reading.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class CardStatusValueSerializer: JsonSerializer<CardStatusValue?> {
    override fun serialize(
        src: CardStatusValue?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src?.code)
}
