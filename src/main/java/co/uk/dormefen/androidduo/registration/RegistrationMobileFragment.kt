/*
 * Collects the user's mobile number as one registration step. Each edit runs a local check that
 * stores a formatted number in the shared registration view model or clears it, and that stored
 * value decides canAdvance. Tapping next observes the shared capture view model's validation
 * result and asks it to validate the typed text against the selected or default country. A success
 * stores a zero-prefixed national number and navigates on, while a failure shows an error on the
 * text box.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationMobileBinding
import co.uk.dormefen.androidduo.extensions.CustomInputFilter
import co.uk.dormefen.androidduo.extensions.addCustomFilters
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberNavigationViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.SelectCountryViewModel
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.androidduo.uiutils.MobileNumberValidator
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.uiutils.getValidAPIFormat
import co.uk.dormefen.networkv4.utils.DefaultCountryProvider
import co.uk.dormefen.networkv4.utils.Result
import dev.androidbroadcast.vbpd.fragmentViewBinding
import io.michaelrocks.libphonenumber.android.Phonenumber
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegistrationMobileFragment : RegistrationFragment(R.layout.fragment_registration_mobile) {
  private val viewBinding by fragmentViewBinding(FragmentRegistrationMobileBinding::bind)

  private val viewModel by activityViewModel<RegistrationEventViewModel>()
  private val captureMobileNumberNavigationViewModel by activityViewModel<CaptureMobileNumberNavigationViewModel>()
  private val captureMobileNumberViewModel by activityViewModel<CaptureMobileNumberViewModel>()
  private val selectCountryViewModel by activityViewModel<SelectCountryViewModel>()

  /**
   * The mobile value is set or cleared by isNumberReady on every text change, so this follows the
   * latest local check.
   */
  override fun canAdvance(): Boolean = viewModel.mobile != null

  override fun nextDestination(): Int =
    R.id.action_registrationMobileFragment_to_registrationTAndCFragment

  /**
   * Holds the validation value that was current before the latest tap, so onValidationResult can
   * tell it apart from the new result.
   */
  private var staleValidation: Any? = null

  override fun nextAction() {
    // onValidationResult skips the result held from an earlier tap and removes this observer after
    // the first new result, so each tap handles one result and repeated taps don't add more observers.
    staleValidation = captureMobileNumberViewModel.validation.value
    captureMobileNumberViewModel.validation.observe(viewLifecycleOwner, ::onValidationResult)
    // If no country has been picked, the default country is used for parsing.
    val country = selectCountryViewModel.selectedCountry.value ?: DefaultCountryProvider.defaultValue()
    captureMobileNumberViewModel.validatePhoneNumber(viewBinding.mobileEditText.text?.toString(), country)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpMobile()
    checkAndEnableNextButton()

    logEvent(AnalyticsEvent.RegisterPosition)
  }

  fun onValidationResult(validationResult: Result<Phonenumber.PhoneNumber, Unit>) {
    // This is a reference check rather than equality, so a new result that equals the old one is
    // still handled.
    if (validationResult === staleValidation) return
    // This detaches every validation observer owned by this view lifecycle, including the one
    // added in nextAction.
    captureMobileNumberViewModel.validation.removeObservers(viewLifecycleOwner)
    when (validationResult) {
      is Result.Failure -> invalidate()
      is Result.Success -> validate(validationResult.value)
    }
  }

  private fun validate(phoneNumber: Phonenumber.PhoneNumber) {
    viewBinding.mobileTextbox.error = null
    // For example, a national number of 7700900123 is stored as "07700900123", replacing the value
    // set by isNumberReady.
    viewModel.mobile = "0${phoneNumber.nationalNumber}"
    findNavController().navigateSafe(nextDestination())
  }

  private fun invalidate() {
    viewBinding.mobileTextbox.error = getString(R.string.mobile_number_invalid_number)
  }

  private fun setUpMobile() {
    // A number kept in the shared view model is restored when the user comes back to this step,
    // and this happens before the watcher is attached.
    viewModel.mobile?.let {
      viewBinding.mobileEditText.text = Editable.Factory().newEditable(it)
    }
    viewBinding.mobileEditText.apply {
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          isNumberReady()
          checkAndEnableNextButton()
        }

        override fun afterTextChanged(s: Editable?) {}
      })
      // The input is limited by the Number filter on top of the checks in the watcher.
      addCustomFilters(CustomInputFilter.Number)
    }

  }

  private fun isNumberReady(): Boolean {
    val mobileNumber = viewBinding.mobileEditText.text.toString()
    MobileNumberValidator.validate(mobileNumber).run {
      when (this) {
        is Result.Failure -> {
          // Clearing the stored number makes canAdvance false until a valid number is typed.
          viewModel.mobile = null
          return false
        }
        is Result.Success -> {
          // This removes any error left by an earlier failed validation once the local check
          // passes.
          viewBinding.mobileTextbox.error = null
          viewModel.mobile = this.value.getValidAPIFormat()

          return true
        }
      }
    }
  }
}
