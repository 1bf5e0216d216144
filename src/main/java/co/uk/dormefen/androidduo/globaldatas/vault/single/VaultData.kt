/*
 * Carries one vault entry: code and link, plus summary and terms, which may be null.
 */
package co.uk.dormefen.androidduo.globaldatas.vault.single

data class VaultData(val code: String, val link: String, val summary: String?, val terms: String?)
