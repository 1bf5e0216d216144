/*
 * Selects staging or production identity hosts; combined with Brand in getBaseUrl.
 */
package co.uk.dormefen.kmmkonnect.identity

enum class IdentityEnvironment {
    Staging,
    Production,
}
