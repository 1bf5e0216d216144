/*
 * Gson model of a response whose "data" object holds the live chat toggles, alongside a message
 * and a success flag.
 */
package co.uk.dormefen.androidduo.globaldatas.liveChat

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class ChatToggle(
        @SerializedName("data") override val value: ChatToggleData,
        override val message : String,
        override val success: Boolean ) : GlobalData<ChatToggleData>
