/*
 * Stores and reads WebInfo rows in the SQLite table helper_web_info through Room, matching rows by
 * web_url for delete, update and lookup. Each write method runs its adapter call inside a
 * transaction whose end is in a finally block, so any thrown exception skips
 * setTransactionSuccessful and rolls the change back. Each read acquires a pooled RoomSQLiteQuery,
 * runs it through DBUtil.query, copies each row's three columns into a new WebInfo, and releases
 * the cursor and statement in finally. Every method first asserts it is not inside a suspending
 * transaction.
 */
package app.db.cache;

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
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebInfoDaoImpl implements WebInfoDao {
  // Shared by all adapters and queries below; every public method checks
  // assertNotSuspendingTransaction on it before any database work.
  public final RoomDatabase __db;

  // REPLACE adapter used by insert and insertAll: when a row would violate a constraint, SQLite
  // deletes the old row and inserts the new one.
  public final EntityInsertionAdapter<WebInfo> __insertionAdapterOfWebInfo;

  // IGNORE adapter used only by insertIgnoreAll: a conflicting row is left untouched, and the id
  // returned for that entity is -1 instead of a row id.
  public final EntityInsertionAdapter<WebInfo> __insertionAdapterOfWebInfo_1;

  // Binds only web_url, so the other fields of the passed WebInfo have no effect on which row is
  // deleted.
  public final EntityDeletionOrUpdateAdapter<WebInfo> __deletionAdapterOfWebInfo;

  // Sets all three columns and matches on web_url. OR REPLACE means that if the new values collide
  // with another row under a constraint, that other row is removed.
  public final EntityDeletionOrUpdateAdapter<WebInfo> __updateAdapterOfWebInfo;

  // One compiled DELETE statement shared across clear calls; it is acquired and released on each
  // call.
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public WebInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebInfo = new EntityInsertionAdapter<WebInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `helper_web_info` (`web_url`,`web_name`,`create_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebInfo value) {
        // SupportSQLiteStatement.bindString does not take null, so a missing URL or name is bound
        // explicitly as SQL NULL.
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
        // create_time comes from a primitive long, so it is never null and is always bound
        // directly.
        stmt.bindLong(3, value.getCreateTime());
      }
    };
    this.__insertionAdapterOfWebInfo_1 = new EntityInsertionAdapter<WebInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `helper_web_info` (`web_url`,`web_name`,`create_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebInfo value) {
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
      }
    };
    this.__deletionAdapterOfWebInfo = new EntityDeletionOrUpdateAdapter<WebInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `helper_web_info` WHERE `web_url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebInfo value) {
        // With a null URL the WHERE clause compares against NULL, which is never true, so nothing
        // is deleted and the count is 0.
        if (value.getWebUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWebUrl());
        }
      }
    };
    this.__updateAdapterOfWebInfo = new EntityDeletionOrUpdateAdapter<WebInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `helper_web_info` SET `web_url` = ?,`web_name` = ?,`create_time` = ? WHERE `web_url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebInfo value) {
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
        // Parameter 4 is the WHERE key and is the same web_url as parameter 1. As a result, the
        // URL of an existing row cannot be changed through this path, and a null URL updates
        // nothing.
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
        final String _query = "DELETE FROM helper_web_info";
        return _query;
      }
    };
  }

  // Returns the row id of the inserted or replacing row. If insertAndReturnId throws, the finally
  // block ends the transaction without marking it successful, so nothing is written.
  @Override
  public Long insert(final WebInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfWebInfo.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoreAll(final List<WebInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfWebInfo_1.insertAndReturnIdsList(infos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities go in one transaction, so an exception on any one of them rolls back the whole
  // list.
  @Override
  public List<Long> insertAll(final List<WebInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfWebInfo.insertAndReturnIdsList(infos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the DELETE removed: 0 when no row has that web_url.
  @Override
  public int delete(final WebInfo info) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfWebInfo.handle(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity in turn within one transaction and returns the summed count. Example:
  // three entities where only two URLs exist gives 2.
  @Override
  public int deleteAll(final List<WebInfo> infos) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfWebInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no row matches the entity's web_url.
  @Override
  public int update(final WebInfo info) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfWebInfo.handle(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction begins and released in finally after it ends,
  // so it goes back to the shared pool even if the delete throws.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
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
  public WebInfo findByWebUrl(final String webUrl) {
    // Returns the first row whose web_url equals the argument, or null when there is none. A null
    // argument compares with = NULL and therefore always yields null.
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
      // Columns are found by name because the query uses SELECT *. A missing column throws here
      // instead of reading the wrong data later.
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_url");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "web_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final WebInfo _result;
      // Only the first row is read. The cursor is empty when nothing matches, and then the result
      // stays null.
      if(_cursor.moveToFirst()) {
        _result = new WebInfo();
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _result.setWebUrl(_tmpWebUrl);
        final String _tmpWebName;
        if (_cursor.isNull(_cursorIndexOfWebName)) {
          _tmpWebName = null;
        } else {
          _tmpWebName = _cursor.getString(_cursorIndexOfWebName);
        }
        _result.setWebName(_tmpWebName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WebInfo findByName(final String webName) {
    final String _sql = "SELECT * FROM helper_web_info WHERE web_name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (webName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, webName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_url");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "web_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final WebInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new WebInfo();
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _result.setWebUrl(_tmpWebUrl);
        final String _tmpWebName;
        if (_cursor.isNull(_cursorIndexOfWebName)) {
          _tmpWebName = null;
        } else {
          _tmpWebName = _cursor.getString(_cursorIndexOfWebName);
        }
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
  public List<WebInfo> findAll() {
    // Rows are returned newest first by create_time.
    final String _sql = "SELECT * FROM helper_web_info ORDER BY `create_time` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_url");
      final int _cursorIndexOfWebName = CursorUtil.getColumnIndexOrThrow(_cursor, "web_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The list is sized to the row count up front. An empty table yields an empty list, not
      // null.
      final List<WebInfo> _result = new ArrayList<WebInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebInfo _item;
        _item = new WebInfo();
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpWebName;
        if (_cursor.isNull(_cursorIndexOfWebName)) {
          _tmpWebName = null;
        } else {
          _tmpWebName = _cursor.getString(_cursorIndexOfWebName);
        }
        _item.setWebName(_tmpWebName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // Runs a COUNT(*) query over the whole table and returns the total number of rows.
    final String _sql = "SELECT COUNT(*) FROM helper_web_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row. The 0 branch only covers a cursor that unexpectedly has
      // no rows.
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

  // Always returns an empty, immutable list.
  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }
}
