/*
 * Runs the older email-and-password login screen, with an optional biometric sign-in that reuses
 * stored credentials, on top of AbstractLoginActivity. onCreate picks a layout, builds the
 * biometric prompt, binds the views, then wires watchers and observers for saved credentials,
 * connectivity, marketing consents and registration maintenance mode. A login goes from
 * onLoginButtonClicked through validation to attemptLogin, which passes the credentials and the
 * onLoginSuccess and onLoginError callbacks to LegacyLoginViewModel and swaps the form for a
 * spinner. After success, the user id is set for Braze and Amplitude and marketing consents are
 * requested. The consent observer then continues to a deep link, app set-up or the post-login
 * page. Checks that run on IO coroutines return to the screen through runOnUiThread.
 */
package co.uk.dormefen.androidduo.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.extensions.alertNotConnected
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.androidduo.login.forgotpassword.ForgotPasswordActivity
import co.uk.dormefen.androidduo.login.setup.AppSetUpActivity
import co.uk.dormefen.androidduo.login.viewmodel.LegacyLoginViewModel
import co.uk.dormefen.androidduo.login.viewmodel.LoginFailData
import co.uk.dormefen.androidduo.redirect.RedirectActivity
import co.uk.dormefen.androidduo.services.isTinyScreen
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpFetchService
import co.uk.dormefen.androidduo.services.deeplink.adapters.DeepLinkAdapterFactory
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.EmailValidator
import co.uk.dormefen.androidduo.uiutils.hideKeyboard
import co.uk.dormefen.androidduo.uiutils.validate
import co.uk.dormefen.androidduo.utils.NetworkStateManager
import co.uk.dormefen.networkv4.globaldatas.login.Login
import co.uk.dormefen.networkv4.globaldatas.login.LoginMaintenanceData
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentRetrieveResponse
import co.uk.dormefen.networkv4.utils.Either
import co.uk.dormefen.networkv4.utils.Result

import com.dormefen.kmmlumberjack.LumberjackEvents
import com.braze.Braze
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every lateinit view field is assigned only in bindUI. Any code that reads one must run after
 * onCreate has called bindUI, which includes the watchers, observers and callbacks set up here.
 */
abstract class LegacyAbstractLoginActivity : AbstractLoginActivity() {

    /**
     * Resolved lazily through Koin's viewModel delegate. It is shared by every method here, and
     * its loginLiveData holds the stored credentials used by both the auto-fill and the biometric
     * login.
     */
    private val legacyLoginViewModel: LegacyLoginViewModel by viewModel()

    private lateinit var usernameEditText: TextInputEditText

    private lateinit var usernameTextbox: TextInputLayout

    private lateinit var passwordEditText: TextInputEditText

    private lateinit var passwordTextbox: TextInputLayout

    private lateinit var loadingProgressBar: View

    private lateinit var loginContainerToLogoSpace: View

    private lateinit var maintenanceModeRegistration: View

    private lateinit var registerHereContainer: View

    private lateinit var rememberMeSwitch: Switch

    private lateinit var resumeBiometricsButtonCard: View

    /**
     * Assigned in onCreate, because an ActivityResultLauncher must be registered before the
     * activity reaches the started state. onForgotPasswordClicked only launches it.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both layouts must contain every view id looked up in this class, because bindUI and the
        // rest of onCreate read the same ids whichever one is chosen.
        if (isTinyScreen()) {
            setContentView(R.layout.activity_legacy_login_screen_small)
        } else {
            setContentView(R.layout.activity_legacy_login_screen)
        }
        // setUpBiometrics runs before bindUI. It looks up the retry button itself, and its
        // callbacks only touch bound fields later, when the prompt reports back.
        this.setUpBiometrics()
        this.bindUI()

        // With biometrics enabled the prompt opens straight away, and prepareData then leaves the
        // fields empty so the stored credentials are used only through a successful
        // authentication.
        if (legacyLoginViewModel.isBiometricsEnabled()) {
            this.showBiometrics()
        }

        prepareData()

        // Clears any validation error as soon as the field is edited, so a message from an earlier
        // submit does not stay on screen.
        usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                usernameTextbox.error = null
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // prepareData adds a second watcher to this field to manage the end icon, so both run on
        // each edit.
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                passwordTextbox.error = null
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        val forgotPasswordButton = findViewById<Button>(R.id.forgot_password_button)

        // The callback compares the result code with the constant from ForgotPasswordActivity and
        // ignores every other code, including a cancelled screen.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result ->
            // 5000 is the result code reported after a successful password reset
            if (result.resultCode == ForgotPasswordActivity.FP_RESULT_SUCCESS) {
                onForgotPasswordSuccess()
            }
        }

        forgotPasswordButton.setOnClickListener {
            onForgotPasswordClicked()
        }

        val wifiIcon = findViewById<ImageView>(R.id.icon_wifi)
        val wifiText = findViewById<TextView>(R.id.text_wifi)
        // The indicators are shown for any value other than true. For example, a null posted
        // before the first check gives it == true as false, so both views become VISIBLE.
        NetworkStateManager.connected.observe(this) {
            wifiIcon.visibility = ifElse(it == true, View.GONE, View.VISIBLE)
            wifiText.visibility = ifElse(it == true, View.GONE, View.VISIBLE)
        }
        // If not connected, show the offline indicators straight away
        if(!NetworkStateManager.isConnected(this)) {
            wifiIcon.visibility = View.VISIBLE
            wifiText.visibility = View.VISIBLE
        }

        // This observer is the only route to proceedWithLoginSuccess in this class, so after a
        // successful login the screen moves on only once a consent result is posted.
        marketingConsentViewModel.result.observe(this, ::onMarketingConsentResult)

        setUpMaintenanceModeComponents()

        // The add-business option is shown while the form is usable. attemptLogin passes false
        // during a request, and the error and cancel paths pass true again.
        toggleAddBusinessVisibility(true)
    }

    // runs through and get ids for our component variables above
    private fun bindUI() {
        usernameEditText = findViewById(R.id.username_editText)
        usernameTextbox = findViewById(R.id.username_textbox)
        passwordEditText = findViewById(R.id.password_editText)
        passwordTextbox = findViewById(R.id.password_textbox)
        loadingProgressBar = findViewById(R.id.loading_progress_bar)
        loginContainerToLogoSpace = findViewById(R.id.login_container_to_logo_space)
        maintenanceModeRegistration = findViewById(R.id.maintenance_mode_registration)
        registerHereContainer = findViewById(R.id.register_here_container)
        rememberMeSwitch = findViewById(R.id.remember_me_switch)
        resumeBiometricsButtonCard = findViewById(R.id.resume_biometrics_button_card)
    }


    /**
     * Called once the marketing consent result has arrived; whatever the outcome,
     * the user is led on to the next page through proceedWithLoginSuccess().
     */

    internal fun onMarketingConsentResult(result: Result<MarketingConsentRetrieveResponse, Unit>) {
        proceedWithLoginSuccess()
    }

    /**
     * The scope is created here with the IO dispatcher, so it is not bound to the activity
     * lifecycle. The view model picks one of the two callbacks, and each switches back to the UI
     * thread itself.
     */
    private fun setUpMaintenanceModeComponents() {
        CoroutineScope(Dispatchers.IO).launch {
            legacyLoginViewModel.checkRegistrationMaintenanceMode(
                ::showRegistrationMaintenanceComponents,
                ::hideRegistrationMaintenanceComponents
            )
        }
    }

    /**
     * Wrapped in runOnUiThread because it is called from the IO coroutine in
     * setUpMaintenanceModeComponents.
     */
    internal fun hideRegistrationMaintenanceComponents() {
        runOnUiThread {
            maintenanceModeRegistration.visibility = View.GONE
            registerHereContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Awaits the view model's deferred Boolean on an IO coroutine. Only a true result shows the
     * login maintenance view with the data's title and message; false leaves the screen unchanged.
     */
    private fun successMaintenanceModeOn(loginMaintenanceData: LoginMaintenanceData) {
        CoroutineScope(Dispatchers.IO).launch {
            val deferred = legacyLoginViewModel.checkLoginMaintenanceMode(
                loginMaintenanceData
            )
            if (deferred.await()) {
                runOnUiThread {
                    showViewForLogin(loginMaintenanceData.loginTitle, loginMaintenanceData.loginMessage)
                }
            }
        }
    }

    /**
     * The inverse of hideRegistrationMaintenanceComponents: it shows the banner and hides the
     * register link. The title and text views are looked up inside the banner view, so those ids
     * must sit within it.
     */
    internal fun showRegistrationMaintenanceComponents(title: String, message: String) {
        runOnUiThread {
            maintenanceModeRegistration.visibility = View.VISIBLE
            val maintenanceTitle = maintenanceModeRegistration.findViewById<TextView>(R.id.register_maintenance_title)
            maintenanceTitle.text = title
            val maintenanceText = maintenanceModeRegistration.findViewById<TextView>(R.id.register_maintenance_text)
            maintenanceText.text = message
            registerHereContainer.visibility = View.GONE
        }
    }


    /**
     * fetchData is called before the observer is attached. The observer then handles the current
     * value and each later one, so the fields may be filled more than once.
     */
    private fun prepareData() {
        // saved remember me credentials
        legacyLoginViewModel.fetchData()
        legacyLoginViewModel.loginLiveData.observe(this) { data ->
            if (data != null && data.enabledRemember && !legacyLoginViewModel.isBiometricsEnabled()) {
                rememberMeSwitch.isChecked = true
                usernameEditText.text = Editable.Factory.getInstance().newEditable(data.username)
                passwordEditText.text = Editable.Factory.getInstance().newEditable(data.password)
                // A restored password gets a clear-text end icon in place of the visibility
                // toggle. The watcher below puts the toggle back once the field is blank.
                passwordTextbox.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            }
        }

        // listen for text change on password field
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs on every change while the text is blank, for example after the clear icon
            // empties the field, and sets the password toggle with the custom selector drawable
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isBlank() == true) {
                    passwordTextbox.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    passwordTextbox.endIconDrawable = getDrawable(R.drawable.password_selector)
                }
            }
        })
    }

    /**
     * Connectivity is checked before any work starts. The two policy values are read inside the IO
     * coroutine and passed to ForgotPasswordActivity as intent extras under these string keys.
     */
    private fun onForgotPasswordClicked() {
        if (!NetworkStateManager.isConnected(this)) {
            alertNotConnected(this)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val passwordFlag = getPasswordPolicyFlag()
            val passwordRegexFlag = getPasswordRegex()
            val forgotPasswordIntent = Intent(this@LegacyAbstractLoginActivity, ForgotPasswordActivity::class.java)
            forgotPasswordIntent.putExtra("password_flag", passwordFlag)
            forgotPasswordIntent.putExtra("password_regex_flag", passwordRegexFlag)
            activityResultLauncher.launch(forgotPasswordIntent)
        }
    }

    // clears the entered credentials and resets the remember me switch
    private fun onForgotPasswordSuccess() {
        // Runs from the activity result callback and resets the form, so stale credentials are not
        // reused after the password has changed.
        runOnUiThread {
            passwordEditText.setText("")
            usernameEditText.setText("")
            rememberMeSwitch.isChecked = false
        }
    }

    /**
     * Undoes the loading state set by attemptLogin without showing an alert. Unlike resetUI, it
     * leaves the spacer height as it is.
     */
    override fun didCancelRequestQueue() {
        runOnUiThread {
            loadingProgressBar.visibility = View.GONE
            showLoginContainer()
            registerHereContainer.visibility = View.VISIBLE
            toggleAddBusinessVisibility(true)
        }
    }

    // checks whether the email is empty and validates it
    private fun validateEmail(username: String): Boolean {
        // Blank input is checked first so it gets its own message instead of the format error.
        return if(username.isBlank()) {
            usernameTextbox.error = getString(R.string.login_email_empty)
            false
        }
        else {
            // Format checking is handed to the validate extension with EmailValidator, and its
            // Boolean is returned unchanged.
            usernameEditText.validate(
                textInputLayout = usernameTextbox,
                errorMsg = getString(R.string.form_validation_email_error),
                validator = EmailValidator
            )
        }
    }

    /**
     * Only blankness is checked, so a whitespace-only password is rejected, while any other text,
     * padded or not, is accepted and sent untrimmed.
     */
    private fun validatePassword(password:String): Boolean {
        return if(password.isBlank()){
            passwordTextbox.error = getString(R.string.login_password_empty)
            false
        } else {
            true
        }
    }


    /**
     * The View parameter is unused, but it keeps the signature of a view click handler.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onLoginButtonClicked(view: View) {
        hideKeyboard(this)
        // Only the username is trimmed. The password is sent exactly as typed, spaces included.
        val username = usernameEditText.text.toString().trim()
        val password = passwordEditText.text.toString()

        // Both validators run before they are combined, so an empty email and an empty password
        // show their errors together instead of stopping at the first.
        val validUsername = validateEmail(username)
        val validPassword = validatePassword(password)
        if (validUsername && validPassword) {
            attemptLogin(username, password)
        }
    }

    // presents alert dialog box with a positive and negative option
    private fun alertNotConnected(username: String, password: String) {
        val builder = AlertDialog.Builder(this)
        val dialog =
            builder.setTitle(R.string.alert_not_connected_title)
                .setMessage(R.string.alert_not_connected_message)
                .setPositiveButton(R.string.button_retry) { _, _ ->
                    attemptLogin(username, password)
                }
                .setNegativeButton(R.string.button_cancel) { _, _ ->
                }.create()
        dialog.show()
    }

    /**
     * Logs in with the given credentials, or offers a retry when there is no connection.
     */
    protected open fun attemptLogin(username: String, password: String) {

        // When there is no connection, the method returns before the view model is called, so the
        // form stays visible and no loading state is entered.
        if (!NetworkStateManager.isConnected(this)) {
            alertNotConnected(username, password)
            return
        }

        // The request is started before the UI switches to its loading state. Either callback may
        // later reset that state.
        legacyLoginViewModel.login(username, password, rememberMeSwitch.isChecked, ::onLoginSuccess, ::onLoginError)

        // onLoginError, resetUI and didCancelRequestQueue restore the spinner, form, register link
        // and add-business option, but not the maintenance banner hidden here.
        loadingProgressBar.visibility = View.VISIBLE
        hideLoginContainer()
        registerHereContainer.visibility = View.GONE
        maintenanceModeRegistration.visibility = View.GONE
        toggleAddBusinessVisibility(false)
    }

    /**
     * Triggered when user has successfully logged in.
     */
    fun onLoginSuccess(profileData: UserProfileData) {
        resolveDependenciesInitiation(profileData.uuid)

        clearDataPostLogin()

        proceedLoginSuccess(profileData)
    }

    /**
     * The Amplitude service is pulled from Koin through a throwaway KoinComponent and resolved at
     * once by reading value. The same uuid then goes to Braze, the Amplitude user id and the
     * variant fetch, with a login success event logged in between.
     */
    private fun resolveDependenciesInitiation(uuid: String) {
        val amplitudeFetchService = object : KoinComponent {
            val value: IAmplitudeExpFetchService by inject()
        }.value
        Braze.getInstance(this).changeUser(uuid)
        legacyLoginViewModel.setAmplitudeUserId(uuid)
        analyticsLogger.logEvent(LumberjackEvents.loginSuccess())
        amplitudeFetchService.fetchVariants(uuid)
    }

    /**
     * Logs the successful login, retrieves the marketing consents and then completes the login in the view model.
     */
    private fun proceedLoginSuccess(profileData: UserProfileData) {
        // Analytics and the consent request run on IO. loginSuccess is then posted to the UI
        // thread after retrieveAbsent returns.
        CoroutineScope(Dispatchers.IO).launch {
            logEvent(AnalyticsEvent.LoginSuccess)
            calculateWhatsNewHash()

            /**
             * We will trigger the marketing consents retrieve request here.
             * Whatever its outcome, the result observer takes us on to a post-login destination.
             */
            marketingConsentViewModel.retrieveAbsent()
            runOnUiThread {
                legacyLoginViewModel.loginSuccess(profileData)
            }
        }
    }

    /**
     * Opens the deep link through the RedirectActivity if there is one; otherwise registers for
     * push notifications and moves on to the post-login page.
     */
    private fun proceedWithLoginSuccess() {
        // A missing adapter and a null URI both take the else branch. The redirect branch neither
        // registers for push notifications nor finishes this activity.
        val redirectUri = DeepLinkAdapterFactory.getAdapter(intent)?.getDeepLinkUri(intent)

        if (redirectUri != null) {
            startActivity(
                Intent(this, RedirectActivity::class.java)
                    .setData(redirectUri)
            )
        } else {
            legacyLoginViewModel.registerForPushNotifications()
            navigateToPostLoginPage()
        }
    }

    /**
     * Triggers the `PostLoginNavigatorService` when set up is complete, otherwise opens the app set up and finishes.
     */
    private fun navigateToPostLoginPage() {
        // When set-up is incomplete, the landing preference is saved before AppSetUpActivity
        // starts, and this activity is finished so it is not left behind on the back stack.
        if (legacyLoginViewModel.isSetUpComplete()) {
            postLoginNavigatorService.navigateToPostLoginPageAndFinish(this)
        } else {
            legacyLoginViewModel.setLandingActivitySharedPref()
            val intent = Intent(this, AppSetUpActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    // handles the registration button for the UI
    @Suppress("UNUSED_PARAMETER")
    fun onRegisterButtonClicked(view: View) {
        if (!NetworkStateManager.isConnected(this)) {
            alertNotConnected(this)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            legacyLoginViewModel.checkAndProceedToRegistration(
                ::showViewForLogin,
                ::showAlertForRegistration,
                ::startRegistrationProcess
            )
        }
    }

    /**
     * The lambda passed to alertDismissOnly shows the registration maintenance banner with the
     * same title and message.
     */
    internal fun showAlertForRegistration(title: String, message: String) {
        runOnUiThread {
            alertDismissOnly(this, title, message) {
                showRegistrationMaintenanceComponents(title, message)
            }
        }
    }

    /**
     * Either.Left carries a string resource id and Either.Right carries a ready message for
     * alertError. The spacer above the form is reset to base_margin.
     */
    private fun resetUI(message: Either<Int, String>) {
        runOnUiThread {
            loadingProgressBar.visibility = View.GONE
            alertError(message) {}
            showLoginContainer()
            registerHereContainer.visibility = View.VISIBLE
            toggleAddBusinessVisibility(true)
            val layoutParams = loginContainerToLogoSpace.layoutParams
            layoutParams.height = resources.getDimension(R.dimen.base_margin).toInt()
            loginContainerToLogoSpace.layoutParams = layoutParams
        }
    }

    /**
     *  Called when the login response reports a failure.
     */
    internal fun onLoginError(login: LoginFailData) {
        logEvent(AnalyticsEvent.LoginError)
        logEvent(AnalyticsEvent.LoginResponseSuccessIsFalse, AnalyticsParameter.Code to (login.code?.code ?: 0))
        if (login.code == Login.Error.BadEncoding) {
            runOnUiThread {
                loadingProgressBar.visibility = View.GONE
                showLoginContainer()
                registerHereContainer.visibility = View.VISIBLE
                toggleAddBusinessVisibility(true)
                val layoutParams = loginContainerToLogoSpace.layoutParams
                layoutParams.height = resources.getDimension(R.dimen.base_margin).toInt()
                loginContainerToLogoSpace.layoutParams = layoutParams
                // wipe entered data
                passwordEditText.setText("")
                usernameEditText.setText("")
                rememberMeSwitch.isChecked = false
                // clear stored login information
                legacyLoginViewModel.nuke()

                // prompt for help
                AlertDialog.Builder(this).apply {
                    setTitle(R.string.error_alert_title)
                    setMessage(R.string.login_error_bad_encoding)
                    setPositiveButton(R.string.help_request_title) { _, _ ->
                        loadingProgressBar.visibility = View.GONE
                        requestHelp()
                    }
                    setNegativeButton(R.string.button_dismiss) { _, _ -> }
                }.show()
            }
        } else {
            resetUI(
                login.message?.let {
                    Either.Right(it)
                } ?: Either.Left(R.string.error_alert_message_3)
            )
        }
    }

    /**
     * Assigns the inherited biometricPrompt and promptInfo, which showBiometrics needs, so this
     * must run before the first showBiometrics call in onCreate.
     */
    private fun setUpBiometrics() {
        biometricPrompt = (
            BiometricPrompt(
                this@LegacyAbstractLoginActivity, MainThreadExecutor(), object :
                    BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)

                        // Cancel-type errors, including a tap on the negative button, keep the
                        // resume button visible so the prompt can be reopened. Both lockouts and
                        // every other error hide it and show a dismiss-only dialog.
                        when (errorCode) {
                            BiometricPrompt.ERROR_CANCELED -> {
                                resumeBiometricsButtonCard.visibility = View.VISIBLE
                            }
                            BiometricPrompt.ERROR_USER_CANCELED -> {
                                resumeBiometricsButtonCard.visibility = View.VISIBLE
                            }
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                resumeBiometricsButtonCard.visibility = View.VISIBLE
                            }
                            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                val title = R.string.biometrics_error_title
                                val message = R.string.biometrics_fail_too_many_attempts
                                resumeBiometricsButtonCard.visibility = View.GONE
                                AlertDialog.Builder(this@LegacyAbstractLoginActivity, R.style.AlertDialogTheme)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                                        dialog.dismiss()
                                    }.show()
                            }
                            BiometricPrompt.ERROR_LOCKOUT -> {
                                val title = R.string.biometrics_error_title
                                val message = R.string.biometrics_fail_too_many_attempts
                                resumeBiometricsButtonCard.visibility = View.GONE
                                AlertDialog.Builder(this@LegacyAbstractLoginActivity, R.style.AlertDialogTheme)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                                        dialog.dismiss()
                                    }.show()
                            }

                            else -> { // all other errors
                                val title = R.string.error_problem_title
                                val message = R.string.error_alert_message_3
                                resumeBiometricsButtonCard.visibility = View.GONE
                                AlertDialog.Builder(this@LegacyAbstractLoginActivity, R.style.AlertDialogTheme)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                                        dialog.dismiss()
                                    }.show()
                            }
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)

                        // attempt login with the credentials stored in livedata
                        legacyLoginViewModel.loginLiveData.value?.let {
                            it.username?.let { username ->
                                it.password?.let { password ->
                                    attemptLogin(username, password)
                                }
                            }
                        } ?: onLoginWithBiometricsFail()
                    }
                })
        )

        // Confirmation is required after a passive biometric match. A tap on this negative button
        // reaches onAuthenticationError as ERROR_NEGATIVE_BUTTON.
        promptInfo = (
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.login_biometrics_title))
                .setDescription(getString(R.string.login_biometrics_desc))
                .setNegativeButtonText("Use Credentials")
                .setConfirmationRequired(true)
                .build()
        )

        // Reopens the prompt after a cancel-type error has shown the resume card.
        val retry = findViewById<ImageView>(R.id.resume_biometrics_button)
        retry.setOnClickListener {
            showBiometrics()
        }
    }

    // hides the resume button and reports the failed biometric login
    private fun onLoginWithBiometricsFail() {
        // Hiding the card stops a retry of a prompt whose stored credentials are missing. The
        // alert's empty lambda adds no action on dismissal.
        resumeBiometricsButtonCard.visibility = View.GONE
        alertError(getString(R.string.biometrics_fail_login_attempt)) {
        }
    }
}
