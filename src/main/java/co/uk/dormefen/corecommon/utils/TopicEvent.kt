package co.uk.dormefen.corecommon.utils

import android.util.Log

/**
 * TopicEvent is a GlobalEvent that is published to Topic subscribers.
 *
 * It provides a static helper method for creating Subscribers to help with filtering out
 * the execution by event Class and Topic. By running this filter many event messages can be
 * broadcasted and only the ones that are subscribed to will be processed.
 */
data class TopicEvent<T : Topic, E : GlobalEvent>(
    val topic: T,
    val event: E,
) : GlobalEvent {
    companion object {
        fun <T : Topic, E : GlobalEvent> subscriber(
            topic: T,
            eventClazz: Class<E>,
            onReceive: (event: E) -> Unit,
        ) = object : Subscriber<TopicEvent<T, E>> {
            override fun receive(event: TopicEvent<T, E>) {
                // Both the topic and the exact runtime class must match. An event whose class is a
                // subclass of eventClazz is still rejected and only logged.
                if (event.topic == topic && event.event.javaClass == eventClazz) {
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    onReceive(event.event)
                } else {
                    Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not $eventClazz")
                }
            }
        }
    }
}
