/*
 * Lists FlexibleData entries as cards whose image width is a share of the screen width. The sizing
 * is done once per view holder when it is created, so recycled holders keep it. Each bind converts
 * its item with getHomeData and hands the result to the binding.
 */
package co.uk.dormefen.androidduo.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedFlexibleCardRvBinding
import co.uk.dormefen.androidduo.globaldatas.homepage.getHomeData
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleData

class FlexiblesAdapter(
    private var items: List<FlexibleData> = emptyList(),
    private val widthPercentage: Float
) : RecyclerView.Adapter<FlexiblesAdapter.FlexibleViewHolder>() {

    class FlexibleViewHolder(val binding: IncludedFlexibleCardRvBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexibleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = IncludedFlexibleCardRvBinding.inflate(inflater, parent, false)

        val layoutParams = binding.offerCardImage.layoutParams
        /**
         * Example: a 1080-pixel screen with widthPercentage 0.8 gives an image 864 wide and 432
         * high, a 2:1 shape; the halving below is integer division.
         */
        layoutParams.width = (screenWidth() * widthPercentage).toInt()
        layoutParams.height = layoutParams.width / 2
        binding.offerCardImage.layoutParams = layoutParams

        return FlexibleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FlexibleViewHolder, position: Int) {
        holder.binding.flexible = getHomeData(items[position])
    }
}
