/*
 * Runs the waiting step of trusted renewal, where the user must confirm a link sent by email
 * before the card flow continues. Continue asks the activity-scoped CardStatusViewModel for the
 * card status and, back on the UI thread, either warns that the link is not verified yet or
 * navigates to the success screen. The resend button's enabled state and colours follow
 * canResendLinkLiveData from the inherited view model. A resend shows a spinner until activeLink
 * emits a new result, which then shows an error or a one-time confirmation. The user can also open
 * the mail app or take the no-access route.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentIdAwaitingActiveLinkBinding
import co.uk.dormefen.androidduo.extensions.openEmail
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.networkv4.globaldatas.card.status.ActiveLinkData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatus
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.utils.Result
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AwaitingActiveLinkFragment : AbstractActiveLinkFragment(R.layout.fragment_id_awaiting_active_link) {
    private val viewBinding: FragmentIdAwaitingActiveLinkBinding by viewBinding(
        FragmentIdAwaitingActiveLinkBinding::bind,
    )

    private val cardStatusViewModel: CardStatusViewModel by activityViewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // When retrieve() returns renewal data, the first message switches to the trusted-renewal
        // wording and the target address is filled in; with null the layout's default text stays.
        viewModel.retrieve()?.let { renewalData ->
            viewBinding.textMessage1.setText(R.string.trusted_renewal_awaiting_active_link_message_1)
            viewBinding.textMessageEmail.text = renewalData.trustedEmail
        }

        viewBinding.buttonContinue.setOnClickListener {
            // The callback may run off the main thread, so the update is posted through
            // runOnUiThread; a response with no body is ignored, and with no activity attached the
            // result is dropped.
            cardStatusViewModel.requestStatus { response ->
                val cardStatus = response.body()
                if (cardStatus != null) {
                    activity?.runOnUiThread { onCardStatusUpdate(cardStatus) }
                }
            }
        }

        viewBinding.buttonOpenEmail.setOnClickListener { activity?.openEmail() }

        // True enables the button and uses the brand colour for text and stroke; false disables it
        // and greys both, so the look always matches whether a click will work.
        viewModel.canResendLinkLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    viewBinding.run {
                        buttonResendEmail.apply {
                            isEnabled = true
                            setTextColor(resources.getColor(R.color.brandTextColour, null))
                            setStrokeColorResource(R.color.brandTextColour)
                        }
                    }
                }
                false -> {
                    viewBinding.run {
                        buttonResendEmail.apply {
                            isEnabled = false
                            setTextColor(resources.getColor(R.color.colorLightGrey, null))
                            setStrokeColorResource(R.color.colorLightGrey)
                        }
                    }
                }
            }
        }

        viewBinding.buttonResendEmail.setOnClickListener {
            logEvent(AnalyticsEvent.RenewalsTrustedEmailResent)
            viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
            // LiveData hands its current value to a new observer straight away, and the identity
            // check below against this snapshot stops that stale value from hiding the spinner or
            // raising an alert.
            val previousResult = viewModel.activeLink.value
            viewModel.resendActiveLink()
            // Earlier observers for this owner are removed and a new one is added on each click,
            // skipping the result held from before the click; after a non-failure result all
            // observers for this owner are removed so the confirmation alert appears once.
            viewModel.activeLink.removeObservers(viewLifecycleOwner)
            viewModel.activeLink.observe(viewLifecycleOwner) { result ->
                if (result === previousResult) return@observe
                viewBinding.loadingProgressBar.root.visibility = View.GONE
                // A failure shows a generic error and leaves this observer attached, so a later
                // result still reaches it; any other result counts as success.
                when (result) {
                    is Result.Failure -> context?.alertError()
                    else -> {
                        viewModel.activeLink.removeObservers(viewLifecycleOwner)
                        // The message names retrieve()'s trustedEmail, or an empty string when no
                        // renewal data is held.
                        context?.run { alertDismissOnly(this,
                            getString(R.string.trusted_renewal_email_resent_title),
                            getString(
                                R.string.trusted_renewal_email_resent_message,
                                viewModel.retrieve()?.trustedEmail ?: "",
                            ),
                        ) }
                    }
                }
            }
        }

        // Passes the action to the provide-ID navigation to showNoAccessAlert.
        viewBinding.noAccessButton.root.setOnClickListener {
            showNoAccessAlert(R.id.action_awaitingActiveLinkFragment_to_provide_id_navigation)
        }
    }

    private fun onCardStatusUpdate(cardStatus: CardStatus) {
        // With a null status the handler stops, with no alert and no navigation.
        val status = cardStatus.value.status ?: return
        // Statuses ordered before ID_SUBMITTED mean the email link has not been verified yet
        if (status < CardStatusValue.ID_SUBMITTED) {
            logEvent(AnalyticsEvent.RenewalsTrustedEmailContinueNotVerified)
            context?.run { alertDismissOnly(this,
                R.string.trusted_renewal_email_not_verified_title,
                R.string.trusted_renewal_email_not_verified_message,
            ) }
        } else {
            // Any status at or after ID_SUBMITTED counts as verified and moves to the success
            // screen.
            findNavController().navigateSafe(
                R.id.action_awaitingActiveLinkFragment_to_activeLinkSuccessFragment,
            )
        }
    }

    /**
     * Hides the spinner shown by the resend click whatever the result holds; the result itself is
     * not read here.
     */
    override fun onActiveLinkStatusResult(result: Result<ActiveLinkData, Unit>) {
        viewBinding.loadingProgressBar.root.visibility = View.GONE
    }
}
