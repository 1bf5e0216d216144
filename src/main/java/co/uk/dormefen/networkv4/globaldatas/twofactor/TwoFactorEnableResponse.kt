/*
 * Models the two-factor enable reply, keeping "data" as an untyped map, so Gson gives any numbers
 * in it as Double.
 */
package co.uk.dormefen.networkv4.globaldatas.twofactor

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TwoFactorEnableResponse(
    @SerializedName("data")
    override val value: Map<String, Any>,
    override val message: String,
    override val success: Boolean
) : GlobalData<Map<String, Any>>
