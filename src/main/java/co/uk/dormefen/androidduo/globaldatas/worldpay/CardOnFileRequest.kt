/*
 * Request to store a card on file, with default narrative, merchant and a GBP verification
 * currency.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class CardOnFileRequest(
	val paymentInstrument: Instrument,
	val narrative: Instruction.Narrative = Instruction.Narrative(),
	val merchant: Merchant = Merchant.defaultValue,
	val verificationCurrency: String = "GBP"
) {
	/**
	 * Copies instrument, narrative and merchant from an auth request, while the currency stays
	 * GBP.
	 */
	constructor(authRequest: AuthRequest) : this(
		paymentInstrument = authRequest.instruction.paymentInstrument,
		narrative = authRequest.instruction.narrative,
		merchant = authRequest.merchant
	)
}
