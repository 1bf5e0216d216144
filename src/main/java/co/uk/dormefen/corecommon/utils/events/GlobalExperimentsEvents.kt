/*
 * Defines the request and response events for experiment details, each storing its single value in
 * a ParameterisedEvent map under one fixed key.
 */
package co.uk.dormefen.corecommon.utils.events

import co.uk.dormefen.corecommon.utils.ParameterisedEvent

object GlobalExperimentsEvents {
    const val EXPERIMENT_KEYS_KEY = "expKeys"
    const val EXPERIMENT_RESULT_KEY = "expResult"

    /**
     * Stores the details map as one value under EXPERIMENT_RESULT_KEY, not as separate entries.
     */
    class ExperimentsDetailsResponseEvent(
        experimentDetails: Map<String, String>,
    ) : ParameterisedEvent(
            hashMapOf(
                EXPERIMENT_RESULT_KEY to experimentDetails,
            ),
        )

    class ExperimentsDetailsRequestEvent(
        experimentKeys: List<String>,
    ) : ParameterisedEvent(
            hashMapOf(
                EXPERIMENT_KEYS_KEY to experimentKeys,
            ),
        )
}
