/*
 * One result that pairs an address with latitude and longitude, both kept as strings.
 */
package co.uk.dormefen.networkv4.globaldatas.openstreet

data class OpenStreetResponseItem(
    val address: Address,
    val lat: String,
    val lon: String
)
