/*
 * Hosts the privacy-settings web page in the shared hybrid web activity and opens chat when a new
 * intent's URI path contains the chat path. onNewIntent routes intents through handleIntentAction,
 * and onCreate and onDestroy set and then clear the shared My Account state around the activity's
 * lifetime.
 */
package co.uk.dormefen.androidduo.myaccount

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.account.ChatIntentProvider
import co.uk.dormefen.androidduo.myaccount.data.PageName
import co.uk.dormefen.androidduo.uiutils.WebHybridCommonActivity
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import zendesk.android.Zendesk

class WebPrivacySettingsActivity : WebHybridCommonActivity(true) {
    private val chatIntentProvider: ChatIntentProvider by inject()
    private val analyticsLogger: IAnalyticsLogger by inject()

    override val fragmentTag: String get() = PRIVACY_SETTINGS_FRAMELESS_WEB_VIEW_TAG

    override val pageUrl: String get() = getString(R.string.WEB_PRIVACY_URL)

    /**
     * Super runs before routing; intents that only launch the activity are not routed from this
     * class.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentAction(intent)
    }

    // Runs the action of the first known path contained in the intent's URI path.
    private fun handleIntentAction(intent: Intent) {
        // Rebuilt on every call; a path with no match, or an intent without data or a path, runs
        // nothing.
        val intentUriMap = mapOf(
            getString(R.string.chat_path) to { launchChat() },
        )

        val uriPath = intent.data?.path ?: return
        intentUriMap.keys.firstOrNull { uriPath.contains(it) }?.let {
            intentUriMap[it]?.invoke()
        }
    }

    private fun launchChat() {
        // The coroutine is cancelled if the activity is destroyed; the second lambda opens Zendesk
        // messaging from this activity, and the first does nothing.
        lifecycleScope.launch {
            chatIntentProvider.provide({}, {
                Zendesk.instance.messaging.showMessaging(this@WebPrivacySettingsActivity)
            }, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Undone by resetState in onDestroy.
        MyAccountStateManager.updateState(MyAccountActivityState.WEB_PRIVACY_SETTINGS)
        analyticsLogger.logEvent(LumberjackEvents.myAccountViewed(PageName.PRIVACY.value))
    }

    override fun onDestroy() {
        super.onDestroy()
        MyAccountStateManager.resetState()
    }

    companion object {
        private const val PRIVACY_SETTINGS_FRAMELESS_WEB_VIEW_TAG =
            "PrivacySettingsFramelessWebView"
    }
}
