package co.uk.dormefen.corecommon.utils

import androidx.lifecycle.Lifecycle

/**
 * True for RESUMED only, since it is the highest lifecycle state.
 */
fun Lifecycle.isResumed() = currentState.isAtLeast(Lifecycle.State.RESUMED)

// runs the action only if the lifecycle is at least resumed
fun Lifecycle.doIfResumed(action: () -> Unit) {
    if (isResumed()) action()
}
