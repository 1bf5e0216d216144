/*
 * Adapter that shows a fixed list of FlexibleDataItem rows, each inflated from
 * IncludedFlexibleItemBinding and filled in onBindViewHolder with an image, a title, a subtitle
 * and a dimmed look for hidden items. The list has no update methods, so the row count always
 * equals the list given at construction.
 */
package co.uk.dormefen.androidduo.main.flexible.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.databinding.IncludedFlexibleItemBinding
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleDataItem

class FlexibleItemsAdapter(
    private val items: List<FlexibleDataItem>
) : RecyclerView.Adapter<FlexibleItemsAdapter.FlexibleItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexibleItemViewHolder {
        val binding = IncludedFlexibleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FlexibleItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FlexibleItemViewHolder, position: Int) {
        val item = items[position]
        val itemImage = holder.binding.itemImage
        itemImage.setNetworkImageToView(item)
        // Alpha is set in both cases so that a recycled row that last showed a hidden item returns
        // to full opacity.
        holder.binding.root.alpha = if (item.hide) 0.3f else 1f
        holder.binding.itemTitle.text = item.title.asString
        holder.binding.itemDescription.text = item.subtitle.asString
    }

    class FlexibleItemViewHolder(
        val binding: IncludedFlexibleItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
