/*
 * Supports a location search with two flows. One asks a client for local services near a latitude
 * and longitude and posts them sorted by distance. The other filters stored locations by a text
 * query, waits for postcode matches and posts both lists together, cancelling any earlier search
 * first.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.globaldatas.localservice.distanceInMiles
import co.uk.dormefen.androidduo.repository.ILocationFilterableReadAllRepo
import co.uk.dormefen.androidduo.search.services.OpenStreetAPIService
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.networkv4.client.LocalServicesClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.localservice.LocalServiceResult
import co.uk.dormefen.networkv4.globaldatas.localservice.LocalServiceResultData
import co.uk.dormefen.networkv4.globaldatas.location.Location
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocalServicesViewModel : ViewModel(), KoinComponent {
    val localServicesResult = MutableLiveData<List<LocalServiceResultData>>()
    private val locationFilterableReadRepo: ILocationFilterableReadAllRepo by inject()
    /**
     * Cleared and refilled by filterLocation on every search, so it only holds the latest query's
     * repository matches.
     */
    private val searchLocationsFiltered: MutableList<Location> = mutableListOf()
    /**
     * Postcode matches come first, then repository matches; two postcodes and three stored
     * locations post five items.
     */
    val localServicesResultLive = MutableLiveData<List<Location>>()
    private val localServicesClient: LocalServicesClient by inject()
    private val openStreetMapService: OpenStreetAPIService by inject()
    /**
     * Kept so the next filterResults call can cancel a search that is still waiting.
     */
    private var currentJob: Job? = null
    /**
     * Guards only the launch and assignment of currentJob, not the body of the launched job.
     */
    private val filterMutex = Mutex()

    /**
     * Coordinates go out as strings. A successful reply posts its list sorted nearest first, or
     * null if the body is missing. A failed reply passes the body's message, possibly null, to
     * error.
     */
    fun retrieveLocalServicesForLocation(latitude: Float, longitude: Float, error: (String?) -> Unit) {
        localServicesClient.getLocationResults(latitude.toString(), longitude.toString(), userId)
            .enqueue(
                MyCallBackImpl(
                    onSuccess = { response ->
                        val results = response.body()
                        results?.value?.sortedBy {
                            it.distanceInMiles
                        }
                        localServicesResult.postValue(response.body()?.value?.sortedBy {
                            it.distanceInMiles
                        })
                    },
                    onError = { response ->
                        error(response.body()?.message)
                    },
                )
            )
    }

    fun filterResults(filter: String){
        currentJob?.cancel()
        logEvent(AnalyticsEvent.SearchLocation, AnalyticsParameter.Location to filter)
        // The caller's thread blocks only until the job is launched, because launch returns
        // without waiting for the search to finish.
        runBlocking {

            withContext(Dispatchers.Default){
                filterMutex.withLock {
                    currentJob = viewModelScope.launch(Dispatchers.Default){
                        filterLocation(filter)
                        // Copied before suspending, so a later search clearing the shared list
                        // cannot change this result.
                        val repoResults = searchLocationsFiltered.toList()
                        // Suspends until the postcode reply, so cancelling this job drops a late
                        // reply.
                        val searchResults = suspendCancellableCoroutine<List<Location>> { cont ->
                            openStreetMapService.searchPostcodes(filter) { cont.resume(it) }
                        }
                        localServicesResultLive.postValue(searchResults + repoResults)
                    }
                }
            }
        }
    }

    private suspend fun filterLocation(
        filter: String
    ) {
        searchLocationsFiltered.clear()
        searchLocationsFiltered.addAll(
            locationFilterableReadRepo.getAll(filter).map {
            it.toLocation()
        })
        // Sorting by negated priority orders highest first; priorities 1, 5 and 3 become 5, 3 and
        // 1.
        if (searchLocationsFiltered.size > 1) {
            searchLocationsFiltered.sortBy { -it.priority }
        }
    }
}
