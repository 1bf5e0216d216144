/*
 * Runs the biometric sign-in step of app setup and reports the user's choice to the
 * AppSetUpViewModel that this activity shares with the other setup fragments. The enable button
 * first checks whether the device can authenticate. A BiometricPrompt is shown only when it can,
 * and enableBiometrics is called only from a successful prompt. When biometrics are not enrolled
 * or not available, or the prompt fails for a reason other than a cancel, the code shows an alert
 * and calls doBiometricsLater. Prompt callbacks go through MainThreadExecutor, so they run on the
 * UI thread, where dialogs can be shown.
 */
package co.uk.dormefen.androidduo.login.setup

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.setup.viewmodel.AppSetUpViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.concurrent.Executor

class BiometricsSetUpFragment : Fragment(R.layout.fragment_set_up_biometrics) {

    /**
     * Scoped to the activity, so every setup fragment in the same activity gets this same view
     * model instance.
     */
    private val setUpViewModel: AppSetUpViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpButtons(view)
    }

    private fun setUpButtons(view: View) {
        setUpOnButton(view)
        setUpOffButton(view)
        setUpNeutralButton(view)
    }

    private fun setUpNeutralButton(view: View) {
        view.findViewById<Button>(R.id.neutral_button).setOnClickListener {
            setUpViewModel.doBiometricsLater()
        }
    }

    private fun setUpOnButton(view: View) {
        view.findViewById<Button>(R.id.next_button).setOnClickListener {
            requestShowBiometricsAuth()
        }
    }

    private fun setUpOffButton(view: View) {
        view.findViewById<Button>(R.id.negative_button).setOnClickListener {
            setUpViewModel.disableBiometrics()
        }
    }

    private fun requestShowBiometricsAuth() {
        val biometricManager = BiometricManager.from(requireContext())
        // canAuthenticate with no arguments returns one status code, and the branches below decide
        // what happens for each code.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                showBiometrics()
            }
            // The deferral is recorded right away, before the dialog appears, so the dialog's
            // button only closes it.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                setUpViewModel.doBiometricsLater()
                val dialogBuilder = AlertDialog.Builder(requireContext())
                dialogBuilder
                    .setTitle(R.string.biometrics_not_enrolled_title)
                    .setMessage(R.string.biometrics_not_enrolled_message)
                    .setPositiveButton(R.string.do_this_later_button) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
            else -> {
                // Covers every other status, such as missing or unavailable hardware. Here
                // doBiometricsLater runs only when the dismiss button is tapped, so closing the
                // dialog another way records nothing.
                AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                    .setTitle(R.string.error_problem_title)
                    .setMessage(R.string.error_alert_message_3)
                    .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                        setUpViewModel.doBiometricsLater()
                        dialog.dismiss()
                    }.show()
            }
        }
    }

    private fun showBiometrics() {
        val executor = MainThreadExecutor()
        // The prompt is tied to this fragment's lifecycle, and its callbacks are delivered through
        // the executor above.
        val biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // When the user or the system cancels, or the negative button is tapped,
                    // nothing is recorded and no dialog is shown, so the user stays on this screen
                    // and can choose again.
                    when (errorCode) {
                        BiometricPrompt.ERROR_CANCELED,
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            return
                        }
                        else -> {
                            val title: Int
                            val message: Int
                            when (errorCode) {
                                // Both temporary and permanent lockout get the too-many-attempts
                                // text, and any other error code falls back to the generic problem
                                // message.
                                BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                    title = R.string.biometrics_error_title
                                    message = R.string.biometrics_fail_too_many_attempts_do_later
                                }
                                else -> {
                                    title = R.string.error_problem_title
                                    message = R.string.error_alert_message_3
                                }
                            }
                            val dialogBuilder =
                                AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                            dialogBuilder
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                                    setUpViewModel.doBiometricsLater()
                                    dialog.dismiss()
                                }.show()
                        }
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Biometrics are enabled before the confirmation dialog is shown, and the
                    // Proceed button only closes the dialog.
                    setUpViewModel.enableBiometrics()
                    val dialogBuilder = AlertDialog.Builder(requireContext())
                    dialogBuilder
                        .setTitle(R.string.enabled_biometrics_tile)
                        .setMessage(R.string.enabled_biometrics_message)
                        .setPositiveButton(R.string.button_proceed) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            })

        // No device credential is allowed here, so the builder requires negative button text.
        // Tapping that button reports ERROR_NEGATIVE_BUTTON, which the error callback ignores.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometrics_confirmation_prompt_title))
            .setDescription(getString(R.string.biometrics_enable_confirmation_prompt_message))
            .setNegativeButtonText(getString(R.string.button_cancel))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Posts each runnable to the main looper's queue, so it runs later on the UI thread and not
     * inside the caller's stack.
     */
    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(runnable: Runnable) {
            handler.post(runnable)
        }
    }
}
