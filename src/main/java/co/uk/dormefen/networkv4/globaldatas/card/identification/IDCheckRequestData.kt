/*
 * Carries a list of text strings, serialized under the field name textBlocks.
 */
package co.uk.dormefen.networkv4.globaldatas.card.identification

data class IDCheckRequestData(
        val textBlocks: List<String>
) {
}
