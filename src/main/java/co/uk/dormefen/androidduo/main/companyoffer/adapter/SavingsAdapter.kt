/*
 * Shows a mixed list of month headers and saving entries through one holder class. getItemViewType
 * returns a layout resource, which onCreateViewHolder inflates directly, so each item gets the
 * matching layout. Saving rows pass taps and long presses to the listener given at construction,
 * while headers only show their month text. Any other item type throws, both when choosing a
 * layout and when binding.
 */
package co.uk.dormefen.androidduo.main.companyoffer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.extensions.toCurrency
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.androidduo.utils.getRelativeDateTime
import co.uk.dormefen.networkv4.globaldatas.savings.ISavingData
import co.uk.dormefen.networkv4.globaldatas.savings.SavingContainer
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsMonthHeader

class SavingsAdapter(
    private val items: List<ISavingData>,
    private val onSavingSelectedListener: OnSavingSelectedListener
) : RecyclerView.Adapter<SavingsAdapter.ViewHolder>() {

    interface OnSavingSelectedListener {
        fun onSavingSelected(saving: SavingContainer)
        fun onSavingLongPressed(saving: SavingContainer)
    }

    class ViewHolder(
        private val view: View,
        private val onSavingSelectedListener: OnSavingSelectedListener
    ) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: ISavingData) {
            // Dispatches on the runtime type; the layout was already chosen the same way in
            // getItemViewType.
            when (item) {
                is SavingContainer -> bindData(item)
                is SavingsMonthHeader -> bindHeader(item)
                else -> throw Exception("Type not supported: ${item.type}")
            }
        }

        private fun bindData(item: SavingContainer) {

            val icon = view.findViewById<ImageView>(R.id.icon_company)
            val companyText = view.findViewById<TextView>(R.id.text_company)
            val dateText = view.findViewById<TextView>(R.id.text_date)
            val amountText = view.findViewById<TextView>(R.id.text_amount)

            companyText.text = item.companyData.companyName
            dateText.text = getRelativeDateTime(item.savingData.`when`)
            amountText.text = item.savingData.discount.toCurrency()

            view.setOnClickListener {
                onSavingSelectedListener.onSavingSelected(item)
            }

            view.setOnLongClickListener {
                onSavingSelectedListener.onSavingLongPressed(item)
                // Returning true consumes the long press, so no ordinary click follows it.
                return@setOnLongClickListener true
            }
            icon.setNetworkImageToView(item)
        }

        private fun bindHeader(item: SavingsMonthHeader) {
            view.findViewById<TextView>(R.id.text_month).text = item.month
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is a layout id, for example R.layout.item_saving for a SavingContainer, so
        // it can be inflated as is.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ViewHolder(view, onSavingSelectedListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Using the layout id as the type keeps header and saving rows in separate recycling pools.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is SavingsMonthHeader -> R.layout.item_savings_header
        is SavingContainer -> R.layout.item_saving
        else -> throw Exception("Unsupported type: ${items[position].type}")
    }
}
