/*
 * Vault payload where code and link are non-null, while summary and terms may be absent.
 */
package co.uk.dormefen.networkv4.globaldatas.vault.single

data class VaultData(
    val code: String,
    val link: String,
    val summary: String?,
    val terms: String?
)
