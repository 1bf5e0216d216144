/*
 * Response envelope whose JSON "payment" object becomes the PaymentHandler value, along with
 * success and message.
 */
package co.uk.dormefen.networkv4.globaldatas.card.purchase

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class PaymentHandlerData(
    override val success: Boolean,
    override val message: String,
    @SerializedName("payment")
    override val value: PaymentHandler,
) : GlobalData<PaymentHandler>
