/*
 * Default IEvent as a data class whose properties default to empty.
 */
package com.dormefen.kmmlumberjack

internal data class EventImpl(
    override val name: String,
    override val properties: Map<String, String> = emptyMap(),
) : IEvent
