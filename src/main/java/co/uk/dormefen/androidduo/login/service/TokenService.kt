/*
 * Builds authorization values for network calls: a Basic value from the username and password of
 * the injected ITokenRetrieval, and a bearer token read through the injected
 * AuthenticationStrategy. Reading bearerToken blocks the caller while validity is checked on the
 * IO dispatcher.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.networkv4.services.IBase64
import co.uk.dormefen.networkv4.services.ITokenRetrieval
import co.uk.dormefen.networkv4.services.ITokenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenService : KoinComponent, ITokenService {

    private val tokenRetrieval: ITokenRetrieval by inject()
    private val base64: IBase64 by inject()
    private val tokenRepo: AuthenticationStrategy by inject()
    private var pubToken: String? = null

    /**
     * Recomputed on every read, so credential changes take effect and pubToken is overwritten each
     * time.
     */
    override val basicToken: String get() {
        initToken(tokenRetrieval.username, tokenRetrieval.password)
        return pubToken.orEmpty()
    }

    /**
     * An invalid token gives an empty string rather than a stale value.
     */
    override val bearerToken: String get() = runBlocking {
        if (!isTokenValid()) return@runBlocking ""
        get()
    }

    private suspend fun get() : String = tokenRepo.getTokenService().getBearerToken().orEmpty()

    override suspend fun isTokenValid(): Boolean = checkTokenValidity()

    private suspend fun checkTokenValidity() : Boolean {
         val response = CoroutineScope(Dispatchers.IO).async {
             tokenRepo.getTokenValidationService().isTokenValid()
         }
        return response.await()
    }

    private fun initToken(usr: String, pass: String) {
        // For example "user:pw" becomes "Basic " followed by the Base64 of "user:pw".
        val token = "$usr:$pass"
        pubToken = "Basic " + base64.toBase64String(token)
    }

}
