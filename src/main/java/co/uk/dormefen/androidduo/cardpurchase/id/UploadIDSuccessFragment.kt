/*
 * Shows the final screen of the ID upload step, with a message chosen by whether
 * CardProofUploadViewModel reports the card as paid. Both view models are scoped to the host
 * activity, so they hold state set by earlier screens of that activity. Back finishes the
 * activity, while the close menu item first relaunches the card purchase activity with the current
 * registration flag.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.getCardPurchaseActivityIntent
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.CardProofUploadViewModel
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class UploadIDSuccessFragment: Fragment(R.layout.fragment_id_success) {

    private val viewModel by activityViewModel<CardProofUploadViewModel>()
    private val cardPurchaseViewModel: CardPurchaseViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked, so no
        // close item would appear.
        setHasOptionsMenu(true)

        val textMessage = view.findViewById<TextView>(R.id.text_message)
        if(viewModel.isPaid()) {
            textMessage.setText(R.string.upload_id_success_paid)
        } else {
            textMessage.setText(R.string.upload_id_success_not_paid)
        }

        // Back press closes the host activity instead of returning to a previous step.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Close the host activity
                activity?.finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by the activity or other fragments, leaving only the
        // close action.
        menu.clear()
        inflater.inflate(R.menu.close_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == R.id.action_close) {
            // Restart the card purchase flow and close the host activity
            activity?.let {
                // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target to the new
                // one, so a caller that started this activity for a result receives it from the
                // relaunched flow. Renewal is always false here.
                startActivity(getCardPurchaseActivityIntent(
                    act = it,
                    isRegistration = cardPurchaseViewModel.isRegistration,
                    isRenewal = false,
                    flags = arrayOf(Intent.FLAG_ACTIVITY_FORWARD_RESULT)))
                it.finish()
            }
            return true
        }
        return true
    }
}
