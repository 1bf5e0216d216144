/*
 * Models an error returned by a WorldPay card payment call and builds it from JSON through a Gson
 * deserializer. The message is an Either: Left holds an Android string resource id, and Right
 * holds text sent by the server. Parsing never throws, because any failure returns the shared
 * default error, whose message is the unknown-error string resource.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.utils.Either
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

data class WorldPayError(
    @Transient var code: Int = 0,
    private val errorName: String,
    val message: Either<Int,String>,
    val validationErrors: List<WorldPayValidationError>
) {
    /**
     * Looks up the stored name among the known types; a name with no match, including the empty
     * default, gives Unknown.
     */
    val errorType: WorldPayErrorType
        get() = try {
            WorldPayErrorType.get(errorName)
        } catch (e: Exception) {
            WorldPayErrorType.Unknown
        }

    constructor(code: Int = 0, errorName: String, message: String, validationErrors: List<WorldPayValidationError>) : this(code, errorName, Either.Right(message), validationErrors)
    constructor(code: Int = 0, errorName: String, message: Int, validationErrors: List<WorldPayValidationError>) : this(code, errorName, Either.Left(message), validationErrors)

    companion object {
        val defaultValue: WorldPayError = WorldPayError(code = 0, errorName = "", message = R.string.card_purchase_unknown_error, validationErrors = listOf())
    }

    object Deserializer: JsonDeserializer<WorldPayError> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WorldPayError {
           return try {
               val jsonObject = json.asJsonObject ?: return WorldPayError.defaultValue
               // A missing key or a value of the wrong type throws here or further down, and the
               // catch turns that into defaultValue.
               val code = jsonObject["code"].asInt
               val errorName = jsonObject["errorName"].asString ?: return WorldPayError.defaultValue
               val message = jsonObject["message"].asString ?: return WorldPayError.defaultValue
               // Passes a null type and context, which the validation deserializer declares as
               // nullable parameters.
               fun JsonArray.WorldPayValidationError() = map { WorldPayValidationError.Deserializer.deserialize(it, null, null) }
               return WorldPayError(code, errorName, message, jsonObject["validationErrors"].asJsonArray.WorldPayValidationError())
           } catch (e: Exception) {
               WorldPayError.defaultValue
           }
        }
    }
}
