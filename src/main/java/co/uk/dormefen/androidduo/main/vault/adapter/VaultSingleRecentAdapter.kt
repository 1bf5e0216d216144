/*
 * Reuses VaultSingleAdapter's rows but titles each one as company name, " - ", then offer name.
 */
package co.uk.dormefen.androidduo.main.vault.adapter

import co.uk.dormefen.networkv4.globaldatas.vault.list.VaultListData

class VaultSingleRecentAdapter(
    items: List<VaultListData>
) : VaultSingleAdapter(items) {

    override fun getTitle(vaultData: VaultListData): String =
        vaultData.companyName + " - " + vaultData.offerName.asString
}
