package co.uk.dormefen.androidduo.services.amplitude.analytics

import android.content.Context

/**
 * Takes a plain Context, while the experiment setup requires an Application.
 */
interface IAmplitudeSetupService {

    /**
     * Initializes the Amplitude SDK with the app context
     * @param context The application context
     */
    fun initialize(context: Context)
}
