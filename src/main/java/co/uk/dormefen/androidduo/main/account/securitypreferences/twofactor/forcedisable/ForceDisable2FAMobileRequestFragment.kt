/*
 * Collects a mobile number for the forced two-factor disable flow and sends it to
 * ForceMobileViewModel to be verified. The Next button is enabled only while isMobileNumberValid
 * accepts the typed text. Tapping it shows the progress bar and calls verifyMobileNumber, and both
 * of its callbacks hide the bar again. On success the fragment navigates on to the disable screen.
 * On failure it either shows an error with the remaining attempt count filled in, or, once
 * checkHasMoreAttempts returns false, navigates to the error screen. Error text is posted to
 * mobileError and reaches the input layout through the observer set up in onCreateView.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentForceDisable2FAMobileRequestBinding
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable.viewmodel.ForceMobileViewModel
import co.uk.dormefen.androidduo.uiutils.isMobileNumberValid
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import org.koin.android.ext.android.inject

internal class ForceDisable2FAMobileRequestFragment : Fragment() {
    /**
     * Obtained through Koin inject rather than a viewModel delegate; this fragment both observes
     * and writes its mobileError.
     */
    private val viewModel: ForceMobileViewModel by inject()
    private lateinit var binding: FragmentForceDisable2FAMobileRequestBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentForceDisable2FAMobileRequestBinding.inflate(inflater, container, false)
        // Starts disabled so an empty field cannot be submitted; in this fragment only the text
        // watcher below enables it.
        binding.nextButton.isEnabled = false

        binding.edit2faMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Do nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Skips validation once the fragment has no context, for example after it has been
                // detached.
                if (context != null) {
                    val enable = isMobileNumberValid(s.toString())
                    binding.nextButton.isEnabled = enable
                }
            }
        })

        binding.nextButton.setOnClickListener {
            onNextClicked()
        }

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; every
        // message posted by handleErrorMessage ends up here as the input layout's error.
        viewModel.mobileError.observe(viewLifecycleOwner) {
            activity?.runOnUiThread {
                binding.layout2faMobileNumber.setError(it)
            }
        }
        return binding.root
    }

    private fun onNextClicked() {
        binding.loadingProgressBar.visibility = View.VISIBLE
        // code holds the typed mobile number, which is passed unchanged to verifyMobileNumber.
        val code = binding.edit2faMobileNumber.text.toString()

        viewModel.verifyMobileNumber(
            code,
            onSuccess = {
                activity?.runOnUiThread {
                    binding.loadingProgressBar.visibility = View.GONE
                    findNavController().navigateSafe(R.id.action_forceDisable2FAMobileRequest_to_disableTwoFactorAuthenticationFragment)
                }
            },
            onError = { error ->
                activity?.runOnUiThread {
                    binding.loadingProgressBar.visibility = View.GONE
                    // If attempts remain, the error is shown inline so the user can retry; if none
                    // are left, the screen moves to the error destination instead.
                    if (viewModel.checkHasMoreAttempts()) {
                        setErrorMessage(error)
                    } else {
                        findNavController().navigateSafe(R.id.action_forceDisable2FAMobileRequest_to_forceDisable2FAError)
                    }
                }
            }
        )
    }

    private fun setErrorMessage(error: String?) {
        // A null error, or one without the placeholder, falls back to the
        // force_disable_2fa_mobile_error string, which still goes through the same substitution.
        if (error != null &&
            error.contains(ERROR_MESSAGE_ATTEMPTS_PLACEHOLDER)
        )
            handleErrorMessage(error)
        else {
            setDefaultErrorMessage()
        }
    }

    private fun handleErrorMessage(error: String) {
        var message = error
        val decreases = viewModel.getDecreasedAttemptsLeft()
        // The placeholder match ignores case. For example, if getDecreasedAttemptsLeft returns 3,
        // "You have <REMAINING_ATTEMPTS> attempts left" becomes "You have 3 attempts left".
        message = message.replace(ERROR_MESSAGE_ATTEMPTS_PLACEHOLDER, decreases.toString(), true)
        // When the value is exactly 1, each case-sensitive occurrence of "attempts" is replaced
        // with the force_disable_2fa_attempt_placeholder string, so the example reads "1" followed
        // by that string.
        if (decreases == 1) {
            message =
                message.replace(ERROR_MESSAGE_ATTEMPTS_WORD, getString(R.string.force_disable_2fa_attempt_placeholder))
        }

        // Posted rather than set on the layout directly, so the message reaches the screen through
        // the mobileError observer.
        viewModel.mobileError.postValue(message)
    }

    private fun setDefaultErrorMessage() {
        val error = getString(R.string.force_disable_2fa_mobile_error)
        handleErrorMessage(error)
    }
}
