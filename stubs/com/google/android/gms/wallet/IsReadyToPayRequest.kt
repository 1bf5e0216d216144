// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which is not served;
// only what this project calls, written from its callers.
package com.google.android.gms.wallet

import org.json.JSONObject

/** A readiness check request, made from its JSON form. */
class IsReadyToPayRequest private constructor(private val json: String) {

    fun toJson(): String = json

    companion object {
        /** Parses [json]; throws if it is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(JSONObject(json).toString())
    }
}
