/*
 * Hosts a notifications web page in a child web view fragment and answers the page's requests over
 * a shared event bus. One topic per fragment instance links the two sides: the web view fragment
 * is given it, and every reply is wrapped in it. Four subscribers accept only TopicEvents that
 * carry that topic and an exact request class. Each then runs the data, navigation, analytics or
 * experiment service in the lifecycle scope and, for all but analytics, publishes a reply.
 * Subscribers are added in onViewCreated and removed in onDestroyView, while the topic is
 * registered in onViewCreated and unregistered in onDestroy. A read-all menu item is shown while
 * the view model reports notifications; it marks all cards read and asks the web view to reload.
 */
package co.uk.dormefen.androidduo.main.brazemessage

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.home.BaseHomeFragment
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
import co.uk.dormefen.webui.FramelessWebViewFragment
import co.uk.dormefen.webui.ReloadWebView
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class BrazeWebFragment : BaseHomeFragment() {

    companion object {
        private const val FRAMELESS_WEB_VIEW_TAG = "FramelessWebView"
    }

    /**
     * Stays null until the options menu is inflated, so toggleShowHideMenu does nothing before
     * that.
     */
    private var readAllMenu: MenuItem? = null

    /**
     * Holds every subscriber this fragment creates, so onDestroyView can remove exactly these from
     * the bus and leave other listeners in place.
     */
    private val subscriptions = mutableListOf<Subscriber<*>>()

    internal val eventBus: GlobalEventBus by inject()
    internal val analyticsRequestService: GlobalAnalyticsRequestService by inject()
    internal val dataRequestService: GlobalDataRequestService by inject()
    internal val navigationRequestService: GlobalNavigationRequestService by inject()
    internal val experimentRequestService: GlobalExperimentRequestService by inject()
    private val topicService : TopicService by inject()
    private val deeplinkAppenderService: WebDeeplinkAppenderService by inject()
    protected val analyticsLogger : IAnalyticsLogger by inject()
    /**
     * Scoped to the activity, so the notification count and the read-all action come from the
     * activity's shared instance of the model.
     */
    private val viewModel: BrazeMessagesViewModel by activityViewModel()
    /**
     * Created once per fragment instance, when the fragment is constructed, and passed to the web
     * view fragment; every handler below compares incoming events against it.
     */
    internal val topic : Topic = topicService.createTopic()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setUpView(inflater, container).also {
            // Runs after setUpView has built the view and queued the child fragment transaction.
            setHasOptionsMenu(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setup()
        // The view model is set up and the topic registered before the four subscribers are
        // attached.
        topicService.addTopic(topic)
        subscribeToEvents()
    }

    override fun onDestroyView() {
        // Only the list stored under TopicEvent's simple name is pruned, the same key publish uses
        // for TopicEvent messages. Clearing the record afterwards lets the next view start empty.
        eventBus.subscribers[TopicEvent::class.java.simpleName]?.removeAll(subscriptions)
        subscriptions.clear()
        super.onDestroyView()
    }

    private fun subscribeToEvents() {
        subscribeToDataRequestEvent()
        subscribeToNavRequestEvent()
        subscribeToAnalyticsRequestEvent()
        subscribeToExperimentRequestEvent()
    }

    private fun subscribeToDataRequestEvent() {
        val eventClazz = GlobalDataEvents.DataRequestEvent::class.java
        eventBus.subscribe(
            TopicEvent::class.java,
            object :
                Subscriber<TopicEvent<Topic, GlobalDataEvents.DataRequestEvent>> {
                // The object adds itself to subscriptions while it is being constructed, so each
                // handler is tracked for removal without a separate call.
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalDataEvents.DataRequestEvent>) {
                    // Every subscriber here is stored under the same TopicEvent key, and the
                    // generic payload type is erased at runtime. This check keeps only events for
                    // this fragment's topic whose payload class equals the request class exactly,
                    // so a subclass of the request is also rejected.
                    if (event.topic == topic && event.event::class.java == eventClazz) {
                        Log.d("WEB_VIEW_FLOW","Processing ${topic} of $eventClazz")
                        val dataEvent = event.event
                        lifecycleScope.launch {
                            // A null result from the data service publishes nothing, so the page
                            // gets no reply.
                            dataRequestService.requestData(dataEvent)?.let {
                                val message: GlobalEvent = TopicEvent(topic = topic, event = it)
                                publish(message)
                            }
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW","${event.event::class.java} is not $eventClazz")
                    }
                }
            }
        )
    }

    private fun subscribeToAnalyticsRequestEvent() {
        val eventClazz = GlobalAnalyticsEvents.LogAnalyticsEvent::class.java
        eventBus.subscribe(
            TopicEvent::class.java,
            object :
                Subscriber<TopicEvent<Topic, GlobalAnalyticsEvents.LogAnalyticsEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalAnalyticsEvents.LogAnalyticsEvent>) {
                    if(event.topic == topic && event.event::class.java == eventClazz) {
                        Log.d("WEB_VIEW_FLOW","Processing ${topic} of $eventClazz")
                        val analyticsEvent = event.event
                        lifecycleScope.launch {
                            // Analytics requests are fire-and-forget: no reply is published.
                            analyticsRequestService.request(analyticsEvent)
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW","${event.event::class.java} is not $eventClazz")
                    }
                }
            }
        )
    }

    private fun subscribeToNavRequestEvent() {
        val eventClazz = GlobalNavigationEvents.NavigateRequestEvent::class.java
        eventBus.subscribe(
            TopicEvent::class.java,
            object :
                Subscriber<TopicEvent<Topic, GlobalNavigationEvents.NavigateRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalNavigationEvents.NavigateRequestEvent>) {
                    if (event.topic == topic && event.event::class.java == eventClazz) {
                        Log.d("WEB_VIEW_FLOW","Processing ${topic} of $eventClazz")
                        val navEvent = event.event
                        lifecycleScope.launch {
                            // With no attached activity, nothing is requested and nothing is
                            // published.
                            activity?.let {
                                val isSuccess =
                                    navigationRequestService.request(
                                        navEvent,
                                        it
                                    )

                                // The success flag itself becomes the reply payload under the same
                                // topic.
                                val message: GlobalEvent = TopicEvent(topic = topic, event = isSuccess)
                                publish(message)
                            }
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW","${event.event::class.java} is not $eventClazz")
                    }
                }
            }
        )
    }

    private fun subscribeToExperimentRequestEvent() {
        val eventClazz = GlobalExperimentsEvents.ExperimentsDetailsRequestEvent::class.java
        eventBus.subscribe(
            TopicEvent::class.java,
            object :
                Subscriber<TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsRequestEvent>> {
                init { subscriptions.add(this) }
                override fun receive(event: TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsRequestEvent>) {
                    if(event.topic == topic && event.event::class.java == eventClazz) {
                        Log.d("WEB_VIEW_FLOW","Processing ${topic} of $eventClazz")
                        val experimentEvent = event.event
                        lifecycleScope.launch {
                            // The result is published without a null check, unlike the data
                            // handler.
                            val experiment = experimentRequestService.request(experimentEvent)
                            val message: GlobalEvent = TopicEvent(topic = topic, event = experiment)
                            publish(message)
                        }
                    } else {
                        Log.d("WEB_VIEW_FLOW","${event.event::class.java} is not $eventClazz")
                    }
                }
            }
        )
    }

    // Delivers the event to every subscriber registered under its class name; perishable ones are dropped after delivery
    private fun publish(event: GlobalEvent) {
        // For a TopicEvent the key is its simple class name, so the four handlers above also
        // receive the replies but skip them unless the payload class matches their request class.
        val key = event::class.java.simpleName
        eventBus.subscribers[key]
            ?.filterIsInstance<Subscriber<GlobalEvent>>()
            ?.forEach { subscriber ->
                subscriber.receive(event)
                // filterIsInstance builds a new list, so removing a perishable subscriber from the
                // bus while iterating does not disturb this loop.
                if (subscriber is PerishableSubscriber) {
                    eventBus.subscribers[key]?.remove(subscriber)
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items put in the menu by another fragment or by an earlier call, so
        // inflating again does not duplicate them.
        menu.clear()
        inflater.inflate(R.menu.message_list_menu, menu)
        readAllMenu = menu.findItem(R.id.action_read_all)
        // The select action from the shared menu resource is always hidden on this screen.
        menu.findItem(R.id.action_select).isVisible = false
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.notificationCount.collect {
                // A null count is treated as zero, so the item is shown only for a count above
                // zero.
                toggleShowHideMenu((it ?: 0) > 0)
            }
        }
    }

    internal fun toggleShowHideMenu(visible: Boolean) {
        readAllMenu?.setVisible(visible)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_read_all) {
            // After the view model marks all cards read, a ReloadWebView event is published under
            // its own class name so its subscribers can reload the page.
            viewModel.onAllCardsClicked()
            val message: GlobalEvent = ReloadWebView
            publish(message)
        }
        // Every item is reported as handled, including ones other than read all.
        return true
    }

    private fun getNotificationsUrl(): String {
        // For example, with no activity or intent, or when the appender returns null, the result
        // is the base URL followed by "/notifications/"; otherwise the appender's string replaces
        // it.
        var url = getString(R.string.HYBRID_BASE_URL) + "/notifications/"
        activity?.intent?.let {
            deeplinkAppenderService.appendDeeplinkIfAvailable(url, it)
        }?.also {
            url = it
        }
        return url
    }

    override fun setUpView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment framework attaches the view returned from
        // onCreateView.
        val view = inflater.inflate(R.layout.messages_frameless_web_ui, container, false)
        val url = getNotificationsUrl()
        // The web view fragment replaces any that the child fragment manager still holds, with the
        // topic it uses for requests.
        childFragmentManager.beginTransaction()
            .replace(R.id.frameless_webview_container, FramelessWebViewFragment(url, topic), FRAMELESS_WEB_VIEW_TAG)
            .commit()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The topic outlives the view and is unregistered only when the fragment itself is
        // destroyed, after the base class has run its cleanup.
        topicService.removeTopic(topic)
    }
}
