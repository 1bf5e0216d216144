/*
 * Builds a version 1 database file by hand with plain SQLite, then opens it through Room with the
 * whole migration chain, so Room upgrades it instead of creating it. The order matters: the raw
 * file must be written, stamped with user_version 1 and closed before open() is called, or Room
 * would find no older schema to migrate. The test then drives each DAO against the migrated file.
 * Finally it compares every table, through TableInfo, with a second database that Room creates new
 * under another name.
 */
package co.uk.dormefen.androidduo.dao

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.util.TableInfo
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.entities.CompanyDetailsEntity
import co.uk.dormefen.androidduo.entities.FavouriteCompany
import co.uk.dormefen.androidduo.entities.LocationEntity
import co.uk.dormefen.androidduo.entities.LoginEntity
import co.uk.dormefen.androidduo.entities.OfferType
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A database made at version 1 opens through AppDatabase with its migrations to version 5, ends with
 * the schema of a new database, and every DAO implementation reads back what it writes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseMigrationTest {
    /**
     * Robolectric's application context; getDatabasePath on it resolves the same file that
     * Room.databaseBuilder later opens by name.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Registers every step from 1 to 5. If a step in the chain were missing, Room would fail to
     * open the old file rather than migrate it. The "fresh" database has no file yet, so Room
     * creates it at the current version without running any migration.
     */
    private fun open(name: String) = Room.databaseBuilder(context, AppDatabase::class.java, name)
        .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5)
        .build()

    @Test
    fun version1MigratesTo5AndEveryDaoWorks() = runBlocking(Dispatchers.IO) {
        // Version 1: login (without remember) and companyDetails, with Room's master table.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DATABASE_NAME).apply { parentFile?.mkdirs() }, null).apply {
            // No remember column here, so the row read back after migrating must get that field
            // from the migration; the test expects false for it.
            execSQL("CREATE TABLE IF NOT EXISTS `login` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `pass` TEXT, `token` TEXT NOT NULL)")
            execSQL("CREATE TABLE IF NOT EXISTS `companyDetails` (`companyId` TEXT NOT NULL, `isFavourite` INTEGER NOT NULL, PRIMARY KEY(`companyId`))")
            // Room keeps its schema identity in this table, so adding it makes the file look like
            // one that Room wrote.
            execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'version1')")
            // AUTOINCREMENT gives this first row id 1, which the entity compared after migration
            // carries.
            execSQL("INSERT INTO login (username, pass, token) VALUES ('old@user', 'pw', 'tok1')")
            version = 1
            close()
        }

        val db = open(DATABASE_NAME)
        val login = db.getLoginDAO()
        // The old row survives the upgrade with every field intact, and the added remember field
        // reads as false.
        assertEquals(LoginEntity(1, "old@user", "pw", "tok1", false), login.get())
        login.update(LoginEntity(1, "old@user", "pw", "tok2", true))
        assertEquals("tok2", login.getToken())
        // After delete() and a new insert, get() must return the new username and not the migrated
        // one.
        login.delete()
        login.insert(LoginEntity(0, "new@user", null, "tok3", true))
        assertEquals("new@user", login.get()?.username)

        // companyDetails already exists at version 1. Setting the flag to true and then false
        // checks that the Boolean is stored and read back in both directions.
        db.getCompanyDetailsDAO().run {
            createCompanyDetail(CompanyDetailsEntity("c1", true))
            assertTrue(isFavouriteById("c1"))
            updateCompanyDetail(CompanyDetailsEntity("c1", false))
            assertFalse(isFavouriteById("c1"))
            assertEquals("c1", getCompanyDetails("c1")?.companyId)
        }
        // The hand-made version 1 file has no favouritesDetails table, so this table can only come
        // from one of the migrations.
        db.getFavouritesDetailsDAO().run {
            insert(FavouriteCompany(cid = Id(7), companyName = FilteredString("Shop"), logos = "logo.png", s3logos = null))
            val favourite = getFavouritesData().single()
            assertEquals(Id(7) to FilteredString("Shop"), favourite.cid to favourite.companyName)
        }
        // Both rows share Id(3). The test expects the second insert to replace the first: getType
        // returns "#000" and the list holds a single entry.
        db.getOfferTypesDAO().run {
            insert(OfferType("#fff", false, "icon", Id(3), FilteredString("Popular"), true))
            insert(OfferType("#000", true, "icon", Id(3), FilteredString("Popular"), true))
            assertEquals("#000", getType(Id(3))?.color)
            assertEquals(1, getListOfferTypes().size)
        }
        // The rows go in as London and then Leeds, but Leeds is expected first, so the query's own
        // ordering is being checked and not just the rows it returns. SQLite's LIKE ignores case
        // for ASCII letters, which is why "%lon%" matches "London" and not "Leeds".
        db.getLocationsDAO().run {
            insert(listOf(LocationEntity(0, "London", 51.5f, -0.12f, "UK", 1), LocationEntity(0, "Leeds", 53.8f, -1.55f, "UK", 2)))
            assertEquals(listOf("Leeds", "London"), getLocations().map { it.name })
            assertEquals(listOf("London"), getLocations("%lon%").map { it.name })
        }

        // The migrated tables equal those that a new database at version 5 creates.
        val fresh = open("fresh")
        // The expected TableInfo comes from the new database and the actual one from the migrated
        // file. Columns, keys and indices must match, and the table name is the failure message.
        listOf("login", "companyDetails", "favouritesDetails", "lozengesDetails", "locations").forEach {
            assertEquals(it, TableInfo.read(fresh.openHelper.writableDatabase, it), TableInfo.read(db.openHelper.writableDatabase, it))
        }
        fresh.close()
        db.close()
    }
}
