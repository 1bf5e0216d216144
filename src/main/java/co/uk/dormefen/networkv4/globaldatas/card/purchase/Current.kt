/*
 * Cost, duration and url, all kept as strings without any parsing.
 */
package co.uk.dormefen.networkv4.globaldatas.card.purchase

data class Current(
    val cost: String,
    val duration: String,
    val url: String,
)
