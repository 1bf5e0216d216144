/*
 * Implements GlobalData for the card reset response, with the JSON key data mapped onto value.
 */
package co.uk.dormefen.androidduo.globaldatas.card.reset

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CardReset (
    @SerializedName("data")
    override val value: CardResetData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CardResetData>
