/*
 * 3DS authentication instruction that pairs a token payment instrument with an Instruction.Value.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DSInstruction(
    val paymentInstrument: TokenPaymentInstrument,
    val value: Instruction.Value
)
