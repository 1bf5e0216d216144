/*
 * Base screen for account deletion. onCreate first shows the progress bar with content and button
 * hidden, then hands off to the subclass's setViewsData. That method fills the intro text and
 * button and then calls setDataLoaded to reveal them. setViewsCreateTicket gives subclasses a
 * ready-made ticket flow for the button.
 */
package co.uk.dormefen.androidduo.main.account.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.view.View

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.ActivityDeleteAccountBinding
import co.uk.dormefen.androidduo.main.account.ticket.TicketActivity
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter

import dev.androidbroadcast.vbpd.viewBinding

import org.koin.android.ext.android.inject

abstract class AbstractDeleteAccountActivity : BaseActivity(R.layout.activity_delete_account) {
    /**
     * Bound to the layout passed to BaseActivity, and protected so subclasses can fill the intro
     * text and button.
     */
    protected val viewBinding: ActivityDeleteAccountBinding by viewBinding(ActivityDeleteAccountBinding::bind)

    private val textPresenter: MarkdownTextPresenter by inject()

    /**
     * Implementations must end by calling setDataLoaded, or the progress bar stays and the button
     * never appears.
     */
    abstract fun setViewsData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setUpCSButtonAndText()
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setUpCSButtonAndText() {
        // The loading state is set before setViewsData, so a subclass that fills views
        // asynchronously shows no half-filled button meanwhile.
        setLoadingData()
        setViewsData()
    }

    protected fun setViewsCreateTicket() {
        // The intro goes through the Markdown presenter, with card_name substituted into the
        // ticket text's format string.
        textPresenter.processTextToView(
            this,
            viewBinding.introText,
            getString(
                R.string.delete_account_ticket_text,
                getString(R.string.card_name),
            ),
        )
        viewBinding.csButton.text = getString(R.string.create_ticket_label)
        viewBinding.csButton.setOnClickListener {
            logEvent(AnalyticsEvent.DeleteAccountRaiseTicket)
            val intent = Intent(this, TicketActivity::class.java)
            intent.putExtra("action", "createTicket")
            intent.putExtra(
                "createTicketSubject",
                getString(R.string.personal_information_delete_account_label),
            )
            intent.putExtra("createTicketSubject", "Delete Account")
            startActivity(intent)
            // Finishing removes this screen from the back stack, so leaving TicketActivity does
            // not return here.
            finish()
        }
    }

    /**
     * This is the inverse of setLoadingData; subclasses call it once their views are filled.
     */
    protected fun setDataLoaded() {
        viewBinding.deleteAccocuntProgressBar.root.visibility = View.GONE
        viewBinding.deleteAccountFullView.visibility = View.VISIBLE
        viewBinding.csButton.visibility = View.VISIBLE
    }

    private fun setLoadingData() {
        viewBinding.deleteAccocuntProgressBar.root.visibility = View.VISIBLE
        viewBinding.deleteAccountFullView.visibility = View.GONE
        viewBinding.csButton.visibility = View.GONE
    }
}
