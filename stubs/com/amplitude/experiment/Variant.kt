// Stand-in for the Amplitude Experiment Android client (com.amplitude.experiment), which is not
// served; only what this project calls, written from its callers.
package com.amplitude.experiment

/** A flag's variant: its [value] (null when the user has none) and an optional JSON [payload]. */
class Variant(val value: String? = null, val payload: Any? = null)
