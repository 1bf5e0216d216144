/*
 * Chooses a legacy provider and a Stripe provider, with Gson mapping each enum from the code "0"
 * or "1". Both enums are Serializable too, so the whole object stays Java-serializable.
 */
package co.uk.dormefen.networkv4.globaldatas.card.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentHandler(
    @SerializedName("android")
    val legacyProvider: LegacyProvider,
    @SerializedName("stripe")
    val stripeProvider: StripeProvider,
) : Serializable {
    companion object {
        /**
         * Preset that uses Stripe and StripeNative.
         */
        val default: PaymentHandler = PaymentHandler(LegacyProvider.Stripe, StripeProvider.StripeNative)
    }

    enum class LegacyProvider : Serializable {
        @SerializedName("0")
        Stripe,

        @SerializedName("1")
        WorldPay,
    }

    enum class StripeProvider : Serializable {
        @SerializedName("0")
        StripeWeb,

        @SerializedName("1")
        StripeNative,
    }
}
