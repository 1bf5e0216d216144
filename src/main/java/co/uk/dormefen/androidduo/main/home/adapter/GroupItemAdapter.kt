/*
 * Lists GroupItem entries as slider cards sized from the screen width. Each item is converted with
 * toSliderItem when it is bound. The card size is set on the root view once per holder at
 * creation, so binding only swaps the data.
 */
package co.uk.dormefen.androidduo.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedSliderCardRvBinding
import co.uk.dormefen.androidduo.globaldatas.homepage.toSliderItem
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.networkv4.globaldatas.homepage.GroupItem

class GroupItemAdapter(
    private var items: List<GroupItem> = emptyList(),
    private val widthPercentage: Float
) : RecyclerView.Adapter<GroupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = IncludedSliderCardRvBinding.inflate(inflater, parent, false)

        val layoutParams = binding.root.layoutParams
        layoutParams.width = (screenWidth() * widthPercentage).toInt()

        val baseHeight = layoutParams.width / 2
        // The bottom section is sized so the half-width top part is 70% of the card and the bottom
        // section 30%. With width 756, the top is 378, the bottom 162 and the height 540.
        val bottomSectionHeight = baseHeight * 0.3 / 0.7
        layoutParams.height = (baseHeight + bottomSectionHeight).toInt()

        binding.root.layoutParams = layoutParams

        return GroupViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.binding.groupItem = toSliderItem(items[position])
    }
}
