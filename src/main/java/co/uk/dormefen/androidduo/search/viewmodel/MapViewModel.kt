/*
 * Queries the offer map client for offers near a point, optionally narrowed to one company, and
 * publishes the results through LiveData for observers. Both fetch methods enqueue a request that
 * shares the same success and failure handlers. The success handler measures each offer's distance
 * from currentSearchLocationLive and then posts the list. Every failure posts an empty list, so
 * observers always get a value. The class also keeps a persisted flag recording whether location
 * permission was asked, plus an in-memory flag for a trip to app settings.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.repository.AppDataRepository
import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.androidduo.services.LocationService
import co.uk.dormefen.androidduo.services.getService
import co.uk.dormefen.networkv4.client.OfferMapClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.location.Location
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearch
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearchData
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import java.math.BigDecimal
import java.math.RoundingMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

private const val LARGE_SEARCH_LIMIT = 1000
private const val STANDARD_SEARCH_LIMIT = 300
const val LARGE_DISTANCE_IN_MILES = 300
const val SMALL_DISTANCE_IN_MILES = 10
private const val METERS_TO_MILES_DIFF = 1609

class MapViewModel : ViewModel(), KoinComponent {

    private val appDataLiveRepository: AppDataLiveRepository by inject()
    private val appDataRepository: AppDataRepository by inject()
    private val offerMapClient: OfferMapClient by inject()
    private val locationService: LocationService by inject()

    var mapCreated = false

    val currentSearchLocationLive: MutableLiveData<Location> = MutableLiveData()
    var currentSearchCompany: SearchData? = null

    val mapSearchFilteredResults: MutableLiveData<List<OfferMapSearchData>> = MutableLiveData()

    val selectedMarker: MutableLiveData<OfferMapSearchData> = MutableLiveData()

    var appSettingsAskingPermission: Boolean = false

    /**
     * Read once when the view model is built; later changes in the location service are not
     * reflected here.
     */
    val defaultLocation: Location? = locationService.getDefaultLocation()

    fun fetchValuesForLocation(lat: Float, lon: Float, distanceInMeters: Int) {
        // A plain area search drops any earlier company filter so the state matches the request
        // being sent.
        currentSearchCompany = null
        // Whole miles covering the given distance
        val mapDiffInMiles = (distanceInMeters / METERS_TO_MILES_DIFF) + 1
        val client = offerMapClient
            .getOfferByLocation(
                distance = mapDiffInMiles,
                lat,
                lon,
                service = getService()
            )
        client.enqueue(
            MyCallBackImpl(
                onSuccess = ::onLocationSearchSuccess,
                onError = ::onLocationSearchFailure
            )
        )
    }

    private fun onLocationSearchSuccess(response: Response<OfferMapSearch>) {
        // Offers are emitted synchronously from the list, so list is fully built before onComplete
        // posts it.
        val result = response.body()?.value!!
        val list = mutableListOf<OfferMapSearchData>()
        result.toObservable()
            .map { offer ->
                try {
                    val array = FloatArray(1)
                    android.location.Location.distanceBetween(
                        offer.lat, offer.lon,
                        currentSearchLocationLive.value?.lat?.toDouble()!!,
                        currentSearchLocationLive.value?.lon?.toDouble()!!,
                        array
                    )
                    // Metres from distanceBetween divided by 1609 give miles, kept to two
                    // decimals: 2414 m gives 1.5003, stored as 1.50.
                    val results =
                        array.first() / METERS_TO_MILES_DIFF
                    offer.distanceInMiles = BigDecimal(results.toDouble()).setScale(
                        2,
                        RoundingMode.HALF_EVEN
                    ).toFloat()
                    list.add(offer)
                } catch (numberFormatException: Exception) {
                    throw numberFormatException
                }
            }.subscribeBy(
                onError = { error ->
                    Log.e("ERROR", "ERROR FOR MAP SEARCH", error)
                    mapSearchFilteredResults.postValue(ArrayList())
                },
                onComplete = {
                    mapSearchFilteredResults.postValue(list)
                }
            )
    }

    private fun onLocationSearchFailure(response: Response<OfferMapSearch>) {
        Log.e("ERROR", "ERROR FOR MAP SEARCH")
        mapSearchFilteredResults.postValue(ArrayList())
    }

    fun fetchLocationForValue(
        companySearchData: SearchData,
        distanceInMiles: Int = LARGE_DISTANCE_IN_MILES,
        limit: Int = LARGE_SEARCH_LIMIT
    ) {
        // Without a current search location no request is sent and the company is not recorded.
        val location = currentSearchLocationLive.value
        location?.let {
            val client = offerMapClient
                .getOfferByLocation(
                    distance = distanceInMiles,
                    it.lat,
                    it.lon,
                    companySearchData.id,
                    getService(),
                    limit = limit
                )
            client.enqueue(
                MyCallBackImpl(
                    onSuccess = ::onLocationSearchSuccess,
                    onError = ::onLocationSearchFailure
                )
            )
            // Records which company the latest request was filtered by; clearSearchTerm and
            // fetchValuesForLocation reset it.
            currentSearchCompany = companySearchData
        } ?: noLocationSetError()
    }

    fun clearSearchTerm() {
        currentSearchCompany = null
    }

    fun noLocationSetError() {
    }

    fun hasAskedLocationPermission(): Boolean = appDataRepository.get().hasAskedLocationPermission

    fun locationPermissionAsked() {
        // Read-modify-write: the stored app data is fetched, the flag is set, and the same object
        // is inserted back so the flag persists.
        appDataRepository.get().apply {
            hasAskedLocationPermission = true
        }.also(appDataRepository::insert)
    }

    fun appSettingsAskingPermission() {
        // Set before sending the user to app settings and cleared on return, so callers can tell a
        // return from settings apart from other resumes.
        appSettingsAskingPermission = true
    }

    fun backFromAppSettingsAskingPermission() {
        appSettingsAskingPermission = false
    }
}
