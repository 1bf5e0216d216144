/*
 * Implements the address step of a card purchase. Six text fields are filled from an
 * activity-scoped view model, filtered, and validated as the user types, leaves a field or presses
 * Done. Each readiness check either stores the trimmed field value in CardAddressViewModel or
 * clears that view-model field to an empty string. Subclasses enable Next and handle navigation
 * through two abstract hooks, which this class calls after each validation pass. The fragment also
 * observes the card-request result: success opens the next card-purchase screen and finishes this
 * activity, while failure shows an error dialog.
 */
package co.uk.dormefen.androidduo.cardpurchase.address

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.getCardPurchaseActivityIntent
import co.uk.dormefen.androidduo.cardpurchase.address.viewmodel.CardAddressViewModel
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentCardAddressDetailsBinding
import co.uk.dormefen.androidduo.extensions.CustomInputFilter
import co.uk.dormefen.androidduo.extensions.addCustomFilters
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.androidduo.repository.BuildVariant
import co.uk.dormefen.androidduo.repository.executeIfVariant
import co.uk.dormefen.androidduo.uiutils.LengthValidator
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import co.uk.dormefen.androidduo.uiutils.PostcodeValidator
import co.uk.dormefen.androidduo.uiutils.validate
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dev.androidbroadcast.vbpd.viewBinding
import java.net.HttpURLConnection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The fragment is itself the focus and editor-action listener for all six fields, so both
 * callbacks route through validateTextFields, which picks the check by view id.
 */
abstract class AbstractCardPurchaseAddressFragment :
    Fragment(R.layout.fragment_card_address_details),
    View.OnFocusChangeListener,
    TextView.OnEditorActionListener {

    /**
     * Scoped to the hosting activity, so typed values outlive this fragment's view and are read
     * back by loadFormData; every readiness check below writes into it.
     */
    protected val viewModel: CardAddressViewModel by activityViewModel()
    /**
     * Its isRenewal flag controls whether the information button shows and is also passed to the
     * next screen's intent.
     */
    protected val statusViewModel: CardStatusViewModel by activityViewModel()
    /**
     * Only isRegistration is read from it, when building the intent after a successful request.
     */
    private val cardPurchaseViewModel: CardPurchaseViewModel by activityViewModel()

    private val viewBinding: FragmentCardAddressDetailsBinding by viewBinding(
        FragmentCardAddressDetailsBinding::bind,
    )

    private val textPresenter: MarkdownTextPresenter by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpPrivacyPolicy()
        setUpNoLongerServing()
        // Fields are filled and wired before checkAndEnableNextButton runs at the end, so the
        // first enable decision sees the restored values.
        setUpTextFields()
        setUpShowServiceType()
        setUpNavigationButtons()
        setUpInformationButton()
        // Observers are tied to viewLifecycleOwner, so they stop with the view and attach again on
        // the next onViewCreated.
        observeLiveData()
        checkAndEnableNextButton()
    }

    private fun setUpInformationButton() {
        // The button appears only on a renewal; the OK handler is empty because an AlertDialog
        // button already dismisses the dialog when clicked.
        viewBinding.renewalInfoButton.visibility =
            ifElse(statusViewModel.isRenewal, View.VISIBLE, View.GONE)
        viewBinding.renewalInfoButton.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.card_id_requirement_title)
                .setMessage(R.string.card_id_requirement_message)
                .setPositiveButton(R.string.button_ok) { _, _ -> }
                .show()
        }
    }

    private fun setUpTextFields() {
        // Values are written before the text-changed listeners are attached, so loading them does
        // not run the readiness checks or overwrite view-model fields with cleared values.
        loadFormData()
        setUpAddressLine1()
        setUpAddressLine2()
        setUpTown()
        setUpCounty()
        setUpPostcode()
        setUpCountry()
        // Both address lines map to isAddressReady because the two lines are validated, and
        // cleared, as a pair.
        setUpOnTextChangedListener(
            viewBinding.addressLine1EditText,
            viewBinding.addressLine1Textbox,
            ::isAddressReady,
        )
        setUpOnTextChangedListener(
            viewBinding.addressLine2EditText,
            viewBinding.addressLine2Textbox,
            ::isAddressReady,
        )
        setUpOnTextChangedListener(
            viewBinding.townEditText,
            viewBinding.townTextbox,
            ::isTownReady,
        )
        setUpOnTextChangedListener(
            viewBinding.countyEditText,
            viewBinding.countyTextbox,
            ::isCountyReady,
        )
        // A lambda is used so the typing path calls isPostcodeReady with correct left false, which
        // keeps the field text from being rewritten under the user's cursor.
        setUpOnTextChangedListener(
            viewBinding.postcodeEditText,
            viewBinding.postcodeTextbox,
        ) { isPostcodeReady() }
        setUpOnTextChangedListener(
            viewBinding.countryEditText,
            viewBinding.countryTextbox,
            ::isCountryReady,
        )
    }

    /**
     * Each field setup attaches this fragment as focus and editor-action listener and adds one
     * input filter: Words for town, county and country, Address for postcode, Sanitised for the
     * address lines.
     */
    private fun setUpCountry() {
        viewBinding.countryEditText.onFocusChangeListener = this
        viewBinding.countryEditText.addCustomFilters(
            CustomInputFilter.Words,
        )
        viewBinding.countryEditText.setOnEditorActionListener(this)
    }

    private fun setUpPostcode() {
        viewBinding.postcodeEditText.onFocusChangeListener = this
        viewBinding.postcodeEditText.addCustomFilters(
            CustomInputFilter.Address,
        )
        viewBinding.postcodeEditText.setOnEditorActionListener(this)
    }

    /**
     * Open for subclasses; an override replaces the focus, filter and editor-action wiring done
     * here, while the county text-changed listener is still attached by setUpTextFields.
     */
    open fun setUpCounty() {
        viewBinding.countyEditText.onFocusChangeListener = this
        viewBinding.countyEditText.addCustomFilters(
            CustomInputFilter.Words,
        )
        viewBinding.countyEditText.setOnEditorActionListener(this)
    }

    private fun setUpTown() {
        viewBinding.townEditText.onFocusChangeListener = this
        viewBinding.townEditText.addCustomFilters(
            CustomInputFilter.Words,
        )
        viewBinding.townEditText.setOnEditorActionListener(this)
    }

    private fun setUpAddressLine2() {
        viewBinding.addressLine2EditText.onFocusChangeListener = this
        viewBinding.addressLine2EditText.addCustomFilters(
            CustomInputFilter.Sanitised,
        )
        viewBinding.addressLine2EditText.setOnEditorActionListener(this)
    }

    private fun setUpAddressLine1() {
        viewBinding.addressLine1EditText.onFocusChangeListener = this
        viewBinding.addressLine1EditText.addCustomFilters(
            CustomInputFilter.Sanitised,
        )
        viewBinding.addressLine1EditText.setOnEditorActionListener(this)
    }

    private fun setUpOnTextChangedListener(
        editText: EditText,
        textbox: TextInputLayout,
        action: () -> Any,
    ) {
        // Any earlier error is cleared first, so an error left from a previous value does not stay
        // while the new value is checked.
        editText.doOnTextChanged { _, _, _, _ ->
            textbox.error = null
            // The action's Boolean result is ignored; only its write to the view model matters,
            // and the Next button state is recomputed right after.
            action()
            checkAndEnableNextButton()
        }
    }

    private fun loadFormData() {
        viewBinding.addressLine1EditText.text =
            Editable.Factory().newEditable(viewModel.addressLine1)
        viewBinding.addressLine2EditText.text =
            Editable.Factory().newEditable(viewModel.addressLine2)
        viewBinding.townEditText.text = Editable.Factory().newEditable(viewModel.town)
        viewBinding.countyEditText.text = Editable.Factory().newEditable(viewModel.county)
        viewBinding.postcodeEditText.text = Editable.Factory().newEditable(viewModel.postcode)
        viewBinding.countryEditText.text = Editable.Factory().newEditable(viewModel.country)
    }

    private fun setUpShowServiceType() {
        executeIfVariant(BuildVariant.BLC) {
            viewBinding.showServiceTypeSwitch.visibility = View.GONE
            viewBinding.showServiceTypeSwitchText.visibility = View.GONE
        }

        if (!viewModel.isShowServiceTypeToggleVisible()) {
            viewBinding.noLongerServingSwitch.visibility = View.GONE
            viewBinding.noLongerServingSwitchMessage.visibility = View.GONE
            viewBinding.noLongerServingSwitchText.visibility = View.GONE
        } else {
            viewBinding.showServiceTypeSwitch.visibility = View.VISIBLE
            viewBinding.showServiceTypeSwitchText.visibility = View.VISIBLE
            // The saved state is restored before the listener is attached, so restoring it does
            // not write back into the view model.
            viewBinding.showServiceTypeSwitch.isChecked = viewModel.showServiceTypeState
            viewBinding.showServiceTypeSwitch.setOnCheckedChangeListener { _, checked ->
                viewModel.showServiceTypeState = checked
            }
        }
    }

    private fun setUpNoLongerServing() {
        // Toggling only records notServing; it does not re-run field validation or the Next button
        // check.
        viewBinding.noLongerServingSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.notServing = isChecked
        }
    }

    private fun setUpPrivacyPolicy() {
        // Logged on every view creation and before the activity check, so the event is recorded
        // even when the policy text is not rendered.
        logEvent(event = AnalyticsEvent.CardRequestSubmitAddressPolicyRead)
        val activity = activity ?: return
        val policyLink = getString(R.string.registration_privacy_policy)
        textPresenter.processTextToView(activity, viewBinding.ppReadTextbox, policyLink)
    }

    private fun observeLiveData() {
        // A successful response moves on to the next screen; an unsuccessful one shows the
        // server-supplied message in a dialog and leaves the form editable.
        viewModel.getCardRequestResponseLiveData().observe(
            viewLifecycleOwner,
        ) {
            run {
                if (it.success) {
                    activity?.let { itActivity ->
                        startActivity(
                            getCardPurchaseActivityIntent(
                                itActivity,
                                cardPurchaseViewModel.isRegistration,
                                statusViewModel.isRenewal,
                                arrayOf(Intent.FLAG_ACTIVITY_FORWARD_RESULT),
                            ),
                        )
                        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target to the
                        // new screen, so finishing here leaves the original caller waiting on the
                        // new screen's result.
                        itActivity.finish()
                    }
                } else {
                    showSpinner(false)
                    AlertDialog
                        .Builder(requireContext())
                        .setTitle(getString(R.string.error_problem_title))
                        .setMessage(it.message)
                        .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            }
        }
        viewModel.getCardRequestErrorLiveData().observe(
            viewLifecycleOwner,
        ) { liveData ->
            run {
                liveData?.let {
                    // Resetting to null stops the same error from showing again when the observer
                    // is re-attached; the null this produces is skipped by the let above.
                    viewModel.getCardRequestErrorLiveData().value = null
                    showSpinner(false)
                    val bodyMsg =
                        if (it.status == HttpURLConnection.HTTP_OK) {
                            getString(R.string.error_alert_message_1) + "\n - " + it.message
                        } else {
                            getString(R.string.error_alert_message_2)
                        }
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.error_alert_title)
                        .setMessage(bodyMsg)
                        .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            }
        }
    }

    private fun showSpinner(show: Boolean) {
        if (show) {
            viewBinding.cardLoadingProgressBar.root.visibility = View.VISIBLE
        } else {
            viewBinding.cardLoadingProgressBar.root.visibility = View.GONE
        }
    }

    /**
     * Reads only the view model, so it reflects the last values accepted by the checks, not the
     * current field text.
     */
    protected fun checkSubmitData(): Boolean =
        viewModel.isDataReady() && viewModel.isCountryReady()

    /**
     * Re-runs the checks against the fields; && stops at the first failure, so later fields are
     * neither checked nor written and keep their previous view-model values.
     */
    protected fun canSubmitData(): Boolean =
        isAddressReady() &&
            isTownReady() &&
            isCountyReady() &&
            isPostcodeReady() &&
            isCountryReady()

    /**
     * Both lines are evaluated before combining, so each one is validated even if the other fails;
     * if either fails, both stored lines are cleared together.
     */
    internal fun isAddressReady(): Boolean {
        val isAddress1Ready = isAddress1Ready()
        val isAddress2Ready = isAddress2Ready()

        if (isAddress1Ready && isAddress2Ready) {
            return true
        } else {
            // We don't want to save the wrong data when the next button is pressed
            viewModel.addressLine1 = ""
            viewModel.addressLine2 = ""

            return false
        }
    }

    private fun isAddress2Ready(): Boolean {
        // A blank second line is allowed
        val noInput = viewBinding.addressLine2EditText.text?.isBlank() == true

        // Blank input skips the length checks, and the trimmed text is stored, so a value of only
        // spaces is saved as an empty string.
        if (noInput || checkLengthValidation(
                viewBinding.addressLine2EditText,
                viewBinding.addressLine2Textbox,
            )
        ) {
            viewModel.addressLine2 =
                viewBinding.addressLine2EditText.text.toString().trim()
            return true
        } else return false
    }

    /**
     * On failure this leaves addressLine1 unchanged; clearing it is left to isAddressReady, its
     * only caller.
     */
    private fun isAddress1Ready(): Boolean {
        if (checkLengthValidation(
                viewBinding.addressLine1EditText,
                viewBinding.addressLine1Textbox,
            )
        ) {
            viewModel.addressLine1 =
                viewBinding.addressLine1EditText.text.toString().trim()
            return true
        } else return false
    }

    /**
     * Same store-or-clear pattern as the address lines, applied to a single field.
     */
    internal fun isTownReady(): Boolean {
        if (checkLengthValidation(
                viewBinding.townEditText,
                viewBinding.townTextbox,
            )
        ) {
            viewModel.town =
                viewBinding.townEditText.text.toString().trim()
            return true
        } else {
            // We don't want to save the wrong data when the next button is pressed
            viewModel.town = ""
            return false
        }
    }

    /**
     * County follows the town rules: the same length bounds and clearing to an empty string on
     * failure.
     */
    internal fun isCountyReady(): Boolean {
        if (checkLengthValidation(
                viewBinding.countyEditText,
                viewBinding.countyTextbox,
            )
        ) {
            viewModel.county =
                viewBinding.countyEditText.text.toString().trim()
            return true
        } else {
            // We don't want to save the wrong data when the next button is pressed
            viewModel.county = ""
            return false
        }
    }

    /**
     * Country uses the same length checks; checkSubmitData also requires the view model's own
     * isCountryReady.
     */
    internal fun isCountryReady(): Boolean {
         if (checkLengthValidation(
                viewBinding.countryEditText,
                viewBinding.countryTextbox,
            )
         ) {
             viewModel.country =
                 viewBinding.countryEditText.text.toString().trim()
             return true
         } else {
             // We don't want to save the wrong data when the next button is pressed
             viewModel.country = ""
             return false
         }
    }

    /**
     * The correct parameter is true only when called from the focus or Done path, where rewriting
     * the visible text cannot disrupt typing.
     */
    private fun isPostcodeReady(correct: Boolean = false): Boolean {
        if (viewBinding.postcodeEditText.validate(
                viewBinding.postcodeTextbox,
                getString(R.string.card_purchase_form_validation_postcode_error),
                PostcodeValidator,
            )
        ) {
            // The value stored is the view model's transformed form of the raw text, trimmed, not
            // the text as typed.
            val transformed = viewModel.getTransformedPostcode(
                viewBinding.postcodeEditText.text.toString(),
            )
            val trimmedPostcode = transformed.trim()
            // Rewriting the text fires the text-changed listener, which calls isPostcodeReady with
            // correct left false, so the rewrite happens once and does not loop.
            if (correct) {
                viewBinding.postcodeEditText.text = Editable.Factory().newEditable(trimmedPostcode)
            }
            viewModel.postcode = trimmedPostcode
            return true
        }

        // We don't want to save the wrong data when the next button is pressed
        viewModel.postcode = ""
        return false
    }

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        // Checks run only when a field loses focus, not when it gains focus.
        if (!hasFocus) {
            validateTextFields(v)
        }
    }

    private fun validateTextFields(v: View?) {
        // A view id that matches no field runs no check, but the Next button state is still
        // recomputed below.
        when (v?.id) {
            viewBinding.postcodeEditText.id -> isPostcodeReady(correct = true)

            viewBinding.townEditText.id -> isTownReady()

            // Address lines 1 and 2 are validated together
            viewBinding.addressLine1EditText.id -> isAddressReady()

            viewBinding.addressLine2EditText.id -> isAddressReady()

            viewBinding.countryEditText.id -> isCountryReady()

            viewBinding.countyEditText.id -> isCountyReady()
        }

        checkAndEnableNextButton()
    }

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateTextFields(v)
        }
        // Returning false leaves the event unconsumed, so the keyboard's default Done handling
        // still happens after validation.
        return false
    }

    /**
     * The upper-bound check runs only if the lower-bound one passes, so each call applies at most
     * one of the two error messages to the text box.
     */
    private fun checkLengthValidation(
        editText: TextInputEditText,
        textBox: TextInputLayout,
    ) = editText.validate(
        textBox,
        getString(R.string.card_purchase_form_validation_blank_field),
        LengthValidator.atLeast(2),
    ) &&
        editText.validate(
            textBox,
            getString(R.string.card_purchase_form_validation_long),
            LengthValidator.atMost(100),
        )

    /**
     * Called at the end of onViewCreated, after each text change and after each focus-loss or Done
     * validation, so subclasses should keep it cheap and free of side effects on the fields.
     */
    abstract fun checkAndEnableNextButton()

    /**
     * Called during onViewCreated after the text fields are set up and before the LiveData
     * observers are attached.
     */
    protected abstract fun setUpNavigationButtons()
}
