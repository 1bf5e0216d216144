/*
 * Records when and how often the user has been asked for a mobile number; each with-method returns
 * a changed copy and leaves the original as it was.
 */
package co.uk.dormefen.androidduo.globaldatas.mobilenumber

import java.util.Date

data class CaptureMobileNumberData(
        val cardExpiryDate: Date,
        val dateLastSeen: Date,
        val askAgainCount: Int,
        val dontAskAgain: Boolean
) {
    companion object {
        /**
         * Both dates start at the epoch, Date(0), and the count starts at zero.
         */
        val defaultValue = CaptureMobileNumberData(
                Date(0),
                Date(0),
                0,
                false
        )
    }

    fun withCardExpiryDate(newValue: Date) = copy(cardExpiryDate = newValue)

    fun withDateLastSeen(newValue: Date) = copy(dateLastSeen = newValue)

    fun withAskAgainCount(newValue: Int) = copy(askAgainCount = newValue)

    fun withDontAskAgain(newValue: Boolean) = copy(dontAskAgain = newValue)

    /**
     * Returns a copy with the count one higher, so 2 becomes 3.
     */
    fun withNextAskAgainCount() = withAskAgainCount(askAgainCount + 1)
}
