package co.uk.dormefen.androidduo.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * This class will serialize a [UriString] into a valid JsonElement
 */
class UriStringSerializer : JsonSerializer<UriString?> {
    /**
     * Only the text form is written; the Uri is rebuilt from it when read back.
     */
    override fun serialize(
        src: UriString?, typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src?.asString)
}
