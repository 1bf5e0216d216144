/*
 * Keeps a flag both as the integer sent over the wire and as its boolean reading.
 */
package co.uk.dormefen.networkv4.utils

import java.io.Serializable

data class IntBoolean(
    val asInt: Int,
    val asBoolean: Boolean
): Serializable
