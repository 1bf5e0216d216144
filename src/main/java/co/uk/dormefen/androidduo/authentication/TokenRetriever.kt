/*
 * Supplies bearer and basic tokens by reading them from the ITokenService that Koin currently
 * provides.
 */
package co.uk.dormefen.androidduo.authentication

import co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever
import co.uk.dormefen.networkv4.services.ITokenService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenRetriever : ITokenRetriever, KoinComponent {
    // The token service is resolved from Koin on each call.
    override suspend fun getBearerToken(): String = object : KoinComponent {
        val value: ITokenService by inject()
    }.value.bearerToken

    /**
     * Resolves the service through a new anonymous KoinComponent, the same way as the bearer
     * token.
     */
    override suspend fun getBasicToken(): String = object : KoinComponent {
        val value: ITokenService by inject()
    }.value.basicToken
}
