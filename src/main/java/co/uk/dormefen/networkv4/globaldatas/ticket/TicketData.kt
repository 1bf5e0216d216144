package co.uk.dormefen.networkv4.globaldatas.ticket

import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

/**
 * This class is the value portion of the [GlobalData] incoming from a call to get a specific Ticket
 */
data class TicketData(
        @SerializedName("followups")
        val followUps: List<FollowUp>,
        val message: String,
        val status: Int,
        val subject: String,
        val tid: Id,
        @SerializedName("when")
        val datePosted: DateTime
)
