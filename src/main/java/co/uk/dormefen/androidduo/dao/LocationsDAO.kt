/*
 * Suspending Room queries over the locations table, returning rows highest priority first with id
 * breaking ties.
 */
package co.uk.dormefen.androidduo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.uk.dormefen.androidduo.entities.LocationEntity

@Dao
interface LocationsDAO {

    @Query("SELECT * FROM locations ORDER BY priority DESC, id ASC")
    suspend fun getLocations(): List<LocationEntity>

    /**
     * matching is used as a LIKE pattern exactly as given, so any % wildcards must already be in
     * it; without them it matches only a whole name or country.
     */
    @Query("SELECT * FROM locations WHERE name LIKE :matching OR country LIKE :matching ORDER BY priority DESC, id ASC")
    suspend fun getLocations(matching: String): List<LocationEntity>

    @Query("DELETE FROM locations")
    suspend fun delete()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(locations: List<LocationEntity>)
}
