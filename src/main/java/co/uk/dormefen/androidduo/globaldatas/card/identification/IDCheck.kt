/*
 * Wraps an ID-check response: Gson reads the JSON "data" object into value, and Serializable needs
 * IDCheckData to be serializable too.
 */
package co.uk.dormefen.androidduo.globaldatas.card.identification

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IDCheck(
    override val success: Boolean,
    override val message: String,
    @SerializedName("data")
    override val value: IDCheckData
) : GlobalData<IDCheckData>, Serializable
