/*
 * Supplies the bearer token for outgoing requests and reports whether the current token is still
 * valid, picking one of two sources by the token scope. In registration scope, both answers come
 * from the token and validation services that the injected AuthenticationStrategy hands out. In
 * other scopes, credentials are read from the secure credentials manager and the ID token is
 * checked for expiry. An expired ID token is renewed with the stored refresh token, and the new
 * credentials are saved before they are used. A failure to read or renew credentials gives an
 * empty string or false instead of an exception.
 */
package co.uk.dormefen.androidduo.authentication.auth0

import android.util.Log
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.authentication.AbstractTokenService
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.networkv4.services.TokenScopeService
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.jwt.JWT
import com.auth0.android.result.Credentials
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class Auth0TokenService : AbstractTokenService(), KoinComponent {

    private val tokenScopeService: TokenScopeService by inject()
    private val authenticationClient: AuthenticationAPIClient by inject()
    private val credentialsManager: SecureCredentialsManager by inject()
    private val analyticsLogger: IAnalyticsLogger by inject()
    private val tokenRepo: AuthenticationStrategy by inject()

    private fun isRegistrationScope() = tokenScopeService.getTokenScope() == TokenScopeService.REGISTRATION_SCOPE

    /**
     * A property getter cannot suspend, so runBlocking holds the calling thread until the token is
     * known. In registration scope the token service's value is returned without the "Bearer "
     * prefix, and only when isTokenValid reports true.
     */
    override val bearerToken: String get() = runBlocking {
        try {
            if (isRegistrationScope()) {
                return@runBlocking if (isTokenValid()) get() else ""
            }

            val credentials = credentialsManager.awaitCredentials()
            var idToken: String? = credentials.idToken

            printTokenDebug()

            // A missing or expired ID token with no refresh token gives "", and so does a failed
            // renewal.
            if (tokenHasExpired(idToken)) {
                val refreshToken = credentials.refreshToken
                if (refreshToken.isNullOrEmpty()) {
                    return@runBlocking ""
                }

                // Renewal saves the new credentials, so the next call reads them from the manager.
                idToken = renewCredentials(refreshToken)?.idToken ?: return@runBlocking ""
            }

            "Bearer ${idToken}"
        } catch (e: CredentialsManagerException) {
            ""
        }
    }

    /**
     * A null or empty token counts as expired without being parsed. The 10 is leeway in seconds: a
     * token whose expiry passed 5 seconds ago still counts as valid. Because printTokenDebug also
     * reaches this through isTokenValid, a single bearerToken call with an expired token logs the
     * expiry event twice.
     */
    private fun tokenHasExpired(token: String?): Boolean = when {
        token.isNullOrEmpty() -> true
        // 10 seconds of leeway when checking expiry
        else -> JWT(token).isExpired(10).also { isExpired ->
            if (isExpired) {
                val timeoutEvent = AnalyticsEvent.Auth0SessionExpired.toLumberjackEvent()
                analyticsLogger.logEvent(timeoutEvent)
            }
        }
    }

    /**
     * The event is logged before the request, so it counts attempts, not successes. execute() is a
     * blocking network call that runs on the thread held by bearerToken's runBlocking.
     */
    private fun renewCredentials(refreshToken: String): Credentials? {
        Log.d("Auth0TokenService", "Renewing credentials")

        val renewEvent = AnalyticsEvent.Auth0RefreshToken.toLumberjackEvent()
        analyticsLogger.logEvent(renewEvent)

        return try {
            val newCredentials = authenticationClient.renewAuth(refreshToken)
                .execute()

            credentialsManager.saveCredentials(newCredentials)

            Log.d("Auth0TokenService", "Credentials renewed and stored.")

            newCredentials
        } catch (e: Auth0Exception) {
            Log.e("Auth0TokenService", "Error renewing credentials: ${e.message}")

            null
        }
    }

    /**
     * Calls isTokenValid and awaitCredentials again, so each non-registration bearerToken call
     * reads the stored credentials twice.
     */
    private suspend fun printTokenDebug() {
        val dtf = DateTimeFormatter.ofPattern("E MMM dd HH:mm:ss yyyy")
        Log.d("Auth0TokenService", "===============================================")
        Log.d("Auth0TokenService", "credentials are valid? ${isTokenValid()}")

        val credentials = credentialsManager.awaitCredentials()
        Log.d("Auth0TokenService", "credentials: $credentials")
        Log.d("Auth0TokenService", "idToken: ${if (credentials.idToken.isNullOrEmpty()) "<empty>" else "<redacted>"}")
        Log.d("Auth0TokenService", "accessToken: ${if (credentials.accessToken.isNullOrEmpty()) "<empty>" else "<redacted>"}")
        Log.d("Auth0TokenService", "refreshToken: ${if (credentials.refreshToken.isNullOrEmpty()) "<empty>" else "<redacted>"}")
        Log.d("Auth0TokenService", "expires: ${credentials.expiresAt}")
        Log.d("Auth0TokenService", "current date: ${dtf.format(LocalDateTime.now())}")
        Log.d("Auth0TokenService", "===============================================")
    }

    /**
     * A CredentialsManagerException, for example when no credentials are stored, reports the token
     * as invalid.
     */
    override suspend fun isTokenValid() = try {
        if (isRegistrationScope()) {
            checkTokenValidity()
        } else {
            val credentials = credentialsManager.awaitCredentials()
            !tokenHasExpired(credentials.idToken)
        }
    } catch (e: CredentialsManagerException) {
        false
    }

    private suspend fun get() =
        tokenRepo.getTokenService().getBearerToken() ?: ""

    private suspend fun checkTokenValidity(): Boolean {
        // Runs the validation on the IO dispatcher in a new scope that is not tied to the
        // caller's, and suspends until it finishes.
        return CoroutineScope(Dispatchers.IO).async {
            tokenRepo.getTokenValidationService().isTokenValid()
        }.await()
    }
}
