/*
 * Lets the user redeem a coupon code as card payment. The input field filters characters and
 * enables submit only while it holds text. Submit passes the code and a localized error message to
 * CouponPurchaseViewModel. The fragment then observes that view model's coupon result: success
 * logs an analytics event and shows a dialog whose button restarts the card purchase activity, and
 * failure logs an event and shows the reason. The activity-scoped CardPurchaseViewModel only
 * supplies the isRegistration flag for that restart.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.getCardPurchaseActivityIntent
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CouponPurchaseViewModel
import co.uk.dormefen.androidduo.databinding.FragmentCouponPurchaseBinding
import co.uk.dormefen.androidduo.extensions.CustomInputFilter
import co.uk.dormefen.androidduo.extensions.addCustomFilters
import co.uk.dormefen.networkv4.utils.Result
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponPurchaseFragment : Fragment(R.layout.fragment_coupon_purchase) {

  private val viewBinding by viewBinding(FragmentCouponPurchaseBinding::bind)
  private val viewModel: CouponPurchaseViewModel by viewModel()
  /**
   * Scoped to the host activity, so isRegistration is the value shared by the whole purchase flow,
   * not a copy owned by this fragment.
   */
  private val cardPurchaseViewModel: CardPurchaseViewModel by activityViewModel()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    setUpEditText()
    setUpSubmitButton()
    // Observing with viewLifecycleOwner stops result delivery once the view is destroyed, so the
    // dialogs are never built for a dead view.
    observe()
  }

  private fun setUpEditText() {
    viewBinding.codeEdittext.addCustomFilters(CustomInputFilter.WordsAndNumbers)
    viewBinding.codeEdittext.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(
          text: CharSequence?,
          start: Int,
          count: Int,
          after: Int,
        ) {
        }

        override fun onTextChanged(
          text: CharSequence?,
          start: Int,
          before: Int,
          count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
          // A null Editable counts as empty: typing "A1" enables the button, and deleting back to
          // "" disables it again.
          viewBinding.submitButton.isEnabled =
            s?.toString()?.isNotEmpty() ?: false
        }
      },
    )
  }

  private fun setUpSubmitButton() =
    viewBinding.submitButton.setOnClickListener {
      // The text is sent as typed, with no trimming; a null text skips the call entirely.
      viewBinding.codeEdittext.text?.toString()?.let {
        viewModel.submitCardCoupon(it, resources.getString(R.string.error_redeem_coupon))
      }
    }

  private fun onSuccess() {
    logEvent(AnalyticsEvent.CardRequestPaymentMyCouponSuccess)
    AlertDialog.Builder(requireContext())
      .setTitle(getString(R.string.success_title))
      .setMessage(R.string.payment_success_message)
      .setPositiveButton(R.string.button_proceed) { dialog, _ ->
        dialog.dismiss()
        // If the fragment has detached by the time the button is tapped, only the dialog is
        // dismissed and no navigation happens.
        activity?.let {
          startActivity(
            getCardPurchaseActivityIntent(
              it, cardPurchaseViewModel.isRegistration,
              false,
              arrayOf(Intent.FLAG_ACTIVITY_FORWARD_RESULT),
            ),
          )
          // Finishing after the start swaps this activity for the new one, and
          // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to it.
          it.finish()
        }
      }.show()
  }

  private fun onFailure(reason: String) {
    logEvent(AnalyticsEvent.CardRequestPaymentMyCouponError)
    AlertDialog.Builder(requireContext())
      .setTitle(getString(R.string.error_problem_title))
      .setMessage(reason)
      .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
        dialog.dismiss()
      }.show()
  }

  private fun observe() {
    // Only the Success and Failure cases are handled, and each emission opens a new dialog.
    viewModel.coupon.observe(viewLifecycleOwner) { result ->
      when (result) {
        is Result.Success -> onSuccess()
        is Result.Failure -> onFailure(result.reason)
      }
    }
  }
}
