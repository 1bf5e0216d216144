/*
 * Declares the Room database over five entity tables, exposes one DAO per table area, and defines
 * the SQL migrations that bring stored schemas from version 1 up to the current version. Room
 * generates the concrete subclass that implements the DAO getters. Each migration moves a database
 * exactly one version forward, so a version 1 database reaches version 5 by running all four in
 * order.
 */
package co.uk.dormefen.androidduo.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.uk.dormefen.androidduo.entities.CompanyDetailsEntity
import co.uk.dormefen.androidduo.entities.FavouriteCompany
import co.uk.dormefen.androidduo.entities.LocationEntity
import co.uk.dormefen.androidduo.entities.LoginEntity
import co.uk.dormefen.androidduo.entities.OfferType

const val DATABASE_NAME = "appDB"
/**
 * Raising this number needs a migration ending at the new value so existing databases can be
 * upgraded.
 */
private const val DATABASE_VERSION = 5

@Database(
        entities = [LoginEntity::class, CompanyDetailsEntity::class, FavouriteCompany::class, OfferType::class, LocationEntity::class],
        version = DATABASE_VERSION,
        exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getLoginDAO(): LoginDAO
    abstract fun getCompanyDetailsDAO(): CompanyDetailsDAO
    abstract fun getFavouritesDetailsDAO(): FavouritesDAO
    abstract fun getOfferTypesDAO(): OfferTypesDAO
    abstract fun getLocationsDAO(): LocationsDAO

    companion object {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DEFAULT 0 gives rows stored before version 2 a value, since NOT NULL would
                // otherwise reject the new column.
                database.execSQL(
                        "ALTER TABLE login ADD COLUMN remember INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Room checks migrated tables against the entity definitions, so these columns
                // must match OfferType exactly.
                database.execSQL(
                        """CREATE TABLE IF NOT EXISTS lozengesDetails (color TEXT NOT NULL, hide INTEGER NOT NULL, icon TEXT NOT NULL, id TEXT NOT NULL, name TEXT NOT NULL, vcard INTEGER NOT NULL,  PRIMARY KEY(id))"""
                )
            }
        }
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // s3logos is the only nullable column in this table.
                database.execSQL(
                        """CREATE TABLE IF NOT EXISTS favouritesDetails (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,cid TEXT NOT NULL,companyName TEXT NOT NULL, logos TEXT NOT NULL, s3logos TEXT)"""
                )
            }
        }
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS locations (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, lat REAL NOT NULL, lon REAL NOT NULL, country TEXT NOT NULL, priority INTEGER NOT NULL)"
                )
            }
        }
    }
}
