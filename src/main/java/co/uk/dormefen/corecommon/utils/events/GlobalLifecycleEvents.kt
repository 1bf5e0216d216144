/*
 * Defines a lifecycle request event that stores its event name under EVENT.
 */
package co.uk.dormefen.corecommon.utils.events

import co.uk.dormefen.corecommon.utils.ParameterisedEvent

object GlobalLifecycleEvents {
    const val EVENT = "event"
    const val PARAMETERS = "parameters"

    /**
     * The map holds one entry; e.g. event "onResume" gives {event=onResume}.
     */
    class LifecycleRequestEvent(
        event: String,
    ) : ParameterisedEvent(
            hashMapOf(
                EVENT to event,
            ),
        )
}
