/*
 * Exposes one native route, "navigate", which wraps a web page's URL in a navigation request
 * event. It delivers that event straight to the subscribers stored under the event's class name on
 * the global bus, and removes perishable ones after delivery.
 */
package co.uk.dormefen.webui

import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalNavigationEvents

object NavigationRequest : NativeRouteFactory {
    /**
     * Builds a new map and a new route object on each read.
     */
    override val routes: Map<String, NativeRoute> get() {
        return mapOf(
            "navigate" to Routes.navigate()
        )
    }

    private object Routes {
        private const val INTERNAL_URL_PARAM = "internalUrl"

        /**
         * Resolved once, when Routes is first accessed.
         */
        private val eventBus = injectionOf(GlobalEventBus::class)

        fun navigate(): NativeRoute {
            return object : NativeRoute {
                override fun execute(topic: Topic, parameters: Map<String, Any?>) {
                    // If getStringParam yields null, nothing is sent.
                    val internalUrl = parameters.getStringParam(INTERNAL_URL_PARAM) ?: return
                    val event: GlobalEvent = TopicEvent(
                        topic,
                        GlobalNavigationEvents.NavigateRequestEvent(internalUrl),
                    )
                    // Subscribers are registered by event class name; perishable ones are dropped after delivery.
                    val eventName = event.javaClass.simpleName
                    // The key is the wrapper's runtime class name, so any subscriber listed under
                    // it gets this event. filterIsInstance copies the list, so the removals below
                    // don't disturb this loop.
                    eventBus.subscribers[eventName]
                        ?.filterIsInstance<Subscriber<GlobalEvent>>()
                        ?.forEach { subscriber ->
                            subscriber.receive(event)
                            // Removed only after receive has returned.
                            if (subscriber is PerishableSubscriber<*>) {
                                eventBus.subscribers[eventName]?.remove(subscriber)
                            }
                        }
                }
            }
        }
    }
}
