package co.uk.dormefen.webui

import co.uk.dormefen.corecommon.utils.Topic

interface NativeRoute {

    /**
     * Execute the route
     *
     * @param topic topic of the calling web view
     * @param parameters the parameters of this request
     */
    fun execute(topic: Topic, parameters: Map<String, Any>)

    /**
     * Each helper returns null when the key is absent or the value is of another type.
     */
    fun getStringParam(parameters: Map<String, Any>, paramName: String): String? =
        parameters[paramName] as? String

    /**
     * Element types are erased, so a list with non-string items passes this cast and fails only
     * where an item is used.
     */
    fun getListParam(parameters: Map<String, Any>, paramName: String): List<String>? =
        parameters[paramName] as? List<String>

    fun <T> getMapParam(parameters: Map<String, Any>, paramName: String): Map<String, T>? =
        parameters[paramName] as? Map<String, T>
}
