/*
 * Accepts events to log, one IEvent per logEvent call.
 */
package com.dormefen.kmmlumberjack

interface IAnalyticsLogger {
    fun logEvent(event: IEvent)
}
