/*
 * Provides the shared behaviour of the login screens: in release builds the window is marked
 * secure, then chat and FAQ deep links and launcher shortcuts are processed during creation. A
 * help dialog is built from a custom layout, and each of its buttons dismisses the dialog before
 * opening a help item screen, the FAQ intent, What's New or the chat flow. Registration reads two
 * remote flags on a background coroutine and passes them as extras to the registration screen.
 * Subclasses must assign biometricPrompt and promptInfo before showBiometrics runs. On each resume
 * the token scope is reset, and a launcher relaunch that lands on top of a logged-in task closes
 * itself.
 */
package co.uk.dormefen.androidduo.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.ActivityLoginScreenBinding
import co.uk.dormefen.androidduo.extensions.alertNotConnected
import co.uk.dormefen.androidduo.login.service.IPostLoginNavigatorService
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.main.account.ChatIntentProvider
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberViewModel
import co.uk.dormefen.androidduo.main.whatsnew.WhatsNewActivity
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentRetrieveViewModel
import co.uk.dormefen.androidduo.notification.service.NotificationService
import co.uk.dormefen.androidduo.other.faq.FAQIntentProvider
import co.uk.dormefen.androidduo.registration.RegistrationActivity
import co.uk.dormefen.androidduo.repository.BuildVariant
import co.uk.dormefen.androidduo.repository.executeIfVariant
import co.uk.dormefen.androidduo.services.CompanyListSearchService
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import co.uk.dormefen.androidduo.services.deeplink.adapters.DeepLinkDataAdapter
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.utils.NetworkStateManager
import co.uk.dormefen.androidduo.utils.asVisibility
import co.uk.dormefen.androidduo.utils.isDebugBuild
import co.uk.dormefen.androidduo.utils.sha1
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.kmmflagkit.IFlagProvider
import co.uk.dormefen.kmmflagkit.asBool
import co.uk.dormefen.networkv4.services.ITokenService
import co.uk.dormefen.networkv4.services.TokenScopeService
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import dev.androidbroadcast.vbpd.viewBinding
import java.io.Serializable
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import zendesk.android.Zendesk

/**
 * The layout id defaults to the login screen layout and is handed straight to BaseActivity, so a
 * subclass can supply its own layout through the constructor.
 */
abstract class AbstractLoginActivity(@LayoutRes private val contentLayoutId: Int = R.layout.activity_login_screen) :
    BaseActivity(contentLayoutId) {

    /**
     * Each injected dependency is resolved lazily by Koin on first access, not when the activity
     * is constructed.
     */
    private val deepLinkDataService: DeepLinkDataAdapter by inject()
    private val notificationService: NotificationService by inject()
    /**
     * Protected so that subclasses can drive navigation after login.
     */
    protected val postLoginNavigatorService: IPostLoginNavigatorService by inject()
    private val companiesListSearchService: CompanyListSearchService by inject()
    private val shortcutManagerService: ShortcutManagerService by inject()
    protected val marketingConsentViewModel by viewModel<MarketingConsentRetrieveViewModel>()
    private val eventBus: GlobalEventBus by inject()
    private val captureMobileNumberViewModel: CaptureMobileNumberViewModel by viewModel()
    protected val analyticsLogger: IAnalyticsLogger by inject()
    private val flagProvider: IFlagProvider by inject()
    /**
     * Both providers are used only by the help paths: the FAQ button, the FAQ deep link and the
     * chat or ticket choice.
     */
    private val faqIntentProvider: FAQIntentProvider by inject()
    private val chatIntentProvider: ChatIntentProvider by inject()

    private val viewBinding: ActivityLoginScreenBinding by viewBinding(ActivityLoginScreenBinding::bind)

    /**
     * Both lateinit properties are read only in showBiometrics, and only when the device reports
     * BIOMETRIC_SUCCESS; reading them before a subclass assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE stops screenshots and hides the window contents in the recents view, but
        // only outside debug builds.
        if (!isDebugBuild()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Handles chat and FAQ deep links
        handleDeeplink()
        // Runs after deep-link handling, so both a help screen and a shortcut action can start
        // from the same creation; the extras may be null when the intent carries none.
        shortcutManagerService.processShortcut(intent.extras)
    }

    private fun handleDeeplink() {
        val deepLinkData = deepLinkDataService.getDeepLinkUri(intent)
        deepLinkData?.let {
            // The chat path is checked first, so a path containing both the chat and FAQ fragments
            // opens chat only. A null path matches neither and is only logged.
            if (it.path?.contains(getString(R.string.chat_path)) == true) {
                requestHelp()
                return
            }
            if (it.path?.contains(getString(R.string.faq_path)) == true) {
                launchFAQs()
                return
            }
            Log.d("AbstractLoginActivity", "Deeplink not handled $deepLinkData")
        }
    }

    /**
     * The dialog is posted through runOnUiThread, so this can be called from a background thread;
     * dismissing it opens the maintenance screen and finishes this activity.
     */
    fun showViewForLogin(loginTitle: String, loginMessage: String) {
        runOnUiThread {
            alertDismissOnly(
                this,
                loginTitle,
                loginMessage
            ) {
                val intent = Intent(this, LoginMaintenanceModeActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    open fun hideLoginContainer() {
        // findViewById returns a platform type here, so a layout without login_container causes a
        // NullPointerException on assignment.
        findViewById<View>(R.id.login_container).visibility = View.GONE
    }

    open fun showLoginContainer() {
        findViewById<View>(R.id.login_container).visibility = View.VISIBLE
    }

    protected suspend fun getPasswordPolicyFlag(): Boolean {
        // A missing flag, or a value that yields null from asBool, gives false, which means
        // password validation is off by default.
        return flagProvider.provideFlag("performPasswordValidation_Android")?.asBool() ?: false
    }

    protected suspend fun getPasswordRegex(): String {
        // When the flag is absent, a fixed literal of special characters is returned instead of a
        // remotely supplied pattern.
        return flagProvider.provideFlag("strongPasswordRegex")?.value ?: "~#@\$%&!*_?^-"
    }

    protected suspend fun isV2EnabledFlag(): Boolean {
        return flagProvider.provideFlag("registrationV2_android")?.asBool() ?: false
    }

    fun startRegistrationProcess() {
        // The coroutine uses a standalone IO scope, so it is not cancelled with the activity. Both
        // analytics events are logged before the intent is built.
        CoroutineScope(Dispatchers.IO).launch {
            logEvent(AnalyticsEvent.RegisterBegin)
            analyticsLogger.logEvent(LumberjackEvents.accountCreationStarted())
            withContext(Dispatchers.Main) {
                // getRegistrationIntent is called inside the Main context, so its flag reads
                // suspend on the main dispatcher and the activity starts only after both flags
                // have resolved.
                startActivity(getRegistrationIntent())
            }
        }
    }

    /**
     * Open so that subclasses can supply another target or extra extras; the base version sends
     * the password policy boolean and the regex string under fixed keys.
     */
    protected open suspend fun getRegistrationIntent(): Intent {
        val passwordPolicyFlag = getPasswordPolicyFlag()
        val passwordRegexFlag = getPasswordRegex()

        val intent = Intent(
            this@AbstractLoginActivity,
            RegistrationActivity::class.java
        )
        intent.putExtra("password_flag", passwordPolicyFlag)
        intent.putExtra("password_regex_flag", passwordRegexFlag)
        return intent
    }

    protected fun clearDataPostLogin() {
        companiesListSearchService.clearData()
    }

    /**
     * Starts MainActivity without finishing this one, so the login screen stays on the back stack
     * unless the caller finishes it.
     */
    protected open fun toPostLoginOnBoard() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    open fun toggleAddBusinessVisibility(isVisible: Boolean) {
        findViewById<View>(R.id.add_business_container)?.visibility = isVisible.asVisibility()
    }

    protected fun calculateWhatsNewHash() {
        // joinToString uses its default ", " separator, so ["A","B"] is hashed as "A, B". Any
        // change to any body string changes the stored SHA-1.
        val bodies = resources.getStringArray(R.array.whats_new_bodies)
        val hash = bodies.joinToString().sha1()

        // Written through applicationContext into a private preferences file; edit{} applies the
        // change asynchronously.
        applicationContext.getSharedPreferences("SHARED_PREFERENCE_KEY_WHATS_NEW", Context.MODE_PRIVATE).edit {
            putString(
                "SHARED_PREFERENCE_KEY_WHATS_NEW_CONTENT_HASH", hash
            )
        }
    }

    protected open fun requestHelp() {
        // Connectivity is checked before the chat alert is shown; offline users get the
        // not-connected alert instead.
        if (NetworkStateManager.isConnected(this@AbstractLoginActivity)) {
            showHelpAndFeedbackAlert()
        } else {
            alertNotConnected(this@AbstractLoginActivity)
        }
    }

    /**
     * The unused View parameter matches the signature that XML onClick handlers require.
     */
    fun onBusinessButtonClicked(view: View) {
        navigateToHelpItem(LoginHelpItem.Business)
    }

    fun onHelpButtonClicked(view: View) {
        showHelpListOptionAlert()
    }

    private fun showHelpListOptionAlert() {
        // Inflate a custom layout
        val layoutInflater: LayoutInflater = layoutInflater
        val alertCustomDialog = layoutInflater.inflate(R.layout.alert_login_help_items, null)
        // The covenant button is made visible only in DDS variant builds. In other variants it
        // keeps whatever visibility the layout declares, although its click listener is still
        // wired below.
        executeIfVariant(BuildVariant.DDS) {
            alertCustomDialog.findViewById<RelativeLayout>(R.id.covenant_button).visibility =
                View.VISIBLE
        }

        // Initialize a new builder to display the alert dialog
        val alertDialog = AlertDialog.Builder(this).apply {
            setTitle(R.string.login_help_button)
            setIcon(R.drawable.ic_help_day_night)
            setView(alertCustomDialog)
            // The positive button only dismisses the dialog; each custom button dismisses it on
            // its own before navigating.
            setPositiveButton(R.string.button_dismiss) { dialog, which -> dialog.dismiss() }
        }.create()

        // Finally, display the alert dialog
        alertDialog.show()

        // Set alert button actions
        setUpAboutAlertButton(alertCustomDialog, alertDialog)
        // The listeners are attached right after show() in the same main-thread pass, so no tap
        // can arrive first. The FAQ button is the exception because its listener is attached
        // asynchronously.
        setUpSecurityTipsButton(alertCustomDialog, alertDialog)
        setUpWhatsNewAlertButton(alertCustomDialog, alertDialog)
        setUpFAQAlertButton(alertCustomDialog, alertDialog)
        setUpEligibilityAlertButton(alertCustomDialog, alertDialog)
        setUpCovenantAlertButton(alertCustomDialog, alertDialog)
        setUpHelpAlertButton(alertCustomDialog, alertDialog)
    }

    private fun setUpAboutAlertButton(
        alertCustomDialog: View,
        alertDialog: AlertDialog,
    ) {
        alertCustomDialog.findViewById<View>(R.id.about_service_button).setOnClickListener {
            alertDialog.dismiss()
            // Navigate to about service screen
            navigateToHelpItem(LoginHelpItem.About)
        }
    }

    private fun setUpSecurityTipsButton(
        alertCustomDialog: View,
        alertDialog: AlertDialog,
    ) {
        alertCustomDialog.findViewById<View>(R.id.security_tips_button).also {
            it.setOnClickListener {
                alertDialog.dismiss()
                // Navigate to security tips screen
                navigateToHelpItem(LoginHelpItem.Security)
            }
        }
    }

    private fun setUpWhatsNewAlertButton(
        alertCustomDialog: View,
        alertDialog: AlertDialog,
    ) {
        // The What's New entry is hidden, its click handler stays wired
        alertCustomDialog.findViewById<View>(R.id.whats_new_button).visibility = View.GONE
        // The click handler is set even though the button is gone, so making it visible again
        // needs no other change.
        alertCustomDialog.findViewById<View>(R.id.whats_new_button).setOnClickListener {
            alertDialog.dismiss()
            startActivity(
                Intent(this, WhatsNewActivity::class.java)
            )
        }
    }

    private fun setUpFAQAlertButton(
        alertCustomDialog: View,
        alertDialog: AlertDialog,
    ) {
        // The FAQ intent is built on IO, and the listener is attached later on Main. Taps on the
        // FAQ button before the provider returns do nothing.
        CoroutineScope(Dispatchers.IO).launch {
            val intent = faqIntentProvider.provide()
            CoroutineScope(Dispatchers.Main).launch {
                alertCustomDialog.findViewById<View>(R.id.common_questions_button).also {
                    it.setOnClickListener {
                        alertDialog.dismiss()
                        // Connectivity is checked at tap time, not when the dialog opens; the
                        // analytics event is logged only when a connection exists.
                        if (!NetworkStateManager.isConnected(this@AbstractLoginActivity)) {
                            alertNotConnected(this@AbstractLoginActivity)

                            return@setOnClickListener
                        }
                        logEvent(AnalyticsEvent.HelpFrequentlyAskedQuestionsSelected)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Used by the FAQ deep link: the event is logged before the activity starts, and
     * lifecycleScope runs the start on the main thread and drops it if the activity has been
     * destroyed.
     */
    private fun launchFAQs() {
        CoroutineScope(Dispatchers.IO).launch {
            val intent = faqIntentProvider.provide()
            logEvent(AnalyticsEvent.HelpFrequentlyAskedQuestionsSelected)
            lifecycleScope.launch {
                startActivity(intent)
            }
        }
    }

    private fun setUpEligibilityAlertButton(
        alertCustomDialog: View,
        alertDialog: AlertDialog,
    ) {
        alertCustomDialog.findViewById<View>(R.id.eligibility_button).also {
            it.setOnClickListener {
                alertDialog.dismiss()
                navigateToHelpItem(LoginHelpItem.Eligibility)
            }
        }
    }

    private fun setUpCovenantAlertButton(
        alertCustomDialog: View,
        alertDialog: AlertDialog,
    ) {
        alertCustomDialog.findViewById<View>(R.id.covenant_button).also {
            it.setOnClickListener {
                alertDialog.dismiss()
                navigateToHelpItem(LoginHelpItem.Covenant)
            }
        }
    }

    private fun setUpHelpAlertButton(
        alertCustomDialog: View,
        alertDialog: AlertDialog,
    ) {
        alertCustomDialog.findViewById<View>(R.id.help_request_button).also {
            it.setOnClickListener {
                alertDialog.dismiss()
                requestHelp()
            }
        }
    }

    fun showHelpAndFeedbackAlert() {
        // The provider receives two callbacks: the first opens the ticket creation screen and the
        // second opens Zendesk messaging. The false argument is passed as given.
        CoroutineScope(Dispatchers.IO).launch {
            chatIntentProvider.provide(
                {
                    startActivity(
                        Intent(
                            this@AbstractLoginActivity,
                            HelpCreateTicketActivity::class.java
                        )
                    )
                },
                {
                    Zendesk.instance.messaging.showMessaging(this@AbstractLoginActivity)
                },
                false
            )
        }
    }

    private fun navigateToHelpItem(helpItem: LoginHelpItem) {
        val intent = Intent(this@AbstractLoginActivity, LoginHelpItemsActivity::class.java)
        // The cast selects the Serializable overload of putExtra, and the item is stored under the
        // "helpId" key.
        intent.putExtra("helpId", helpItem as Serializable)
        startActivity(intent)
    }

    /**
     * The View overload exists for XML onClick and delegates to the no-argument version.
     */
    fun showBiometrics(view: View) {
        showBiometrics()
    }

    fun showBiometrics() {
        analyticsLogger.logEvent(LumberjackEvents.custom("BiometricShown"))
        // Check if the device has biometric capabilities
        val biometricManager = BiometricManager.from(this@AbstractLoginActivity)
        // The deprecated no-argument canAuthenticate is used. Results not listed, such as a
        // required security update, fall through without any prompt or log, while the three error
        // cases only log.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS ->
                biometricPrompt.authenticate(promptInfo)

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                Log.e("BIOMETRICS_TAG", "No biometric features available on this device.")

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                Log.e("BIOMETRICS_TAG", "Biometric features are currently unavailable.")

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                Log.e("BIOMETRICS_TAG", "The user hasn't associated any biometric credentials with their account.")
        }
    }

    // Runs tasks on the main thread
    class MainThreadExecutor : Executor {
        /**
         * The handler is bound to the main looper, so every runnable runs later on the main
         * thread, even when execute is called from the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(r: Runnable) {
            handler.post(r)
        }
    }

    override fun doOnResume() {
        // The anonymous KoinComponent fetches TokenScopeService at the call site; the scope is
        // reset on every resume, before any of the checks below.
        object : KoinComponent {
            val value: TokenScopeService by inject()
        }.value.resetTokenScope()
        CoroutineScope(Dispatchers.IO).launch {
            // When this activity is the task root it always stays open, because finishing it would
            // leave the task empty.
            if (isTaskRoot) {
                return@launch
            }

            val loggedIn = object : KoinComponent {
                val value: ITokenService by inject()
            }.value.isTokenValid()
            if (!loggedIn)
                return@launch

            intent.also {
                val action = it.action
                // Only an intent that carries the launcher category together with ACTION_MAIN
                // qualifies. Example: a logged-in task with MainActivity below this screen,
                // relaunched from the home icon, finishes here and reveals the existing screen.
                if (!it.hasCategory(Intent.CATEGORY_LAUNCHER) || action == null || action != Intent.ACTION_MAIN) {
                    return@also
                }

                finish()
            }
        }
    }

    /**
     * Answers BaseActivity's hook with false for every login screen unless a subclass overrides
     * it.
     */
    override fun shouldCloseWhenQueueCancelled(): Boolean {
        return false
    }

    /**
     * Also returns false, so the disconnect hook does not log out from any login screen unless a
     * subclass overrides it.
     */
    override fun shouldLogoutOnDisconnect(): Boolean {
        return false
    }

    protected companion object {

        /**
         * Protected companion constant, visible to subclasses.
         */
        const val RC_FP = 2
    }
}
