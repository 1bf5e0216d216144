/*
 * Shows a list of types as display-only cards, each with its name and an icon that
 * determineTypesIcon picks from the type's id. The cards have no click handling. When both width
 * and height are passed, every card is given that fixed size when it is created. Otherwise the
 * size from the inflated layout is kept.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.databinding.IncludedSearchLosengerCardBinding
import co.uk.dormefen.androidduo.globaldatas.login.determineTypesIcon
import co.uk.dormefen.networkv4.globaldatas.login.Type

class SearchHomeTypesAdapter(
    private val lozenges: List<Type>,
    private val width: Int? = null, private val height: Int? = null
) : RecyclerView.Adapter<SearchHomeTypesAdapter.LosengersViewHolder>() {

    class LosengersViewHolder(val binding: IncludedSearchLosengerCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LosengersViewHolder {
        val binding = IncludedSearchLosengerCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        if (width != null && height != null) {
            // Both the width and the height are applied. The !! in determineSize
            // depends on this null check.
            binding.root.layoutParams = determineSize(binding.root.layoutParams)
        }
        return LosengersViewHolder(binding)
    }

    /**
     * The inflated params are changed in place and returned, so the same object is assigned back
     * to binding.root.
     */
    private fun determineSize(layoutParams: ViewGroup.LayoutParams) = layoutParams.apply {
        width = this@SearchHomeTypesAdapter.width!!
        height = this@SearchHomeTypesAdapter.height!!
    }

    override fun onBindViewHolder(holder: LosengersViewHolder, position: Int) {
        val type = lozenges[position]
        val id = lozenges[position].id

        holder.binding.text.text = type.name.asString
        holder.binding.image.setImageResource(lozenges[position].determineTypesIcon(id))
    }

    /**
     * The count follows the constructor's list, which this adapter never modifies.
     */
    override fun getItemCount(): Int = lozenges.size
}
