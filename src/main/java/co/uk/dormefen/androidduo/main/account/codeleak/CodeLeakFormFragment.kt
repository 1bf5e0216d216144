/*
 * Collects a code-leak report (code, url, company and message) and sends it through an
 * activity-scoped CodeLeakViewModel, moving to the outro screen on success or showing an alert on
 * failure. Each text change copies the field into the view model and recomputes whether the submit
 * button is enabled. onViewCreated refills the fields from the view model, so typed text outlives
 * the fragment's view. Code and url errors appear when those fields lose focus, on an editor
 * action or on submit, and once shown they are rechecked on each change. While a request runs the
 * button stays disabled.
 */
package co.uk.dormefen.androidduo.main.account.codeleak

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentCodeLeakFormBinding
import co.uk.dormefen.androidduo.extensions.CustomInputFilter
import co.uk.dormefen.androidduo.extensions.addCustomFilters
import co.uk.dormefen.androidduo.main.account.codeleak.viewmodel.CodeLeakViewModel
import co.uk.dormefen.androidduo.uiutils.LengthValidator
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.uiutils.validate

import dev.androidbroadcast.vbpd.viewBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CodeLeakFormFragment : Fragment(R.layout.fragment_code_leak_form),
    View.OnFocusChangeListener,
    TextView.OnEditorActionListener {

    /**
     * Scoped to the activity, so the field values and responseLiveData outlive this fragment's
     * view and can be read back by restoreFormData.
     */
    private val viewModel: CodeLeakViewModel by activityViewModel()
    private val viewBinding: FragmentCodeLeakFormBinding by viewBinding(FragmentCodeLeakFormBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.submitButton.setOnClickListener {
            // Nothing is sent when any check fails; the button is left in the state
            // performValidation set.
            if (performValidation()) {
                // Disables the button until the response arrives, so a second tap cannot send the
                // report again.
                setLoading(true)
                viewModel.reportCodeLeak(
                    code = viewBinding.codeEditText.text.toString(),
                    url = viewBinding.urlEditText.text.toString(),
                    company = viewBinding.companyEditText.text.toString(),
                    message = viewBinding.messageEditText.text.toString()
                )
            }
        }

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed; every response
        // ends loading before branching on success.
        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            setLoading(false)
            if (it.success) {
                findNavController().navigateSafe(R.id.action_codeLeakFormFragment_to_codeLeakOutroFragment)
            } else {
                // context is null when the fragment is detached, and then no alert is shown.
                context?.alertError(it.message)
            }
        }

        // Listeners are attached before restoreFormData, so setText there fires the watchers. They
        // write the same values back to the view model and, with no error showing yet, set no
        // field error. The next line then sets the button from all restored fields together.
        setUpValidation()
        restoreFormData()
        checkEnableSubmitButton(checkAllFieldsAreValid())
    }

    private fun restoreFormData() {
        viewBinding.codeEditText.setText(viewModel.code)
        viewBinding.urlEditText.setText(viewModel.url)
        viewBinding.messageEditText.setText(viewModel.message)
        viewBinding.companyEditText.setText(viewModel.company)
    }

    /**
     * An if used as the expression body for its side effects, returning Unit. Ending loading
     * re-derives the button from the fields instead of just enabling it, so invalid input keeps it
     * disabled.
     */
    private fun setLoading(loading: Boolean) =
        if (loading) {
            viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
            checkEnableSubmitButton(false)
        } else {
            viewBinding.loadingProgressBar.root.visibility = View.GONE
            checkEnableSubmitButton(checkAllFieldsAreValid())
        }

    private fun setUpValidation() {
        viewBinding.run {
            // Only code and url get focus and editor-action listeners; message and company are
            // only length-checked when the button state is computed.
            codeEditText.onFocusChangeListener = this@CodeLeakFormFragment
            urlEditText.onFocusChangeListener = this@CodeLeakFormFragment

            codeEditText.setOnEditorActionListener(this@CodeLeakFormFragment)
            urlEditText.setOnEditorActionListener(this@CodeLeakFormFragment)

            codeEditText.addCustomFilters(CustomInputFilter.General)
            urlEditText.addCustomFilters(CustomInputFilter.General)

            codeEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) { }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Revalidating only while an error is showing clears it as soon as the
                        // code becomes valid, without flagging a half-typed code on the first
                        // keystrokes.
                        if (codeTextbox.error != null) {
                            performCodeValidation()
                        }

                        viewModel.code = s.toString()
                        checkEnableSubmitButton(checkAllFieldsAreValid())
                    }

                    override fun afterTextChanged(s: Editable?) { }
                }
            )

            urlEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) { }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Same rule as the code field, through isUrlValid, whose result is ignored
                        // here.
                        if (urlTextbox.error != null) {
                            isUrlValid()
                        }

                        viewModel.url = s.toString()
                        checkEnableSubmitButton(checkAllFieldsAreValid())
                    }

                    override fun afterTextChanged(s: Editable?) { }
                }
            )

            messageEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) { }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        viewModel.message = s.toString()
                        checkEnableSubmitButton(checkAllFieldsAreValid())
                    }

                    override fun afterTextChanged(s: Editable?) { }
                }
            )

            companyEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) { }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        viewModel.company = s.toString()
                        checkEnableSubmitButton(checkAllFieldsAreValid())
                    }

                    override fun afterTextChanged(s: Editable?) { }
                }
            )
        }
    }

    private fun performCodeValidation(): Boolean = isCodeValid().also {
        if (!it) {
            viewBinding.codeTextbox.error = getString(R.string.error_report_code_invalid)
        } else
            viewBinding.codeTextbox.error = null
    }

    /**
     * 3 until 51 means lengths 3 to 50: "ab" fails, a 50-character code passes and 51 characters
     * fail.
     */
    private fun isCodeValid(): Boolean =
        viewBinding.codeEditText.text.toString().length in 3 until 51

    private fun isUrlValid(): Boolean = viewBinding.urlEditText.validate(viewBinding.urlTextbox, getString(R.string.error_report_url_invalid), LengthValidator.atLeast(2))
    /**
     * An empty message or company passes because 0 is under both limits; a 501-character message
     * fails.
     */
    private fun isMessageValid(): Boolean = viewBinding.messageEditText.text.toString().length <= 500
    private fun isCompanyValid(): Boolean = viewBinding.companyEditText.text.toString().length <= 50
    /**
     * Uses isCodeValid and the url's length, not performCodeValidation or isUrlValid, so working
     * out the button state never sets or clears a field error.
     */
    private fun checkAllFieldsAreValid(): Boolean {
        // For example, code "abc", url "ab" and a blank company and message give true; url "a"
        // gives false whatever the other fields hold.
        return  viewBinding.urlEditText.text.toString().length >= 2 && isCodeValid() && isCompanyValid() && isMessageValid()
    }

    private fun performValidation(): Boolean {
        // Every check runs so that all field errors are shown at once
        val urlValid = isUrlValid()
        // Unlike isCodeValid, this also sets or clears the code textbox error.
        val codeValid = performCodeValidation()
        val messageValid = isMessageValid()
        val companyValid = isCompanyValid()
        val success = urlValid && codeValid && messageValid && companyValid

        // On failure the button stays disabled until a watcher or focus change finds
        // checkAllFieldsAreValid true again.
        checkEnableSubmitButton(success)
        return success
    }

    private fun checkEnableSubmitButton(isEnabled: Boolean) {
        viewBinding.submitButton.isEnabled = isEnabled
    }

    /**
     * Checking only when focus leaves keeps the error off while the user is still typing in the
     * field.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            validateTextFields(v)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        validateTextFields(v)
        // Returning false leaves the action unconsumed, so the keyboard's default handling of it
        // still runs after validation.
        return false
    }

    private fun validateTextFields(v: View?) {
        // A null view or any other id matches no branch, and only the button state is refreshed.
        when (v?.id) {
            viewBinding.codeEditText.id -> {
                performCodeValidation()
            }
            viewBinding.urlEditText.id -> {
                isUrlValid()
            }
        }

        checkEnableSubmitButton(checkAllFieldsAreValid())
    }
}
