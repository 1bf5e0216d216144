// Stand-in for the Amplitude Experiment Android client (com.amplitude.experiment), which is not
// served; only what this project calls, written from its callers.
package com.amplitude.experiment

import android.app.Application

/** Creates the experiment client. The stand-in has no server: see [ExperimentClient]. */
object Experiment {
    @JvmStatic
    fun initializeWithAmplitudeAnalytics(
        application: Application,
        apiKey: String,
        config: ExperimentConfig,
    ): ExperimentClient = ExperimentClient(config)
}
