/*
 * Supplies bearer tokens from the ID token of the current Amplify Cognito session, fetched again
 * on each call. An empty string comes back when the session is not a Cognito session, when the
 * user pool token result carries an error, or when there is no ID token. The last ID token is kept
 * so that a changed token can be logged as a refresh. getBasicToken always returns an empty
 * string.
 */
package co.uk.dormefen.androidduo.login.service.authentication

import co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.kotlin.core.Amplify
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenServiceImpl : ITokenRetriever, KoinComponent {
    private val analyticsLogger: IAnalyticsLogger by inject()
    private var token: String = ""
    override suspend fun getBearerToken(): String {
        val authSession = Amplify.Auth.fetchAuthSession() as? AWSCognitoAuthSession
        val tokenResult = authSession?.userPoolTokensResult
        if (tokenResult?.error != null) {
            return ""
        }
        return tokenResult?.value?.idToken?.let { token ->
            if (token != this.token) {
                // The empty starting value means no token has been seen yet, so the first token
                // fetched is stored without logging a refresh event.
                if (this.token != "") {
                    analyticsLogger.logEvent(
                        LumberjackEvents.custom("CognitoRefreshToken")
                    )
                }
                this.token = token
            }
            "Bearer $token"
        } ?: ""
    }

    override suspend fun getBasicToken(): String {
        return ""
    }
}
