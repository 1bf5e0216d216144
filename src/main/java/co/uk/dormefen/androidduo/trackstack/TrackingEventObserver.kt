/*
 * Receives the matching records, oldest first, whenever a pushed event completes a registered
 * funnel.
 */
package co.uk.dormefen.androidduo.trackstack

fun interface TrackingEventObserver {
    fun observe(events: List<TrackingRecord>)
}
