package co.uk.dormefen.androidduo.main.companyoffer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedOffersListBinding
import co.uk.dormefen.androidduo.globaldatas.login.colorRef
import co.uk.dormefen.androidduo.globaldatas.login.textColorRef
import co.uk.dormefen.androidduo.uiutils.NonScrollingLinearLayoutManager
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer
import co.uk.dormefen.networkv4.globaldatas.login.Type

/**
 * Adapter class which displays offer types along with the offer lists (which are embedded
 * in each type's item) in the recycler view for types offered.
 */
class OfferTypesAdapter(
    private val offers: Map<Type, List<Offer>>,
    private val onOfferClick: (offer: Offer) -> Unit
) : RecyclerView.Adapter<OfferTypesAdapter.OfferTypeViewHolder>() {

    /**
     * [ViewHolder] class which holds and displays one offer type tag and the
     * Offers List View for that type.
     */
    class OfferTypeViewHolder(val binding: IncludedOffersListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OfferTypeViewHolder(
            IncludedOffersListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount() = offers.size

    override fun onBindViewHolder(holder: OfferTypeViewHolder, position: Int) {
        // Key and value are taken at the same index, so the two lookups pair up only because a
        // map's keys and values iterate in the same entry order. Row order follows the map's
        // iteration order. elementAt walks the collection, so a bind costs O(position).
        val type = this.offers.keys.elementAt(position)
        val list = this.offers.values.elementAt(position)
        val iconColour = getIconColour(holder, type)


        // The tag text colour comes from textColorRef and is the same for every type. Only the
        // icons vary.
        holder.binding.offerTypeTag.offerTypeTag.text = type.name.asString
        holder.binding.offerTypeTag.offerTypeTag.setTextColor(textColorRef)
        // Each bind builds a fresh nested adapter for this type's offers, reusing the shared click
        // callback.
        holder.binding.offersList.adapter = OfferListAdapter(list, iconColour, onOfferClick)
        holder.binding.offersList.layoutManager =
            NonScrollingLinearLayoutManager(holder.binding.root.context)
        if (holder.binding.offersList.itemDecorationCount == 0) {
            holder.binding.offersList.addItemDecoration(
                DividerItemDecoration(
                    holder.binding.root.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    /**
     * Helper function to work out which colour should be assigned with to the company offer.
     * DDS only use 1 colour for the offers pages, while other variants use a colour related
     * to the type.
     *
     * @param holder a [ViewHolder], used here to access the resources.
     * @param type a [Type] which will help to fetch the corresponding colour value.
     *
     * @return integer value of the resolved colour.
     */
    @ColorInt
    private fun getIconColour(holder: OfferTypeViewHolder, type: Type): Int {
        // Any VARIANT value other than "DDS" falls through to the per-type colour.
        return if (StringUtils.getStringRes("VARIANT") == "DDS") {
            // A null theme resolves the colour without theme attributes.
            holder.itemView.resources.getColor(R.color.icon_colour, null)
        } else {
            type.colorRef
        }
    }
}
