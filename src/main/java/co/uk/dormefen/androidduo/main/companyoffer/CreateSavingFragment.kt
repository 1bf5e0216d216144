/*
 * Lets a user record a saving against an offer by entering the amount spent and the amount saved.
 * Text watchers on both fields rerun validation, which enables the next button. The button
 * requests card status, and each status emission supplies the card id that goes to the saving view
 * model with both amounts, the company id and the current time. The saved result hides the
 * progress bar, then shows a success dialog or an error that navigates back.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentCreateSavingBinding
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.CreateSavingViewModel
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.utils.getCurrentDateTime
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class CreateSavingFragment : Fragment(), KoinComponent {

    private lateinit var binding: FragmentCreateSavingBinding
    private val viewModel by viewModel<CreateSavingViewModel>()
    private val cardViewModel by viewModel<CardStatusViewModel>()


    companion object {
        const val BUNDLE_KEY_COMPANY_ID = "BUNDLE_KEY_COMPANY_ID"
        const val BUNDLE_KEY_OFFER = "BUNDLE_KEY_OFFER"
        const val BUNDLE_KEY_COMPANY_NAME = "BUNDLE_KEY_COMPANY_NAME"
    }

    private var isSum = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateSavingBinding.inflate(inflater, container, false)

        // Sending happens in two stages: this click only asks for the card status, and the
        // observer set up in onViewCreated does the save once that status arrives.
        binding.nextButton.setOnClickListener {
            cardViewModel.requestStatus()
        }

        // A change in either field runs validateText, which reads both fields, so the button state
        // follows the current pair of values.
        binding.editSaved.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateText()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.editSpent.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateText()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offer = arguments?.getSerializable(BUNDLE_KEY_OFFER) as? Offer

        // Without an offer the fragment shows an error and leaves, returning before any observer
        // is registered, so later status emissions trigger no save.
        if (offer == null) {
            requireContext().alertError {
                findNavController().navigateUp()
            }
            return
        }

        val companyId = arguments?.getInt(BUNDLE_KEY_COMPANY_ID) ?: run {
            context.alertError {
                findNavController().navigateUp()
            }
            return
        }

        // Every card status emission starts a save using the amounts typed at that moment; the
        // progress bar shown here is hidden again by the saved observer.
        cardViewModel.cardStatusLiveData.observe(viewLifecycleOwner) { state ->
            val cardId = state.value.cardId.asString
            val spent = getAmount(binding.editSpent)
            val saved = getAmount(binding.editSaved)
            val stringDateTime = getCurrentDateTime()
            binding.loadingProgressBar.root.visibility = View.VISIBLE
            viewModel.save(
                    companyId = companyId,
                    cardId = cardId,
                    total = spent,
                    discount = saved,
                    `when` = stringDateTime
            )
        }

        viewModel.saved.observe(viewLifecycleOwner) { isSaved ->
            binding.loadingProgressBar.root.visibility = View.GONE
            if (isSaved) {
                onSavedSuccess(offer)
            } else {
                requireContext().alertError {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Enables the next button only when both texts pass SumValidator and spent is at least saved;
     * for example, spent 10 with saved 12 shows the error and disables the button, while equal
     * amounts are accepted.
     */
    private fun validateText() {
        var isValid: Boolean

        // Cleared first so an earlier error does not linger after the amounts change.
        binding.layoutSaved.error = null
        val saved = binding.editSaved.text?.toString() ?: ""
        val spent = binding.editSpent.text?.toString() ?: ""

        if (SumValidator.isValid(saved) && SumValidator.isValid(spent)) {
            val savedFloat = saved.toFloat()
            val spentFloat = spent.toFloat()
            isValid = spentFloat >=savedFloat

            if(!isValid) {
                binding.layoutSaved.error = "Amount saved must not exceed the amount spent."
            }
        } else {
            isValid = false
        }

        binding.nextButton.isEnabled = isValid
    }

    /**
     * Empty or non-numeric text gives 0f, so "abc" becomes 0f rather than failing.
     */
    private fun getAmount(editText: EditText): Float {
        return editText.text?.toString()?.toFloatOrNull() ?: 0f
    }

    /**
     * Logs the saving to analytics with the offer and company details, then shows a dialog whose
     * done button navigates back and closes it.
     */
    private fun onSavedSuccess(offer: Offer) {
        val companyName = arguments?.getString(BUNDLE_KEY_COMPANY_NAME) ?: ""
        logEvent(
                AnalyticsEvent.OfferAddSaving,
                AnalyticsParameter.OID to offer.id.asInt,
                AnalyticsParameter.CID to offer.companyId,
                AnalyticsParameter.OfferName to offer.name,
                AnalyticsParameter.CompanyName to companyName
        )
        AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.saving_added_title))
                .setMessage(getString(R.string.saving_added_message))
                .setPositiveButton(R.string.button_done) { dialog, _ ->
                    findNavController().navigateUp()
                    dialog.dismiss()
                }
                .show()
    }
}
