/*
 * Defines the analytics logging event and the keys its payload map uses.
 */
package co.uk.dormefen.corecommon.utils.events

import co.uk.dormefen.corecommon.utils.ParameterisedEvent

object GlobalAnalyticsEvents {
    const val ANALYTICS_NAME = "EVENT"
    const val ANALYTICS_PARAMETERS = "PARAMETERS"

    /**
     * Stores name under ANALYTICS_NAME and the whole parameters map, as one nested value, under
     * ANALYTICS_PARAMETERS.
     */
    class LogAnalyticsEvent(
        name: String,
        parameters: Map<String, Any?>,
    ) : ParameterisedEvent(
            hashMapOf(
                ANALYTICS_NAME to name,
                ANALYTICS_PARAMETERS to parameters,
            ),
        )
}
