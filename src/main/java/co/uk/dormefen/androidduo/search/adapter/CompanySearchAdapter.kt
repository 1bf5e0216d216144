/*
 * Lists company search entries and shows only each item's name in a view-binding row; updateAll
 * swaps in a new list and redraws all rows.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedCompanyListSearchBinding
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData

class CompanySearchAdapter(private var searches: List<ListItemData>) :
    RecyclerView.Adapter<CompanySearchAdapter.CompanySearchViewHolder>() {

        /**
         * Keeps the binding so each bind reaches the row's views without looking them up again.
         */
        class CompanySearchViewHolder(val binding: IncludedCompanyListSearchBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanySearchViewHolder {
        val binding = IncludedCompanyListSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CompanySearchViewHolder(binding)
    }

    override fun getItemCount(): Int = searches.size

    override fun onBindViewHolder(holder: CompanySearchViewHolder, position: Int) {
        val companySearch = searches[position]
        // Only the name is shown, and other fields of the item do not affect the row.
        holder.binding.previousSearchText.text = companySearch.name
    }

    fun updateAll(updatedItems: List<ListItemData>){
        searches = updatedItems
        // Even a one-item change rebinds every visible row, because no item positions are reported
        // to RecyclerView.
        notifyDataSetChanged()
    }
}
