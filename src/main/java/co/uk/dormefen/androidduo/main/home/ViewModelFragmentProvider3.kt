/*
 * Wraps one fragment as a function returning it unchanged on every call.
 */
package co.uk.dormefen.androidduo.main.home

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider3(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment =
        fragment
}
