/*
 * Signs a user in through Amplify Cognito and returns an IAuthResult carrying a localized message
 * string. authenticate logs an attempt, requests sign-out, then fetches the session. A signed-in
 * session goes straight to onAuthenticated. Otherwise signIn runs the USER_PASSWORD_AUTH flow and
 * fetches a fresh session for onAuthenticated. Only onAuthenticated stores the timestamp and logs
 * success.
 */
package co.uk.dormefen.androidduo.login.service.authentication

import android.util.Log
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.utils.StringUtils
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignInOptions
import com.amplifyframework.auth.cognito.options.AuthFlowType
import com.amplifyframework.kotlin.core.Amplify
import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import com.dormefen.kmmidentikit.services.IAuthResult
import com.dormefen.kmmidentikit.services.IAuthService
import com.dormefen.kmmidentikit.services.failure
import com.dormefen.kmmidentikit.services.success
import java.net.ConnectException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every failure result uses this same key, so the message never shows which step failed.
 */
private const val ERROR_MSG = "error_alert_message_3"
private const val SUCCESS_MSG = "success_message"

class AuthenticationService : IAuthService<String>, KoinComponent {
    private val authStrategy: AuthenticationStrategy by inject()
    private val writeTimestampRepo: IWriteTimestampRepo by inject()
    /**
     * Success needs a Cognito session with user pool tokens that include an ID token. A
     * non-Cognito session, missing tokens or a null ID token each fail, and only the non-Cognito
     * case logs CognitoFailure.
     */
    private fun onAuthenticated(session: AuthSession): IAuthResult<String> {
        if (session !is AWSCognitoAuthSession) {
            logEvent(AnalyticsEvent.CognitoFailure)
            return failure(StringUtils.getStringRes(ERROR_MSG))
        }
        return session.userPoolTokensResult.value?.let {
            if (it.idToken != null) {
                // Timestamp is stored in seconds
                writeTimestampRepo.set(System.currentTimeMillis() / 1000)
                logEvent(AnalyticsEvent.CognitoSuccess)
                success(StringUtils.getStringRes(SUCCESS_MSG))
            } else {
                failure(StringUtils.getStringRes(ERROR_MSG))
            }
        } ?: failure(StringUtils.getStringRes(ERROR_MSG))
    }

    private suspend fun signIn(username: String, password: String): IAuthResult<String> {
        val signInOps = AWSCognitoAuthSignInOptions.builder()
            .authFlowType(AuthFlowType.USER_PASSWORD_AUTH)
            .build()
        return try {
            val result = Amplify.Auth.signIn(username, password, signInOps)
            // A result that is not fully signed in, such as one needing a further step, counts as
            // failure.
            if (result.isSignedIn) {
                val session = Amplify.Auth.fetchAuthSession()
                onAuthenticated(session)
            } else {
                failure(StringUtils.getStringRes(ERROR_MSG))
            }
        } catch (e: ConnectException) {
            logEvent(AnalyticsEvent.CognitoFailure, e)
            Log.e("COGNITO", "Connect exception", e)
            failure(StringUtils.getStringRes(ERROR_MSG))
        } catch (e: AuthException) {
            logEvent(AnalyticsEvent.CognitoFailure)
            Log.e("COGNITO", "Sign in failed", e)
            failure(StringUtils.getStringRes(ERROR_MSG))
        }
    }

    override suspend fun authenticate(email: String, password: String): IAuthResult<String> {
        logEvent(AnalyticsEvent.CognitoAttempt)
        // Sign-out is requested first with an empty completion callback, and the session fetched
        // next decides between reuse and a new sign-in.
        authStrategy.getSignOutService().signOut({ })

        val session = Amplify.Auth.fetchAuthSession()
        return if (session.isSignedIn) {
            onAuthenticated(session)
        } else {
            signIn(email, password)
        }
    }
}
