package co.uk.dormefen.androidduo.globaldatas.ticket

import co.uk.dormefen.androidduo.utils.DateTime
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

/**
 * A followUp which could be a reply or a new message
 * from the user.
 *
 * id is the followup id
 * message the message associated with the followup
 * us flag for if added by staff (1) or member (0)
 * datePosted is when the followup was added
 * responder who replied to the support ticket
 */
data class FollowUp(
    val id: Id,
    val message: String,
    val us: Int,
    @SerializedName("when") val datePosted: DateTime,
    val responder: String
)
