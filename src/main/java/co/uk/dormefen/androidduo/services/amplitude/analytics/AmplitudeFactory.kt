/*
 * Each call builds a new Amplitude client from the given configuration, with no instance cached or
 * reused.
 */
package co.uk.dormefen.androidduo.services.amplitude.analytics

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration

class AmplitudeFactory : IAmplitudeFactory {
    override fun getAmplitude(configuration: Configuration): Amplitude {
        return Amplitude(configuration)
    }
}
