/*
 * Wraps a ticket-creation response; the JSON "data" object becomes value, which carries the new
 * ticket's tid.
 */
package co.uk.dormefen.networkv4.globaldatas.ticket.create

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TicketCreate(
    @SerializedName("data")
    override val value: TicketCreateData,
    override val message: String,
    override val success: Boolean
) : GlobalData<TicketCreateData>
