/*
 * Immutable holder for the card's fields, where each setter returns a copy, so validators build a
 * new Card rather than changing one.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

data class Card(
    val holder: CardField.Holder? = null,
    val number: CardField.Number? = null,
    val month: CardField.Month? = null,
    val year: CardField.Year? = null,
    val cvc: CardField.CVC? = null,
) {
    /**
     * True only when all five fields are set, and the validators shown store a field only when its
     * value passes.
     */
    fun isComplete(): Boolean = (holder != null
            && number != null
            && month != null
            && year != null
            && cvc != null)

    fun setHolder(value: CardField.Holder? = null): Card = copy(holder = value)
    fun setNumber(value: CardField.Number? = null): Card = copy(number = value)
    fun setMonth(value: CardField.Month? = null): Card = copy(month = value)
    fun setYear(value: CardField.Year? = null): Card = copy(year = value)
    fun setCVC(value: CardField.CVC? = null): Card = copy(cvc = value)
}
