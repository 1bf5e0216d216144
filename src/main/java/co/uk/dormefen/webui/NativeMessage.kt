/*
 * The JSON that page scripts post, a route name with its parameters.
 */
package co.uk.dormefen.webui

data class NativeMessage(
    val message: String,
    val parameters: Map<String, Any>
)
