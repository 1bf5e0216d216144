/*
 * Implements GlobalData for the card purchase response, and the Gson annotation maps the JSON key
 * data onto value.
 */
package co.uk.dormefen.androidduo.globaldatas.card.purchase

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CardPurchaseInfo (
    @SerializedName("data")
    override val value: CardPurchaseInfoData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CardPurchaseInfoData>
