/*
 * Reply wrapper whose JSON "data" key Gson maps onto value, a TicketCreateData, beside
 * GlobalData's message and success.
 */
package co.uk.dormefen.androidduo.globaldatas.ticket.create

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class TicketCreate(
        @SerializedName("data") override val value: TicketCreateData,
        override val message: String,
        override val success: Boolean
) : GlobalData<TicketCreateData>
