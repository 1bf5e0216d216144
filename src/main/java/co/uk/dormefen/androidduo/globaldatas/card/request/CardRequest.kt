/*
 * Implements GlobalData for the card request response, and Gson reads the JSON key data into
 * value.
 */
package co.uk.dormefen.androidduo.globaldatas.card.request

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CardRequest (
    @SerializedName("data")
    override val value: CardRequestData,
    override val message: String,
    override val success: Boolean
): GlobalData<CardRequestData>
