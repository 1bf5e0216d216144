/*
 * Models the result of validating one card field as one of three states, each carrying the card,
 * the field checked and whether that field had lost focus.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

sealed class CardValidationState(
    open val card: Card,
    open val field: CardField,
    open val isFocusLost: Boolean,
) {
    data class Incomplete(
        override val card: Card,
        override val field: CardField,
        override val isFocusLost: Boolean,
    ) : CardValidationState(card, field, isFocusLost)

    data class Invalid(
        override val card: Card,
        override val field: CardField,
        val reason: String,
        override val isFocusLost: Boolean,
    ) : CardValidationState(card, field, isFocusLost)

    /**
     * next is the field to move to after this one, null by default.
     */
    data class Valid(
        override val card: Card,
        override val field: CardField,
        val next: CardField? = null,
        override val isFocusLost: Boolean,
    ) : CardValidationState(card, field, isFocusLost)
}
