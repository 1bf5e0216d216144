/*
 * Per-field validator that names its CardField and turns the card plus raw input into a state.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

interface CardValidator {
    val field: CardField
    fun validate(
        card: Card,
        input: String?,
        isFocusLost: Boolean,
    ): CardValidationState
}
