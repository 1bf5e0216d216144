// Stand-in for the Cardinal Commerce 3-D Secure SDK (com.cardinalcommerce.cardinalmobilesdk),
// which is not served; only what this project calls, written from its callers.
package com.cardinalcommerce.cardinalmobilesdk.enums

/** The kinds of 3-D Secure challenge screen (one-time code, choices, out of band, HTML). */
enum class CardinalRenderType { OTP, SINGLE_SELECT, MULTI_SELECT, OOB, HTML }
