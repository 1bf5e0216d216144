/*
 * Top-level lookups response; Gson maps the JSON "data" key to value, alongside the message and
 * success fields.
 */
package co.uk.dormefen.androidduo.globaldatas.lookups

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class Lookups(
    @SerializedName("data") override val value: LookupsData,
    override val message: String,
    override val success: Boolean
) : GlobalData<LookupsData>
