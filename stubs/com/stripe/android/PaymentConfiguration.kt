// Stand-in for Stripe's Android SDK (com.stripe:payments-core), whose payment sheet needs a Compose module that is
// not served; only what this project calls, written from its callers.
package com.stripe.android

import android.content.Context

/** Stripe's account settings of the app: the publishable key, which only Stripe's servers would use. */
class PaymentConfiguration private constructor() {
    companion object {
        @JvmStatic
        fun init(context: Context, publishableKey: String) = Unit
    }
}
