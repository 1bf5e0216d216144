/*
 * Shows the registration-complete screen where the user either starts the card purchase flow or
 * finishes without a card, optionally setting a calendar reminder to buy one later. The buy
 * button's label and click action come from the purchase status held in the activity-scoped
 * RegistrationCompleteViewModel. A result from the purchase activity writes its result code back
 * into that status, and setUpBuyCardButton runs again to refresh the button. Finishing shows the
 * reminder dialog, unless the view model reports the purchase complete, and then moves on to the
 * email screen. The close menu item and a back-press callback, added on resume, handle leaving
 * registration.
 */
package co.uk.dormefen.androidduo.registration.complete

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.getCardPurchaseActivityIntent
import co.uk.dormefen.androidduo.databinding.FragmentRegistrationCompleteCardDecisionBinding
import co.uk.dormefen.androidduo.registration.complete.viewmodel.RegistrationCompleteViewModel
import co.uk.dormefen.androidduo.services.screenHeight
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import dev.androidbroadcast.vbpd.viewBinding
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Request code that onActivityResult matches to recognise results from the card purchase launcher.
 */
const val CARD_PURCHASE_PROCESS_CODE = 9500
/**
 * Compared with the stored purchase result code: complete turns the button into a finish action,
 * and incomplete keeps offering the purchase under different text.
 */
const val CARD_PURCHASE_PROCESS_COMPLETE_CODE = 9501
const val CARD_PURCHASE_PROCESS_INCOMPLETE_CODE = 9502

/**
 * Int arithmetic gives 86,400,000 ms; the largest product used, five days, is 432,000,000, which
 * fits in an Int.
 */
private const val ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000

class RegistrationCompleteCardDecisionFragment :
    Fragment(R.layout.fragment_registration_complete_card_decision) {

    private val viewBinding: FragmentRegistrationCompleteCardDecisionBinding by viewBinding(
        FragmentRegistrationCompleteCardDecisionBinding::bind,
    )
    /**
     * Assigned in onViewCreated after setUpBuyCardButton has set the click listeners; the
     * listeners read it only when tapped, which is after the assignment.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Shared with other fragments of the same activity, so the stored purchase status outlives
     * this fragment's view.
     */
    private val registrationCompleteViewModel: RegistrationCompleteViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setUpBuyCardButton()
        viewBinding.buttonFinish.setOnClickListener {
            createReminderAlertDialog()
            // The reminder dialog is built before navigating, and it returns at once when the
            // purchase is already complete.
            findNavController().navigateSafe(R.id.action_registrationCompleteCardDecisionFragment_to_registrationCompleteEmailFragment)
        }

        viewBinding.completeImage.updateLayoutParams {
            // The image takes 40% of the screen height, so a 2000 px screen gives 800 px.
            height = (screenHeight() * 0.4).toInt()
        }
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Every purchase result goes through onActivityResult under the purchase request code,
            // whatever its result code.
            onActivityResult(CARD_PURCHASE_PROCESS_CODE, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.registration_close_alert_title)
                    .setMessage(R.string.registration_close_alert_text)
                    .setPositiveButton(R.string.button_abandon) { _, _ ->
                        requireActivity().finish()
                    }
                    .setNegativeButton(R.string.button_cancel) { _, _ ->
                        // continue registration
                    }.show()
            }
        }
        // Close only shows the dialog; super's result is returned for every item, close included.
        return super.onOptionsItemSelected(item)
    }

    private fun setUpBuyCardButton() {
        // Chooses the label and action from the stored status; any unmatched value, including a
        // cancelled result (0), falls to the default buy text.
        when (registrationCompleteViewModel.getCardPurchaseCompleteStatus()) {
            CARD_PURCHASE_PROCESS_INCOMPLETE_CODE -> {
                setCardButtonIncomplete()
                toCardPurchaseActivity()
            }
            // Either of these values makes the button finish the activity instead of opening the
            // purchase flow.
            CARD_PURCHASE_PROCESS_COMPLETE_CODE, 10001 -> setCardButtonFinish()
            else -> {
                viewBinding.buttonBuyACard.setText(R.string.card_purchase_buy_a_card_button)
                toCardPurchaseActivity()
            }
        }
    }

    private fun toCardPurchaseActivity() {
        viewBinding.buttonBuyACard.setOnClickListener {
            logEvent(AnalyticsEvent.RegisterToCardRequest)
            // Launches only while the fragment is attached to an activity; otherwise the tap is
            // logged and nothing else happens.
            activity?.let {
                resultLauncher.launch(getCardPurchaseActivityIntent(it, isRegistration = true))
            }
        }
    }

    private fun createReminderAlertDialog() {
        // No reminder is offered once the purchase is complete.
        if (registrationCompleteViewModel.isCardPurchaseComplete) return
        val tomorrow = 0
        val inThreeDays = 1
        val inFiveDays = 2

        val items = arrayOf(
            getString(R.string.registration_buy_card_reminder_alert_tomorrow),
            getString(R.string.registration_buy_card_reminder_alert_3_days),
            getString(R.string.registration_buy_card_reminder_alert_5days),
        )

        // Captured by the choice and positive-button lambdas; it starts at the first option, so
        // confirming without picking schedules the reminder for tomorrow.
        var itemSelected = 0

        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.registration_buy_card_reminder_alert_title))
            .setSingleChoiceItems(items, itemSelected) { _, which ->
                // Remember the chosen reminder delay for the positive button
                itemSelected = which
            }
            .setPositiveButton(getString(R.string.registration_buy_card_reminder_alert_button_set)) { dialog, _ ->
                val reminderDate = Calendar.getInstance()
                // Offset from now; picking the second option adds 3 × 86,400,000 = 259,200,000 ms.
                val dateInMills = when (itemSelected) {
                    tomorrow -> ONE_DAY_IN_MILLIS
                    inThreeDays -> ONE_DAY_IN_MILLIS * 3
                    inFiveDays -> ONE_DAY_IN_MILLIS * 5
                    else -> ONE_DAY_IN_MILLIS
                }
                // Logs the delay in days, using the same index that chose the offset above.
                logEvent(
                    AnalyticsEvent.RegisterPurchaseReminder,
                    AnalyticsParameter.Days to when (itemSelected) {
                        tomorrow -> 1
                        inThreeDays -> 3
                        inFiveDays -> 5
                        else -> 0
                    },
                )
                reminderDate.timeInMillis += dateInMills
                // Opens the calendar's insert screen, prefilled with a zero-length event at the
                // reminder time; the user saves it there.
                val intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, reminderDate.timeInMillis)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, reminderDate.timeInMillis)
                    .putExtra(
                        CalendarContract.Events.TITLE,
                        getString(R.string.registration_buy_card_reminder_title),
                    )
                    .putExtra(
                        CalendarContract.Events.DESCRIPTION,
                        getString(R.string.registration_buy_card_reminder_text),
                    )

                startActivity(intent)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.registration_buy_card_reminder_alert_button_not_set)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        when (requestCode) {
            CARD_PURCHASE_PROCESS_CODE -> {
                // Stores the raw result code; rebuilding the button then picks the matching label
                // from it.
                registrationCompleteViewModel.setCardPurchaseCompleteStatus(result.resultCode)
                setUpBuyCardButton()
            }
        }
    }

    private fun setCardButtonIncomplete() {
        viewBinding.buttonBuyACard.text = getString(R.string.card_status_1_generic_button)
    }

    private fun setCardButtonFinish() {
        viewBinding.buttonBuyACard.text = getString(R.string.registration_finish_button)
        viewBinding.buttonBuyACard.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // The isEnabled check stops the same callback from being added on every resume while it
        // stays enabled; passing this fragment as owner removes it when the fragment is destroyed.
        if (!registrationCompleteViewModel.backPressedCallback.isEnabled) {
            registrationCompleteViewModel.enableBackPressedCallback()
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                registrationCompleteViewModel.backPressedCallback,
            )
        }
    }
}
