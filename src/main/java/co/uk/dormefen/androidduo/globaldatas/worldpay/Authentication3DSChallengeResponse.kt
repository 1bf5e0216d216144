/*
 * Carries a 3DS challenge reply: reference, url, jwt and payload, all non-null strings.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DSChallengeResponse(val reference: String, val url: String, val jwt: String, val payload: String)
