/*
 * Supplies HTTP authorization values: a Basic token built from the injected username and password,
 * and a Bearer token whose source depends on the current token scope. Dependencies are resolved
 * lazily through Koin injection. In registration scope the bearer token comes from the
 * authentication strategy's token service, but only after its validation service reports the token
 * valid. In any other scope it is the ID token from the Amplify Cognito auth session. Bearer reads
 * block the calling thread and return an empty string on failure or a missing token.
 */
package co.uk.dormefen.androidduo.authentication.cognito

import co.uk.dormefen.androidduo.authentication.AbstractTokenService
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.networkv4.services.IBase64
import co.uk.dormefen.networkv4.services.ITokenRetrieval
import co.uk.dormefen.networkv4.services.TokenScopeService

import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.kotlin.core.Amplify

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Joined to the encoded credentials with one space, giving "Basic <base64>".
 */
private const val TOKEN_PREFIX = "Basic"

/**
 * CognitoTokenService is responsible for returning a base64 encoded basic token, and bearer token retrieved from cognito.
 * It also reports when an existing token is valid or not.
 */
class CognitoTokenService : AbstractTokenService(), KoinComponent {
    /**
     * Overwritten on every basicToken read, so it is null only before the first read.
     */
    private var pubToken: String? = null

    private val tokenScopeService: TokenScopeService by inject()
    private val tokenRetrieval: ITokenRetrieval by inject()
    private val base64: IBase64 by inject()
    private val tokenRepo: AuthenticationStrategy by inject()

    /**
     * Re-evaluated on each access, so a scope change takes effect on the next bearer read.
     */
    private val isRegistrationScope: Boolean
        get() = tokenScopeService.getTokenScope() == TokenScopeService.REGISTRATION_SCOPE

    override val basicToken: String get() {
        // Rebuilt on every read, so changed credentials are picked up without a cache reset.
        initToken(tokenRetrieval.username, tokenRetrieval.password)
        return pubToken ?: ""
    }

    // In registration scope the token repository supplies the bearer token; otherwise the Cognito ID token is used.
    override val bearerToken: String get() =
        runBlocking {
            // runBlocking holds the caller until validation or the session fetch finishes, and any
            // exception becomes an empty value.
            try {
                if (isRegistrationScope) {
                    if (!isTokenValid()) {
                        return@runBlocking ""
                    }
                    get()
                } else {
                    // The safe cast yields null for a session that is not from Cognito, and a
                    // missing ID token also falls through to "".
                    val session = Amplify.Auth.fetchAuthSession()
                    (session as? AWSCognitoAuthSession)
                        ?.userPoolTokensResult?.value?.idToken?.let { "Bearer $it" } ?: ""
                }
            } catch (e: Exception) {
                return@runBlocking ""
            }
        }

    override suspend fun isTokenValid(): Boolean =
        checkTokenValidity()

    private suspend fun get(): String {
        val tokenService = tokenRepo.getTokenService()
        return tokenService.getBearerToken() ?: ""
    }

    /**
     * Runs the validation check on the IO dispatcher and suspends until it returns.
     */
    private suspend fun checkTokenValidity(): Boolean =
        CoroutineScope(Dispatchers.IO).async {
            tokenRepo.getTokenValidationService().isTokenValid()
        }.await()

    private fun initToken(
        usr: String,
        pass: String,
    ) {
        // The credentials are joined with a colon before encoding, so "user" and "pass" encode
        // "user:pass".
        this.pubToken = TOKEN_PREFIX + " " + base64.toBase64String("$usr:$pass")
    }
}
