/*
 * Converts the page's requestData message into a data request event and delivers it to the global
 * event bus subscribers, tagged with the caller's topic. The event carries path, method, queries,
 * fields, body, version and a cache flag. The route fills a default for every optional parameter
 * and wraps the request with the topic. It then calls each subscriber in turn, dropping one-time
 * subscribers once they have received the event.
 */
package co.uk.dormefen.webui

import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents

/**
 * Object when interacting with JavaScripts of webview part
 */
object DataRequest : NativeRouteFactory {

    private object Routes {
        private const val INTERNAL_PATH_PARAM = "path"
        private const val INTERNAL_METHOD_PARAM = "method"
        private const val INTERNAL_QUERY_PARAM = "queries"
        private const val INTERNAL_FIELDS_PARAM = "fields"
        private const val INTERNAL_BODY_PARAM = "body"
        private const val INTERNAL_VERSION_PARAM = "version"
        private const val INTERNAL_CACHEABLE_PARAM = "cacheable"

        val eventBus = injectionOf(GlobalEventBus::class)

        fun call() = object : NativeRoute {
            override fun execute(topic: Topic, parameters: Map<String, Any?>) {
                // Path is the only required value; without it the message is ignored and nothing
                // is dispatched.
                val path = parameters.getStringParam(INTERNAL_PATH_PARAM) ?: return

                // Defaults are method GET, empty queries and fields, and null body and version.
                // The cache flag uses String?.toBoolean, which is true only for "true" in any
                // letter case, so "yes", "1" or a missing value all give false.
                val request = GlobalDataEvents.DataRequestParameters(
                    path = path,
                    method = parameters.getStringParam(INTERNAL_METHOD_PARAM) ?: "GET",
                    queries = parameters.getMapParam(INTERNAL_QUERY_PARAM) ?: emptyMap(),
                    fields = parameters.getMapParam(INTERNAL_FIELDS_PARAM) ?: emptyMap(),
                    body = parameters.getStringParam(INTERNAL_BODY_PARAM),
                    version = parameters.getStringParam(INTERNAL_VERSION_PARAM),
                    cacheable = parameters.getStringParam(INTERNAL_CACHEABLE_PARAM).toBoolean(),
                )

                val globalEvent: GlobalEvent = TopicEvent(topic, GlobalDataEvents.DataRequestEvent(request))
                // Deliver to every subscriber of this event type; one-time subscribers are removed after delivery
                val eventName = globalEvent.javaClass.simpleName
                // The loop iterates the copy made by filterIsInstance, which lets one-time
                // subscribers be removed from the live list while delivery continues.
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
        get() = mapOf("requestData" to Routes.call())
}
