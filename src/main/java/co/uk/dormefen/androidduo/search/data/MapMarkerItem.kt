/*
 * Holds an id, company name and image URL together as one value.
 */
package co.uk.dormefen.androidduo.search.data

data class MapMarkerItem(
    val id: String,
    val companyName: String,
    val imageURL: String
)
