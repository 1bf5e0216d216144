/*
 * Response envelope pairing CardPurchaseInfoData with a message and a success flag.
 */
package co.uk.dormefen.networkv4.globaldatas.card.purchase

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CardPurchaseInfo(
    @SerializedName("data")
    override val value: CardPurchaseInfoData,
    override val message: String,
    override val success: Boolean,
) : GlobalData<CardPurchaseInfoData>
