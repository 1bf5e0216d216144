/*
 * Holds the one status flag parsed from a two-factor confirm reply's data.
 */
package co.uk.dormefen.networkv4.globaldatas.twofactor

data class TwoFactorData(
    val status: Boolean
)
