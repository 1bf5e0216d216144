/*
 * Bundles the filtered company results and the filtered locations into one value, and both lists
 * default to empty.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.location.Location
import co.uk.dormefen.androidduo.search.data.CompanySearch

class MapResultsLiveEncapsulation(
    val searchCompaniesFiltered: List<CompanySearch> = ArrayList(),
    val searchLocationsFiltered: List<Location> = ArrayList()
)
