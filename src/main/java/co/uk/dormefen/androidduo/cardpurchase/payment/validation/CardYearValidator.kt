/*
 * Validates expiry-year text against the current calendar year. While the field still has focus,
 * empty or short input is Incomplete; once focus is lost, it becomes Invalid.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

import java.util.Calendar

object CardYearValidator : CardValidator {

    override val field: CardField = CardField.Year

    override fun validate(
        card: Card,
        year: String?,
        isFocusLost: Boolean,
    ): CardValidationState {
        // Every non-Valid result carries this card from setYear() with no argument; only the Valid
        // branch stores the typed year.
        val cleanCard = card.setYear()
        return when {
            year.isNullOrBlank() -> {
                if (isFocusLost) {
                    CardValidationState.Invalid(cleanCard, field, "Expiry year must not be empty", isFocusLost)
                } else {
                    CardValidationState.Incomplete(cleanCard, field, isFocusLost)
                }
            }
            // This counts characters, not digits, so "20a1" passes here and then fails parsing
            // below.
            year.length < 4 -> {
                if (isFocusLost) {
                    CardValidationState.Invalid(cleanCard, field, "Expiry year must be 4 digits, e.g. 2020", isFocusLost)
                } else {
                    CardValidationState.Incomplete(cleanCard, field, isFocusLost)
                }
            }
            else -> year.toIntOrNull()?.let {
                // A year equal to the current one passes; only earlier years count as expired,
                // whatever the focus state.
                if (it < Calendar.getInstance().get(Calendar.YEAR)) {
                    CardValidationState.Invalid(cleanCard, field, "Card has expired", isFocusLost)
                } else {
                    CardValidationState.Valid(
                        card.setYear(CardField.Year(year)),
                        field,
                        CardField.CVC,
                        isFocusLost,
                    )
                }
            } ?: CardValidationState.Invalid(cleanCard, field, "Invalid value for expiry year", isFocusLost)
        }
    }
}
