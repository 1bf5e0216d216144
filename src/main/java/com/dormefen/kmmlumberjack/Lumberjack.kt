package com.dormefen.kmmlumberjack

class Lumberjack(
    private val brand: String,
    mainLogger: IAnalyticsLogger,
    vararg loggersList: IAnalyticsLogger) : IAnalyticsLogger {

    private val loggers = arrayOf(mainLogger, *loggersList)

    /**
     * Map plus replaces existing keys, so any incoming "brand" entry is overwritten.
     */
    override fun logEvent(event: IEvent) {
        // Override to dispatch event to all loggers and add brand name to properties
        val impl = EventImpl(
            name = event.name,
            properties = event.properties + Pair("brand", brand),
        )
        // mainLogger is first in the array, so it always receives the event first.
        loggers.forEach { it.logEvent(impl) }
    }
}
