/*
 * Passes the page's experiment message to the global event bus as an experiments details request
 * for the listed keys, tagged with the caller's topic. Subscribers are called in list order within
 * the call, and one-time subscribers are dropped after delivery.
 */
package co.uk.dormefen.webui

import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalExperimentsEvents

/**
 * Object when interacting with JavaScripts of webview part
 */
object ExperimentRequest : NativeRouteFactory {

    private object Routes {
        val eventBus = injectionOf(GlobalEventBus::class)

        fun fetchExperiments() = object : NativeRoute {
            override fun execute(topic: Topic, parameters: Map<String, Any?>) {
                // The keys list is required; a message without it is ignored and no event is sent.
                val experiments: List<String> = parameters.getListParam("keys") ?: return

                val globalEvent: GlobalEvent = TopicEvent(topic, GlobalExperimentsEvents.ExperimentsDetailsRequestEvent(experiments))
                // Deliver to every subscriber of this event type; one-time subscribers are removed after delivery
                val eventName = globalEvent.javaClass.simpleName
                // The bus is keyed by the simple class name of globalEvent's runtime type, which
                // is the same form the fragment uses when it removes its subscriptions.
                eventBus.subscribers[eventName]?.filterIsInstance<Subscriber<GlobalEvent>>()?.forEach { subscriber ->
                    subscriber.receive(globalEvent)
                    if (subscriber is PerishableSubscriber<*>) {
                        eventBus.subscribers[eventName]?.remove(subscriber)
                    }
                }
            }
        }
    }

    override val routes: Map<String, NativeRoute>
        get() = mapOf(
            "experiment" to Routes.fetchExperiments(),
        )
}
