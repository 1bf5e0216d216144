/*
 * Stores named locations with coordinates, country and priority in the locations table, behind
 * Kotlin suspend functions: each method takes the Continuation and hands a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the coroutine with its
 * result. Writes (bulk insert, delete all) run inside a transaction; the two reads return every
 * location, or those whose name or country matches a LIKE pattern, both ordered by priority then
 * id. Both reads map the same six columns into LocationEntity.
 */
package co.uk.dormefen.androidduo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.uk.dormefen.androidduo.entities.LocationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of {@link LocationsDAO} over the `locations` table, in the form Room's
 * compiler generates for suspend functions (kept as source: no annotation processor runs in this
 * build).
 */
@SuppressWarnings("unchecked")
public final class LocationsDAO_Impl implements LocationsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LocationsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) lets id 0 mean a fresh AUTOINCREMENT id; OR REPLACE overwrites a row whose
        // id already exists.
        return "INSERT OR REPLACE INTO `locations` (`id`,`name`,`lat`,`lon`,`country`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        // lat and lon are bound as doubles into REAL columns.
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindString(5, value.getCountry());
        stmt.bindLong(6, value.getPriority());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM locations";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<LocationEntity> locations,
      final Continuation<? super Unit> $completion) {
    // The true flag marks the work as transactional, so it runs on Room's transaction dispatcher.
    // The whole list goes in under one transaction, so a failing row rolls back the rows before
    // it; an empty list commits with no change.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocationEntity.insert(locations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    // Empties the table in one transaction; the shared statement is released after the transaction
    // ends, even on failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getLocations(final Continuation<? super List<LocationEntity>> $completion) {
    // Highest priority first, ties in ascending id. Example: rows (id 1, priority 0), (id 2,
    // priority 5), (id 3, priority 5) come back as 2, 3, 1.
    final String _sql = "SELECT * FROM locations ORDER BY priority DESC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query; false means the
    // read runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationEntity>>() {
      @Override
      public List<LocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // The list is sized from the row count; an empty table gives an empty list.
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final float _tmpLat;
            _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            final float _tmpLon;
            _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final LocationEntity _item = new LocationEntity(_tmpId,_tmpName,_tmpLat,_tmpLon,_tmpCountry,_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLocations(final String matching,
      final Continuation<? super List<LocationEntity>> $completion) {
    // matching is bound unchanged to both placeholders, so the caller supplies any % or _
    // wildcards: "lon%" matches a name or country starting with lon, while "lon" matches only that
    // whole text; SQLite LIKE ignores ASCII case. Ordering matches the unfiltered read.
    final String _sql = "SELECT * FROM locations WHERE name LIKE ? OR country LIKE ? ORDER BY priority DESC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, matching);
    _argIndex = 2;
    _statement.bindString(_argIndex, matching);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocationEntity>>() {
      @Override
      public List<LocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // When nothing matches, the result is an empty list.
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final float _tmpLat;
            _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            final float _tmpLon;
            _tmpLon = _cursor.getFloat(_cursorIndexOfLon);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final LocationEntity _item = new LocationEntity(_tmpId,_tmpName,_tmpLat,_tmpLon,_tmpCountry,_tmpPriority);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty: this DAO needs no converter instances from the builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
