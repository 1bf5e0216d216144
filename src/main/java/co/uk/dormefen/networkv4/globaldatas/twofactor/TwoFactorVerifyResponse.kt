/*
 * Models the two-factor verify reply, keeping "data" as a loose map, so callers must cast entries
 * and expect Double numbers.
 */
package co.uk.dormefen.networkv4.globaldatas.twofactor

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TwoFactorVerifyResponse(
    @SerializedName("data")
    override val value: Map<String, Any>,
    override val message: String,
    override val success: Boolean
) : GlobalData<Map<String, Any>>
