/*
 * Hosts a search page inside a frameless web view fragment and serves the page's requests through
 * a shared event bus. On creation it registers a per-activity topic, builds the start URL from
 * resources plus any deeplink in the launch intent, and hands both URL and topic to the fragment.
 * Four bus subscribers then accept only request events on that topic, run the matching service in
 * the lifecycle coroutine scope and, for data, navigation and experiments, publish the reply
 * wrapped in a TopicEvent on the same topic. onDestroy unsubscribes them and drops the topic.
 */
package co.uk.dormefen.androidduo.search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.services.deeplink.WebDeeplinkAppenderService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalAnalyticsRequestService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalDataRequestService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalExperimentRequestService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalNavigationRequestService
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.TopicService
import co.uk.dormefen.corecommon.utils.events.GlobalAnalyticsEvents
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents
import co.uk.dormefen.corecommon.utils.events.GlobalExperimentsEvents
import co.uk.dormefen.corecommon.utils.events.GlobalNavigationEvents
import co.uk.dormefen.webui.GeneralFramelessWebViewFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class WebSearchActivity : ISearchActivity() {
    private val eventBus: GlobalEventBus by inject()
    private val analyticsRequestService: GlobalAnalyticsRequestService by inject()
    private val dataRequestService: GlobalDataRequestService by inject()
    private val navigationRequestService: GlobalNavigationRequestService by inject()
    private val experimentRequestService: GlobalExperimentRequestService by inject()
    private val deeplinkAppenderService: WebDeeplinkAppenderService by inject()
    private val topicService: TopicService by inject()
    /**
     * Created during construction, so topicService is resolved before onCreate runs; the same
     * instance tags every request accepted and every reply published here.
     */
    private val topic: Topic = topicService.createTopic()
    /**
     * Filled by each subscriber's init block and used only by onDestroy to unregister them.
     */
    private val subscriptions = mutableListOf<Subscriber<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the fragment is given the topic.
        topicService.addTopic(topic)
        setContentView(R.layout.frameless_web_ui)
        // commit() only schedules the transaction, so the fragment attaches after onCreate
        // returns, by which time the subscribers below are in place.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.frameless_webview_container,
                GeneralFramelessWebViewFragment(
                    getRootSearchWebUrl(intent),
                    topic
                ),
                SEARCH_FRAMELESS_WEB_VIEW_TAG,
            )
            .commit()
        subscribeToEvents()
    }

    /**
     * Resource strings are joined with no separator, e.g. "BASE" + "/search" gives "BASE/search",
     * so any slash must come from the resources before the deeplink service may extend the URL
     * from the intent.
     */
    private fun getRootSearchWebUrl(intentData: Intent): String {
        val baseWebUrl: String =
            getString(R.string.HYBRID_BASE_URL) + getString(R.string.WEB_SEARCH_URL)
        return deeplinkAppenderService.appendDeeplinkIfAvailable(baseWebUrl, intentData)
    }

    private fun subscribeToEvents() {
        subscribeToDataRequestEvent()
        subscribeToNavRequestEvent()
        subscribeToAnalyticsRequestEvent()
        subscribeToExperimentRequestEvent()
    }

    private fun subscribeToDataRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java,
            object : Subscriber<TopicEvent<Topic, GlobalDataEvents.DataRequestEvent>> {
                // Runs while the anonymous object is built, before subscribe receives it, so the
                // object is always tracked for removal.
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalDataEvents.DataRequestEvent>) {
                    val eventClazz = GlobalDataEvents.DataRequestEvent::class.java
                    // Generic types are erased at runtime, so this subscriber can be handed any
                    // TopicEvent; the topic and exact inner class are checked by hand, and
                    // subclasses of the request class are rejected too.
                    if (event.topic != topic || event.event::class.java != eventClazz) {
                        Log.d("WEB_VIEW_FLOW", "${event.event::class.java} is not $eventClazz")
                        return
                    }
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    val dataRequestEvent = event.event
                    // lifecycleScope is cancelled when the activity is destroyed, so a request
                    // still running then publishes no reply.
                    lifecycleScope.launch {
                        // A null result publishes nothing, so the page gets no reply for that
                        // request.
                        dataRequestService.requestData(dataRequestEvent)
                            ?.let { dataReceivedEvent ->
                                val topicEvent: GlobalEvent = TopicEvent(topic, dataReceivedEvent)
                                // The bus list is looked up by the wrapper's simple class name, so
                                // every subscriber in that list receives the reply, including this
                                // activity's own request subscribers, which drop it unless its
                                // inner class is the request class.
                                val eventName = topicEvent::class.java.simpleName
                                // Deliver to a snapshot of the subscribers; one-shot subscribers are dropped after delivery
                                eventBus.subscribers[eventName]
                                    ?.filterIsInstance<Subscriber<GlobalEvent>>()
                                    ?.forEach { subscriber ->
                                        subscriber.receive(topicEvent)
                                        // The PerishableSubscriber check needs the reply already
                                        // delivered, so a one-shot subscriber sees exactly one
                                        // event.
                                        if (subscriber is PerishableSubscriber) {
                                            eventBus.subscribers[eventName]?.remove(subscriber)
                                        }
                                    }
                            }
                    }
                }
            }
        )
    }

    private fun subscribeToAnalyticsRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java,
            object : Subscriber<TopicEvent<Topic, GlobalAnalyticsEvents.LogAnalyticsEvent>> {
                init { subscriptions.add(this) }
                // Same topic and exact-class filter as the data subscriber, but analytics produces
                // no reply event.
                override fun receive(event: TopicEvent<Topic, GlobalAnalyticsEvents.LogAnalyticsEvent>) {
                    val eventClazz = GlobalAnalyticsEvents.LogAnalyticsEvent::class.java
                    if (event.topic != topic || event.event::class.java != eventClazz) {
                        Log.d("WEB_VIEW_FLOW", "${event.event::class.java} is not $eventClazz")
                        return
                    }
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    val requestEvent = event.event
                    lifecycleScope.launch {
                        // The service result is ignored; only the side effect of the request
                        // matters here.
                        analyticsRequestService.request(requestEvent)
                    }
                }
            }
        )
    }

    private fun subscribeToNavRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java,
            object : Subscriber<TopicEvent<Topic, GlobalNavigationEvents.NavigateRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalNavigationEvents.NavigateRequestEvent>) {
                    val eventClazz = GlobalNavigationEvents.NavigateRequestEvent::class.java
                    if (event.topic != topic || event.event::class.java != eventClazz) {
                        Log.d("WEB_VIEW_FLOW", "${event.event::class.java} is not $eventClazz")
                        return
                    }
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    val requestEvent = event.event
                    lifecycleScope.launch {
                        // Bus and topic are read into locals before the suspending call, so the
                        // reply goes to the topic that was current when the request started.
                        val bus = eventBus
                        val requestTopic = topic
                        // The activity is passed as the context the navigation service may act on;
                        // unlike data requests the result is not nullable, so a reply is always
                        // published.
                        val result: GlobalEvent = navigationRequestService.request(requestEvent, this@WebSearchActivity)
                        val topicEvent: GlobalEvent = TopicEvent(requestTopic, result)
                        val eventName = topicEvent::class.java.simpleName
                        bus.subscribers[eventName]
                            ?.filterIsInstance<Subscriber<GlobalEvent>>()
                            ?.forEach { subscriber ->
                                subscriber.receive(topicEvent)
                                // Removal goes through the live list while iteration uses the
                                // filtered copy, so removing here does not disturb the loop.
                                if (subscriber is PerishableSubscriber) {
                                    bus.subscribers[eventName]?.remove(subscriber)
                                }
                            }
                    }
                }
            }
        )
    }

    private fun subscribeToExperimentRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java,
            object : Subscriber<TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsRequestEvent>) {
                    val eventClazz = GlobalExperimentsEvents.ExperimentsDetailsRequestEvent::class.java
                    if (event.topic != topic || event.event::class.java != eventClazz) {
                        Log.d("WEB_VIEW_FLOW", "${event.event::class.java} is not $eventClazz")
                        return
                    }
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    val requestEvent = event.event
                    lifecycleScope.launch {
                        val bus = eventBus
                        // Every accepted experiments request yields exactly one reply on this
                        // activity's topic.
                        val result: GlobalEvent = experimentRequestService.request(requestEvent)
                        val topicEvent: GlobalEvent = TopicEvent(topic, result)
                        val eventName = topicEvent::class.java.simpleName
                        bus.subscribers[eventName]
                            ?.filterIsInstance<Subscriber<GlobalEvent>>()
                            ?.forEach { subscriber ->
                                subscriber.receive(topicEvent)
                                if (subscriber is PerishableSubscriber) {
                                    bus.subscribers[eventName]?.remove(subscriber)
                                }
                            }
                    }
                }
            }
        )
    }

    /**
     * Undoes onCreate: subscribers, then the tracking list, then the topic.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removal only touches the list keyed by the simple name of TopicEvent, the same key the
        // replies above are published under; if no such list exists, nothing is removed.
        eventBus.subscribers[TopicEvent::class.java.simpleName]?.removeAll(subscriptions)
        // Cleared after removal so the list holds no references to subscribers that are no longer
        // on the bus.
        subscriptions.clear()
        topicService.removeTopic(topic)
    }

    companion object {
        const val EXPERIMENTAL_FLAG = "hybrid-search"
        /**
         * Tag under which the search fragment is added, so it can later be found with
         * findFragmentByTag; replace() swaps out any fragment already in the container.
         */
        private const val SEARCH_FRAMELESS_WEB_VIEW_TAG = "SearchFramelessWebView"
    }
}
