/*
 * Binds a flat list of vault entries to rows that show a title and an expiry text. getTitle is
 * open so that subclasses can change only the title, while layout and expiry formatting stay
 * shared.
 */
package co.uk.dormefen.androidduo.main.vault.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.getExpiryDateComparedToNow
import co.uk.dormefen.networkv4.globaldatas.vault.list.VaultListData

open class VaultSingleAdapter(
    private var items: List<VaultListData>
) : RecyclerView.Adapter<VaultSingleAdapter.VaultSingleViewHolder>() {

    class VaultSingleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.single_vault_title)
        val date: TextView = itemView.findViewById(R.id.single_vault_date)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaultSingleViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.included_vault_single, parent, false)
        return VaultSingleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VaultSingleViewHolder, position: Int) {
        holder.title.text = getTitle(items[position])
        // The expiry text is measured against the current time when the row is bound. It is not
        // updated while the row stays on screen, and it uses the view's context for resources.
        holder.date.text = items[position].expires.let {
            getExpiryDateComparedToNow(
                holder.date.context, it
            )
        }
    }

    /**
     * By default the title is only the offer name, with no company shown.
     */
    open fun getTitle(vaultData: VaultListData): String =
        vaultData.offerName.asString
}
