package co.uk.dormefen.androidduo.globaldatas.ticket

import co.uk.dormefen.androidduo.utils.DateTime
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

/**
 * The overall ticket
 *
 * followUps list of follow ups associated with the ticket
 * message the main message
 * status the status of the ticket
 * subject the subject line
 * tid the ticket id
 * datePosted when the ticket was posted
 */
data class TicketData(
    @SerializedName("followups") val followUps :List<FollowUp>,
    val message: String,
    val status: Int,
    val subject: String,
    val tid : Id,
    @SerializedName("when") val datePosted: DateTime
)
