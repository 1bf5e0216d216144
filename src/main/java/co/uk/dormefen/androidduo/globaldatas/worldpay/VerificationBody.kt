/*
 * Data holder whose only field is one reference string.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class VerificationBody(val reference: String)
