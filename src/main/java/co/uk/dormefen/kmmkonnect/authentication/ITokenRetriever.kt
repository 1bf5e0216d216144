package co.uk.dormefen.kmmkonnect.authentication

/**
 * GenericClient throws ApiException when getBearerToken returns null.
 */
interface ITokenRetriever {
    /**
     * Retrieves the basic token.
     */
    suspend fun getBasicToken(): String?

    /**
     * Retrieves the bearer token.
     *
     * @return The bearer token, or null if none is available
     */
    suspend fun getBearerToken(): String?
}
