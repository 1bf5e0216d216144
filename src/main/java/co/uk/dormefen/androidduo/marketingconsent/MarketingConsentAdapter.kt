/*
 * Shows each consent option from the view model as a row with a title, a description and a switch,
 * and sends switch changes back through updatePreference. Row count and items both come from the
 * view model, so it owns the list.
 */
package co.uk.dormefen.androidduo.marketingconsent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentUpdateViewModel
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentOption

class MarketingConsentAdapter(
    private val viewModel: MarketingConsentUpdateViewModel
) : RecyclerView.Adapter<MarketingConsentAdapter.ViewHolder>() {

    /**
     * This count must agree with getItemOrNull, or some positions will find no item.
     */
    override fun getItemCount(): Int{
        return viewModel.count
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTextView: TextView = view.findViewById(R.id.title_text)
        private val descriptionTextView: TextView = view.findViewById(R.id.description_text)
        private val toggle: SwitchCompat = view.findViewById(R.id.toggle)

        fun bind(item: MarketingConsentOption) {
            titleTextView.text = item.displayName
            descriptionTextView.text = item.description
            // The old listener is removed before setting isChecked, so a recycled row does not
            // report this programmatic change as a toggle of the item it showed before.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = item.getStatus()
            toggle.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updatePreference(item, isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_marketing_consent_option, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If no item exists at this position, the holder is left unbound and keeps whatever a
        // recycled row showed.
        holder.bind(viewModel.getItemOrNull(position)?:return)
    }
}
