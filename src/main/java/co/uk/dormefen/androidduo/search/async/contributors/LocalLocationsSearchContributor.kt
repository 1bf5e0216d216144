/*
 * Produces location matches for a search term. It asks the injected location repository for all
 * entries filtered by that term, maps each to a location and emits a single result with no
 * companies.
 */
package co.uk.dormefen.androidduo.search.async.contributors

import co.uk.dormefen.androidduo.repository.ILocationFilterableReadAllRepo
import co.uk.dormefen.androidduo.search.viewmodel.MapSearchResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocalLocationsSearchContributor(override val term: String) : IMapSearchContributor, KoinComponent {
    private val repository: ILocationFilterableReadAllRepo by inject()

    override suspend fun contribute(dispatcher: CoroutineDispatcher): Flow<MapSearchResult> {
        return channelFlow {
            launch(dispatcher) {
                // Filtering by term is left to the repository, and this class applies no further
                // check.
                val locs = repository.getAll(term)
                val locations = locs.map { it.toLocation() }
                send(MapSearchResult(companies = emptyList(), locations = locations))
            }
        }
    }
}
