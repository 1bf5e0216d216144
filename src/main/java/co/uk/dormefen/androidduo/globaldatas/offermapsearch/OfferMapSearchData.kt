/*
 * Describes one store location from the map offer search. It serves as a map clustering marker and
 * as an image source that prefers s3logo over logo.
 */
package co.uk.dormefen.androidduo.globaldatas.offermapsearch

import android.content.Context

import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.androidduo.utils.filterEncodedString
import co.uk.dormefen.androidduo.utils.Id

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

data class OfferMapSearchData(
    val cid: Id,
    val lat: Double,
    val lid: Id,
    val logo: String,
    val lon: Double,
    val miles: Double,
    val name: String,
    val oid: Id,
    @SerializedName("storename")
    val storeName: String,
    val style: Int,
    @Transient var distanceInMiles: Float = 0.0f,
    val s3logo: String? = null
) : ClusterItem, ImageFallbackAwareItem {

    /**
     * Appends "mi" to distanceInMiles, so 1.5 gives "1.5 mi".
     */
    val distanceText: String
        get() = "$distanceInMiles ${"mi"}"

    /**
     * Returns the same string as distanceText.
     */
    fun getDistanceText(context: Context): String {
        return "$distanceInMiles ${"mi"}"
    }

    fun toLatLng(): LatLng {
        return LatLng(lat, lon)
    }

    val filteredName: String
        get() = filterEncodedString(name)

    /**
     * The cluster title is the cid value, and the snippet is always empty.
     */
    override fun getTitle(): String = cid.asString

    override fun getPosition(): LatLng = LatLng(lat, lon)

    override fun getSnippet(): String = ""

    override val s3Url: String?
        get() = s3logo

    override val fallbackUrl: String
        get() = logo
}
