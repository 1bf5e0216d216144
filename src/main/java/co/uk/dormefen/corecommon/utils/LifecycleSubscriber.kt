/*
 * Delivers events only while the lifecycle is resumed; other events are dropped, not queued.
 */
package co.uk.dormefen.corecommon.utils

import androidx.lifecycle.Lifecycle

data class LifecycleSubscriber<E : GlobalEvent>(
    private val lifecycle: Lifecycle,
    val onReceive: (event: E) -> Unit
) : Subscriber<E> {

    override fun receive(event: E) {
        lifecycle.doIfResumed {
            onReceive(event)
        }
    }
}
