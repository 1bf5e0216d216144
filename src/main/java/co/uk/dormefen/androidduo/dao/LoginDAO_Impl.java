/*
 * Stores and reads login records in the `login` table for the LoginDAO interface. The constructor
 * builds three reusable statements against one RoomDatabase: an insert-or-replace adapter, an
 * update-or-replace adapter and a shared delete-all statement. Each write method runs its
 * statement inside a transaction on that database. The two reads run a one-row query and map the
 * first row by hand, returning null when the table is empty. Every method first calls Room's guard
 * against use inside a suspending transaction.
 */
package co.uk.dormefen.androidduo.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.uk.dormefen.androidduo.entities.LoginEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link LoginDAO} over the `login` table, in the form Room's compiler generates
 * (kept as source: no annotation processor runs in this build).
 */
@SuppressWarnings("unchecked")
public final class LoginDAO_Impl implements LoginDAO {
  /**
   * Database whose transactions and query entry points every method uses; the adapters and shared
   * statement are bound to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginEntity> __insertionAdapterOfLoginEntity;

  private final EntityDeletionOrUpdateAdapter<LoginEntity> __updateAdapterOfLoginEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LoginDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginEntity = new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0. OR REPLACE makes a clash on a unique key
        // overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `login` (`id`,`username`,`pass`,`token`,`remember`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        // Placeholder order must match the column list: 1 id, 2 username, 3 pass, 4 token, 5
        // remember.
        stmt.bindLong(1, value.getId());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        // Unlike username and password, the token has no null branch, so callers must supply a
        // non-null token here.
        stmt.bindString(4, value.getToken());
        final int _tmp;
        // Booleans are stored as 1 or 0; get() reads any non-zero value back as true.
        _tmp = value.getEnabledRemember() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfLoginEntity = new EntityDeletionOrUpdateAdapter<LoginEntity>(__db) {
      @Override
      protected String createQuery() {
        // The sixth placeholder repeats the entity's id in the WHERE clause, so only the row with
        // that id is rewritten.
        return "UPDATE OR REPLACE `login` SET `id` = ?,`username` = ?,`pass` = ?,`token` = ?,`remember` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        stmt.bindString(4, value.getToken());
        final int _tmp;
        _tmp = value.getEnabledRemember() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getId());
      }
    };
    // One statement shared across calls; delete() must acquire it and release it each time.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM login";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LoginEntity loginEntity) {
    // Room's guard, which throws if this blocking call is made while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginEntity.insert(loginEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LoginEntity loginEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this entity; if no row has its id, nothing changes and no error
      // is raised.
      __updateAdapterOfLoginEntity.handle(loginEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The outer try releases the shared statement even if beginning or ending the transaction
    // throws.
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
  public String getToken() {
    // LIMIT 1 has no ORDER BY, so with several rows SQLite chooses which row's token comes back.
    final String _sql = "SELECT token FROM login LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null is returned both for an empty table and for a NULL token, so callers cannot tell
      // these apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LoginEntity get() {
    final String _sql = "SELECT * FROM login LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query; getColumnIndexOrThrow throws if a column is
      // missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfEnabledRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remember");
      final LoginEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        final boolean _tmpEnabledRemember;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabledRemember);
        // For example, stored 1 gives true, and 0 gives false.
        _tmpEnabledRemember = _tmp != 0;
        _result = new LoginEntity(_tmpId,_tmpUsername,_tmpPassword,_tmpToken,_tmpEnabledRemember);
      } else {
        // An empty table yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list, because every column maps directly to int, String or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
