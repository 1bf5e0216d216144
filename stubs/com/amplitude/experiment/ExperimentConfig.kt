// Stand-in for the Amplitude Experiment Android client (com.amplitude.experiment), which is not
// served; only what this project calls, written from its callers.
package com.amplitude.experiment

/** Client settings. The stand-in keeps the server address but never calls it. */
class ExperimentConfig private constructor(val serverUrl: String?) {

    class Builder internal constructor() {
        private var serverUrl: String? = null

        fun serverUrl(serverUrl: String) = apply { this.serverUrl = serverUrl }

        fun build() = ExperimentConfig(serverUrl)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
