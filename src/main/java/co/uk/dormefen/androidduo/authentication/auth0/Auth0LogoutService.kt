/*
 * Signs the user out through Auth0's browser-based logout and, on success, records an analytics
 * event, clears stored credentials and hands a logout event directly to the global event bus's
 * subscribers. Koin supplies the collaborators on every call, and the caller's onLogout runs
 * whether the logout succeeds or fails.
 */
package co.uk.dormefen.androidduo.authentication.auth0

import android.content.Context
import android.util.Log
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.authentication.ILogoutService
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.events.GlobalGenericEvents
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class Auth0LogoutService : ILogoutService, KoinComponent {

    override fun logout(
        context: Context,
        isGlobalSignOut: Boolean,
        onLogout: () -> Unit,
    ) {
        val auth0 = get<Auth0>()
        val credentialsManager = get<SecureCredentialsManager>()
        val analyticsLogger = get<IAnalyticsLogger>()
        // Lazily injected, so the bus is resolved only when the success path first reads it.
        val eventBus: GlobalEventBus by inject()
        WebAuthProvider
            .logout(auth0)
            .withScheme(context.getString(R.string.AUTH0_SCHEME))
            .start(context, object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(result: Void?) {
                    Log.d("Auth0SignOutService", "Sign out was successful")
                    analyticsLogger.logEvent(AnalyticsEvent.Auth0SignedOut.toLumberjackEvent())
                    // Credentials are cleared only after a confirmed browser logout; on failure
                    // they stay stored.
                    credentialsManager.clearCredentials()
                    val event: GlobalEvent = GlobalGenericEvents.LogoutEvent()
                    // Subscribers are keyed by the event's simple class name, so listeners must
                    // register under that same name to receive it.
                    val eventName = event.javaClass.simpleName
                    // Deliver to every subscriber of this event; perishable ones are dropped after delivery
                    eventBus.subscribers[eventName]?.filterIsInstance<Subscriber<GlobalEvent>>()?.forEach { subscriber ->
                        subscriber.receive(event)
                        if (subscriber is PerishableSubscriber<*>) {
                            // Removing here does not disturb the loop, because filterIsInstance
                            // returned a new list copied from the bus's collection.
                            eventBus.subscribers[eventName]?.remove(subscriber)
                        }
                    }
                    onLogout()
                }

                override fun onFailure(error: AuthenticationException) {
                    Log.d("Auth0SignOutService", "Sign out failed: ${error.message}")
                    // Called on failure too, so the caller continues even though credentials and
                    // subscribers were left untouched.
                    onLogout()
                }
            })
    }
}
