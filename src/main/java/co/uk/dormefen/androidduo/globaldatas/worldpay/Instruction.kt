/*
 * Groups a narrative, a currency and amount, and a payment instrument. paymentInstrument uses the
 * Instrument interface, so any implementation can be used.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Instruction(
        val narrative: Narrative,
        val value: Value,

        val paymentInstrument: Instrument,

        ) {

    data class Narrative(
            val line1 : String = "Example Merchant"
    )

    data class Value(
            val currency: String,
            val amount: Int
    )

    data class ExpiryDate(
            val month : Int,
            val year : Int
    ) {
        /**
         * Integer.parseInt converts each string, so "03" becomes 3, while an empty or non-numeric
         * string throws NumberFormatException.
         */
        constructor(month: String, year: String) : this(
                Integer.parseInt(month),
                Integer.parseInt(year)
        ) {

        }
    }
}
