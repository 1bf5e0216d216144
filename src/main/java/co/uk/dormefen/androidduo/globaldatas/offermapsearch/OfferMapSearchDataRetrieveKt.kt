/*
 * Helpers on the network-layer OfferMapSearchData: distance text, map position, a name passed
 * through filterEncodedString, and conversion to the OfferMapSearchDataRetrieve cluster item.
 * toClusterItem and OfferMapSearchDataRetrieve.toOfferMapSearchData carry the same twelve fields
 * in opposite directions.
 */
package co.uk.dormefen.androidduo.globaldatas.offermapsearch

import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearchData
import co.uk.dormefen.networkv4.utils.filterEncodedString
import com.google.android.gms.maps.model.LatLng

fun OfferMapSearchData.getDistanceText(): String {
    // Uses the same format as OfferMapSearchDataRetrieve.getDistanceText, so both types show
    // distances alike.
    return "$distanceInMiles mi"
}

fun OfferMapSearchData.toLatLng(): LatLng {
    return LatLng(lat, lon)
}

fun OfferMapSearchData.getFilteredName(): String {
    return filterEncodedString(this.name)
}

fun OfferMapSearchData.toClusterItem(): OfferMapSearchDataRetrieve {
    // Named arguments tie each field to its parameter whatever the constructor order.
    return OfferMapSearchDataRetrieve(
        cid = this.cid,
        lat = this.lat,
        lid = this.lid,
        logo = this.logo,
        lon = this.lon,
        miles = this.miles,
        name = this.name,
        oid = this.oid,
        storeName = this.storeName,
        style = this.style,
        distanceInMiles = this.distanceInMiles,
        s3logo = this.s3logo
    )
}
