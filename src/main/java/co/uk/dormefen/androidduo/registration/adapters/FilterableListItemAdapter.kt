/*
 * Shows a list of filterable items as rows of one text view each, with the item's name as the
 * text. A row gets the accent background and selected text colour when its item reports itself
 * selected, and a transparent background with contrast text otherwise. updateAll replaces the list
 * and the selected index together and then redraws every row. selectItem redraws only the rows at
 * the old and new index.
 */
package co.uk.dormefen.androidduo.registration.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedRegistrationServiceListBinding
import co.uk.dormefen.networkv4.globaldatas.lookups.FilterableListItem

class FilterableListItemAdapter(
    private var item: List<FilterableListItem>,
    private var selected: Int = -1,
): RecyclerView.Adapter<FilterableListItemAdapter.ListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val binding = IncludedRegistrationServiceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListItemViewHolder(binding)
    }

    override fun getItemCount() = item.size

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        holder.binding.serviceText.text = item[position].getName()
        if(item[position].isSelected()) {
            holder.binding.serviceText.
                setBackgroundColor(holder.context.resources.getColor(R.color.colorAccent, holder.context.theme))
            holder.binding.serviceText.
                setTextColor(holder.context.resources.getColor(R.color.text_colour_selected, holder.context.theme))
        }
        else {
            holder.binding.serviceText.
                setBackgroundColor(holder.context.resources.getColor(android.R.color.transparent, holder.context.theme))
            holder.binding.serviceText.
                setTextColor(holder.context.resources.getColor(R.color.base_item_background_contrast, holder.context.theme))
        }
    }

    class ListItemViewHolder(
        val binding: IncludedRegistrationServiceListBinding,
        val context: Context = binding.root.context
    ): RecyclerView.ViewHolder(binding.root)

    /**
     * The selected index is recomputed from the new items. For [a, b (selected), c] it becomes 1,
     * and it is -1 when no item is selected.
     */
    fun updateAll(updatedItems:List<FilterableListItem>){
        this.item = updatedItems
        selected = item.indexOfFirst{it.isSelected()}
        notifyDataSetChanged()
    }
    fun selectItem(newSelected: Int){

        // The old index is kept so that both the previously and the newly selected rows are
        // rebound. A negative new index skips the second refresh.
        val prevPosition = selected
        selected = newSelected
        notifyItemChanged(prevPosition)
        if(selected < 0) return
        notifyItemChanged(selected)
    }

}
