/*
 * Two-factor request reply exposed as GlobalData; with Gson's default settings, numbers in its
 * data map arrive as Double.
 */
package co.uk.dormefen.androidduo.globaldatas.twofactor

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TwoFactorRequestResponse(
    @SerializedName("data")
    override val value: Map<String, Any>,
    override val message: String,
    override val success: Boolean
) : GlobalData<Map<String, Any>>
