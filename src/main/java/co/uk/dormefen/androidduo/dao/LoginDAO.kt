/*
 * Stores the login row and reads it back; reads use LIMIT 1 with no ORDER BY, so with several rows
 * which one is seen is unspecified.
 */
package co.uk.dormefen.androidduo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import co.uk.dormefen.androidduo.entities.LoginEntity

@Dao
interface LoginDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(loginEntity: LoginEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(loginEntity: LoginEntity)

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT token FROM login LIMIT 1")
    fun getToken(): String?

    @Query("SELECT * FROM login LIMIT 1")
    fun get(): LoginEntity?

    @Query("DELETE FROM login")
    fun delete()

}
