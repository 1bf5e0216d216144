/*
 * Builds the screen shown before launching Google Authenticator. It checks through
 * PackageManagerUtils whether the authenticator package is installed, and if it is not, it swaps
 * in "not detected" title, message and button text. The continue button hands control to the
 * activity-scoped TwoFactorAuthenticationViewModel. The info button opens TwoFactorWizardActivity.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentGauthInstalledHereBinding
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationViewModel
import co.uk.dormefen.androidduo.utils.PackageManagerUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class GAuthInstalledFragment : Fragment(), KoinComponent {

    // Scoped to the host activity, so the same instance is shared with it.
    private val viewModel by activityViewModel<TwoFactorAuthenticationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentGauthInstalledHereBinding.inflate(inflater, container, false)
        val packageManager = requireContext().packageManager

        // If Google Authenticator is not installed, change the wording of this screen.
        if (!PackageManagerUtils.isPackageInstalled(packageManager, PackageManagerUtils.Package.GoogleAuthenticator)) {
            binding.textTitle.text = getString(R.string.two_factor_gauth_not_detected_title)
            binding.textMessage.text = getString(R.string.two_factor_gauth_not_detected_message)
            // The button is relabelled only in the not-installed case; otherwise it keeps the text
            // set in the layout.
            binding.buttonContinue.text = getString(R.string.button_continue)
        }

        binding.infoButton.setOnClickListener {
            startActivity(Intent(requireContext(), TwoFactorWizardActivity::class.java))
        }

        binding.buttonContinue.setOnClickListener {
            // The fragment launches nothing itself; it only signals the view model it shares with
            // its host activity.
            viewModel.willLaunchGoogleAuthenticator()
        }

        // The binding is not kept in a field, so its views are reachable only from this method and
        // its listeners.
        return binding.root
    }
}
