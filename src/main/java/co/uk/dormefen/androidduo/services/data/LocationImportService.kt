/*
 * Builds the location list from two bundled JSON assets and stores it when the version refresh
 * policy allows. load reads and parses both assets concurrently, then joins them; import writes
 * the result through the write-all repository and passes the entry matching the localised default
 * name to the legacy service.
 */
package co.uk.dormefen.androidduo.services.data

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.data.IDataRefreshPolicy
import co.uk.dormefen.androidduo.data.VersionRefreshPolicy
import co.uk.dormefen.androidduo.entities.LocationEntity
import co.uk.dormefen.androidduo.repository.ILocationWriteAllRepo
import co.uk.dormefen.androidduo.services.LocationService
import co.uk.dormefen.androidduo.utils.ContextApiProvider
import co.uk.dormefen.androidduo.utils.loadAssetsAsync
import co.uk.dormefen.networkv4.globaldatas.location.Location
import co.uk.dormefen.networkv4.utils.fromJsonOrNull
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.TypeQualifier

class LocationImportService : IJsonImportService<LocationEntity>, KoinComponent {
    private val refreshPolicy: IDataRefreshPolicy by inject(TypeQualifier(VersionRefreshPolicy::class))
    private val locationWriteAllRepo: ILocationWriteAllRepo by inject()
    private val gson: Gson by inject()
    /**
     * A TypeToken keeps the List element type, which a plain class reference would lose to generic
     * erasure.
     */
    private val locationListType: Type = object : TypeToken<List<LocationEntity>>() {}.type
    private val legacyLocationService: LocationService by inject()

    override suspend fun load(
        dispatcher: CoroutineDispatcher,
    ): List<LocationEntity> =
        coroutineScope {
            // Both asset reads start before either is awaited, so they overlap.
            val locationsFuture = loadAssetsAsync(dispatcher, LOCATIONS_FILE)
            val postCodesFuture = loadAssetsAsync(dispatcher, POSTCODES_FILE)

            val locationsDeferred =
                async(dispatcher) {
                    // A missing asset or JSON that fails to parse becomes an empty list rather
                    // than an exception.
                    locationsFuture.await()?.let {
                        gson
                            .fromJsonOrNull<List<LocationEntity>>(it, locationListType)
                    }
                        ?: emptyList()
                }
            val postcodesDeferred =
                async(dispatcher) {
                    postCodesFuture.await()?.let {
                        gson
                            .fromJsonOrNull<List<LocationEntity>>(it, locationListType)
                    }
                        ?: emptyList()
                }

            // Either file yielding nothing results in an empty import
            val locations = locationsDeferred.await()
            // Returning early does not cancel the postcode parse; coroutineScope still waits for
            // it to finish.
            if (locations.isEmpty()) return@coroutineScope emptyList()
            val postcodes = postcodesDeferred.await()
            if (postcodes.isEmpty()) return@coroutineScope emptyList()

            // Locations come before postcodes, and duplicates are kept.
            locations + postcodes
        }

    override suspend fun import(dispatcher: CoroutineDispatcher) {
        if (!refreshPolicy.shouldRefresh()) return

        val locations = load(dispatcher)
        // The list is written even when load returned it empty.
        locationWriteAllRepo.set(locations)
        // Matching is by exact name, and the first match wins; with no match the default location
        // is left unchanged.
        val defaultLocationName = get<ContextApiProvider>().getString(R.string.default_location)
        val defaultLocation: Location? =
            locations
                .firstOrNull { it.name == defaultLocationName }
                ?.toLocation()
        defaultLocation?.also { legacyLocationService.setDefaultLocation(it) }
    }

    companion object {
        const val LOCATIONS_FILE = "locations.json"
        const val POSTCODES_FILE = "postcodes.json"
    }
}
