// Stand-in for Stripe's Android SDK (com.stripe:paymentsheet), whose payment sheet needs a Compose module that is not
// served; only what this project calls, written from its callers.
package com.stripe.android.paymentsheet

/** How the payment sheet ended: paid, closed by the member, or failed. */
sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}
