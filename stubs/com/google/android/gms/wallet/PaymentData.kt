// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which is not served;
// only what this project calls, written from its callers.
package com.google.android.gms.wallet

/**
 * The payment a user authorised, in its JSON form. The stand-in's [PaymentsClient] never makes
 * one (no payment); tests may make one themselves.
 */
class PaymentData(private val json: String?) {
    fun toJson(): String? = json
}
