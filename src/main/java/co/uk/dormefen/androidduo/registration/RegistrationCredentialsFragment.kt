/*
 * Collects a primary email, an optional secondary email and a password during registration, and
 * validates each one. Accepted values are written into the activity-scoped
 * RegistrationEventViewModel. Password checking takes one of two paths, picked by a boolean intent
 * extra: a legacy PasswordValidator check, or a PasswordPolicyViewModel whose Compose checklist is
 * added to a container in the layout. Focus loss, editor actions and text changes all route into
 * isEmailReady, isSecondaryEmailReady or isPasswordReady, and the focus, editor and password-text
 * paths then call checkAndEnableNextButton. nextAction navigates only when the email and password
 * validate, then onNextAction writes the field text back into the shared model.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationCredentialsBinding
import co.uk.dormefen.androidduo.extensions.CustomInputFilter
import co.uk.dormefen.androidduo.extensions.addCustomFilters
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.androidduo.uiutils.EmailValidator
import co.uk.dormefen.androidduo.uiutils.PasswordValidator
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.uiutils.validate
import co.uk.dormefen.onboarding.signup.PasswordValidationState
import co.uk.dormefen.onboarding.signup.addContentToView
import co.uk.dormefen.onboarding.signup.viewmodel.PasswordPolicyViewModel

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Strings

import dev.androidbroadcast.vbpd.viewBinding

/**
 * Acts as the focus and editor-action listener for its edit texts itself, so onFocusChange and
 * onEditorAction work out which field fired from the view passed in.
 */
class RegistrationCredentialsFragment :
    RegistrationFragment(R.layout.fragment_registration_credentials),
    View.OnFocusChangeListener,
    TextView.OnEditorActionListener {

    /**
     * The secondary email counts here but not in fieldsReady. A blank secondary field passes, so
     * only a filled-in address that fails the check blocks advancing.
     */
    override fun canAdvance() =
        viewModel.isCredentialsDataReady() && isSecondaryEmailReady()

    private val viewBinding by viewBinding(FragmentRegistrationCredentialsBinding::bind)

    /**
     * Shared through the activity, so values written here outlive this fragment's view and are
     * copied back into the fields when the view is created again.
     */
    private val viewModel: RegistrationEventViewModel by activityViewModel()

    override fun nextDestination(): Int =
        R.id.action_registrationCredentialsFragment_to_registrationMobileFragment

    /**
     * A plain instance owned by this fragment, so a recreated fragment starts with a fresh one and
     * fresh validation state.
     */
    private val passwordPolicyViewModel = PasswordPolicyViewModel()

    private fun fieldsReady() = isEmailReady() && isPasswordReady()

    override fun nextAction() {
        // Only the primary email and password are checked here; validating them also stores them
        // in viewModel.
        if (fieldsReady()) {
            findNavController().navigateSafe(
                nextDestination()
            )
            // Runs after navigation is requested and overwrites the values stored during
            // validation with the field text as typed.
            onNextAction()
        }
    }

    /**
     * Both branches store the password in viewModel on success and set it to null on failure.
     */
    private fun isPasswordReady(): Boolean = if (getFlag()) {
        validateNewPolicyPassword()
    } else {
        validateLegacyPassword()
    }

    private fun validateLegacyPassword(): Boolean =
        viewBinding.passwordEditText.validate(
            viewBinding.passwordTextbox,
            getString(R.string.password_min_length_error),
            PasswordValidator
        ).also { validationSuccess ->
            if (validationSuccess) {
                // Trailing whitespace is dropped, e.g. "secret1 " is stored as "secret1".
                viewModel.password = viewBinding.passwordEditText.text.toString().trimEnd()
            } else {
                viewModel.password = null
            }
        }

    private fun validateNewPolicyPassword(): Boolean {
        // A null text skips revalidation, so the state left by the previous call is the one read
        // below.
        viewBinding.passwordEditText.text?.let {
            passwordPolicyViewModel.validatePassword(it)
        }

        // all is read from whatever the policy view model last computed; the cast takes that value
        // to be a PasswordValidationState.
        return (passwordPolicyViewModel.passwordValidationState.value as PasswordValidationState).all.also { validationSuccess ->
            if (validationSuccess) {
                viewModel.password = viewBinding.passwordEditText.text.toString().trimEnd()
            } else {
                viewModel.password = null
            }
        }
    }

    private fun isEmailReady(): Boolean {
        // The address is stored untrimmed on success and set to null on failure.
        return checkEmail(viewBinding.emailEditText, viewBinding.emailTextbox).also { validEmailField ->
            if (validEmailField) {
                viewModel.email = viewBinding.emailEditText.text.toString()
            } else {
                viewModel.email = null
            }
        }
    }

    private fun isSecondaryEmailReady(): Boolean {
        // An empty or whitespace-only field counts as leaving the secondary email out, and passes
        // without running the email check.
        if (viewBinding.emailEditText2.text.toString().isBlank()) {
            viewModel.secondaryEmail = null
            return true
        }
        // On failure secondaryEmail keeps whatever value it had, whereas the primary email is set
        // to null.
        return checkEmail(viewBinding.emailEditText2, viewBinding.emailTextbox2).also { validEmailField ->
            if (validEmailField) {
                viewModel.secondaryEmail = viewBinding.emailEditText2.text.toString()
            }
        }
    }

    private fun checkEmail(emailEditText: TextInputEditText, emailTextBox: TextInputLayout): Boolean =
        emailEditText.validate(
            emailTextBox,
            getString(R.string.form_validation_email_error),
            EmailValidator
        )

    private fun setSecondaryEmail() {
        // Uses the same blank rule as isSecondaryEmailReady but stores the text without validating
        // it.
        viewModel.secondaryEmail =
            if (viewBinding.emailEditText2.text.toString().isBlank())
                null
            else
                viewBinding.emailEditText2.text.toString()
    }

    override fun onNextAction() {
        // Unlike the validation path, trimEnd is not applied here.
        viewModel.password = viewBinding.passwordEditText.text.toString()
        viewModel.email = viewBinding.emailEditText.text.toString()
        setSecondaryEmail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent(AnalyticsEvent.RegisterEmailPassword)

        (view.findViewById(R.id.compose_password_new_policy_container) as? ViewGroup)?.let {
            // The checklist is only built when the layout has this container, and the
            // special-character set is assigned before addContentToView receives the view model.
            passwordPolicyViewModel.specialCharRegex = getPasswordRegex()
            addContentToView(
                viewGroup = it,
                viewModel = passwordPolicyViewModel,
                brandColor = R.color.brandTextColour
            )
        }

        // The help views are shown only on the legacy password path.
        if (getFlag()) {
            viewBinding.help1.visibility = View.GONE
            viewBinding.help2.visibility = View.GONE
        } else {
            viewBinding.help1.visibility = View.VISIBLE
            viewBinding.help2.visibility = View.VISIBLE
        }

        // Must run before setUpTextFields: it restores viewModel.secondaryEmail after
        // showSecondaryEmail clears it, so setUpSecondaryEmailField can then copy it into the
        // field.
        setUpAddRemoveSecondaryEmail()
        setUpTextFields()
        // Sets the Next button's state for any values restored into the fields.
        checkAndEnableNextButton()
    }

    private fun setUpAddRemoveSecondaryEmail() {
        // Only a non-empty stored address opens the secondary field on entry.
        if (Strings.isNullOrEmpty(viewModel.secondaryEmail)) {
            hideSecondaryEmail()
        } else {
            // Saved because showSecondaryEmail blanks both the field and viewModel.secondaryEmail.
            val secondaryEmail = viewModel.secondaryEmail
            showSecondaryEmail()
            viewModel.secondaryEmail = secondaryEmail
        }
    }

    private fun showSecondaryEmail() {
        viewBinding.addEmailButton.setText(R.string.registration_remove_secondary_email)
        viewBinding.addEmailImage.setImageResource(R.drawable.ic_minus_circled)
        viewBinding.emailTextbox2.visibility = View.VISIBLE
        viewBinding.emailEditText2.setText("")
        viewModel.secondaryEmail = null
        // Each toggle replaces the click listener, so the container alternates between adding and
        // removing the field.
        viewBinding.addEmailContainer.setOnClickListener {
            hideSecondaryEmail()
        }
    }

    private fun hideSecondaryEmail() {
        viewBinding.addEmailButton.setText(R.string.registration_add_secondary_email)
        viewBinding.addEmailImage.setImageResource(R.drawable.ic_add_circled)
        viewBinding.emailTextbox2.visibility = View.GONE
        // Hiding the field discards its text, so a hidden field contributes no address.
        viewBinding.emailEditText2.setText("")
        viewModel.secondaryEmail = null
        viewBinding.addEmailContainer.setOnClickListener {
            showSecondaryEmail()
        }
    }

    private fun setUpTextFields() {
        setUpEmailField()
        setUpSecondaryEmailField()
        setUpPasswordField()
    }

    private fun setUpPasswordField() {
        viewBinding.passwordEditText.onFocusChangeListener = this
        viewBinding.passwordEditText.setOnEditorActionListener(this)
        viewBinding.passwordEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Every keystroke revalidates, which stores or clears viewModel.password and
                // refreshes the Next button.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    isPasswordReady()
                    checkAndEnableNextButton()
                }
            }
        )
        // The watcher is already attached, so restoring the stored password here itself runs
        // isPasswordReady and checkAndEnableNextButton.
        viewModel.password?.let {
            viewBinding.passwordEditText.text = Editable.Factory().newEditable(it)
        }
    }

    private fun setUpEmailField() {
        // Restored before the watcher is attached, so restoring the text does not trigger
        // validation.
        viewModel.email?.let {
            viewBinding.emailEditText.text = Editable.Factory().newEditable(it)
        }
        viewBinding.emailEditText.onFocusChangeListener = this
        viewBinding.emailEditText.addCustomFilters(CustomInputFilter.Email)
        viewBinding.emailEditText.setOnEditorActionListener(this)
        viewBinding.emailEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typing rechecks the address only once a failed check has left an error on
                    // the layout.
                    if (viewBinding.emailTextbox.error != null) {
                        isEmailReady()
                    }
                }
            }
        )
    }

    private fun setUpSecondaryEmailField() {
        viewModel.secondaryEmail?.let {
            viewBinding.emailEditText2.setText(it)
        }
        viewBinding.emailEditText2.onFocusChangeListener = this
        viewBinding.emailEditText2.addCustomFilters(CustomInputFilter.Email)
        viewBinding.emailEditText2.setOnEditorActionListener(this)
        viewBinding.emailEditText2.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Same rule as the primary field: typing revalidates only while an error is
                    // set.
                    if (viewBinding.emailTextbox2.error != null) {
                        isSecondaryEmailReady()
                    }
                }
            }
        )
    }

    // Intent flag selecting the new password policy instead of the legacy check
    private fun getFlag(): Boolean {
        // A missing extra or a missing activity both give false, which selects the legacy check.
        return activity?.intent?.getBooleanExtra("password_flag", false) ?: false
    }

    private fun getPasswordRegex(): String {
        // Used when the intent carries no "password_regex_flag" extra; either string is passed
        // unchanged to specialCharRegex.
        val defaultRegex = "~#@$%&!*_?^-"

        return activity?.intent?.getStringExtra("password_regex_flag") ?: defaultRegex
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (viewBinding.passwordEditText.hasFocus() && getFlag()) {
            // The checklist is shown while the password field holds focus under the new policy,
            // and nothing here hides it again.
            viewBinding.composePasswordNewPolicyContainer.isVisible = true
        }
        // Validation runs when a field loses focus, not when it gains focus.
        if (!hasFocus) {
            validateTextFields(v)
        }
    }

    private fun validateTextFields(view: View?) {
        val id = view?.id
        // The secondary email field matches neither id, so it only refreshes the button.
        if (id == viewBinding.emailEditText.id) {
            isEmailReady()
        } else if (id == viewBinding.passwordEditText.id) {
            isPasswordReady()
        }
        checkAndEnableNextButton()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // && binds tighter than ||, so any key-down event qualifies, as does any Enter key event
        // or the Done action.
        if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.action == KeyEvent.ACTION_DOWN || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            validateTextFields(v)
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false
    }
}
