/*
 * Shows the confirmation that two-factor authentication was turned on or off, and passes the Done
 * tap to the activity-scoped TwoFactorSuccessViewModel. The mode is read from the host activity's
 * launch intent rather than from fragment arguments, so the message depends on how
 * TwoFactorSuccessActivity was started.
 */
package co.uk.dormefen.androidduo.login.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentTwoFactorEnabledBinding
import co.uk.dormefen.androidduo.login.setup.TwoFactorSuccessActivity.Mode
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorSuccessViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class TwoFactorEnabledFragment: Fragment(), KoinComponent {

    private val viewModel: TwoFactorSuccessViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentTwoFactorEnabledBinding.inflate(inflater, container, false)

        // A missing extra, or one that is not a Mode, falls back to Registration.
        val mode: TwoFactorSuccessActivity.Mode =
            requireActivity().intent.getSerializableExtra(TwoFactorSuccessActivity.BUNDLE_KEY_MODE) as? Mode
                ?: Mode.Registration

        // Only SecurityAndPreferencesDisabled swaps in the removal message; the other two modes
        // keep the layout's default text.
        if(mode == Mode.SecurityAndPreferencesDisabled) {
            binding.textMessage.text = getString(R.string.two_factor_authentication_removed_success)
        }

        binding.doneButton.setOnClickListener { viewModel.didTapDone() }
        return binding.root
    }
}
