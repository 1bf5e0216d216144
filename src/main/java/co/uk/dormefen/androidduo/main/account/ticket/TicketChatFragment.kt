/*
 * Shows one support ticket's conversation and lets the user add messages to it. onCreate asks the
 * view model to load the ticket named in the arguments, and the observer set in onViewCreated
 * fills in the main message, builds or refreshes the follow-up list and reveals the content. The
 * add-message menu item is hidden for status 3. Its visibility is set both when the menu is built
 * and on each ticket emission, because either can happen first. Sending from the dialog passes the
 * text to the view model and adds a local follow-up to the list straight away.
 */
package co.uk.dormefen.androidduo.main.account.ticket

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentTicketChatBinding
import co.uk.dormefen.androidduo.main.account.ticket.adapter.TicketChatAdapter
import co.uk.dormefen.androidduo.main.account.ticket.viewmodel.TicketChatViewModel
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.networkv4.globaldatas.ticket.defaultUserFollowUpWithMessage
import com.google.android.material.textfield.TextInputEditText
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bundle key for the ticket id. It is read in onCreate and again as a fallback when a message is
 * sent.
 */
const val TICKET_ID_BUNDLE_PARAM = "tid"

/**
 * Fragment to display a tickets full chat.
 */
class TicketChatFragment : Fragment(R.layout.fragment_ticket_chat) {

    private val viewModel: TicketChatViewModel by viewModel()
    /**
     * Late-initialised because the menu can be built after the first ticket arrives; the observer
     * checks isInitialized before touching it.
     */
    private lateinit var newMessageItem: MenuItem
    /**
     * Kept on the fragment rather than the view, so later emissions update the existing list
     * instead of replacing it. It stays null until the first ticket arrives.
     */
    private var ticketChatAdapter: TicketChatAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // With no id argument, no load is requested.
        arguments?.getString(TICKET_ID_BUNDLE_PARAM)?.let { ticketId ->
            viewModel.getTicket(ticketId) {
                // On a load failure, dismissing the error alert navigates back out of the chat.
                requireContext().alertError(
                    "Could not load your ticket. Please try again later."
                ) { findNavController().navigateUp() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTicketChatBinding.bind(view)
        viewModel.ticketLiveData.observe(viewLifecycleOwner) { ticket ->
            // Status 3 marks a ticket that takes no further messages
            if (::newMessageItem.isInitialized) newMessageItem.isVisible = ticket.status != 3
            binding.mainMessageSubject.setText(ticket.subject.trim())
            binding.mainMessageText.setText(ticket.message.trim())
            binding.mainMessageDate.setText(ticket.datePosted.asDateTime())
            // The first emission builds the adapter from a mutable copy of the follow-ups; later
            // emissions hand the new list to update.
            if(ticketChatAdapter == null) {
                ticketChatAdapter = TicketChatAdapter(ticket.followUps.toMutableList())
            } else {
                ticketChatAdapter?.update(ticket.followUps)
            }
            // Reattached on every emission because the binding is new after each view recreation,
            // while the adapter outlives it.
            binding.ticketChatRv.adapter = ticketChatAdapter
            binding.ticketChatRv.visibility = View.VISIBLE
            binding.mainMessageDisplay.visibility = View.VISIBLE
            binding.mainMessageDate.visibility = View.VISIBLE
            binding.ticketChatLoadProgress.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.ticket_list_menu, menu)
        newMessageItem = menu.findItem(R.id.action_add_message)
        // Before the ticket loads the value is null, so the comparison is true and the item starts
        // out visible.
        newMessageItem.isVisible = viewModel.ticketLiveData.value?.status != 3
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_message) {
            // The id comes from the loaded ticket first, then the argument, then falls back to an
            // empty string.
            showAddTicketAlert(
                viewModel.ticketLiveData.value?.tid?.asString ?: arguments?.getString(
                    TICKET_ID_BUNDLE_PARAM
                ) ?: ""
            )
        }
        // Returning false leaves the event unconsumed, so other handlers still see it.
        return false
    }

    private fun showAddTicketAlert(ticketId: String) {
        val alertView = layoutInflater.inflate(R.layout.alert_ticket_chat_new_message, null)
        val messageEditText = alertView.findViewById<TextInputEditText>(R.id.message_editText)
        val alert = AlertDialog.Builder(requireContext())
            .setTitle(R.string.ticket_send_new_message_title)
            .setPositiveButton(R.string.button_create) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
            .setView(alertView)
            .create()
        alert.show()
        // Replacing the listener after show stops the button from closing the dialog by itself.
        // The dialog closes only once text under 500 characters is sent.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (messageEditText.length() < 500) {
                val message = messageEditText.text.toString()
                viewModel.appendMessageToTicket(ticketId, message) { error ->
                    requireContext().alertError(error)
                }
                // Added locally at once without waiting for the request; a failure only shows the
                // error alert.
                ticketChatAdapter?.addItem(defaultUserFollowUpWithMessage(message))
                alert.dismiss()
            }
        }
    }

}
