/*
 * Lets callers, including Java through TrackStackKt.trackEvent, push an event onto the
 * Koin-provided TrackStack.
 */
@file:JvmName("TrackStackKt")

package co.uk.dormefen.androidduo.trackstack

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

fun trackEvent(event: TrackingEvent) {
    val trackStack = object : KoinComponent {
        val value: TrackStack by inject()
    }.value
    trackStack.push(event)
}
