/*
 * Response envelope carrying CardPaymentInitialiseData with a message and a success flag.
 */
package co.uk.dormefen.networkv4.globaldatas.card.purchase

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CardPaymentInitialise(
    @SerializedName("data")
    override val value: CardPaymentInitialiseData,
    override val message: String,
    override val success: Boolean,
) : GlobalData<CardPaymentInitialiseData>
