/*
 * Behaves the same as the other filterable list adapter: each item becomes one row whose text is
 * the item's name. The row's colours come from the item's own isSelected flag at bind time. The
 * stored selected index does not affect colours; it only tells selectItem which rows to rebind.
 * updateAll swaps the whole list, resets the index and rebinds every row.
 */
package co.uk.dormefen.androidduo.registration.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedRegistrationServiceListBinding
import co.uk.dormefen.networkv4.globaldatas.lookups.FilterableListItem

class FilterableListItemAdapterV2(
    private var item: List<FilterableListItem>,
    private var selected: Int = -1,
) : RecyclerView.Adapter<FilterableListItemAdapterV2.ListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val binding = IncludedRegistrationServiceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListItemViewHolder(binding)
    }

    override fun getItemCount() = item.size

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        holder.binding.serviceText.text = item[position].getName()
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of the item it showed before.
        if (item[position].isSelected()) {
            holder.binding.serviceText.setBackgroundColor(
                holder.context.resources.getColor(
                    R.color.colorAccent,
                    holder.context.theme
                )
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

    class ListItemViewHolder(
        val binding: IncludedRegistrationServiceListBinding,
        val context: Context = binding.root.context,
    ) : RecyclerView.ViewHolder(binding.root)

    fun updateAll(updatedItems: List<FilterableListItem>) {
        this.item = updatedItems
        /**
         * indexOfFirst gives -1 if no item is selected. For example, with the third of four items
         * selected it gives 2.
         */
        selected = item.indexOfFirst { it.isSelected() }
        notifyDataSetChanged()
    }

    fun selectItem(newSelected: Int) {

        val prevPosition = selected
        selected = newSelected
        notifyItemChanged(prevPosition)
        if (selected < 0) {
            return
        }
        notifyItemChanged(selected)
    }


}
