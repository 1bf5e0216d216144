/*
 * Card instrument with CVC, holder name, number and expiry; its type defaults to CardPlain.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class CardInstrument(
	val cvc: String,
	override val type: PaymentInstrumentType = PaymentInstrumentType.CardPlain,
	val cardHolderName: String,
	val cardNumber: String,
	val cardExpiryDate: Instruction.ExpiryDate
) : Instrument
