/*
 * Hosts a WebView held by Subscribers inside Compose and drives its loading. When canLoad accepts
 * the refresh value, a WebViewClient goes to subscribers.setup, then the url is loaded, the view
 * is placed with AndroidView, and a pending reload flag forces a page reload before reloadFinished
 * is called.
 */
package co.uk.dormefen.webui

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.uk.dormefen.corecommon.utils.Topic

@Suppress("LongParameterList")
@Composable
fun WebViewContainer(
    url: String,
    lifecycle: Lifecycle,
    viewModel: WebViewViewModel,
    topic: Topic,
    subscribers: Subscribers = Subscribers(topic)
) {
    // Read on each composition, and the client built below captures this value.
    val isDark = isSystemInDarkTheme()
    // Its value is checked by canLoad and is a key of the load effect below, so a new value loads
    // the url again.
    val refreshState = viewModel.refreshPage.observeAsState()
    val reloadWebpage = viewModel.reloadPage.collectAsStateWithLifecycle()

    // If this is false, nothing is set up or shown, not even an empty view.
    if (viewModel.canLoad(refreshState.value)) {
        // A new client object is built on every recomposition where canLoad holds.
        subscribers.setup(
            lifecycle,
            object : WebViewClient() {
                // Per-client flag: shims go in at page start and again at page finish, for every
                // navigation and reload.
                private var hasInjectedShims = false

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    hasInjectedShims = false
                    handleShimsInjection()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    hasInjectedShims = false
                    handleShimsInjection()
                    // Runs after the shims so the page has finished loading; in light theme
                    // nothing is sent, and no call ever switches back to light.
                    handleTheme()
                }

                private fun handleTheme() {
                    if (isDark) {
                        subscribers.webView?.evaluateJavascript("window.setTheme('dark')", null)
                    }
                }

                private fun handleShimsInjection() {
                    if (!hasInjectedShims) {
                        // The topic and five route factories are injected; if webView is null
                        // nothing is injected, yet the flag below is still set.
                        subscribers.webView?.injectShims(
                            topic,
                            NavigationRequest,
                            DataRequest,
                            AnalyticsRequest,
                            ExperimentRequest,
                            LifeCycleEventRequest
                        )
                        hasInjectedShims = true
                    }
                }
            }
        )

        // Issued after setup, so the client passed above is the one handed over before the load
        // starts. Loaded again only for a new url or refresh value, not on every recomposition.
        LaunchedEffect(url, refreshState.value) {
            subscribers.webView?.loadUrl(url)
        }

        // Nothing below runs or renders while Subscribers has no WebView.
        subscribers.webView?.run {
            // The factory sets the existing WebView to fill its parent and returns it as the
            // hosted view.
            AndroidView(
                factory = {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    this
                },
                modifier = Modifier.fillMaxHeight()
            )

            // Only the run block is left, so no reload happens unless the flag is true.
            if (reloadWebpage.value.not()) return@run
            loadUrl("javascript:window.location.reload( true )")
            // Reported as soon as the reload is issued, not when the page finishes loading.
            viewModel.reloadFinished()
        }
    }
}
