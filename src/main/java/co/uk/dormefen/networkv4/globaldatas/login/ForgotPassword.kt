/*
 * Wraps an API reply as GlobalData; Gson reads the JSON "data" object into value as an untyped
 * map.
 */
package co.uk.dormefen.networkv4.globaldatas.login

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class ForgotPassword(
    @SerializedName("data")
    override val value: Map<String, Any>,
    override val message: String,
    override val success: Boolean
) : GlobalData<Map<String, Any>>
