package co.uk.dormefen.networkv4.globaldatas.card.request

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

/**
 * @param value the [CardRequestData] of the response, read from the "data" field
 * @param message a textual representation to define the http request successful state
 * @param success a flag to show if the http request has been successful or not
 */
data class CardRequest(
    @SerializedName("data") override val value: CardRequestData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CardRequestData>
