/*
 * Builds a member follow-up locally from a message, stamped with the device's current time.
 */
@file:JvmName("FollowUpKt")

package co.uk.dormefen.androidduo.globaldatas.ticket

import co.uk.dormefen.androidduo.utils.DateTime
import co.uk.dormefen.androidduo.utils.Id
import co.uk.dormefen.androidduo.utils.convertMillisToFormatted

import java.util.Calendar

/**
 * Default value for followup
 */
fun defaultUserFollowUpWithMessage(message : String) : FollowUp{
    // The id parts are zero and responder is empty, us 0 marks the member as author, and now is
    // formatted as yyyy-MM-dd HH:mm:ss.
    return FollowUp(
        Id(0, "0"), message, 0,
        DateTime(convertMillisToFormatted(Calendar.getInstance().timeInMillis, "yyyy-MM-dd HH:mm:ss")), "")
}
