// Stand-in for the ViewBindingPropertyDelegate library (dev.androidbroadcast.vbpd), which is not
// served; only what this project calls, written from its callers.
@file:JvmName("FragmentViewBindings")

package dev.androidbroadcast.vbpd

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * Fragment view-binding delegates. The binding is made from the fragment's view and lives as long
 * as that view: it is cleared when the fragment's view lifecycle is destroyed and made again for
 * the next view. Reading it while the fragment has no view throws, as requireView() does.
 */
private class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    viewBinder: (F) -> T,
) : LifecycleViewBindingProperty<F, T>(viewBinder, { it.viewLifecycleOwner.lifecycle })

/** Binds the fragment's view with [vbFactory], usually the binding class's `bind`. */
fun <T : ViewBinding> Fragment.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty { fragment: Fragment -> vbFactory(fragment.requireView()) }

/** Same as [viewBinding]: binds the fragment's view with [vbFactory]. */
fun <T : ViewBinding> Fragment.fragmentViewBinding(vbFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewBinding(vbFactory)

/** Makes the binding with [viewBinder], which is given the fragment (its view exists by then). */
@JvmName("fragmentViewBindingWithBinder")
fun <F : Fragment, T : ViewBinding> F.fragmentViewBinding(viewBinder: (F) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingProperty(viewBinder)

/**
 * Binds the fragment's view with [vbFactory]; callers pass either the binding class's `bind` or
 * a lambda that binds `requireView()` itself.
 */
fun <T : ViewBinding> Fragment.viewBindingFragment(vbFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewBinding(vbFactory)
