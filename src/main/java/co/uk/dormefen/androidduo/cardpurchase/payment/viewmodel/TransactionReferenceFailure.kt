/*
 * Two kinds of transaction reference failure, one tied to the user id and one to the card id.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel

enum class TransactionReferenceFailure {
    UserId,
    CardId
}
