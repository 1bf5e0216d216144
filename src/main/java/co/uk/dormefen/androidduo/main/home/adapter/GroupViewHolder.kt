package co.uk.dormefen.androidduo.main.home.adapter

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedSliderCardRvBinding

/**
 * Holds one slider card of [GroupItemAdapter]; the adapter binds the card's item through [binding].
 */
class GroupViewHolder(val binding: IncludedSliderCardRvBinding) :
    RecyclerView.ViewHolder(binding.root)
