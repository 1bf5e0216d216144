/*
 * Shows the names of a list of RegistrationListItem in a RecyclerView and highlights at most one
 * row, tracked by its position in selected. Each row is a data-binding layout. onBindViewHolder
 * sets the name and the selected flag, then swaps between the accent colours and the contrast
 * colours. updateAll replaces the list and redraws every row, while selectItem redraws only the
 * old and new selected rows.
 */
package co.uk.dormefen.androidduo.registration.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedRegistrationServiceListBinding
import co.uk.dormefen.androidduo.globaldatas.lookups.RegistrationListItem

/**
 * selected is a position, and -1 means that no row is highlighted; updateAll does not reset it
 * when the list is replaced.
 */
class ListItemRegistrationAdapter(
    private var item: List<RegistrationListItem>,
    private var selected: Int = -1

) : RecyclerView.Adapter<ListItemRegistrationAdapter.ListItemViewHolder>() {

    class ListItemViewHolder(
        val binding: IncludedRegistrationServiceListBinding,
        val context: Context = binding.root.context
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val recyclerItemBinding =
            IncludedRegistrationServiceListBinding.inflate(layoutInflater, parent, false)

        return ListItemViewHolder(recyclerItemBinding)
    }

    override fun getItemCount(): Int {
        return item.size
    }

    /**
     * The colours are set in both branches because a recycled holder keeps the styling of the row
     * it last showed.
     */
    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        holder.binding.item = item[position].name
        holder.binding.selected = (position == selected)

        if (position == selected) {
            holder.binding.serviceText.setBackgroundColor(holder.context.resources.getColor(R.color.colorAccent))
            holder.binding.serviceText.setTextColor(holder.context.resources.getColor(R.color.base_item_background))
        } else {
            holder.binding.serviceText.setBackgroundColor(
                holder.context.resources.getColor(
                    android.R.color.transparent
                )
            )
            holder.binding.serviceText.setTextColor(
                holder.context.resources.getColor(
                    R.color.base_item_background_contrast
                )
            )
        }

    }

    fun updateAll(updatedItems: List<RegistrationListItem>) {
        this.item = updatedItems
        notifyDataSetChanged()
    }

    /**
     * Example: moving from 2 to 5 refreshes rows 2 and 5, while passing -1 refreshes only row 2
     * and clears its highlight.
     */
    fun selectItem(newSelected: Int) {
        val previous  = selected
        this.selected = newSelected

        notifyItemChanged(previous)
        // A negative value means nothing is now selected, so there is no new row to redraw.
        if (selected < 0)  return;
        notifyItemChanged(selected)
    }
}
