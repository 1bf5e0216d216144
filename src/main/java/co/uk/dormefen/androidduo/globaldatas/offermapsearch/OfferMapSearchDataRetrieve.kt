/*
 * Map-marker form of an offer search result. It implements ClusterItem so a cluster manager can
 * place each offer at its lat/lon, and toOfferMapSearchData turns it back into the network-layer
 * OfferMapSearchData with the same field values.
 */
package co.uk.dormefen.androidduo.globaldatas.offermapsearch

import android.content.Context
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearchData
import co.uk.dormefen.networkv4.utils.Id
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class OfferMapSearchDataRetrieve(
    val cid: Id,
    val lat: Double,
    val lid: Id,
    val logo: String,
    val lon: Double,
    val miles: Double,
    val name: String,
    val oid: Id,
    val storeName: String,
    val style: Int,
    var distanceInMiles: Float = 0f,
    val s3logo: String? = null
    ) : ClusterItem {

    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    override fun getTitle(): String? {
        // The marker title is the cid in its string form.
        return cid.asString
    }

    override fun getSnippet(): String? {
        // Returns an empty string rather than null for the snippet.
        return ""
    }

    /** No z-index of its own: the cluster manager's default order applies. */
    override fun getZIndex(): Float? = null

    /**
     * Prints the raw float, with no rounding: 1.5f gives "1.5 mi".
     */
    fun getDistanceText(context: Context): String {
        return "$distanceInMiles mi"
    }

    /**
     * The arguments are positional, so their order must follow the OfferMapSearchData constructor;
     * a swap of the two Double fields lat and lon would still compile.
     */
    fun toOfferMapSearchData(): OfferMapSearchData {
        return OfferMapSearchData(
            cid,
            lat,
            lid,
            logo,
            lon,
            miles,
            name,
            oid,
            storeName,
            style,
            distanceInMiles,
            s3logo
        )
    }
}
