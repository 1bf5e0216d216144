/*
 * Extension functions that each build a new CaptureMobileNumberData with one field replaced by
 * newValue, passing the other three fields from the receiver straight into the constructor. The
 * receiver itself is not changed, so callers must use the returned instance.
 */
package co.uk.dormefen.androidduo.globaldatas.mobilenumber

import co.uk.dormefen.networkv4.globaldatas.mobilenumber.CaptureMobileNumberData
import java.util.Date

fun CaptureMobileNumberData.withCardExpiryDate(newValue: Date?): CaptureMobileNumberData {
    // A null newValue becomes the current time, so the result never holds a null expiry date.
    return CaptureMobileNumberData(newValue ?: Date(), dateLastSeen, askAgainCount, dontAskAgain)
}

fun CaptureMobileNumberData.withDateLastSeen(newValue: Date): CaptureMobileNumberData {
    return CaptureMobileNumberData(cardExpiryDate, newValue, askAgainCount, dontAskAgain)
}

fun CaptureMobileNumberData.withAskAgainCount(newValue: Int): CaptureMobileNumberData {
    return CaptureMobileNumberData(cardExpiryDate, dateLastSeen, newValue, dontAskAgain)
}

fun CaptureMobileNumberData.withDontAskAgain(newValue: Boolean): CaptureMobileNumberData {
    return CaptureMobileNumberData(cardExpiryDate, dateLastSeen, askAgainCount, newValue)
}

fun CaptureMobileNumberData.withNextAskAgainCount(): CaptureMobileNumberData {
    // Goes through withAskAgainCount, so a count of 2 gives a result holding 3; at Int.MAX_VALUE
    // the sum wraps to a negative number.
    return withAskAgainCount(this.askAgainCount + 1)
}
