/*
 * Shows location search entries by name on the map screen. updateAll applies a new list as
 * removals followed by inserts so that RecyclerView can animate them, and falls back to a full
 * refresh when the new list is empty. If the result still differs from the new list, it swaps in a
 * copy and posts a full refresh one second later. The constructor's list is edited in place until
 * that swap.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedLocationSearchListItemBinding
import co.uk.dormefen.androidduo.search.data.SearchData

class MapLocationSearchListAdapter(private var searches: MutableList<SearchData>) : RecyclerView.Adapter<MapLocationSearchListAdapter.SearchListViewHolder>() {

    class SearchListViewHolder(val binding: IncludedLocationSearchListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchListViewHolder {
        val binding = IncludedLocationSearchListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchListViewHolder(binding)
    }

    override fun getItemCount(): Int = searches.size

    override fun onBindViewHolder(holder: SearchListViewHolder, position: Int) {
        val searchData = searches[position]
        holder.binding.searchText.text = searchData.name
    }

    fun updateAll(updatedItems: List<SearchData>) {
        if (updatedItems.isNotEmpty()) {
            // Both filters use the items' equals, so an item in both lists stays where it is.
            val addedItems = updatedItems.filter { !searches.contains(it) }
            val removedItems = searches.filter { !updatedItems.contains(it) }

            // Removing first means each insert index taken from updatedItems applies to a list of
            // kept items. For example, [X,Y] to [Y,Z] removes X at 0, then inserts Z at 1.
            removedItems.forEach {
                val indexToRemove = searches.indexOf(it)
                searches.removeAt(indexToRemove)
                notifyItemRemoved(indexToRemove)
            }
            addedItems.forEach {
                val indexToAdd = updatedItems.indexOf(it)
                searches.add(indexToAdd, it)
                notifyItemInserted(indexToAdd)
            }
        } else {
            // An empty new list replaces everything at once, and the check below then finds the
            // lists equal.
            searches = updatedItems.toMutableList()
            notifyDataSetChanged()
        }

        // Refresh the whole list later if the incremental update left it out of sync or order
        if (updatedItems != searches) {
            searches = updatedItems.toMutableList()
            notifyDelay()
        }
    }

    private fun notifyDelay(){
        val handler = Handler(Looper.getMainLooper())
        // The full refresh runs on the main thread 1000 ms after it is posted.
        handler.postDelayed({notifyDataSetChanged()}, (1000).toLong())
    }
}
