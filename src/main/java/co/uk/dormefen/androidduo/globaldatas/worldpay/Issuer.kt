/*
 * Holds the authorization code an issuer returned for a payment.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Issuer(val authorizationCode: String)
