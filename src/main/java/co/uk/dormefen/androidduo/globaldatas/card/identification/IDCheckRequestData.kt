/*
 * Holds an ordered list of text block strings under the field textBlocks.
 */
package co.uk.dormefen.androidduo.globaldatas.card.identification

data class IDCheckRequestData(
    val textBlocks: List<String>
)
