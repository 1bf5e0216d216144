/*
 * Hosts a frameless web view child fragment that loads a hybrid page, and passes that page's
 * requests to native services over a shared event bus. onViewCreated registers a topic, embeds the
 * web view fragment with the full page URL and that topic, and then subscribes handlers for data,
 * navigation, analytics, experiment and, if enabled, lifecycle requests. Each handler accepts only
 * events carrying this fragment's topic and its own exact event class, runs the service call in
 * lifecycleScope and, for data, navigation and experiment requests, posts the reply back under the
 * same topic. onDestroyView undoes both registrations using the subscriptions list, which is the
 * state shared between setup and teardown.
 */
package co.uk.dormefen.androidduo.uiutils

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
 * @property hasBackButton, when true, back requests from the web page are forwarded to the activity's back dispatcher.
 */
abstract class WebHybridCommonFragment(private val hasBackButton: Boolean = false) : Fragment() {
    /**
     * Used as the tag of the child web view fragment in the replace transaction.
     */
    protected abstract val fragmentTag: String
    /**
     * Appended directly after the HYBRID_BASE_URL string resource with no separator added, so any
     * slash between the two must already be in one of them.
     */
    protected abstract val pageUrl: String

    /**
     * Koin resolves these lazily on first access.
     */
    private val eventBus: GlobalEventBus by inject()
    private val analyticsRequestService: GlobalAnalyticsRequestService by inject()
    private val dataRequestService: GlobalDataRequestService by inject()
    private val navigationRequestService: GlobalNavigationRequestService by inject()
    private val experimentRequestService: GlobalExperimentRequestService by inject()
    private val topicService: TopicService by inject()

    /**
     * Reading topicService here forces Koin to resolve it while the fragment is being constructed.
     * This one topic object is handed to the web view fragment and compared in every handler, so
     * it ties requests and replies to this fragment.
     */
    private val topic = topicService.createTopic()
    /**
     * Collects the anonymous subscribers created below so onDestroyView can remove exactly these
     * from the bus.
     */
    private val subscriptions = mutableListOf<Subscriber<*>>()

    companion object {
        // Value of the "event" parameter of a lifecycle request that triggers back navigation.
        private const val ON_BACK_PRESSED_EVENT = "onBackPressed"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout must contain frameless_webview_container, which onViewCreated fills.
        return inflater.inflate(R.layout.frameless_web_ui, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added before the topic is given to the web view fragment, and removed again in
        // onDestroyView.
        topicService.addTopic(topic)
        // replace swaps out any child already in the container; commit is asynchronous, so the
        // child is not attached yet when subscribeToEvents runs.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.frameless_webview_container,
                GeneralFramelessWebViewFragment(
                    "${getString(R.string.HYBRID_BASE_URL)}$pageUrl",
                    topic
                ),
                fragmentTag
            ).commit()
        // Runs on every view creation; onDestroyView clears the previous set so handlers do not
        // pile up.
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        subscribeToDataRequestEvent()
        subscribeToNavRequestEvent()
        subscribeToAnalyticsRequestEvent()
        subscribeToExperimentRequestEvent()
        if (hasBackButton) {
            subscribeToLifecycleEvent()
        }
    }

    /**
     * Delivers the event to the subscribers registered for its class; perishable ones are removed after delivery.
     */
    private fun post(bus: GlobalEventBus, event: GlobalEvent) {
        // The key is the runtime class name. For the TopicEvent replies posted here it is
        // "TopicEvent", the same key the handlers below are stored under, so replies also reach
        // those handlers, which reject them through their class check.
        val simpleName = event.javaClass.simpleName
        // filterIsInstance builds a new list, so removing from bus.subscribers inside forEach does
        // not alter the list being iterated.
        bus.subscribers[simpleName]
            ?.filterIsInstance<Subscriber<GlobalEvent>>()
            ?.forEach { subscriber ->
                subscriber.receive(event)
                // A perishable subscriber gets one delivery and is then dropped from the bus.
                if (subscriber is PerishableSubscriber) {
                    bus.subscribers[simpleName]?.remove(subscriber)
                }
            }
    }

    private fun subscribeToLifecycleEvent() {
        eventBus.subscribe(TopicEvent::class.java,  object : Subscriber<TopicEvent<Topic, LifecycleRequestEvent>>{
            // Registering in init records the subscriber as soon as it is built, before subscribe
            // adds it to the bus.
            init { subscriptions.add(this) }
            private val topic = this@WebHybridCommonFragment.topic
            private val eventClazz = LifecycleRequestEvent::class.java

            override fun receive(event: TopicEvent<Topic, LifecycleRequestEvent>) {
                // Exact class equality, so a subclass of the event type or an event from another
                // fragment's topic is only logged.
                if (event.topic == topic && event.event.javaClass == eventClazz) {
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    val requestEvent = event.event

                    // lifecycleScope cancels this work when the fragment is destroyed.
                    this@WebHybridCommonFragment.lifecycleScope.launch {
                        val eventName = requestEvent.getStringParam("event")
                        // Any other event name is ignored without a reply.
                        if(eventName == ON_BACK_PRESSED_EVENT){
                            // requireActivity throws if the fragment is no longer attached when
                            // the coroutine runs.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                } else {
                    Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not $eventClazz")
                }
            }
        })
    }

    private fun subscribeToDataRequestEvent() {
        eventBus.subscribe(TopicEvent::class.java,  object : Subscriber<TopicEvent<Topic, DataRequestEvent>>{
            init { subscriptions.add(this) }
            private val topic = this@WebHybridCommonFragment.topic
            private val eventClazz = DataRequestEvent::class.java

            override fun receive(event: TopicEvent<Topic, DataRequestEvent>) {
                if (event.topic == topic && event.event.javaClass == eventClazz) {
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    val requestEvent = event.event

                    this@WebHybridCommonFragment.lifecycleScope.launch {
                        // A null response means nothing is posted, so the page receives no reply
                        // for that request.
                        val response = dataRequestService.requestData(requestEvent)
                        if (response != null) {
                            // Wrapping the reply in this topic lets the web view fragment that
                            // owns the topic pick it up.
                            post(eventBus, TopicEvent(topic, response))
                        }
                    }
                } else {
                    Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not $eventClazz")
                }
            }
        })
    }

    private fun subscribeToAnalyticsRequestEvent() {
        eventBus.subscribe(TopicEvent::class.java,  object : Subscriber<TopicEvent<Topic, LogAnalyticsEvent>>{
            init { subscriptions.add(this) }
            private val topic = this@WebHybridCommonFragment.topic
            private val eventClazz = LogAnalyticsEvent::class.java

            override fun receive(event: TopicEvent<Topic, LogAnalyticsEvent>) {
                if (event.topic == topic && event.event.javaClass == eventClazz) {
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    val requestEvent = event.event

                    this@WebHybridCommonFragment.lifecycleScope.launch {
                        // Analytics requests are fire-and-forget; no reply is posted.
                        analyticsRequestService.request(requestEvent)
                    }
                } else {
                    Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not $eventClazz")
                }
            }
        })
    }

    private fun subscribeToNavRequestEvent() {
        eventBus.subscribe(TopicEvent::class.java,  object : Subscriber<TopicEvent<Topic, NavigateRequestEvent>>{
            init { subscriptions.add(this) }
            private val topic = this@WebHybridCommonFragment.topic
            private val eventClazz = NavigateRequestEvent::class.java

            override fun receive(event: TopicEvent<Topic, NavigateRequestEvent>) {
                if(event.topic == topic && event.event.javaClass == eventClazz) {
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    val requestEvent = event.event

                    this@WebHybridCommonFragment.lifecycleScope.launch {
                        // The activity is passed so the navigation service can act on it;
                        // requireActivity throws if the fragment is detached.
                        val response = navigationRequestService.request(
                            requestEvent,
                            requireActivity()
                        )
                        // Unlike the data handler, the navigation response is posted without a
                        // null check.
                        post(eventBus, TopicEvent(topic, response))
                    }
                } else {
                    Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not $eventClazz")
                }
            }
        })
    }

    private fun subscribeToExperimentRequestEvent() {
        eventBus.subscribe(TopicEvent::class.java,  object : Subscriber<TopicEvent<Topic, ExperimentsDetailsRequestEvent>>{
            init { subscriptions.add(this) }
            private val topic = this@WebHybridCommonFragment.topic
            private val eventClazz = ExperimentsDetailsRequestEvent::class.java

            override fun receive(event: TopicEvent<Topic, ExperimentsDetailsRequestEvent>) {
                if(event.topic == topic && event.event.javaClass == eventClazz) {
                    Log.d("WEB_VIEW_FLOW", "Processing $topic of $eventClazz")
                    val requestEvent = event.event
                    this@WebHybridCommonFragment.lifecycleScope.launch {
                        // The experiment service result is posted directly as the reply on this
                        // topic.
                        post(
                            eventBus,
                            TopicEvent(
                                topic,
                                experimentRequestService.request(requestEvent)
                            )
                        )
                    }
                } else {
                    Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not $eventClazz")
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the topic, matching the addTopic call in onViewCreated.
        topicService.removeTopic(topic)
        // removeAll with this fragment's own list leaves other fragments' TopicEvent subscribers
        // on the bus untouched.
        eventBus.subscribers[TopicEvent::class.java.simpleName]?.removeAll(subscriptions)
        // Emptied so the next onViewCreated starts with only the subscribers it creates.
        subscriptions.clear()
    }
}
