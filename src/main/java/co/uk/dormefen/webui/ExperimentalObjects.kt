package co.uk.dormefen.webui

import android.webkit.WebView

import co.uk.dormefen.corecommon.utils.Topic

/**
 * Returns null for a message name that has no route.
 */
fun NativeRouteFactory.getRoute(message: String): NativeRoute? {
    return routes[message]
}

/**
 * The class simple name is also the JavaScript global name, so renaming the class changes what
 * page scripts call.
 */
private fun NativeInterface.getInterfaceName(): String {
    return this.javaClass.simpleName
}

// Builds JavaScript that defines window.webkit.messageHandlers.<interface name>, forwarding each
// posted message to the injected Android interface together with the topic.
private fun NativeInterface.buildWebKitShim(topic: Topic): String {
    val interfaceName = this.getInterfaceName()
    return """
        if(!window.webkit){
        window.webkit = {};
        window.webkit.messageHandlers = {};
        }
        window.webkit.messageHandlers.$interfaceName = {
            postMessage: function(json) {
                $interfaceName.postMessage('${topic.value}', JSON.stringify(json));
            }
        }
        """.trimIndent()
}

// Registers each route factory as a JavaScript interface named after its class.
fun WebView.inject(vararg nativeInterfaces: NativeRouteFactory) {
    // Android exposes added interfaces to page JavaScript only from the next page load.
    nativeInterfaces.forEach { interfaceToAdd ->
        this.addJavascriptInterface(
            NativeInterfaces.decorate(interfaceToAdd),
            interfaceToAdd.getInterfaceName(),
        )
    }
}

fun WebView.injectShims(topic: Topic, vararg nativeInterfaces: NativeRouteFactory) {
    // The script runs in the currently loaded page, so the shim is lost on navigation unless
    // injected again.
    nativeInterfaces.forEach { interfaceToAdd ->
        //  Lets the web application post messages through the WebKit messageHandlers API,
        //  with the calls routed to the injected interface for the given topic.
        this.evaluateJavascript(interfaceToAdd.buildWebKitShim(topic), null)
    }
}
