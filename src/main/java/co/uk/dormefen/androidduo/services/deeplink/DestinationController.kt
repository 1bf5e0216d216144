/*
 * Turns an incoming Intent into a TaskStackBuilder that opens the screen the app should land on. A
 * deep link extracted from the intent goes to the external handler first. If there is no link, or
 * the handler returns null, the intent is passed on for URL-notification processing. The
 * destination is then chosen from the current auth status. Collaborators are injected lazily
 * through Koin, so Koin must be started before the first call.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.uk.dormefen.androidduo.login.LoginMaintenanceCheckActivity
import co.uk.dormefen.androidduo.login.service.AuthStatus
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.notification.service.NotificationService
import co.uk.dormefen.androidduo.services.AuthenticationTypeService
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Extra key under which the auth status is attached to login-screen intents.
 */
const val AUTH_STATUS = "authStatus"

class DestinationController(private val context: Context) : KoinComponent {
    private val analyticsLogger: IAnalyticsLogger by inject()
    private val destinationDataService: DestinationDataService by inject()
    private val externalDestinationHandler: ExternalDestinationHandler by inject()
    private val authStrategyService: AuthenticationStrategy by inject()
    private val authenticationTypeService: AuthenticationTypeService by inject()

    suspend fun processDestination(
        intent: Intent
    ): TaskStackBuilder = processDestination(
        deepLink = destinationDataService.extractDeepLink(intent),
        intent = intent
    )

    private suspend fun processDestination(
        deepLink: Uri?,
        intent: Intent? = null
    ): TaskStackBuilder {
        // A null result from the handler takes the same fallback path as a missing deep link.
        return deepLink?.let { externalDestinationHandler.getDeeplinkIntent(it) }
            ?: composeNoDeepLinkDestination(
                context = context,
                intent = intent
            )
    }

    private suspend fun composeNoDeepLinkDestination(
        context: Context,
        intent: Intent? = null
    ): TaskStackBuilder {
        // Runs only when an intent was supplied; the public entry point always supplies one.
        intent?.let {
            // Resolve the notification service lazily through Koin
            object : KoinComponent {
                val value: NotificationService by inject()
            }.value.processUrlNotification(intent)
        }
        return getIntent()
            .apply {
                // SINGLE_TOP makes Android reuse the destination activity if it is already on top,
                // rather than stacking a second instance.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            .run {
                composeSingleTaskStack(context, this)
            }
    }

    private suspend fun getIntent(): Intent =
        when (val status = authStrategyService.getAuthStatusService().getAuthStatus()) {
            AuthStatus.Authenticated, AuthStatus.Restart -> {
                // Only records which login type auto-logged in; the chosen destination is
                // MainActivity either way.
                if (authenticationTypeService.isAuth0User()) {
                    analyticsLogger.logEvent(LumberjackEvents.custom("Auth0AutoLogin"))
                } else {
                    analyticsLogger.logEvent(LumberjackEvents.custom("CognitoAutoLogin"))
                }

                Intent(context, MainActivity::class.java)
            }

            AuthStatus.Unauthenticated ->
                Intent(context, LoginMaintenanceCheckActivity::class.java).apply {
                    putExtra(AUTH_STATUS, status)
                }

            // Builds the same intent as the Unauthenticated branch, so only the status value
            // stored under AUTH_STATUS tells the two cases apart.
            AuthStatus.Biometrics ->
                Intent(context, LoginMaintenanceCheckActivity::class.java).apply {
                    putExtra(AUTH_STATUS, status)
                }
        }

    private fun composeSingleTaskStack(
        context: Context,
        destination: Intent
    ): TaskStackBuilder {
        // The stack holds only the destination, so no parent activities are placed behind it.
        return TaskStackBuilder.create(context).addNextIntent(
            destination
        )
    }
}
