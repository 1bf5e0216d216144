/*
 * A stateless singleton GlobalEvent that carries no data.
 */
package co.uk.dormefen.webui

import co.uk.dormefen.corecommon.utils.GlobalEvent

object HomePageReady : GlobalEvent
