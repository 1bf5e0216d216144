/*
 * Gson model of a message-count response: the JSON "data" object fills value, beside the message
 * and success fields from GlobalData.
 */
package co.uk.dormefen.networkv4.globaldatas.message.count

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class MessageCount(
        @SerializedName("data")
        override val value: MessageCountData,
        override val message: String,
        override val success: Boolean
) : GlobalData<MessageCountData>
