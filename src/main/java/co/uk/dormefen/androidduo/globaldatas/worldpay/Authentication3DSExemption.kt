/*
 * Exemption outcome holding a result string and a reason that may be null.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DSExemption(val result: String, val reason: String?)
