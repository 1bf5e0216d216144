/*
 * Collects an email address for a password reset, validates it, and asks the activity-scoped
 * ForgotPasswordViewModel to start the reset, navigating to the auth-code screen on success. Setup
 * happens in onViewCreated: it renders the intro text, wires the submit button and email field,
 * and logs a page-view analytics event. isInputValid is the single validation path, and its result
 * is fed to enableSubmitButton. onResume refills the field from the view model's stored email.
 */
package co.uk.dormefen.androidduo.login.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.forgotpassword.viewmodel.ForgotPasswordViewModel
import co.uk.dormefen.androidduo.databinding.FragmentForgotPasswordEmailBinding
import co.uk.dormefen.androidduo.uiutils.EmailValidator
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.uiutils.textAsString
import co.uk.dormefen.androidduo.uiutils.validate
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPasswordEmailFragment : Fragment(R.layout.fragment_forgot_password_email) {
    private val textPresenter by inject<MarkdownTextPresenter>()
    /**
     * activityViewModel scopes this instance to the host activity, so other fragments in the same
     * activity share it and it outlives this fragment's view.
     */
    private val viewModel by activityViewModel<ForgotPasswordViewModel>()
    private val viewBinding by viewBinding(FragmentForgotPasswordEmailBinding::bind)
    private val analyticsLogger by inject<IAnalyticsLogger>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The intro is only processed while the fragment has an activity; otherwise the view keeps
        // its layout text.
        activity?.let { activity ->
            textPresenter.processTextToView(
                activity,
                viewBinding.fpEmailIntro,
                getString(R.string.forgot_pass_email_intro),
            )
        }
        setUpButtonActions()
        setUpEmailField()
        analyticsLogger.logEvent(
            LumberjackEvents.custom(
                "forgotten_password_view",
                mapOf(
                    "trigger" to getString(R.string.forgot_password_page_loading_desc),
                ),
            ),
        )
    }

    private fun setUpEmailField() {
        viewBinding.fpEmailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Logged only when the field gains focus, not when it loses it.
                analyticsLogger.logEvent(
                    LumberjackEvents.custom(
                        "forgotten_password_email_tap",
                        mapOf(
                            "trigger" to getString(R.string.forgot_password_email_tap_desc),
                        ),
                    ),
                )
            }
        }
        // Re-validate while typing only once an error is being shown
        viewBinding.fpEmailEditText.doOnTextChanged { _, _, _, _ ->
            if (viewBinding.fpEmailTextbox.error != null) {
                // Feeding the fresh result to the button lets it re-enable as soon as the typed
                // text passes validation again.
                enableSubmitButton(isInputValid())
            }
        }
    }

    private fun setUpButtonActions() {
        viewBinding.fpEmailSubmitButton.setOnClickListener {
            analyticsLogger.logEvent(
                LumberjackEvents.custom(
                    "forgotten_password_cta_tap",
                    mapOf("trigger" to getString(R.string.forgot_password_cta_tap_desc)),
                ),
            )
            onConfirm()
        }
    }

    private fun isInputValid(): Boolean {
        // Returns false when detached, because getString below needs a context and would throw
        // without one.
        context ?: return false
        return viewBinding.fpEmailEditText.validate(
            textInputLayout = viewBinding.fpEmailTextbox,
            errorMsg = getString(R.string.form_validation_email_error),
            validator = EmailValidator,
        )
    }

    private fun onConfirm() {
        if (isInputValid()) {
            // The progress bar is shown before the request, and each callback hides it again once
            // it has run.
            viewBinding.fpAuthCodeProgressBar.root.isVisible = true
            val email = viewBinding.fpEmailEditText.textAsString()
            // The callbacks are wrapped in runOnUiThread before they touch views. If the fragment
            // has no activity by then, the block is skipped entirely and the bar stays visible.
            viewModel.resetPassword(
                email = email,
                onSuccess = {
                    activity?.runOnUiThread {
                        val data = bundleOf("ForgotPasswordInput" to "email")
                        findNavController().navigateSafe(
                            R.id.action_forgotPasswordEmailFragment_to_forgotPasswordAuthCodeFragment,
                            data,
                        )
                        // This hides the bar after navigation is requested, so it is not left
                        // showing when the user returns to this screen.
                        viewBinding.fpAuthCodeProgressBar.root.isVisible = false
                    }
                },
                onFail = {
                    activity?.runOnUiThread {
                        activity?.alertError()
                        viewBinding.fpAuthCodeProgressBar.root.isVisible = false
                    }
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only when the view model holds an email. Validating right away makes the button
        // state match the restored text.
        viewModel.email?.let {
            viewBinding.fpEmailEditText.setText(it)
            enableSubmitButton(isInputValid())
        }
    }

    private fun enableSubmitButton(isEnabled: Boolean) {
        // Like isInputValid, this does nothing while the fragment is detached.
        context ?: return
        viewBinding.fpEmailSubmitButton.isEnabled = isEnabled
    }
}
