/*
 * Creates a FollowUp for a message, timestamped with the current device time as yyyy-MM-dd
 * HH:mm:ss; JvmName fixes the Java class holding this function as FollowUpKt.
 */
@file:JvmName("FollowUpKt")

package co.uk.dormefen.networkv4.globaldatas.ticket

import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id
import co.uk.dormefen.networkv4.utils.convertMillisToFormatted

import java.util.Calendar

fun defaultUserFollowUpWithMessage(message:String) : FollowUp  {

    return FollowUp(
        id = Id(0, "0"),
        message = message,
        us = 0,
        datePosted = DateTime(convertMillisToFormatted(Calendar.getInstance().timeInMillis, "yyyy-MM-dd HH:mm:ss")),
        responder = ""
    )
}
