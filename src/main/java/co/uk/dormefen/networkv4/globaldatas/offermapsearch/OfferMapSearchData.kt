/*
 * Holds one map search result with store ids, coordinates, reported miles and logo URLs, exposing
 * s3logo as s3Url and logo as fallbackUrl for image loading.
 */
package co.uk.dormefen.networkv4.globaldatas.offermapsearch

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class OfferMapSearchData(
    val cid: Id,
    val lat: Double,
    val lid: Id,
    val logo: String,
    val lon: Double,
    val miles: Double,
    val name: String,
    val oid: Id,
    @SerializedName(value = "storename") val storeName: String,
    val style: Int,
    @Transient var distanceInMiles: Float = 0f,
    val s3logo: String? = null
) : ImageFallbackAwareItem {
    override val s3Url: String?
        get() = s3logo
    override val fallbackUrl: String
        get() = logo
}
