package co.uk.dormefen.androidduo.utils

/**
 * Marker interface for global events.
 */
interface GlobalEvent
