/*
 * Renders tickets grouped by a status code. Each row shows a heading chosen from the status and a
 * nested list filled by TicketSingleAdapter. The click callback given to this adapter is handed
 * unchanged to every nested adapter, so a tap on any ticket in any group reaches the same handler.
 * updateItems swaps the whole grouping list and asks for the rows to be redrawn.
 */
package co.uk.dormefen.androidduo.main.account.ticket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.globaldatas.ticket.list.TicketListData

class TicketCategoriesAdapter(
    private var items: List<Pair<Int, List<TicketListData>>>,
    private val toTicketDetails: (TicketListData) -> Unit
) :
    RecyclerView.Adapter<TicketCategoriesAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.included_ticket_category,
                parent,
                false
            )
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The Context comes from the holder's own view, so the adapter never has to keep a Context
        // of its own.
        holder.title.text = getTitleByStatus(holder.rv.context, items[position].first)
        // A fresh nested adapter is built on every bind, so a recycled row drops the previous
        // group's adapter and shows only this position's tickets.
        holder.rv.adapter = TicketSingleAdapter(items[position].second, toTicketDetails)
    }

    /**
     * Maps status codes 0 to 3 to their headings. Any other code, such as 7 or -1, falls through
     * to the closed heading, the same as 3.
     */
    private fun getTitleByStatus(context: Context, status: Int): String {
        return when (status) {
            0 -> context.getString(R.string.ticket_new_title)
            1 -> context.getString(R.string.ticket_awaiting_title)
            2 -> context.getString(R.string.ticket_review_title)
            3 -> context.getString(R.string.ticket_closed_title)
            else -> context.getString(R.string.ticket_closed_title)
        }
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.category_title)
        val rv: RecyclerView = view.findViewById(R.id.ticket_list_rv)
    }

    fun updateItems(newItems: List<Pair<Int, List<TicketListData>>>) {
        items = newItems
        // Only the first newItems.size positions are marked as changed. No insert or remove
        // notices are sent.
        notifyItemRangeChanged(0, newItems.size)
    }
}
