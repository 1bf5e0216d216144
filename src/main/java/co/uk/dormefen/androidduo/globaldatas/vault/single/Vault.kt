/*
 * Holds a vault reply for Gson; the JSON "data" object is read into value as VaultData, next to
 * message and success.
 */
package co.uk.dormefen.androidduo.globaldatas.vault.single

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class Vault(
    @SerializedName("data") override val value: VaultData,
    override val message: String,
    override val success: Boolean,
) : GlobalData<VaultData>
