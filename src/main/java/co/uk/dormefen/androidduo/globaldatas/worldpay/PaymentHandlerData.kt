/*
 * Wraps a PaymentHandler in the GlobalData response shape, with Gson reading the handler from the
 * JSON field payment.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class PaymentHandlerData(
    override val success: Boolean,
    override val message: String,
    @SerializedName("payment") override val value: PaymentHandler
) : GlobalData<PaymentHandler>
