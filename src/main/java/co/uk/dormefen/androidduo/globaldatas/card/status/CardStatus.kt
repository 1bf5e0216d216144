/*
 * Response wrapper for card status; Gson fills the inherited value property from the JSON "data"
 * field.
 */
package co.uk.dormefen.androidduo.globaldatas.card.status

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CardStatus(
    @SerializedName("data")
    override val value: CardStatusData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CardStatusData>
