package co.uk.dormefen.networkv4.services

/**
 * TokenService implementation should implement this interface.
 */
interface ITokenService {
	/**
	 * The basic token.
	 */
	val basicToken: String
	/**
	 * The current bearer token. this may be outdated.
	 */
	val bearerToken: String
	/**
	 * Checks if the current bearer token is still valid.
	 */
	suspend fun isTokenValid(): Boolean
}
