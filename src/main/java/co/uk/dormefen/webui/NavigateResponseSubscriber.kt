/*
 * Logs navigation responses for one topic: a match logs the PATH parameter, and anything else logs
 * the mismatching class. It neither holds nor touches a web view.
 */
package co.uk.dormefen.webui

import android.util.Log

import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalNavigationEvents

class NavigateResponseSubscriber(
    private val topic: Topic,
    private val eventClazz: Class<*>,
) : Subscriber<TopicEvent<Topic, GlobalNavigationEvents.NavigateResponseEvent>> {
    override fun receive(event: TopicEvent<Topic, GlobalNavigationEvents.NavigateResponseEvent>) {
        if (event.topic == topic && event.event.javaClass == eventClazz) {
            Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")

            // Only logging happens here: the path is read from the event, and nothing navigates.
            Log.d("WEB_VIEW_FLOW_A", "Navigating to ${event.event.getStringParam("PATH")}")
        } else {
            Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not $eventClazz")
        }
    }
}
