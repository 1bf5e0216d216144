/*
 * Holds the card's current purchase option as a single Current value.
 */
package co.uk.dormefen.networkv4.globaldatas.card.purchase

data class Card(
    val current: Current
)
