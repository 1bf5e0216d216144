/*
 * A singleton global event with no payload; every reference is the same instance.
 */
package co.uk.dormefen.webui

import co.uk.dormefen.corecommon.utils.GlobalEvent

object ReloadWebView : GlobalEvent
