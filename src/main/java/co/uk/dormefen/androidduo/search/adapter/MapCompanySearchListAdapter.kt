/*
 * Shows company searches on the map screen and greys out entries that have no location, showing a
 * no-location label for them. updateAll turns a new list into per-item removals and inserts, or
 * does a full refresh when the new list is empty. If the result still differs, it swaps in a copy
 * and posts a full refresh one second later. The constructor's list is edited in place until the
 * first swap.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedMapCompanySearchListItemBinding
import co.uk.dormefen.androidduo.search.data.CompanySearch

class MapCompanySearchListAdapter(private var searches: MutableList<CompanySearch>) : RecyclerView.Adapter<MapCompanySearchListAdapter.SearchListViewHolder>() {

    class SearchListViewHolder(val binding: IncludedMapCompanySearchListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchListViewHolder {
        val binding = IncludedMapCompanySearchListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchListViewHolder(binding)
    }

    override fun getItemCount(): Int = searches.size

    override fun onBindViewHolder(holder: SearchListViewHolder, position: Int) {
        val searchData = searches[position]
        holder.binding.searchText.text = searchData.companySearch
        holder.binding.noLocationText.visibility = if (!searchData.hasLocation) View.VISIBLE else View.GONE

        // Entries with a location use the contrast colour, and entries without one get light grey
        // on both texts.
        if(searches[position].hasLocation){
            holder.binding.searchText.setTextColor(
                holder.binding.root.context.resources.getColor(
                    R.color.base_item_background_contrast,
                    holder.binding.root.context.theme
                )
            )
        }else{
            holder.binding.searchText
                .setTextColor(holder.binding.root.context.resources.getColor(R.color.colorLightGrey, holder.binding.root.context.theme))
            holder.binding.noLocationText.setTextColor(holder.binding.root.context.resources.getColor(R.color.colorLightGrey, holder.binding.root.context.theme))
        }

    }

    fun updateAll(updatedItems: List<CompanySearch>) {
        if (updatedItems.isNotEmpty()) {
            // Membership is checked with the items' equals, so an item present in both lists is
            // neither removed nor inserted again.
            val addedItems = updatedItems.filter { !searches.contains(it) }
            val removedItems = searches.filter { !updatedItems.contains(it) }

            // Removals run before inserts, so insert indexes apply to a list that holds only kept
            // items. For example, [A,B,C] to [B,D] removes A at 0, then C at 1, then inserts D at
            // 1, giving [B,D].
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
        // The refresh is posted to the main looper and runs after 1000 ms.
        handler.postDelayed({notifyDataSetChanged()}, (1000).toLong())
    }
}
