/*
 * Sets the three fields that card authorisation requests share, so wrappers can copy them.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

interface AuthRequest {
    val transactionReference: String
    val merchant: Merchant
    val instruction: Instruction
}
