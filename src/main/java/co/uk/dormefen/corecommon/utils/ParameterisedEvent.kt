package co.uk.dormefen.corecommon.utils

/**
 * An event carrying a map of named parameters, read through typed getters
 * that fall back to empty values when a key is missing or of another type.
 */

open class ParameterisedEvent(
    private val parameters: Map<String, Any> = hashMapOf()
) : GlobalEvent {

    /**
     * Returns false for an empty map, even though the event type itself can carry parameters.
     */
    override fun hasParameters(): Boolean {
        return parameters.isNotEmpty()
    }

    /**
     * Returns "" when the key is missing or holds a non-String, so callers cannot tell these apart
     * from an empty value.
     */
    fun getStringParam(key: String) : String{
        // get the value associated with the key provided. If that value is a string or whatever desired type, return it, otherwise return empty string value
        return parameters[key] as? String ?: ""
    }

    fun getMapParam(key: String) : Map<String, Any?>{
        return parameters[key] as? Map<String, Any?> ?: hashMapOf()
    }

    fun getNullableValMapParam(key: String) : Map<String, Any?>{
        return parameters[key] as? Map<String, Any?> ?: hashMapOf()
    }

    fun getListParam(key: String) : List<String>{
        return parameters[key] as? List<String> ?: emptyList()
    }
    fun <T: Any> getObjectParam(key: String) : T?{
        return parameters[key] as? T
    }
}
