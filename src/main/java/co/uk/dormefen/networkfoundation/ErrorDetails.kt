/*
 * Serializable error body holding only the text under its "message" key.
 */
package co.uk.dormefen.networkfoundation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class ErrorDetails(
    @SerialName("message")
    val message: String
)
