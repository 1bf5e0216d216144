/*
 * Runs Auth0's browser-based login for an activity and reports the outcome through the caller's
 * callbacks. The Auth0 account and the secure credentials manager are fetched from Koin on each
 * call, while the analytics logger is injected lazily. Each attempt logs a start event, then
 * either a success event with the credentials saved, or a custom failure event labelled from the
 * exception.
 */
package co.uk.dormefen.androidduo.authentication.auth0

import android.app.Activity

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.authentication.ILoginService

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents

import kotlin.collections.mapOf

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

internal class Auth0LoginService : ILoginService,
    KoinComponent {

    private val analyticsLogger: IAnalyticsLogger by inject()

    /**
     * Builds "<scheme>://<domain>/android/<package>/callback" from string resources and the app's
     * package name, using the same scheme resource passed to withScheme.
     */
    private fun getRedirectURL(activity: Activity): String {
        return "${activity.getString(R.string.AUTH0_SCHEME)}://${activity.getString(R.string.AUTH0_DOMAIN)}/android/${activity.packageName}/callback"
    }

    /**
     * Does the work to log the user in using the Auth0 UI
     */
    override suspend fun loginWithUI(
        activity: Activity,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        analyticsLogger.logEvent(AnalyticsEvent.Auth0UILoginStart.toLumberjackEvent())

        val account = get<Auth0>()
        val credentialManager = get<SecureCredentialsManager>()
        WebAuthProvider.login(account)
            .withScheme(activity.getString(R.string.AUTH0_SCHEME))
            .withScope(activity.getString(R.string.auth0_scope))
            .withRedirectUri(getRedirectURL(activity))
            .start(activity, object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    analyticsLogger.logEvent(AnalyticsEvent.Auth0UILoginSuccess.toLumberjackEvent())
                    // Credentials go to the manager before the caller's onSuccess runs.
                    credentialManager.saveCredentials(result)
                    // A missing email reaches the caller as an empty string, never null.
                    onSuccess(result.user.email ?: "")
                }

                override fun onFailure(error: AuthenticationException) {
                    analyticsLogger.logEvent(
                        LumberjackEvents.custom(
                            when {
                                error.isCanceled -> "Auth0LoginCanceled"
                                error.isIdTokenValidationError -> "Auth0IdTokenValidationFailed"
                                error.isInvalidAuthorizeURL -> "Auth0NoAuthorizationCode"
                                else -> "Auth0Other"
                            },
                            mapOf("Auth0Error" to error.message.toString()),
                        )
                    )

                    // The caller gets only the failure signal; the error details go to analytics
                    // alone.
                    onFailure()
                }
            })
    }
}
