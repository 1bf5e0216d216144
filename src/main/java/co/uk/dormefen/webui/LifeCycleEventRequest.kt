/*
 * A route factory with one route, lifecycleEvent, that takes the event name a page sends and
 * broadcasts it on the global event bus, tagged with the calling web view's topic.
 */
package co.uk.dormefen.webui

import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalLifecycleEvents

object LifeCycleEventRequest : NativeRouteFactory {
    /**
     * A new map is built on every read.
     */
    override val routes: Map<String, NativeRoute>
        get() = mapOf(
            "lifecycleEvent" to Routes.callEvents()
        )

    private object Routes {
        private const val EVENT = "event"

        // Resolved once, when Routes is first used.
        private val eventBus: GlobalEventBus = injectionOf(GlobalEventBus::class)
        fun callEvents(): NativeRoute = object : NativeRoute {
            override fun execute(topic: Topic, parameters: Map<String, Any?>) {
                // A missing parameters entry becomes an empty map, so getValue then throws
                // NoSuchElementException, and a non-String event throws ClassCastException.
                val params = parameters.getMapParam<Any>(
                    "parameters"
                ).orEmpty()
                eventBus.broadcast(TopicEvent(
                    topic = topic,
                    event = GlobalLifecycleEvents.LifecycleRequestEvent(
                        params.getValue(EVENT) as String
                    )
                ))
            }
        }
    }
}
