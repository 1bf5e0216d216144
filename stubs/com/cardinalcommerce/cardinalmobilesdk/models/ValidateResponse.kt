// Stand-in for the Cardinal Commerce 3-D Secure SDK (com.cardinalcommerce.cardinalmobilesdk),
// which is not served; only what this project calls, written from its callers.
package com.cardinalcommerce.cardinalmobilesdk.models

/** Result of a 3-D Secure step: whether it validated, and its action code. */
class ValidateResponse(
    val isValidated: Boolean,
    val actionCode: CardinalActionCode,
)
