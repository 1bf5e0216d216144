/*
 * Declares the Room database at schema version 2, with tables for company details and login
 * records. It exposes one DAO for each table, plus a migration that upgrades a version 1 file in
 * place.
 */
package co.uk.dormefen.androidduo.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.uk.dormefen.androidduo.entities.CompanyDetailsEntity
import co.uk.dormefen.androidduo.entities.LoginEntity

const val DATABASE_NAME = "appDB"

@Database(entities = [CompanyDetailsEntity::class, LoginEntity::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract val companyDetailsRepository: CompanyDetailsRepository

    abstract val loginRepository: LoginRepository

    companion object{
        /**
         * Adds the remember column with default 0 so that existing login rows stay valid; Room
         * applies it only if it is registered on the database builder.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //Migration from version 1 to 2
                //Store login remember value
                database.execSQL("ALTER TABLE login ADD COLUMN remember INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

}
