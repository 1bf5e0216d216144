/*
 * Instrument whose type defaults to WalletGooglePay and that carries the wallet token.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class GooglePayInstrument(
        override val type: PaymentInstrumentType = PaymentInstrumentType.WalletGooglePay,
        val walletToken: String
) : Instrument {
}
