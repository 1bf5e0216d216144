/*
 * Room DAO for the login table, whose queries treat it as holding a single row: get and getToken
 * read with no filter, and delete clears every row.
 */
package co.uk.dormefen.androidduo.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import co.uk.dormefen.androidduo.entities.LoginEntity

@Dao
interface LoginRepository {
    /**
     * REPLACE overwrites a row that shares the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(loginEntity: LoginEntity)

    @Query("SELECT * from login")
    fun get(): LoginEntity?

    @Update
    fun update(loginEntity: LoginEntity)

    /**
     * Null when the table is empty or the stored token is null.
     */
    @Query("SELECT token from login")
    fun getToken(): String?

    @Query("DELETE FROM login")
    fun delete()

}
