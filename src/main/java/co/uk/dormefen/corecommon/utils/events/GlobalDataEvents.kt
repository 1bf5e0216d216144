/*
 * Defines data events: a lifecycle enum that signals a WebView page through JavaScript, request
 * and response events keyed by fixed strings, and the request description.
 */
package co.uk.dormefen.corecommon.utils.events

import android.webkit.WebView
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.ParameterisedEvent
import co.uk.dormefen.corecommon.utils.PathWithQueryAdapter

object GlobalDataEvents {
    const val DATA_REQUEST_PARAMETERS = "dataRequestParameters"
    const val RESPONSE_BODY_KEY = "BODY"
    const val URL_KEY = "URL"

    enum class LifecycleEvent(
        private val eventName: String,
    ) : GlobalEvent {
        Resume("onResume"),
        ;

        /**
         * Runs onLifecycle with this constant's eventName in the loaded page, e.g.
         * onLifecycle("onResume") for Resume; the null callback means the script's result is not
         * received.
         */
        fun notify(webView: WebView) {
            webView.evaluateJavascript(
                """
                onLifecycle("$eventName");
            """.trimIndent(),
                null,
            )
        }
    }

    class DataResponseEvent(path: String, body: String) : ParameterisedEvent(
        hashMapOf(
            URL_KEY to path,
            RESPONSE_BODY_KEY to body,
        ),
    )

    class DataRequestEvent(dataRequestParameters: DataRequestParameters) : ParameterisedEvent(
        hashMapOf(
            DATA_REQUEST_PARAMETERS to dataRequestParameters,
        ),
    )

    /**
     * The defaults describe a cacheable GET with no queries, fields, body or version.
     */
    data class DataRequestParameters(
        val path: String,
        val method: String = DEFAULT_METHOD,
        val queries: Map<String, String> = emptyMap(),
        val fields: Map<String, String> = emptyMap(),
        val body: String? = null,
        val version: String? = null,
        val cacheable: Boolean = true,
    ) {
        /**
         * Turns queries into key-value pairs in the map's iteration order and passes them with
         * path to PathWithQueryAdapter.
         */
        fun getFullPath() = PathWithQueryAdapter.adapt(path, queries.toList())

        companion object {
            const val DEFAULT_METHOD = "GET"
        }
    }
}
