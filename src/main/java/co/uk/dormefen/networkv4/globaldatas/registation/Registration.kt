/*
 * A registration response. Its JSON "data" field maps to value, and it carries a message and a
 * success flag under the GlobalData contract.
 */
package co.uk.dormefen.networkv4.globaldatas.registation

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class Registration(
    @SerializedName("data")
    override val value: RegistrationData,
    override val message: String,
    override val success: Boolean
) : GlobalData<RegistrationData>
