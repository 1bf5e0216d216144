/*
 * Holds the logout event, a GlobalEvent carrying no data.
 */
package co.uk.dormefen.corecommon.utils.events

import co.uk.dormefen.corecommon.utils.GlobalEvent

object GlobalGenericEvents {
    class LogoutEvent : GlobalEvent
}
