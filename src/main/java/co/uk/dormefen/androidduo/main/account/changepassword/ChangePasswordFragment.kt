/*
 * Runs the change-password screen. It reads the current and new password fields and picks the
 * validation mode from a boolean intent extra on the hosting activity. It keeps the submit button
 * enabled only while the checks pass. With the extra set, the new password is checked by a policy
 * view model whose special-character pattern also comes from the intent, and the policy panel
 * appears on focus. Otherwise the shared validate helper with a minimum-length error message is
 * used. On submit both fields are rechecked, a progress bar shows, and the shared view model's
 * update call reports back through success and error callbacks posted to the UI thread.
 */
package co.uk.dormefen.androidduo.main.account.changepassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentChangePasswordBinding
import co.uk.dormefen.androidduo.main.account.changepassword.viewmodel.ChangePasswordViewModel
import co.uk.dormefen.androidduo.uiutils.PasswordValidator
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.hasError
import co.uk.dormefen.androidduo.uiutils.textAsString
import co.uk.dormefen.androidduo.uiutils.validate
import co.uk.dormefen.onboarding.signup.addContentToView
import co.uk.dormefen.onboarding.signup.viewmodel.PasswordPolicyViewModel

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dev.androidbroadcast.vbpd.viewBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChangePasswordFragment : Fragment(R.layout.fragment_change_password), View.OnFocusChangeListener {

    private val viewModel: ChangePasswordViewModel by activityViewModel()
    /**
     * Built directly, not through Koin, so its validation state belongs to this fragment instance
     * alone.
     */
    private val passwordPolicyViewModel = PasswordPolicyViewModel()
    private val viewBinding by viewBinding(FragmentChangePasswordBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A safe cast: if the layout has no ViewGroup with this id, both the regex setup and the
        // policy content are skipped. The regex is assigned before the content is attached.
        val composePasswordPolicyContainer = view.findViewById<View>(R.id.compose_password_policy_container) as? ViewGroup
        composePasswordPolicyContainer?.let {
            passwordPolicyViewModel.apply {
                specialCharRegex = getPasswordRegex()
            }
            addContentToView(it, passwordPolicyViewModel, R.color.brandTextColour)
        }

        setUpTextInputBoxes()
        setUpConfirmButton()
        setPasswordTextVisibility()
    }

    private fun setPasswordTextVisibility(){
        // The static rule text shows only in legacy mode, when the extra is false or missing.
        if(getFlag()){
            viewBinding.changePasswordRuleText.visibility = View.GONE
        }else{
            viewBinding.changePasswordRuleText.visibility = View.VISIBLE
        }
    }

    private fun isPasswordReady(): Boolean = if (getFlag()){
        validateNewPasswordPolicy()
    }else{
        validateLegacyPassword()
    }


    /**
     * Validation runs before the state is read, so the state reflects the current text. If the
     * text is null, the state from the last run is returned unchanged.
     */
    private fun validateNewPasswordPolicy(): Boolean {
         viewBinding.newValueEditText.text?.let {
            passwordPolicyViewModel.validatePassword(it)
        }

        val passwordState = passwordPolicyViewModel.passwordValidationState.value

        return passwordState.all
    }

    /**
     * Returns true when no error is showing or the fragment is detached. Only a field already in
     * error is re-checked as the user types.
     */
    private fun validateLegacyPassword(): Boolean{
        //password must be empty or non error
        return if (!viewBinding.newValueTextbox.hasError() || context == null)
            return true
        else
            checkPasswords(viewBinding.newValueEditText, viewBinding.newValueTextbox)
    }


    private fun setUpTextInputBoxes() {
        viewBinding.previousValueEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The previous-password field touches the button only after an error is shown.
                // Until then, typing leaves the button state as it was.
                if (!viewBinding.previousValueTextbox.hasError() || context == null)
                    return

                val checkResult =
                    checkPasswords(viewBinding.previousValueEditText, viewBinding.previousValueTextbox)

                checkValuesToEnableButton(checkResult)
            }
        })

        //when the password edit field is selected
        viewBinding.newValueEditText.onFocusChangeListener = this

        viewBinding.newValueEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke in the new field sets the button's enabled state from the
                // current mode's check.
                checkValuesToEnableButton(
                    isPasswordReady()
                )
            }
        })
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Tests the edit text's own focus rather than the hasFocus argument. The panel is made
        // visible here but never hidden again.
        if(viewBinding.newValueEditText.hasFocus() && (getFlag())){
            viewBinding.composePasswordPolicyContainer.visibility = View.VISIBLE
        }
    }

    private fun getFlag(): Boolean{
        // Falls back to false when there is no activity, no intent, or no extra, which selects the
        // legacy checks.
        return activity?.intent?.getBooleanExtra("password_flag", false)?:false
    }

    private fun getPasswordRegex(): String {
        // When the extra is absent, this literal character set becomes the policy's
        // special-character pattern.
        return activity?.intent?.getStringExtra("password_regex_flag") ?: "~#@$%&!*_?^-"
    }

    /**
     * Both results are computed before being combined, so both fields get their error state set
     * even when the first fails.
     */
    private fun checkInputValues(): Boolean {
        if (context == null)
            return false

        val previousPasswordResult =
            checkPasswords(viewBinding.previousValueEditText, viewBinding.previousValueTextbox)

        val newPasswordResult =
            checkPasswords(viewBinding.newValueEditText, viewBinding.newValueTextbox)


        val isSuccess = previousPasswordResult && newPasswordResult
        viewBinding.changePassSubmitButton.isEnabled = isSuccess
        return isSuccess
    }

    private fun setUpConfirmButton() {
        viewBinding.changePassSubmitButton.setOnClickListener {
            // The new password is passed first and the previous one second.
            if (checkInputValues()) {
                processing()

                viewModel.updatePassword(
                    viewBinding.newValueEditText.textAsString(),
                    viewBinding.previousValueEditText.textAsString(),
                    {
                        // Both callbacks hop onto the UI thread through the activity. If the
                        // fragment has no activity by then, the result is dropped and the progress
                        // bar is not hidden.
                        activity?.runOnUiThread {
                            processComplete()
                            onSuccess()
                        }
                    },
                    { errorMessage ->
                        activity?.let { fragmentActivity ->
                            fragmentActivity.runOnUiThread {
                                // processComplete is handed to alertError as its callback, so the
                                // progress and button reset go through that helper.
                                fragmentActivity.alertError(errorMessage) {
                                    processComplete()
                                }
                            }
                        }
                    })
            }
        }
    }

    private fun processing() {
        viewBinding.changePasswordProgressBar.root.visibility = View.VISIBLE
        viewBinding.changePassSubmitButton.isEnabled = false
    }

    private fun processComplete() {
        viewBinding.changePasswordProgressBar.root.visibility = View.GONE
        viewBinding.changePassSubmitButton.isEnabled = true
    }

    private fun checkValuesToEnableButton(result: Boolean) {
        viewBinding.changePassSubmitButton.isEnabled = result
    }

    private fun onSuccess() {
        // The dialog can't be cancelled, so the user must press OK, which finishes the whole
        // activity.
        val activityEvent = activity ?: return

        AlertDialog.Builder(activityEvent)
            .setTitle(R.string.success_title)
            .setMessage(R.string.password_change_success_message)
            .setCancelable(false)
            .setPositiveButton(R.string.button_ok) { _, _ ->
                activityEvent.finish()
            }
            .show()
    }

    private fun checkPasswords(
        editText: TextInputEditText,
        textInputLayout: TextInputLayout
    ): Boolean = if (getFlag()){
        // In policy mode the new field's result is read from the last policy state without
        // revalidating. It is only current if validateNewPasswordPolicy has already run on this
        // text. The previous field still uses validatePassword.
        if(editText == viewBinding.newValueEditText)
            passwordPolicyViewModel.passwordValidationState.value.all
        else
            validatePassword(editText, textInputLayout)
    }
    else{
        validatePassword(editText, textInputLayout)
    }

    /**
     * Delegates to the validate extension with PasswordValidator, passing the minimum-length
     * message for the layout to display.
     */
    private fun validatePassword(
        editText: TextInputEditText,
        textInputLayout: TextInputLayout
    ): Boolean = editText.validate(
        textInputLayout,
        errorMsg = getString(R.string.password_min_length_error),
        validator = PasswordValidator
    )
}
