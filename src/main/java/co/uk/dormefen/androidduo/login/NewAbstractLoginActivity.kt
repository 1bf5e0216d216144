/*
 * Drives the shared login screen: it binds the layout, wires the buttons, builds the biometric
 * prompt and starts the view model's data and maintenance checks during onCreate. A login tap
 * picks either the biometric or the password flow from the stored auth status. Both flows end in
 * fetchUserProfile, which routes to onLoginSuccess or onLoginError. A successful login identifies
 * the user to push and experiment services, finishes the view model's login work, then opens a
 * deep link or the post-login or setup screen. Much of the work runs in IO coroutines, so view
 * changes go back through runOnUiThread, Dispatchers.Main or runOnActiveLifecycle.
 */
package co.uk.dormefen.androidduo.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.authentication.AuthType
import co.uk.dormefen.androidduo.databinding.ActivityLoginScreenBinding
import co.uk.dormefen.androidduo.extensions.alertNotConnected
import co.uk.dormefen.androidduo.login.forgotpassword.ForgotPasswordActivity
import co.uk.dormefen.androidduo.login.service.AuthStatus
import co.uk.dormefen.androidduo.login.service.AuthStatusService
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.login.setup.AppSetUpActivity
import co.uk.dormefen.androidduo.login.viewmodel.LoginFailData
import co.uk.dormefen.androidduo.login.viewmodel.NewLoginViewModel
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.redirect.RedirectActivity
import co.uk.dormefen.androidduo.repository.AppDataRepository
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.androidduo.services.getUuid
import co.uk.dormefen.androidduo.services.amplitude.AmplitudeExperimentService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpFetchService
import co.uk.dormefen.androidduo.services.deeplink.adapters.DeepLinkAdapterFactory
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.runOnActiveLifecycle
import co.uk.dormefen.androidduo.utils.NetworkStateManager
import co.uk.dormefen.androidduo.webiew.WebViewActivity
import co.uk.dormefen.networkv4.globaldatas.login.Login
import co.uk.dormefen.networkv4.globaldatas.login.LoginMaintenanceData
import co.uk.dormefen.networkv4.services.TokenScopeService
import co.uk.dormefen.networkv4.utils.Either
import com.dormefen.kmmlumberjack.LumberjackEvents
import com.braze.Braze
import dev.androidbroadcast.vbpd.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

const val BLOG_FLAG = "blog_details"
private const val ERROR_MSG = "error_alert_message_3"

/**
 * Extends AbstractLoginActivity with the login layout and resolves its collaborators through Koin,
 * both with by inject() and with direct get() calls.
 */
abstract class NewAbstractLoginActivity : AbstractLoginActivity(R.layout.activity_login_screen),
    KoinComponent {

    /**
     * Binds lazily to the layout id passed to the superclass constructor, so it is first read in
     * onCreate after super.onCreate has run.
     */
    private val viewBinding: ActivityLoginScreenBinding by viewBinding(ActivityLoginScreenBinding::bind)

    /**
     * Koin resolves this view model into the activity's ViewModelStore, so it outlives
     * configuration changes, and subclasses share it.
     */
    protected val newLoginViewModel: NewLoginViewModel by viewModel()

    private val authStatus: AuthStatusService by inject()

    /**
     * Starts from the provider's default, and subclasses may replace it; onBlogPostButtonClicked
     * reads it at click time, so the latest value is used.
     */
    protected var blogDetails: BlogDetails = BlogDetailsProvider.defaultValue()

    /**
     * Used only by the biometric error dialog, which obtains a sign-out service from it and signs
     * the user out.
     */
    private val signOutService: AuthenticationStrategy by inject()

    /**
     * Like the other by inject() fields, this is resolved on first access rather than when the
     * activity is constructed.
     */
    private val amplitudeExperimentService: AmplitudeExperimentService by inject()
    private val appDataRepository: AppDataRepository by inject()
    private val personRepository: PersonRepository by inject()
    private val authType: AuthType by inject()

    /**
     * The login flows: the password flow opens the hosted login page, the biometric flow shows
     * the prompt, and a retry after an offline alert runs the login button's path again.
     */
    private val passwordLoginFlow: suspend NewAbstractLoginActivity.() -> Unit = { loginWithUi() }
    /**
     * Unlike the suspending password flow, this runs as a plain call; onLoginButtonClicked invokes
     * both flows inside withContext(Dispatchers.Main).
     */
    private val biometricLoginFlow: NewAbstractLoginActivity.() -> Unit = { showBiometricsAfterLogin() }
    /**
     * Invoked from the retry button of the offline alert inside an IO coroutine.
     */
    private val retryAfterNotConnected: NewAbstractLoginActivity.() -> Unit = { retryLoginFromAlert() }

    /**
     * Resets the token scope before showing the biometric prompt; doOnUnauthenticated performs the
     * same reset without prompting.
     */
    override fun doOnBiometrics() {
        get<TokenScopeService>().resetTokenScope()
        showBiometrics()
    }

    override fun doOnUnauthenticated() {
        get<TokenScopeService>().resetTokenScope()
    }

    /**
     * Opens MainActivity and finishes this screen, so Back does not return to the login screen.
     */
    override fun doOnResume() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * The listeners and the biometric prompt are set up before any data loads, so the
     * resume-biometrics button always has a prompt to show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.forgotPasswordButton.setOnClickListener { onForgotPasswordClicked() }
        viewBinding.loginButton.setOnClickListener { onLoginButtonClicked() }
        setUpBiometrics()
        prepareData()
        setUpMaintenanceModeComponents()
        toggleAddBusinessVisibility(true)
        // The when is used as an expression over the enum, so it must cover every AuthType; a new
        // value will not compile until it is mapped to a page-view event here.
        val event = when (authType) {
            AuthType.AUTH0 -> AnalyticsEvent.Auth0LoginPageView
            AuthType.COGNITO -> AnalyticsEvent.CognitoLoginPageView
        }.toLumberjackEvent()
        analyticsLogger.logEvent(event)
    }

    /**
     * The title and URL are sent as the extras "webViewTitle" and "webViewUrl"; WebViewActivity
     * has to read the same keys.
     */
    fun onBlogPostButtonClicked(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("webViewTitle", blogDetails.navigationTitle)
        intent.putExtra("webViewUrl", blogDetails.url)
        this.startActivity(intent)
    }

    private fun prepareData() {
        newLoginViewModel.fetchData()
    }

    /**
     * The check runs on an IO coroutine, so both callbacks may arrive off the main thread; that is
     * why the show and hide methods post their work with runOnUiThread.
     */
    private fun setUpMaintenanceModeComponents() {
        CoroutineScope(Dispatchers.IO).launch {
            newLoginViewModel.checkRegistrationMaintenanceMode(
                { title, text ->
                    showRegistrationMaintenanceComponents(title, text)
                },
                {
                    hideRegistrationMaintenanceComponents()
                },
            )
        }
    }

    /**
     * Fills the title and text views inside the included maintenance layout and hides the register
     * container, so only one of the two is visible; hideRegistrationMaintenanceComponents reverses
     * both changes.
     */
    fun showRegistrationMaintenanceComponents(title: String, text: String) {
        runOnUiThread {
            viewBinding.maintenanceModeRegistration.root.visibility = View.VISIBLE
            (viewBinding.maintenanceModeRegistration.root.findViewById<TextView>(R.id.register_maintenance_title)).text =
                title
            (viewBinding.maintenanceModeRegistration.root.findViewById<TextView>(R.id.register_maintenance_text)).text =
                text
            viewBinding.registerHereContainer.visibility = View.GONE
        }
    }

    fun hideRegistrationMaintenanceComponents() {
        runOnUiThread {
            viewBinding.maintenanceModeRegistration.root.visibility = View.GONE
            viewBinding.registerHereContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Awaits the view model's check and shows the login maintenance title and message only when
     * the check yields true, switching to the UI thread to do so.
     */
    private fun successMaintenanceModeOn(data: LoginMaintenanceData) {
        CoroutineScope(Dispatchers.IO).launch {
            val deferred = newLoginViewModel.checkLoginMaintenanceMode(data)
            if (deferred.await()) {
                runOnUiThread {
                    showViewForLogin(data.loginTitle, data.loginMessage)
                }
            }
        }
    }

    /**
     * Reads the password policy flag and regex on an IO coroutine and passes them to
     * ForgotPasswordActivity as "password_flag" and "password_regex_flag".
     */
    private fun onForgotPasswordClicked() {
        if (!NetworkStateManager.isConnected(this)) {
            alertNotConnected(this)
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val passwordFlag = getPasswordPolicyFlag()
            val passwordRegex = getPasswordRegex()

            val intent = Intent(this@NewAbstractLoginActivity, ForgotPasswordActivity::class.java)
            intent.putExtra("password_flag", passwordFlag)
            intent.putExtra("password_regex_flag", passwordRegex)
            this@NewAbstractLoginActivity.startActivity(intent)
        }
    }

    /**
     * Returns the screen to its idle state when the request queue is cancelled.
     */
    override fun didCancelRequestQueue() {
        resetUI()
    }

    /**
     * Unlike the alertNotConnected(this) extension used by the other buttons, this dialog offers a
     * retry; the retry runs retryAfterNotConnected on an IO coroutine.
     */
    private fun alertNotConnected() {
        runOnUiThread {
            AlertDialog.Builder(this)
                .setTitle(R.string.alert_not_connected_title)
                .setMessage(R.string.alert_not_connected_message)
                .setPositiveButton(R.string.button_retry) { _, _ ->
                    CoroutineScope(Dispatchers.IO).launch {
                        retryAfterNotConnected(this@NewAbstractLoginActivity)
                    }
                }
                .setNegativeButton(R.string.button_cancel) { _, _ -> /** Do nothing */ }
                .create().show()
        }
    }

    /**
     * Both conditions must hold for the biometric flow: the status must be Authenticated or
     * Biometrics, and biometrics must be enabled. For example, Unauthenticated with biometrics
     * enabled, or Biometrics with biometrics disabled, both go to the password flow.
     */
    fun onLoginButtonClicked() {
        if (!NetworkStateManager.isConnected(this)) {
            alertNotConnected()
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val status = authStatus.getAuthStatus()
            if ((status == AuthStatus.Authenticated || status == AuthStatus.Biometrics) && newLoginViewModel.isBiometricsEnabled())
                withContext(Dispatchers.Main) {
                    biometricLoginFlow(this@NewAbstractLoginActivity)
                }
            else
                withContext(Dispatchers.Main) {
                    passwordLoginFlow(this@NewAbstractLoginActivity)
                }
        }
    }

    /**
     * A public entry point for completing login by email, which delegates to the overridable
     * fetchUserProfile.
     */
    fun redirectToHomeScreen(email: String) {
        fetchUserProfile(email)
    }

    /**
     * Subclasses may override this to change how the profile is fetched; the default routes the
     * view model's result to onLoginSuccess or onLoginError.
     */
    protected open fun fetchUserProfile(email: String) {
        newLoginViewModel.getUserProfile(email, {
            onLoginSuccess(it)
        }, {
            onLoginError(it)
        })
    }

    /**
     * The user is identified by uuid before proceedLoginSuccess starts its asynchronous work. The
     * UI reset is queued last and does not wait for that work to finish.
     */
    fun onLoginSuccess(response: UserProfileData) {
        val uuid = response.uuid
        resolveDependenciesInitiation(uuid)
        clearDataPostLogin()
        proceedLoginSuccess(response)
        resetUI()
    }

    /**
     * A missing error code is logged as 0. BadEncoding also clears the view model's data and
     * offers a help request; every other error shows a plain alert.
     */
    fun onLoginError(login: LoginFailData) {
        logEvent(AnalyticsEvent.LoginError)
        logEvent(AnalyticsEvent.LoginResponseSuccessIsFalse, AnalyticsParameter.Code to (login.code?.code ?: 0))
        if (login.code == Login.Error.BadEncoding) {
            resetUI()
            newLoginViewModel.nuke()
            runOnUiThread {
                AlertDialog.Builder(this)
                    .setTitle(R.string.error_alert_title)
                    .setMessage(R.string.login_error_bad_encoding)
                    .setPositiveButton(R.string.help_request_title) { _, _ -> requestHelp() }
                    .setNegativeButton(R.string.button_dismiss) { _, _ -> /** Do nothing */ }
                    .show()
            }
        } else {
            // A blank message such as "  " falls back to the generic error string resource (Left);
            // otherwise the server's text is shown (Right).
            val error = if (login.message.isBlank()) {
                Either.Left(R.string.error_alert_message_3)
            } else {
                Either.Right(login.message)
            }
            resetUI()
            runOnUiThread {
                alertError(error) {
                    // no-op
                }
            }
        }
    }

    /**
     * Runs on an IO coroutine in a fixed order: the success event, the what's-new hash, the view
     * model's login success, and only then navigation.
     */
    private fun proceedLoginSuccess(response: UserProfileData) {
        CoroutineScope(Dispatchers.IO).launch {
            logEvent(AnalyticsEvent.LoginSuccess)
            calculateWhatsNewHash()
            newLoginViewModel.loginSuccess(response)
            proceedWithLoginSuccess()
        }
    }


    /**
     * The same uuid becomes the Braze user, the Amplitude user id and the key for fetching
     * experiment variants.
     */
    private fun resolveDependenciesInitiation(uuid: String) {
        val amplitudeExpFetchService: IAmplitudeExpFetchService = get()
        Braze.getInstance(this).changeUser(uuid)
        newLoginViewModel.setAmplitudeUserId(uuid)

        analyticsLogger.logEvent(LumberjackEvents.loginSuccess())
        amplitudeExpFetchService.fetchVariants(uuid)
    }

    /**
     * When the launching intent carries a deep link that an adapter recognises, it is forwarded to
     * RedirectActivity. In that case, push registration and the post-login navigation are skipped.
     */
    private fun proceedWithLoginSuccess() {
        val adapter = DeepLinkAdapterFactory.getAdapter(this.intent)
        val deepLinkUri = adapter?.getDeepLinkUri(this.intent)
        if (deepLinkUri != null) {
            startActivity(Intent(this, RedirectActivity::class.java).setData(deepLinkUri))
        } else {
            newLoginViewModel.registerForPushNotifications()
            navigateToPostLoginPage()
        }
    }

    /**
     * When set-up is incomplete, the landing preference is recorded before AppSetUpActivity opens,
     * and this activity is finished.
     */
    private fun navigateToPostLoginPage() {
        if (newLoginViewModel.isSetUpComplete()) {
            postLoginNavigatorService.navigateToPostLoginPageAndFinish(this)
        } else {
            newLoginViewModel.setLandingActivitySharedPref()
            startActivity(Intent(this, AppSetUpActivity::class.java))
            this.finish()
        }
    }

    fun onRegisterButtonClicked(view: View) {
        if (!NetworkStateManager.isConnected(this)) {
            alertNotConnected(this)
            return
        }
        appDataRepository.get().deviceId?.let {
            amplitudeExperimentService.fetchVariantsByDeviceId(it, getUuid())
            val variant = amplitudeExperimentService.getFlagVariantValue("logged-out-test")
            if (variant == "on") {
                Log.d("NewRegistration", "New registration is turned on for this user")
                Toast.makeText(
                    this,
                    "New registration flow will be displayed",
                    Toast.LENGTH_LONG
                )
                    .show()

                return
            }
        }

        // The view model chooses one of three outcomes: an alert, the maintenance views, or
        // starting registration. Because the check runs on IO, the two UI callbacks post to the UI
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            newLoginViewModel.checkAndProceedToRegistration(
                { title, message ->
                    showAlertForRegistration(title, message)
                },
                { title, text ->
                    showRegistrationMaintenanceComponents(title, text)
                },
                {
                    startRegistrationProcess()
                },
            )
        }
    }

    /**
     * After the alert is dismissed, the same title and text are shown in the inline maintenance
     * views.
     */
    fun showAlertForRegistration(title: String, text: String) {
        runOnUiThread {
            alertDismissOnly(this, title, text) {
                showRegistrationMaintenanceComponents(title, text)
            }
        }
    }

    /**
     * Hides everything except the progress bar, and only while the lifecycle is active; resetUI is
     * the inverse.
     */
    fun setUILoading() {
        runOnActiveLifecycle {
            viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
            hideLoginContainer()
            viewBinding.loginWelcomeText.visibility = View.GONE
            viewBinding.registerHereContainer.visibility = View.GONE
            viewBinding.maintenanceModeRegistration.root.visibility = View.GONE
            toggleAddBusinessVisibility(false)
        }
    }

    /**
     * Launches on Dispatchers.Main so it can be called from IO coroutines and callbacks, and
     * returns the Job it starts.
     */
    fun resetUI() = CoroutineScope(Dispatchers.Main).launch {
        runOnActiveLifecycle {
            viewBinding.loadingProgressBar.root.visibility = View.GONE
            showLoginContainer()
            viewBinding.registerHereContainer.visibility = View.VISIBLE
            toggleAddBusinessVisibility(true)
            viewBinding.loginWelcomeText.visibility = View.VISIBLE
        }
    }

    /**
     * Assigns the inherited biometricPrompt and promptInfo fields. Callbacks arrive through
     * MainThreadExecutor, so they touch views directly.
     */
    private fun setUpBiometrics() {
        biometricPrompt = BiometricPrompt(
            this, AbstractLoginActivity.MainThreadExecutor(),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    var errorTitle = R.string.error_problem_title
                    var errorMessage = R.string.error_alert_message_3
                    // Cancellations only show the resume button. ERROR_LOCKOUT and
                    // ERROR_LOCKOUT_PERMANENT swap in the too-many-attempts title and text. Any
                    // other code keeps the generic title and message and hides the resume button.
                    // Dismissing the alert marks the intent Unauthenticated and signs out.
                    when (errorCode) {
                        BiometricPrompt.ERROR_CANCELED,
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> viewBinding.resumeBiometricsButtonCard.visibility =
                            View.VISIBLE

                        else -> {
                            if (errorCode == BiometricPrompt.ERROR_LOCKOUT ||
                                errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT
                            ) {
                                errorTitle = R.string.biometrics_error_title
                                errorMessage = R.string.biometrics_fail_too_many_attempts
                            }
                            viewBinding.resumeBiometricsButtonCard.visibility = View.GONE
                            AlertDialog.Builder(
                                this@NewAbstractLoginActivity,
                                R.style.AlertDialogTheme
                            )
                                .setTitle(errorTitle)
                                .setMessage(errorMessage)
                                .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                                    intent.putExtra("authStatus", AuthStatus.Unauthenticated)

                                    signOutService.getSignOutService().signOut({ })
                                    dialog.dismiss()
                                }.show()
                        }

                    }
                }

                // Shows loading first. An empty stored user name counts as a failed login;
                // otherwise the biometrics threshold time is reset to 0 and the profile is
                // fetched.
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    setUILoading()
                    val userName = newLoginViewModel.getUserName()
                    if (userName != "") {
                        BaseActivity.biometricsThresholdTime = 0
                        fetchUserProfile(userName)
                    } else {
                        onLoginWithBiometricsFail()
                    }
                }

            })

        // BiometricPrompt requires negative button text unless device credentials are allowed;
        // pressing it arrives as ERROR_NEGATIVE_BUTTON, which only shows the resume button.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.login_biometrics_title))
            .setDescription(getString(R.string.login_biometrics_desc))
            .setNegativeButtonText("Cancel")
            .setConfirmationRequired(true)
            .build()

        // Lets the user reopen the prompt after cancelling it.
        viewBinding.resumeBiometricsButton.setOnClickListener { showBiometrics() }
    }

    /**
     * Hides the resume button so the failed biometric login is not retried from it.
     */
    private fun onLoginWithBiometricsFail() {
        viewBinding.resumeBiometricsButtonCard.visibility = View.GONE
        alertError(
            getString(R.string.biometrics_fail_login_attempt)
        ) {
            // no-op
        }
    }

}
