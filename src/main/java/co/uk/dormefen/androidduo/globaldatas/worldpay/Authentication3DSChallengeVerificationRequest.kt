/*
 * Request that pairs a transaction reference with the 3DS challenge body to be verified.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DSChallengeVerificationRequest(
    val transactionReference: String,
    val merchant: Merchant = Merchant(),
    val challenge: VerificationBody
)
