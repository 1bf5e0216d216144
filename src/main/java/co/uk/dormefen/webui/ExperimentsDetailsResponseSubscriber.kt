/*
 * Passes an experiments-details result for one topic to the shared web view. The expResult
 * parameter is written as JSON by the Gson from injectionOf, then goes in quotes to
 * window.setExperiment on the main thread.
 */
package co.uk.dormefen.webui

import android.util.Log

import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalExperimentsEvents

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExperimentsDetailsResponseSubscriber(
    private val topic: Topic,
    private val eventClazz: Class<*>,
    private val subscribers: Subscribers,
) : Subscriber<TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsResponseEvent>> {
    override fun receive(event: TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsResponseEvent>) {
        // Both the topic and the exact event class must match, and any other event is only logged.
        if (event.topic == topic && event.event.javaClass == eventClazz) {
            Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")

            event.event.let {
                // The script is built on the receiving thread, and only its evaluation moves to
                // the main thread, which WebView calls need.
                subscribers.webView?.let { webView ->
                    val script = "window.setExperiment('${injectionOf(Gson::class).toJson(
                        it.getNullableValMapParam("expResult"),
                    )}');"
                    CoroutineScope(Dispatchers.Main).launch {
                        webView.evaluateJavascript(
                            script,
                            null,
                        )
                    }
                }
            }
        } else {
            Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not $eventClazz")
        }
    }
}
