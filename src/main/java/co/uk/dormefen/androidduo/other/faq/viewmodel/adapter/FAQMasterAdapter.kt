package co.uk.dormefen.androidduo.other.faq.viewmodel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.globaldatas.faq.FAQData

/**
 * Lists FAQ categories. A tap anywhere on the row container, not just on the title, reports the
 * bound category.
 */
class FAQMasterAdapter(
    private val items: List<FAQData>,
    private val onQuestionSelectedListener: OnCategorySelectedListener
) : RecyclerView.Adapter<FAQMasterAdapter.ViewHolder>() {

    interface OnCategorySelectedListener {
        fun onCategorySelected(category: FAQData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.include_faq_master,
                parent, false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is handed over at bind time, so every rebind replaces the row's click
        // handler and a recycled row only reports the item it now shows.
        holder.bind(items[position], onQuestionSelectedListener)
    }

    override fun getItemCount() = items.size

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textTitle: TextView = view.findViewById(R.id.category_title)
        private val questionContainer: View = view.findViewById(R.id.question_title_container)

        fun bind(item: FAQData, onCategorySelectedListener: OnCategorySelectedListener) {
            textTitle.text = item.category.asString
            questionContainer.setOnClickListener {
                onCategorySelectedListener.onCategorySelected(item)
            }
        }
    }
}
