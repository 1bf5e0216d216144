/*
 * Models an offer search response: Gson reads the JSON "data" array into value, beside message and
 * success.
 */
package co.uk.dormefen.networkv4.globaldatas.offersearch

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class OfferSearch(
    @SerializedName(value = "data") override val value: List<OfferSearchData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<OfferSearchData>>
