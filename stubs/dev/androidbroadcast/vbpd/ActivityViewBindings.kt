// Stand-in for the ViewBindingPropertyDelegate library (dev.androidbroadcast.vbpd), which is not
// served; only what this project calls, written from its callers.
@file:JvmName("ActivityViewBindings")

package dev.androidbroadcast.vbpd

import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import dev.androidbroadcast.vbpd.internal.findRootView
import kotlin.properties.ReadOnlyProperty

/**
 * Activity view-binding delegates. The binding is made on first access, so the content view must
 * be set by then (after super.onCreate for an activity created with a layout id), and it is
 * cleared when the activity is destroyed.
 */
private class ActivityViewBindingProperty<A : ComponentActivity, T : ViewBinding>(
    viewBinder: (A) -> T,
) : LifecycleViewBindingProperty<A, T>(viewBinder, { it.lifecycle })

/** Binds the activity's content view (the root of its layout) with [vbFactory]. */
fun <T : ViewBinding> ComponentActivity.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<ComponentActivity, T> =
    ActivityViewBindingProperty { activity: ComponentActivity -> vbFactory(findRootView(activity)) }

/** Makes the binding with [viewBinder], which is given the activity; cleared when it is destroyed. */
fun <A : ComponentActivity, T : ViewBinding> A.viewBindingActivityWithCallbacks(
    viewBinder: (A) -> T,
): ReadOnlyProperty<A, T> = ActivityViewBindingProperty(viewBinder)
