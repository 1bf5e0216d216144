/*
 * Produces an Amplitude client from a configuration, behind an interface that other
 * implementations can fill.
 */
package co.uk.dormefen.androidduo.services.amplitude.analytics

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration

interface IAmplitudeFactory {
    fun getAmplitude(configuration: Configuration): Amplitude
}
