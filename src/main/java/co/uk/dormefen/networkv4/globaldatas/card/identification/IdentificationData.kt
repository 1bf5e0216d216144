/*
 * Identification details; height, width, size and type all arrive as strings.
 */
package co.uk.dormefen.networkv4.globaldatas.card.identification

data class IdentificationData(
    val height: String,
    val size: String,
    val type: String,
    val width: String,
)
