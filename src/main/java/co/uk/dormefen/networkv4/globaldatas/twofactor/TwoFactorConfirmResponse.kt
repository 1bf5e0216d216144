/*
 * Models the two-factor confirm reply, with Gson reading its "data" object into TwoFactorData as
 * the GlobalData value.
 */
package co.uk.dormefen.networkv4.globaldatas.twofactor

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TwoFactorConfirmResponse(
    @SerializedName("data")
    override val value: TwoFactorData,
    override val message: String,
    override val success: Boolean
) : GlobalData<TwoFactorData>
