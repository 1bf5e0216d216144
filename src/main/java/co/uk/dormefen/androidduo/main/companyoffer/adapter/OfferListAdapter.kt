/*
 * Lists offers as rows of trimmed names, each with a chevron tinted in one colour shared by the
 * whole list, and hands the tapped offer to a callback supplied by the caller.
 */
package co.uk.dormefen.androidduo.main.companyoffer.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer

class OfferListAdapter(
    private val offersList: List<Offer>,
    private val representingColour: Int,
    private val onOfferClick: (offer: Offer) -> Unit
) : RecyclerView.Adapter<OfferListAdapter.OfferViewHolder>() {

    class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.offer_text)
        val chevron: ImageView = view.findViewById(R.id.chevron)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_offers_list, parent, false)
        return OfferViewHolder(view)
    }

    override fun getItemCount() = offersList.size


    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.textView.text = offersList[position].name.asString.trim()
        // The same tint is applied on every bind, so a recycled row always carries this list's
        // colour.
        holder.chevron.imageTintList = ColorStateList.valueOf(representingColour)
        // Each bind replaces the row's listener, so a recycled row reports the offer at the
        // position it was last bound to.
        holder.itemView.setOnClickListener {
            onOfferClick(offersList[position])
        }
    }
}
