/*
 * Models the two-factor request reply, keeping "data" as an untyped map whose numbers Gson parses
 * as Double values.
 */
package co.uk.dormefen.networkv4.globaldatas.twofactor

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TwoFactorRequestResponse(
    @SerializedName("data")
    override val value: Map<String, Any>,
    override val message: String,
    override val success: Boolean
) : GlobalData<Map<String, Any>>
