/*
 * Fetches the user record by getting a bearer token, building the request for the chosen
 * environment and brand, and passing it to a Responsable that performs the call and decodes a
 * UserResponse.
 */
package co.uk.dormefen.kmmkonnect.identity

import co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever
import co.uk.dormefen.networkfoundation.ApiException
import co.uk.dormefen.networkfoundation.Response
import co.uk.dormefen.networkfoundation.Responsable
import kotlin.coroutines.cancellation.CancellationException

class IdentityClient(
    private val tokenRetriever: ITokenRetriever,
    private val env: IdentityEnvironment,
    private val brand: Brand = Brand.BLC_UK,
) : IIdentityClient {
    /**
     * Defaults to a new Response; the secondary constructor replaces it after the primary
     * constructor runs.
     */
    private var response: Responsable = Response()

    constructor(
        tokenRetriever: ITokenRetriever,
        env: IdentityEnvironment,
        brand: Brand = Brand.BLC_UK,
        response: Responsable,
    ) : this(tokenRetriever, env, brand) {
        this.response = response
    }

    @Throws(ApiException::class, CancellationException::class)
    override suspend fun user(): UserResponse {
        // A missing token fails before any request is built, with ApiException.defaultValue().
        val token = tokenRetriever.getBearerToken() ?: throw ApiException.defaultValue()
        val requestable = IdentityRequests.user(token, env, brand)
        return response.makeRequest(requestable, UserResponse::class)
    }
}
