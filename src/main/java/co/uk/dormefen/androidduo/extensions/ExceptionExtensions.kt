/*
 * Returns the throwable's message, or defaultValue (empty by default) when message is null.
 */
package co.uk.dormefen.androidduo.extensions

fun Throwable.getMessageNonNull(defaultValue: String = ""): String {
    return message ?: defaultValue
}
