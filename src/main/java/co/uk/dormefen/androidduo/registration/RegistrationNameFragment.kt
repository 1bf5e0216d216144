/*
 * A registration step that collects a first name and surname, checking each field as the user
 * types and storing the trimmed value on a shared view model, or null when the text fails
 * validation. On view creation it puts any names already held by the view model back into the
 * fields, attaches input filters and change listeners, refreshes the next button and logs an
 * analytics event. Whether the step may advance is read only from the view model, so it depends on
 * the fields having been validated into it.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationNameBinding
import co.uk.dormefen.androidduo.extensions.CustomInputFilter
import co.uk.dormefen.androidduo.extensions.addCustomFilters
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.androidduo.uiutils.NameValidator
import co.uk.dormefen.androidduo.uiutils.validate

import dev.androidbroadcast.vbpd.viewBindingFragment

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegistrationNameFragment : RegistrationFragment(R.layout.fragment_registration_name) {

    private val viewBinding by viewBindingFragment(FragmentRegistrationNameBinding::bind)
    /**
     * Scoped to the activity, so the same instance and the names it holds are shared with the
     * other registration steps hosted there.
     */
    private val viewModel: RegistrationEventViewModel by activityViewModel()

    /**
     * Reads stored view model state rather than the current field text, so it reflects the last
     * validation result of each field.
     */
    override fun canAdvance(): Boolean {
        return viewModel.isNameFieldsReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpTextFields()
        // Runs after setup, so the button state matches any names restored into the fields.
        checkAndEnableNextButton()
        logEvent(AnalyticsEvent.RegisterNames)
    }

    private fun setUpTextFields() {
        setUpFirstNameField()
        setUpSurnameField()
    }

    /**
     * On success the trimmed text is stored, so "  Ann " is saved as "Ann"; on failure the stored
     * value is cleared to null, so a name that was valid earlier cannot keep the step advanceable.
     */
    private fun isFirstNameReady(): Boolean {
        with(viewBinding) {
            return if (
                firstNameEditText.validate(
                    firstNameTextbox,
                    getString(R.string.registration_select_first_name_error),
                    NameValidator
                )
            ) {
                viewModel.firstName = firstNameEditText.text.toString().trim()
                true
            } else {
                viewModel.firstName = null
                false
            }
        }
    }

    private fun isSurnameReady(): Boolean {
        with(viewBinding) {
            return if (
                surnameEditText.validate(
                    surnameTextbox,
                    getString(R.string.registration_select_last_name_error),
                    NameValidator
                )
            ) {
                viewModel.surname = surnameEditText.text.toString().trim()
                true
            } else {
                viewModel.surname = null
                false
            }
        }
    }

    private fun setUpFirstNameField() {
        with(viewBinding) {
            // Restored before the listener is attached, so this setText does not trigger
            // validation or a button refresh.
            viewModel.firstName?.let { firstNameEditText.setText(Editable.Factory().newEditable(it)) }

            firstNameEditText.addCustomFilters(CustomInputFilter.Name)
            firstNameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Validation runs before the button check so that check sees the view model
                    // already updated for this edit.
                    isFirstNameReady()
                    checkAndEnableNextButton()
                }
            })
        }
    }

    private fun setUpSurnameField() {
        with(viewBinding) {
            viewModel.surname?.let { surnameEditText.setText(Editable.Factory().newEditable(it)) }

            surnameEditText.addCustomFilters(CustomInputFilter.Name)
            surnameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Same ordering as the first name field: store or clear the surname first,
                    // then refresh the button.
                    isSurnameReady()
                    checkAndEnableNextButton()
                }
            })
        }
    }

    override fun nextDestination(): Int {
        // Navigation action id used to move on to the credentials step.
        return R.id.action_registrationNameFragment_to_registrationCredentialsFragment
    }
}
