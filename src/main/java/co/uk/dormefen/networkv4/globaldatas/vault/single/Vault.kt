/*
 * Response wrapper that Gson fills from JSON, putting the "data" object into value alongside
 * message and success.
 */
package co.uk.dormefen.networkv4.globaldatas.vault.single

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class Vault(
    @SerializedName("data")
    override val value: VaultData,
    override val message: String,
    override val success: Boolean
) : GlobalData<VaultData>
