/*
 * Implements DataInfoDao with Room for the data_info table, whose columns are an id, six long
 * version values and a last sync time. The constructor builds one object per SQL statement: four
 * entity adapters that bind a whole DataInfo2, and six shared statements that each set one column
 * of the row with id 0. Every write method first asserts it is not inside a suspending
 * transaction, opens a transaction, runs its statement, marks success and ends the transaction in
 * finally, so a throw commits nothing. getDataInfo reads the id 0 row back into a DataInfo2, or
 * returns null when it is absent.
 */
package app.daystatus;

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

public final class DataInfoDaoImpl implements DataInfoDao {
  /**
   * Every transaction here is opened and ended on this database, and the read query runs against
   * it; each adapter and statement is built on the same instance.
   */
  public final RoomDatabase database;

  /**
   * Used by insert and insertReplaceList.
   */
  public final EntityInsertionAdapter<DataInfo2> insertReplaceAdapter;

  /**
   * Used only by insertIgnoreList.
   */
  public final EntityInsertionAdapter<DataInfo2> insertIgnoreAdapter;

  /**
   * Matches by id alone, so the other fields of the passed DataInfo2 are never read.
   */
  public final EntityDeletionOrUpdateAdapter<DataInfo2> deleteAdapter;

  /**
   * Rewrites every column of the row whose id equals the passed object's id.
   */
  public final EntityDeletionOrUpdateAdapter<DataInfo2> updateAdapter;

  /**
   * Each of the six shared statements has one placeholder for the new value and a fixed WHERE id =
   * 0, so it touches only that row and changes nothing when the row is missing.
   */
  public final SharedSQLiteStatement updateMasterVersionStatement;

  public final SharedSQLiteStatement updateReviewVersionStatement;

  public final SharedSQLiteStatement updateAnkiVersionStatement;

  public final SharedSQLiteStatement updateTodayLearnVersionStatement;

  public final SharedSQLiteStatement updateTodayReviewVersionStatement;

  public final SharedSQLiteStatement updateLastSyncTimeStatement;

  public DataInfoDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertReplaceAdapter = new EntityInsertionAdapter<DataInfo2>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite deletes the clashing row and inserts this one, so the
        // write replaces it instead of failing.
        return "INSERT OR REPLACE INTO `data_info` (`id`,`planVersion`,`masterVersion`,`reviewVersion`,`ankiVersion`,`todayLearnVersion`,`todayReviewVersion`,`lastSyncTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataInfo2 value) {
        // Placeholders 1 to 8 follow the column order in the SQL above; changing one side without
        // the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPlanVersion());
        stmt.bindLong(3, value.getMasterVersion());
        stmt.bindLong(4, value.getReviewVersion());
        stmt.bindLong(5, value.getAnkiVersion());
        stmt.bindLong(6, value.getTodayLearnVersion());
        stmt.bindLong(7, value.getTodayReviewVersion());
        stmt.bindLong(8, value.getLastSyncTime());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<DataInfo2>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict the new row is skipped and the existing row stays as it was,
        // with no error.
        return "INSERT OR IGNORE INTO `data_info` (`id`,`planVersion`,`masterVersion`,`reviewVersion`,`ankiVersion`,`todayLearnVersion`,`todayReviewVersion`,`lastSyncTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataInfo2 value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPlanVersion());
        stmt.bindLong(3, value.getMasterVersion());
        stmt.bindLong(4, value.getReviewVersion());
        stmt.bindLong(5, value.getAnkiVersion());
        stmt.bindLong(6, value.getTodayLearnVersion());
        stmt.bindLong(7, value.getTodayReviewVersion());
        stmt.bindLong(8, value.getLastSyncTime());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DataInfo2>(__db) {
      @Override
      public String createQuery() {
        // Because only the id is matched, a DataInfo2 with stale version fields still deletes the
        // row.
        return "DELETE FROM `data_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataInfo2 value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DataInfo2>(__db) {
      @Override
      public String createQuery() {
        // If the new values clash with another row's uniqueness constraint, SQLite deletes that
        // other row instead of failing the update.
        return "UPDATE OR REPLACE `data_info` SET `id` = ?,`planVersion` = ?,`masterVersion` = ?,`reviewVersion` = ?,`ankiVersion` = ?,`todayLearnVersion` = ?,`todayReviewVersion` = ?,`lastSyncTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataInfo2 value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPlanVersion());
        stmt.bindLong(3, value.getMasterVersion());
        stmt.bindLong(4, value.getReviewVersion());
        stmt.bindLong(5, value.getAnkiVersion());
        stmt.bindLong(6, value.getTodayLearnVersion());
        stmt.bindLong(7, value.getTodayReviewVersion());
        stmt.bindLong(8, value.getLastSyncTime());
        // The ninth placeholder is the WHERE id and repeats position 1, so the row keeps its id,
        // and an object whose id has no row updates nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.updateMasterVersionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: updateMasterVersion(42) binds 42 here and changes masterVersion of the id 0 row
        // only.
        final String _query = "update data_info set masterVersion =? where id = 0";
        return _query;
      }
    };
    this.updateReviewVersionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update data_info set reviewVersion =? where id = 0";
        return _query;
      }
    };
    this.updateAnkiVersionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update data_info set ankiVersion =? where id = 0";
        return _query;
      }
    };
    this.updateTodayLearnVersionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update data_info set todayLearnVersion =? where id = 0";
        return _query;
      }
    };
    this.updateTodayReviewVersionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update data_info set todayReviewVersion =? where id = 0";
        return _query;
      }
    };
    this.updateLastSyncTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update data_info set lastSyncTime =? where id = 0";
        return _query;
      }
    };
  }

  @Override
  public void updateReviewVersion(final long version) {
    // Room throws here if a suspending transaction is active, since this blocking method must not
    // run inside one.
    database.assertNotSuspendingTransaction();
    // acquire lends a statement that must go back through release; the finally block below returns
    // it.
    final SupportSQLiteStatement _stmt = updateReviewVersionStatement.acquire();
    int _argIndex = 1;
    // The value goes to placeholder 1, the only one in the SQL, before the transaction opens.
    _stmt.bindLong(_argIndex, version);
    database.beginTransaction();
    try {
      // The affected row count is not returned: with no id 0 row it is 0 and the method still
      // completes normally.
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the update back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Placed in finally so that a failed update still hands the statement back.
      updateReviewVersionStatement.release(_stmt);
    }
  }

  /**
   * Same steps as updateReviewVersion, writing masterVersion instead.
   */
  @Override
  public void updateMasterVersion(final long version) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateMasterVersionStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateMasterVersionStatement.release(_stmt);
    }
  }

  @Override
  public DataInfo2 getDataInfo() {
    final String _sql = "SELECT * FROM data_info WHERE id = 0";
    // The SQL has no placeholders, hence 0 arguments; the pooled query object is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // null means no cancellation signal; the read runs outside any explicit transaction.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by name, so the order of SELECT * columns does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlanVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "planVersion");
      final int _cursorIndexOfMasterVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "masterVersion");
      final int _cursorIndexOfReviewVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewVersion");
      final int _cursorIndexOfAnkiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ankiVersion");
      final int _cursorIndexOfTodayLearnVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "todayLearnVersion");
      final int _cursorIndexOfTodayReviewVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "todayReviewVersion");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
      final DataInfo2 _result;
      // Only the first row is read; with no id 0 row the result is null and the caller must create
      // the row.
      if (_cursor.moveToFirst()) {
        _result = new DataInfo2();
        // id is read as an int, while every other column is read as a long.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setPlanVersion(_cursor.getLong(_cursorIndexOfPlanVersion));
        _result.setMasterVersion(_cursor.getLong(_cursorIndexOfMasterVersion));
        _result.setReviewVersion(_cursor.getLong(_cursorIndexOfReviewVersion));
        _result.setAnkiVersion(_cursor.getLong(_cursorIndexOfAnkiVersion));
        _result.setTodayLearnVersion(_cursor.getLong(_cursorIndexOfTodayLearnVersion));
        _result.setTodayReviewVersion(_cursor.getLong(_cursorIndexOfTodayReviewVersion));
        _result.setLastSyncTime(_cursor.getLong(_cursorIndexOfLastSyncTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateTodayLearnVersion(final long version) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateTodayLearnVersionStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateTodayLearnVersionStatement.release(_stmt);
    }
  }

  @Override
  public int delete(final DataInfo2 dataInfo) {
    database.assertNotSuspendingTransaction();
    // handle returns the number of rows deleted, which is 0 when no row has this id.
    int _total = 0;
    database.beginTransaction();
    try {
      _total +=deleteAdapter.handle(dataInfo);
      database.setTransactionSuccessful();
      // Returning inside try still runs endTransaction in finally, after success was marked.
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Long insert(final DataInfo2 dataInfo) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert; a clashing row is removed first, so a
      // duplicate id does not fail.
      final Long _result = insertReplaceAdapter.insertAndReturnId(dataInfo);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final DataInfo2 dataInfo) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // Counts the rows whose id matched, so an id with no row gives 0.
      _total +=updateAdapter.handle(dataInfo);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAnkiVersion(final long version) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAnkiVersionStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateAnkiVersionStatement.release(_stmt);
    }
  }

  @Override
  public List<Long> insertIgnoreList(final List<DataInfo2> dataInfos) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Gives one id per input element in input order, with -1 from Android for a row that was
      // skipped as a duplicate.
      final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(dataInfos);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertReplaceList(final List<DataInfo2> dataInfos) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All rows go in one transaction, so a failure part-way commits none of them.
      final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(dataInfos);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateLastSyncTime(final long updateTime) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateLastSyncTimeStatement.acquire();
    int _argIndex = 1;
    // The time is stored exactly as passed; no unit conversion happens here.
    _stmt.bindLong(_argIndex, updateTime);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateLastSyncTimeStatement.release(_stmt);
    }
  }

  @Override
  public void updateTodayReviewVersion(final long version) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateTodayReviewVersionStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateTodayReviewVersionStatement.release(_stmt);
    }
  }

  @Override
  public int deleteList(final List<DataInfo2> dataInfos) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // handleMultiple adds up the per-row delete counts, so ids with no row add 0, and an empty
      // list returns 0.
      _total +=deleteAdapter.handleMultiple(dataInfos);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns an empty list: no other classes are declared as needed.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
