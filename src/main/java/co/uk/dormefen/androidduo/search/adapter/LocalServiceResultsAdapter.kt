/*
 * Shows local service results as rows with an image, a title and a distance, and passes a tapped
 * item to the onClick callback given at construction. Each holder looks its views up by id once,
 * and onBindViewHolder fills them for a position. updateAll copies the new list and redraws every
 * row.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.globaldatas.localservice.getDistanceInMiles
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.networkv4.globaldatas.localservice.LocalServiceResultData

class LocalServiceResultsAdapter(
    private var items: List<LocalServiceResultData>,
    private val onClick: (LocalServiceResultData) -> Unit
) : RecyclerView.Adapter<LocalServiceResultsAdapter.LocalServiceResultViewHolder>() {

    /**
     * The three views are found once when the holder is created, so rebinding a recycled row needs
     * no findViewById calls.
     */
    class LocalServiceResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.item_image)
        val titleView: TextView = view.findViewById(R.id.item_title)
        val distanceView: TextView = view.findViewById(R.id.distance_text)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocalServiceResultViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.included_list_item_local_services, parent, false)
        return LocalServiceResultViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LocalServiceResultViewHolder, position: Int) {
        holder.imageView.setNetworkImageToView(items[position])
        holder.titleView.text = items[position].name
        // The distance text comes from getDistanceInMiles, which is given the row's context.
        holder.distanceView.text = items[position].getDistanceInMiles(holder.itemView.context)

        // A new listener is set on every bind and replaces the one left from the row's earlier
        // use.
        holder.itemView.setOnClickListener {
            onClick(items[position])
        }
    }

    fun updateAll(updatedItems: List<LocalServiceResultData>) {
        // toMutableList builds a new list, so later edits to the caller's list do not reach the
        // adapter.
        items = updatedItems.toMutableList()
        notifyDataSetChanged()
    }
}
