/*
 * Checks the CVC text from a card form and returns a CardValidationState holding a Card copy whose
 * cvc is set only on success. Empty or wrongly sized input is Incomplete while the field has focus
 * and Invalid once focus is lost.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

internal object CVCValidator : CardValidator {

    override val field: CardField = CardField.CVC

    override fun validate(card: Card, cvc: String?, isFocusLost: Boolean): CardValidationState {
        // Every failed state carries this copy, so an earlier valid CVC is dropped as soon as the
        // text changes.
        val modifiedCard = card.setCVC(null)

        if (cvc.isNullOrBlank()) {
            return if (isFocusLost) {
                CardValidationState.Invalid(
                    modifiedCard,
                    field,
                    "CVC field must not be empty",
                    isFocusLost
                )
            } else {
                CardValidationState.Incomplete(modifiedCard, field, isFocusLost)
            }
        } else if (cvc.length !in listOf(3, 4)) {
            return if (isFocusLost) {
                CardValidationState.Invalid(
                    modifiedCard,
                    field,
                    "CVC must be 3 or 4 digits",
                    isFocusLost
                )
            } else {
                CardValidationState.Incomplete(modifiedCard, field, isFocusLost)
            }
        }

        // The length is already 3 or 4 here, and toIntOrNull decides the rest: 123 is Valid, but
        // 12a gives null and is Invalid whether or not focus was lost.
        return cvc.toIntOrNull()?.let {
            CardValidationState.Valid(card.setCVC(CardField.CVC(cvc)), field, isFocusLost = isFocusLost)
        } ?: CardValidationState.Invalid(
            modifiedCard,
            field,
            "CVC must be a 3 or 4 digit number",
            isFocusLost
        )
    }
}
