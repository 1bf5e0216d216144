/*
 * Builds an AuthRequest for a Google Pay payment from a transaction reference, a merchant and an
 * instruction. The secondary constructor takes flat values and nests them. Currency and amount
 * become an Instruction.Value, and walletToken becomes a GooglePayInstrument whose type defaults
 * to WalletGooglePay.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class GooglePayAuthRequest(
        override val transactionReference: String,
        override val merchant: Merchant,
        override val instruction: Instruction
) : AuthRequest {

    // Convenience constructor using the default merchant, narrative and Google Pay instrument type
    constructor(transactionReference: String, currency: String, amount: Int, walletToken: String) : this(transactionReference = transactionReference, merchant = Merchant(), instruction = Instruction(
            narrative = Instruction.Narrative(),
            value = Instruction.Value(currency = currency, amount = amount),
            paymentInstrument = GooglePayInstrument(walletToken = walletToken)
    ))

}
