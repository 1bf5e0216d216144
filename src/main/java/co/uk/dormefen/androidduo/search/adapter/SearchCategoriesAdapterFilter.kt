/*
 * Shows category tiles as square grid cells and lets the user toggle each one in or out of a
 * selection. The adapter holds two mutable lists: categories drives the rows, and selected holds
 * the chosen ones, matched by equality through contains. A tap first reports the category through
 * onTouch, then flips its membership and repaints the tick and colours in place. updateAll
 * replaces both lists and rebinds every row.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedSearchCategoriesFilterBinding
import co.uk.dormefen.networkv4.globaldatas.category.CategoriesData

class SearchCategoriesAdapterFilter(
    private val categories: MutableList<CategoriesData>,
    private val onTouch: (CategoriesData) -> Unit,
    private val selected: MutableList<CategoriesData> = mutableListOf()
) : RecyclerView.Adapter<SearchCategoriesAdapterFilter.SearchCategoriesFilterViewHolder>() {

    class SearchCategoriesFilterViewHolder(val binding: IncludedSearchCategoriesFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchCategoriesFilterViewHolder {
        val binding = IncludedSearchCategoriesFilterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val holder = SearchCategoriesFilterViewHolder(binding)
        /**
         * The size is set only once per holder, when it is created, so a recycled holder keeps the
         * size measured when it was first inflated.
         */
        holder.binding.categoryView.layoutParams =
            calculateSize(parent, holder.binding.categoryView.layoutParams)
        return holder
    }

    // Square cell: half the list width, reduced by two thirds of the surrounding padding
    fun calculateSize(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) =
        layoutParams.apply {
            // Integer division is used, so a list 1000 px wide inside a 1080 px parent gives 500 -
            // 160 / 3 = 500 - 53 = 447 px. The cast requires the list's parent to be a ViewGroup.
            val size =
                (parent.width / 2) - ((parent.parent as ViewGroup).width - parent.width) * 2 / 3
            width = size
            height = size
        }

    override fun onBindViewHolder(holder: SearchCategoriesFilterViewHolder, position: Int) {
        val categoriesData = categories[position]
        // The tick and the colours both come from this one check, so a row's look matches the
        // selected list at bind time.
        val contains = selected.contains(categories[position])


        holder.binding.text.text = categoriesData.name.asString
        holder.binding.imageView.visibility = if (contains) View.VISIBLE else View.GONE
        holder.binding.image.setImageResource(categories[position].icon)
        setColours(holder, contains)


        holder.itemView.setOnClickListener {
            // Taps are ignored once the list has been emptied, so the index lookups below never
            // run against an empty list.
            if (categories.isEmpty()) return@setOnClickListener
            // The callback runs before the toggle, so it sees the category while it still has its
            // previous membership.
            onTouch(categories[position])
            if (selected.contains(categories[position])) {
                selected.remove(categories[position])
                holder.binding.imageView.visibility = View.GONE
            } else {
                selected.add(categories[position])
                holder.binding.imageView.visibility = View.VISIBLE
            }
            setColours(holder, selected.contains(categories[position]))
        }
    }

    private fun setColours(holder: SearchCategoriesFilterViewHolder, selected: Boolean) {
        val res = holder.binding.root.context.resources
        if (selected) {
            val color =
                res.getColor(R.color.base_item_background, holder.itemView.context.theme)
            holder.binding.image.imageTintList = ColorStateList.valueOf(color)
            holder.binding.text.setTextColor(color)
            holder.binding.container.setBackgroundColor(
                res.getColor(
                    R.color.colorAccent, holder.itemView.context.theme
                )
            )
        } else {
            val color = res.getColor(
                R.color.base_item_background_contrast,
                holder.itemView.context.theme
            )
            holder.binding.image.imageTintList = ColorStateList
                .valueOf(
                    color
                )
            holder.binding.text.setTextColor(color)
            holder.binding.container.setBackgroundColor(
                res.getColor(
                    R.color.base_item_background, holder.itemView.context.theme
                )
            )
        }
    }

    override fun getItemCount(): Int = categories.size

    /**
     * Clears and refills the lists passed to the constructor, so any caller holding those lists
     * sees the change. notifyDataSetChanged then rebinds every row.
     */
    fun updateAll(newCategories: List<CategoriesData>, selected: List<CategoriesData>) {
        categories.clear()
        categories.addAll(newCategories)
        this.selected.clear()
        this.selected.addAll(selected)
        notifyDataSetChanged()
    }
}
