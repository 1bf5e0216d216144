/*
 * Adds card action buttons and a live chat help entry to the shared account settings screen.
 * setUpCardAction uses the card status to pick which button to show, if any, and then uses
 * status.action to set that button's label and click handler. A "lost" click asks for confirmation
 * and then declares the card lost. A "reprint" click asks for confirmation and then opens
 * CardReprintAddressActivity through resultLauncher, so onCreateView must have run before such a
 * click. The live chat row follows the supportChatEnabled LiveData, and onResume asks the view
 * model on an IO coroutine to refresh that availability.
 */
package co.uk.dormefen.androidduo.blc.account

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.accountmerge.service.CardMergeActionService
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.blc.account.viewmodel.startLiveChat
import co.uk.dormefen.androidduo.databinding.FragmentAccountSettingsBinding
import co.uk.dormefen.androidduo.main.account.AbstractAccountSettingsFragment
import co.uk.dormefen.androidduo.main.account.CARD_PROCESS_CODE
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

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AbstractBLCAccountSettingsFragment : AbstractAccountSettingsFragment() {
    /**
     * Assigned in onCreateView; a reprint click before that would throw, since the property is
     * lateinit.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val liveChatViewModel: LiveChatViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Registered again on each view creation. Every result is handed to the onActivityResult
        // overload under CARD_PROCESS_CODE, so reprint results go through the same card process
        // handling.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onActivityResult(CARD_PROCESS_CODE, result)
        }

        return view
    }
    /**
     * The first when either returns early after setting up the merge button, or chooses which
     * button to configure: the main action button for ACTIVE, or the one in the card gap area for
     * AWAITING_ACTIVATION.
     */
    override fun setUpCardAction(status: CardStatusData) {

        val accountMergeButton = viewBinding.cardGap.cardMergeButtonContainer.accountMergeButton
        val cardActionButton: MaterialButton
        when (status.status) {
            // NO_CARD_PROCESS always reaches the merge setup. For CARD_PROCESS_INITIATED or
            // ID_SUBMITTED, a user who has other cards (isOnlyCard false) gets every button hidden
            // instead.
            CardStatusValue.NO_CARD_PROCESS, CardStatusValue.CARD_PROCESS_INITIATED, CardStatusValue.ID_SUBMITTED -> {
                if (!status.isOnlyCard && status.status != CardStatusValue.NO_CARD_PROCESS) {
                    hideAllActionButtons(viewBinding, accountMergeButton)
                    return
                }

                // asVisibility turns the boolean from canMerge into the button's visibility.
                accountMergeButton.setVisibility(CardMergeActionService.canMerge(status).asVisibility())

                viewBinding.cardActionButton.visibility = View.GONE
                viewBinding.cardGap.cardActionButton2.visibility = View.GONE
                viewBinding.cardRenewButton.visibility = View.GONE

                // If the fragment has no context when the click arrives, the click does nothing.
                accountMergeButton.setOnClickListener { context?.let { CardMergeActionService.buttonAction(it) } }
                // Statuses that keep the button area pass true here; hideAllActionButtons passes
                // false.
                setMockStatusAreaHeight(true)
                return
            }
            CardStatusValue.ID_APPROVED -> {
                // For an approved ID, a paid card or a user with other cards gets no buttons at
                // all.
                if (status.paid || (!status.isOnlyCard && status.status != CardStatusValue.NO_CARD_PROCESS) ) {
                    hideAllActionButtons(viewBinding, accountMergeButton)
                    return
                }

                accountMergeButton.setVisibility(CardMergeActionService.canMerge(status).asVisibility())

                viewBinding.cardActionButton.visibility = View.GONE
                viewBinding.cardGap.cardActionButton2.visibility = View.GONE
                viewBinding.cardRenewButton.visibility = View.GONE

                accountMergeButton.setOnClickListener { context?.let { CardMergeActionService.buttonAction(it) } }

                setMockStatusAreaHeight(true)
                return
            }
            CardStatusValue.ACTIVE -> {
                // Nothing in this branch hides cardRenewButton; it is only hidden when the action
                // is neither "lost" nor "reprint".
                cardActionButton = viewBinding.cardActionButton
                viewBinding.cardGap.cardActionButton2.visibility = View.GONE
                accountMergeButton.setVisibility(View.GONE)
                setMockStatusAreaHeight(true)
            }
            CardStatusValue.AWAITING_ACTIVATION -> {
                viewBinding.cardActionButton.visibility = View.GONE

                accountMergeButton.setVisibility(View.GONE)
                setMockStatusAreaHeight(true)

                cardActionButton = viewBinding.cardGap.cardActionButton2
            }
            else -> {
                hideAllActionButtons(viewBinding, accountMergeButton)
                return
            }
        }

        // cardActionButton is always assigned when this point is reached, because every other
        // status branch returns. An action such as "lost" on an ACTIVE card therefore labels the
        // main button.
        when (status.action) {
            "lost" -> {
                cardActionButton.setText(R.string.card_settings_report_lost_or_stolen)
                cardActionButton.visibility = View.VISIBLE
                cardActionButton.setOnClickListener {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.card_action_confirm_lost_title)
                        .setMessage(R.string.card_action_confirm_lost_message)
                        .setPositiveButton(R.string.button_proceed) { dialog, _ ->
                            logEvent(AnalyticsEvent.ReportLostCard)
                            // Only failures produce a callback here, and the message is shown as
                            // an error alert. The dialog is dismissed at once without waiting for
                            // the request to finish.
                            cardDataService.declareCardLost { message ->
                                context.alertError(message)
                            }
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
            "reprint" -> {
                cardActionButton.setText(R.string.card_settings_request_reprint)
                cardActionButton.visibility = View.VISIBLE
                cardActionButton.setOnClickListener {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.card_action_confirm_reprint_title)
                        .setMessage(R.string.card_action_confirm_reprint_message)
                        .setPositiveButton(R.string.button_proceed) { dialog, _ ->
                            val intent = Intent(requireContext(), CardReprintAddressActivity::class.java)
                            // Passes the current card id under the "cardId" extra key.
                            intent.putExtra("cardId", cardDataService.getCardId())
                            // Started through the launcher, so the result comes back to the
                            // callback registered in onCreateView.
                            resultLauncher.launch(intent)
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
            else -> {
                // Any other action value, including null, hides the chosen button together with
                // the renew button.
                cardActionButton.visibility = View.GONE
                viewBinding.cardRenewButton.visibility = View.GONE
            }
        }

    }

    override fun setUpHelpMenu() {
        super.setUpHelpMenu()

        // Below adds the OnClick listener for live chat
        setLiveChatStatus(false)

        // Before the first value arrives, the row starts in the offline state, so the button
        // always has a handler. The observer is tied to the view lifecycle, so it stops when the
        // view is destroyed.
        liveChatViewModel.supportChatEnabled.observe(viewLifecycleOwner) { online ->
            setLiveChatStatus(online)
        }
    }

    // Shows the online or offline live chat state and sets the matching click action
    private fun setLiveChatStatus(isOnline: Boolean) {
        // Each call replaces the previous click listener, so only the handler for the latest state
        // stays active.
        if (isOnline) {
            viewBinding.helpMenu.settingLiveChatOffline.visibility = View.GONE
            viewBinding.helpMenu.settingLiveChatOnline.visibility = View.VISIBLE
            viewBinding.helpMenu.settingLiveChatButton.setOnClickListener {
                onLiveChatOnlineStatusClick()
            }
        } else {
            viewBinding.helpMenu.settingLiveChatOffline.visibility = View.VISIBLE
            viewBinding.helpMenu.settingLiveChatOnline.visibility = View.GONE
            viewBinding.helpMenu.settingLiveChatButton.setOnClickListener {
                onLiveChatOfflineStatusClick()
            }
        }
    }

    private fun onLiveChatOfflineStatusClick() {
        // Runs on the main thread, because this is also reached from the checkSupportEnabled
        // callback.
        activity?.runOnUiThread {
            context?.let {
                alertDismissOnly(
                    it,
                    R.string.live_chat_offline_alert_title,
                    R.string.live_chat_offline_alert_message
                )
            }
        }
    }

    private fun onLiveChatOnlineStatusClick() {
        context?.let {
            // Support is checked again at click time, because the observed state can be out of
            // date. If the result is offline, the user sees the same alert as the offline button
            // shows.
            liveChatViewModel.checkSupportEnabled { online ->
                if (online) {
                    startLiveChat(it)
                } else {
                    onLiveChatOfflineStatusClick()
                }
            }
        }
    }

    /**
     * Used for statuses that show no actions. It hides all four buttons and passes false to
     * setMockStatusAreaHeight.
     */
    private fun hideAllActionButtons(binding: FragmentAccountSettingsBinding, mergeCardButton: MaterialButton) {
        binding.cardActionButton.visibility = View.GONE
        binding.cardGap.cardActionButton2.visibility = View.GONE
        mergeCardButton.setVisibility(View.GONE)
        binding.cardRenewButton.visibility = View.GONE

        setMockStatusAreaHeight(false)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes support availability away from the main thread. Any exception is swallowed;
        // analytics are only logged when the fragment has already been detached.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                liveChatViewModel.checkSupportEnabled()
            } catch(e: Exception) {
                if (isDetached){
                    Log.d("AccSettings","Fragment detatched, Unable to load VM")
                    // The fragment is not a KoinComponent, so the token service is resolved through a throwaway one
                    val tokenService = object : KoinComponent {
                        val value: ITokenService by inject()
                    }.value

                    // Records "YES" or "NO" for whether the fragment still has an activity and
                    // whether the token service holds a bearer token.
                    logEvent(AnalyticsEvent.AndroidError,
                        AnalyticsParameter.HasActivity to (if (activity == null) "NO" else "YES"),
                        AnalyticsParameter.ValidSession to (if (tokenService.bearerToken == null) "NO" else "YES"),
                    )
                }
            }

        }
    }
    override fun setCardGapButton() {
        // Passing null as the theme reads the color resource without any theme attributes.
        viewBinding.cardGap.cardStatusButton.setBackgroundColor(resources.getColor(R.color.colorAccent, null))
    }

}
