/*
 * Validates a card number against the lengths and length message supplied by a
 * MajorIndustryIdentifier, then runs a Luhn check. The number is stored on a Card copy only when
 * both checks pass.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

internal class CardNumberValidator(private val majorIndustryIdentifier: MajorIndustryIdentifier) :
    CardValidator {

    override val field: CardField = CardField.Number

    override fun validate(card: Card, number: String?, isFocusLost: Boolean): CardValidationState {
        val modifiedCard = card.setNumber(null)
        // Once this branch returns, number is smart-cast to a non-null String for the checks
        // below.
        if (number.isNullOrBlank()) {
            return if (isFocusLost) {
                CardValidationState.Invalid(
                    modifiedCard,
                    field,
                    "Card number must not be empty",
                    isFocusLost
                )
            } else {
                CardValidationState.Incomplete(modifiedCard, field, isFocusLost)
            }
        }
        // A length outside acceptedLengths, such as a number that is too short while still being
        // typed, stays Incomplete until focus is lost.
        if (number.length !in majorIndustryIdentifier.acceptedLengths) {
            return if (isFocusLost) {
                CardValidationState.Invalid(
                    modifiedCard,
                    field,
                    majorIndustryIdentifier.incorrectLengthMessage,
                    isFocusLost
                )
            } else {
                CardValidationState.Incomplete(modifiedCard, field, isFocusLost)
            }
        }
        // Unlike the length check, a failed Luhn check is Invalid even while typing. Success
        // passes CardField.Month as well, whatever the focus.
        return if(LuhnValidator.isValid(number)) {
            CardValidationState.Valid(
                card.setNumber(CardField.Number(number)),
                field,
                CardField.Month,
                isFocusLost
            )
        } else {
            CardValidationState.Invalid(
                modifiedCard,
                field,
                "Card number is not valid",
                isFocusLost
            )
        }
    }
}
