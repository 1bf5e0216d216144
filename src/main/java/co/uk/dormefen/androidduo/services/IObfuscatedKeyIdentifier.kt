package co.uk.dormefen.androidduo.services

/**
 * An interface for obfuscated keys
 *
 * Used by @[IObfuscatedKeyService] to return an obfuscated version of
 * the raw key returned by the service.
 *
 * @property identifier the unique identifier for the key
 */
interface IObfuscatedKeyIdentifier {
    /**
     * May be null; implementations decide whether a key has one.
     */
    val identifier: String?
}
