/*
 * Hosts a frameless web view fragment pointed at a company page whose URL is built from the
 * launching intent's "cid" and "oid" extras, and answers that page's requests through a shared
 * event bus. onCreate registers a per-activity topic, installs the fragment with that topic, then
 * subscribes five handlers, each acting only on TopicEvents that carry this topic and one exact
 * payload class. Data, navigation and experiment handlers call their service inside lifecycleScope
 * and deliver the result back on the bus under the same topic; analytics requests get no reply,
 * and a lifecycle request whose "event" is "onBackPressed" triggers back navigation. Each handler
 * records itself in subscriptions so onDestroy can remove them along with the topic.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.services.globalrequest.GlobalAnalyticsRequestService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalDataRequestService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalExperimentRequestService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalNavigationRequestService
import co.uk.dormefen.androidduo.uiutils.BaseActivity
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
import co.uk.dormefen.corecommon.utils.events.GlobalLifecycleEvents
import co.uk.dormefen.corecommon.utils.events.GlobalNavigationEvents
import co.uk.dormefen.webui.GeneralFramelessWebViewFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class WebCompanyOfferActivity : BaseActivity() {
    private val eventBus by inject<GlobalEventBus>()
    private val analyticsRequestService by inject<GlobalAnalyticsRequestService>()
    private val dataRequestService by inject<GlobalDataRequestService>()
    private val navigationRequestService by inject<GlobalNavigationRequestService>()
    private val experimentRequestService by inject<GlobalExperimentRequestService>()

    private val topicService by inject<TopicService>()

    /**
     * Created once when the activity object is constructed, so the fragment and every handler
     * share the same value; handlers compare against it to ignore traffic from other screens on
     * the shared bus.
     */
    internal val topic: Topic = topicService.createTopic()
    /**
     * Filled by each handler's init block and used in onDestroy to detach exactly this activity's
     * subscribers from the bus.
     */
    private val subscriptions = mutableListOf<Subscriber<*>>()

    companion object {
        private const val COMPANY_FRAMELESS_WEB_VIEW_TAG = "CompanyFramelessWebView"
        // Compared with the EVENT parameter of a lifecycle request; any other value is ignored.
        const val ON_BACK_PRESSED_EVENT = "onBackPressed"

        const val COMPANY = "company"
        const val EVENT = "event"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.frameless_web_ui)
        // Registered before the fragment that publishes under it is created, and removed again in
        // onDestroy.
        topicService.addTopic(topic)
        // replace swaps out whatever fragment already sits in the container, so the web view is
        // placed there under the tag.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frameless_webview_container,
                GeneralFramelessWebViewFragment(
                    url = getCompanyWebUrl(intent),
                    topic = topic,
                ),
                COMPANY_FRAMELESS_WEB_VIEW_TAG,
            )
            .commit()
        // commit only schedules the fragment transaction, so these subscriptions are in place
        // before the fragment starts.
        subscribeToEvents()
    }

    private fun getCompanyWebUrl(intent: Intent): String {
        // Calling toString on a null String? yields the text "null", so a missing extra is sent as
        // cid=null rather than being left out.
        val cid = intent.extras?.getString("cid").toString()
        val oid = intent.extras?.getString("oid").toString()

        // The two resources are joined with no separator, so the base URL resource must already
        // end where the path resource begins.
        val url = getString(R.string.HYBRID_BASE_URL) + getString(R.string.WEB_COMPANY_URL)
        return url.withAppendedQueryParameter(cid, oid)
    }

    /**
     * The builder percent-encodes the values and keeps any existing query, e.g. cid "12" and oid
     * "7" append "?cid=12&oid=7".
     */
    private fun String.withAppendedQueryParameter(cid: String, oid: String) =
        Uri.parse(this)
            .buildUpon()
            .appendQueryParameter("cid", cid)
            .appendQueryParameter("oid", oid)
            .toString()

    // Hands the event to every subscriber registered under its class name; perishable ones are removed after delivery
    private fun GlobalEventBus.deliver(event: GlobalEvent) {
        // The key is only the simple class name, so every TopicEvent shares one subscriber list
        // whatever its topic or payload; that is why each handler below checks both.
        val simpleName = event.javaClass.simpleName
        // filterIsInstance cannot check the erased type argument, so every entry passes; it also
        // builds a new list, which lets removal from the map's list happen while this copy is
        // iterated.
        subscribers[simpleName]
            ?.filterIsInstance<Subscriber<GlobalEvent>>()
            ?.forEach { subscriber ->
                subscriber.receive(event)
                // A perishable subscriber gets one delivery and is then taken off the original
                // list.
                if (subscriber is PerishableSubscriber<*>) {
                    subscribers[simpleName]?.remove(subscriber)
                }
            }
    }

    /**
     * Each call creates and registers one anonymous subscriber; together they cover data,
     * navigation, analytics, experiments and lifecycle requests.
     */
    private fun subscribeToEvents() {
        subscribeToDataRequestEvent()
        subscribeToNavRequestEvent()
        subscribeToAnalyticsRequestEvent()
        subscribeToExperimentRequestEvent()
        subscribeToLifecycleEvent()
    }

    private fun subscribeToLifecycleEvent() {
        eventBus.subscribe(
            TopicEvent::class.java,
            object : Subscriber<TopicEvent<Topic, GlobalLifecycleEvents.LifecycleRequestEvent>> {
                // init runs when the object expression is built, before subscribe receives it, so
                // the list already holds every registered handler.
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalLifecycleEvents.LifecycleRequestEvent>) {
                    // The generic payload type is not checked at runtime, so this exact class
                    // comparison does the filtering; subclasses of the request class are also
                    // rejected because javaClass must match exactly.
                    if (event.topic == topic && event.event.javaClass == GlobalLifecycleEvents.LifecycleRequestEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${GlobalLifecycleEvents.LifecycleRequestEvent::class.java}")
                        val request = event.event
                        // lifecycleScope runs on the main dispatcher and is cancelled when the
                        // activity is destroyed, so back navigation happens on the UI thread and
                        // never after destruction.
                        lifecycleScope.launch {
                            if (request.getStringParam(EVENT) == ON_BACK_PRESSED_EVENT) {
                                onBackPressedDispatcher.onBackPressed()
                            }
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not ${GlobalLifecycleEvents.LifecycleRequestEvent::class.java}")
                    }
                }
            },
        )
    }

    private fun subscribeToDataRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java,
            object : Subscriber<TopicEvent<Topic, GlobalDataEvents.DataRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalDataEvents.DataRequestEvent>) {
                    if (event.topic == topic && event.event.javaClass == GlobalDataEvents.DataRequestEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${GlobalDataEvents.DataRequestEvent::class.java}")
                        val request = event.event
                        lifecycleScope.launch {
                            // When requestData returns null nothing is delivered, so the page
                            // receives no reply for that request.
                            dataRequestService
                                .requestData(request)
                                ?.let { response ->
                                    eventBus.deliver(TopicEvent(topic, response))
                                }
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not ${GlobalDataEvents.DataRequestEvent::class.java}")
                    }
                }
            },
        )
    }

    private fun subscribeToAnalyticsRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java,
            object : Subscriber<TopicEvent<Topic, GlobalAnalyticsEvents.LogAnalyticsEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalAnalyticsEvents.LogAnalyticsEvent>) {
                    if (event.topic == topic && event.event.javaClass == GlobalAnalyticsEvents.LogAnalyticsEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${GlobalAnalyticsEvents.LogAnalyticsEvent::class.java}")
                        val request = event.event
                        lifecycleScope.launch {
                            // Analytics requests produce no reply event.
                            analyticsRequestService.request(request)
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not ${GlobalAnalyticsEvents.LogAnalyticsEvent::class.java}")
                    }
                }
            },
        )
    }

    private fun subscribeToNavRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java,
            object : Subscriber<TopicEvent<Topic, GlobalNavigationEvents.NavigateRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalNavigationEvents.NavigateRequestEvent>) {
                    if (event.topic == topic && event.event.javaClass == GlobalNavigationEvents.NavigateRequestEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${GlobalNavigationEvents.NavigateRequestEvent::class.java}")
                        val request = event.event
                        lifecycleScope.launch {
                            eventBus.deliver(
                                TopicEvent(
                                    topic = topic,
                                    event = navigationRequestService.request(request, this@WebCompanyOfferActivity),
                                ),
                            )
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not ${GlobalNavigationEvents.NavigateRequestEvent::class.java}")
                    }
                }
            },
        )
    }

    private fun subscribeToExperimentRequestEvent() {
        eventBus.subscribe(
            TopicEvent::class.java,
            object : Subscriber<TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsRequestEvent>) {
                    if (event.topic == topic && event.event.javaClass == GlobalExperimentsEvents.ExperimentsDetailsRequestEvent::class.java) {
                        Log.d("WEB_VIEW_FLOW", "Processing $topic of ${GlobalExperimentsEvents.ExperimentsDetailsRequestEvent::class.java}")
                        val request = event.event
                        lifecycleScope.launch {
                            // The experiment details result is returned on the same topic, like
                            // the data reply.
                            eventBus.deliver(
                                TopicEvent(
                                    topic,
                                    experimentRequestService.request(request),
                                ),
                            )
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW", "${event.event.javaClass} is not ${GlobalExperimentsEvents.ExperimentsDetailsRequestEvent::class.java}")
                    }
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the topic ends its registration with topicService, matching the addTopic call
        // in onCreate.
        topicService.removeTopic(topic)
        // removeAll matches by equality, so only this activity's subscribers leave the shared
        // "TopicEvent" list and those of other screens stay registered.
        eventBus.subscribers[TopicEvent::class.java.simpleName]?.removeAll(subscriptions)
        // Cleared after removal so the list no longer holds the subscribers that were just
        // detached.
        subscriptions.clear()
    }
}
