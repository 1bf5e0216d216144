/*
 * Describes one listed ticket: status, subject, tid, and a posting time read from the JSON "when"
 * key.
 */
package co.uk.dormefen.networkv4.globaldatas.ticket.list

import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id
import com.google.gson.annotations.SerializedName

data class TicketListData(
    val status: Int,
    val subject: String,
    val tid: Id,
    @SerializedName("when")
    val datePosted: DateTime,
)
