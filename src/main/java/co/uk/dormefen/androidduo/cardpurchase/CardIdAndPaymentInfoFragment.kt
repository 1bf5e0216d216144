/*
 * Adds a card merge button, shown only when the card status allows merging, and swaps the payment
 * and ID navigation targets during a trusted renewal. The parent's payment and ID button setup
 * runs first.
 */
package co.uk.dormefen.androidduo.cardpurchase

import android.view.View
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.accountmerge.service.CardMergeActionService
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.TrustedRenewalViewModel
import co.uk.dormefen.androidduo.databinding.FragmentCardIdAndPaymentInfoBinding
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CardIdAndPaymentInfoFragment : AbstractCardIdAndPaymentInfoFragment() {

    /**
     * Scoped to the activity, so it shares its trusted-renewal state with other screens in the
     * same activity.
     */
    private val trustedRenewalViewModel: TrustedRenewalViewModel by activityViewModel()

    private val viewBinding: FragmentCardIdAndPaymentInfoBinding by viewBinding(
        FragmentCardIdAndPaymentInfoBinding::bind
    )

    override fun setUpNavigationButtons() {
        setUpPaymentCardButton()
        setUpIdProvideButton()
        // A missing status or status value counts as not mergeable, so the button stays hidden.
        val hasAccount = statusViewModel.cardStatusLiveData.value?.value
            ?.let { CardMergeActionService.canMerge(it) } ?: false
        if (hasAccount) {
            viewBinding.cardMergeButton.root.visibility = View.VISIBLE
            viewBinding.cardMergeButton.root.setOnClickListener {
                // Does nothing when the fragment has no activity.
                activity?.let {
                    CardMergeActionService.buttonAction(
                        it,
                        requireContext()
                    )
                }
            }
        } else {
            viewBinding.cardMergeButton.root.visibility = View.GONE
        }
    }

    /**
     * The getter is evaluated on every read, so the trusted-renewal check happens when navigating.
     */
    override val makePaymentNavigationId get() = if (trustedRenewalViewModel.isTrustedRenewal()) {
        R.id.action_cardIdAndPaymentInfoFragment2_to_card_purchase_navigation_payment
    } else {
        super.makePaymentNavigationId
    }

    override val identifyYourselfNavigationId get() = if (trustedRenewalViewModel.isTrustedRenewal()) {
        R.id.action_cardIdAndPaymentInfoFragment2_to_provideIDOptionsFragment
    } else {
        super.identifyYourselfNavigationId
    }
}
