/*
 * Keeps the bearer token in memory for the login flow: set replaces it, and getBearerToken returns
 * it, or an empty string before any set. The basic token comes straight from the injected network
 * token service.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever
import co.uk.dormefen.networkv4.services.ITokenService
import com.dormefen.kmmidentikit.repos.IWriteTokenRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LegacyTokenServiceImpl : ITokenRetriever, IWriteTokenRepo, KoinComponent {

    private val tokenService: ITokenService by inject()
    private var token: String? = null
    private var pubToken: String? = null

    override fun set(token: String) {
        this.token = token
    }

    override suspend fun getBasicToken() = tokenService.basicToken

    /**
     * The value lives only in this instance's field, so a new instance starts with no token.
     */
    override suspend fun getBearerToken() = token ?: ""
}
