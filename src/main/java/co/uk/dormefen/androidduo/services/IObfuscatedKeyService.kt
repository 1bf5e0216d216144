package co.uk.dormefen.androidduo.services

/**
 * An interface for a service that retrieves keys
 *
 * Can be used to fetch an obfuscated version of sensitive keys.
 */
interface IObfuscatedKeyService {
    /**
     * Returns the key identified by [identifier]
     *
     * If the key is sensitive, the return value should be an obfuscated version such that
     * the key does not appear in plain text.
     *
     * @param identifier the unique identifier for the key
     * @return the (obfuscated) key
     */
    fun <K : IObfuscatedKeyIdentifier> getKey(identifier: K): String
}
