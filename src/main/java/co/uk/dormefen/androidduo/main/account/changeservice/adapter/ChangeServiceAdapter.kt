/*
 * Shows a list of FilterableListItem names in a RecyclerView and highlights each row whose item
 * reports itself as selected. The stored selected index does not drive the styling; it only
 * decides which rows get redrawn. updateAll swaps in a new list and finds the selected item again,
 * while selectItem redraws the previously chosen row and the newly chosen one.
 */
package co.uk.dormefen.androidduo.main.account.changeservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedRegistrationServiceListBinding
import co.uk.dormefen.networkv4.globaldatas.lookups.FilterableListItem

class ChangeServiceAdapter(
    private var item: List<FilterableListItem>,
    private var selected: Int = -1
) : RecyclerView.Adapter<ChangeServiceAdapter.TrustViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustViewHolder {
        return TrustViewHolder(
            IncludedRegistrationServiceListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Colours come from the item's own isSelected flag, not from the selected index, so a row only
     * changes look once its item reports the new state.
     */
    override fun onBindViewHolder(holder: TrustViewHolder, position: Int) {
        holder.binding.serviceText.text = item[position].getName()

        if (item[position].isSelected()) {
            holder.binding.serviceText.setBackgroundColor(
                holder.context.resources.getColor(R.color.colorAccent, holder.context.theme)
            )
            holder.binding.serviceText.setTextColor(
                holder.context.resources.getColor(
                    R.color.text_colour_selected,
                    holder.context.theme
                )
            )
        } else {
            holder.binding.serviceText.setBackgroundColor(
                holder.context.resources.getColor(
                    android.R.color.transparent,
                    holder.context.theme
                )
            )
            holder.binding.serviceText.setTextColor(
                holder.context.resources.getColor(
                    R.color.base_item_background_contrast,
                    holder.context.theme
                )
            )
        }
    }

    override fun getItemCount() = item.size

    /**
     * Redraws every row. With three items where only the second is selected, selected becomes 1;
     * with none selected, indexOfFirst gives -1.
     */
    fun updateAll(updatedItems: List<FilterableListItem>) {
        item = updatedItems
        selected = item.indexOfFirst { it.isSelected() }
        notifyDataSetChanged()
    }

    /**
     * Only triggers a redraw; the highlight follows each item's isSelected, so those flags should
     * already match newSelected. A negative newSelected redraws just the old row.
     */
    fun selectItem(newSelected: Int) {
        val lastSelected = selected
        selected = newSelected
        notifyItemChanged(lastSelected)
        if (selected < 0) return
        notifyItemChanged(selected)
    }

    /**
     * Holds the row binding and caches its context for colour lookups.
     */
    class TrustViewHolder(
        val binding: IncludedRegistrationServiceListBinding,
        val context: Context = binding.root.context
    ) : RecyclerView.ViewHolder(binding.root)
}
