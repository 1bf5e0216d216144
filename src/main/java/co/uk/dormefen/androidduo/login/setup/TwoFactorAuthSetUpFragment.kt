/*
 * Shows the two-factor authentication setup screen and turns its three buttons into calls on a
 * view model shared with the host activity. The layout is inflated in onCreateView, and the click
 * listeners are attached only once onViewCreated runs, because each lookup goes through
 * requireView. The fragment keeps no state of its own; every choice is handed straight to
 * AppSetUpViewModel.
 */
package co.uk.dormefen.androidduo.login.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.setup.viewmodel.AppSetUpViewModel
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TwoFactorAuthSetUpFragment : Fragment() {

    /**
     * Taken from the activity's scope, so other fragments in the same activity share this instance
     * and its state.
     */
    private val setUpViewModel: AppSetUpViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_set_up_two_factor_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpButtons()
    }

    /**
     * Must run after the view exists, since requireView throws IllegalStateException before
     * onCreateView has returned a view.
     */
    private fun setUpButtons() {
        setUpOnButton()
        setUpOffButton()
        setUpNeutralButton()
    }

    private fun setUpNeutralButton() {
        requireView().findViewById<MaterialButton>(R.id.neutral_button).setOnClickListener {
            setUpViewModel.doTwoFactorAuthLater()
        }
    }

    private fun setUpOnButton() {
        requireView().findViewById<MaterialButton>(R.id.next_button).setOnClickListener { setUpViewModel.setupTwoFactor() }
    }

    private fun setUpOffButton() {
        requireView().findViewById<MaterialButton>(R.id.negative_button).setOnClickListener { setUpViewModel.disableTwoFactorAuth() }
    }
}
