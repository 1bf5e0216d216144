/*
 * Reads and writes OfferType rows in the lozengesDetails table through one RoomDatabase. The
 * constructor builds two reusable statements, an insert-or-replace adapter and a delete-all
 * statement, and insert and delete each run inside their own transaction. The two queries map
 * cursor rows back to OfferType the same way. Booleans are stored as 0/1 integers, while id and
 * name are stored as strings through IdConverters and FilteredStringConverters, so the read and
 * write converters must stay inverse to each other. Every method first calls
 * assertNotSuspendingTransaction, so each call must be made outside a suspending transaction.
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

import co.uk.dormefen.androidduo.entities.FilteredStringConverters;
import co.uk.dormefen.androidduo.entities.IdConverters;
import co.uk.dormefen.androidduo.entities.OfferType;
import co.uk.dormefen.networkv4.utils.FilteredString;
import co.uk.dormefen.networkv4.utils.Id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class OfferTypesDAO_Impl implements OfferTypesDAO {
  /**
   * Owns connections and transactions; both prepared statements are created against it and every
   * query runs through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; bind copies an OfferType's six fields into the six
   * placeholders.
   */
  private final EntityInsertionAdapter<OfferType> __insertionAdapterOfOfferType;

  /**
   * Delete-all statement, acquired and released around each delete call so the compiled statement
   * is reused rather than rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public OfferTypesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferType = new EntityInsertionAdapter<OfferType>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE, as the DAO's OnConflictStrategy.REPLACE asks: a row with the same id is
        // replaced.
        return "INSERT OR REPLACE INTO `lozengesDetails` (`color`,`hide`,`icon`,`id`,`name`,`vcard`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OfferType value) {
        // Placeholder positions follow the INSERT column list: color 1, hide 2, icon 3, id 4, name
        // 5, vcard 6. Reordering one without the other stores values in the wrong columns.
        stmt.bindString(1, value.getColor());
        final int _tmp;
        // SQLite has no boolean type, so hide is written as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        _tmp = value.getHide() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindString(3, value.getIcon());
        // The id column holds the string form of Id; getType converts its argument the same way,
        // so lookups only match if fromIdToString is consistent between calls.
        final String _tmp_1 = IdConverters.INSTANCE.fromIdToString(value.getId());
        stmt.bindString(4, _tmp_1);
        final String _tmp_2 = FilteredStringConverters.INSTANCE.fromFilteredToString(value.getName());
        stmt.bindString(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getVCard() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lozengesDetails";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OfferType value) {
    __db.assertNotSuspendingTransaction();
    // Even a single-row insert runs in a transaction; if insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfferType.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause: every row in the table is removed, and the affected-row count is
        // discarded.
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
  public List<OfferType> getListOfferTypes() {
    // No ORDER BY, so rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM lozengesDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by column name before the loop, so the column order of SELECT *
      // does not matter; a column that is absent makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVCard = CursorUtil.getColumnIndexOrThrow(_cursor, "vcard");
      // Pre-sized from the row count; an empty table gives an empty list, not null.
      final List<OfferType> _result = new ArrayList<OfferType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        // For example a stored 1 gives true and a stored 0 gives false.
        _tmpHide = _tmp != 0;
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final Id _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = IdConverters.INSTANCE.fromStringToId(_tmp_1);
        final FilteredString _tmpName;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfName);
        _tmpName = FilteredStringConverters.INSTANCE.fromStringToFiltered(_tmp_2);
        final boolean _tmpVCard;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVCard);
        _tmpVCard = _tmp_3 != 0;
        final OfferType _item = new OfferType(_tmpColor,_tmpHide,_tmpIcon,_tmpId,_tmpName,_tmpVCard);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including when a
      // converter throws mid-loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfferType getType(final Id id) {
    // Matches on the converted string form of id, the same form insert writes, so a row stored
    // through insert can be found again.
    final String _sql = "SELECT * FROM lozengesDetails WHERE id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = IdConverters.INSTANCE.fromIdToString(id);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVCard = CursorUtil.getColumnIndexOrThrow(_cursor, "vcard");
      final OfferType _result;
      // Only the first matching row is mapped. When nothing matches, the result is null rather
      // than an exception, so callers must handle null.
      if(_cursor.moveToFirst()) {
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final Id _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = IdConverters.INSTANCE.fromStringToId(_tmp_2);
        final FilteredString _tmpName;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfName);
        _tmpName = FilteredStringConverters.INSTANCE.fromStringToFiltered(_tmp_3);
        final boolean _tmpVCard;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVCard);
        _tmpVCard = _tmp_4 != 0;
        _result = new OfferType(_tmpColor,_tmpHide,_tmpIcon,_tmpId,_tmpName,_tmpVCard);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list; the converters used above are reached through their INSTANCE
   * singletons, not through instances supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
