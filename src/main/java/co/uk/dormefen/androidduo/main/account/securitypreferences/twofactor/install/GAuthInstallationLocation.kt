/*
 * Three choices of where the authenticator app gets installed.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install

enum class GAuthInstallationLocation {
    Here,
    Elsewhere,
    ElsewhereAlready,
}
