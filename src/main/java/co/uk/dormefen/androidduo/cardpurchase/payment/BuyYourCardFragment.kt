/*
 * Extends the base card-payment fragment with a cheque option. The base buttons are set up first,
 * then the cheque button opens the cheque payment screen with the price, duration and card id.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentBuyYourCardBinding
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import dev.androidbroadcast.vbpd.viewBinding

class BuyYourCardFragment : AbstractBuyYourCardFragment() {

    private val viewBinding: FragmentBuyYourCardBinding by viewBinding(FragmentBuyYourCardBinding::bind)

    override fun setUpPaymentButtons() {
        super.setUpPaymentButtons()
        setUpChequeButton()
    }

    private fun setUpChequeButton() {
        viewBinding.paymentButtonsContainer.chequeButton.setOnClickListener {
            // A click does nothing while the card status or its card id is null, so navigation
            // happens only once a card id is known.
            cardStatusViewModel.cardStatusLiveData.value?.value?.cardId?.also { cardId ->
                findNavController().navigateSafe(
                    R.id.action_cardPaymentFragment_to_chequePaymentFragment,
                    bundleOf(
                        "ARGUMENT_KEY_PRICE" to cardPaymentService.getPrice(),
                        "ARGUMENT_KEY_DURATION" to cardPaymentService.getDuration(),
                        "ARGUMENT_KEY_CARD" to cardId.asString
                    )
                )
            }
        }
    }
}
