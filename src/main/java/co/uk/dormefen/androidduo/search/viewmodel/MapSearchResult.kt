/*
 * Holds the companies and locations found by a map search, merges partial results with plus, and
 * limits the locations offered for display.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.androidduo.search.data.CompanySearch
import co.uk.dormefen.networkv4.globaldatas.location.Location

data class MapSearchResult(
    val companies: List<CompanySearch> = emptyList(),
    val locations: List<Location> = emptyList()
) {
    val isEmpty = companies.isEmpty() && locations.isEmpty()

    /**
     * This result's entries come before the other's, so the merge order sets the list order.
     */
    operator fun plus(other: MapSearchResult): MapSearchResult = MapSearchResult(
        companies = companies + other.companies,
        locations = locations + other.locations
    )

    override fun toString(): String = "{ companies: ${companies.size}, locations: ${locations.size} }"

    // At most the first three locations are shown
    val displayLocations: List<Location>
        get() {
            // Five locations give subList(0, 3), a view of the first three; shorter lists are
            // returned as they are.
            return when (locations.size) {
                0 -> emptyList()
                1 -> locations
                2 -> locations
                else -> locations.subList(0, 3)
            }
        }
}
