/*
 * Hosts the home screen as a frameless web page and answers the page's requests with native
 * services. setUpView builds the page URL and places a FramelessWebViewFragment bound to this
 * fragment's own topic; onViewCreated then registers that topic and four event-bus subscribers.
 * Each subscriber accepts only TopicEvents on that topic carrying its own request type, runs the
 * matching service inside lifecycleScope and, for data, navigation and experiment requests,
 * publishes the result back as a TopicEvent on the same topic. Subscribers are kept in a list so
 * onDestroyView can unregister them, and the topic is released in onDestroy.
 */
package co.uk.dormefen.androidduo.main.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import co.uk.dormefen.corecommon.utils.events.GlobalAnalyticsEvents.LogAnalyticsEvent
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents.DataRequestEvent
import co.uk.dormefen.corecommon.utils.events.GlobalExperimentsEvents.ExperimentsDetailsRequestEvent
import co.uk.dormefen.corecommon.utils.events.GlobalNavigationEvents.NavigateRequestEvent
import co.uk.dormefen.webui.FramelessWebViewFragment
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class WebHomeFragment : BaseHomeFragment() {

    /**
     * The injected services are resolved lazily by Koin on first access, so none is looked up
     * before the view is created.
     */
    private val eventBus: GlobalEventBus by inject()
    private val analyticsRequestService: GlobalAnalyticsRequestService by inject()
    private val dataRequestService: GlobalDataRequestService by inject()
    private val navigationRequestService: GlobalNavigationRequestService by inject()
    private val experimentRequestService: GlobalExperimentRequestService by inject()
    private val topicService: TopicService by inject()
    private val deeplinkAppenderService: WebDeeplinkAppenderService by inject()
    protected val analyticsLogger: IAnalyticsLogger by inject()

    /**
     * Topic handed to the [FramelessWebViewFragment] created by this fragment; only events
     * published on it are handled here.
     */
    private val topic: Topic = topicService.createTopic()
    /**
     * Filled by the init block of each anonymous subscriber, so every subscriber created in
     * subscribeToEvents is recorded before it is handed to the bus; onDestroyView drains it.
     */
    private val subscriptions = mutableListOf<Subscriber<*>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The topic is created once per fragment instance, so a recreated view registers the same
        // topic again; it is only removed in onDestroy.
        topicService.addTopic(topic)
        subscribeToEvents()
        analyticsLogger.logEvent(LumberjackEvents.custom("WebUIHomePageView"))
    }

    private fun subscribeToEvents() {
        subscribeToDataRequestEvent()
        subscribeToNavRequestEvent()
        subscribeToAnalyticsRequestEvent()
        subscribeToExperimentRequestEvent()
    }

    private fun subscribeToDataRequestEvent() {
        // All four subscribers are registered under the same TopicEvent class, so each one
        // receives every TopicEvent; the generic parameter is erased at runtime, which is why
        // receive checks the event type itself.
        eventBus.subscribe(TopicEvent::class.java, object : Subscriber<TopicEvent<Topic, DataRequestEvent>> {
            init { subscriptions.add(this) }
            override fun receive(event: TopicEvent<Topic, DataRequestEvent>) {
                // Compares exact classes, so a subclass of DataRequestEvent is rejected; the topic
                // check drops events belonging to any other topic.
                if (event.topic == topic && event.event::class.java == DataRequestEvent::class.java) {
                    Log.d(
                        "WEB_VIEW_FLOW",
                        "Processing $topic of ${DataRequestEvent::class.java}"
                    )
                    val request = event.event
                    // Work runs in the fragment's lifecycleScope, so a pending request is
                    // cancelled when the fragment is destroyed rather than when only its view is.
                    lifecycleScope.launch {
                        // A null response publishes nothing, so the page gets no reply for that
                        // request.
                        dataRequestService.requestData(request)?.let { response ->
                            publish(TopicEvent(topic, response))
                        }
                    }
                } else {
                    Log.d(
                        "WEB_VIEW_FLOW",
                        "${event.event::class.java} is not ${DataRequestEvent::class.java}",
                    )
                }
            }
        })
    }

    private fun subscribeToAnalyticsRequestEvent() {
        eventBus.subscribe(TopicEvent::class.java, object : Subscriber<TopicEvent<Topic, LogAnalyticsEvent>> {
            init { subscriptions.add(this) }
            override fun receive(event: TopicEvent<Topic, LogAnalyticsEvent>) {
                if (event.topic == topic && event.event::class.java == LogAnalyticsEvent::class.java) {
                    Log.d(
                        "WEB_VIEW_FLOW",
                        "Processing $topic of ${LogAnalyticsEvent::class.java}"
                    )
                    val request = event.event
                    lifecycleScope.launch {
                        // Analytics requests are one-way: no result is published back on the
                        // topic.
                        analyticsRequestService.request(request)
                    }
                } else {
                    Log.d(
                        "WEB_VIEW_FLOW",
                        "${event.event::class.java} is not ${LogAnalyticsEvent::class.java}"
                    )
                }
            }
        })
    }

    private fun subscribeToNavRequestEvent() {
        eventBus.subscribe(TopicEvent::class.java, object : Subscriber<TopicEvent<Topic, NavigateRequestEvent>> {
            init { subscriptions.add(this) }
            override fun receive(event: TopicEvent<Topic, NavigateRequestEvent>) {
                if (event.topic == topic && event.event::class.java == NavigateRequestEvent::class.java) {
                    Log.d(
                        "WEB_VIEW_FLOW",
                        "Processing $topic of ${NavigateRequestEvent::class.java}"
                    )
                    val request = event.event
                    lifecycleScope.launch {
                        // With no attached activity the navigation request is dropped and no reply
                        // is sent.
                        activity?.let {
                            navigationRequestService.request(request, it).let { response ->
                                publish(TopicEvent(topic, response))
                            }
                        }
                    }
                } else {
                    Log.d(
                        "WEB_VIEW_FLOW",
                        "${event.event::class.java} is not ${NavigateRequestEvent::class.java}"
                    )
                }
            }
        })
    }

    private fun subscribeToExperimentRequestEvent() {
        eventBus.subscribe(TopicEvent::class.java, object : Subscriber<TopicEvent<Topic, ExperimentsDetailsRequestEvent>> {
            init { subscriptions.add(this) }
            override fun receive(event: TopicEvent<Topic, ExperimentsDetailsRequestEvent>) {
                if (event.topic == topic && event.event::class.java == ExperimentsDetailsRequestEvent::class.java) {
                    Log.d(
                        "WEB_VIEW_FLOW",
                        "Processing $topic of ${ExperimentsDetailsRequestEvent::class.java}"
                    )
                    val request = event.event
                    lifecycleScope.launch {
                        // The experiment result is always published, whatever the service returns.
                        publish(
                            TopicEvent(
                                topic,
                                experimentRequestService.request(request)
                            )
                        )
                    }
                } else {
                    Log.d(
                        "WEB_VIEW_FLOW",
                        "${event.event::class.java} is not ${ExperimentsDetailsRequestEvent::class.java}"
                    )
                }
            }
        })
    }

    // Delivers the event to a snapshot of the subscribers registered under its class name;
    // perishable subscribers are removed after their first delivery.
    private fun publish(event: GlobalEvent) {
        // For a TopicEvent the key is "TopicEvent", the same key the four subscribers above are
        // stored under, so they also receive every reply and leave it to their type checks.
        val key = event::class.java.simpleName
        // filterIsInstance only checks the Subscriber type because the generic argument is erased,
        // so each subscriber gets the event through an unchecked cast; it also builds a new list,
        // which is why removing inside the loop is allowed.
        eventBus.subscribers[key]
            ?.filterIsInstance<Subscriber<GlobalEvent>>()
            ?.forEach { subscriber ->
                subscriber.receive(event)
                if (subscriber is PerishableSubscriber) {
                    eventBus.subscribers[key]?.remove(subscriber)
                }
            }
    }

    override fun setUpView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view =
            inflater.inflate(R.layout.home_frameless_web_ui, container, false)

        // build url and append deeplink if available
        var registeredUrl: String = getString(R.string.HYBRID_BASE_URL)
        // Without an activity or intent, or when the appender returns null, the base URL is used
        // unchanged.
        activity?.intent?.let { intent ->
            deeplinkAppenderService.appendDeeplinkIfAvailable(registeredUrl, intent)?.let {
                registeredUrl = it
            }
        }

        // replace swaps out whatever web view is already in the container, so a recreated view
        // gets exactly one FramelessWebViewFragment bound to the same topic.
        childFragmentManager.beginTransaction().replace(
            R.id.frameless_webview_container,
            FramelessWebViewFragment(
                url = registeredUrl,
                topic = topic
            ),
            FRAMELESS_WEB_VIEW_TAG
        ).commit()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes only this fragment's subscribers from the shared TopicEvent list; clearing the
        // local list afterwards stops a later view from removing them a second time.
        eventBus.subscribers[TopicEvent::class.java.simpleName]?.removeAll(subscriptions)
        subscriptions.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The topic outlives the view and is only released here, so a web view rebuilt after view
        // recreation keeps talking on the same topic.
        topicService.removeTopic(topic)
    }

    companion object {
        private const val FRAMELESS_WEB_VIEW_TAG = "FramelessWebView"
    }
}
