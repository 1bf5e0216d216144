/*
 * Outcomes an auth status check can return, including a forced restart.
 */
package co.uk.dormefen.androidduo.login.service

enum class AuthStatus {
    Unauthenticated,
    Authenticated,
    Biometrics,
    Restart,
}
