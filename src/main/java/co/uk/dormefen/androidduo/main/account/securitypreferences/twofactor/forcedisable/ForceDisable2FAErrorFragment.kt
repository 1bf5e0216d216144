/*
 * Shows the screen reached when force-disabling two-factor fails, logging an analytics event each
 * time its view is created. Its help button opens a help-and-feedback dialog, and the dialog's
 * email and message text are sent through the injected view model, with a progress bar shown while
 * the request runs. A navigation listener logs the user out once the capture-mobile-number screen
 * is reached. That listener is added in onViewCreated and removed in onDestroyView, so it lives
 * only as long as the view.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentForceDisable2FAErrorBinding
import co.uk.dormefen.androidduo.login.showHelpAndFeedbackAlert
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable.viewmodel.ForceMobileViewModel
import co.uk.dormefen.androidduo.services.getEmail
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.uiutils.alertError
import com.google.android.material.textfield.TextInputEditText
import org.koin.android.ext.android.inject

class ForceDisable2FAErrorFragment : Fragment() {

    private lateinit var binding: FragmentForceDisable2FAErrorBinding
    private val viewModel: ForceMobileViewModel by inject()
    /**
     * Holds the exact listener instance that was registered, because removal needs that same
     * object; it is null whenever no view exists.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentForceDisable2FAErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent(AnalyticsEvent.GauthGetCodeForceDeleteGAuthFail)

        binding.requestHelpButton.setOnClickListener { showHelpAlert() }

        // Navigating to the mobile number capture screen ends the session
        val listener = NavController.OnDestinationChangedListener { _, destination, _,  ->
            if (destination.id == R.id.captureMobileNumberFragment) {
                (activity as? BaseActivity)?.logOut()
            }
        }
        destinationListener = listener
        findNavController().addOnDestinationChangedListener(listener)
    }

    override fun onDestroyView() {
        // Without this removal the listener would outlive the view and could still log the user
        // out on later navigation.
        destinationListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        destinationListener = null
        super.onDestroyView()
    }

    private fun showHelpAlert() {
        activity?.let { activity ->
            showHelpAndFeedbackAlert(layoutInflater, activity, getEmail()) { alertDialog ->
                binding.loadingProgressBar.visibility = View.VISIBLE
                // Both fields are looked up in the dialog's own layout, using ids from the
                // com.dormefen.user resources rather than this app's R.
                val value = alertDialog.findViewById<TextInputEditText>(com.dormefen.user.R.id.value_editText)
                val email = alertDialog.findViewById<TextInputEditText>(com.dormefen.user.R.id.email_editText)

                // The first callback handles success and the second handles failure; a null
                // success message falls back to the default help text.
                viewModel.sendHelpAndFeedbackForm(email.text.toString(), value.text.toString(), { message ->
                    activity.runOnUiThread {
                        binding.loadingProgressBar.visibility = View.GONE
                        alertDismissOnly(activity, getString(R.string.help_title), message ?: getString(R.string.help_request_user_message))
                    }
                    // After a successful request the help button becomes a close button, and
                    // tapping it logs the user out.
                    binding.requestHelpButton.setText(R.string.close_button)
                    binding.requestHelpButton.setOnClickListener { (activity as? BaseActivity)?.logOut() }
                }, { error ->
                        binding.loadingProgressBar.visibility = View.GONE
                        // The error is shown as an alert, posted to the UI thread.
                        activity.runOnUiThread { activity.alertError(error) }
                    })
            }
        }
    }
}
