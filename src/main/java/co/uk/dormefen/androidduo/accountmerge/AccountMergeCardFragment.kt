/*
 * Collects a card number and starts an account merge from it, then routes the user by the status
 * code that comes back. The activity-scoped view model holds the typed number, so the field is
 * refilled when the view is recreated. Typed text, focus loss and the keyboard Done action all run
 * the same length check. That check sets the inline error and enables the submit button. A click
 * re-checks the number, shows a spinner and hands the number to the view model. The status it
 * reports picks the next destination and analytics event.
 */
package co.uk.dormefen.androidduo.accountmerge

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.accountmerge.service.MergeCardError
import co.uk.dormefen.androidduo.accountmerge.viewmodel.AccountMergeViewModel
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentAccountMergeCardBinding
import co.uk.dormefen.androidduo.extensions.CustomInputFilter
import co.uk.dormefen.androidduo.extensions.addCustomFilters
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AccountMergeCardFragment : Fragment(R.layout.fragment_account_merge_card),
    View.OnFocusChangeListener,
    TextView.OnEditorActionListener {

    private val viewBinding by viewBinding(FragmentAccountMergeCardBinding::bind)

    /**
     * Scoped to the activity, so the card number and merge state outlive this fragment and are
     * shared with the other merge screens.
     */
    private val viewModel: AccountMergeViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners must be attached before the stored number is restored, so that setText runs
        // the watcher and updates the button.
        setUpFormFields()
        resolveSubmit()
        retrieveData()
        // Covers the case with no stored number, where no text change fires and the empty field
        // must leave submit disabled.
        checkAndEnableSubmitButton()
    }

    private fun retrieveData() {
        viewModel.cardNumber?.let {
            viewBinding.cardNumberEditText.setText(it)
        }
    }

    private fun resolveSubmit() {
        viewBinding.submitButton.setOnClickListener {
            with(viewBinding) {
                // Checked again on click because the button state can lag behind an error set on
                // focus loss.
                if (performCardNumberValidation()) {
                    loadingProgressBar.root.isVisible = true
                    // The result is delivered to a callback, and views may only be touched on the
                    // main thread, hence the runOnUiThread hop.
                    viewModel.mergeByCardDetails(cardNumberEditText.text.toString()) { status ->
                        activity?.runOnUiThread {
                            loadingProgressBar.root.isVisible = false
                            when (status) {
                                // Every listed rejection code leads to the same finish screen as a
                                // plain success, and only the analytics event differs.
                                MergeCardError.MC1_DATA_NOT_MATCH.code,
                                MergeCardError.MC2_INVALID_CARD_ID.code,
                                MergeCardError.MC3_DUO_CARD_NOT_ALLOWED.code,
                                MergeCardError.MC7_LOST_CARD.code,
                                MergeCardError.MC8_EXPIRED_CARD.code,
                                MergeCardError.MC9_CARD_NOT_ACTIVE.code -> {
                                    findNavController().navigateSafe(R.id.action_accountMergeCardFragment_to_accountMergeFinish)
                                    logEvent(
                                        AnalyticsEvent.MergeCardAccountsFail,
                                        AnalyticsParameter.StatusCode to status
                                    )
                                }
                                MergeCardError.MC4_SUCCESS_MERGE.code -> {
                                    findNavController().navigateSafe(R.id.action_accountMergeCardFragment_to_accountMergeFinish)
                                    logEvent(
                                        AnalyticsEvent.MergeCardAccountsSuccess,
                                        AnalyticsParameter.StatusCode to status
                                    )
                                }
                                // This status needs a further verification step, so it goes to the
                                // verification screen instead of the finish screen.
                                MergeCardError.MC5_SUCCESS_VALIDATION_MERGE.code -> {
                                    findNavController().navigateSafe(R.id.action_accountMergeCardFragment_to_accountMergeVerificationFragment)
                                    logEvent(
                                        AnalyticsEvent.MergeCardAccountsSuccess,
                                        AnalyticsParameter.StatusCode to status
                                    )
                                }
                                else -> context?.alertError()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setUpFormFields() {
        viewBinding.cardNumberEditText.setOnEditorActionListener(this)
        viewBinding.cardNumberEditText.setOnFocusChangeListener(this)

        with(viewBinding) {
            // card number
            cardNumberEditText.addCustomFilters(CustomInputFilter.Number)
            cardNumberEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Re-validation runs only while an error is shown, so the error clears as soon
                    // as the number is fixed. No new error appears mid-typing.
                    if (cardNumberTextbox.error != null) {
                        performCardNumberValidation()
                    }
                    // Every change is saved to the shared view model, which is what retrieveData
                    // reads back when the view is recreated.
                    viewModel.cardNumber = s.toString()
                    checkAndEnableSubmitButton()
                }
            })
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // Validation waits until the user leaves the field, so errors are not raised while the
            // number is still being entered.
            validateTextFields(view)
        }
    }

    /**
     * Branches on the view id so more fields could share this handler. Any view other than the
     * card field only refreshes the button.
     */
    private fun validateTextFields(view: View?) {
        val viewId = view?.id

        when (viewId) {
            viewBinding.cardNumberEditText.id -> {
                performCardNumberValidation()
            }
        }

        checkAndEnableSubmitButton()
    }

    /**
     * Only the length is checked: "12345" fails and "123456" passes. The digit-only input filter
     * is expected to limit the content.
     */
    private fun isCardNumberValid(): Boolean =
        viewBinding.cardNumberEditText.text.toString().length >= 6

    private fun performCardNumberValidation(): Boolean {
        val valid = isCardNumberValid()
        return if (!valid) {
            viewBinding.cardNumberTextbox.error = "Invalid card number."
            false
        } else {
            viewBinding.cardNumberTextbox.error = null
            true
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateTextFields(v)
        }
        // Returning false leaves the Done action to the framework's default handling after
        // validation runs.
        return false
    }

    private fun checkAndEnableSubmitButton() {
        viewBinding.submitButton.isEnabled = isCardNumberValid()
    }
}
