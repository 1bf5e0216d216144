/*
 * A shared base for the app's screens that ties each activity to a queue of network requests, an
 * in-app messaging manager and an authentication check. onCreate builds the network-retry dialog
 * and starts observing whether requests are queued. That observer either retries the queue or
 * shows the dialog, and onDestroy dismisses the dialog and drops it. onResume returns early when
 * offline; otherwise it resolves an AuthStatus on a background coroutine and hands it to
 * overridable hooks. Logging out runs from logOutAlert through logOut and the injected logout
 * service, then by default to finishAndMoveToLogin, which replaces the task with a login screen.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.authentication.ILogoutService
import co.uk.dormefen.androidduo.extensions.alertNotConnected
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.login.LoginActivity
import co.uk.dormefen.androidduo.login.service.AuthStatus
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.registration.BrazeInAppExtras
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.services.AuthenticationTypeService
import co.uk.dormefen.androidduo.services.NetworkRequestQueueService
import co.uk.dormefen.androidduo.services.amplitude.analytics.IAmplitudeIdentityService
import co.uk.dormefen.androidduo.services.deeplink.InternalDestinationHandler
import co.uk.dormefen.androidduo.utils.NetworkStateManager
import co.uk.dormefen.kmmflagkit.IFlagProvider
import co.uk.dormefen.kmmflagkit.asBool
import co.uk.dormefen.networkv4.services.NetworkQueueService
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import zendesk.android.Zendesk
import java.io.Serializable

/**
 * contentLayoutId goes straight to AppCompatActivity, which only inflates a layout when it is
 * non-zero, so the default of 0 leaves setContentView to the subclass.
 */
abstract class BaseActivity(private val contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId), IInAppMessageManagerListener {
    /**
     * Created in onCreate and set to null in onDestroy, so every use goes through a null-safe
     * call.
     */
    internal var networkRetryDialog: AlertDialog? = null
    /**
     * Koin's inject() is lazy, so each dependency is resolved on first access rather than when the
     * activity is constructed.
     */
    private val appDataLiveRepository: AppDataLiveRepository by inject()
    internal val networkQueueService: NetworkQueueService by inject()
    private val networkRequest: NetworkRequestQueueService by inject()
    private val logoutService: ILogoutService by inject()
    private val amplitudeService: IAmplitudeIdentityService by inject()
    private val authenticationTypeService: AuthenticationTypeService by inject()
    private val authStrategyService: AuthenticationStrategy by inject()
    private val flagProvider: IFlagProvider by inject()
    private val analyticsLogger: IAnalyticsLogger by inject()
    internal val internalDestinationHandler: InternalDestinationHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appDataLiveRepository.currentActivity = this
        // Retry waits one second and then retries the queue. Cancel drops the queue and then
        // either closes the screen or calls didCancelRequestQueue, depending on
        // shouldCloseWhenQueueCancelled.
        networkRetryDialog = AlertDialog.Builder(this)
            .setTitle(R.string.error_network_lost_title)
            .setMessage(R.string.error_network_lost_message_default)
            .setPositiveButton(R.string.button_retry) { _, _ ->
                lifecycleScope.launch {
                    delay(1000)
                    networkQueueService.retry()
                }
            }
            .setNegativeButton(R.string.button_cancel) { _, _ ->
                networkQueueService.cancel()
                if (shouldCloseWhenQueueCancelled()) {
                    finish()
                } else {
                    didCancelRequestQueue()
                }
            }
            .create()
        // onResume calls this again, which is harmless because registerNetworkObserver removes
        // existing observers first.
        registerNetworkObserver()
        // Makes this activity receive in-app message button clicks through
        // onInAppMessageButtonClicked.
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(this)
    }

    override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean {
        // runBlocking holds the calling thread until the block finishes, and every path returns
        // false.
        return runBlocking {
            // The extra is compared as the string "true". For such a sign-up message, a URI button
            // closes this activity and skips the deeplink lookup.
            val isSignUp = inAppMessage.extras[BrazeInAppExtras.SignUp.extra] as? String
            if (isSignUp == "true" && button.clickAction == ClickAction.URI) {
                finish()
                return@runBlocking false
            }

            // When the handler returns null for the button's URI, no activity is started.
            val intent = internalDestinationHandler.getDeeplinkIntent(button.uri.toString())
            intent?.let { startActivity(it) }

            false
        }
    }

    override fun onResume() {
        super.onResume()
        // While offline, the message manager registration, the network observer and the auth check
        // are all skipped for this resume.
        if (!NetworkStateManager.isConnected(this)) {
            alertNotConnected(this)
            return
        }
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        registerNetworkObserver()
        CoroutineScope(Dispatchers.IO).launch {
            // finishAndMoveToLogin puts this extra on the intent it starts. A missing or
            // Authenticated value is checked again with the auth service, and any other value is
            // used as is. For example, an intent carrying Unauthenticated goes straight to
            // doOnUnauthenticated without a query.
            val requestedStatus = intent?.getSerializableExtra("authStatus") as? AuthStatus
            val authStatus = if (requestedStatus == null || requestedStatus == AuthStatus.Authenticated) {
                authStrategyService.getAuthStatusService().getAuthStatus()
            } else {
                requestedStatus
            }

            // doOnResume and doOnUnauthenticated run on the IO dispatcher. Biometrics and Restart
            // switch to the main thread first, so overrides of the first two must switch
            // themselves before touching views.
            when (authStatus) {
                AuthStatus.Authenticated -> {
                    doOnResume()
                }

                AuthStatus.Biometrics -> {
                    withContext(Dispatchers.Main) {
                        doOnBiometrics()
                    }
                }

                AuthStatus.Unauthenticated -> {
                    doOnUnauthenticated()
                }

                AuthStatus.Restart -> {
                    // The logged event name depends on which authentication type the user has.
                    if (authenticationTypeService.isAuth0User()) {
                        analyticsLogger.logEvent(LumberjackEvents.custom("Auth0HomeRedirect"))
                    } else {
                        analyticsLogger.logEvent(LumberjackEvents.custom("CognitoHomeRedirect"))
                    }
                    withContext(Dispatchers.Main) { doOnRestart() }
                }
            }
        }
    }

    /**
     * The two flags clear the existing task and start LoginActivity as the root of a new one, so
     * Back cannot return here.
     */
    open fun doOnBiometrics() {
        startActivity(Intent(this, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    open fun doOnRestart() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })

        // overrideActivityTransition would only apply to this activity, so the pending transition
        // is set on all versions. 0, 0 means no animation.
        overridePendingTransition(0, 0)
    }

    open fun doOnResume() {}

    open fun doOnUnauthenticated() {}

    /**
     * Unregistered on every pause, but registered again on resume only when the device is
     * connected.
     */
    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    /**
     * Removing first keeps at most one observer from this activity, and a stale retry dialog is
     * dismissed once connectivity is back.
     */
    private fun registerNetworkObserver() {
        unregisterNetworkObserver()
        if (NetworkStateManager.isConnected(this)) {
            networkRetryDialog?.dismiss()
        }
        // Bound to this activity's lifecycle. A null or false value does nothing. True, while the
        // dialog is not showing, waits one second and then retries the queue if connected, or
        // shows the dialog if not.
        networkRequest.requestQueued.observe(this) { queued ->
            if (queued == null) return@observe
            if (queued) {
                // After onDestroy the dialog is null, so this comparison is false and nothing is
                // launched.
                if (networkRetryDialog?.isShowing == false) {
                    lifecycleScope.launch {
                        delay(1000)
                        if (NetworkStateManager.isConnected(this@BaseActivity)) {
                            Log.d("NETQUEUE", "FIRING RETRY FROM BASEACTIVITY...")
                            networkQueueService.retry()
                        } else {
                            networkRetryDialog?.show()
                        }
                    }
                }
            }
        }
    }

    private fun unregisterNetworkObserver() {
        networkRequest.requestQueued.removeObservers(this)
    }

    /**
     * The dialog and the observers are cleared before super.onDestroy runs.
     */
    override fun onDestroy() {
        networkRetryDialog?.dismiss()
        networkRetryDialog = null
        unregisterNetworkObserver()
        super.onDestroy()
    }

    fun alertDisconnected() {
    }

    /**
     * Returning true makes cancelling the retry dialog finish the activity; overrides that return
     * false get didCancelRequestQueue instead.
     */
    protected open fun shouldCloseWhenQueueCancelled(): Boolean {
        return true
    }

    protected open fun didCancelRequestQueue() {}

    protected open fun shouldLogoutOnDisconnect(): Boolean = true

    /**
     * Passing null explicitly still falls back to the generic message. The activity finishes on
     * dismiss only when finishOnDismiss is true.
     */
    fun somethingWentWrong(finishOnDismiss: Boolean, message: String? = getString(R.string.something_went_wrong)) {
        alertError(message ?: getString(R.string.something_went_wrong)) {
            if (finishOnDismiss) {
                finish()
            }
        }
    }

    /**
     * The support chat user is logged out with empty callbacks before the injected logout service
     * runs. onLogoutSuccess defaults to finishAndMoveToLogin.
     */
    fun logOut(isGlobalLogout: Boolean = false, onLogoutSuccess: () -> Unit = ::finishAndMoveToLogin) {
        Zendesk.instance.logoutUser({}, {})
        logoutService.logout(this, isGlobalLogout, onLogoutSuccess)
    }

    private fun finishAndMoveToLogin() {
        CoroutineScope(Dispatchers.Main).launch {
            // A missing or false flag leads to LegacyLoginActivity; only an explicit true picks
            // LoginActivity.
            val enableCognitoUi = flagProvider.provideFlag("enableCognitoUI_Android")?.asBool()
            amplitudeService.reset()
            startActivity(
                Intent(
                    this@BaseActivity,
                    if (enableCognitoUi == true) LoginActivity::class.java else LegacyLoginActivity::class.java,
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    // onResume reads this extra, so a receiving BaseActivity skips the status
                    // query and goes to doOnUnauthenticated.
                    putExtra("authStatus", AuthStatus.Unauthenticated as Serializable)
                },
            )

            // On API 34 and higher the close transition is set with overrideActivityTransition;
            // older versions use overridePendingTransition with the same animations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, R.anim.enter_from_left, R.anim.exit_to_right)
            } else {
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }
            finish()
        }
    }

    /**
     * Alert user before logging out
     */
    fun logOutAlert() {
        // let only supplies this activity as the dialog's context. Confirming logs the Logout
        // event and then calls logOut with its defaults.
        this.let {
            val builder = AlertDialog.Builder(it)
            builder.setIcon(R.drawable.ic_logout)
                .setTitle(R.string.logout)
                .setMessage(getString(R.string.logout_message))
                .setPositiveButton(R.string.logout) { _, _ ->
                    logEvent(AnalyticsEvent.Logout)
                    logOut()
                }
                .setNegativeButton(R.string.button_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    companion object {
        /**
         * Companion fields are shared by every BaseActivity instance for the life of the process
         * and start at 0.
         */
        var appThresholdTime = 0L
        var biometricsThresholdTime = 0L
    }
}
