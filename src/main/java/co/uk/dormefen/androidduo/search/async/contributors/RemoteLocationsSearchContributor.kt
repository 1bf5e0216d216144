/*
 * Fetches postcode matches for the term from the remote map service and emits them once, wrapped
 * as a MapSearchResult whose first list is empty.
 */
package co.uk.dormefen.androidduo.search.async.contributors

import co.uk.dormefen.androidduo.search.services.OpenStreetAPIService
import co.uk.dormefen.androidduo.search.viewmodel.MapSearchResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class RemoteLocationsSearchContributor constructor (
    override val term: String,
) : IMapSearchContributor, KoinComponent {
    private val openStreetMapService by inject<OpenStreetAPIService>()

    override suspend fun contribute(dispatcher: CoroutineDispatcher): Flow<MapSearchResult> = channelFlow {
        // Runs the network call on the dispatcher that was passed in, and channelFlow keeps the
        // flow open until this child coroutine has sent its result.
        launch(dispatcher) {
            val searchResults = openStreetMapService.searchPostcodes(term)

            send(MapSearchResult(emptyList(), searchResults))
        }
    }
}
