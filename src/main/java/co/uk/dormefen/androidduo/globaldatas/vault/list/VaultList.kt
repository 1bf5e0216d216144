/*
 * Gson response wrapper that maps the JSON "data" array to a list of vault entries, with
 * GlobalData's message and success flag.
 */
package co.uk.dormefen.androidduo.globaldatas.vault.list

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class VaultList(

    @SerializedName("data")
    override val value: List<VaultListData>,

    override val message: String,

    override val success: Boolean

) : GlobalData<List<VaultListData>>
