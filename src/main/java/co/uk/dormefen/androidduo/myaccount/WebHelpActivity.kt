/*
 * Shows the help web page in a hybrid web screen and sends deep-link intents on to chat or FAQ.
 * When a new intent reaches a running instance, the path of its data URI is matched against the
 * chat and FAQ path strings, and the first match starts its launcher in a lifecycle coroutine.
 * Creating the screen records WEB_HELP in MyAccountStateManager and logs one view event.
 * Destroying it puts the shared state back to DEFAULT.
 */
package co.uk.dormefen.androidduo.myaccount

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.account.ChatIntentProvider
import co.uk.dormefen.androidduo.myaccount.data.PageName
import co.uk.dormefen.androidduo.other.faq.FAQIntentProvider
import co.uk.dormefen.androidduo.uiutils.WebHybridCommonActivity
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import zendesk.android.Zendesk

class WebHelpActivity : WebHybridCommonActivity(true) {

    companion object {
        private const val HELP_FRAMELESS_WEB_VIEW_TAG = "HelpFramelessWebView"
    }

    private val faqIntentProvider: FAQIntentProvider by inject()
    private val chatIntentProvider: ChatIntentProvider by inject()
    private val analyticsLogger: IAnalyticsLogger by inject()

    override val fragmentTag: String
        get() = HELP_FRAMELESS_WEB_VIEW_TAG

    override val pageUrl: String
        get() = getString(R.string.WEB_HELP_URL)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentAction(intent)
    }

    private fun handleIntentAction(intent: Intent) {
        // Chat is listed first, so a path that contains both keys launches chat. Matching uses
        // contains, so a key that appears anywhere in the path counts as a match.
        val actionMap = mapOf(
            getString(R.string.chat_path) to ::launchChat,
            getString(R.string.faq_path) to ::launchFAQ
        )
        // An intent with no data URI, or a URI with no path, does nothing.
        val action = intent.data?.path ?: return

        // Find and execute the matching action
        actionMap.entries.firstOrNull { action.contains(it.key) }?.value?.invoke()
    }

    internal fun launchChat() {
        lifecycleScope.launch {
            // The first callback does nothing. The second opens Zendesk messaging on top of this
            // activity.
            chatIntentProvider.provide(
                { },
                {
                    Zendesk.instance.messaging.showMessaging(this@WebHelpActivity)
                },
                true
            )
        }
    }

    internal fun launchFAQ() {
        lifecycleScope.launch {
            val intent =
                faqIntentProvider.provide()
            // The FAQ intent is built inside the coroutine, so the screen starts only after
            // provide returns.
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyAccountStateManager.updateState(MyAccountActivityState.WEB_HELP)
        analyticsLogger.logEvent(LumberjackEvents.myAccountViewed(PageName.HELP.value))
    }

    override fun onDestroy() {
        super.onDestroy()
        MyAccountStateManager.resetState()
    }
}
