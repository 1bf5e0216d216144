/*
 * Holds height, size, type and width, each kept as a String.
 */
package co.uk.dormefen.androidduo.globaldatas.card.identification

data class IdentificationData(
        val height: String,
        val size: String,
        val type: String,
        val width: String
)
