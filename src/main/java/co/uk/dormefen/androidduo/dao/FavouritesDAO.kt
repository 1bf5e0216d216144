/*
 * Reads, adds and clears rows of the favouritesDetails table.
 */
package co.uk.dormefen.androidduo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.uk.dormefen.androidduo.entities.FavouriteCompany

@Dao
interface FavouritesDAO {
    @Query("SELECT * FROM favouritesDetails")
    fun getFavouritesData() : List<FavouriteCompany>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favouriteCompany: FavouriteCompany)

    /**
     * Takes no arguments and clears the whole table, not a single favourite.
     */
    @Query("DELETE FROM favouritesDetails ")
    fun delete()
}
