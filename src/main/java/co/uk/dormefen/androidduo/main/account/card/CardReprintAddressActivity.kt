/*
 * Collects an address for reprinting a card, checks it field by field, and then asks
 * ReprintAddressViewModel to send the reprint request. The card id arrives as an intent extra, and
 * a result code goes back to the caller. A field is checked when it loses focus or on a Done or
 * Next key press. After it has shown an error, it is also checked on every keystroke. Valid,
 * end-trimmed values are copied into the view model and rejected ones blank its copy, while the
 * submit button's enabled state comes from the view model and a tap on it runs every check again.
 */
package co.uk.dormefen.androidduo.main.account.card

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivityCardReprintAddressDetailsBinding
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.account.viewmodel.ReprintAddressViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.LengthValidator
import co.uk.dormefen.androidduo.uiutils.PostcodeValidator
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.validate

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dev.androidbroadcast.vbpd.internal.findRootView
import dev.androidbroadcast.vbpd.viewBindingActivityWithCallbacks

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Intent extra key under which the caller must pass the card's id.
 */
const val CARD_ID_PARAM = "cardId"
/**
 * Result for back, toolbar navigation or a missing card id; 0 is the same value as
 * Activity.RESULT_CANCELED.
 */
const val CARD_PROCESS_FAILURE_CODE = 0
/**
 * Result set only from the view model's success callback, just before the activity finishes.
 */
const val CARD_PROCESS_SUCCESS_CODE = 1000

class CardReprintAddressActivity: BaseActivity(R.layout.activity_card_reprint_address_details),
    View.OnFocusChangeListener, TextView.OnEditorActionListener  {

    /**
     * Koin-provided view model that keeps the validated field values and sends the reprint
     * request.
     */
    private val viewModel: ReprintAddressViewModel by viewModel()
    /**
     * Binds the generated binding class to the activity's existing root view instead of inflating
     * a new view tree, so the layout must be in place before first access.
     */
    private val viewBinding
            by viewBindingActivityWithCallbacks<
                    CardReprintAddressActivity,
                    ActivityCardReprintAddressDetailsBinding
                    >{ ActivityCardReprintAddressDetailsBinding.bind(it.findRootView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The let block returns Unit, which is non-null, so the elvis branch runs only when the
        // intent or the cardId extra is null. The alert's callback then leaves with the failure
        // code, although the setup below still runs.
        intent?.getStringExtra(CARD_ID_PARAM)?.let { viewModel.id = it }?:
                    alertError(null) {  onBackPressedAction() }
        // Sends system back to the same failure exit as the toolbar's navigation icon.
        onBackPressedCallback(this, action = this::onBackPressedAction)
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressedAction() }
        viewBinding.toolbar.setTitle(R.string.reprint_address_title)
        viewBinding.submitButton.setOnClickListener {
             // Every check runs again here because the enabled button only reflects the view model
             // as of the last focus change or IME action. The && chain stops at the first failing
             // group, so later fields show no error until earlier ones pass.
             if (canSubmitData()) {
                 // Only the failure callback hides the progress bar again, since success finishes
                 // the activity.
                 viewBinding.addressLoadingProgressBar.root.visibility = View.VISIBLE
                 // The first lambda is the success path and the second receives the error that
                 // alertError shows.
                 viewModel.requestCardReprint({
                     setResult(CARD_PROCESS_SUCCESS_CODE)
                     finish()
                 }, {
                     viewBinding.addressLoadingProgressBar.root.visibility = View.GONE
                     alertError(it)
                 })
             }
        }
        setUpTextFields()
    }


    /**
     * Gives all six fields the same three hooks. Focus loss and IME actions go through
     * validateTextFields. Each TextWatcher re-checks its own field only while its layout shows an
     * error, so untouched fields are not checked as the user types.
     */
    private fun setUpTextFields() {
        //Focus lost listener
        with(viewBinding.addressLine1EditText)    { onFocusChangeListener = this@CardReprintAddressActivity }
        with(viewBinding.addressLine2EditText)    { onFocusChangeListener = this@CardReprintAddressActivity }
        with(viewBinding.townEditText)            { onFocusChangeListener = this@CardReprintAddressActivity }
        with(viewBinding.countyEditText)          { onFocusChangeListener = this@CardReprintAddressActivity }
        with(viewBinding.postcodeEditText)        { onFocusChangeListener = this@CardReprintAddressActivity }
        with(viewBinding.countryEditText)         { onFocusChangeListener = this@CardReprintAddressActivity }

        //Done click Listener
        with(viewBinding.addressLine1EditText)     { setOnEditorActionListener(this@CardReprintAddressActivity) }
        with(viewBinding.addressLine2EditText)     { setOnEditorActionListener(this@CardReprintAddressActivity) }
        with(viewBinding.townEditText)             { setOnEditorActionListener(this@CardReprintAddressActivity) }
        with(viewBinding.countyEditText)           { setOnEditorActionListener(this@CardReprintAddressActivity) }
        with(viewBinding.postcodeEditText)         { setOnEditorActionListener(this@CardReprintAddressActivity) }
        with(viewBinding.countryEditText)          { setOnEditorActionListener(this@CardReprintAddressActivity) }

        //Text Change Listener
        with(viewBinding.addressLine1EditText)     { addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*NA*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(viewBinding.addressLine1Textbox.error!=null)
                    // Either address line's watcher re-checks both lines through isAddressReady.
                    isAddressReady()
            }

            override fun afterTextChanged(s: Editable?) {
                /*NA*/
            }
        }) }
        with(viewBinding.addressLine2EditText)     { addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*NA*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(viewBinding.addressLine2Textbox.error!=null)
                    isAddressReady()
            }

            override fun afterTextChanged(s: Editable?) {
                /*NA*/
            }
        }) }
        with(viewBinding.townEditText)             { addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*NA*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(viewBinding.townTextbox.error!=null)
                    isTownReady()
            }

            override fun afterTextChanged(s: Editable?) {
                /*NA*/
            }
        }) }
        with(viewBinding.countyEditText)           { addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*NA*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(viewBinding.countyTextbox.error!=null)
                    isCountyReady()
            }

            override fun afterTextChanged(s: Editable?) {
                /*NA*/
            }
        }) }
        with(viewBinding.postcodeEditText)         { addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*NA*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(viewBinding.postcodeTextbox.error!=null)
                    // Typing passes correct=false, so the transformed postcode is never written
                    // back into the field mid-edit.
                    isPostcodeReady()
            }

            override fun afterTextChanged(s: Editable?) {
                /*NA*/
            }
        }) }
        with(viewBinding.countryEditText)          { addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /*NA*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(viewBinding.countryTextbox.error!=null)
                    isCountryReady()
            }

            override fun afterTextChanged(s: Editable?) {
                /*NA*/
            }
        }) }
    }

    //region all methods to handle validations
    private fun canSubmitData(): Boolean = isAddressReady() && isTownReady() && isCountyReady() &&
            isPostcodeReady(false) && isCountryReady()

    private fun isAddressReady(): Boolean {
        // Both lines are validated so each one shows its own error
        val address1Ready = isAddress1Ready()
        val address2Ready = isAddress2Ready()
        return if (address1Ready && address2Ready){
            true
        } else {
            viewModel.addressLine1 = ""
            viewModel.addressLine2 = ""
            false
        }
    }

    private fun isAddress2Ready(): Boolean {
        if (viewBinding.addressLine2EditText.text?.isBlank() == true){
            viewBinding.addressLine2Textbox.error = null
            viewModel.addressLine2 = viewBinding.addressLine2EditText.text.toString().trimEnd()
            return true
        }
        return if (checkLengthValidation(viewBinding.addressLine2EditText, viewBinding.addressLine2Textbox)) {
            viewModel.addressLine2 = viewBinding.addressLine2EditText.text.toString().trimEnd()
            true
        } else
            false
    }

    /**
     * Does not blank the view model on failure; isAddressReady does that for both lines.
     */
    private fun isAddress1Ready(): Boolean {
        return if (checkLengthValidation(viewBinding.addressLine1EditText, viewBinding.addressLine1Textbox)) {
            viewModel.addressLine1 = viewBinding.addressLine1EditText.text.toString().trimEnd()
            true
        } else
            false
    }

    /**
     * Town, county and country share this pattern: end-trimmed text is stored on success and "" on
     * failure. Leading spaces are kept.
     */
    private fun isTownReady(): Boolean {
        return if (checkLengthValidation(viewBinding.townEditText, viewBinding.townTextbox)) {
            viewModel.town = viewBinding.townEditText.text.toString().trimEnd()
            true
        } else {
            viewModel.town = ""
            false
        }
    }

    private fun isCountyReady(): Boolean {
        return if (checkLengthValidation(viewBinding.countyEditText, viewBinding.countyTextbox)) {
            viewModel.county = viewBinding.countyEditText.text.toString().trimEnd()
            true
        } else {
            viewModel.county = ""
            false
        }
    }

    private fun isCountryReady(): Boolean {
        return if (checkLengthValidation(viewBinding.countryEditText, viewBinding.countryTextbox)) {
            viewModel.country = viewBinding.countryEditText.text.toString().trimEnd()
            true
        } else {
            viewModel.country = ""
            false
        }
    }

    /**
     * correct is true only on focus loss or an IME action, where the transformed postcode replaces
     * the user's text; submit and typing leave it false.
     */
    private fun isPostcodeReady(correct:Boolean = false):Boolean{
        return if (viewBinding.postcodeEditText.validate(
                viewBinding.postcodeTextbox,
                getString(R.string.card_purchase_form_validation_postcode_error),
                PostcodeValidator
            )
        ) {
            // The view model's transformed form, not the raw input, is what gets stored and shown,
            // with trailing spaces removed after the transformation.
            val postCode = viewModel.getTransformedPostcode(
                viewBinding.postcodeEditText.text.toString()
            ).trimEnd()

            if (correct)
                // setText fires the postcode TextWatcher, which runs isPostcodeReady(false) again
                // if the layout still shows an error.
                viewBinding.postcodeEditText.setText(Editable.Factory().newEditable(postCode))

            viewModel.postcode = postCode
            true
        } else {
            viewModel.postcode = ""
            false
        }
    }

    /**
     * The enabled state comes from viewModel.isDataReady(), not from running the validators. It is
     * refreshed only from validateTextFields, never from the text watchers.
     */
    private fun checkAndEnableNextButton() {
        viewBinding.submitButton.isEnabled = checkSubmitData()
    }
    //endregion

    //region  event handling
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Checks run only as focus leaves a field, so a field the user is still filling shows no
        // error.
        if (!hasFocus) {
            validateTextFields(v)
        }
    }

    private fun validateTextFields(v: View?) {
        val focusId = v?.id
        // Any other view id runs no check, but the button state is still refreshed.
        when(focusId){
            viewBinding.postcodeEditText.id     -> isPostcodeReady(true)
            viewBinding.townEditText.id         -> isTownReady()
            viewBinding.addressLine1EditText.id -> isAddressReady()
            // Both address lines go through isAddressReady so the pair is checked and stored
            // together.
            viewBinding.addressLine2EditText.id -> isAddressReady()
            viewBinding.countryEditText.id      -> isCountryReady()
            viewBinding.countyEditText.id       -> isCountyReady()
        }
        checkAndEnableNextButton()
    }

    private fun checkSubmitData() = viewModel.isDataReady()

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME_ACTION_DONE (6) downTo IME_ACTION_NEXT (5) covers exactly those two actions.
        // Returning false keeps the default handling, such as Next moving focus, which can then
        // fire onFocusChange and check the field a second time.
        if (actionId in EditorInfo.IME_ACTION_DONE downTo EditorInfo.IME_ACTION_NEXT) validateTextFields(v)
        return false
    }
    //endregion

    private fun onBackPressedAction() {
        // Shared exit for back, toolbar navigation and a missing card id.
        setResult(CARD_PROCESS_FAILURE_CODE)
        finish()
    }

    //region extended methods
    private fun checkLengthValidation(editText: TextInputEditText, textBox: TextInputLayout): Boolean {
        // Two passes on one layout: atLeast(2) with the blank-field message, then atMost(100) with
        // the too-long message. The second pass runs only when the first passes, so a field
        // failing the minimum never reaches the maximum check.
        val result: Boolean =
            editText.validate(
                textBox,
                getString(R.string.card_purchase_form_validation_blank_field),
                LengthValidator.atLeast(2)
            )
        return when {
            result -> {
                editText.validate(
                    textBox,
                    getString(R.string.card_purchase_form_validation_long),
                    LengthValidator.atMost(100)
                )
            }
            else -> false
        }
    }

    //endregion
}
