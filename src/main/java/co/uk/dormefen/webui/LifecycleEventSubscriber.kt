/*
 * Hands a lifecycle event for one topic to the shared web view by calling the event's own notify
 * with it. The subscriber itself only filters and logs.
 */
package co.uk.dormefen.webui

import android.util.Log

import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents

class LifecycleEventSubscriber(
    private val topic: Topic,
    private val eventClazz: Class<*>,
    private val subscribers: Subscribers,
) : Subscriber<TopicEvent<Topic, GlobalDataEvents.LifecycleEvent>> {
    override fun receive(event: TopicEvent<Topic, GlobalDataEvents.LifecycleEvent>) {
        if (event.topic == topic && event.event.javaClass == eventClazz) {
            Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")

            event.event.let {
                // This is logged for every matching event, even when no web view is set, and then
                // notify is not called.
                Log.d("LIFECYCLE", "ON RESUME")
                subscribers.webView?.let { webView ->
                    it.notify(webView)
                }
            }
        } else {
            Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not $eventClazz")
        }
    }
}
