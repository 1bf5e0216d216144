/*
 * Response wrapper: Gson maps the JSON "data" field into value, and message and success sit beside
 * it.
 */
package co.uk.dormefen.networkv4.globaldatas.lookups

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class Lookups(
        @SerializedName("data")
        override val value: LookupsData,
        override val message: String,
        override val success: Boolean
) : GlobalData<LookupsData>
