/*
 * Defines navigation events: a request holding a path, a response pairing that path with a success
 * flag, and a data-free root back event.
 */
package co.uk.dormefen.corecommon.utils.events

import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.ParameterisedEvent

object GlobalNavigationEvents {
    const val NAVIGATION_PATH_KEY = "PATH"
    const val RESPONSE_SUCCESS_KEY = "SUCCESS"

    class NavigateRequestEvent(path: String) : ParameterisedEvent(
        hashMapOf(
            NAVIGATION_PATH_KEY to path,
        ),
    )

    /**
     * Stores success as a Boolean value under SUCCESS, beside the path under PATH.
     */
    class NavigateResponseEvent(
        path: String,
        success: Boolean,
    ) : ParameterisedEvent(
            hashMapOf(
                NAVIGATION_PATH_KEY to path,
                RESPONSE_SUCCESS_KEY to success,
            ),
        )

    class OnRootBackEvent : GlobalEvent
}
