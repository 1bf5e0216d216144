/*
 * Wraps an offer search response: the JSON "data" field fills value, alongside its message and
 * success flag.
 */
package co.uk.dormefen.androidduo.globaldatas.offersearch

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class OfferSearch(
    @SerializedName("data") override val value: List<OfferSearchData>,
    override val message: String,
    override val success: Boolean,
) : GlobalData<List<OfferSearchData>>
