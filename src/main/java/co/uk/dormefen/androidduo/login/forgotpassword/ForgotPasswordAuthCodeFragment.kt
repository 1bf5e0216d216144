/*
 * Runs the second step of a password reset: it shows an intro line for either a mobile number or
 * an email, takes an auth code and a new password, and submits them through the shared
 * ForgotPasswordViewModel. Setup happens only when an input-type argument is present; otherwise
 * the fragment navigates back. A boolean extra on the host activity's intent picks how the
 * password is checked: by the rules in PasswordPolicyViewModel or by the legacy PasswordValidator.
 * Text watchers toggle the submit button as the user types. On click, both fields are validated
 * again before setNewPassword runs, and its callbacks move to the UI thread to navigate on success
 * or show an alert on failure.
 */
package co.uk.dormefen.androidduo.login.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentForgotPasswordAuthCodeBinding
import co.uk.dormefen.androidduo.login.forgotpassword.viewmodel.ForgotPasswordViewModel
import co.uk.dormefen.androidduo.uiutils.InputBlankOnlyValidator
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import co.uk.dormefen.androidduo.uiutils.PasswordValidator
import co.uk.dormefen.androidduo.uiutils.hasError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.uiutils.textAsString
import co.uk.dormefen.androidduo.uiutils.validate
import co.uk.dormefen.onboarding.signup.addContentToView
import co.uk.dormefen.onboarding.signup.viewmodel.PasswordPolicyViewModel
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPasswordAuthCodeFragment : Fragment(R.layout.fragment_forgot_password_auth_code) {
    private val textPresenter: MarkdownTextPresenter by inject()
    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity; the
     * mobile number and email for the intro text come from here, not from arguments.
     */
    private val viewModel by activityViewModel<ForgotPasswordViewModel>()
    private val viewBinding by viewBinding(FragmentForgotPasswordAuthCodeBinding::bind)
    /**
     * Created directly rather than through a provider, so its validation state lives and dies with
     * this fragment instance.
     */
    private val passwordPolicyViewModel = PasswordPolicyViewModel()

    /**
     * Holds the FP_INPUT_KEY argument once onViewCreated has read it.
     */
    private var inputType: String? = null
    private val analyticsLogger: IAnalyticsLogger by inject()

    companion object {
        // Any value under this key other than MOBILE_INPUT is treated as the email case.
        const val FP_INPUT_KEY: String = "ForgotPasswordInput"
        const val EMAIL_INPUT = "email"
        const val MOBILE_INPUT = "mobile"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeContainer = viewBinding.composePasswordContainer
        // Set before the policy content is added to the container, so the view model already
        // carries the intent's character set when that content is built.
        passwordPolicyViewModel.specialCharRegex = getPasswordRegex()
        addContentToView(composeContainer, passwordPolicyViewModel, R.color.brandTextColour)

        // With no argument, the whole setup is skipped and control falls through to navigateUp;
        // the return below keeps a configured screen from being popped.
        arguments?.getString(FP_INPUT_KEY)?.let {
            inputType = it
            val introText = if (it == MOBILE_INPUT) {
                // A null number becomes an empty string in the formatted text.
                getString(R.string.fp_auth_code_mobile_intro_text, viewModel.mobile ?: "")
            } else {
                getString(R.string.fp_auth_code_email_intro_text, viewModel.email ?: "")
            }
            // Links in the intro are routed to onLinkClicked instead of opening normally.
            textPresenter.processTextWithCustomLinkHandler(
                viewBinding.fpAuthCodeIntro,
                introText,
                ::onLinkClicked,
            )

            setPasswordTextVisibility()
            setUpButtons()
            setAuthCodeField()
            setUpPasswordField()
            analyticsLogger.logEvent(
                LumberjackEvents.custom(
                    "forgotten_password_authcode_view",
                    mapOf("trigger" to getString(R.string.forgot_password_page_loading_desc))
                )
            )
            return
        }
        findNavController().navigateUp()
    }

    private fun setPasswordTextVisibility() {
        // Under the new policy the static rule text is hidden, because the compose rules panel
        // takes its place once the password field gains focus.
        if (getFlag()) {
            viewBinding.fpPasswordRuleText.visibility = View.GONE
        } else {
            viewBinding.fpPasswordRuleText.visibility = View.VISIBLE
        }
    }

    private fun setAuthCodeField(){
        viewBinding.fpAuthCodeEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                analyticsLogger.logEvent(
                    LumberjackEvents.custom(
                        "forgotten_password_auth_code_tap",
                        mapOf("trigger" to getString(R.string.forgot_password_auth_code_tap_desc))
                    )
                )
            }

        }
        viewBinding.fpAuthCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The code is re-validated only once its box already shows an error, so live
                // checking starts after a failed submit. Each watcher sets the button from its own
                // field alone, so the field edited last decides the state until the click handler
                // checks both again.
                val isAuthCodeValid = if (viewBinding.fpAuthCodeTextbox.hasError()) checksAuthCode() else true
                checkValuesToEnableButton(isAuthCodeValid)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun isPasswordReady(): Boolean {
        return if(getFlag()) validateNewPasswordPolicy() else validateLegacyPassword()
    }

    private fun validateNewPasswordPolicy(): Boolean {
        // A null text skips validation and returns whatever state the policy model already held.
        viewBinding.fpPasswordEditText.text?.let { passwordPolicyViewModel.validatePassword(it) }
        return passwordPolicyViewModel.passwordValidationState.value.all

    }

    private fun validateLegacyPassword(): Boolean {
        // As with the auth code, the validator runs again only once the box shows an error; the
        // context check guards the getString call inside checksPassword.
        return if (viewBinding.fpPasswordTextbox.hasError() && context != null) checksPassword() else true
    }

    private fun setUpPasswordField(){
        viewBinding.fpPasswordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                analyticsLogger.logEvent(
                    LumberjackEvents.custom(
                        "forgotten_password_new_password_tap",
                        mapOf("trigger" to getString(R.string.forgot_password_new_password_tap_desc))
                    )
                )
                // The rules panel is made visible on focus and is never hidden again by this
                // fragment.
                if (getFlag()) {
                    viewBinding.composePasswordContainer.visibility = View.VISIBLE
                }
            }

        }
            viewBinding.fpPasswordEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val isPasswordReady = isPasswordReady()
                    checkValuesToEnableButton(isPasswordReady)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
    }

    /**
     * A missing activity, intent or extra all read as false, which selects the legacy path.
     */
    private fun getFlag(): Boolean {
        val intent = activity?.intent
        val passwordFlag = intent?.getBooleanExtra("password_flag",false)
        return passwordFlag?:false
    }

    private fun getPasswordRegex(): String {
        val intent = activity?.intent
        // Falls back to a built-in special-character set when the intent carries none.
        return intent?.getStringExtra("password_regex_flag")?:"~#@\$%&!*_?^-"
    }

    /**
     * Only the back_to_previous link does anything; any other link is ignored.
     */
    internal fun onLinkClicked(link: String) {
        if (link == "back_to_previous") {
            findNavController().navigateUp()
        }
    }

    /**
     * The return inside apply exits the function, so an attached fragment gets the real result
     * while a detached one gets false and leaves the button untouched. Because && short-circuits,
     * a bad code stops the password from being validated, so no password error is shown in that
     * case.
     */
    private fun checkInputValues(): Boolean {
        context?.apply {
            val isInputValid = checksAuthCode() && checksPassword()
            viewBinding.fpAuthCodeSubmitButton.isEnabled = isInputValid
            return isInputValid
        }
        return false
    }

    private fun checkValuesToEnableButton(result: Boolean) {
        viewBinding.fpAuthCodeSubmitButton.isEnabled = result
    }

    private fun setUpButtons() {
        viewBinding.fpAuthCodeSubmitButton.setOnClickListener {
            analyticsLogger.logEvent(
                LumberjackEvents.custom(
                    "forgotten_password_new_password_submit_cta_tap",
                    mapOf("trigger" to getString(R.string.forgot_password_submit_tap_desc))
                )
            )
            // checkInputValues enables the button on success, and processing disables it again
            // right away while the request runs.
            if (checkInputValues()) {
                processing()
                // Read before the request so that the failure callback can log without calling
                // getString later.
                val errorDesc = getString(R.string.forgot_password_error_desc)
                viewModel.setNewPassword(
                    viewBinding.fpAuthCodeEditText.textAsString(),
                    viewBinding.fpPasswordEditText.textAsString(),
                    {
                        // If the fragment has lost its activity by the time the callback runs, no
                        // navigation or UI update happens.
                        activity?.runOnUiThread {
                            processComplete()
                            analyticsLogger.logEvent(
                                LumberjackEvents.custom(
                                    "password_reset_success",
                                    mapOf("trigger" to getString(R.string.forgot_password_success_desc))
                                )
                            )
                            findNavController().navigateSafe(
                                R.id.action_forgotPasswordAuthCodeFragment_to_forgotPasswordSuccessFragment,
                                bundleOf(Pair("passwordChangeSuccessKey", "forgotPassword"))
                            )
                        }
                    },
                    {
                        // Logged on whatever thread delivers the callback, before the hop to the
                        // UI thread.
                        analyticsLogger.logEvent(
                            LumberjackEvents.custom(
                                "forgotten_password_error",
                                mapOf("trigger" to errorDesc)
                            )
                        )
                        activity?.let { activity ->
                            activity.runOnUiThread {
                                val alertDialog: AlertDialog.Builder =
                                    AlertDialog.Builder(activity)
                                with(alertDialog) {
                                    setTitle(R.string.fp_auth_code_error_alert_title)
                                    setMessage(activity.getString(R.string.fp_auth_code_error_alert_message))
                                    // Dismissing hides the progress bar, then disables the button,
                                    // so the user must edit a field to enable it again before
                                    // retrying.
                                    setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                                        processComplete()
                                        checkValuesToEnableButton(false)
                                        dialog.dismiss()
                                    }
                                    // Since the dialog cannot be cancelled, the dismiss button is
                                    // the only way out, so its cleanup always runs.
                                    setCancelable(false)
                                    show()
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Paired with processComplete, which reverses both changes.
     */
    private fun processing() {
        viewBinding.fpAuthCodeProgressBar.root.visibility = View.VISIBLE
        viewBinding.fpAuthCodeSubmitButton.isEnabled = false
    }

    private fun processComplete() {
        viewBinding.fpAuthCodeProgressBar.root.visibility = View.GONE
        viewBinding.fpAuthCodeSubmitButton.isEnabled = true
    }

    private fun checksPassword(): Boolean {
        // The policy path reads the cached state and does not re-validate the text; it depends on
        // the password watcher having called validatePassword, so a field that was never typed
        // keeps the model's initial state.
        return if(getFlag()) passwordPolicyViewModel.passwordValidationState.value.all
        else viewBinding.fpPasswordEditText.validate(
            viewBinding.fpPasswordTextbox,
            getString(R.string.password_min_length_error),
            PasswordValidator
        )
    }

    private fun checksAuthCode(): Boolean {
        // Shows error_code_invalid on the auth-code box when the validator rejects the input; the
        // only check here is for blank input.
        return viewBinding.fpAuthCodeEditText.validate(
            viewBinding.fpAuthCodeTextbox,
            getString(R.string.error_code_invalid),
            InputBlankOnlyValidator
        )
    }
}
