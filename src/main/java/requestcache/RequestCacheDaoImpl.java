/*
 * Implements the request_cache DAO with Room's statement adapters, which bind each RequestCache
 * field to a numbered placeholder, and with cursor loops that map rows back to objects. Each write
 * runs in its own transaction on the shared database. The transaction commits only if the adapter
 * call returns without an exception; otherwise endTransaction rolls it back. Each read acquires a
 * pooled RoomSQLiteQuery, then closes the cursor and releases the query in finally. The param
 * array goes out through GsonUtils.toJsonSafe and comes back through RoomTypeConverters.parseMaps,
 * so both must agree on its JSON form.
 */
package requestcache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.RoomTypeConverters;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link RequestCacheDao} 的 Room 实现
 */
public final class RequestCacheDaoImpl implements RequestCacheDao {
  /**
   * The one database that every statement and transaction here runs on.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter used by insert and insertAll; a row with the same id is replaced.
   */
  public final EntityInsertionAdapter<RequestCache> __insertionAdapterOfRequestCache;

  /**
   * INSERT OR IGNORE adapter used only by insertIgnoreAll; a row with a clashing id is kept and
   * the new one is skipped.
   */
  public final EntityInsertionAdapter<RequestCache> __insertionAdapterOfRequestCache_1;

  /**
   * Deletes by id alone, so the other fields of the passed object do not matter.
   */
  public final EntityDeletionOrUpdateAdapter<RequestCache> __deletionAdapterOfRequestCache;

  public final EntityDeletionOrUpdateAdapter<RequestCache> __updateAdapterOfRequestCache;

  /**
   * One compiled statement reused across deleteOldest calls through acquire and release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

  public RequestCacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestCache = new EntityInsertionAdapter<RequestCache>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the value of a new object, into NULL, so SQLite assigns
        // the next rowid; a non-zero id is written as given.
        return "INSERT OR REPLACE INTO `request_cache` (`id`,`api_interface_name`,`method_name`,`param`,`return_class_name`,`createTime`,`failed_times`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestCache value) {
        // Bind indexes 1 to 7 follow the column list in createQuery; reordering either side
        // without the other puts values in the wrong columns.
        stmt.bindLong(1, value.id);
        if (value.apiInterfaceName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.apiInterfaceName);
        }
        if (value.methodName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.methodName);
        }
        final String _tmp;
        // A null JSON result is stored as SQL NULL rather than as text.
        _tmp = GsonUtils.toJsonSafe(value.param);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.returnClassName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.returnClassName);
        }
        // createTime and failedTimes are primitives, so they are always bound, with 0 as the
        // default.
        stmt.bindLong(6, value.createTime);
        stmt.bindLong(7, value.failedTimes);
      }
    };
    this.__insertionAdapterOfRequestCache_1 = new EntityInsertionAdapter<RequestCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `request_cache` (`id`,`api_interface_name`,`method_name`,`param`,`return_class_name`,`createTime`,`failed_times`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestCache value) {
        // Same binding as the REPLACE adapter; a column change must be made in both adapters and
        // in the update adapter.
        stmt.bindLong(1, value.id);
        if (value.apiInterfaceName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.apiInterfaceName);
        }
        if (value.methodName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.methodName);
        }
        final String _tmp;
        _tmp = GsonUtils.toJsonSafe(value.param);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.returnClassName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.returnClassName);
        }
        stmt.bindLong(6, value.createTime);
        stmt.bindLong(7, value.failedTimes);
      }
    };
    this.__deletionAdapterOfRequestCache = new EntityDeletionOrUpdateAdapter<RequestCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `request_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestCache value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRequestCache = new EntityDeletionOrUpdateAdapter<RequestCache>(__db) {
      @Override
      public String createQuery() {
        // Both the SET id and the WHERE id take value.id, so the key never changes; the row
        // updated is the one whose id equals the object's id.
        return "UPDATE OR REPLACE `request_cache` SET `id` = ?,`api_interface_name` = ?,`method_name` = ?,`param` = ?,`return_class_name` = ?,`createTime` = ?,`failed_times` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestCache value) {
        stmt.bindLong(1, value.id);
        if (value.apiInterfaceName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.apiInterfaceName);
        }
        if (value.methodName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.methodName);
        }
        final String _tmp;
        _tmp = GsonUtils.toJsonSafe(value.param);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.returnClassName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.returnClassName);
        }
        stmt.bindLong(6, value.createTime);
        stmt.bindLong(7, value.failedTimes);
        // The eighth placeholder is the WHERE key, bound from the same id as the first.
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the rowids of the oldest rows by createTime; the order among equal
        // createTime values is left to SQLite.
        final String _query = "delete from request_cache where rowid in (select rowid from request_cache order by createTime asc limit ?)";
        return _query;
      }
    };
  }

  /**
   * Returns the single row with the smallest createTime, or null when the table is empty.
   */
  @Override
  public RequestCache getOldest() {
    final String _sql = "select * from request_cache order by createTime asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking query inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of select * does not matter; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApiInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_interface_name");
      final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "method_name");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfReturnClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "return_class_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFailedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_times");
      final RequestCache _result;
      // moveToFirst is false only when there are no rows, which gives the null result.
      if (_cursor.moveToFirst()) {
        _result = new RequestCache();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfApiInterfaceName)) {
          _result.apiInterfaceName = null;
        } else {
          _result.apiInterfaceName = _cursor.getString(_cursorIndexOfApiInterfaceName);
        }
        if (_cursor.isNull(_cursorIndexOfMethodName)) {
          _result.methodName = null;
        } else {
          _result.methodName = _cursor.getString(_cursorIndexOfMethodName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParam);
        }
        // A NULL param column reaches parseMaps as null.
        _result.param = RoomTypeConverters.parseMaps(_tmp);
        if (_cursor.isNull(_cursorIndexOfReturnClassName)) {
          _result.returnClassName = null;
        } else {
          _result.returnClassName = _cursor.getString(_cursorIndexOfReturnClassName);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.failedTimes = _cursor.getInt(_cursorIndexOfFailedTimes);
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
   * last_insert_rowid belongs to the connection, not the table. For example, with 5 rows after an
   * insert that got id 42, every row reads 42. With an empty table there is no row, and 0 is
   * returned.
   */
  @Override
  public int getLastInsertRowId() {
    final String _sql = "SELECT last_insert_rowid() from request_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many rows were removed; 0 when no row has the object's id.
   */
  @Override
  public int delete(final RequestCache t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = 0;
      _result += __deletionAdapterOfRequestCache.handle(t);
      // Marks the transaction for commit; without this line, endTransaction in finally rolls back
      // the delete.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rowid produced by the REPLACE insert.
   */
  @Override
  public Long insert(final RequestCache t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfRequestCache.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, 0 when no row has the id.
   */
  @Override
  public int update(final RequestCache t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = 0;
      _result += __updateAdapterOfRequestCache.handle(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go in one transaction; skipped rows do not abort the others.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<RequestCache> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRequestCache_1.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted in one transaction, so an exception on any row rolls back every row
   * from this call.
   */
  @Override
  public List<Long> insertAll(final List<RequestCache> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRequestCache.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns at most the 100 oldest rows by createTime, or an empty list for an empty table.
   */
  @Override
  public List<RequestCache> getOldestBatch() {
    final String _sql = "select * from request_cache order by createTime asc limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApiInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_interface_name");
      final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "method_name");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfReturnClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "return_class_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFailedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_times");
      // The list is sized from the cursor's row count, which is at most 100.
      final List<RequestCache> _result = new ArrayList<RequestCache>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final RequestCache _item;
        _item = new RequestCache();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfApiInterfaceName)) {
          _item.apiInterfaceName = null;
        } else {
          _item.apiInterfaceName = _cursor.getString(_cursorIndexOfApiInterfaceName);
        }
        if (_cursor.isNull(_cursorIndexOfMethodName)) {
          _item.methodName = null;
        } else {
          _item.methodName = _cursor.getString(_cursorIndexOfMethodName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParam);
        }
        _item.param = RoomTypeConverters.parseMaps(_tmp);
        if (_cursor.isNull(_cursorIndexOfReturnClassName)) {
          _item.returnClassName = null;
        } else {
          _item.returnClassName = _cursor.getString(_cursorIndexOfReturnClassName);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.failedTimes = _cursor.getInt(_cursorIndexOfFailedTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * count(*) always yields one row; the 0 branch covers only a cursor with no rows.
   */
  @Override
  public int countAll() {
    final String _sql = "select count(*) from request_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes each object by id in one transaction and returns the sum of rows removed.
   */
  @Override
  public int deleteAll(final List<RequestCache> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = 0;
      _result += __deletionAdapterOfRequestCache.handleMultiple(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldest(final int count) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the matching release in finally returns it for the next
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
    int _argIndex = 1;
    // For example, count 10 removes the 10 rows with the smallest createTime, and count 0 removes
    // none.
    _stmt.bindLong(_argIndex, count);
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so a failure leaves all rows in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldest.release(_stmt);
    }
  }

  /**
   * Returns the shared immutable empty list; callers cannot add to it.
   */
  public static List<Class<?>> getEmptyClassList() {
    return Collections.emptyList();
  }
  
}
