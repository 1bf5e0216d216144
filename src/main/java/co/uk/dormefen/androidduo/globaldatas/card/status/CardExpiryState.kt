/*
 * Result of the expiry checks; Invalid means no usable expiry date.
 */
package co.uk.dormefen.androidduo.globaldatas.card.status

enum class CardExpiryState {
    Invalid,
    Valid,
    Expired
}
