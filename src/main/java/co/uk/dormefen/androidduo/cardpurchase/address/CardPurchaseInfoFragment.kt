/*
 * Sets up the buttons at the bottom of the card purchase info screen. Next always goes to the
 * address details screen. The card merge button is shown only when the current card status holds a
 * membership status that CardMergeActionService accepts for merging.
 */
package co.uk.dormefen.androidduo.cardpurchase.address

import android.view.View

import androidx.navigation.fragment.findNavController

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.accountmerge.service.CardMergeActionService
import co.uk.dormefen.androidduo.databinding.IncludedCardPurchaseInfoButtonsBinding
import co.uk.dormefen.androidduo.uiutils.navigateSafe

import dev.androidbroadcast.vbpd.viewBinding

class CardPurchaseInfoFragment : AbstractCardPurchaseInfoFragment() {

    private val viewBinding: IncludedCardPurchaseInfoButtonsBinding
        by viewBinding(IncludedCardPurchaseInfoButtonsBinding::bind)

    override fun setUpNavigationButtons() {
        viewBinding.nextButton.setOnClickListener {
            findNavController().navigateSafe(R.id.action_cardPurchaseInfoFragment_to_cardAddressDetailsFragment)
        }
        // The status is read once from the LiveData's current value and not observed, so the merge
        // button reflects whatever status is loaded when this method runs.
        val statusSnapshot = statusViewModel.cardStatusLiveData.value
        val membershipStatus = statusSnapshot?.value
        // With no status loaded, the merge button stays hidden.
        if (membershipStatus == null) {
            viewBinding.cardMergeButton.root.visibility = View.GONE
        } else {
            if (CardMergeActionService.canMerge(membershipStatus)) {
                viewBinding.cardMergeButton.root.visibility = View.VISIBLE
                viewBinding.cardMergeButton.root.setOnClickListener {
                    // When the fragment is no longer attached to an activity, the tap does
                    // nothing.
                    activity?.let {
                        CardMergeActionService.buttonAction(it, requireContext())
                    }
                }
            } else {
                viewBinding.cardMergeButton.root.visibility = View.GONE
            }
        }
    }
}
