/*
 * Helpers that turn thrown exceptions into null and render a Boolean as the string "1" or "0".
 */
package co.uk.dormefen.networkv4.utils

inline fun <T: Any?> tryOrNull(block: () -> T): T? = try {
    block()
} catch (ex: Exception) {
    null
}

fun Boolean.stringValue(): String = if(this) {"1"} else {"0"}
