/*
 * Marker type for bus events; by default reports no parameters.
 */
package co.uk.dormefen.corecommon.utils

interface GlobalEvent{

    fun hasParameters(): Boolean {
        return false
    }
}
