/*
 * Decides whether a new support request goes to live chat or to a ticket form. Once tickets load,
 * it asks LiveChatViewModel whether support is enabled. On the main dispatcher it then picks the
 * new-ticket menu icon from the answer and makes the item visible. When an action is requested,
 * getTicketActionAlert reads isLiveChatEnabled and either returns a dialog offering live chat or
 * defers to the base class's showCreateTicketAlert.
 */
package co.uk.dormefen.androidduo.main.account.ticket

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.blc.account.viewmodel.startLiveChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketHomeFragment : AbstractTicketHomeFragment() {

    private val liveChatViewModel: LiveChatViewModel by viewModel()

    override fun onTicketsLoaded() {
        liveChatViewModel.checkSupportEnabled { canCreateNewTicket ->
            GlobalScope.launch(Dispatchers.Main) {
                newTicketMenuItem?.icon = ResourcesCompat.getDrawable(
                    resources,
                    if (canCreateNewTicket) {
                        R.drawable.ic_live_chat
                    } else {
                        R.drawable.ic_post_ticket
                    },
                    null
                )
                newTicketMenuItem?.isVisible = true
            }
        }
    }

    override fun getTicketActionAlert(ctx: Context, subject: String?): AlertDialog {
        // The flag is read each time the alert is requested, so it reflects the latest state held
        // by the view model.
        return if (liveChatViewModel.isLiveChatEnabled) {
            AlertDialog.Builder(ctx)
                .setTitle(R.string.ticket_alert_new_title)
                .setMessage(ctx.getString(R.string.create_ticket_unavailable))
                .setPositiveButton(R.string.settings_live_chat_button_label) { _, _ ->
                    startLiveChat(ctx)
                }
                .setNegativeButton(R.string.button_dismiss) { _, _ -> }
                .create()
        } else {
            showCreateTicketAlert(ctx, subject)
        }
    }

}
