package co.uk.dormefen.androidduo.services.amplitude.experiment

import android.app.Application

/**
 * Spelled initialise, unlike the analytics initialize, and takes an Application rather than a
 * Context.
 */
interface IAmplitudeExpSetupService {
    /**
     * Initializes the Amplitude SDK with the app context
     * @param context The application context
     */
    fun initialise(context: Application)
}
