/*
 * Wraps a map offer search response, with Gson mapping the JSON "data" array into value beside
 * message and success.
 */
package co.uk.dormefen.androidduo.globaldatas.offermapsearch

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class OfferMapSearch(
    @SerializedName("data")
    override val value: List<OfferMapSearchData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<OfferMapSearchData>>
