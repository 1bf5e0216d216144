/*
 * Selects the payment provider, read by Gson from the JSON field android, where "0" means Stripe
 * and "1" means WorldPay.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentHandler(
    @SerializedName("android") val provider: Provider
) : Serializable {

    enum class Provider : Serializable {
        @SerializedName("0")
        Stripe,
        @SerializedName("1")
        WorldPay
    }

    companion object {

        /**
         * Falls back to Stripe.
         */
        val default = PaymentHandler(Provider.Stripe)
    }
}
