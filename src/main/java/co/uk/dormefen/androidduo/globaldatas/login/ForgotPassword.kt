/*
 * Models a JSON reply as GlobalData, reading the "data" object as an untyped map beside the
 * message and success flag.
 */
package co.uk.dormefen.androidduo.globaldatas.login

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class ForgotPassword(
        @SerializedName("data")  override val value: Map<String, Any>,
                                 override val message: String,
                                 override val success: Boolean) : GlobalData<Map<String, Any>>
