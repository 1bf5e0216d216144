package co.uk.dormefen.androidduo.main.listitems.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedListItemEmptyBinding
import co.uk.dormefen.androidduo.main.listitems.model.emptyListItemData
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData

import java.util.Locale

/**
 * Adapter abstract class that handles inflating and binding the correct viewHolder to RecyclerView.
 * @property items is the master list of all items.
 * @property itemsFiltered is the list that is shown, narrowed down by the [Filter] returned from
 * [getFilter].
 */
abstract class ItemAdapter(
    items: MutableList<ListItemData>
) : RecyclerView.Adapter<ItemAdapter.ListItemViewHolder>(), Filterable {

    /**
     * itemsFiltered starts as the same list object as items, so in-place edits to items show
     * through until a filter assigns a new list.
     */
    private var items: MutableList<ListItemData> = items
    private var itemsFiltered: List<ListItemData> = items


    /**
     * Binds [item] to the viewholder created by [getListItemViewHolder].
     *
     * @param holder is the viewholder created by binder.
     * @param item is the item from [itemsFiltered] to show.
     */
    abstract fun setItem(holder: ListItemViewHolder, item: ListItemData)
    abstract fun getListItemViewHolder(parent: ViewGroup): ListItemViewHolder

    override fun getItemCount(): Int {
        return this.itemsFiltered.size
    }

    // An item with id "0" is the empty placeholder (view type 1), all others are items (view type 0).
    override fun getItemViewType(position: Int): Int {
        return if (itemsFiltered[position].id == "0") {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        // Any view type other than 0 gets the shared empty layout. Only type 0 is handed to the
        // subclass.
        return if (viewType == 0) {
            getListItemViewHolder(parent)
        } else {
            val binding = IncludedListItemEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ItemEmptyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        // The placeholder holder has nothing to bind, so setItem only receives holders made by the
        // subclass.
        if (holder !is ItemEmptyViewHolder) {
            try {
                setItem(holder, itemsFiltered[position])
            } catch (e: IndexOutOfBoundsException) {
                // The position may no longer exist in the filtered list; nothing is bound then.
            }
        }
    }

    /**
     * Updates master and filtered lists and sets the data changed flag.
     *
     * @param updatedItems Updated list items we wish to set the adaptor to use.
     */
    fun updateAll(updatedItems: List<ListItemData>) {
        // Replaces both lists and drops any active filter, then redraws everything.
        setItems(updatedItems.toMutableList())
        notifyDataSetChanged()
    }

    /**
     * Removes items that are no longer present and inserts new ones accordingly.
     *
     * @param updatedItems Updated list items we wish to use to compare against [items]
     */
    fun updatePerSection(updatedItems: List<ListItemData>) {
        // An empty update, or one made while a filter shows a separate list, skips the per-item
        // diff and replaces both lists with a full refresh.
        if (updatedItems.isNotEmpty() && itemsFiltered === items) {
            val itemsToAdd = updatedItems.filter { !items.contains(it) }
            val itemsToRemove = items.filter { !updatedItems.contains(it) }

            // Removals run before insertions, so insert positions are applied to a list already
            // stripped of stale items.
            itemsToRemove.map { item ->
                val index = items.indexOf(item)
                items.removeAt(index)
                notifyItemRemoved(index)
            }

            itemsToAdd.map { item ->
                val index = updatedItems.indexOf(item)
                // An index at or past the end appends instead, because add(index, item) throws
                // when index exceeds size.
                if ((index + 1) > items.size) {
                    items.add(item)
                    this@ItemAdapter.notifyItemInserted(index)
                } else {
                    items.add(index, item)
                    notifyItemInserted(index)
                }
            }

            // After the per-item notifications, both lists become a copy of updatedItems.
            setItems(updatedItems.toMutableList())
        } else {
            setItems(updatedItems.toMutableList())
            notifyDataSetChanged()
        }
    }

    /**
     * Filter class used to refine what items are used. Searches for suggestions from list items based
     * on user input. If no items are found [emptyListItemData] gets added.
     *
     * @return FilterResults based on user input.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query shows the full list. Otherwise a row matches when the query
                // appears anywhere in its name, ignoring case under Locale.ROOT; for example, "zz"
                // matches "Pizza".
                val filtered = if (charString.isEmpty()) {
                    items
                } else {
                    var filteredList: List<ListItemData> = ArrayList()
                    for (row in items) {
                        if (row.name.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList += row
                        }
                    }
                    // With no match, a single placeholder row is shown instead of an empty list.
                    if (filteredList.isEmpty()) {
                        filteredList = mutableListOf(null.emptyListItemData())
                    }
                    filteredList

                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Results that are not a MutableList fall back to an empty list.
                itemsFiltered =
                    if (filterResults.values is MutableList<*>) filterResults.values as MutableList<ListItemData>
                    else ArrayList()
                notifyDataSetChanged()
            }
        }
    }

    class ItemEmptyViewHolder(val binding: IncludedListItemEmptyBinding) :
        ListItemViewHolder(binding.root)

    abstract class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Exactly what the RecyclerView is showing, including the placeholder row when present.
     */
    val filteredItems: List<ListItemData>
        get() = itemsFiltered

    private fun setItems(newList: MutableList<ListItemData>) {
        items = newList
        itemsFiltered = newList
    }
}
