/*
 * Maps the three item modes to one-letter codes and back, and the two companion functions are
 * inverses for "c", "o" and "u".
 */
package co.uk.dormefen.networkv4.globaldatas.homepage

enum class FlexibleItemMode {
    COMPANY, OFFER, URL;

    public companion object {

        fun toShortValue(mode: FlexibleItemMode): String {
            return when (mode) {
                COMPANY -> "c"
                OFFER -> "o"
                URL -> "u"
            }
        }

        /**
         * An unknown or empty code, for example "x", falls back to COMPANY instead of failing.
         */
        fun fromShortValueOf(mode: String): FlexibleItemMode {
            return when (mode) {
                "c" -> COMPANY
                "o" -> OFFER
                "u" -> URL
                else -> COMPANY
            }
        }
    }
}
