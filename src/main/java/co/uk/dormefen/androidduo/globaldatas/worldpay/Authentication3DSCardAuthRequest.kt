/*
 * Extends a card authorisation request with a 3DS customer, keeping its reference, merchant and
 * instruction fields.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DSCardAuthRequest(
    override val transactionReference: String,
    override val merchant: Merchant,
    override val instruction: Instruction,
    val customer: Authentication3DSCustomer,
) : AuthRequest {
    /**
     * Builds from any AuthRequest by copying its three shared fields and adding customer, so an
     * existing request gains 3DS data without restating them.
     */
    constructor(
        cardAuthRequest: AuthRequest,
        customer: Authentication3DSCustomer,
    ) : this(
        transactionReference = cardAuthRequest.transactionReference,
        merchant = cardAuthRequest.merchant,
        instruction = cardAuthRequest.instruction,
        customer = customer,
    )
}
