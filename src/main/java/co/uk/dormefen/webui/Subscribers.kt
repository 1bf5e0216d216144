package co.uk.dormefen.webui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle

import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicEvent
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents
import co.uk.dormefen.corecommon.utils.events.GlobalExperimentsEvents
import co.uk.dormefen.corecommon.utils.events.GlobalNavigationEvents

/**
 * Holds the web view for a topic and the event bus subscribers that forward responses into it.
 */
class Subscribers(
    private val topic: Topic,
) {
    var webView: WebView? = null

    private var subscriber1: Subscriber<TopicEvent<Topic, GlobalDataEvents.DataResponseEvent>>? = null
    private var subscriber2: Subscriber<TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsResponseEvent>>? = null
    private var subscriber3: Subscriber<TopicEvent<Topic, GlobalNavigationEvents.NavigateResponseEvent>>? = null
    private var subscriber4: Subscriber<TopicEvent<Topic, GlobalDataEvents.LifecycleEvent>>? = null

    fun setup(lifecycle: Lifecycle, client: WebViewClient) {
        if (webView == null) {
            webView = WebView(injectionOf(Context::class)).also {
                it.clearCache(true)
                it.clearHistory()
                it.settings.javaScriptEnabled = true
                it.settings.javaScriptCanOpenWindowsAutomatically = true
                it.settings.loadWithOverviewMode = true
                it.settings.useWideViewPort = true
                it.settings.domStorageEnabled = true
                it.settings.builtInZoomControls = false
                it.settings.displayZoomControls = false
            }

            WebView.setWebContentsDebuggingEnabled(
                (webView!!.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )

            webView!!.inject(
                NavigationRequest,
                DataRequest,
                AnalyticsRequest,
                ExperimentRequest,
                LifeCycleEventRequest,
            )
        }
        webView?.webViewClient = client
        val eventBus = injectionOf(GlobalEventBus::class)

        if (subscriber1 == null) {
            subscriber1 = SubscribersSetupSubscriber1(
                topic, GlobalDataEvents.DataResponseEvent::class.java, this,
            )
            eventBus.subscribe(
                TopicEvent::class.java,
                subscriber1!!,
            )
        }
        if (subscriber2 == null) {
            subscriber2 =
                SubscribersSetupSubscriber2(
                    topic, GlobalExperimentsEvents.ExperimentsDetailsResponseEvent::class.java, this,
                )
            eventBus.subscribe(
                TopicEvent::class.java,
                subscriber2!!,
            )
        }
        if (subscriber3 == null) {
            subscriber3 =
                SubscribersSetupSubscriber3(
                    topic,
                    GlobalNavigationEvents.NavigateResponseEvent::class.java,
                )
            eventBus.subscribe(
                TopicEvent::class.java,
                subscriber3!!,
            )
        }
        if (subscriber4 == null) {
            subscriber4 =
                SubscribersSetupSubscriber4(
                    topic, GlobalDataEvents.LifecycleEvent::class.java, this,
                )
        }
        subscriber4?.let {
            eventBus.subscribe(TopicEvent::class.java, it)
        }
    }
}
