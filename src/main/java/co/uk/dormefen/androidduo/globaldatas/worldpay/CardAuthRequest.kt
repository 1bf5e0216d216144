/*
 * Builds the authorization request for a card payment, pairing a transaction reference with a
 * default Merchant and an Instruction that carries amount, currency and card details.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import co.uk.dormefen.androidduo.cardpurchase.payment.validation.Card

data class CardAuthRequest(
	override val transactionReference: String,
	override val merchant: Merchant,
	override val instruction: Instruction,
) : AuthRequest {

	/**
	 * The card's cvc, holder, number, month and year must all be non-null, or a
	 * NullPointerException is thrown.
	 */
	constructor(
		transactionReference: String,
		currency: String,
		amount: Int,
		card: Card
	) : this(
		transactionReference,
		Merchant(),
		Instruction(
			Instruction.Narrative(),
			Instruction.Value(
				currency = currency,
				amount = amount
			),
			CardInstrument(
				cvc = card.cvc!!.value,
				cardHolderName = card.holder!!.value,
				cardNumber = card.number!!.value,
				cardExpiryDate = Instruction.ExpiryDate(
					card.month!!.value,
					card.year!!.value
				)
			)
		)
	)

}
