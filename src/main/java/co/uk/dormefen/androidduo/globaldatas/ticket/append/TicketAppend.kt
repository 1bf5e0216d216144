/*
 * Reply wrapper for the append call: Gson maps the JSON "data" key onto value, beside GlobalData's
 * message and success.
 */
package co.uk.dormefen.androidduo.globaldatas.ticket.append

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class TicketAppend(
        @SerializedName("data") override val value: TicketAppendData,
        override val message: String,
        override val success: Boolean
) : GlobalData<TicketAppendData>
