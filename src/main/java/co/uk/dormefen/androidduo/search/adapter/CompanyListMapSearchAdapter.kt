/*
 * Shows map search results as rows with a network image, the company name and a distance.
 * onCreateViewHolder inflates one view-binding row per holder without attaching it to the parent,
 * and onBindViewHolder fills it from the item at that position. updateAll replaces the list
 * reference and redraws every row.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedMapCompanyListSearchBinding
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearchData
import co.uk.dormefen.networkv4.utils.filterEncodedString

class CompanyListMapSearchAdapter(private var searches: List<OfferMapSearchData>) :
    RecyclerView.Adapter<CompanyListMapSearchAdapter.CompanyMapSearchViewHolder>() {

    class CompanyMapSearchViewHolder(val binding: IncludedMapCompanyListSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompanyMapSearchViewHolder {
        val binding = IncludedMapCompanyListSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CompanyMapSearchViewHolder(binding)
    }

    override fun getItemCount(): Int = searches.size

    override fun onBindViewHolder(
        holder: CompanyMapSearchViewHolder,
        position: Int
    ) {
        val offerMapSearchData = searches[position]
        // The whole result object is handed to the image helper, which sets the row's image from
        // it.
        holder.binding.itemImage.setNetworkImageToView(offerMapSearchData)
        // The name goes through filterEncodedString before it is shown.
        holder.binding.company.text = filterEncodedString(offerMapSearchData.name)
        // Distance is the value's string form followed by " mi", so 2.5 shows as "2.5 mi"; no
        // rounding or formatting happens here.
        holder.binding.distance.text = "${offerMapSearchData.distanceInMiles} mi"

    }

    fun updateAll(updatedItems: List<OfferMapSearchData>) {
        searches = updatedItems
        notifyDataSetChanged()
    }
}
