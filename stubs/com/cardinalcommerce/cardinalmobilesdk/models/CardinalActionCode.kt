// Stand-in for the Cardinal Commerce 3-D Secure SDK (com.cardinalcommerce.cardinalmobilesdk),
// which is not served; only what this project calls, written from its callers.
package com.cardinalcommerce.cardinalmobilesdk.models

/** Outcome of a 3-D Secure step. */
enum class CardinalActionCode { SUCCESS, FAILURE }
