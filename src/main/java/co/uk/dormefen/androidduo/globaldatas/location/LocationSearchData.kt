/*
 * A location search result: a named latitude and longitude point tagged as SearchType.LOCATION,
 * with country defaulting to United Kingdom and priority to 0.
 */
package co.uk.dormefen.androidduo.globaldatas.location

import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.androidduo.search.data.SearchType

data class LocationSearchData(
    override val name: String,
    val lat: Float,
    val lon: Float,
    val country: String = "United Kingdom",
    val priority: Int = 0
): SearchData(
    name = name,
    type = SearchType.LOCATION
)
