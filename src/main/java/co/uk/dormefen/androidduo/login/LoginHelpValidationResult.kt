/*
 * Holds an email address and a message as one immutable value.
 */
package co.uk.dormefen.androidduo.login

data class LoginHelpValidationResult(
    val emailAddress: String,
    val message: String,
)
