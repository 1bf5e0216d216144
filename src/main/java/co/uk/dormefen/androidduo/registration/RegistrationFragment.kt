/*
 * Base for registration steps: a next_button click calls nextAction, which navigates to the
 * subclass's nextDestination only when canAdvance holds and then calls the onNextAction hook.
 * Subclasses override canAdvance and call checkAndEnableNextButton to keep the button in step with
 * their input.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.navigateSafe

abstract class RegistrationFragment(@LayoutRes contentLayoutId: Int = 0) :
    Fragment(contentLayoutId) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the view already exists, and setUpNext reads it through requireView.
        setUpNext()
    }

    private fun setUpNext() = requireView().findViewById<View>(R.id.next_button)?.setOnClickListener {
        nextAction()
    }

    protected open fun nextAction() {
        if (canAdvance()) {
            navigateToNextDestination()
            onNextAction()
        }
    }

    protected open fun onNextAction() {
        // override optionally
    }

    protected fun navigateToNextDestination() {
        findNavController().navigateSafe(nextDestination())
    }

    @IdRes
    protected abstract fun nextDestination(): Int

    protected open fun checkAndEnableNextButton() {
        // The button is enabled exactly when canAdvance is true, and it takes focus only then.
        requireView().findViewById<View>(R.id.next_button).isEnabled = canAdvance()
        if (requireView().findViewById<View>(R.id.next_button).isEnabled) {
            requireView().findViewById<View>(R.id.next_button).requestFocus()
        }
    }

    /**
     * Defaults to true, so a step without its own check always advances.
     */
    protected open fun canAdvance() = true

    @ColorRes
    protected open fun getEnabledButtonColor() = R.color.colorAccent
}
