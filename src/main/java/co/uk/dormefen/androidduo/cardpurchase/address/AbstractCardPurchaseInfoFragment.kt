/*
 * Base class for the card purchase info screen. On view creation it logs an analytics event and
 * fills the info text with the card's cost and duration. It then shows the card status note once
 * and lets the subclass set up its navigation buttons. The status view model is scoped to the
 * activity, so the note flag and the back-press callback are shared with the other fragments in
 * the flow. onResume puts the back-press handling back in place after the user returns to this
 * screen.
 */
package co.uk.dormefen.androidduo.cardpurchase.address

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPaymentService
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentCardPurchaseInfoBinding
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.utils.getCurrencyWithValue
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class AbstractCardPurchaseInfoFragment : Fragment(R.layout.fragment_card_purchase_info) {

    private val cardPaymentService: CardPaymentService by inject()
    private val viewBinding by viewBinding(FragmentCardPurchaseInfoBinding::bind)
    protected val statusViewModel by activityViewModel<CardStatusViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent(AnalyticsEvent.HelpPrepurchaseInfo)

        setUpCardPaymentService()

        // hasShowedNote lives in the activity-scoped view model, so the check holds across
        // fragment recreation within the same activity.
        if (!statusViewModel.hasShowedNote) { //show card status note only once
            statusViewModel.cardStatusLiveData.value?.value?.note?.let { note ->
                if (note.isNotBlank()) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.card_status_note)).setMessage(note)
                        .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            }
            // The flag is set even when the note is null or blank, so the check is not repeated
            // later.
            statusViewModel.hasShowedNote = true
        }

        setUpNavigationButtons()
    }

    @SuppressLint("StringFormatInvalid")
    private fun setUpCardPaymentService() {
        // The paid state is cleared before new purchase info is fetched.
        cardPaymentService.resetPaid()

        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        cardPaymentService.cardPurchaseInfoLiveData.observe(viewLifecycleOwner) { result ->
            viewBinding.cardInformationText.text = String.format(
                getString(R.string.card_purchase_information_text),
                getCurrencyWithValue(result.card.current.cost),
                cardPaymentService.getDuration()
            )
        }

        // On failure an error alert is shown, and dismissing it navigates back. If there is no
        // context, no alert is shown.
        cardPaymentService.fetchCardPurchaseInfo {
            context?.alertError(it) {
                activity?.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        //When we navigate from this page forwards and return here, we want to re-enable
        //our back press.
        if (!statusViewModel.backPressedCallback.isEnabled) {
            // The callback is enabled and then registered with this fragment as the lifecycle
            // owner, so the dispatcher drops it when the fragment is destroyed.
            statusViewModel.enableBackPressedCallback()
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                statusViewModel.backPressedCallback
            )
        }
    }

    /**
     * Subclasses attach their own button handlers here. It is called last in onViewCreated, after
     * the status note has been handled.
     */
    protected abstract fun setUpNavigationButtons()
}
