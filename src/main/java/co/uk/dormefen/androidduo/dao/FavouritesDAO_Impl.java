/*
 * Keeps the saved favourite companies in favouritesDetails: insert adds or replaces one row,
 * delete empties the whole table, and getFavouritesData reads every row back as FavouriteCompany
 * objects. cid and companyName go through the IdConverters and FilteredStringConverters singletons
 * to TEXT on the write path and back on the read path, so stored text must round-trip through that
 * pair. Every method runs on the caller's thread, with writes inside a transaction.
 */
package co.uk.dormefen.androidduo.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.uk.dormefen.androidduo.entities.FavouriteCompany;
import co.uk.dormefen.androidduo.entities.FilteredStringConverters;
import co.uk.dormefen.androidduo.entities.IdConverters;
import co.uk.dormefen.networkv4.utils.FilteredString;
import co.uk.dormefen.networkv4.utils.Id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link FavouritesDAO} over the `favouritesDetails` table, in the form
 * Room's compiler generates (kept as source: no annotation processor runs in this build).
 */
@SuppressWarnings("unchecked")
public final class FavouritesDAO_Impl implements FavouritesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouriteCompany> __insertionAdapterOfFavouriteCompany;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FavouritesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteCompany = new EntityInsertionAdapter<FavouriteCompany>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0): a FavouriteCompany with id 0 inserts NULL into the AUTOINCREMENT key, so
        // SQLite assigns the next id; any other id is used as given, and OR REPLACE overwrites a
        // row already holding it. Example: id 0 gives a new row with a fresh id, id 7 replaces row
        // 7.
        return "INSERT OR REPLACE INTO `favouritesDetails` (`id`,`cid`,`companyName`,`logos`,`s3logos`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavouriteCompany value) {
        stmt.bindLong(1, value.getId());
        // cid and companyName are NOT NULL columns, so the converters must return non-null text
        // here.
        final String _tmp = IdConverters.INSTANCE.fromIdToString(value.getCid());
        stmt.bindString(2, _tmp);
        final String _tmp_1 = FilteredStringConverters.INSTANCE.fromFilteredToString(value.getCompanyName());
        stmt.bindString(3, _tmp_1);
        stmt.bindString(4, value.getLogos());
        // s3logos is the only nullable column; a null value binds SQL NULL.
        if (value.getS3logos() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getS3logos());
        }
      }
    };
    // One statement compiled for this DAO and reused by delete through acquire and release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: delete removes every favourite, not a single one.
        final String _query = "DELETE FROM favouritesDetails ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavouriteCompany favouriteCompany) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteCompany.insert(favouriteCompany);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, after the transaction has ended, so it goes
    // back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<FavouriteCompany> getFavouritesData() {
    final String _sql = "SELECT * FROM favouritesDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfLogos = CursorUtil.getColumnIndexOrThrow(_cursor, "logos");
      final int _cursorIndexOfS3logos = CursorUtil.getColumnIndexOrThrow(_cursor, "s3logos");
      // No ORDER BY, so rows come back in whatever order SQLite scans them; an empty table gives
      // an empty list.
      final List<FavouriteCompany> _result = new ArrayList<FavouriteCompany>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Id _tmpCid;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCid);
        _tmpCid = IdConverters.INSTANCE.fromStringToId(_tmp);
        final FilteredString _tmpCompanyName;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCompanyName);
        _tmpCompanyName = FilteredStringConverters.INSTANCE.fromStringToFiltered(_tmp_1);
        final String _tmpLogos;
        _tmpLogos = _cursor.getString(_cursorIndexOfLogos);
        final String _tmpS3logos;
        // The isNull check keeps a stored NULL as null in the entity.
        if (_cursor.isNull(_cursorIndexOfS3logos)) {
          _tmpS3logos = null;
        } else {
          _tmpS3logos = _cursor.getString(_cursorIndexOfS3logos);
        }
        final FavouriteCompany _item = new FavouriteCompany(_tmpId,_tmpCid,_tmpCompanyName,_tmpLogos,_tmpS3logos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: the converters used above are reached through their INSTANCE singletons, not supplied
   * by the builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
