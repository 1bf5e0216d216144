/*
 * Ticket tag that Gson reads from the JSON keys tagname and tagid.
 */
package co.uk.dormefen.androidduo.globaldatas.ticket.tags

import co.uk.dormefen.androidduo.utils.Id
import com.google.gson.annotations.SerializedName

class TicketTag(
    @SerializedName("tagname")
    val tagName: String,
    @SerializedName("tagid")
    val tagId: Id
)
