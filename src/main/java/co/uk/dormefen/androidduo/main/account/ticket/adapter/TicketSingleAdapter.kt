/*
 * Lists single tickets with their subject and date, and reports a tap through onItemClick.
 * updateItems compares the old and new lists by equality. It sends one removal notice for each old
 * ticket that is gone and one insert notice for each new ticket that was not in the old list,
 * instead of refreshing every row.
 */
package co.uk.dormefen.androidduo.main.account.ticket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.globaldatas.ticket.list.TicketListData

class TicketSingleAdapter(
    private var items: List<TicketListData>,
    private val onItemClick: (TicketListData) -> Unit
) :
    RecyclerView.Adapter<TicketSingleAdapter.TicketSingleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketSingleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.included_single_ticket,
                parent,
                false
            )
        return TicketSingleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TicketSingleViewHolder, position: Int) {
        holder.title.text = items[position].subject
        holder.date.text = items[position].datePosted.asDateTime()

        // The listener reads the holder's current adapter position rather than the bound position,
        // because the item may have moved since binding. NO_POSITION, which shows up for example
        // during a removal, is ignored.
        holder.itemView.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onItemClick(items[current])
            }
        }
    }

    fun updateItems(
        newList: List<TicketListData>
    ) {
        val oldItems = items
        items = newList

        // Removals are notified from the end so the remaining old indices stay valid
        oldItems.filter { oldItem ->
            !newList.contains(oldItem)
        }.apply {
            // For example, old [A,B,C] losing A and C notifies index 2, then 0. Notifying 0 first
            // would shift C to index 1.
            reversed().forEach { notifyItemRemoved(oldItems.indexOf(it)) }
        }

        newList.filter { newItem ->
            !oldItems.contains(newItem)
        }.apply {
            // Insertions are notified in new-list order. For example, new [A,X,B,Y] notifies 1,
            // then 3, and each index already counts the earlier inserts.
            forEach { notifyItemInserted(newList.indexOf(it)) }
        }
    }

    class TicketSingleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.single_ticket_title)
        val date: TextView = view.findViewById(R.id.single_ticket_date)
    }
}
