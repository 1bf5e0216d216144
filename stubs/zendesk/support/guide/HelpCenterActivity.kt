// Stand-in for the Zendesk Guide SDK (zendesk.support.guide), which is not served; only what this
// project calls, written from its callers.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ListView

/**
 * The help center screen: a list of articles, which is empty here as there is no help center
 * server. Opened with an intent from [builder]; the settings travel as extras.
 */
class HelpCenterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ListView(this))
    }

    /** Makes the intent that opens the help center. */
    class Builder internal constructor() {
        private var contactUsButtonVisible = true
        private var showConversationsMenuButton = true

        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }

        fun withShowConversationsMenuButton(show: Boolean) = apply { showConversationsMenuButton = show }

        fun intent(context: Context, vararg configurations: ArticleConfiguration): Intent =
            Intent(context, HelpCenterActivity::class.java)
                .putExtra(EXTRA_CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible)
                .putExtra(EXTRA_SHOW_CONVERSATIONS_MENU_BUTTON, showConversationsMenuButton)
                .putExtra(EXTRA_ARTICLE_CONFIGURATIONS, ArrayList(configurations.asList()))
    }

    companion object {
        const val EXTRA_CONTACT_US_BUTTON_VISIBLE = "zendesk.guide.contact_us_button_visible"
        const val EXTRA_SHOW_CONVERSATIONS_MENU_BUTTON = "zendesk.guide.show_conversations_menu_button"
        const val EXTRA_ARTICLE_CONFIGURATIONS = "zendesk.guide.article_configurations"

        @JvmStatic
        fun builder() = Builder()
    }
}
