/*
 * Lists previous searches. Tapping a row's text passes its SearchData to onSelected, and the
 * delete button passes it to onDelete and then drops the row. updateAll merges a new list into the
 * current one by equality, with removal and insert notices for each changed row, followed by a
 * full refresh.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedRemovableSearchListItemBinding
import co.uk.dormefen.androidduo.extensions.getMessageNonNull
import co.uk.dormefen.androidduo.search.data.SearchData

internal class PreviousSearchListAdapter(
    private var searches: MutableList<SearchData>,
    private val onSelected: (data: SearchData) -> Unit,
    private val onDelete: (data: SearchData) -> Unit
) : RecyclerView.Adapter<PreviousSearchListAdapter.PreviousSearchListViewHolder>() {
    internal class PreviousSearchListViewHolder(val binding: IncludedRemovableSearchListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PreviousSearchListViewHolder = PreviousSearchListViewHolder(
        IncludedRemovableSearchListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount(): Int = searches.size

    override fun onBindViewHolder(holder: PreviousSearchListViewHolder, position: Int) {
        holder.binding.previousSearchText.text = searches[position].name

        // The callbacks read the list at the position bound here. Because the full refresh after a
        // removal rebinds every row, the listeners pick up the new positions.
        holder.binding.deletePreviousSearchButton.setOnClickListener {
            try {
                // onDelete gets the item before it leaves the list. If the position is out of
                // range, nothing is removed and the error is only logged.
                onDelete(searches[position])
                searches.removeAt(position)
                notifyDataSetChanged()
            } catch (e: IndexOutOfBoundsException) {
                Log.d("PREV_SEARCH_DELETE", e.getMessageNonNull())
            }
        }
        holder.binding.previousSearchText.setOnClickListener {
            onSelected(searches[position])
        }
    }

    fun updateAll(updatedItems: List<SearchData>) {
        if (updatedItems.isNotEmpty()) {
            // Membership uses SearchData equality. Removals run first, so insert positions are
            // counted against the shrunk list.
            val itemsToAdd = updatedItems.filter { !searches.contains(it) }
            val itemsToRemove = searches.filter { !updatedItems.contains(it) }

            itemsToRemove.forEach {
                val indexToRemove = searches.indexOf(it)
                searches.removeAt(indexToRemove)
                notifyItemRemoved(indexToRemove)
            }

            itemsToAdd.forEach {
                val index = updatedItems.indexOf(it)
                // An insert at an index past the end is appended instead. For example [A,B,C]
                // updated to [B,D] first drops A and C, leaving [B]. D's index 1 is not below size
                // 1, so D is appended at position 1.
                val isValidInsert = searches.size > index
                if (isValidInsert) searches.add(index, it) else searches.add(it)
                val insertPosition = if (isValidInsert) index else searches.size - 1
                notifyItemInserted(insertPosition)
            }
        } else {
            // An empty update clears the list and replaces the backing list object.
            searches = updatedItems.toMutableList()
            notifyDataSetChanged()
        }

        // Refresh again after a delay when the sizes still differ
        if (updatedItems.size != searches.size) notifyDelay()

        notifyDataSetChanged()
    }

    private fun notifyDelay() {
        // Posts a single full refresh to the main thread one second later.
        Handler(Looper.getMainLooper()).postDelayed({ notifyDataSetChanged() }, 1_000)
    }
}
