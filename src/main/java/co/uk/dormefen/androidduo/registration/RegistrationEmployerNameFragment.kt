/*
 * Collects the employer name for one registration step and keeps it in the activity-scoped
 * RegistrationEventViewModel, so the value outlives this fragment and is put back into the field
 * when the view is rebuilt. Every text change revalidates the field and writes either the text or
 * null to employerName, then refreshes the next button from canAdvance. Pressing next runs the
 * full length validation once more before the base class decides whether to navigate.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationEmployerNameBinding
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.androidduo.uiutils.LengthValidator
import co.uk.dormefen.androidduo.uiutils.textAsString
import co.uk.dormefen.androidduo.uiutils.validate
import dev.androidbroadcast.vbpd.viewBindingFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegistrationEmployerNameFragment : RegistrationFragment(R.layout.fragment_registration_employer_name) {

    private val viewBinding by viewBindingFragment(FragmentRegistrationEmployerNameBinding::bind)
    private val viewModel by activityViewModel<RegistrationEventViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpEmployerNameField()
        // The restored text is set before the watcher is attached, so no change event fires for
        // it; this call is what syncs the button with a restored name.
        checkAndEnableNextButton()
    }

    override fun nextAction() {
        // Validates first, so employerName matches the current text before super.nextAction checks
        // canAdvance.
        validateEmployerNameAndSet()
        super.nextAction()
    }

    override fun canAdvance() = viewModel.employerName != null

    private fun setUpEmployerNameField() {
        viewModel.employerName?.let { employerNameFromViewModel ->
            viewBinding.employerNameEditText.setText(employerNameFromViewModel)
        }

        viewBinding.employerNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = Unit
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // While an error is shown, the full 3-to-100 length check runs so the error can
                // clear or change; otherwise only the minimum is checked, e.g. "ab" fails
                // atLeast(3), stores null and disables next.
                if (viewBinding.employerNameTextbox.error != null) {
                    validateEmployerNameAndSet()
                } else {
                    viewModel.employerName = ifElse(viewBinding.employerNameEditText.validate(
                        viewBinding.employerNameTextbox,
                        getString(R.string.card_purchase_form_validation_blank_field),
                        LengthValidator.atLeast(3)
                    ), text.toString(), null)
                }
                checkAndEnableNextButton()
            }
        })
    }

    private fun validateEmployerNameAndSet() {
        // getString needs an attached context; when detached this returns and leaves employerName
        // as it was.
        context ?: return

        viewModel.employerName =
            if (!viewBinding.employerNameEditText.validate(
                    viewBinding.employerNameTextbox,
                    getString(R.string.card_purchase_form_validation_blank_field),
                    LengthValidator.atLeast(3)
                ) ||
                !viewBinding.employerNameEditText.validate(
                    viewBinding.employerNameTextbox,
                    getString(R.string.card_purchase_form_validation_long),
                    LengthValidator.atMost(100)
                )
            ) null else viewBinding.employerNameEditText.textAsString()
    }

    override fun nextDestination() =
        R.id.action_registrationEmployerNameFragment_to_registrationPositionFragment
}
