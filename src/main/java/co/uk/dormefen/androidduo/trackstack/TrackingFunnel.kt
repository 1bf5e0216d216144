/*
 * Ordered event sequence; Instance pairs a funnel with the stack records that just completed it.
 */
package co.uk.dormefen.androidduo.trackstack

interface TrackingFunnel {
    val uniqueIdentifier: String
    val events: List<TrackingEvent>
    data class Instance(
        val funnel: TrackingFunnel,
        val records: List<TrackingRecord>
    )
}
