/*
 * Typed wrappers for the raw text of each card field, so a validator's field and a Card's values
 * share one sealed type.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

sealed class CardField(open val value: String) {
    /**
     * Data class equality compares value, so Holder() equals the companion Holder marker, while
     * different subclasses never compare equal.
     */
    data class Holder(override val value: String = "") : CardField(value)
    data class Number(override val value: String = "") : CardField(value)
    data class Month(override val value: String = "") : CardField(value)
    data class Year(override val value: String = "") : CardField(value)
    data class CVC(override val value: String = "") : CardField(value)

    companion object {
        // Empty instances used to identify each field
        val Holder: Holder = Holder()
        val Number: Number = Number()
        val Month: Month = Month()
        val Year: Year = Year()
        val CVC: CVC = CVC()
    }
}
