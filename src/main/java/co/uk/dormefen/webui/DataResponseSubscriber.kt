/*
 * Forwards a data response for one topic to the page in the shared web view. The URL parameter and
 * the base64-chunked body become the arguments of window.onResponse, which runs on the main
 * thread; events of another topic or class are only logged.
 */
package co.uk.dormefen.webui

import android.util.Base64
import android.util.Log

import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataResponseSubscriber(
    private val topic: Topic,
    private val eventClazz: Class<*>,
    private val subscribers: Subscribers,
) : Subscriber<TopicEvent<Topic, GlobalDataEvents.DataResponseEvent>> {
    override fun receive(event: TopicEvent<Topic, GlobalDataEvents.DataResponseEvent>) {
        // The class must equal eventClazz exactly, so a subclass does not match.
        if (event.topic == topic && event.event.javaClass == eventClazz) {
            Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")

            event.event.let {
                // With no web view set, the event is dropped. A 120000-char body gives three
                // quoted arguments, for 50000, 50000 and 20000 chars, and an empty body gives
                // none.
                subscribers.webView?.let { webView ->
                    val url = it.getStringParam("URL")
                    // The body is passed as a list of base64 string arguments, one per 50000-char chunk.
                    val chunkedBody = it.getStringParam("BODY")
                        .chunked(50000)
                        .joinToString(prefix = "", separator = ",", postfix = "") { singleChunk ->
                            "'${Base64.encodeToString(
                                singleChunk.toByteArray(),
                                Base64.NO_WRAP,
                            )}'"
                        }
                    // evaluateJavascript has to be called on the main thread, so the call is
                    // posted there.
                    CoroutineScope(Dispatchers.Main).launch {
                        webView.evaluateJavascript(
                            "window.onResponse('$url', $chunkedBody);",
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
