/*
 * Identifies an event for funnel matching; keepAlive is its record lifetime in milliseconds.
 */
package co.uk.dormefen.androidduo.trackstack

interface TrackingEvent {
    val uniqueIdentifier: String
    val keepAlive: Long
}
