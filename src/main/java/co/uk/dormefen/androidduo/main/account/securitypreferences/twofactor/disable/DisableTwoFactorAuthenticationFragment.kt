/*
 * Code-entry screen for disabling two-factor authentication, backed by the activity's view model.
 * Each text change is checked with Disable2FACodeValidator, and the resulting validity turns the
 * Next button on or off. Paste asks the view model for a code, which comes back through the code
 * LiveData and fills the field. Next opens a confirmation dialog whose positive button sends the
 * text to verify(). The verified result toggles the spinner and, in the force case, navigates to
 * the success screen.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.disable

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentTwoFactorDisableBinding
import co.uk.dormefen.androidduo.extensions.KeyboardAwareFragment
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationCodeViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.CaptureMobileNumberActivity
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.utils.Disable2FACodeValidator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class DisableTwoFactorAuthenticationFragment : KeyboardAwareFragment<FragmentTwoFactorDisableBinding>(), KoinComponent {

    /**
     * Uses the activity's instance so that isForce, set by the activity, can be read here.
     */
    private val viewModel: TwoFactorAuthenticationCodeViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentTwoFactorDisableBinding.inflate(inflater, container, false)
        // Must be assigned before the observers and listeners below touch binding.
        binding = fragmentBinding

        viewModel.codeValidity.observe(viewLifecycleOwner) { validity ->
            binding.nextButton.isEnabled = validity
        }
        // setText fires the TextWatcher below, so a pasted code is validated the same way as typed
        // input.
        viewModel.code.observe(viewLifecycleOwner) { value ->
            binding.edit2faCode.setText(value)
            binding.edit2faCode.requestFocus()
        }
        // A true result keeps the spinner showing; a false one hides it.
        viewModel.verified.observe(viewLifecycleOwner) { disabled ->
            binding.loadingProgressBar.visibility = ifElse(disabled, View.VISIBLE, View.GONE)

            // If this is actually a "force" disabling of 2FA and the user didn't come from CaptureMobile...
            if (activity !is CaptureMobileNumberActivity) {
                // ...navigate to the success case.
                if (viewModel.isForce && disabled) activity?.runOnUiThread {
                    // Runs only when isForce is set, verification succeeded, and the host is not
                    // CaptureMobileNumberActivity.
                    findNavController().navigateSafe(R.id.action_disableTwoFactorAuthenticationFragment_to_forceDisable2FASuccess)
                }
            }
        }

        binding.buttonPaste.setOnClickListener {
            // The code is not returned here; it comes back through the code observer above.
            viewModel.getCode(Disable2FACodeValidator)
        }
        binding.edit2faCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable passes null on to validateCode.
                viewModel.validateCode(Disable2FACodeValidator, s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.nextButton.setOnClickListener { onNextClicked() }

        registerKeyboardObserver()

        // force input to all caps for edit2faCode
        binding.edit2faCode.filters = arrayOf(InputFilter.AllCaps())

        return binding.root
    }

    override fun onGlobalLayout() {
        // Compares the whole window's height with this fragment's root; for example, 2000 minus
        // 1500 gives 500, which is above 400, so the keyboard counts as open.
        val heightDiff: Int = binding.root.rootView.height - binding.root.height
        val keyboardOpen = heightDiff > 400
        println("KEYBOARD: " + keyboardOpen + " -- DELTA: " + heightDiff)
        // Hides the paste button while the keyboard is open.
        binding.buttonPaste.visibility = ifElse(keyboardOpen, View.GONE, View.VISIBLE)

    }

    /**
     * Verification happens only after the user confirms; Cancel closes the dialog and leaves the
     * entered code in place.
     */
    private fun onNextClicked() {
        AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.two_factor_disable_confirm_title))
                .setMessage(getString(R.string.two_factor_disable_confirm_message))
                .setPositiveButton(getString(R.string.button_disable_two_factor)) { _, _ ->
                    binding.loadingProgressBar.visibility = View.VISIBLE
                    // The spinner is shown before the call, and the verified observer hides it
                    // again if the result is false.
                    viewModel.verify(binding.edit2faCode.text.toString())
                }
                .setNegativeButton(R.string.button_cancel) { _: DialogInterface, _: Int ->
                }
                .show()
    }

}
