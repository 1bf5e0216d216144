/*
 * Nests the Card one level down, matching a JSON "card" object.
 */
package co.uk.dormefen.networkv4.globaldatas.card.purchase

data class CardPurchaseInfoData(
    val card: Card,
)
