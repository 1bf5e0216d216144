/*
 * Immutable record of two dates, an ask-again counter and a don't-ask-again flag.
 */
package co.uk.dormefen.networkv4.globaldatas.mobilenumber

import java.util.Date

data class CaptureMobileNumberData(
    val cardExpiryDate: Date,
    val dateLastSeen: Date,
    val askAgainCount: Int,
    val dontAskAgain: Boolean
) {
    companion object {
        /**
         * Default uses epoch dates, a zero count and the flag unset.
         */
        val defaultValue = CaptureMobileNumberData(Date(0), Date(0), 0, false)
    }
}
