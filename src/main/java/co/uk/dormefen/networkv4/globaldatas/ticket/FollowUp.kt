/*
 * Holds one follow-up on a ticket; SerializedName maps the JSON key when onto datePosted.
 */
package co.uk.dormefen.networkv4.globaldatas.ticket

import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class FollowUp(
        val id: Id,
        val message: String,
        val us: Int,
        @SerializedName("when")
        val datePosted: DateTime,
        val responder: String
)
