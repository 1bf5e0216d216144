/*
 * Shows categories as square tiles, each with a name and an icon. Every tile's width and height is
 * set to the size given to the constructor, in layout pixels, when its view holder is created. The
 * class is open so it can be subclassed.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedSearchCategoriesBinding
import co.uk.dormefen.networkv4.globaldatas.category.CategoriesData

internal open class SearchCategoriesAdapter(private val categories: List<CategoriesData>, private val size: Int) :
    RecyclerView.Adapter<SearchCategoriesAdapter.SearchTypesViewHolder>() {
    internal class SearchTypesViewHolder(val binding: IncludedSearchCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTypesViewHolder {
        val binding = IncludedSearchCategoriesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            this.categoryView.layoutParams = determineSize(this@apply.categoryView.layoutParams)
        }
        return SearchTypesViewHolder(binding)
    }

    /**
     * Changes the given params in place, with width and height both set to size, and returns the
     * same object.
     */
    private fun determineSize(layoutParams: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        layoutParams.apply {
            width = size
            height = size
        }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: SearchTypesViewHolder, position: Int) {
        holder.binding.text.text = categories[position].name.asString
        // icon is a drawable resource id, which setImageResource loads.
        holder.binding.image.setImageResource(categories[position].icon)
    }
}
