/*
 * Base for fragments on the buy-your-card layout that end a payment. Subclasses supply the
 * activity-scoped CardPurchaseViewModel and call onSuccess or onFailure when an attempt completes.
 * Both first hide the loading indicator. Success shows a completion dialog that restarts the
 * purchase activity and finishes the current one.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.getCardPurchaseActivityIntent
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import co.uk.dormefen.androidduo.databinding.FragmentBuyYourCardBinding
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.networkv4.utils.Either
import dev.androidbroadcast.vbpd.viewBinding

abstract class PaymentAwareFragment : Fragment(R.layout.fragment_buy_your_card) {

  private val viewBinding by viewBinding(FragmentBuyYourCardBinding::bind)

  protected abstract val cardPurchaseViewModel: CardPurchaseViewModel

  protected fun onSuccess() {
    viewBinding.loadingProgressBar.root.visibility = View.GONE

    activity?.also {
      AlertDialog
        .Builder(it)
        .setTitle(getString(R.string.card_purchase_complete_title))
        .setMessage(getString(R.string.card_purchase_complete_message))
        .setPositiveButton(R.string.button_done) { _, _ ->
          activity?.let {
            startActivity(
              getCardPurchaseActivityIntent(
                it, cardPurchaseViewModel.isRegistration,
                false,
                arrayOf(Intent.FLAG_ACTIVITY_FORWARD_RESULT),
              ),
            )
            it.finish()
          }
        }
        .setCancelable(false)
        .show()
    }
  }

  /**
   * Open so subclasses can add handling; a null reason only hides the loader and shows no alert.
   */
  protected open fun onFailure(reason: Either<Int, String>?) {
    viewBinding.loadingProgressBar.root.visibility = View.GONE
    reason ?: return
    activity?.let { it.alertError(reason) }
  }
}
