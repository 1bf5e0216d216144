/*
 * Shows the card purchase step that asks for proof of ID: it fills a text with the card id from
 * the injected CardDataService, and the next button moves on to the ID upload screen. When the
 * screen is first shown, it may open a dialog with the note from the shared card status. It then
 * marks the note as shown on the activity-scoped CardStatusViewModel, so later views of this or
 * other fragments in the same activity see the flag.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentCardPurchaseIdProofBinding
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import com.google.common.base.Strings
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CardPurchaseIdProofFragment : Fragment(R.layout.fragment_card_purchase_id_proof) {

    private val viewBinding by viewBinding(FragmentCardPurchaseIdProofBinding::bind)
    /**
     * Scoped to the activity rather than the fragment, so hasShowedNote lives on when this view is
     * rebuilt or the user navigates within the same activity.
     */
    private val statusViewModel: CardStatusViewModel by activityViewModel()
    private val cardDataService: CardDataService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card id fills the format placeholder in the string resource; the text is rebuilt
        // each time the view is created.
        viewBinding.provideServiceIdText.text = String.format(
            getString(R.string.provide_service_id_text),
            cardDataService.getCardId()
        )
        viewBinding.nextButton.setOnClickListener {
            findNavController().navigateSafe(R.id.action_cardPurchaseIdProof_to_cardIdProofUpload)
        }

        // The card status note is shown only once per activity view model
        if (!statusViewModel.hasShowedNote) {
            // Two levels of value are read, the LiveData's current value and then the inner value;
            // a null at any step, such as status not yet loaded, skips the dialog.
            statusViewModel.cardStatusLiveData.value?.value?.note?.let { note ->
                if (!Strings.isNullOrEmpty(note)) {
                    // The dialog opens only for a non-null, non-empty note, and its message reads
                    // the note again from the LiveData.
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.card_status_note))
                        .setMessage(statusViewModel.cardStatusLiveData.value?.value?.note as String)
                        .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }

        // Set after the check whether or not a dialog was shown, so a note that arrives later is
        // not shown on a later view.
        statusViewModel.hasShowedNote = true
    }
}
