/*
 * Two-factor enable reply exposed as GlobalData, which keeps its JSON data object as an untyped
 * map.
 */
package co.uk.dormefen.androidduo.globaldatas.twofactor

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TwoFactorEnableResponse(
    @SerializedName("data")
    override val value: Map<String, Any>,
    override val message: String,
    override val success: Boolean
) : GlobalData<Map<String, Any>>
