/*
 * Change-email payload whose code and email may each be null.
 */
package co.uk.dormefen.networkv4.globaldatas.mergeaccount

data class ChangeEmailData(
    val code: String?,
    val email: String?,
)
