/*
 * Gathers map search results for a term from the company, local-location and remote-location
 * contributors and folds them into a single result using plus.
 */
package co.uk.dormefen.androidduo.search.async.coordinators

import co.uk.dormefen.androidduo.search.async.contributors.CompanySearchContributor
import co.uk.dormefen.androidduo.search.async.contributors.ISearchContributor
import co.uk.dormefen.androidduo.search.async.contributors.LocalLocationsSearchContributor
import co.uk.dormefen.androidduo.search.async.contributors.RemoteLocationsSearchContributor
import co.uk.dormefen.androidduo.search.viewmodel.MapSearchResult

internal class MapSearchCoordinator constructor (
    val term: String,
) : ISearchCoordinator<MapSearchResult> {
    /**
     * Because this is a getter, each read builds new contributor instances.
     */
    override val searchContributors: List<ISearchContributor<MapSearchResult>>
        get() = listOf(
            CompanySearchContributor(term),
            LocalLocationsSearchContributor(term),
            RemoteLocationsSearchContributor(term),
        )

    override fun combine(results: Array<MapSearchResult>): MapSearchResult {
        // Through search, the array holds three results, folded as (first + second) + third;
        // reduce throws if the array is empty.
        return results.reduce { acc, mapSearchResult ->
            acc + mapSearchResult
        }
    }
}
