/*
 * Implements AppDatabase's storage on SQLite through Room's open-helper machinery.
 * createOpenHelper builds a RoomOpenHelper delegate that can create, drop and validate five
 * tables, then passes the resulting callback to the configured SQLiteOpenHelper factory. When the
 * file is opened, Room calls back into the delegate: a new file gets createAllTables and onCreate,
 * migrations are bracketed by onPreMigrate and onPostMigrate, onValidateSchema compares each live
 * table with its expected shape, and onOpen stores the connection and starts invalidation
 * tracking. createInvalidationTracker and clearAllTables name the same five tables, and each DAO
 * getter builds its DAO lazily, once, over this database instance.
 */
package co.uk.dormefen.androidduo.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of {@link AppDatabase} ("appDB", schema version 5), in the form Room's
 * compiler generates (kept as source: no annotation processor runs in this build). Room.databaseBuilder
 * finds it by name, as AppDatabase + "_Impl" in the same package. The tables match the migrations in
 * AppDatabase, so a database migrated from version 1 validates against the same schema as a new one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is filled at most once, by its getter, under the instance lock; volatile makes
  // the unlocked first read in the getter see a fully built DAO.
  private volatile LoginDAO _loginDAO;

  private volatile CompanyDetailsDAO _companyDetailsDAO;

  private volatile FavouritesDAO _favouritesDAO;

  private volatile OfferTypesDAO _offerTypesDAO;

  private volatile LocationsDAO _locationsDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 5 is the schema version RoomOpenHelper compares with the file's stored version to
    // choose between creating tables, running migrations, or dropping and recreating when the
    // configuration allows it. Changing any table below means keeping this number, the CREATE
    // statements, the TableInfo checks, the hash written into room_master_table and the hash
    // arguments at the end of this call in step.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types, NOT NULL flags, primary keys and the DEFAULT 0 on remember must agree
        // exactly with the TableInfo built in onValidateSchema, because Room checks the live
        // tables against it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `login` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `pass` TEXT, `token` TEXT NOT NULL, `remember` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `companyDetails` (`companyId` TEXT NOT NULL, `isFavourite` INTEGER NOT NULL, PRIMARY KEY(`companyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favouritesDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cid` TEXT NOT NULL, `companyName` TEXT NOT NULL, `logos` TEXT NOT NULL, `s3logos` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lozengesDetails` (`color` TEXT NOT NULL, `hide` INTEGER NOT NULL, `icon` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `vcard` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `country` TEXT NOT NULL, `priority` INTEGER NOT NULL)");
        // Room keeps a fixed row of room_master_table holding the schema hash; on open it reads
        // the row back and rejects a file whose hash differs from the one passed to RoomOpenHelper
        // below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07eb24ee69f695adfb06966c50bd3433')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs in place of a migration, so every row in all five tables is lost; after dropping,
        // each registered RoomDatabase.Callback is told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `login`");
        db.execSQL("DROP TABLE IF EXISTS `companyDetails`");
        db.execSQL("DROP TABLE IF EXISTS `favouritesDetails`");
        db.execSQL("DROP TABLE IF EXISTS `lozengesDetails`");
        db.execSQL("DROP TABLE IF EXISTS `locations`");
        // mCallbacks is read once into a local and may be null, so each callback loop here is
        // guarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this after createAllTables on a new file, so builder callbacks see the
        // finished tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker, which prepares change
        // tracking on this connection; builder onOpen callbacks run last, against a database that
        // is already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this before running migrations; DBUtil drops any FTS content-sync triggers,
        // and with no FTS tables in this schema it normally finds none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is rebuilt after a migration, since no FTS triggers or views belong to this
      // schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each of the five blocks builds the expected TableInfo for one table and compares it with
        // TableInfo.read of the live table; the first mismatch returns an invalid result naming
        // the table and entity with both descriptions, and the tables after it are not checked.
        // Column arguments are name, SQLite type, not-null flag, position in the primary key (0
        // when not part of it) and default value.
        final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<String, TableInfo.Column>(5);
        _columnsLogin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("pass", new TableInfo.Column("pass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" pairs with DEFAULT 0 in the CREATE statement; changing one side without
        // the other makes validation fail.
        _columnsLogin.put("remember", new TableInfo.Column("remember", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must have none either for equals to
        // hold.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogin = new TableInfo("login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
        final TableInfo _existingLogin = TableInfo.read(db, "login");
        if (!_infoLogin.equals(_existingLogin)) {
          return new RoomOpenHelper.ValidationResult(false, "login(co.uk.dormefen.androidduo.entities.LoginEntity).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        final HashMap<String, TableInfo.Column> _columnsCompanyDetails = new HashMap<String, TableInfo.Column>(2);
        // companyId is a TEXT primary key at position 1, which is what lets CompanyDetailsDAO_Impl
        // treat a companyId as a unique row key.
        _columnsCompanyDetails.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDetails.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyDetails = new TableInfo("companyDetails", _columnsCompanyDetails, _foreignKeysCompanyDetails, _indicesCompanyDetails);
        final TableInfo _existingCompanyDetails = TableInfo.read(db, "companyDetails");
        if (!_infoCompanyDetails.equals(_existingCompanyDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "companyDetails(co.uk.dormefen.androidduo.entities.CompanyDetailsEntity).\n"
                  + " Expected:\n" + _infoCompanyDetails + "\n"
                  + " Found:\n" + _existingCompanyDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouritesDetails = new HashMap<String, TableInfo.Column>(5);
        // id is the INTEGER AUTOINCREMENT key, the column FavouritesDAO_Impl fills through nullif
        // so that 0 gets a fresh id.
        _columnsFavouritesDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesDetails.put("cid", new TableInfo.Column("cid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesDetails.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesDetails.put("logos", new TableInfo.Column("logos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesDetails.put("s3logos", new TableInfo.Column("s3logos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouritesDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouritesDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouritesDetails = new TableInfo("favouritesDetails", _columnsFavouritesDetails, _foreignKeysFavouritesDetails, _indicesFavouritesDetails);
        final TableInfo _existingFavouritesDetails = TableInfo.read(db, "favouritesDetails");
        if (!_infoFavouritesDetails.equals(_existingFavouritesDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "favouritesDetails(co.uk.dormefen.androidduo.entities.FavouriteCompany).\n"
                  + " Expected:\n" + _infoFavouritesDetails + "\n"
                  + " Found:\n" + _existingFavouritesDetails);
        }
        // Here id is TEXT and the primary key though listed fourth; the columns live in a HashMap,
        // so their order does not take part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsLozengesDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsLozengesDetails.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLozengesDetails.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLozengesDetails.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLozengesDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLozengesDetails.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLozengesDetails.put("vcard", new TableInfo.Column("vcard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLozengesDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLozengesDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLozengesDetails = new TableInfo("lozengesDetails", _columnsLozengesDetails, _foreignKeysLozengesDetails, _indicesLozengesDetails);
        final TableInfo _existingLozengesDetails = TableInfo.read(db, "lozengesDetails");
        if (!_infoLozengesDetails.equals(_existingLozengesDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "lozengesDetails(co.uk.dormefen.androidduo.entities.OfferType).\n"
                  + " Expected:\n" + _infoLozengesDetails + "\n"
                  + " Found:\n" + _existingLozengesDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(6);
        _columnsLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lat and lon are REAL and NOT NULL, so every stored location must carry both coordinates.
        _columnsLocations.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(db, "locations");
        if (!_infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "locations(co.uk.dormefen.androidduo.entities.LocationEntity).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // Reaching here means all five tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "07eb24ee69f695adfb06966c50bd3433", "14c4005c676133a3d8b32e5582d68d6b");
    // config.sqliteOpenHelperFactory builds the helper that opens the file named by config.name
    // (in memory when the name is null) and drives _openCallback on every open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and only the five named tables are
    // tracked; a table missing from this list would not notify observers of its changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "login","companyDetails","favouritesDetails","lozengesDetails","locations");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread. All five DELETEs share one transaction, so either every
    // table is emptied or none is. Once it ends, a full WAL checkpoint moves the log into the main
    // file, and VACUUM, which SQLite rejects inside a transaction, runs only when no outer
    // transaction is still open on this connection.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `login`");
      _db.execSQL("DELETE FROM `companyDetails`");
      _db.execSQL("DELETE FROM `favouritesDetails`");
      _db.execSQL("DELETE FROM `lozengesDetails`");
      _db.execSQL("DELETE FROM `locations`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it expects from the builder; every DAO here
    // returns an empty list, so Room expects no converter instances to be supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoginDAO.class, LoginDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompanyDetailsDAO.class, CompanyDetailsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouritesDAO.class, FavouritesDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfferTypesDAO.class, OfferTypesDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationsDAO.class, LocationsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the schema declares no auto-migrations or their specs, so upgrades rely on the
    // Migration objects given to the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LoginDAO getLoginDAO() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // null check inside the lock stops two threads that both saw null from building two DAOs. Each
    // DAO receives this database and so shares its connection, transactions and invalidation
    // tracker.
    if (_loginDAO != null) {
      return _loginDAO;
    } else {
      synchronized(this) {
        if(_loginDAO == null) {
          _loginDAO = new LoginDAO_Impl(this);
        }
        return _loginDAO;
      }
    }
  }

  @Override
  public CompanyDetailsDAO getCompanyDetailsDAO() {
    if (_companyDetailsDAO != null) {
      return _companyDetailsDAO;
    } else {
      synchronized(this) {
        if(_companyDetailsDAO == null) {
          _companyDetailsDAO = new CompanyDetailsDAO_Impl(this);
        }
        return _companyDetailsDAO;
      }
    }
  }

  // The getter name differs from the field and DAO type, but it is the override AppDatabase
  // declares, so callers reach FavouritesDAO through it.
  @Override
  public FavouritesDAO getFavouritesDetailsDAO() {
    if (_favouritesDAO != null) {
      return _favouritesDAO;
    } else {
      synchronized(this) {
        if(_favouritesDAO == null) {
          _favouritesDAO = new FavouritesDAO_Impl(this);
        }
        return _favouritesDAO;
      }
    }
  }

  @Override
  public OfferTypesDAO getOfferTypesDAO() {
    if (_offerTypesDAO != null) {
      return _offerTypesDAO;
    } else {
      synchronized(this) {
        if(_offerTypesDAO == null) {
          _offerTypesDAO = new OfferTypesDAO_Impl(this);
        }
        return _offerTypesDAO;
      }
    }
  }

  // LocationsDAO_Impl exposes suspend-style methods, yet it is created in the same lazy, locked
  // way as the blocking DAOs.
  @Override
  public LocationsDAO getLocationsDAO() {
    if (_locationsDAO != null) {
      return _locationsDAO;
    } else {
      synchronized(this) {
        if(_locationsDAO == null) {
          _locationsDAO = new LocationsDAO_Impl(this);
        }
        return _locationsDAO;
      }
    }
  }
}
