/*
 * Builds Google Pay API version 2 JSON requests for card payments in GBP through a worldpay
 * gateway, and uses an injected PaymentsClient to check readiness, open the payment sheet and read
 * the resulting token. isReadyToPay builds a readiness request from the base card method, converts
 * it to an IsReadyToPayRequest and reports the outcome to a callback. requestPayment builds a full
 * request with tokenization, transaction and merchant info and hands the client task to
 * AutoResolveHelper. getPaymentToken later pulls the token string out of the returned PaymentData.
 * Both request builders write into the same companion baseRequest object and return it, so keys
 * set by one call remain for the next.
 */
package co.uk.dormefen.androidduo.services

import android.app.Activity
import co.uk.dormefen.networkv4.utils.Result
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GooglePayService : KoinComponent {
    /**
     * Resolved lazily from Koin on first use, so a PaymentsClient must be registered before
     * isReadyToPay or requestPayment runs.
     */
    private val paymentsClient: PaymentsClient by inject()

    companion object {
        private val baseRequest: JSONObject =
            JSONObject().apply {
                put("apiVersion", 2)
                put("apiVersionMinor", 0)
            }

        private val gatewayTokenisationSpecification: JSONObject =
            JSONObject().apply {
                put("type", "PAYMENT_GATEWAY")
                put("parameters", JSONObject(mapOf(
                    "gateway" to "worldpay",
                    "gatewayMerchantId" to "<GATEWAY_MERCHANT_ID>"
                )))
            }

        private val allowedCardNetworks: JSONArray = JSONArray(listOf(
            "AMEX", "DISCOVER", "MASTERCARD", "VISA"
        ))

        private val allowedCardAuthMethods: JSONArray = JSONArray(listOf(
            "PAN_ONLY", "CRYPTOGRAM_3DS"
        ))

        private val merchantInfo: JSONObject =
            JSONObject().apply {
                put("merchantName", "examplemerchant")
            }
    }

    fun isReadyToPay(onReady: (Boolean) -> Unit) {
        // Each failure point (null JSON, null request or null task) reports false to the callback
        // instead of throwing.
        val isReadyToPayJson: JSONObject = buildIsReadyToPayRequest() ?: return onReady(false)
        val request: IsReadyToPayRequest = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString()) ?: return onReady(false)
        val task = paymentsClient.isReadyToPay(request) ?: return onReady(false)
        task.addOnCompleteListener {
            // The callback receives whether the task succeeded; the task's result value is not
            // read.
            onReady(it.isSuccessful)
        }
    }

    private fun getTransactionInfo(price: String): JSONObject {
        return JSONObject().apply {
            put("totalPrice", price)
            put("totalPriceStatus", "FINAL")
            put("countryCode", "GB")
            put("currencyCode", "GBP")
        }
    }

    private fun buildBaseCardPaymentMethod(): JSONObject {
        return JSONObject().apply {
            val parameters = JSONObject().apply {
                put("allowedAuthMethods", allowedCardAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
                put("billingAddressRequired", false)
            }
            put("type", "CARD")
            put("parameters", parameters)
        }
    }

    private fun buildCardPaymentMethod(): JSONObject {
        return buildBaseCardPaymentMethod().apply {
            // Only the full payment request adds the gateway tokenization spec; the readiness
            // request uses the base card method without it.
            put("tokenizationSpecification", gatewayTokenisationSpecification)
        }
    }

    private fun buildIsReadyToPayRequest(): JSONObject? {
        try {
            baseRequest.put("allowedPaymentMethods", JSONArray().put(buildBaseCardPaymentMethod()))
            return baseRequest
        } catch (e: JSONException) { }
        return null
    }

    private fun getPaymentDataRequest(price: String): JSONObject? {
        try {
            baseRequest.put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethod()))
            baseRequest.put("transactionInfo", getTransactionInfo(price))
            baseRequest.put("merchantInfo", merchantInfo)

            return baseRequest
        } catch (e: Exception) { }
        return null
    }

    fun requestPayment(context: Activity, price: String) {
        val paymentDataRequestJson = getPaymentDataRequest(price) ?: return
        val request: PaymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson.toString()) ?: return

        // AutoResolveHelper shows the payment sheet and delivers the outcome to the given
        // activity's result callback under request code 20001.
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(request), context, 20001
        )
    }

    fun getPaymentToken(paymentData: PaymentData): Result<String, String> {
        // A null JSON or any missing step in paymentMethodData.tokenizationData.token ends as a
        // Failure with an empty message, since the JSON getters throw.
        val paymentInformation = paymentData.toJson() ?: return Result.Failure("")
        try {
            return Result.Success(JSONObject(paymentInformation)
                .getJSONObject("paymentMethodData")
                .getJSONObject("tokenizationData")
                .getString("token"))
        } catch (error: Exception) { }
        return Result.Failure("")
    }
}
