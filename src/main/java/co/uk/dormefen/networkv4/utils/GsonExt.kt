package co.uk.dormefen.networkv4.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Extension function that tries to deserialize [json] into a [T] of type [typeOfT].
 *
 * @return Instance of [T] or `null` if json is invalid.
 */
@Suppress("detekt:TooGenericExceptionCaught")
internal fun <T> Gson.fromJsonOrNull(json: String, typeOfT: Type): T? {
    // Any exception, such as malformed JSON or a type mismatch, is swallowed and returns null.
    return try {
        fromJson<T>(json, typeOfT)
    } catch (e: Exception) {
        null
    }
}
