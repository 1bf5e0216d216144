/*
 * ItemAdapter subclass that inflates an image row for view type 0 and binds each item's network
 * image, name and optional details into it.
 */
package co.uk.dormefen.androidduo.main.listitems.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.uk.dormefen.androidduo.databinding.IncludedListItemWithImageBinding
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem

class ListItemWithImageAdapter(items: MutableList<ListItemData>) : ItemAdapter(items) {

    override fun getListItemViewHolder(parent: ViewGroup): ListItemViewHolder {
        val binding = IncludedListItemWithImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemWithImageViewHolder(binding)
    }

    override fun setItem(
        holder: ListItemViewHolder,
        item: ListItemData
    ) {
        // The cast holds because ItemAdapter only passes non-empty holders here, and those come
        // from getListItemViewHolder.
        val binding = (holder as ItemWithImageViewHolder).binding
        val image = binding.itemImage
        // Each bound item must also implement ImageFallbackAwareItem, or this cast throws.
        image.setNetworkImageToView(item as ImageFallbackAwareItem)
        binding.itemTitle.text = item.name
        // The details view is hidden only when details is null, so an empty string still shows it.
        binding.itemOfferDetail.visibility =
            if (item.details != null) View.VISIBLE else View.GONE
        binding.itemOfferDetail.text = item.details
    }

    class ItemWithImageViewHolder(val binding: IncludedListItemWithImageBinding) :
        ListItemViewHolder(binding.root)
}
