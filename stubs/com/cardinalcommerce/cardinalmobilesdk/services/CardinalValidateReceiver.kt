// Stand-in for the Cardinal Commerce 3-D Secure SDK (com.cardinalcommerce.cardinalmobilesdk),
// which is not served; only what this project calls, written from its callers.
package com.cardinalcommerce.cardinalmobilesdk.services

import android.content.Context
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse

/** Receives the outcome of a 3-D Secure challenge started with Cardinal.cca_continue. */
fun interface CardinalValidateReceiver {
    fun onValidated(context: Context?, validateResponse: ValidateResponse?, serverJwt: String?)
}
