/*
 * A search contributor that produces map results and exposes the term it searches for.
 */
package co.uk.dormefen.androidduo.search.async.contributors

import co.uk.dormefen.androidduo.search.viewmodel.MapSearchResult

interface IMapSearchContributor : ISearchContributor<MapSearchResult> {
    val term: String
}
