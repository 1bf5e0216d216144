/*
 * Hosts a frameless web view fragment for a hybrid page and bridges its requests to native
 * services over a shared event bus. onCreate registers a new topic, installs the fragment with
 * that topic, then subscribes handlers. Each handler accepts only TopicEvents that carry this
 * topic and its exact request class, then runs the matching service on lifecycleScope. Data,
 * navigation and experiment results go back as TopicEvents on the same topic. Every handler
 * records itself in subscriptions, and onDestroy removes those from the bus and drops the topic.
 */
package co.uk.dormefen.androidduo.uiutils

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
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
import co.uk.dormefen.corecommon.utils.events.GlobalAnalyticsEvents.LogAnalyticsEvent
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents.DataRequestEvent
import co.uk.dormefen.corecommon.utils.events.GlobalExperimentsEvents.ExperimentsDetailsRequestEvent
import co.uk.dormefen.corecommon.utils.events.GlobalLifecycleEvents.LifecycleRequestEvent
import co.uk.dormefen.corecommon.utils.events.GlobalNavigationEvents.NavigateRequestEvent
import co.uk.dormefen.webui.GeneralFramelessWebViewFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * When hasBackButton is false, lifecycle requests from the page are never subscribed to, so a back
 * request from the page does nothing.
 */
abstract class WebHybridCommonActivity(private val hasBackButton: Boolean = false) : BaseActivity() {
    companion object {
        /**
         * Compared with the "event" string parameter of a LifecycleRequestEvent; any other value
         * is ignored.
         */
        private const val ON_BACK_PRESSED_EVENT = "onBackPressed"
    }

    /**
     * Appended directly to the HYBRID_BASE_URL string resource with no separator added, so any
     * slash between them must come from one of the two strings.
     */
    protected abstract val pageUrl: String
    /**
     * Used as the tag of the fragment placed in the container by replace.
     */
    protected abstract val fragmentTag: String
    /**
     * Koin inject returns a lazy delegate, so each service is resolved on first access.
     */
    internal val eventBus by inject<GlobalEventBus>()
    internal val analyticsRequestService by inject<GlobalAnalyticsRequestService>()
    internal val dataRequestService by inject<GlobalDataRequestService>()
    internal val navigationRequestService by inject<GlobalNavigationRequestService>()
    internal val experimentRequestService by inject<GlobalExperimentRequestService>()
    private val topicService by inject<TopicService>()
    /**
     * Created while the activity is constructed, which touches topicService at that moment;
     * topicService must stay declared above this line, or its delegate would not yet be set.
     */
    internal val topic = topicService.createTopic()
    /**
     * Holds every handler object created below, so onDestroy can remove exactly these from the
     * bus.
     */
    private val subscriptions = mutableListOf<Subscriber<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the fragment is given the topic.
        topicService.addTopic(topic)
        setContentView(R.layout.frameless_web_ui)
        // commit schedules the transaction rather than running it at once, so the subscriptions
        // below are in place before the fragment's page can start sending requests.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frameless_webview_container,
                GeneralFramelessWebViewFragment(
                    getString(R.string.HYBRID_BASE_URL) + pageUrl,
                    topic
                ),
                fragmentTag
            )
            .commit()
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        subscribeToDataRequestEvent()
        subscribeToNavRequestEvent()
        subscribeToAnalyticsRequestEvent()
        subscribeToExperimentRequestEvent()
        if (hasBackButton) subscribeToLifecycleEvent()
    }

    private fun subscribeToLifecycleEvent() {
        // Type erasure means all four handlers register under the same raw TopicEvent class, so
        // each one sees every TopicEvent and must filter for itself.
        eventBus.subscribe(
            TopicEvent::class.java as Class<TopicEvent<Topic, LifecycleRequestEvent>>,
            object : Subscriber<TopicEvent<Topic, LifecycleRequestEvent>> {
                // Runs when the object is created, before subscribe receives it, so even this
                // handler ends up in subscriptions.
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, LifecycleRequestEvent>) {
                    // Matching the topic limits handling to this activity's fragment; the exact
                    // class comparison also rejects subclasses of the request type.
                    if (event.topic == topic && event.event::class.java == LifecycleRequestEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${LifecycleRequestEvent::class.java}")
                        val requestEvent = event.event
                        // Work is launched on lifecycleScope, so it is cancelled when the activity
                        // is destroyed.
                        lifecycleScope.launch {
                            when (requestEvent.getStringParam("event")) {
                                ON_BACK_PRESSED_EVENT -> {
                                    // Going through the dispatcher lets any registered back
                                    // callbacks handle the press before the default behaviour.
                                    onBackPressedDispatcher.onBackPressed()
                                }
                            }
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW", "${event.event::class.java} is not ${LifecycleRequestEvent::class.java}")
                    }
                }
            }
        )
    }

    private fun subscribeToDataRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java as Class<TopicEvent<Topic, DataRequestEvent>>,
            object : Subscriber<TopicEvent<Topic, DataRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, DataRequestEvent>) {
                    if (event.topic == topic && event.event::class.java == DataRequestEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${DataRequestEvent::class.java}")
                        val requestEvent = event.event
                        lifecycleScope.launch {
                            // A null result from requestData means nothing is sent back to the
                            // page.
                            dataRequestService.requestData(requestEvent)?.also { response ->
                                // Deliver the response to every subscriber of the topic event type
                                val bus = eventBus
                                // The response is wrapped with this activity's topic so the
                                // fragment's subscribers can match it to this page.
                                val topicEvent: GlobalEvent = TopicEvent(topic, response)
                                // The wrapper is built directly as TopicEvent, so this key is the
                                // same one the handlers here and onDestroy use. This activity's
                                // own handlers therefore also receive the response and act on it
                                // only if its class matches theirs.
                                val simpleName = topicEvent.javaClass.simpleName
                                // filterIsInstance builds a new list, so removing from the bus's
                                // list inside the loop does not disturb the iteration.
                                bus.subscribers[simpleName]?.filterIsInstance<Subscriber<GlobalEvent>>()
                                    ?.forEach { subscriber ->
                                        subscriber.receive(topicEvent)
                                        // Perishable subscribers get one delivery and are then
                                        // dropped from the bus.
                                        if (subscriber is PerishableSubscriber) {
                                            bus.subscribers[simpleName]?.remove(subscriber)
                                        }
                                    }
                            }
                        }
                    } else {
                        Log.d(
                            "WEB_VIEW_FLOW", "${event.event::class.java} is not ${DataRequestEvent::class.java}"
                        )
                    }
                }
            }
        )
    }

    private fun subscribeToAnalyticsRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java as Class<TopicEvent<Topic, LogAnalyticsEvent>>,
            object : Subscriber<TopicEvent<Topic, LogAnalyticsEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, LogAnalyticsEvent>) {
                    if (event.topic == topic && event.event::class.java == LogAnalyticsEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${LogAnalyticsEvent::class.java}")
                        val requestEvent = event.event
                        lifecycleScope.launch {
                            // Analytics requests produce no reply to the page.
                            analyticsRequestService.request(requestEvent)
                        }
                    } else {
                        Log.d(
                            "WEB_VIEW_FLOW",
                            "${event.event::class.java} is not ${LogAnalyticsEvent::class.java}"
                        )
                    }
                }
            }
        )
    }

    private fun subscribeToNavRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java as Class<TopicEvent<Topic, NavigateRequestEvent>>,
            object : Subscriber<TopicEvent<Topic, NavigateRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, NavigateRequestEvent>) {
                    if (event.topic == topic && event.event::class.java == NavigateRequestEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${NavigateRequestEvent::class.java}")
                        val requestEvent = event.event
                        lifecycleScope.launch {
                            val bus = eventBus
                            val requestTopic = topic
                            // The activity is passed so the navigation service can act on it; its
                            // result is always sent back, unlike the nullable data response.
                            val response: GlobalEvent = navigationRequestService.request(
                                requestEvent,
                                this@WebHybridCommonActivity
                            )
                            val topicEvent: GlobalEvent = TopicEvent(requestTopic, response)
                            val simpleName = topicEvent.javaClass.simpleName
                            bus.subscribers[simpleName]?.filterIsInstance<Subscriber<GlobalEvent>>()
                                ?.forEach { subscriber ->
                                    subscriber.receive(topicEvent)
                                    if (subscriber is PerishableSubscriber) {
                                        bus.subscribers[simpleName]?.remove(subscriber)
                                    }
                                }
                        }
                    } else {
                        Log.d(
                            "WEB_VIEW_FLOW", "${event.event::class.java} is not ${NavigateRequestEvent::class.java}"
                        )
                    }
                }
            }
        )
    }

    private fun subscribeToExperimentRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java as Class<TopicEvent<Topic, ExperimentsDetailsRequestEvent>>,
            object : Subscriber<TopicEvent<Topic, ExperimentsDetailsRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, ExperimentsDetailsRequestEvent>) {
                    if (event.topic == topic && event.event::class.java == ExperimentsDetailsRequestEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${ExperimentsDetailsRequestEvent::class.java}")
                        val requestEvent = event.event
                        lifecycleScope.launch {
                            val bus = eventBus
                            // The experiment result is wrapped with this topic and delivered the
                            // same way as data and navigation responses.
                            val topicEvent: GlobalEvent = TopicEvent(
                                topic,
                                experimentRequestService.request(requestEvent)
                            )
                            val simpleName = topicEvent.javaClass.simpleName
                            bus.subscribers[simpleName]?.filterIsInstance<Subscriber<GlobalEvent>>()
                                ?.forEach { subscriber ->
                                    subscriber.receive(topicEvent)
                                    if (subscriber is PerishableSubscriber) {
                                        bus.subscribers[simpleName]?.remove(subscriber)
                                    }
                                }
                        }
                    } else {
                        Log.d(
                            "WEB_VIEW_FLOW",
                            "${event.event::class.java} is not ${ExperimentsDetailsRequestEvent::class.java}"
                        )
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Topic removal comes after super.onDestroy, which has already cancelled lifecycleScope
        // work, so no handler coroutine should still be running.
        topicService.removeTopic(topic)
        // Removal uses the same TopicEvent simple name key the handlers were filed under, and
        // removes only this activity's handlers, leaving other activities' handlers on the bus.
        eventBus.subscribers[TopicEvent::class.java.simpleName]?.removeAll(subscriptions)
        // Cleared so the list no longer holds the removed handlers.
        subscriptions.clear()
    }
}
