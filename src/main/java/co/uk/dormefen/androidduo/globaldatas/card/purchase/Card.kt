/*
 * Holds one Current record as the card inside the purchase response payload.
 */
package co.uk.dormefen.androidduo.globaldatas.card.purchase

data class Card (
    val current: Current
)
