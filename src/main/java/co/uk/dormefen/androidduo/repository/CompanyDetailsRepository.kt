/*
 * Room DAO for the company_details table, keyed by id: it reads either the isFavourite flag or a
 * whole row, and writes rows by insert-or-replace or by update.
 */
package co.uk.dormefen.androidduo.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import co.uk.dormefen.androidduo.entities.CompanyDetailsEntity

@Dao
interface CompanyDetailsRepository {
    @Query("SELECT isFavourite from company_details where id = :companyId")
    fun isFavouriteById(companyId: String): Boolean

    /**
     * REPLACE swaps out any row that has the same primary key, so this also works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createCompanyDetail(companyDetails: CompanyDetailsEntity)

    @Update
    fun updateCompanyDetail(companyDetails: CompanyDetailsEntity)

    /**
     * Returns null when no company has this id.
     */
    @Query("SELECT * from company_details where id = :companyId")
    fun getCompanyDetails(companyId: String): CompanyDetailsEntity?
}
