/*
 * Holds a call's status code and body text, null by default.
 */
package co.uk.dormefen.kmmkonnect.generic

data class GenericResponse(
    val statusCode: Int,
    val bodyAsText: String? = null
)
