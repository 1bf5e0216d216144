package co.uk.dormefen.networkv4.globaldatas.ticket

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

/**
 *
 * This class models the API Ticket resource data from v4
 *
 */
data class Ticket(
    @SerializedName("data")
    override val value: TicketData,
    override val message: String,
    override val success: Boolean
) : GlobalData<TicketData>
