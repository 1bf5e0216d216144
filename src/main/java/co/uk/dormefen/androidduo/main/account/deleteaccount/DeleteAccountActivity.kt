/*
 * Picks the account-deletion support route by asking LiveChatViewModel whether support chat is
 * enabled and observing the answer. When chat is enabled, the button opens live chat; otherwise
 * the base class's ticket flow is used. Either way, the content is revealed once the answer
 * arrives.
 */
package co.uk.dormefen.androidduo.main.account.deleteaccount

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.blc.account.viewmodel.startLiveChat

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountActivity : AbstractDeleteAccountActivity() {
    private val liveChatViewModel: LiveChatViewModel by viewModel()

    override fun setViewsData() {
        liveChatViewModel.checkSupportEnabled()
        val supportChatEnabled = liveChatViewModel.supportChatEnabled
        // The observer is bound to this activity's lifecycle and runs again on each new value,
        // replacing the text and click listener each time.
        supportChatEnabled.observe(this) { enabled ->
            when (enabled) {
                true -> {
                    // Plain text is set here, unlike the ticket branch, which goes through the
                    // Markdown presenter.
                    viewBinding.introText.text =
                        getString(
                            R.string.delete_account_live_chat_text,
                            getString(R.string.card_name),
                        )
                    viewBinding.csButton.text = getString(R.string.settings_live_chat_button_label)
                    viewBinding.csButton.setOnClickListener {
                        logEvent(AnalyticsEvent.DeleteAccountLiveChat)
                        startLiveChat(this)
                        finish()
                    }
                }
                false -> {
                    setViewsCreateTicket()
                }
            }
            // This runs after both branches, so the spinner is hidden whichever route is chosen.
            setDataLoaded()
        }
    }
}
