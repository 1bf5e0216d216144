/*
 * Hosts the personal-information web page in the shared hybrid web activity and routes deep-link
 * paths to chat or to the biometrics settings screen. onNewIntent passes each new intent to
 * handleIntentAction, while onCreate and onDestroy set and then clear the shared My Account state.
 */
package co.uk.dormefen.androidduo.myaccount

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.account.ChatIntentProvider
import co.uk.dormefen.androidduo.main.account.securitypreferences.SecurityAndPreferencesActivity
import co.uk.dormefen.androidduo.myaccount.data.PageName
import co.uk.dormefen.androidduo.uiutils.WebHybridCommonActivity
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import zendesk.android.Zendesk

class WebPersonalInformationActivity : WebHybridCommonActivity(true) {
    private val chatIntentProvider: ChatIntentProvider by inject()
    private val analyticsLogger: IAnalyticsLogger by inject()

    override val fragmentTag: String get() = PERSONAL_INFO_FRAMELESS_WEB_VIEW_TAG

    override val pageUrl: String get() = getString(R.string.WEB_PERSONAL_INFO_URL)

    /**
     * From this class, only intents delivered to an already-running instance are routed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentAction(intent)
    }

    // Runs the action of the first known path contained in the intent's URI path.
    private fun handleIntentAction(intent: Intent) {
        // Rebuilt on each call; mapOf keeps insertion order, so a path containing both keys runs
        // only chat.
        val intentUriMap = mapOf(
            getString(R.string.chat_path) to { launchChat() },
            getString(R.string.biometrics_setting_path) to { launchBiometrics() },
        )

        // If there is no data URI or no path, nothing runs.
        val uriPath = intent.data?.path ?: return
        intentUriMap.entries.firstOrNull { uriPath.contains(it.key) }?.value?.invoke()
    }

    private fun launchBiometrics() {
        val intent = Intent(this, SecurityAndPreferencesActivity::class.java)
        startActivity(intent)
    }

    private fun launchChat() {
        // The coroutine is cancelled with the activity's lifecycle; the second lambda opens
        // Zendesk messaging from this activity, and the first does nothing.
        lifecycleScope.launch {
            chatIntentProvider.provide({}, {
                Zendesk.instance.messaging.showMessaging(this@WebPersonalInformationActivity)
            }, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with resetState in onDestroy; both this call and the view event run again
        // whenever the activity is recreated.
        MyAccountStateManager.updateState(MyAccountActivityState.WEB_PERSONAL_INFORMATION)
        analyticsLogger.logEvent(LumberjackEvents.myAccountViewed(PageName.PERSONAL_INFORMATION.value))
    }

    override fun onDestroy() {
        super.onDestroy()
        MyAccountStateManager.resetState()
    }

    companion object {
        private const val PERSONAL_INFO_FRAMELESS_WEB_VIEW_TAG = "PersonalInfoFramelessWebView"
    }
}
