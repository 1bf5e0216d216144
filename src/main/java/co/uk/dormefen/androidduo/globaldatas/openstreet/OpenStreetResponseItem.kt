/*
 * One OpenStreet result with its address; lat and lon stay strings.
 */
package co.uk.dormefen.androidduo.globaldatas.openstreet

data class OpenStreetResponseItem(
    val address: Address,
    val lat: String,
    val lon: String,
)
