/*
 * Shows the success screen after an active link, choosing the message and button text by whether
 * the card status reports paid. It observes the activity-scoped card status, so the texts and
 * click listener are re-applied on each emission. Both branches log their own analytics event and
 * share one button action. That action reopens card purchase and finishes the host activity.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.getCardPurchaseActivityIntent
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentIdActiveLinkSuccessBinding
import co.uk.dormefen.androidduo.uiutils.IBrandImagePickerService
import co.uk.dormefen.networkv4.globaldatas.card.status.ActiveLinkData
import co.uk.dormefen.networkv4.utils.Result
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ActiveLinkSuccessFragment : AbstractActiveLinkFragment(R.layout.fragment_id_active_link_success) {
    private val viewBinding by viewBinding(FragmentIdActiveLinkSuccessBinding::bind)
    private val cardStatusViewModel: CardStatusViewModel by activityViewModel()
    private val cardPurchaseViewModel: CardPurchaseViewModel by activityViewModel()
    private val imagePickerService: IBrandImagePickerService by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so no updates reach a destroyed view; a later status can
        // switch the screen between the paid and not-paid texts.
        cardStatusViewModel.cardStatusLiveData.observe(viewLifecycleOwner) { status ->
            if (status.value.paid) {
                setUpPaidSuccess()
            } else {
                setUpNotPaidSuccess()
            }
        }
        // The image is set once at view creation and does not depend on payment status.
        viewBinding.randomImageLinkSuccess.setImageResource(imagePickerService.getImage())
    }

    private fun setUpPaidSuccess() {
        logEvent(AnalyticsEvent.RenewalsTrustedEmailSuccessPaid)
        viewBinding.apply {
            textMessage.setText(R.string.trust_renewal_success)
            primaryButton.setText(R.string.button_done)
        }
        setUpButtonAction()
    }

    private fun setUpButtonAction() {
        viewBinding.apply {
            primaryButton.setOnClickListener {
                activity?.apply {
                    // The qualified receiver starts the activity from the fragment, while `this`
                    // inside apply stays the activity used to build the intent.
                    this@ActiveLinkSuccessFragment.startActivity(
                        getCardPurchaseActivityIntent(
                            this,
                            cardPurchaseViewModel.isRegistration,
                            false,
                            arrayOf(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        )
                    )
                    // Finishing after the launch removes this screen from the back stack.
                    finish()
                }
            }
        }
    }

    private fun setUpNotPaidSuccess() {
        logEvent(AnalyticsEvent.RenewalsTrustedEmailSuccessNotPaid)
        viewBinding.apply {
            textMessage.setText(R.string.trust_renewal_success_pay)
            primaryButton.setText(R.string.card_payment_title)
        }

        setUpButtonAction()
    }

    override fun onActiveLinkStatusResult(result: Result<ActiveLinkData, Unit>) {
        // The result is not inspected, so the spinner is hidden on success and failure alike.
        viewBinding.loadingProgressBar.root.visibility = View.GONE
    }
}
