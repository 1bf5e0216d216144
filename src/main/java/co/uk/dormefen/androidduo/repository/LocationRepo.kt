package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.dao.LocationsDAO
import co.uk.dormefen.androidduo.entities.LocationEntity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The imported locations kept in the locations table. getAll matches the filter anywhere in the
 * name or country; set replaces the whole table.
 */
class LocationRepo : ILocationFilterableReadAllRepo, ILocationWriteAllRepo, KoinComponent {

    private val locationsDAO: LocationsDAO by inject()

    override suspend fun getAll(filter: String): List<LocationEntity> =
        locationsDAO.getLocations("%$filter%")

    override suspend fun set(locations: List<LocationEntity>) {
        locationsDAO.delete()
        locationsDAO.insert(locations)
    }
}
