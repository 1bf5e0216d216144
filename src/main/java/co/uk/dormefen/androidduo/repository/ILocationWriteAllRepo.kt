/*
 * One call takes the whole list; LocationRepo clears the table first.
 */
package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.entities.LocationEntity

/**
 * Stores the imported locations.
 */
interface ILocationWriteAllRepo {
    suspend fun set(locations: List<LocationEntity>)
}
