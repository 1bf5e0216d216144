/*
 * Adds the card action buttons and the live chat help entry to the account settings screen.
 * setUpCardAction decides from the card status which of two buttons carries the card action, or
 * hides every button and returns early. It then labels that button from status.action and wires a
 * confirm dialog that either reports the card lost or opens the reprint address screen. The live
 * chat row starts offline and then follows liveChatViewModel.supportChatEnabled; onResume asks the
 * view model to refresh that state, and a click on the online row checks again before starting
 * chat.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.accountmerge.service.CardMergeActionService
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.blc.account.viewmodel.startLiveChat
import co.uk.dormefen.androidduo.databinding.FragmentAccountSettingsBinding
import co.uk.dormefen.androidduo.main.account.card.CardReprintAddressActivity
import co.uk.dormefen.androidduo.uiutils.alertDismissOnly
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.utils.asVisibility
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.services.ITokenService
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class AbstractBLCAccountSettingsFragment : AbstractAccountSettingsFragment() {
    /**
     * One view model instance is shared by setUpHelpMenu, the online click handler and onResume,
     * so a refresh started in onResume reaches the observer set up in setUpHelpMenu.
     */
    private val liveChatViewModel: LiveChatViewModel by viewModel()

    override fun setUpCardAction(status: CardStatusData) {
        with(binding) {
            val mergeCardButton = cardGap.cardMergeButtonContainer.accountMergeButton
            // Inside run, this is cardActionButton2. Each branch either gives back the button that
            // will carry the action, or returns from setUpCardAction, which skips the action
            // labeling below.
            val currentActionButton: MaterialButton = cardGap.cardActionButton2
                .run {
                    when (status.status) {
                        CardStatusValue.NO_CARD_PROCESS,
                        CardStatusValue.CARD_PROCESS_INITIATED,
                        CardStatusValue.ID_SUBMITTED,
                        CardStatusValue.ID_APPROVED -> {
                            // Merge action for additional cards
                            if ((status.status == CardStatusValue.ID_APPROVED && status.paid) ||
                                (!status.isOnlyCard && status.status != CardStatusValue.NO_CARD_PROCESS)
                            ) {
                                // This covers an approved and paid card, or a card that is not the
                                // only one once a process has started. For example, isOnlyCard
                                // false with ID_SUBMITTED hides all buttons, while an only card
                                // with NO_CARD_PROCESS falls through to the merge button.
                                hideAllActionButtons(binding, mergeCardButton)
                                return
                            }
                            // The merge button is the only card button that can stay visible on
                            // this path, and only when canMerge accepts the status.
                            mergeCardButton.visibility = CardMergeActionService.canMerge(status).asVisibility()
                            binding.cardActionButton.isGone = true
                            binding.cardGap.cardActionButton2.isGone = true
                            binding.cardRenewButton.isGone = true
                            with(mergeCardButton) {
                                setOnClickListener {
                                    // The context is read at click time, so a click after the
                                    // fragment has lost its context does nothing.
                                    this@AbstractBLCAccountSettingsFragment.context?.let {
                                        CardMergeActionService.buttonAction(it)
                                    }
                                }
                            }
                            // The status area is sized for buttons (true) on every path that may
                            // leave a button visible; hideAllActionButtons passes false.
                            setMockStatusAreaHeight(true)
                            return
                        }
                        CardStatusValue.ACTIVE -> {
                            // ACTIVE hides the secondary button and uses the primary
                            // cardActionButton for the action.
                            this.isGone = true
                            mergeCardButton.isGone = true
                            setMockStatusAreaHeight(true)
                            cardActionButton
                        }
                        CardStatusValue.AWAITING_ACTIVATION -> {
                            // AWAITING_ACTIVATION does the reverse: it hides the primary button
                            // and keeps the secondary one.
                            cardActionButton.isGone = true
                            mergeCardButton.isGone = true
                            setMockStatusAreaHeight(true)
                            cardGap.cardActionButton2
                        }
                        else -> {
                            hideAllActionButtons(binding, mergeCardButton)
                            return
                        }
                    }
                }

            // The action is compared with fixed strings. Any other value hides the chosen button
            // and the renew button but leaves the status area height already set above.
            when (status.action) {
                "lost" -> {
                    currentActionButton.setText(R.string.card_settings_report_lost_or_stolen)
                    // Display button
                    currentActionButton.isVisible = true
                    currentActionButton.setOnClickListener {
                        AlertDialog
                            .Builder(requireContext())
                            .setTitle(R.string.card_action_confirm_lost_title)
                            .setMessage(R.string.card_action_confirm_lost_message)
                            .setPositiveButton(R.string.button_proceed) { dialog, _ ->
                                logEvent(AnalyticsEvent.ReportLostCard)
                                // Any value given to this callback is shown with alertError if a
                                // context still exists. The dialog is dismissed at once, without
                                // waiting for the request to finish.
                                cardDataService.declareCardLost {
                                    context?.let { ctx -> alertError(ctx, it) }
                                }
                                dialog.dismiss()
                            }
                            .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
                "reprint" -> {
                    with(currentActionButton) {
                        setText(R.string.card_settings_request_reprint)
                        // Display button
                        isVisible = true
                        setOnClickListener {
                            AlertDialog
                                .Builder(requireContext())
                                .setTitle(R.string.card_action_confirm_reprint_title)
                                .setMessage(R.string.card_action_confirm_reprint_message)
                                .setPositiveButton(R.string.button_proceed) { dialog, _ ->
                                    startActivityForResult(
                                        Intent(
                                            requireContext(),
                                            CardReprintAddressActivity::class.java
                                        ).apply {
                                            // The reprint screen gets the current card id, and its
                                            // result comes back tagged with request code 5000.
                                            putExtra("cardId", cardDataService.cardId)
                                        },
                                        5000
                                    )
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
                                .show()
                        }
                    }
                }
                else -> {
                    currentActionButton.isGone = true
                    cardRenewButton.isGone = true
                }
            }
        }
    }

    override fun setUpHelpMenu() {
        super.setUpHelpMenu()
        // The row is set to offline first, so it shows a state and has a click listener before the
        // LiveData sends its first value.
        setLiveChatStatus(false)

        liveChatViewModel.supportChatEnabled
            .observe(viewLifecycleOwner) { isOnline ->
                setLiveChatStatus(isOnline)
            }
    }

    /**
     * Each call swaps which indicator is visible and replaces the click listener, so only the
     * handler for the latest state runs.
     */
    private fun setLiveChatStatus(isOnline: Boolean) {
        with(binding) {
            if (isOnline) {
                helpMenu.settingLiveChatOffline.isGone = true
                helpMenu.settingLiveChatOnline.isVisible = true
                helpMenu.settingLiveChatButton.setOnClickListener {
                    onLiveChatOnlineStatusClick()
                }
            } else {
                helpMenu.settingLiveChatOffline.isVisible = true
                helpMenu.settingLiveChatOnline.isGone = true
                helpMenu.settingLiveChatButton.setOnClickListener {
                    onLiveChatOfflineStatusClick()
                }
            }
        }
    }

    fun onLiveChatOfflineStatusClick() {
        // The alert is posted to the UI thread so this method can be called from the view model
        // callback. It shows nothing if the activity or the context is null.
        activity?.runOnUiThread {
            context?.let { safeContext ->
                alertDismissOnly(
                    context = safeContext,
                    titleId = R.string.live_chat_offline_alert_title,
                    messageId = R.string.live_chat_offline_alert_message,
                )
            }
        }
    }

    private fun onLiveChatOnlineStatusClick() {
        context?.let { safeContext ->
            liveChatViewModel
                .checkSupportEnabled { isOnline ->
                    if (isOnline) {
                        safeContext.startLiveChat()
                    } else {
                        onLiveChatOfflineStatusClick()
                    }
                }
        }
    }

    /**
     * Hides all four card buttons and collapses the status area. It is used by the branches that
     * return early.
     */
    private fun hideAllActionButtons(binding: FragmentAccountSettingsBinding, mergeCardButton: MaterialButton) {
        binding.cardActionButton.isGone = true
        binding.cardGap.cardActionButton2.isGone = true
        mergeCardButton.isGone = true
        binding.cardRenewButton.isGone = true

        setMockStatusAreaHeight(false)
    }

    override fun onResume() {
        super.onResume()
        // This scope is not tied to the fragment lifecycle, so the check can finish after the
        // fragment is gone. Exceptions are caught here and are reported only when the fragment is
        // detached.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                liveChatViewModel.checkSupportEnabled()
            } catch (t: Exception) {
                if (isDetached) {
                    Log.d("AccSettings", "Fragment detatched, Unable to load VM")
                    // The event records whether an activity is still attached and whether a bearer
                    // token is present.
                    logEvent(
                        AnalyticsEvent.AndroidError,
                        AnalyticsParameter.HasActivity to if (activity == null) "NO" else "YES",
                        AnalyticsParameter.ValidSession to if (get<ITokenService>().bearerToken == null) "NO" else "YES"
                    )
                }
            }
        }
    }

    override fun setCardGapButton() {
        // Passing a null theme to getColor resolves the color without any theme attributes.
        binding.cardGap.cardStatusButton.setBackgroundColor(
            resources
                .getColor(
                    R.color.colorAccent,
                    null
                )
        )
    }
}
