/*
 * Each row shows a company name over a nested RecyclerView of that company's entries, filled by a
 * new VaultSingleAdapter at every bind. Taps on the nested rows reach toVaultDetails through a
 * CardViewRecyclerViewItemTouchListener kept in the nested list's tag. setItems regroups and
 * re-sorts the entries and redraws every row.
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
import co.uk.dormefen.networkv4.globaldatas.vault.list.VaultListData

/**
 * The A-Z order of the vault: one header row per company, companies sorted by name, each with
 * its entries listed by offer name. The counterpart of [VaultListAdapterRecent].
 */
class VaultListAdapterAZ(
    private var items: List<Pair<String, List<VaultListData>>>,
    private val toVaultDetails: (VaultListData) -> Unit
) : RecyclerView.Adapter<VaultListAdapterAZ.VaultListViewHolder>() {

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
        holder.title.text = items[position].first
        holder.rv.adapter = VaultSingleAdapter(items = items[position].second)

        addOnTouch(holder.rv, position)
    }

    /**
     * The tag holds the listener from this row's previous bind. Removing it first leaves one
     * listener per recycled row, so a tap no longer also opens an entry of a company the row
     * showed before.
     */
    private fun addOnTouch(rv: RecyclerView, index: Int) {
        (rv.tag as? RecyclerView.OnItemTouchListener)?.let { rv.removeOnItemTouchListener(it) }
        val entries = items[index].second
        val listener =
            CardViewRecyclerViewItemTouchListener(rv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // getOrNull drops a position past the captured entries instead of
                        // throwing.
                        entries.getOrNull(position)?.let(toVaultDetails)
                    }

                    override fun onLongClick(view: View, position: Int) {
                    }

                })
        rv.tag = listener
        rv.addOnItemTouchListener(listener)
    }

    // Groups the entries by company, companies and offers in alphabetical order
    fun setItems(list: List<VaultListData>) {
        // groupBy keeps exact company names, so "Acme" and "acme" form two rows. Sorting ignores
        // case, so "beta" then "Alpha" comes out as Alpha, beta.
        items = list.groupBy { it.companyName }
            .toList()
            .sortedBy { it.first.lowercase() }
            .map { (company, entries) ->
                Pair(company, entries.sortedBy { it.offerName.asString.lowercase() })
            }

        notifyDataSetChanged()
    }
}
