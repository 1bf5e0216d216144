/*
 * Builds an Intent that opens the Zendesk help center.
 */
package co.uk.dormefen.androidduo.zendesk

import android.content.Context
import android.content.Intent

import zendesk.support.guide.ArticleConfiguration
import zendesk.support.guide.HelpCenterActivity

class ZendeskHelpCenterIntentProvider(
    private val context: Context
) {
    /**
     * Hides the contact-us button on both the help center and article screens, and hides the
     * conversations menu button.
     */
    operator fun invoke(): Intent {
        return HelpCenterActivity.builder()
            .withContactUsButtonVisible(false)
            .withShowConversationsMenuButton(false)
            .intent(
                context,
                ArticleConfiguration.Builder()
                    .withContactUsButtonVisible(false)
                    .config()
            )
    }
}
