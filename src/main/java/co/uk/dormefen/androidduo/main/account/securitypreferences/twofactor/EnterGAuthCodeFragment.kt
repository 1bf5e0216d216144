/*
 * Collects an authenticator code and, depending on the GAuthMode passed in the arguments, either
 * confirms it or uses it with a secret to enable two-factor sign-in. The paste button asks the
 * code view model for a code, which is written into the text field. The field's watcher validates
 * every edit and gates the Next button. Enable and confirm results are passed on to an
 * activity-scoped view model. The help button offers a support form or a disable flow that fetches
 * the user profile and picks a capture screen from the stored mobile number.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentEnterGauthCodeBinding
import co.uk.dormefen.androidduo.login.showHelpAndFeedbackAlert
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable.ForceDisableTwoFactorAuthenticationActivity
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationCodeViewModel
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.CaptureMobileNumberActivity
import co.uk.dormefen.androidduo.main.mobilenumber.CaptureMobileNumberMode
import co.uk.dormefen.androidduo.main.mobilenumber.CaptureMobileNumberNavigationAware
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberViewModel
import co.uk.dormefen.androidduo.services.getEmail
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.utils.GAuthCodeValidator
import co.uk.dormefen.networkv4.utils.unwrapOrNull

import com.google.android.material.textfield.TextInputEditText

import java.io.Serializable

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class EnterGAuthCodeFragment : Fragment(), KoinComponent {

    companion object {
        /**
         * Argument keys: BUNDLE_KEY_MODE must hold a Serializable GAuthMode, and BUNDLE_KEY_SECRET
         * is read only when the mode is not Login.
         */
        const val BUNDLE_KEY_MODE = "BUNDLE_KEY_MODE"
        const val BUNDLE_KEY_SECRET = "BUNDLE_KEY_SECRET"
    }

    /**
     * Resolved from Koin on first use rather than through a ViewModel delegate, so it is not
     * looked up in this fragment's ViewModelStore.
     */
    private val viewModel: TwoFactorAuthenticationCodeViewModel by lazy {
        getKoin().get(TwoFactorAuthenticationCodeViewModel::class)
    }

    /**
     * Shared with the hosting activity, so enable and confirm outcomes reach whatever drives the
     * wider two-factor flow.
     */
    private val twoFactorAuthenticationViewModel: TwoFactorAuthenticationViewModel by activityViewModel()

    private val captureMobileNumberViewModel: CaptureMobileNumberViewModel by viewModel()

    private lateinit var mode: GAuthMode

    private lateinit var sharedPreferences: SharedPreferences

    lateinit var binding: FragmentEnterGauthCodeBinding

    /**
     * Lets the completion observer act only on a profile result requested by initiateDisable2FA,
     * not on a value LiveData redelivers when the observer is attached.
     */
    private var awaitingUserProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreferences = requireContext().getSharedPreferences("SHARED_PREFERENCES_GAUTH", Context.MODE_PRIVATE)

        // The safe cast turns both a missing argument and a value of another type into null.
        val modeArgumentMode = requireArguments().getSerializable(BUNDLE_KEY_MODE) as? GAuthMode
        if (modeArgumentMode == null) {
            // Shows an error dialog whose dismissal navigates up, then returns without assigning
            // mode.
            onMissingBundleArgument()
            return
        } else {
            mode = modeArgumentMode
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEnterGauthCodeBinding.inflate(inflater, container, false)

        // Stays disabled until codeValidity reports a valid code.
        binding.nextButton.isEnabled = false
        binding.buttonPaste.visibility = (if (mode == GAuthMode.AnotherDevice) View.GONE else View.VISIBLE)
        binding.buttonPaste.setOnClickListener {
            viewModel.getCode(GAuthCodeValidator)
        }

        // Writing the pasted code into the field fires the text watcher, so a pasted code is
        // validated the same way as a typed one.
        viewModel.code.observe(viewLifecycleOwner) { code ->
            binding.edit2faCode.visibility = View.VISIBLE
            binding.edit2faCode.setText(code)
        }

        viewModel.codeValidity.observe(viewLifecycleOwner) { isValidCode ->
            binding.nextButton.isEnabled = isValidCode
        }

        viewModel.enabled.observe(viewLifecycleOwner) { isEnabled ->
            twoFactorAuthenticationViewModel.didEnableTwoFactor(isEnabled)
        }

        // Only a failed confirmation hides the spinner; on success it stays visible while the
        // activity view model moves the flow on.
        viewModel.confirmed.observe(viewLifecycleOwner) { isValid ->
            if (isValid.not()) {
                binding.loadingProgressBar.visibility = View.GONE
            }
            twoFactorAuthenticationViewModel.didConfirmTwoFactor(isValid)
        }

        binding.edit2faCode.addTextChangedListener(object: TextWatcher {
            // Runs after every change, including setText calls from the code observer, and passes
            // null through when there is no text.
            override fun afterTextChanged(s: Editable?) {
                viewModel.validateCode(GAuthCodeValidator, s?.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.nextButton.setOnClickListener {
            onNextClicked()
        }

        binding.helpButton.setOnClickListener {
            logEvent(AnalyticsEvent.GauthGetCodeHavingTroublePressed)
            showOptionsAlert()
        }

        return binding.root
    }

    private fun showOptionsAlert() {

        // Does nothing if the fragment is no longer attached to an activity.
        val act = activity ?: return

        // Inflated without a parent because the dialog supplies the container through setView.
        val customView = layoutInflater.inflate(R.layout.alert_gauth_help_items, null)
        val alertBuilder = AlertDialog.Builder(act)
                .setTitle(R.string.having_trouble_help)
                .setIcon(R.drawable.ic_help_day_night)
                .setView(customView)
                .setPositiveButton(R.string.button_dismiss) { dialog, _ -> dialog.dismiss() }
        val alert = alertBuilder.create()
        alert.show()

        // Each option dismisses the options dialog before opening its own flow, so the two dialogs
        // never stack.
        customView.findViewById<View>(R.id.help_request_button).setOnClickListener {
            alert.dismiss()
            showHelpAlert()
        }
        customView.findViewById<View>(R.id.disable_2fa_button).setOnClickListener {
            alert.dismiss()
            initiateDisable2FA()
        }
    }

    private fun initiateDisable2FA() {
        logEvent(AnalyticsEvent.GauthGetCodeForceDeleteGAuthPressed)
        // Clears observers from earlier taps so repeated use does not register duplicate handlers.
        captureMobileNumberViewModel.completion.removeObservers(viewLifecycleOwner)
        awaitingUserProfile = false
        // The flag is still false when this observer is attached, so any value delivered at once
        // is ignored; it turns true just before the fetch and is cleared on the first handled
        // result.
        captureMobileNumberViewModel.completion.observe(viewLifecycleOwner) { result ->
            if (!awaitingUserProfile) return@observe
            awaitingUserProfile = false
            val userProfileAction = result.unwrapOrNull() as? CaptureMobileNumberViewModel.UserProfileAction

            // A failed result, a result of another action type, or a profile without a mobile
            // number all fall back to the legacy disable screen.
            val mobileNumber = userProfileAction?.userProfile?.value?.mobile ?: run {
                captureLegacyMobileNumber()
                return@observe
            }

            // A number stored with a leading plus goes to the newer capture screen; one without
            // it, for example a number starting with 0, goes to the legacy screen.
            if (mobileNumber.startsWith("+")) {
                captureMobileNumber()
            } else {
                captureLegacyMobileNumber()
            }
        }
        awaitingUserProfile = true
        captureMobileNumberViewModel.fetchUserProfile()
    }

    private fun captureMobileNumber() {
        val act = activity ?: return
        val intent = Intent(act, CaptureMobileNumberActivity::class.java).apply {
            // The mode is passed as a Serializable extra, and the result comes back under the
            // shared CaptureMobileNumberNavigationAware request code.
            putExtra("EXTRA_KEY_MODE", CaptureMobileNumberMode.Disable2FA as Serializable)
        }
        startActivityForResult(intent, CaptureMobileNumberNavigationAware.REQUEST_CODE)
    }

    private fun captureLegacyMobileNumber() {
        val act = activity ?: return
        val disable2FAIntent = Intent(
            act,
            ForceDisableTwoFactorAuthenticationActivity::class.java
        )
        startActivity(disable2FAIntent)
        // Slides the new screen in from the right and finishes the current activity, so back does
        // not return to code entry.
        act.overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        act.finish()
    }

    private fun showHelpAlert() {
        logEvent(AnalyticsEvent.GauthGetCodeContactSupportPressed)
        val act = activity ?: return

        val userEmail = getEmail()

        // This block runs when the user submits the help form, and it reads the message and email
        // from fields inside that alert.
        showHelpAndFeedbackAlert(layoutInflater, act, userEmail) { alert ->
            binding.loadingProgressBar.visibility = View.VISIBLE
            val message = alert.findViewById<View>(com.dormefen.user.R.id.value_editText) as TextInputEditText
            val email = alert.findViewById<View>(com.dormefen.user.R.id.email_editText) as TextInputEditText
            viewModel.sendHelpAndFeedbackForm(
                email.text.toString(),
                message.text.toString(),
                { act.runOnUiThread {
                    binding.loadingProgressBar.visibility = View.GONE
                    val helpTitle = getString(R.string.help_title)
                    val helpMessage = it ?: getString(R.string.help_request_user_message)
                    alertDismissOnly(act, helpTitle, helpMessage)
                } },
                { act.runOnUiThread {
                    binding.loadingProgressBar.visibility = View.GONE
                    act.alertError(it)
                } }
            )
        }
    }

    private fun onMissingBundleArgument() {
        requireContext().alertError(
            getString(R.string.something_went_wrong)
        ) { findNavController().navigateUp() }
    }

    private fun onNextClicked() {
        binding.loadingProgressBar.visibility = View.VISIBLE
        val code = binding.edit2faCode.text.toString()
        // Login mode checks the code against existing two-factor setup; any other mode enables
        // two-factor using the secret from the arguments plus this code.
        if (mode == GAuthMode.Login) {
            viewModel.confirm(code)
        } else {
            val secret = requireArguments().getString(BUNDLE_KEY_SECRET)
            // A missing secret reuses the missing-argument path, so the user sees an error dialog
            // that navigates up.
            if (secret == null) {
                onMissingBundleArgument()
                return
            }
            viewModel.enable(secret, code)
        }
    }
}
