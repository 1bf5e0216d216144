/*
 * Reads and writes a per-company favourite flag in the companyDetails table, keyed by companyId.
 * The constructor prepares an insert adapter and an update adapter over the same database; writes
 * run in a transaction on the calling thread, and reads bind the id to a pooled query, map at most
 * the first row, then close the cursor and release the query. The flag is stored as INTEGER 1 or
 * 0.
 */
package co.uk.dormefen.androidduo.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.uk.dormefen.androidduo.entities.CompanyDetailsEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link CompanyDetailsDAO} over the `companyDetails` table, in the form
 * Room's compiler generates (kept as source: no annotation processor runs in this build).
 */
@SuppressWarnings("unchecked")
public final class CompanyDetailsDAO_Impl implements CompanyDetailsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompanyDetailsEntity> __insertionAdapterOfCompanyDetailsEntity;

  private final EntityDeletionOrUpdateAdapter<CompanyDetailsEntity> __updateAdapterOfCompanyDetailsEntity;

  public CompanyDetailsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyDetailsEntity = new EntityInsertionAdapter<CompanyDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE: an entity whose companyId already exists replaces the old row instead
        // of failing, so createCompanyDetail acts as an upsert.
        return "INSERT OR REPLACE INTO `companyDetails` (`companyId`,`isFavourite`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CompanyDetailsEntity value) {
        stmt.bindString(1, value.getCompanyId());
        final int _tmp;
        // The flag is stored as 1 or 0, which the isFavourite = 1 test in isFavouriteById depends
        // on.
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__updateAdapterOfCompanyDetailsEntity = new EntityDeletionOrUpdateAdapter<CompanyDetailsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The same companyId is bound as the new value (1) and the WHERE key (3), so the key never
        // changes; if no row has that id, nothing is updated and the flag is not saved.
        return "UPDATE OR REPLACE `companyDetails` SET `companyId` = ?,`isFavourite` = ? WHERE `companyId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CompanyDetailsEntity value) {
        stmt.bindString(1, value.getCompanyId());
        final int _tmp;
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindString(3, value.getCompanyId());
      }
    };
  }

  @Override
  public void createCompanyDetail(final CompanyDetailsEntity companyDetails) {
    // assertNotSuspendingTransaction stops these blocking calls inside a coroutine transaction;
    // endTransaction in finally rolls back when the insert throws, because
    // setTransactionSuccessful was skipped.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyDetailsEntity.insert(companyDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCompanyDetail(final CompanyDetailsEntity companyDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity inside the transaction opened above.
      __updateAdapterOfCompanyDetailsEntity.handle(companyDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isFavouriteById(final String companyId) {
    // EXISTS yields one row of 0 or 1, so an unknown id, or one whose flag is 0, gives false; the
    // moveToFirst else-branch is only a fallback.
    final String _sql = "SELECT EXISTS(SELECT * FROM companyDetails WHERE companyId = ? AND isFavourite = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CompanyDetailsEntity getCompanyDetails(final String companyId) {
    final String _sql = "SELECT * FROM companyDetails WHERE companyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    // companyId is the primary key, so at most one row comes back; no row means the method returns
    // null.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
      final CompanyDetailsEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        final boolean _tmpIsFavourite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp != 0;
        _result = new CompanyDetailsEntity(_tmpCompanyId,_tmpIsFavourite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled RoomSQLiteQuery
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: this DAO needs no converter instances from the builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
