/*
 * Validates a two-digit expiry month and clears the month on the Card copy for every failure.
 * While the user is typing, a valid month also names Year as the next field.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

internal object CardMonthValidator : CardValidator {

    override val field: CardField = CardField.Month

    override fun validate(card: Card, month: String?, isFocusLost: Boolean): CardValidationState {
        val modifiedCard = card.setMonth(null)

        if (month.isNullOrBlank()) {
            return if (isFocusLost) {
                CardValidationState.Invalid(
                    modifiedCard, field,
                    "Expiry month must not be empty",
                    isFocusLost
                )
            } else {
                CardValidationState.Incomplete(modifiedCard, field, isFocusLost)
            }
        } else if (month.length < 2) {
            // A single digit such as 1 is Incomplete while typing, leaving room for 01, but
            // Invalid once focus is lost.
            return if (isFocusLost) {
                CardValidationState.Invalid(
                    modifiedCard, field,
                    "Expiry month must contain 2 digits, e.g. 01",
                    isFocusLost
                )
            } else {
                CardValidationState.Incomplete(modifiedCard, field, isFocusLost)
            }
        } else if (month.length > 2) {
            // Three or more characters are Invalid regardless of focus.
            return CardValidationState.Invalid(
                modifiedCard, field,
                "Invalid value for expiry month",
                isFocusLost
            )
        }

        // Parses and range-checks the two characters, so 05 and 12 pass, while 00, 13 and ab fall
        // to the Invalid branch.
        return month.toIntOrNull()?.takeIf { it in 1..12 }?.let {
            val modifiedWithValue = card.setMonth(CardField.Month(month))
            // After focus loss no next field is given, and only the typing case moves on to Year.
            return if (isFocusLost) {
                CardValidationState.Valid(modifiedWithValue, field, isFocusLost = isFocusLost)
            } else {
                CardValidationState.Valid(modifiedWithValue, field, next = CardField.Year, isFocusLost = isFocusLost)
            }
        } ?: CardValidationState.Invalid(
            modifiedCard, field,
            "Invalid value for expiry month",
            isFocusLost
        )
    }
}
