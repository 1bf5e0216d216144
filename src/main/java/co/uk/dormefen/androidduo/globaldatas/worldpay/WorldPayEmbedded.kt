/*
 * Pairs a required verification with a token that may be null.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class WorldPayEmbedded(val verification: Verification, val token: WorldPayToken?)
