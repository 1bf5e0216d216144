/*
 * Wraps the chat toggle payload, read from the JSON "data" key, with the response message and
 * success flag.
 */
package co.uk.dormefen.networkv4.globaldatas.liveChat

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class ChatToggle(
    @SerializedName("data") override val value: ChatToggleData,
    override val message: String,
    override val success: Boolean
) : GlobalData<ChatToggleData>
