// Stand-in for Stripe's Android SDK (com.stripe:paymentsheet), whose payment sheet needs a Compose module that is not
// served; only what this project calls, written from its callers.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Stripe's payment sheet, where the member pays a payment intent. There is no Stripe here to take a payment: the
 * member closes the sheet unpaid ([PaymentSheetResult.Canceled]) unless a test has set [paidWebhookUrl]. Then the
 * payment completes and, as Stripe's server tells the merchant's backend, the event payment_intent.succeeded is posted
 * to that webhook before the sheet reports [PaymentSheetResult.Completed].
 */
class PaymentSheet(fragment: Fragment, private val callback: PaymentSheetResultCallback) {

    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration) {
        val main = Handler(Looper.getMainLooper())
        val webhook = paidWebhookUrl
        if (webhook == null) {
            main.post { callback.onPaymentSheetResult(PaymentSheetResult.Canceled) }
            return
        }
        // A client secret is the payment intent's id, then "_secret_" and the secret.
        val intent = paymentIntentClientSecret.substringBefore("_secret_")
        thread(isDaemon = true) {
            (URL(webhook).openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use {
                    it.write("""{"type":"payment_intent.succeeded","data":{"object":{"id":"$intent","status":"succeeded"}}}""".toByteArray())
                }
                check(responseCode == 200) { "the webhook answered $responseCode" }
            }
            main.post { callback.onPaymentSheetResult(PaymentSheetResult.Completed) }
        }
    }

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration?,
        val googlePay: GooglePayConfiguration?,
        val appearance: Appearance,
    )

    class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    class GooglePayConfiguration(val environment: Environment, val countryCode: String, val currencyCode: String?) {
        enum class Environment { Production, Test }
    }

    class Appearance(val colorsLight: Colors, val colorsDark: Colors, val shapes: Shapes, val primaryButton: PrimaryButton)

    class Colors(
        val primary: Int, val surface: Int, val component: Int, val componentBorder: Int, val componentDivider: Int,
        val onComponent: Int, val subtitle: Int, val placeholderText: Int, val onSurface: Int, val appBarIcon: Int, val error: Int,
    )

    class Shapes(val cornerRadiusDp: Float, val borderStrokeWidthDp: Float)

    class PrimaryButton(val colorsLight: PrimaryButtonColors, val colorsDark: PrimaryButtonColors, val shape: PrimaryButtonShape)

    class PrimaryButtonColors(val background: Int?, val onBackground: Int, val border: Int)

    class PrimaryButtonShape(val cornerRadiusDp: Float?)

    companion object {
        /** Set by test code only: the webhook of the backend, to which a paid payment is told; null, no payment is made. */
        @JvmStatic @Volatile var paidWebhookUrl: String? = null
    }
}
