/*
 * Shows a screen where the user enters a mobile number to reset their password. The number is
 * validated and sent to the shared view model's resetPassword. On success, the fragment navigates
 * to the auth code screen and passes "mobile" as the input kind. On failure, it shows an error
 * alert. Once the text box shows an error, typing rechecks the input and sets whether the submit
 * button is enabled. On resume, a number kept in the view model refills the field.
 */
package co.uk.dormefen.androidduo.login.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentForgotPasswordMobileBinding
import co.uk.dormefen.androidduo.login.forgotpassword.viewmodel.ForgotPasswordViewModel
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import co.uk.dormefen.androidduo.uiutils.MobileNumberValidator
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.uiutils.textAsString
import co.uk.dormefen.androidduo.uiutils.validate
import co.uk.dormefen.networkv4.utils.asBool
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPasswordMobileFragment : Fragment(R.layout.fragment_forgot_password_mobile) {
    private val textPresenter: MarkdownTextPresenter by inject()
    /**
     * Scoped to the activity, so sibling forgot-password fragments share one instance and its
     * mobile value outlives this fragment's view.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModel()
    private val viewBinding: FragmentForgotPasswordMobileBinding by viewBinding(FragmentForgotPasswordMobileBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The markdown intro is rendered only while an activity is attached; otherwise the intro
        // is left unrendered.
        activity?.let {
            textPresenter.processTextToView(
                it,
                viewBinding.fpMobileIntro,
                getString(R.string.forgot_pass_mobile_intro)
            )
        }

        setUpButtonActions()

        viewBinding.fpMobileEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable?) {
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Rechecking only starts once the text box already has an error set. Before that,
                // typing neither validates nor changes the button's enabled state.
                if (viewBinding.fpMobileTextbox.error != null) {
                    checkInputAndSubmitEnable(isInputValid())
                }
            }
        })
    }

    private fun setUpButtonActions() {
        val fpMobileInputButton = viewBinding.fpMobileSubmitButton
        fpMobileInputButton.setOnClickListener {
            onConfirm()
        }
        viewBinding.fpEmailInputButton.setOnClickListener {
            onEmailInput()
        }
    }

    /**
     * Returns false without validating when there is no context, because getString needs an
     * attached context.
     */
    private fun isInputValid() =
        if (context != null) {
            viewBinding.fpMobileEditText.validate(
                viewBinding.fpMobileTextbox,
                getString(R.string.mobile_number_invalid_number),
                validator = MobileNumberValidator,
            ).asBool()
        } else {
            false
        }

    private fun onConfirm() {
        if (isInputValid()) {
            // The progress bar is shown before the request and hidden again inside both callbacks.
            viewBinding.fpAuthCodeProgressBar.root.visibility = View.VISIBLE
            val mobileInput = viewBinding.fpMobileEditText.textAsString()
            viewModel.resetPassword(
                mobile = mobileInput,
                onSuccess = {
                    activity?.runOnUiThread {
                        // The "ForgotPasswordInput" argument tells the auth code screen that the
                        // code was requested by mobile rather than email.
                        findNavController().navigateSafe(
                            R.id.action_forgotPasswordMobileFragment_to_forgotPasswordAuthCodeFragment,
                            bundleOf("ForgotPasswordInput" to "mobile")
                        )
                        viewBinding.fpAuthCodeProgressBar.root.visibility = View.GONE
                    }
                },
                onFail = {
                    activity?.runOnUiThread {
                        activity.alertError()
                        viewBinding.fpAuthCodeProgressBar.root.visibility = View.GONE
                    }
                },
            )
        }
    }

    private fun onEmailInput() {
        findNavController().navigateSafe(
            R.id.action_forgotPasswordMobileFragment_to_forgotPasswordEmailFragment
        )
    }

    override fun onResume() {
        super.onResume()
        // A number already held by the view model is put back into the field, and the submit
        // button is re-enabled or disabled from a fresh check. A null value leaves the field
        // untouched.
        viewModel.mobile?.let {
            viewBinding.fpMobileEditText.setText(it)
            checkInputAndSubmitEnable(isInputValid())
        }
    }

    private fun checkInputAndSubmitEnable(result: Boolean) {
        // The button is changed only while a context exists; otherwise the call does nothing.
        if (context != null) {
            viewBinding.fpMobileSubmitButton.isEnabled = result
        }
    }
}
