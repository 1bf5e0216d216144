/*
 * Shows vault entries as sections, one per month-year key, each holding a nested list of that
 * month's entries. setItems turns a flat list into (key, entries) pairs. onBindViewHolder titles
 * each section from its key and gives its nested RecyclerView a VaultSingleRecentAdapter. It then
 * attaches a click listener that turns a tap on a nested row back into its entry and passes that
 * entry to toVaultDetails.
 */
package co.uk.dormefen.androidduo.main.vault.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.utils.getMonthYearFromMonthYearNumberDate
import co.uk.dormefen.androidduo.utils.getYearMonthNumberFromDate
import co.uk.dormefen.networkv4.globaldatas.vault.list.VaultListData

/**
 * items starts as whatever the caller passes in and is replaced whenever setItems runs.
 */
class VaultListAdapterRecent(
    private var items: List<Pair<Int, List<VaultListData>>>,
    private val toVaultDetails: (VaultListData) -> Unit
) : RecyclerView.Adapter<VaultListAdapterRecent.VaultListViewHolder>() {


    class VaultListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.company_title)
        val rv: RecyclerView = itemView.findViewById(R.id.vault_list_rv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaultListViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.included_vault_group, parent, false)
        return VaultListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VaultListViewHolder, position: Int) {

        // The Int key goes back through its string form to become the displayed month-year title.
        holder.title.text = getMonthYearFromMonthYearNumberDate(items[position].first.toString())

        holder.rv.adapter =
            items[position].second.let { VaultSingleRecentAdapter(items = it) }

        addOnTouch(holder.rv, position)
    }

    /**
     * Recycled rows keep their nested RecyclerView. The listener added last time is stored in its
     * tag and removed here first, so one tap never fires several listeners bound to old positions.
     */
    private fun addOnTouch(rv: RecyclerView, index: Int) {
        (rv.tag as? RecyclerView.OnItemTouchListener)?.let { rv.removeOnItemTouchListener(it) }
        rv.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(rv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {

                        // index is the outer section captured at bind time, while position is the
                        // row inside that section's nested list.
                        items[index].second[position].let(toVaultDetails)

                    }

                    override fun onLongClick(view: View, position: Int) {
                    }

                }).also { rv.tag = it }
        )

    }

    // Groups the entries by the year/month they were requested, newest first
    fun setItems(list: List<VaultListData>) {

        // toSet drops repeated keys, so five entries spread over two months give two sections.
        val dates = list.map { getYearMonthNumberFromDate(it.whenRequested) }.toSet()
            .sortedDescending()

        // Each section filters the whole input again, so entries keep their input order within a
        // month, and the cost grows with sections times entries.
        items = dates.map { date ->
            val filtered = list.filter { getYearMonthNumberFromDate(it.whenRequested) == date }
            Pair(date, filtered)
        }

        // A full refresh is used because the number of sections and their contents can all change.
        notifyDataSetChanged()
    }
}
