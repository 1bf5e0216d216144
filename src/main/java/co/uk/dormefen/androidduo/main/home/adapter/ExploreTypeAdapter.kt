/*
 * Shows a fixed list of Type values as lozenge cards. Each card's binding is inflated once per
 * holder. On bind, the card gets the Type as its data-binding variable, plus an icon resource
 * picked by determineTypesIcon from that Type's id. The card count is the size of the list given
 * to the constructor.
 */
package co.uk.dormefen.androidduo.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.databinding.IncludedHomeLosengerCardBinding
import co.uk.dormefen.androidduo.globaldatas.login.determineTypesIcon
import co.uk.dormefen.networkv4.globaldatas.login.Type

class ExploreTypeAdapter(
    private val lozenges: List<Type>
) : RecyclerView.Adapter<ExploreTypeAdapter.LosengersViewHolder>() {


    class LosengersViewHolder(val binding: IncludedHomeLosengerCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LosengersViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = IncludedHomeLosengerCardBinding.inflate(inflater, parent, false)
        return LosengersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LosengersViewHolder, position: Int) {
        holder.binding.type = lozenges[position]
        // The icon is set directly on the image view rather than through the binding variable.
        holder.binding.image.setImageResource(lozenges[position].determineTypesIcon(lozenges[position].id))
    }

    override fun getItemCount(): Int {
        return lozenges.size
    }
}
