/*
 * Creates an enabled back-press callback that runs action. It registers the callback on the
 * dispatcher tied to owner's lifecycle and returns it so callers can disable it.
 */
package co.uk.dormefen.androidduo.extensions

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner

fun ComponentActivity.onBackPressedCallback(
    owner: LifecycleOwner,
    action: () -> Unit
) = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        action()
    }
}.also { onBackPressedDispatcher.addCallback(owner, it) }
