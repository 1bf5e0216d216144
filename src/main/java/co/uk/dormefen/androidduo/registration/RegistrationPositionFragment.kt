/*
 * Collects the user's position as one step of the registration flow and keeps it on an
 * activity-scoped view model, so the value outlives this fragment. On view creation the field is
 * refilled from any stored position, a text watcher revalidates each edit, and the hint and
 * explanatory text are set for the user type. Validation writes the trimmed text to the view model
 * on success and clears it on failure, and that stored value decides whether the flow can advance.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationPositionBinding
import co.uk.dormefen.androidduo.extensions.CustomInputFilter
import co.uk.dormefen.androidduo.extensions.addCustomFilters
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.androidduo.repository.BuildVariant
import co.uk.dormefen.androidduo.repository.executeIfVariant
import co.uk.dormefen.androidduo.uiutils.LengthValidator
import co.uk.dormefen.androidduo.uiutils.RegexValidator
import co.uk.dormefen.androidduo.uiutils.plus
import co.uk.dormefen.androidduo.uiutils.validate

import dev.androidbroadcast.vbpd.viewBinding

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegistrationPositionFragment : RegistrationFragment(R.layout.fragment_registration_position) {

    private val viewBinding by viewBinding(FragmentRegistrationPositionBinding::bind)

    private val viewModel: RegistrationEventViewModel by activityViewModel()

    /**
     * A non-null position means the last validation passed, or a value was stored by an earlier
     * visit.
     */
    override fun canAdvance(): Boolean =
        viewModel.position != null

    override fun onNextAction() {
        // Stores the same trimmed form that a successful validation stores.
        viewModel.position = viewBinding.positionEditText.text.toString().trim()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPosition()
        // Needed for the initial button state, because the prefilled text is set before the
        // watcher is attached and so triggers no validation.
        checkAndEnableNextButton()
        logEvent(AnalyticsEvent.RegisterPosition)
    }

    private fun setUpPositionHint() {
        var positionHintResId = R.string.registration_position_hint
        // Only the DDS variant picks a hint that depends on the selected user type
        executeIfVariant(BuildVariant.DDS) {
            // A missing user type maps to the empty string and gets the default hint, and matching
            // ignores case, so a type of "NATO" selects the nato hint.
            positionHintResId =
                when (viewModel.selectedUserType?.type?.asString?.lowercase() ?: "") {
                    "cadfor" -> R.string.registration_position_hint_cadfor
                    "nato" -> R.string.registration_position_hint_nato
                    "civserv" -> R.string.registration_position_hint_civserv
                    else -> R.string.registration_position_hint
                }
        }
        viewBinding.positionTextbox.hint = getString(positionHintResId)
        viewBinding.positionEditText.addCustomFilters(CustomInputFilter.Position)
        // Embeds the chosen hint, lowercased with the device locale, so the message names the same
        // kind of position as the hint.
        viewBinding.registrationWhy.text =
            getString(
                R.string.registration_why_position_please_note_message,
                getString(positionHintResId).lowercase(Locale.getDefault())
            )
    }

    private fun setUpPosition() {
        viewModel.position?.let {
            viewBinding.positionEditText.setText(Editable.Factory().newEditable(it))
        }

        viewBinding.positionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The result is ignored; the call runs for its side effect on the stored position
                // before the button state is rechecked.
                isPositionReady()
                checkAndEnableNextButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        setUpPositionHint()
    }

    private fun isPositionReady(): Boolean {
        // Requires at least three characters plus the position pattern, so "ab" fails and clears
        // the stored position.
        return if (viewBinding.positionEditText.validate(
                viewBinding.positionTextbox,
                getString(R.string.card_purchase_form_validation_blank_field),
                LengthValidator.atLeast(3) + RegexValidator.position
            )
        ) {
            viewModel.position = viewBinding.positionEditText.text.toString().trim()
            true
        } else {
            viewModel.position = null
            false
        }
    }

    /**
     * A valid position leads next to the county selection step.
     */
    override fun nextDestination() =
        R.id.action_registrationPositionFragment_to_registrationSelectCountyFragment
}
