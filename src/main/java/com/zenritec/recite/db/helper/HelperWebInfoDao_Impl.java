/*
 * Implements HelperWebInfoDao on a RoomDatabase by mapping each HelperWebInfo to and from the
 * web_url, web_name and create_time columns. Writes use entity adapters keyed on web_url plus one
 * shared DELETE statement, all built in the constructor, and each write runs inside its own
 * transaction. Reads acquire a pooled query and bind an optional name or url. They then copy
 * cursor columns into new entities and release the cursor and query in finally.
 */
package com.zenritec.recite.db.helper;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HelperWebInfoDao_Impl implements HelperWebInfoDao {
  // All adapters, statements and transactions in this class run against this one database.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so re-adding an entity that clashes with a stored key overwrites that
  // row.
  private final EntityInsertionAdapter<HelperWebInfo> __insertionAdapterOfHelperWebInfo;

  // Deletes by web_url alone; web_name and create_time are ignored.
  private final EntityDeletionOrUpdateAdapter<HelperWebInfo> __deletionAdapterOfHelperWebInfo;

  // Rewrites all three columns of the row found by web_url.
  private final EntityDeletionOrUpdateAdapter<HelperWebInfo> __updateAdapterOfHelperWebInfo;

  // Prepared once and reused by clear() through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HelperWebInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHelperWebInfo = new EntityInsertionAdapter<HelperWebInfo>(__db) {
      @Override
      public String createQuery() {
        // Bind slots follow this column list: 1 web_url, 2 web_name, 3 create_time.
        return "INSERT OR REPLACE INTO `helper_web_info` (`web_url`,`web_name`,`create_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelperWebInfo value) {
        // Null strings are bound as SQL NULL instead of being passed to bindString.
        if (value.getWebUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebUrl());
        }
        if (value.getWebName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWebName());
        }
        // create_time is stored as a plain integer, and getAllData sorts on it.
        stmt.bindLong(3, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfHelperWebInfo = new EntityDeletionOrUpdateAdapter<HelperWebInfo>(__db) {
      @Override
      public String createQuery() {
        // Only web_url is bound, so any entity holding the stored url deletes that row.
        return "DELETE FROM `helper_web_info` WHERE `web_url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelperWebInfo value) {
        if (value.getWebUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebUrl());
        }
      }
    };
    this.__updateAdapterOfHelperWebInfo = new EntityDeletionOrUpdateAdapter<HelperWebInfo>(__db) {
      @Override
      public String createQuery() {
        // web_url is bound twice from the same getter, as the new value and as the WHERE key, so
        // an update never changes a row's url.
        return "UPDATE OR REPLACE `helper_web_info` SET `web_url` = ?,`web_name` = ?,`create_time` = ? WHERE `web_url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelperWebInfo value) {
        if (value.getWebUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebUrl());
        }
        if (value.getWebName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWebName());
        }
        stmt.bindLong(3, value.getCreateTime());
        // A null url binds NULL in the WHERE clause, which matches no row, so update() then
        // returns 0.
        if (value.getWebUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebUrl());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; the affected count is not returned to the caller.
        final String _query = "DELETE FROM helper_web_info";
        return _query;
      }
    };
  }

  @Override
  public Long insert(HelperWebInfo data) {
    // Rejects the call if a suspending transaction is active, before a transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, endTransaction in finally rolls back because the transaction was never
      // marked successful.
      long _result = __insertionAdapterOfHelperWebInfo.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<HelperWebInfo> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so either every row is written or none is.
      List<Long> _result = __insertionAdapterOfHelperWebInfo.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(HelperWebInfo data) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the number of rows deleted, 0 if no stored row has that url.
      _total +=__deletionAdapterOfHelperWebInfo.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(List<HelperWebInfo> data) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the per-entity delete counts; entities with unknown urls add 0.
      _total +=__deletionAdapterOfHelperWebInfo.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(HelperWebInfo data) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A result of 0 means no row had the entity's url; the update adds no row in that case.
      _total +=__updateAdapterOfHelperWebInfo.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in finally after
    // endTransaction, even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<HelperWebInfo> getAllData() {
    // Larger create_time values come first; rows with equal create_time have no defined relative
    // order.
    final String _sql = "SELECT * FROM helper_web_info ORDER BY `create_time` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name, and a missing column throws instead of
      // mapping the wrong field.
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_url");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "web_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // Sized from the cursor count; an empty table yields an empty list, not null.
      final List<HelperWebInfo> _result = new ArrayList<HelperWebInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HelperWebInfo _item;
        _item = new HelperWebInfo();
        final String _tmpWebUrl;
        _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpWebName;
        _tmpWebName = _cursor.getString(_cursorIndexOfWebName);
        _item.setWebName(_tmpWebName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit path, so the cursor is closed and the pooled query returned even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM helper_web_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 branch only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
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
  public HelperWebInfo getHelperWebInfoByName(String name) {
    // The web_name column is not a key, so several rows can match; only the first row the cursor
    // returns is used.
    final String _sql = "SELECT * FROM helper_web_info WHERE web_name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and web_name = NULL is never true, so the lookup returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_url");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "web_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final HelperWebInfo _result;
      // If no row matches, the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new HelperWebInfo();
        final String _tmpWebUrl;
        _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        _result.setWebUrl(_tmpWebUrl);
        final String _tmpWebName;
        _tmpWebName = _cursor.getString(_cursorIndexOfWebName);
        _result.setWebName(_tmpWebName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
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
  public HelperWebInfo getHelperWebInfoUrl(String webUrl) {
    // Looks up the row by the same web_url column that the delete and update adapters use as their
    // key.
    final String _sql = "SELECT * FROM helper_web_info WHERE web_url = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (webUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, webUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_url");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "web_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final HelperWebInfo _result;
      // Maps the first row if one exists and returns null otherwise, for example for a url never
      // inserted.
      if(_cursor.moveToFirst()) {
        _result = new HelperWebInfo();
        final String _tmpWebUrl;
        _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        _result.setWebUrl(_tmpWebUrl);
        final String _tmpWebName;
        _tmpWebName = _cursor.getString(_cursorIndexOfWebName);
        _result.setWebName(_tmpWebName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
