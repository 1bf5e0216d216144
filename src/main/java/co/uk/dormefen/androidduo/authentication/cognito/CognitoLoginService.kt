/*
 * Runs a hosted web UI sign-in through Amplify's coroutine API and logs an analytics event at the
 * start and at each outcome. A signed-in result has its user attributes read so the email can be
 * passed to onSuccess. Every other outcome ends in onFailure, with an event named after the kind
 * of exception.
 */
package co.uk.dormefen.androidduo.authentication.cognito

import android.app.Activity
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.authentication.ILoginService
import com.amplifyframework.auth.cognito.exceptions.service.UserCancelledException
import com.amplifyframework.auth.exceptions.ConfigurationException
import com.amplifyframework.auth.exceptions.InvalidStateException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.exceptions.ServiceException
import com.amplifyframework.auth.exceptions.SessionExpiredException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.exceptions.UnknownException
import com.amplifyframework.auth.exceptions.ValidationException
import com.amplifyframework.kotlin.core.Amplify
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CognitoLoginService : ILoginService, KoinComponent {

	/**
	 * Resolved lazily from Koin on first use, so a logger must be registered before loginWithUI
	 * runs.
	 */
	val analyticsLogger by inject<IAnalyticsLogger>()

	override suspend fun loginWithUI(
		activity: Activity,
		onSuccess: (String) -> Unit,
		onFailure: () -> Unit
	) {
		analyticsLogger.logEvent(LumberjackEvents.custom("CognitoUILoginStart"))
		try {
			val result = Amplify.Auth.signInWithWebUI(activity)
			// A sign-in that completes without being signed in logs no event and only calls
			// onFailure.
			if (result.isSignedIn) {
				// first throws if no attribute has the key "email"; that exception reaches the
				// generic catch and is logged as CognitoOther.
				val email = Amplify.Auth.fetchUserAttributes()
					.first { it.key.keyString == "email" }
					.value

				analyticsLogger.logEvent(AnalyticsEvent.CognitoUILoginSuccess.toLumberjackEvent())
				onSuccess(email!!)
			} else onFailure()
		} catch (e: UserCancelledException) {
			analyticsLogger.logEvent(
				LumberjackEvents.custom(
					"CognitoLoginCanceled",
					mapOf(Pair("CognitoError", e.message.toString()))
				)
			)
			onFailure()
		} catch (e: Exception) {
			// Checked in order: for example, a SessionExpiredException becomes
			// CognitoSessionExpired, and any unlisted type becomes CognitoOther.
			val eventName = when (e) {
				is ConfigurationException -> "CognitoConfiguration"
				is ServiceException -> "CognitoService"
				is UnknownException -> "CognitoUnknown"
				is ValidationException -> "CognitoValidation"
				is InvalidStateException -> "CognitoInvalidState"
				is SessionExpiredException -> "CognitoSessionExpired"
				is SignedOutException -> "CognitoSignedOut"
				is NotAuthorizedException -> "CognitoNotAuthorized"
				else -> "CognitoOther"
			}
			analyticsLogger.logEvent(
				LumberjackEvents.custom(
					eventName,
					mapOf(Pair("CognitoError", e.message.toString()))
				)
			)
			onFailure()
		}
	}
}
