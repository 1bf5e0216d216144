/*
 * Payload of the purchase response, holding a single Card.
 */
package co.uk.dormefen.androidduo.globaldatas.card.purchase

data class CardPurchaseInfoData (
    val card: Card
)
