/*
 * Wraps a ticket-list response whose JSON "data" array becomes value, a list of TicketListData
 * entries.
 */
package co.uk.dormefen.networkv4.globaldatas.ticket.list

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TicketList(
    @SerializedName("data")
    override val value: List<TicketListData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<TicketListData>>
