/*
 * Room data access for the companyDetails table: lookup by companyId, insert-or-replace and update
 * of whole rows, and a favourite check.
 */
package co.uk.dormefen.androidduo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import co.uk.dormefen.androidduo.entities.CompanyDetailsEntity

@Dao
interface CompanyDetailsDAO {
    /**
     * EXISTS yields 0 or 1, so this returns false both for unknown ids and for rows whose
     * isFavourite is not 1.
     */
    @Query("SELECT EXISTS(SELECT * FROM companyDetails WHERE companyId = :companyId AND isFavourite = 1)")
    fun isFavouriteById(companyId: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createCompanyDetail(companyDetails: CompanyDetailsEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCompanyDetail(companyDetails: CompanyDetailsEntity)

    @Query("SELECT * FROM companyDetails WHERE companyId = :companyId")
    fun getCompanyDetails(companyId: String): CompanyDetailsEntity?
}
