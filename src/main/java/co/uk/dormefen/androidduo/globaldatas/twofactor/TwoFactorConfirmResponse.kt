/*
 * Two-factor confirm reply: Gson parses its JSON data object into TwoFactorData and exposes it as
 * the GlobalData value.
 */
package co.uk.dormefen.androidduo.globaldatas.twofactor

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TwoFactorConfirmResponse(
    @SerializedName("data")
    override val value: TwoFactorData,
    override val message: String,
    override val success: Boolean
) : GlobalData<TwoFactorData>
