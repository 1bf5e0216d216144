// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which is not served;
// only what this project calls, written from its callers.
package com.google.android.gms.wallet

import org.json.JSONObject

/** A payment request, made from its JSON form. */
class PaymentDataRequest private constructor(private val json: String) {

    fun toJson(): String = json

    companion object {
        /** Parses [json]; throws if it is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(JSONObject(json).toString())
    }
}
