/*
 * Models an offer map search response: Gson reads the JSON "data" array into value, beside message
 * and success.
 */
package co.uk.dormefen.networkv4.globaldatas.offermapsearch

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class OfferMapSearch(
    @SerializedName(value = "data") override val value: List<OfferMapSearchData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<OfferMapSearchData>>
