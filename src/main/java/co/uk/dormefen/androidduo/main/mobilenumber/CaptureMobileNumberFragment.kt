/*
 * Runs the screen that asks the user for a mobile number. The work is split across three
 * activity-scoped view models: one for the country list, one for validation and profile results,
 * and one for navigation. Once the view exists, the country list is fetched, and each list it
 * emits triggers a profile fetch. A successful fetch (Fetched) unlocks the form for the current
 * mode. Submit validates the entered number, and a valid number is saved. An Updated result is
 * logged and closes the flow through navigationViewModel.done(), while failures show an inline
 * error or an alert dialog.
 */
package co.uk.dormefen.androidduo.main.mobilenumber

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentCaptureMobileNumberBinding
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberNavigationViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.SelectCountryViewModel
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.networkv4.utils.Country
import co.uk.dormefen.networkv4.utils.DefaultCountryProvider
import co.uk.dormefen.networkv4.utils.Either
import co.uk.dormefen.networkv4.utils.Result
import dev.androidbroadcast.vbpd.viewBindingFragment
import io.michaelrocks.libphonenumber.android.Phonenumber
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class CaptureMobileNumberFragment :
    Fragment(R.layout.fragment_capture_mobile_number),
    KoinComponent {

    private val navigationViewModel: CaptureMobileNumberNavigationViewModel by activityViewModel()
    private val captureMobileNumberViewModel: CaptureMobileNumberViewModel by activityViewModel()
    private val selectCountryViewModel: SelectCountryViewModel by activityViewModel()
    private val viewBinding: FragmentCaptureMobileNumberBinding by viewBindingFragment(
        FragmentCaptureMobileNumberBinding::bind
    )

    /**
     * Replaced from the fragment arguments in onViewCreated, and read by setupUI whenever a
     * profile fetch succeeds.
     */
    private var mode: CaptureMobileNumberMode = CaptureMobileNumberMode.PostLogin
    /**
     * Stored on the fragment rather than the view, so the saved number is pre-filled only once,
     * even when Fetched arrives again. Without it, later fetches would overwrite what the user has
     * typed.
     */
    private var hasProcessedCurrentMobileNumber = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This visibility can be overridden later, because setupPersonalInfo hides the button in
        // PersonalInfo mode.
        viewBinding.dismissButton.visibility =
            if (captureMobileNumberViewModel.shouldHideDontAskAgain()) View.GONE else View.VISIBLE

        // If the argument is missing or is not a CaptureMobileNumberMode, the screen falls back to
        // PostLogin.
        mode = arguments?.getSerializable("EXTRA_KEY_MODE") as? CaptureMobileNumberMode
            ?: CaptureMobileNumberMode.PostLogin

        selectCountryViewModel.countries.observe(viewLifecycleOwner) { countries ->
            observeCountries(countries)
        }

        captureMobileNumberViewModel.validation.observe(viewLifecycleOwner) { onValidationResult(it) }
        captureMobileNumberViewModel.completion.observe(viewLifecycleOwner) { onCompletionResult(it) }

        viewBinding.submitButton.setOnClickListener { onSubmit() }
        viewBinding.laterButton.setOnClickListener {
            captureMobileNumberViewModel.incrementRemindMeLater()
            navigationViewModel.done()
        }
        viewBinding.dismissButton.setOnClickListener {
            captureMobileNumberViewModel.dontAskAgain()
            navigationViewModel.done()
        }

        // Sends the fetch only after the observers above are registered. The chain continues as
        // countries, then fetchUserProfile, then Fetched, then unlockUI.
        selectCountryViewModel.fetchCountries()
    }

    override fun onDestroy() {
        // Recorded before super.onDestroy() while the activity-scoped view model is still
        // reachable. This runs however the screen is left.
        captureMobileNumberViewModel.updateLastSeen()
        super.onDestroy()
    }

    internal fun observeCountries(countries: List<Country>) {
        // Each emission of the country list starts a profile fetch. The result comes back through
        // the completion observer.
        captureMobileNumberViewModel.fetchUserProfile()
    }

    private fun setupUI() {
        // Disable2FA shares the PostLogin title and keeps the later and dismiss buttons.
        when (mode) {
            is CaptureMobileNumberMode.PostLogin, CaptureMobileNumberMode.Disable2FA -> setupPostLogin()
            is CaptureMobileNumberMode.PersonalInfo ->
                setupPersonalInfo((mode as CaptureMobileNumberMode.PersonalInfo).currentNumber)
        }
    }

    private fun setupPostLogin() {
        viewBinding.textTitle.text = getString(R.string.mobile_number_capture_mobile_message)
    }

    private fun setupPersonalInfo(currentNumber: String?) {
        viewBinding.textTitle.text = getString(R.string.mobile_number_message_post_login)
        if (!hasProcessedCurrentMobileNumber && !currentNumber.isNullOrBlank()) {
            // The selected country, or the default, gives the region used to parse the stored
            // number.
            val country = selectCountryViewModel.selectedCountry.value
                ?: DefaultCountryProvider.defaultValue()
            when (val result = captureMobileNumberViewModel.validatePhoneNumberImmediate(currentNumber, country)) {
                is Result.Success -> {
                    // The country picker is driven by the parsed number's numeric code, so a code
                    // of 44 is passed as "44".
                    selectCountryViewModel.selectCountry(result.value.countryCode.toString())
                    viewBinding.valueEditText.setText(currentNumber)
                }
                is Result.Failure -> {
                    // A number that cannot be parsed is still shown, so the user can correct it.
                    viewBinding.valueEditText.setText(currentNumber)
                }
            }
            hasProcessedCurrentMobileNumber = true
        }
        // Runs on every PersonalInfo setup, not only the first, so the later and dismiss buttons
        // stay hidden.
        disableSecondaryButtons()
    }

    private fun disableSecondaryButtons() {
        viewBinding.laterButton.visibility = View.GONE
        viewBinding.dismissButton.visibility = View.GONE
    }

    private fun unlockUI() {
        // Sets the title and pre-fill before hiding the spinner, so the form appears already
        // filled.
        setupUI()
        viewBinding.loadingProgressBar.root.visibility = View.GONE
    }

    private fun onSubmit() {
        // The spinner stays up until a validation failure or an alert hides it. A successful save
        // that ends in Updated leaves it up while navigation closes the screen.
        viewBinding.loadingProgressBar.root.visibility = View.VISIBLE

        val country = selectCountryViewModel.selectedCountry.value ?: DefaultCountryProvider.defaultValue()
        val phoneEditText = viewBinding.valueEditText.text?.toString()
        // Passes null when the field has no text, and leaves handling of that case to the view
        // model.
        captureMobileNumberViewModel.validatePhoneNumber(phoneEditText, country)
    }

    private fun invalidate() {
        viewBinding.loadingProgressBar.root.visibility = View.GONE

        viewBinding.valueTextbox.error = getString(R.string.mobile_number_invalid_number)
    }

    private fun alert(
        error: Either<Int, String>? = null,
        buttonTitle: Int = R.string.button_dismiss,
        onDismiss: () -> Unit = { }
    ) {
        viewBinding.loadingProgressBar.root.visibility = View.GONE

        // With no error given, the dialog shows the generic "something went wrong" string.
        context.alertError(
            error ?: Either.Left(R.string.something_went_wrong),
            buttonTitle,
            onDismiss
        )
    }

    internal fun onValidationResult(result: Result<Phonenumber.PhoneNumber, Unit>) =
        when (result) {
            is Result.Success -> update(result)
            is Result.Failure -> invalidate()
        }

    private fun update(result: Result.Success<Phonenumber.PhoneNumber>) {
        // The save outcome does not come back here. It arrives through the completion observer as
        // Updated or as a failure.
        captureMobileNumberViewModel.save(result.value)
    }

    internal fun onCompletionResult(
        result: Result<CaptureMobileNumberViewModel.UserProfileAction, CaptureMobileNumberViewModel.UserProfileError>
    ) =
        when (result) {
            is Result.Success -> handleProfileAction(result.value)
            is Result.Failure ->
                when (val error = result.reason) {
                    is CaptureMobileNumberViewModel.UserProfileError.Error ->
                        alert(Either.Right(error.message), R.string.button_return_to_personal_info) {
                            // Only the Error case with a message closes the flow after the dialog.
                            // Other failures keep the user on the screen so they can retry.
                            navigationViewModel.done()
                        }

                    else -> alert()
                }
        }

    private fun handleProfileAction(profileAction: CaptureMobileNumberViewModel.UserProfileAction) {
        when (profileAction) {
            is CaptureMobileNumberViewModel.UserProfileAction.Fetched -> unlockUI()
            is CaptureMobileNumberViewModel.UserProfileAction.Updated -> {
                // Logged before navigation so the change is recorded before the screen is
                // dismissed.
                logEvent(AnalyticsEvent.ProfileMobilePhoneNumberChanged)
                navigationViewModel.done()
            }
        }
    }
}
