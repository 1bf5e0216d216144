/*
 * Room access to offer types, which are kept in the lozengesDetails table created by the version 3
 * migration.
 */
package co.uk.dormefen.androidduo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.uk.dormefen.androidduo.entities.OfferType
import co.uk.dormefen.networkv4.utils.Id

@Dao
interface OfferTypesDAO {

    @Query("SELECT * FROM lozengesDetails")
    fun getListOfferTypes(): List<OfferType>
    
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM lozengesDetails WHERE id == :id")
    fun getType(id: Id): OfferType?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(offerType: OfferType)

    /**
     * Clears all offer types at once.
     */
    @Query("DELETE FROM lozengesDetails")
    fun delete()
}
