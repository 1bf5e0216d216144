/*
 * Wires the address step's buttons for this fragment variant. The next button submits the card
 * request only when canSubmitData passes, and checkAndEnableNextButton keeps its enabled state in
 * step with checkSubmitData. The card-merge button is shown only when the loaded card status
 * allows a merge.
 */
package co.uk.dormefen.androidduo.cardpurchase.address

import android.view.View
import co.uk.dormefen.androidduo.accountmerge.service.CardMergeActionService
import co.uk.dormefen.androidduo.databinding.IncludedRegistrationAddressButtonsBinding
import dev.androidbroadcast.vbpd.viewBinding

/**
 * Abstract Card Purchase Address Fragment, only supposed to be extended by {@link CardPurchaseAddressFragment}
 *
 * DO NOT EXTEND FOR A NEW BUILD VARIANT, IMPLEMENT {@link AbstractCardPurchaseAddressFragment} DIRECTLY
 */
abstract class AbstractBLCCardPurchaseAddressFragment : AbstractCardPurchaseAddressFragment() {

    private val viewBinding by viewBinding(IncludedRegistrationAddressButtonsBinding::bind)

    override fun setUpNavigationButtons() {
        viewBinding.addressNextButton.setOnClickListener {
            if (canSubmitData()) {
                // The renewal flag from the activity-shared status view model decides whether this
                // submission is a renewal.
                viewModel.submitCardRequest(statusViewModel.isRenewal)
            }
        }

        // The status is read once here and not observed, so the merge button's visibility will not
        // change if the status changes later.
        statusViewModel.cardStatusLiveData.value?.value?.let {
            if (CardMergeActionService.canMerge(it)) {
                viewBinding.cardMergeButton.root.visibility = View.VISIBLE
                viewBinding.cardMergeButton.root.setOnClickListener {
                    // If the fragment has been detached, the click does nothing.
                    activity?.let {
                        CardMergeActionService.buttonAction(it, requireContext())
                    }
                }
            } else {
                viewBinding.cardMergeButton.root.visibility = View.GONE
            }

        } ?: let {
            viewBinding.cardMergeButton.root.visibility = View.GONE
        }
    }

    override fun checkAndEnableNextButton() {
        with(viewBinding) {
            addressNextButton.isEnabled = checkSubmitData()
        }
    }
}
