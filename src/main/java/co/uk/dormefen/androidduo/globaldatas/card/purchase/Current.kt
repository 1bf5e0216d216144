/*
 * Carries cost, duration and url as plain strings, with no parsing.
 */
package co.uk.dormefen.androidduo.globaldatas.card.purchase

data class Current (
    val cost: String,
    val duration: String,
    val url: String
)
