/*
 * Describes one listed entry and builds a stand-alone entry stamped with the current local time.
 */
package co.uk.dormefen.androidduo.globaldatas.ticket.list

import co.uk.dormefen.androidduo.utils.convertMillisToFormatted
import co.uk.dormefen.androidduo.utils.DateTime
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

import java.util.Calendar

/**
 * Gson reads datePosted from the JSON key "when".
 */
data class TicketListData(
        val status: Int,
        val subject: String,
        val tid: Id,
        @SerializedName("when") val datePosted: DateTime
)

/**
 * Status is fixed at 0, and the date is now, formatted as yyyy-MM-dd HH:mm:ss.
 */
fun defaultTicketListData(id: Id, subject: String) = TicketListData(0, subject, id, DateTime(
        convertMillisToFormatted(Calendar.getInstance().timeInMillis, "yyyy-MM-dd HH:mm:ss")
))
