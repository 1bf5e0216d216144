/*
 * Function that always returns the fragment it was constructed with.
 */
package co.uk.dormefen.androidduo.main.account

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
