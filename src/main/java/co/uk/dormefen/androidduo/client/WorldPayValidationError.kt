/*
 * Holds one field-level validation error from a WorldPay error body; the deserializer stores its
 * message as server text in Either.Right.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.networkv4.utils.Either
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

data class WorldPayValidationError(
    val errorName: String,
    val message: Either<Int, String>
) {
    object Deserializer: JsonDeserializer<WorldPayValidationError> {
        /**
         * Has no catch of its own, so an exception such as one from a missing key reaches
         * WorldPayError.Deserializer, which then returns its default error.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): WorldPayValidationError {
            val jsonObject = json.asJsonObject ?: return WorldPayValidationError(errorName = "", message = Either.Right(""))
            return WorldPayValidationError(errorName = jsonObject["errorName"].asString ?: "", message = Either.Right(jsonObject["message"].asString ?: ""))
        }
    }
}
