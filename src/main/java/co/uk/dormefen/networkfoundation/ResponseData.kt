/*
 * Raw response: status code plus body text, null when none is given.
 */
package co.uk.dormefen.networkfoundation

data class ResponseData(val statusCode: Int, val bodyAsText: String? = null)
