package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.entities.LocationEntity

/**
 * Reads the stored locations whose name matches [filter].
 */
interface ILocationFilterableReadAllRepo {
    suspend fun getAll(filter: String): List<LocationEntity>
}
