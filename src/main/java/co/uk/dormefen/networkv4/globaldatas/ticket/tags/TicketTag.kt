/*
 * Gson maps the JSON keys "tagname" and "tagid" onto the camel-case properties of a ticket tag.
 */
package co.uk.dormefen.networkv4.globaldatas.ticket.tags

import co.uk.dormefen.networkv4.utils.Id
import com.google.gson.annotations.SerializedName

class TicketTag(
    @SerializedName("tagname")
    val tagName: String,
    @SerializedName("tagid")
    val tagId: Id
)
