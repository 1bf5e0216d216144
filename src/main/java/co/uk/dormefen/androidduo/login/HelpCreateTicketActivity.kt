/*
 * Shows a help ticket form and sends it through HelpAndFeedbackService. Tapping send runs the
 * validator. Only on a Success result does it show the progress bar and pass the email and message
 * to the service. The service answers through onSuccess or onFailure, which both hide the progress
 * bar and show a dialog.
 */
package co.uk.dormefen.androidduo.login

import android.os.Bundle
import android.text.Html
import android.view.View
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivityCreateTicketBinding
import co.uk.dormefen.androidduo.login.viewmodel.HelpAndFeedbackService
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.networkv4.utils.Result
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

class HelpCreateTicketActivity: BaseActivity(R.layout.activity_create_ticket) {

    /**
     * Resolved from the activity's Koin scope on first use, which is the first valid send.
     */
    private val helpAndFeedbackService: HelpAndFeedbackService by lazy {
        getKoinScope().get()
    }

    private val validator by inject<ILoginHelpAlertInputValidator>()

    private val configurator by inject<ILoginHelpAlertConfigurator>()

    private val textPresenter by inject<MarkdownTextPresenter>()

    private val viewBinding: ActivityCreateTicketBinding by viewBinding(ActivityCreateTicketBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        supportActionBar?.setTitle(getString(R.string.help_title))

        // The configurator is given container_layout, while the validator reads containerView from
        // the binding.
        val form: View = findViewById(R.id.container_layout)
        configurator.configure(this, form)

        viewBinding.textFooter.text =
            Html.fromHtml(getString(R.string.create_ticket_employer_postcode_note), 0)

        val privacyTextView = viewBinding.externalTicketPrivacy
        val privacyText = getString(R.string.privacy_policy_text)
        textPresenter.processTextToView(this, privacyTextView, privacyText)

        viewBinding.sendButton.setOnClickListener {
            val view = viewBinding.containerView
            val validationResult = validator.validate(this, view)
            // Any other result sends nothing and leaves the progress bar hidden.
            if (validationResult is Result.Success) {
                viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
                // Passed as function references so the service can call back later, possibly off
                // the main thread.
                helpAndFeedbackService.sendHelpAndFeedbackForm(
                    validationResult.value.emailAddress,
                    validationResult.value.message,
                    ::onSuccess,
                    ::onFailure
                )
            }
        }
    }

    fun onSuccess(message: String?) {
        // runOnUiThread runs at once on the main thread or posts there otherwise, since views may
        // only be changed on the main thread.
        runOnUiThread {
            viewBinding.loadingProgressBar.root.visibility = View.GONE

            alertDismissOnly(
                this,
                getString(R.string.help_title),
                message ?: getString(R.string.help_request_user_message)
            ) {
                finish()
            }
        }
    }

    fun onFailure(reason: String?) {
        runOnUiThread {
            viewBinding.loadingProgressBar.root.visibility = View.GONE
            // Unlike success, the screen stays open, so the form can be sent again.
            alertError(reason ?: getString(R.string.something_went_wrong))
        }
    }
}
