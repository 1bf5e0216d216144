// Stand-in for the Cardinal Commerce 3-D Secure SDK (com.cardinalcommerce.cardinalmobilesdk),
// which is not served; only what this project calls, written from its callers.
package com.cardinalcommerce.cardinalmobilesdk.enums

/** Which Cardinal environment the SDK is set up for. */
enum class CardinalEnvironment { STAGING, PRODUCTION }
