// Stand-in for the Amplitude Experiment Android client (com.amplitude.experiment), which is not
// served; only what this project calls, written from its callers.
package com.amplitude.experiment

/** Limits a fetch to [flagKeys]; null fetches every flag. */
class FetchOptions(val flagKeys: List<String>? = null)
