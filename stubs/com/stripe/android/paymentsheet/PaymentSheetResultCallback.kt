// Stand-in for Stripe's Android SDK (com.stripe:paymentsheet), whose payment sheet needs a Compose module that is not
// served; only what this project calls, written from its callers.
package com.stripe.android.paymentsheet

/** Told how the payment sheet ended. */
fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
