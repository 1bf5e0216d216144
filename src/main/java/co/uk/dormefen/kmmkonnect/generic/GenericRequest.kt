/*
 * Inputs for one call; only path and host are required, others have defaults.
 */
package co.uk.dormefen.kmmkonnect.generic

import co.uk.dormefen.networkfoundation.HttpMethod

data class GenericRequest(
    val httpMethod: HttpMethod = HttpMethod.default,
    val path: String,
    val parameters: Map<String, String> = mapOf(),
    val body: String = "",
    val host: String
)
