/*
 * Wraps a response whose "data" array Gson maps to a list of VaultListData, alongside message and
 * success.
 */
package co.uk.dormefen.networkv4.globaldatas.vault.list

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class VaultList(
    @SerializedName("data") override val value: List<VaultListData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<VaultListData>>
