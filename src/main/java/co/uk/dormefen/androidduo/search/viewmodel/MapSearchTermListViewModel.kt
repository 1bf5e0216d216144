/*
 * Runs debounced map searches and keeps the newest merged result for index lookups. search cancels
 * any running job, waits 250 ms, then collects searchFlow, which merges the contributor flows from
 * a MapSearchCoordinator through the coordinator. Each emission is stored and passed to onResult
 * on the main thread, so the getters read the latest emission.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.uk.dormefen.androidduo.search.async.coordinators.MapSearchCoordinator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent

class MapSearchTermListViewModel : ViewModel(), KoinComponent {

    @VisibleForTesting
    var latestSearchResults = MapSearchResult()
    private var currentJob: Job? = null

    suspend fun searchFlow(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        term: String
    ): Flow<MapSearchResult> {
        val searchCoordinator = MapSearchCoordinator(term)
        // combine emits only once every contributor flow has emitted, then again on each later
        // emission, always with the latest value from each flow.
        return combine(
            searchCoordinator.searchContributors.map { searchContributor ->
                searchContributor.contribute(dispatcher).cancellable()
            }
        ) { results ->
            searchCoordinator.combine(results)
        }
    }

    fun search(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        term: String?,
        onResult: suspend (MapSearchResult) -> Unit
    ): Boolean {
        // Null, blank and one-character terms start no search and return false; "ab" proceeds.
        if (term.isNullOrBlank() || term.length < 2) {
            return false
        }

        // Cancel the previous search
        currentJob?.cancel()
        // A new call during the delay cancels this job before any contributor runs.
        currentJob = viewModelScope.launch(dispatcher) {
            // Debounce before searching
            delay(250L)
            searchFlow(dispatcher, term).cancellable().collectLatest { result ->
                withContext(Dispatchers.Main) {
                    latestSearchResults = result
                    onResult(result)
                }
            }
        }

        return true
    }

    fun getCompanyOrNull(index: Int) = latestSearchResults.companies.getOrNull(index)
    fun getLocationOrNull(index: Int) = latestSearchResults.locations.getOrNull(index)
}
