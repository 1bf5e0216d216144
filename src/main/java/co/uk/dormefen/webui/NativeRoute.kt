package co.uk.dormefen.webui

import co.uk.dormefen.corecommon.utils.Topic

interface NativeRoute {

    /**
     * Execute the route
     *
     * @param topic topic of the calling web view
     * @param parameters the parameters of this request
     */
    fun execute(topic: Topic, parameters: Map<String, Any?>)

    /**
     * Each helper returns null when the key is absent or the value is of another type.
     */
    fun Map<String, Any?>.getStringParam(paramName: String): String? =
        this[paramName] as? String

    /**
     * Element types are erased, so a list with non-string items passes this cast and fails only
     * where an item is used.
     */
    fun Map<String, Any?>.getListParam(paramName: String): List<String>? =
        this[paramName] as? List<String>

    fun <T> Map<String, Any?>.getMapParam(paramName: String): Map<String, T>? =
        this[paramName] as? Map<String, T>
}
