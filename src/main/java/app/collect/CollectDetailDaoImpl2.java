/*
 * Implements CollectDetailDao2 on a RoomDatabase by pairing fixed SQL with binders that copy a
 * CollectDetailVersion's id and version into statement parameters. The constructor builds every
 * adapter and shared statement once. Each write method then asserts it is not inside a suspending
 * transaction, opens a transaction, runs one adapter or statement, marks success and ends the
 * transaction in finally, so an exception rolls the work back. findById is the only read and maps
 * at most the first matching row.
 */
package app.collect;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class CollectDetailDaoImpl2 extends CollectDetailDao2 {
  /**
   * Every adapter and statement below is built on this database, and every transaction here begins
   * and ends on it.
   */
  public final RoomDatabase db;

  /**
   * OR REPLACE: inserting an id that already exists overwrites that row, so saving a newer version
   * replaces the old one.
   */
  public final EntityInsertionAdapter<CollectDetailVersion> insertAdapter;

  /**
   * OR IGNORE: an existing row with the same id is kept untouched; only insertIgnoreAll uses this
   * adapter.
   */
  public final EntityInsertionAdapter<CollectDetailVersion> insertIgnoreAdapter;

  /**
   * Matches on the primary key only; the entity's version value plays no part in the delete.
   */
  public final EntityDeletionOrUpdateAdapter<CollectDetailVersion> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<CollectDetailVersion> updateAdapter;

  /**
   * Shared statement for deleteById, acquired at the start of each call and released afterwards so
   * later calls can reuse it.
   */
  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public CollectDetailDaoImpl2(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<CollectDetailVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `collect_detail_version` (`id`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectDetailVersion value) {
        // A null id is bound as SQL NULL rather than passed to bindString; version always goes to
        // parameter 2 as a long.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.version);
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CollectDetailVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `collect_detail_version` (`id`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectDetailVersion value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.version);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CollectDetailVersion>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `collect_detail_version` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectDetailVersion value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CollectDetailVersion>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 3 receive the same id, so the row keeps its key and only version
        // changes; OR REPLACE resolves any constraint clash by replacing the clashing row.
        return "UPDATE OR REPLACE `collect_detail_version` SET `id` = ?,`version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectDetailVersion value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.version);
        // Parameter 3 is the WHERE id, bound with the same null handling as parameter 1.
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.id);
        }
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collect_detail_version WHERE id=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collect_detail_version";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(final String id) {
    // Fails fast if this blocking call is made while a suspending transaction is open.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    // The single statement runs inside a transaction; setTransactionSuccessful decides commit, and
    // if executeUpdateDelete throws, endTransaction rolls back.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is given back
      // even when the delete fails.
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public CollectDetailVersion findById(final String id) {
    final String _sql = "SELECT * FROM collect_detail_version WHERE id=?";
    // Pooled query with one argument slot; it is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so a result lacking id or version throws instead of reading
      // the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final CollectDetailVersion _result;
      // Only the first row is read; since id is the primary key there is at most one. No row gives
      // a null result.
      if (_cursor.moveToFirst()) {
        _result = new CollectDetailVersion();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        _result.version = _cursor.getLong(_cursorIndexOfVersion);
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
  public int delete(final CollectDetailVersion t) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows deleted, so an id not in the table yields 0.
      _total +=deleteAdapter.handle(t);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _total;
  }

  @Override
  public Long insert(final CollectDetailVersion t) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the row id of the inserted row, or -1 if the insert failed; with OR REPLACE, a
      // duplicate id removes the old row and inserts a new one.
      long _result = insertAdapter.insertAndReturnId(t);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final CollectDetailVersion t) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // Returns the number of rows changed, 0 when no row has this id.
      _total +=updateAdapter.handle(t);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _total;
  }

  @Override
  public List<Long> insertIgnoreAll(final List<CollectDetailVersion> ts) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Ids come back in the order of ts; an entry skipped because its id already exists gets -1
      // in its slot.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(ts);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<CollectDetailVersion> ts) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every row is inserted in one transaction, so a failure partway leaves none of the list
      // stored.
      List<Long> _result = insertAdapter.insertAndReturnIdsList(ts);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, as in
    // deleteById.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public int deleteAll(final List<CollectDetailVersion> ts) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handleMultiple sums rows deleted across the whole list; entries whose id is absent add 0.
      _total +=deleteAdapter.handleMultiple(ts);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _total;
  }

  /**
   * Both columns are a String and a long, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
