/*
 * Signs the user out through Amplify, runs the caller's callback, then delivers a LogoutEvent
 * directly to matching subscribers held by the global event bus.
 */
package co.uk.dormefen.androidduo.authentication.cognito

import android.content.Context
import co.uk.dormefen.androidduo.authentication.ILogoutService
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.events.GlobalGenericEvents
import com.amplifyframework.core.Amplify
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CognitoLogoutService : ILogoutService, KoinComponent {

	val eventBus: GlobalEventBus by inject()

	override fun logout(context: Context, isGlobalSignOut: Boolean, onLogout: () -> Unit) {
		Amplify.Auth.signOut {
			onLogout()
			GlobalGenericEvents.LogoutEvent().also { globalEvent ->
				with(globalEvent.javaClass.simpleName) {
					// Subscribers are keyed by the event's simple class name, so only Subscribers
					// registered under "LogoutEvent" receive it.
					this?.run {
						eventBus.subscribers[this]?.filterIsInstance<Subscriber<GlobalGenericEvents.LogoutEvent>>()?.forEach { subscriber ->
							subscriber.receive(globalEvent)
							// Perishable subscribers are dropped after one delivery; removing them
							// mid-loop works because filterIsInstance produced a separate list.
							if (subscriber as? PerishableSubscriber<*> != null) {
								eventBus.subscribers[this]?.remove(subscriber)
							}
						}
					}
				}
			}
		}
	}
}
