/*
 * Shows types as selectable lozenges, each with a name, an icon chosen by id and a tick. Two
 * mutable lists hold the state: types drives the rows, and selectedTypes holds the chosen ones,
 * matched through contains. Binding applies the selected or unselected look. A tap calls
 * onTypeTouch, then toggleSelected flips the type's membership and restyles the holder through
 * selectType or unselectType. updateAll replaces both lists and rebinds every row.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedSearchLosengesBinding
import co.uk.dormefen.androidduo.globaldatas.login.colorRef
import co.uk.dormefen.networkv4.globaldatas.login.Type

class SearchTypesAdapter(
    private val types: MutableList<Type>,
    private val onTypeTouch: (Type) -> Unit,
    private val selectedTypes: MutableList<Type> = mutableListOf(),
) : RecyclerView.Adapter<SearchTypesAdapter.SearchTypesViewHolder>() {
    class SearchTypesViewHolder(
        val binding: IncludedSearchLosengesBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTypesViewHolder {
        val binding = IncludedSearchLosengesBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchTypesViewHolder(binding)
    }

    override fun getItemCount() = types.size

    override fun onBindViewHolder(holder: SearchTypesViewHolder, position: Int) {
        val techType = types[position]

        holder.binding.selectedImageView.visibility =
            if (selectedTypes.contains(types[position])) View.VISIBLE else View.GONE
        holder.binding.lozengesSearchText.text = techType.name.asString
        holder.binding.image.setImageResource(getLozengesRes(types[position].id.asInt))

        // This repeats the tick visibility set above and also applies the colours, so a recycled
        // holder never keeps the previous row's styling.
        setSelected(position, holder)

        holder.binding.lozengesSearchCard.setOnClickListener {
            // When there is one type or none, a tap does nothing, so a lone type can be neither
            // reported nor toggled.
            if (types.size > 1) {
                onTypeTouch(types[position])
                // The callback runs before the toggle, so it sees the type's previous membership.
                toggleSelected(position, holder)
            }
        }
    }

    /**
     * Only this holder is restyled and the adapter is not notified, so a tap causes no rebind.
     */
    private fun toggleSelected(position: Int, holder: SearchTypesViewHolder) {
        if (selectedTypes.contains(types[position])) {
            selectedTypes.remove(types[position])
            unselectType(holder, position)
        } else {
            selectedTypes.add(types[position])
            selectType(holder)
        }
    }

    private fun setSelected(position: Int, holder: SearchTypesViewHolder) {
        if (selectedTypes.contains(types[position])) {
            selectType(holder)
        } else {
            unselectType(holder, position)
        }
    }

    /**
     * The selected style is an accent card tint, with the text and icon in the item background
     * colour.
     */
    private fun selectType(holder: SearchTypesViewHolder) {
        holder.binding.selectedImageView.visibility = View.VISIBLE
        holder.binding.lozengesSearchCard.backgroundTintList =
            ColorStateList.valueOf(
                holder.itemView.resources.getColor(
                    R.color.colorAccent,
                    holder.itemView.context.theme,
                ),
            )
        holder.binding.lozengesSearchText.setTextColor(
            holder.itemView.resources.getColor(
                R.color.base_item_background,
                holder.itemView.context.theme,
            ),
        )
        holder.binding.image.imageTintList =
            ColorStateList.valueOf(
                holder.itemView.resources.getColor(
                    R.color.base_item_background,
                    holder.itemView.context.theme,
                ),
            )
    }

    /**
     * The position is needed only to read this type's own colorRef for the icon tint, because the
     * unselected tint differs per type.
     */
    private fun unselectType(holder: SearchTypesViewHolder, position: Int) {
        holder.binding.selectedImageView.visibility = View.GONE
        holder.binding.lozengesSearchCard.backgroundTintList =
            ColorStateList.valueOf(
                holder.itemView.resources.getColor(
                    R.color.base_item_background,
                    null,
                ),
            )
        holder.binding.lozengesSearchText.setTextColor(
            holder.itemView.resources.getColor(
                R.color.base_item_background_contrast,
                null,
            ),
        )
        holder.binding.image.imageTintList =
            ColorStateList.valueOf(types[position].colorRef)
    }

    /**
     * Clears and refills the lists passed to the constructor, then rebinds every row.
     */
    fun updateAll(newTypes: List<Type>, selectedTypes: List<Type>) {
        types.clear()
        types.addAll(newTypes)
        this.selectedTypes.clear()
        this.selectedTypes.addAll(selectedTypes)
        notifyDataSetChanged()
    }

    /**
     * Maps five known ids to their drawables. Any other id, such as 1 or 4, falls back to
     * ic_label_outline.
     */
    private fun getLozengesRes(id: Int) = when (id) {
        0 ->
            R.drawable.ic_type_online
        2 ->
            R.drawable.ic_type_giftcards
        3 ->
            R.drawable.ic_type_popular
        5 ->
            R.drawable.ic_type_high_street
        9 ->
            R.drawable.ic_type_featured
        else -> R.drawable.ic_label_outline
    }
}
