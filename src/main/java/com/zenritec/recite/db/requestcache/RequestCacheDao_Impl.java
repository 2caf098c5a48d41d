/*
 * Implements the request_cache DAO on a RoomDatabase using Room's adapter classes. The constructor
 * builds one insertion adapter, one deletion adapter, one update adapter and one shared
 * delete-oldest statement, and every call on this instance reuses them. Each write runs in its own
 * transaction opened with beginTransaction and closed in finally, so a thrown bind or SQL error
 * rolls back because setTransactionSuccessful is never reached. Reads acquire a RoomSQLiteQuery,
 * walk a Cursor and release both in finally.
 */
package com.zenritec.recite.db.requestcache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.Converters;

import java.util.ArrayList;
import java.util.List;

public final class RequestCacheDao_Impl implements RequestCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RequestCacheBean> __insertionAdapterOfRequestCache;

  private final EntityDeletionOrUpdateAdapter<RequestCacheBean> __deletionAdapterOfRequestCache;

  private final EntityDeletionOrUpdateAdapter<RequestCacheBean> __updateAdapterOfRequestCache;

  /**
   * Holds the delete-oldest SQL so it can be reused between calls; each acquire must be paired
   * with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRequestByAsc;

  public RequestCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestCache = new EntityInsertionAdapter<RequestCacheBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid, while a nonzero
        // id replaces any existing row with that id because of OR REPLACE.
        return "INSERT OR REPLACE INTO `request_cache` (`id`,`api_interface_name`,`method_name`,`param`,`return_class_name`,`createTime`,`failed_times`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestCacheBean value) {
        // Bind indexes follow the INSERT column list: 1 is id, 2 to 5 are the text columns, 6 is
        // createTime and 7 is failed_times; reordering either side puts values in the wrong
        // columns.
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
        // param is stored as the JSON text from Converters.mapArrayToJson and read back with
        // jsonToMapArray; a null from the converter is stored as SQL NULL.
        _tmp = Converters.mapArrayToJson(value.param);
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
    this.__deletionAdapterOfRequestCache = new EntityDeletionOrUpdateAdapter<RequestCacheBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `request_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestCacheBean value) {
        // Rows are matched only by id, so the other fields of the bean do not affect which row is
        // removed.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRequestCache = new EntityDeletionOrUpdateAdapter<RequestCacheBean>(__db) {
      @Override
      public String createQuery() {
        // Both SET id and WHERE id take value.id, so the key stays as it was; a bean whose id has
        // no row changes nothing and handle returns 0.
        return "UPDATE OR REPLACE `request_cache` SET `id` = ?,`api_interface_name` = ?,`method_name` = ?,`param` = ?,`return_class_name` = ?,`createTime` = ?,`failed_times` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestCacheBean value) {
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
        _tmp = Converters.mapArrayToJson(value.param);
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
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteRequestByAsc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from request_cache where rowid in (select rowid from request_cache order by createTime asc limit ?)";
        return _query;
      }
    };
  }

  @Override
  public Long insert(RequestCacheBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted or replaced row.
      long _result = __insertionAdapterOfRequestCache.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<RequestCacheBean> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRequestCache.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(RequestCacheBean obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, so 0 means no row had this id.
      _total +=__deletionAdapterOfRequestCache.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(RequestCacheBean obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfRequestCache.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRequestByAsc(int count) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released only after endTransaction
    // in finally, so it goes back to the shared holder even if executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRequestByAsc.acquire();
    int _argIndex = 1;
    // count fills the LIMIT of the subquery: with count 5 the five rows with the smallest
    // createTime are removed, and a count of 0 removes none.
    _stmt.bindLong(_argIndex, count);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRequestByAsc.release(_stmt);
    }
  }

  @Override
  public int deleteAll(List<RequestCacheBean> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each bean in turn and sums the affected rows, so three beans of
      // which two exist give 2.
      _total +=__deletionAdapterOfRequestCache.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getRequestCount() {
    final String _sql = "select count(*) from request_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row; the else branch returns 0 if the cursor is nonetheless empty.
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

  @Override
  public List<RequestCacheBean> getUnFinishedRequest() {
    final String _sql = "select * from request_cache order by createTime asc limit 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApiInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_interface_name");
      final int _cursorIndexOfMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "method_name");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfReturnClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "return_class_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFailedTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_times");
      // At most 100 rows are returned, oldest createTime first; an empty table gives an empty
      // list.
      final List<RequestCacheBean> _result = new ArrayList<RequestCacheBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RequestCacheBean _item;
        _item = new RequestCacheBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.apiInterfaceName = _cursor.getString(_cursorIndexOfApiInterfaceName);
        _item.methodName = _cursor.getString(_cursorIndexOfMethodName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfParam);
        _item.param = Converters.jsonToMapArray(_tmp);
        _item.returnClassName = _cursor.getString(_cursorIndexOfReturnClassName);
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
}
