/*
 * Shows the biometric sign-in setting and lets the user turn it on, off or postpone it.
 * setUpViewValues asks the view model to fetch app data and mirrors each emitted AppDataStatus
 * into the value text, badge and button. A button click reads viewModel.biometricStatus to choose
 * the dialog's options. Turning off or postponing goes straight to the view model, but turning on
 * passes enableBiometrics as a callback through requestShowBiometricsAuth and showBiometrics, so
 * it runs only after a successful biometric prompt.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivitySecurityPrefSettingsBinding
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.androidduo.main.account.securitypreferences.viewmodel.SecurityAndPreferencesViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import dev.androidbroadcast.vbpd.viewBinding
import java.util.concurrent.Executor
import org.koin.androidx.viewmodel.ext.android.viewModel

class SecurityAndPreferencesActivity : BaseActivity(R.layout.activity_security_pref_settings) {

    /**
     * Resolved lazily through Koin on first access, which happens in onCreate.
     */
    private val viewModel: SecurityAndPreferencesViewModel by viewModel()

    /**
     * Uses the binder generated for activity_security_pref_settings, the layout passed to
     * BaseActivity above.
     */
    private val viewBinding by viewBinding(ActivitySecurityPrefSettingsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpAppBar()
        setUpNavigation()
        setUpViewValues()
    }

    private fun setUpViewValues() {
        // The observer registered next re-renders the setting for each status biometricsLiveData
        // emits while this activity is at least started.
        viewModel.fetchAppData()
        viewModel.biometricsLiveData.observe(this) { status ->
            viewBinding.biometricsValue.run {
                text = getValueFromStatus(status)
            }
            // ENABLED and DISABLED also hide the setup badge, while DO_LATER and UNAVAILABLE leave
            // it as it was; UNAVAILABLE also hides the button, so the dialog can no longer be
            // opened.
            when (status) {
                AppDataStatus.ENABLED, AppDataStatus.DISABLED -> {
                    viewBinding.settingSecurityPrefBiometricsBadgeView.badgeView.visibility = View.GONE
                    viewBinding.biometricsValue.run {
                        text = getValueFromStatus(status)
                    }
                }
                AppDataStatus.DO_LATER -> {
                    viewBinding.biometricsValue.run {
                        text = getValueFromStatus(status)
                    }
                }
                AppDataStatus.UNAVAILABLE -> {
                    viewBinding.biometricsButton.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Only ENABLED shows the enabled text. DO_LATER and UNAVAILABLE show the disabled text.
     */
    private fun getValueFromStatus(status: AppDataStatus): String {
        return if (status == AppDataStatus.ENABLED) {
            getString(R.string.enabled_value)
        } else {
            getString(R.string.disabled_value)
        }
    }

    private fun setUpAppBar() {
        setSupportActionBar(viewBinding.toolbar)
        // The back arrow goes through the back-press dispatcher, so any registered back callbacks
        // run first.
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        supportActionBar?.title = getString(R.string.setting_security_pref_title)
    }

    private fun setUpNavigation() {
        // biometrics button
        viewBinding.biometricsButton.setOnClickListener {
            val dialogBuilder = AlertDialog.Builder(this)
                .setTitle(R.string.sign_in_with_biometrics_title)
                .setView(R.layout.included_set_up_biometrics_view)

            // ENABLED offers off and cancel, DISABLED offers on and cancel, and any other status,
            // such as DO_LATER, offers on, off and do-later. With DO_LATER, pressing off calls
            // disableBiometrics at once, while pressing on first asks for a biometric check.
            if (viewModel.biometricStatus == AppDataStatus.ENABLED) {
                dialogBuilder.setPositiveButton(R.string.set_up_button_off) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.disableBiometrics()
                }
                dialogBuilder.setNegativeButton(R.string.button_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            } else if (viewModel.biometricStatus == AppDataStatus.DISABLED) {
                dialogBuilder.setPositiveButton(R.string.set_up_button_on) { dialog, _ ->
                    dialog.dismiss()
                    // enableBiometrics is passed as the success callback, so it is not called if
                    // the prompt is cancelled or fails.
                    requestShowBiometricsAuth(R.string.biometrics_enable_confirmation_prompt_message) {
                        viewModel.enableBiometrics()
                    }
                }
                dialogBuilder.setNegativeButton(R.string.button_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            } else {
                dialogBuilder.setPositiveButton(R.string.set_up_button_on) { dialog, _ ->
                    dialog.dismiss()
                    requestShowBiometricsAuth(R.string.biometrics_enable_confirmation_prompt_message) {
                        viewModel.enableBiometrics()
                    }
                }.setNegativeButton(R.string.set_up_button_off) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.disableBiometrics()
                }.setNeutralButton(R.string.set_up_do_this_later_button_short) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.doBiometricsLater()
                }
            }
            dialogBuilder.show()
        }
    }

    private fun requestShowBiometricsAuth(promptMessage: Int, onSuccessAction: () -> Unit) {
        val biometricManager = BiometricManager.from(baseContext)
        // Any other result, such as no hardware, shows an error and leaves the status unchanged.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // The status is set to disabled before the explanation is shown, so choosing on
                // with nothing enrolled ends with the setting off rather than unchanged.
                viewModel.disableBiometrics()
                AlertDialog.Builder(this)
                    .setTitle(R.string.biometrics_not_enrolled_title)
                    .setMessage(R.string.biometrics_not_enrolled_message)
                    .setPositiveButton(R.string.do_this_later_button) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }

            // CAN AUTHENTICATE
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // Only this branch can lead to onSuccessAction running.
                showBiometrics(promptMessage, onSuccessAction)
            }

            else -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.error_problem_title)
                    .setMessage(R.string.error_alert_message_3)
                    .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }
    }

    /**
     * Delivers BiometricPrompt callbacks by posting them to the main looper, so they can create
     * dialogs; a new instance is made for each prompt.
     */
    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(r: Runnable) {
            handler.post(r)
        }
    }

    private fun showBiometrics(promptMessage: Int, onSuccessAction: () -> Unit) {

        val executor = MainThreadExecutor()

        val biometricPrompt = BiometricPrompt(this@SecurityAndPreferencesActivity,
            executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    when (errorCode) {
                        // Cancellation by the user, the system or the Cancel button set at
                        // setNegativeButtonText shows no dialog.
                        BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {

                        }
                        else -> {
                            // Declared without values; each branch of the following when assigns
                            // both exactly once, which Kotlin checks before use.
                            val title: Int
                            val message: Int

                            // using the default title/message if there is no relevant error code
                            when (errorCode) {
                                // Temporary and permanent lockouts both get the too-many-attempts
                                // message; any other code, such as a hardware error, gets the
                                // generic one.
                                BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                    title = R.string.biometrics_error_title
                                    message =
                                        R.string.biometrics_fail_too_many_attempts_do_later
                                }
                                else -> {
                                    title = R.string.error_problem_title
                                    message = R.string.error_alert_message_3
                                }
                            }

                            AlertDialog.Builder(this@SecurityAndPreferencesActivity)
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                    }
                }

                // Failed matches are not overridden, so a non-matching attempt triggers nothing
                // here.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onSuccessAction.invoke()
                }
            })

        // A negative button text is required because device credentials are not allowed as a
        // fallback, and build() throws without it; pressing that button reports
        // ERROR_NEGATIVE_BUTTON, which the callback ignores.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometrics_confirmation_prompt_title))
            .setDescription(getString(promptMessage))
            .setNegativeButtonText(getString(R.string.button_cancel))
            .build()

        // Results arrive later on the executor above, so this method returns before any callback
        // runs.
        biometricPrompt.authenticate(promptInfo)
    }

}
