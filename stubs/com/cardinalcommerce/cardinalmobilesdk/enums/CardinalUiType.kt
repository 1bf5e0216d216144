// Stand-in for the Cardinal Commerce 3-D Secure SDK (com.cardinalcommerce.cardinalmobilesdk),
// which is not served; only what this project calls, written from its callers.
package com.cardinalcommerce.cardinalmobilesdk.enums

/** Which challenge screens may be used: native, HTML or both. */
enum class CardinalUiType { NATIVE, HTML, BOTH }
