/*
 * Envelope for one support ticket; Gson maps the JSON "data" key onto its TicketData value.
 */
package co.uk.dormefen.androidduo.globaldatas.ticket

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class Ticket (
    @SerializedName("data") override val value: TicketData,
    override val message: String,
    override val success: Boolean
) : GlobalData<TicketData>
