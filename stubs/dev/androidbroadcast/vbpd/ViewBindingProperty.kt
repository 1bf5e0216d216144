// Stand-in for the ViewBindingPropertyDelegate library (dev.androidbroadcast.vbpd), which is not
// served; only what this project calls, written from its callers.
package dev.androidbroadcast.vbpd

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property that creates its binding with [viewBinder] on first access and keeps it
 * until the lifecycle returned by [lifecycleOf] is destroyed. The binding is dropped on the main
 * thread after the destroy event, so code that runs during the owner's own destroy callback
 * (onDestroyView, onDestroy) still gets the binding it had.
 */
open class LifecycleViewBindingProperty<R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T,
    private val lifecycleOf: (R) -> Lifecycle,
) : ReadOnlyProperty<R, T> {

    private var binding: T? = null
    private var boundLifecycle: Lifecycle? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = lifecycleOf(thisRef)
        val newBinding = viewBinder(thisRef)
        // A binding made after the owner is destroyed is handed out but not kept.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = newBinding
            boundLifecycle = lifecycle
            lifecycle.addObserver(ClearOnDestroy(lifecycle))
        }
        return newBinding
    }

    /** Drops the binding now, so the next access binds again. */
    fun clear() {
        binding = null
        boundLifecycle = null
    }

    private inner class ClearOnDestroy(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
            mainHandler.post {
                // A newer binding (a new view of the same fragment) is left alone.
                if (boundLifecycle === lifecycle) clear()
            }
        }
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
