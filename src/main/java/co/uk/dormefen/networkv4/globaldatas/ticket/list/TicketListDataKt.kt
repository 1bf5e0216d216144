/*
 * Builds a TicketListData in the client from an id and subject, fixing status at 0.
 */
@file:JvmName("TicketListDataKt")

package co.uk.dormefen.networkv4.globaldatas.ticket.list

import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id
import co.uk.dormefen.networkv4.utils.convertMillisToFormatted
import java.util.Calendar

/**
 * datePosted comes from the current Calendar time in milliseconds, formatted with the pattern
 * yyyy-MM-dd HH:mm:ss.
 */
fun defaultTicketListData(
    id: Id,
    subject: String,
) = TicketListData(
    status = 0,
    subject = subject,
    tid = id,
    datePosted = DateTime(convertMillisToFormatted(Calendar.getInstance().timeInMillis, "yyyy-MM-dd HH:mm:ss"))
)
