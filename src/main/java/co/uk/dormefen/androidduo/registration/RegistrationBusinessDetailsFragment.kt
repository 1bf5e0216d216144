/*
 * Collects and checks the business name and business number during registration, storing each in
 * the activity-scoped RegistrationEventViewModel so the values persist across registration steps.
 * Restored values are shown first, then text watchers re-validate on every edit, store the text
 * when it passes and null when it fails, and call checkAndEnableNextButton. When the user moves
 * on, both fields are validated once more, and canAdvance treats a null in either field as not
 * ready.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationBusinessDetailsBinding
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.androidduo.uiutils.BusinessNumberValidator
import co.uk.dormefen.androidduo.uiutils.LengthValidator
import co.uk.dormefen.androidduo.uiutils.plus
import co.uk.dormefen.androidduo.uiutils.textAsString
import co.uk.dormefen.androidduo.uiutils.validate

import dev.androidbroadcast.vbpd.viewBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegistrationBusinessDetailsFragment : RegistrationFragment(R.layout.fragment_registration_business_details) {

    /**
     * Scoped to the activity, so other registration fragments share the same instance.
     */
    private val viewModel: RegistrationEventViewModel by activityViewModel()
    private val viewBinding: FragmentRegistrationBusinessDetailsBinding by viewBinding(
        FragmentRegistrationBusinessDetailsBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpBusinessDetailsFields()
        // Runs once with the restored values, since setting text before the watchers are attached
        // does not reach them.
        checkAndEnableNextButton()
    }

    override fun nextAction() {
        // Both checks run before super.nextAction so the view model holds current values, or null,
        // whenever advancing is decided.
        validateBusinessNameAndSet()
        validateBusinessNumberAndSet()
        super.nextAction()
    }

    /**
     * True only when both fields have passed validation; a failing edit resets its field to null.
     */
    override fun canAdvance(): Boolean = viewModel.employerName != null && viewModel.businessNumber != null

    override fun nextDestination(): Int = R.id.action_registrationBusinessDetailsFragment_to_registrationPositionFragment

    private fun setUpBusinessDetailsFields() {

        // Text is set before the listeners are added, so restored values do not trigger validation
        // or show error messages on entry.
        viewModel.employerName?.let { viewBinding.businessNameEditText.setText(it) }
        viewModel.businessNumber?.let { viewBinding.businessNumberEditText.setText(it) }

        viewBinding.businessNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* No-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Once an error is showing, re-validation goes through the same helper as
                // nextAction; otherwise the check is done inline with the identical rule.
                if (viewBinding.businessNameTextbox.error != null) {
                    validateBusinessNameAndSet()
                } else {
                    // Requires at least 3 characters. For example, "Ab" stores null and "Abc"
                    // stores "Abc".
                    viewModel.employerName = ifElse(viewBinding.businessNameEditText.validate(
                        viewBinding.businessNameTextbox,
                        getString(R.string.card_purchase_form_validation_blank_field),
                        LengthValidator.atLeast(3)
                    ), s.toString(), null)
                }
                checkAndEnableNextButton()
            }

            override fun afterTextChanged(s: Editable?) {
                /* No-op */
            }
        })

        viewBinding.businessNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* No-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.businessNumberTextbox.error != null) {
                    validateBusinessNumberAndSet()
                } else {
                    // Requires exactly 11 characters and the BusinessNumberValidator check
                    // together. A 10-character entry fails on length alone and clears
                    // businessNumber.
                    if (viewBinding.businessNumberEditText.validate(
                            viewBinding.businessNumberTextbox,
                            getString(R.string.card_purchase_form_validation_invalid_business_number),
                            LengthValidator.exactly(11) + BusinessNumberValidator
                        )
                    ) {
                        viewModel.businessNumber = s.toString()
                    } else {
                        viewModel.businessNumber = null
                    }
                }
                checkAndEnableNextButton()
            }

            override fun afterTextChanged(s: Editable?) {
                /* No-op */
            }
        })
    }

    private fun validateBusinessNameAndSet() {
        // Runs only while the fragment has a context, which getString needs; otherwise
        // employerName is left unchanged.
        context?.also {

            if (viewBinding.businessNameEditText.validate(
                    viewBinding.businessNameTextbox,
                    getString(R.string.card_purchase_form_validation_blank_field),
                    LengthValidator.atLeast(3)
                )
            ) {
                viewModel.employerName = viewBinding.businessNameEditText.textAsString()
            } else {
                viewModel.employerName = null
            }
        }
    }

    private fun validateBusinessNumberAndSet() {
        // Unlike the name check, this has no context guard, so it relies on the fragment being
        // attached.
        if (viewBinding.businessNumberEditText.validate(
                viewBinding.businessNumberTextbox,
                getString(R.string.card_purchase_form_validation_invalid_business_number),
                LengthValidator.exactly(11) + BusinessNumberValidator
            )
        ) {
            viewModel.businessNumber = viewBinding.businessNumberEditText.textAsString()
        } else {
            viewModel.businessNumber = null
        }
    }
}
