// Stand-in for the Cardinal Commerce 3-D Secure SDK (com.cardinalcommerce.cardinalmobilesdk),
// which is not served; only what this project calls, written from its callers.
package com.cardinalcommerce.cardinalmobilesdk.services

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse

/** Receives the outcome of Cardinal.init. */
interface CardinalInitService {
    /** Setup finished; [consumerSessionId] is null when it did not. */
    fun onSetupCompleted(consumerSessionId: String?)

    /** Setup could not be validated. */
    fun onValidated(validateResponse: ValidateResponse?, serverJwt: String?)
}
