package co.uk.dormefen.androidduo.main.home.adapter

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedSeeallSliderCardRvBinding

/**
 * Holds one square card of [GroupSmallItemAdapter]; the adapter binds the card's item through
 * [binding].
 */
class GroupViewHolderSmall(val binding: IncludedSeeallSliderCardRvBinding) :
    RecyclerView.ViewHolder(binding.root)
