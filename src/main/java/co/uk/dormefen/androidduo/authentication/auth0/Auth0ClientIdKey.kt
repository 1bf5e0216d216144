package co.uk.dormefen.androidduo.authentication.auth0

import co.uk.dormefen.androidduo.services.IObfuscatedKeyIdentifier

/**
 * Identifies the obfuscated Auth0 client id.
 */
internal object Auth0ClientIdKey : IObfuscatedKeyIdentifier {
    /**
     * A getter that always returns the same fixed string.
     */
    override val identifier: String
        get() = "auth0_client_id"
}
