/*
 * Wraps identification details: Gson reads the JSON "data" object into value, which overrides
 * GlobalData's value alongside message and success.
 */
package co.uk.dormefen.androidduo.globaldatas.card.identification

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class Identification(
    @SerializedName("data")
    override val value: IdentificationData,
    override val message: String,
    override val success: Boolean
) : GlobalData<IdentificationData>
