/*
 * Shows two options on one screen, making the card payment and providing ID, fills the payment
 * text from fetched purchase info, and marks an option as done when the shared card status shows
 * it is complete. onViewCreated fetches purchase info and observes it, wires the default payment
 * click, lets the subclass set its buttons through setUpNavigationButtons, then applies the status
 * checks. Subclasses can call setUpPaymentCardButton and setUpIdProvideButton and override the two
 * navigation ids to change where each option leads.
 */
package co.uk.dormefen.androidduo.cardpurchase

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPaymentService
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentCardIdAndPaymentInfoBinding
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.utils.getCurrencyWithValue
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import com.google.android.material.card.MaterialCardView
import dev.androidbroadcast.vbpd.viewBindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class AbstractCardIdAndPaymentInfoFragment :
    Fragment(R.layout.fragment_card_id_and_payment_info) {

    private val cardPaymentService: CardPaymentService by inject()
    private val viewModel: CardPurchaseViewModel by inject()
    /**
     * Scoped to the activity, so this fragment reads the status the hosting activity already
     * requested instead of fetching its own.
     */
    protected val statusViewModel: CardStatusViewModel by activityViewModel()
    private val viewBinding: FragmentCardIdAndPaymentInfoBinding by viewBindingFragment(
        FragmentCardIdAndPaymentInfoBinding::bind
    )

    abstract fun setUpNavigationButtons()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fetch fails, an error alert is shown, and dismissing it leaves the screen through
        // the activity's back handling.
        cardPaymentService.fetchCardPurchaseInfo {
            context?.alertError(it) {
                activity?.onBackPressed()
            }
        }
        // Each emission rewrites the text, filling the format string with the duration from the
        // payment service and the card's current cost formatted as currency.
        cardPaymentService.cardPurchaseInfoLiveData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.payment_text).text =
                getString(R.string.card_payment_explanation_short)
                    .format(cardPaymentService.getDuration(), getCurrencyWithValue(it.card.current.cost))
        }

        viewBinding.paymentCard.setOnClickListener {
            findNavController().navigateSafe(R.id.action_cardIdAndPaymentInfoFragment_to_card_purchase_navigation_payment)
        }
        // Runs after the default payment listener is set, so a subclass listener replaces it. The
        // disable steps below run after both, so a completed option's alert listener wins over any
        // navigation listener.
        setUpNavigationButtons()

        //disable payment option if already paid
        statusViewModel.cardStatusLiveData.value?.value?.let {
            if (it.paid)
                disableMakePayment()
        }

        //disable Provide ID option if Passed or further than that
        val cardStatus: CardStatusValue? = statusViewModel.cardStatusLiveData.value?.value?.status
        // A missing status counts as CARD_PROCESS_INITIATED. Any status that compares at or beyond
        // ID_APPROVED marks ID as done.
        if ((cardStatus ?: CardStatusValue.CARD_PROCESS_INITIATED) >= CardStatusValue.ID_APPROVED) disableProvideID()
    }

    private fun disableOption(
        card: MaterialCardView,
        text: TextView,
        icon: ImageView,
        title: Int,
        message: Int
    ) {
        // Replaces the option's navigation with a dismiss-only alert built from the given title
        // and message string resources.
        card.setOnClickListener {
            context?.apply {
                alertDismissOnly(this, title, message)
            }
        }
        // Lowered elevation, hidden text and a shown tick icon mark the option as completed.
        card.cardElevation = 1f
        text.visibility = View.INVISIBLE
        icon.visibility = View.VISIBLE
    }

    private fun disableMakePayment() = with(viewBinding) {
        disableOption(
            paymentCard,
            paymentText,
            iconPaymentTick,
            R.string.card_payment_title,
            R.string.card_payment_done_message
        )
    }

    private fun disableProvideID() = with(viewBinding) {
        disableOption(
            idProvideCard,
            idProvideText,
            iconIdTick,
            R.string.card_id_provide_title,
            R.string.card_id_upload_done_message
        )
    }

    protected fun setUpPaymentCardButton() {
        view?.findViewById<View>(R.id.payment_card)?.setOnClickListener {
            // Navigation waits until the payment handler fetch calls back, so a tap does nothing
            // visible until then.
            viewModel.fetchPaymentHandler {
                // The callback may run off the UI thread, so navigate on the UI thread.
                activity?.runOnUiThread {
                    findNavController().navigateSafe(makePaymentNavigationId)
                }
            }
        }
    }

    protected fun setUpIdProvideButton() {
        view?.findViewById<View>(R.id.id_provide_card)?.setOnClickListener {
            findNavController().navigateSafe(identifyYourselfNavigationId)
        }
    }

    /**
     * Open so subclasses placed in a different graph can route the options to their own actions.
     */
    protected open val makePaymentNavigationId: Int
        get() = R.id.action_cardIdAndPaymentInfoFragment_to_card_purchase_navigation_payment

    protected open val identifyYourselfNavigationId: Int
        get() = R.id.action_cardIdAndPaymentInfoFragment_to_provide_id_navigation
}
