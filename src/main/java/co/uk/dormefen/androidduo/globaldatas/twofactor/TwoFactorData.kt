/*
 * Confirm reply payload holding one Boolean read from the key status.
 */
package co.uk.dormefen.androidduo.globaldatas.twofactor

data class TwoFactorData(
    val status: Boolean
)
