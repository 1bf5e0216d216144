/*
 * Holds text that the Gson adapters here read and write as a JSON string.
 */
package co.uk.dormefen.androidduo.utils

data class HTMLString(
    val asString: String
)
