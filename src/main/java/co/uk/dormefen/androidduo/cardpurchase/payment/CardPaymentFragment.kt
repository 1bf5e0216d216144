/*
 * Shows the card purchase payment screen and fills its explanation text from purchase info fetched
 * through the injected service, plus the card id from the activity-shared status view model. The
 * payment button opens a web activity for a result, and onActivityResult turns that result into a
 * success dialog or a delayed error alert. The coupon button opens a dialog that stores the
 * entered text on the service and submits it. Coupon outcomes come back through service LiveData
 * watched in observeData. Success marks the service paid and replaces the hosting activity with a
 * new CardPurchaseActivity.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPaymentService
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.uiutils.alertError

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

// Activity codes used for the Activity result after the user's finished payment.
const val CARD_PAYMENT_REQUEST = 10000
/**
 * Result codes expected back from the payment web activity; onActivityResult reacts to no other
 * code.
 */
const val CARD_PAYMENT_RESULT_SUCCESS = 10001
const val CARD_PAYMENT_RESULT_FAILURE = 10002
/**
 * Intent extra key holding the failure text that the web activity returns with the failure code.
 */
const val CARD_PAYMENT_FAILURE_MESSAGE_PARAM = "failureMessage"

class CardPaymentFragment : Fragment() {
    private val cardPaymentService: CardPaymentService by inject()
    /**
     * Scoped to the host activity, so the card status is whatever that activity has already
     * loaded.
     */
    private val cardStatusViewModel: CardStatusViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_card_payment, container, false)
    }

    /**
     * All three steps use requireView or viewLifecycleOwner, which exist only once the view has
     * been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpCardPurchaseInfo()
        setUpPaymentButton()
        observeData()
    }

    private fun setUpCardPurchaseInfo() {
        // Fetch errors are alerted only while the fragment has a context, and are skipped
        // otherwise.
        cardPaymentService.fetchCardPurchaseInfo {
            context?.alertError(it)
        }

        cardPaymentService.cardPurchaseInfoLiveData.observe(viewLifecycleOwner, {
            // The card id is read once, when purchase info arrives, so a card status that loads
            // later does not update this text.
            requireView().findViewById<TextView>(R.id.id_payment_info_text).text =
                String.format(
                    getString(R.string.card_payment_explanation),
                    it.card.current.cost,
                    cardPaymentService.getDuration(),
                    cardStatusViewModel.cardStatusLiveData.value?.value?.cardId?.asString
                )
        })
    }

    private fun setUpPaymentButton() {
        requireView().findViewById<MaterialButton>(R.id.make_payment_button).setOnClickListener {
            val intent = Intent(requireContext(), CardPurchaseWebActivity::class.java)
            // Started for a result so the outcome arrives in onActivityResult under
            // CARD_PAYMENT_REQUEST.
            startActivityForResult(intent, CARD_PAYMENT_REQUEST)
        }

        requireView().findViewById<MaterialButton>(R.id.coupon_button).setOnClickListener {
            showCouponEnterAlert()
        }
    }

    private fun showCouponEnterAlert() {
        val couponDialogView = layoutInflater.inflate(R.layout.included_redeem_coupon_alert, null)
        val editTextView = couponDialogView.findViewById<View>(R.id.coupon_editText) as TextInputEditText
        val alert =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.card_redeem)
                .setPositiveButton(R.string.card_redeem_button, { p0, p1 -> })
                .setNegativeButton(R.string.button_cancel, { dialog, p1 ->
                    dialog.dismiss()
                })
                .setView(couponDialogView)
                .create()

        alert.show()
        // handle the positive button manually so the coupon is submitted before the dialog closes
        alert.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener {
                // The coupon is set as a service property before the submit call, which takes only
                // the card id.
                cardPaymentService.coupon = editTextView.text.toString()
                cardPaymentService.submitCardCoupon(cardStatusViewModel.cardStatusLiveData.value?.value?.cardId?.asString.toString())
                alert.dismiss()
            }
    }

    private fun observeData() {
        cardPaymentService.cardCouponErrorResponseLiveData.observe(viewLifecycleOwner, {
            it?.let {
                // Clearing the value before alerting stops a recreated view from being shown the
                // same error again, because the observer is handed the stored null, which let
                // skips.
                cardPaymentService.cardCouponErrorResponseLiveData.value = null
                showErrorAlert(it.message)
            }
        })

        cardPaymentService.cardCouponResponseLiveData.observe(viewLifecycleOwner, {
            if (!it.success) {
                // A failed response with a null or empty message falls back to the generic error
                // text.
                if (it.message.isNullOrEmpty()) {
                    showErrorAlert()
                } else {
                    showErrorAlert(it.message)
                }
            } else {
                showPaymentSuccessAlert()
            }


        })
    }

    private fun showPaymentSuccessAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.success_title))
            .setMessage(R.string.payment_success_message)
            .setPositiveButton(R.string.button_proceed, { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed and the service is marked paid before a new
                // CardPurchaseActivity starts. FLAG_ACTIVITY_FORWARD_RESULT hands this activity's
                // result target to the new one, and then this activity finishes.
                cardPaymentService.paid()
                val intent = Intent(requireContext(), CardPurchaseActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                }
                startActivity(intent)
                requireActivity().finish()
            })
            .show()
    }

    private fun showErrorAlert(errorDescription: String? = null) {
        // With no description the message is error_alert_message_2. With "Expired" it becomes
        // error_alert_message_1, then a new line and " - Expired".
        var message = getString(R.string.error_alert_message_2)
        if (errorDescription != null) {
            message = getString(R.string.error_alert_message_1) + "\n - " + errorDescription
        }
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.error_problem_title))
            .setMessage(message)
            .setPositiveButton(R.string.button_dismiss, { dialog, _ ->
                dialog.dismiss()
            })
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CARD_PAYMENT_REQUEST) {
            // Any other result code, such as a cancelled web activity, shows nothing.
            when (resultCode) {
                CARD_PAYMENT_RESULT_SUCCESS -> showPaymentSuccessAlert()
                CARD_PAYMENT_RESULT_FAILURE -> {

                    // show the error after a short delay
                    Handler().postDelayed({
                        requireContext().alertError(data?.getStringExtra(CARD_PAYMENT_FAILURE_MESSAGE_PARAM))
                    }, 500)
                }
            }
        }
    }
}
