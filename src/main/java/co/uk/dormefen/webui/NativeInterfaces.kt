/*
 * Wraps a NativeRouteFactory in a NativeInterface whose postMessage can be called by page
 * JavaScript, and each call parses the JSON message and runs the matching route with the web
 * view's topic.
 */
package co.uk.dormefen.webui

import android.webkit.JavascriptInterface
import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.TopicService
import com.google.gson.Gson

object NativeInterfaces {
    /**
     * Decorator for native interface
     */
    fun decorate(
        nativeInterface: NativeRouteFactory
    ): NativeInterface = object : NativeInterface {

        @JavascriptInterface
        fun postMessage(topic: String, json: String) {
            // Gson is fetched on every message.
            val gson = injectionOf(Gson::class)
            val nativeMessage = gson.fromJson(json, NativeMessage::class.java)
            val route = nativeInterface.getRoute(nativeMessage.message)
            val webViewTopic = injectionOf(TopicService::class).valueOf(topic)
            // An unknown topic string or message name is dropped without any error.
            if (webViewTopic != null && route != null) {
                route.execute(webViewTopic, nativeMessage.parameters)
            }
        }
    }
}
