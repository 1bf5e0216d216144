/*
 * Shows the offers of the first company in the list as square cards, each with an image, the
 * company name and the offer name. The card size is worked out once per view holder from the
 * screen width.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedMapOffersCardRvBinding
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.companyName
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.CompanyData

/**
 * Currently hardcoded to the "companies[0]"
 */
internal class OfferMapItemAdapter(
    private var companies: List<CompanyData>, private val widthPercentage: Float
) : RecyclerView.Adapter<OfferMapItemAdapter.MapOfferViewHolder>() {
    internal class MapOfferViewHolder(val binding: IncludedMapOffersCardRvBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapOfferViewHolder {
        val binding = IncludedMapOffersCardRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.root.layoutParams = binding.root.layoutParams.apply {
            // Width is a share of the screen width, and height copies it to make a square. For
            // example 1080 × 0.4 gives cards of 432 by 432.
            width = (screenWidth() * widthPercentage).toInt()
            height = width
        }

        return MapOfferViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // An empty list reports no rows, so onBindViewHolder never calls first() on it.
        return if (companies.isEmpty()) 0 else companies.first().offers.size
    }

    override fun onBindViewHolder(holder: MapOfferViewHolder, position: Int) {
        val offer = companies.first().offers[position]
        val companyName = companies.first().companyName
        holder.binding.offerCardImage.setNetworkImageToView(offer)
        holder.binding.offerCardTitle.text = companyName
        holder.binding.offerCardDetail.text = offer.name.asString
    }

    /**
     * Replaces the list and redraws every row, since the count is read again from the new first
     * company.
     */
    fun updateCompaniesData(newCompaniesData: List<CompanyData>) {
        companies = newCompaniesData
        notifyDataSetChanged()
    }
}
