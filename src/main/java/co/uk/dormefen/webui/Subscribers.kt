/*
 * Lazily builds one configured WebView for the topic and injects five native route factories into
 * it. It then registers response subscribers on the global event bus, all under TopicEvent's
 * class. setup may be called repeatedly: the view and each subscriber are created once and kept in
 * fields, while the client is replaced on every call.
 */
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
    /**
     * Null until the first setup call; setup builds it only while it is null.
     */
    var webView: WebView? = null

    /**
     * Each stays null until setup creates it on the first call.
     */
    private var dataResponseSubscriber: Subscriber<TopicEvent<Topic, GlobalDataEvents.DataResponseEvent>>? = null
    private var experimentsDetailsResponseSubscriber: Subscriber<TopicEvent<Topic, GlobalExperimentsEvents.ExperimentsDetailsResponseEvent>>? = null
    private var navigateResponseSubscriber: Subscriber<TopicEvent<Topic, GlobalNavigationEvents.NavigateResponseEvent>>? = null
    private var lifecycleEventSubscriber: Subscriber<TopicEvent<Topic, GlobalDataEvents.LifecycleEvent>>? = null

    fun setup(lifecycle: Lifecycle, client: WebViewClient) {
        if (webView == null) {
            webView = WebView(injectionOf(Context::class)).also {
                // Passing true also clears on-disk cache files, so a new view starts with no
                // cached content or back history.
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

            // This is a static switch that affects every WebView in the process; it is enabled
            // only when the app's manifest marks it debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (webView!!.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )

            // Done only while the view is being built, so later setup calls don't repeat it.
            webView!!.inject(
                NavigationRequest,
                DataRequest,
                AnalyticsRequest,
                ExperimentRequest,
                LifeCycleEventRequest,
            )
        }
        // Reassigned on every call, even when the view already existed.
        webView?.webViewClient = client
        val eventBus = injectionOf(GlobalEventBus::class)

        // All four subscribers register under TopicEvent's class and are also given the topic and
        // a payload class.
        if (dataResponseSubscriber == null) {
            dataResponseSubscriber = DataResponseSubscriber(
                topic, GlobalDataEvents.DataResponseEvent::class.java, this,
            )
            eventBus.subscribe(
                TopicEvent::class.java,
                dataResponseSubscriber!!,
            )
        }
        if (experimentsDetailsResponseSubscriber == null) {
            experimentsDetailsResponseSubscriber =
                ExperimentsDetailsResponseSubscriber(
                    topic, GlobalExperimentsEvents.ExperimentsDetailsResponseEvent::class.java, this,
                )
            eventBus.subscribe(
                TopicEvent::class.java,
                experimentsDetailsResponseSubscriber!!,
            )
        }
        // Unlike the other three, this one gets no reference to this holder.
        if (navigateResponseSubscriber == null) {
            navigateResponseSubscriber =
                NavigateResponseSubscriber(
                    topic,
                    GlobalNavigationEvents.NavigateResponseEvent::class.java,
                )
            eventBus.subscribe(
                TopicEvent::class.java,
                navigateResponseSubscriber!!,
            )
        }
        if (lifecycleEventSubscriber == null) {
            lifecycleEventSubscriber =
                LifecycleEventSubscriber(
                    topic, GlobalDataEvents.LifecycleEvent::class.java, this,
                )
        }
        // Subscribed on every setup call, not only when first created.
        lifecycleEventSubscriber?.let {
            eventBus.subscribe(TopicEvent::class.java, it)
        }
    }
}
