/*
 * Fills in a cheque payment explanation from the price, duration and card number in the fragment's
 * arguments, and navigates up instead when the arguments, the price or the card number are
 * missing.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.getCurrencyWithValue

class ChequePaymentFragment : Fragment(R.layout.fragment_cheque_payment) {

    companion object {
        const val ARGUMENT_KEY_PRICE = "ARGUMENT_KEY_PRICE"
        const val ARGUMENT_KEY_DURATION = "ARGUMENT_KEY_DURATION"
        const val ARGUMENT_KEY_CARD = "ARGUMENT_KEY_CARD"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Because let is inline, this return leaves onViewCreated, so no text is set after
            // navigating up.
            val price = it.getString(ARGUMENT_KEY_PRICE) ?: run {
                back()
                return
            }
            // A missing duration reads as 0 rather than closing the screen.
            val duration = it.getInt(ARGUMENT_KEY_DURATION)
            val cardNumber = it.getString(ARGUMENT_KEY_CARD) ?: run {
                back()
                return
            }
            // The price is passed through getCurrencyWithValue before being placed in the string.
            view.findViewById<TextView>(R.id.text_message).text =
                getString(
                    R.string.card_payment_explanation,
                    getCurrencyWithValue(price), duration.toString(), cardNumber
                )
        } ?: run {
            back()
        }
    }

    private fun back() {
        findNavController().navigateUp()
    }
}
