/*
 * Shows the card purchase status as text. Once the view exists, the fragment observes the
 * activity-scoped status LiveData and maps each status value to a string resource in the status
 * text view, updating whenever the view model posts a new status.
 */
package co.uk.dormefen.androidduo.cardpurchase.status

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentCardPurchaseStatusBinding
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CardPurchaseStatusFragment : Fragment(R.layout.fragment_card_purchase_status) {

    /**
     * Binds the view already inflated from the layout passed to the Fragment constructor, so no
     * inflation happens here.
     */
    private val viewBinding: FragmentCardPurchaseStatusBinding by viewBinding(
        FragmentCardPurchaseStatusBinding::bind,
    )

    // Shared with the hosting activity so all card purchase screens see the same status
    private val cardStatusViewModel: CardStatusViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and
        // redelivers the latest status when the view is recreated.
        cardStatusViewModel.cardStatusLiveData.observe(viewLifecycleOwner) {
            viewBinding.statusText.text = when (it.value.status) {
                CardStatusValue.ID_SUBMITTED -> getString(R.string.card_status_2)
                CardStatusValue.ID_APPROVED -> getString(R.string.card_status_3)
                CardStatusValue.CARD_PRINTING -> getString(R.string.card_status_4)
                CardStatusValue.AWAITING_POSTAGE -> getString(R.string.card_status_5)
                CardStatusValue.ACTIVE -> getString(R.string.card_status_6)
                CardStatusValue.AWAITING_ACTIVATION -> getString(R.string.card_status_7)
                else -> getString(R.string.card_status_2)
            }
        }
    }
}
