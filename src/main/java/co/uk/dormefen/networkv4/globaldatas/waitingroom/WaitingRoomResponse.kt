/*
 * Gson wrapper that maps the JSON key "cfWaitingRoom" onto a WaitingRoom value.
 */
package co.uk.dormefen.networkv4.globaldatas.waitingroom

import com.google.gson.annotations.SerializedName

data class WaitingRoomResponse(
    @SerializedName("cfWaitingRoom")
    val waitingRoom : WaitingRoom
)
