/*
 * Hosts the web page in a Compose view and keeps it in step with bus events. A reload event
 * reloads the page, and a one-time subscriber on the home-page-ready event triggers its load. Both
 * subscriptions are made each time the view is created and recorded in a list. onDestroyView
 * removes exactly those recorded objects from the bus, so creation and destruction must stay
 * paired. Resuming asks the view model to refresh if it needs to.
 */
package co.uk.dormefen.webui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicService

class FramelessWebViewFragment(
    private val url: String,
    private val topic: Topic,
) : Fragment() {
    /**
     * Fragments are re-created through this no-argument constructor; that path has an empty url
     * and a newly created topic. Each host replaces the re-created page with one of its own url and topic.
     */
    constructor() : this("", injectionOf(TopicService::class).createTopic())

    /**
     * Shared by the composed container and both bus subscribers, so reload and load act on the
     * view model the container uses.
     */
    val viewModel = WebViewViewModel()
    /**
     * Holds the exact objects given to the bus, including the wrapper rather than the inner
     * subscriber in the one-time case, because removal matches these instances.
     */
    private val subscriptions = mutableListOf<Subscriber<*>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        subscribeToReadiness()
        subscribeToReload()

        // Returns null when no activity is attached, even though both subscriptions above are
        // already registered.
        return activity?.let {
            ComposeView(it).apply {
                setContent {
                    WebViewContainer(
                        url,
                        requireActivity().lifecycle,
                        viewModel,
                        topic
                    )
                }
            }
        }
    }

    private fun subscribeToReload() {
        injectionOf(GlobalEventBus::class).subscribe(
            ReloadWebView::class.java,
            object : Subscriber<GlobalEvent> {
                init { subscriptions.add(this) }
                override fun receive(event: GlobalEvent) {
                    event as ReloadWebView
                    viewModel.reload()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshIfRequired()
    }

    private fun subscribeToReadiness() {
        injectionOf(GlobalEventBus::class).subscribe(
            HomePageReady::class.java,
            PerishableSubscriber(
                object : Subscriber<GlobalEvent> {
                    override fun receive(event: GlobalEvent) {
                        event as HomePageReady
                        viewModel.load()
                    }
                }
            ).also { subscriptions.add(it) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val eventBus = injectionOf(GlobalEventBus::class)
        eventBus.subscribers[ReloadWebView::class.java.simpleName]?.removeAll(subscriptions)
        eventBus.subscribers[HomePageReady::class.java.simpleName]?.removeAll(subscriptions)
        subscriptions.clear()
    }
}
