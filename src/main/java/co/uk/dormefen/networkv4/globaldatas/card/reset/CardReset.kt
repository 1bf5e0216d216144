package co.uk.dormefen.networkv4.globaldatas.card.reset

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

/**
 * @param value the [CardResetData] of the response, read from the "data" field
 * @param message a textual representation to define the http request successful state
 * @param success a flag to show if the http request has been successful or not
 */
data class CardReset(
    @SerializedName("data") override val value: CardResetData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CardResetData>
