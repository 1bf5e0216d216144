/*
 * Reply wrapper whose JSON "data" key is an array; Gson fills value with one TicketListData per
 * element.
 */
package co.uk.dormefen.androidduo.globaldatas.ticket.list

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class TicketList(
        @SerializedName("data") override val value: List<TicketListData>,
        override val message: String,
        override val success: Boolean
) : GlobalData<List<TicketListData>>
