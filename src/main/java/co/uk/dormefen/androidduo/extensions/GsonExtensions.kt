/*
 * Wrappers that parse JSON through Gson and return null instead of throwing when parsing fails.
 */
package co.uk.dormefen.androidduo.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String) =
    try {
        // The anonymous TypeToken subclass keeps T's generic arguments, such as List<String>,
        // which a class literal would erase.
        this.fromJson<T>(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }

// Returns the Java class of the reified type
inline fun <reified T> getType(): Class<T> = T::class.java

fun <T> Gson.parseJson(json: String, clazz: TypeToken<T>): T? {
    return try {
        fromJson(json, clazz.type)
    } catch (e: Exception) {
        null
    }
}
