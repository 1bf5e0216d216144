/*
 * Shows a ticket's follow-up messages as a chat, choosing one of two bubble layouts per message
 * from the value getItemViewType reads off each FollowUp. Both holders share the base bind, which
 * fills the message text and date. The holder for the other side also sets the responder name.
 * update replaces the list with a mutable copy, so addItem can later append one message and notify
 * only that new last position.
 */
package co.uk.dormefen.androidduo.main.account.ticket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.globaldatas.ticket.FollowUp

private const val ME_CHAT_VIEW: Int = 0

private const val THEM_CHAT_VIEW: Int = 1

class TicketChatAdapter(private var items: MutableList<FollowUp>) :
    RecyclerView.Adapter<TicketChatAdapter.TicketChatViewHolder>() {
    private class MyTicketChatViewHolder(view: View) : TicketChatViewHolder(view)
    /**
     * Only the other side's layout carries a name field, so only this holder looks it up.
     */
    private class TheirTicketChatViewHolder(view: View) : TicketChatViewHolder(view) {
        private val name = view.findViewById<TextView>(R.id.text_name)

        override fun bind(item: FollowUp) {
            super.bind(item)
            name.text = item.responder
        }
    }

    /**
     * Holders look up their views once, when they are created. bind only sets text, so it stays
     * cheap each time a holder is recycled.
     */
    abstract class TicketChatViewHolder(protected val view: View) :
        RecyclerView.ViewHolder(view) {
        protected val message: TextView = view.findViewById(R.id.message_text)
        protected val date: TextView = view.findViewById(R.id.message_date)
        open fun bind(item: FollowUp) {
            message.text = item.message
            date.text = item.datePosted.asDateTime()
        }
    }

    /**
     * The layout and the holder class are picked by the same test. A view type of 0 gets the "me"
     * pair, and any other value, not just 1, gets the "them" pair.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketChatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                if (viewType == ME_CHAT_VIEW) R.layout.included_ticket_chat_me_item
                else R.layout.included_ticket_chat_them_item,
                parent,
                false
            )
        return if (viewType == ME_CHAT_VIEW) MyTicketChatViewHolder(view)
        else TheirTicketChatViewHolder(view)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: TicketChatViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemViewType(position: Int) = items[position].us

    fun update(newFollowUps: List<FollowUp>) {
        // The list is copied into a new mutable list, so addItem can append without changing the
        // caller's list.
        items = newFollowUps.toMutableList()
        notifyItemRangeChanged(0, items.size)
    }

    fun addItem(followUp: FollowUp) {
        items.add(followUp)
        // After the append, lastIndex is the new item's position. For example, a size of 5 gives
        // index 4.
        notifyItemInserted(items.lastIndex)
    }
}
