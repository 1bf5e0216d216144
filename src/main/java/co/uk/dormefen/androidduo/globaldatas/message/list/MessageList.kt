/*
 * Wraps a Gson-parsed response whose "data" array becomes the message list, next to the message
 * and success fields that GlobalData requires.
 */
package co.uk.dormefen.androidduo.globaldatas.message.list

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class MessageList(
        @SerializedName("data")
        override val value: List<MessageData>,
        override val message: String,
        override val success: Boolean
) : GlobalData<List<MessageData>>
