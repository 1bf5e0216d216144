/*
 * Collects a mobile number for an account that has none. onCreate shows a spinner and waits for
 * the first profile value from PersonalInformationViewModel. It then stops observing and wires up
 * the toolbar, the submit button and live validation, so no input handling exists until the
 * profile has loaded. Submitting a number that passes PhoneNumberValidator calls updateMobile with
 * success and error callbacks. On success the mobile is copied into AppSetUpViewModel and the
 * activity finishes with RC_COMPLETE after a one-second delay.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.main.account.personal.viewmodel.PersonalInformationViewModel
import co.uk.dormefen.androidduo.login.setup.viewmodel.AppSetUpViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.utils.PhoneNumberValidator
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Inform the user that they need to have a valid mobile number present on their account for this
 * feature to work. The user can add/edit their mobile number on this screen.
 */
class MissingPhoneNumberActivity : BaseActivity() {

    companion object {
        /// A completion code returned when the user has succesfully added a valid mobile number.
        const val RC_COMPLETE = 7000
    }

    private val viewModel by viewModel<PersonalInformationViewModel>()

    /**
     * Updated after a successful save so that the app set-up state also holds the mobile number.
     */
    private val appSetupViewModel by viewModel<AppSetUpViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_twofactor_missing_number)

        findViewById<View>(R.id.loading_progress_bar).visibility = View.VISIBLE

        // Removing all of this owner's observers on the first value means the setUp methods run
        // once, so later profile emissions do not attach duplicate listeners.
        viewModel.profileLiveData.observe(this) {
            viewModel.profileLiveData.removeObservers(this)
            findViewById<View>(R.id.loading_progress_bar).visibility = View.GONE
            setUpAppBar()
            setUpSubmitButton()
            setUpTextListener()
        }
        // The fetch starts after the observer is registered; its result arrives through
        // profileLiveData.
        viewModel.retrieveUserProfile()

        logEvent(AnalyticsEvent.GauthMobilePhoneMissing)
    }

    private fun setUpTextListener() {
        val text = findViewById<TextInputEditText>(R.id.value_editText)
        text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the error message that the submit handler sets for an invalid
                // number.
                findViewById<TextInputEditText>(R.id.value_editText).error = null
                // The button is enabled only while the current text validates; a null Editable
                // becomes the string "null" here.
                findViewById<MaterialButton>(R.id.submit_button).isEnabled = PhoneNumberValidator.isValid(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })
    }

    private fun setUpSubmitButton() {
        findViewById<MaterialButton>(R.id.submit_button).setOnClickListener {
            val numberString = findViewById<TextInputEditText>(R.id.value_editText).text.toString()

            // The button can be tapped before any edit has run the watcher, so the number is
            // checked again at click time.
            if (PhoneNumberValidator.isValid(numberString)) {

                findViewById<View>(R.id.loading_progress_bar).visibility = View.VISIBLE
                // The spinner stays visible until onError hides it or the delayed block in
                // onSuccess does.
                viewModel.updateMobile(numberString, ::onSuccess, ::onError)

            } else {
                findViewById<TextInputEditText>(R.id.value_editText).error = getString(R.string.form_validation_mobile_error)
                // The button stays disabled until the next edit lets the watcher re-evaluate the
                // text.
                findViewById<MaterialButton>(R.id.submit_button).isEnabled = false
            }
        }
    }

    private fun setUpAppBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // The navigation icon goes through the back dispatcher, so it behaves like the system
            // back action.
            this.onBackPressedDispatcher.onBackPressed()
        }

        // Set the title shown on the toolbar
        supportActionBar?.title = getString(R.string.two_factor_phone_number_needed)
    }

    private fun onSuccess() {
        // This passes whatever mobile profileLiveData currently holds, which is null if the
        // profile has no value.
        appSetupViewModel.updateMobile(viewModel.profileLiveData.value?.mobile)

        // Wait for 1 second before hiding the progress bar and finishing the activity.
        runOnUiThread {
            // A Handler built with no argument binds to the current thread's looper, so creating
            // it inside runOnUiThread runs the delayed block on the main thread 1000 ms later.
            Handler().postDelayed({
                findViewById<View>(R.id.loading_progress_bar).visibility = View.GONE
                // Report completion to the caller
                setResult(RC_COMPLETE)
                // Passing zero for both animations closes the screen without a transition.
                overridePendingTransition(0, 0)
                finish()
            }, 1000)
        }
    }

    private fun onError() {
        findViewById<View>(R.id.loading_progress_bar).visibility = View.GONE
        // The empty lambda means dismissing the alert does nothing more, and the user stays here
        // to retry.
        alertError { }
    }

}
