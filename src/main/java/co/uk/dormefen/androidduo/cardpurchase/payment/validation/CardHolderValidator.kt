/*
 * Validates the card holder name and stores it on a Card copy only when it matches the name
 * pattern.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

internal object CardHolderValidator : CardValidator {

    override val field: CardField = CardField.Holder

    override fun validate(card: Card, name: String?, isFocusLost: Boolean): CardValidationState {
        val modifiedCard = card.setHolder(null)

        // Only empty input has a result that depends on focus, because a name that does not match
        // is Invalid even while typing.
        if (name.isNullOrBlank()) {
            return if (isFocusLost) {
                CardValidationState.Invalid(
                    modifiedCard,
                    field,
                    "Card holder must not be empty",
                    isFocusLost
                )
            } else {
                CardValidationState.Incomplete(modifiedCard, field, isFocusLost)
            }
        } else if (Regex("^[\\p{L}\'\\- ]{2,50}\$").matches(name)) {
            // 2 to 50 letters, apostrophes, hyphens or spaces
            return CardValidationState.Valid(card.setHolder(CardField.Holder(name)), field, isFocusLost = isFocusLost)
        } else {
            // Jo and O'Neil-Smith pass, while a single letter J, any digit or a 51-character name
            // ends here.
            return CardValidationState.Invalid(
                modifiedCard,
                field,
                "Invalid value for card holder",
                isFocusLost
            )
        }
    }
}
