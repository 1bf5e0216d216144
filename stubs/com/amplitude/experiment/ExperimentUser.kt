// Stand-in for the Amplitude Experiment Android client (com.amplitude.experiment), which is not
// served; only what this project calls, written from its callers.
package com.amplitude.experiment

/** The user that variants are fetched for. */
class ExperimentUser private constructor(
    val userId: String?,
    val deviceId: String?,
    val userProperties: Map<String, Any?>,
) {

    class Builder internal constructor() {
        private var userId: String? = null
        private var deviceId: String? = null
        private val userProperties = mutableMapOf<String, Any?>()

        fun userId(userId: String?) = apply { this.userId = userId }

        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }

        fun userProperty(key: String, value: Any?) = apply { userProperties[key] = value }

        fun build() = ExperimentUser(userId, deviceId, userProperties.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
