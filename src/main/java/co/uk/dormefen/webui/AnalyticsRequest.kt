/*
 * Turns the page's logAnalyticsEvent message into an analytics event tagged with the caller's
 * topic. It then hands the event directly to the matching subscribers of the injected global event
 * bus, one after another inside the call.
 */
package co.uk.dormefen.webui

import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalAnalyticsEvents

/**
 * Object when interacting with JavaScripts of webview part
 */
object AnalyticsRequest : NativeRouteFactory {

    private object Routes {
        val eventBus = injectionOf(GlobalEventBus::class)

        fun log() = object : NativeRoute {
            override fun execute(topic: Topic, parameters: Map<String, Any?>) {
                // A message without an event name is ignored; a missing parameters map becomes
                // empty.
                val event: String = parameters.getStringParam("event") ?: return
                val params: Map<String, Any?> = parameters.getMapParam("parameters") ?: emptyMap()

                val globalEvent: GlobalEvent = TopicEvent(topic, GlobalAnalyticsEvents.LogAnalyticsEvent(event, params))
                // Deliver to every subscriber of this event type; one-time subscribers are removed after delivery
                val eventName = globalEvent.javaClass.simpleName
                // The loop walks a filtered copy, so removing a one-time subscriber from the live
                // list mid-loop leaves it intact; erasure means only Subscriber itself is checked.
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
            "logAnalyticsEvent" to Routes.log(),
        )
}
