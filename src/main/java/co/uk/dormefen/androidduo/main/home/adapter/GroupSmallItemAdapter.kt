/*
 * Lists GroupItem entries as square slider cards, converting each with toSliderItem on bind. The
 * width is the screen width times widthPercentage. It is fixed on the root view once per holder at
 * creation.
 */
package co.uk.dormefen.androidduo.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedSeeallSliderCardRvBinding
import co.uk.dormefen.androidduo.globaldatas.homepage.toSliderItem
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.networkv4.globaldatas.homepage.GroupItem

class GroupSmallItemAdapter(
    private var items: List<GroupItem> = emptyList(),
    private val widthPercentage: Float
) : RecyclerView.Adapter<GroupViewHolderSmall>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolderSmall {
        val inflater = LayoutInflater.from(parent.context)
        val binding = IncludedSeeallSliderCardRvBinding.inflate(inflater, parent, false)

        val layoutParams = binding.root.layoutParams
        layoutParams.width = (screenWidth() * widthPercentage).toInt()

        // Height equals width, so a 1080-pixel screen with widthPercentage 0.4 gives a 432 by 432
        // card. The float product is truncated to an int before it is reused here.
        layoutParams.height = layoutParams.width

        binding.root.layoutParams = layoutParams

        return GroupViewHolderSmall(binding)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GroupViewHolderSmall, position: Int) {
        holder.binding.groupItem = toSliderItem(items[position])
    }
}
