/*
 * Maps an OpenStreet item to a Location, using an empty postcode when absent and converting lat
 * and lon with toFloat.
 */
package co.uk.dormefen.androidduo.globaldatas.openstreet

import co.uk.dormefen.networkv4.globaldatas.location.Location
import co.uk.dormefen.networkv4.globaldatas.openstreet.OpenStreetResponseItem

fun OpenStreetResponseItem.toLocation(): Location {
    return Location(address.postcode ?: "", lat.toFloat(), lon.toFloat())
}
