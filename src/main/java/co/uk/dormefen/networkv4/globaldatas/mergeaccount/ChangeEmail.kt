/*
 * Wraps the change-email response, putting the JSON "data" object into the GlobalData value with
 * message and success.
 */
package co.uk.dormefen.networkv4.globaldatas.mergeaccount

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class ChangeEmail(
    @SerializedName("data")
    override val value: ChangeEmailData,
    override val message: String,
    override val success: Boolean,
) : GlobalData<ChangeEmailData>
