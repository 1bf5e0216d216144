/*
 * An event shape: a name plus properties whose values may be null.
 */
package co.uk.dormefen.androidduo.services.amplitude.analytics

interface IAmplitudeEvent {
    val name: String
    val properties: Map<String, Any?>
}
