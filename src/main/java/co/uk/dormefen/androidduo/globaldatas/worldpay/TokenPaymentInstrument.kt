/*
 * Points to a payment instrument by href and gives its instrument type.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class TokenPaymentInstrument(
    override val type: PaymentInstrumentType,
    val href: String
) : Instrument
