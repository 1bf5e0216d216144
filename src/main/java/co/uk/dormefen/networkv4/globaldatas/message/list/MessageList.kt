/*
 * Gson model of a message-list response: the JSON "data" array fills value, beside the message and
 * success fields from GlobalData.
 */
package co.uk.dormefen.networkv4.globaldatas.message.list

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class MessageList(
        @SerializedName("data")
        override val value: List<MessageData>,
        override val message: String,
        override val success: Boolean
) : GlobalData<List<MessageData>>
