/*
 * Implements HelperFileInfoDao on a RoomDatabase by mapping each HelperFileInfo to and from the
 * eight columns of helper_file_info. The constructor builds three entity adapters and one shared
 * DELETE statement, and the write methods reuse them on every call. Each write runs in its own
 * transaction, which commits only if the statement finishes without throwing. Each read acquires a
 * pooled query and binds the file_id argument where the query has one. It then walks the cursor,
 * copies each column into a new entity, and closes the cursor and releases the query in a finally
 * block.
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
public final class HelperFileInfoDao_Impl implements HelperFileInfoDao {
  // Owns the connection and the transactions; every adapter and statement below is bound to this
  // same database.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so an entity that clashes with a stored key overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<HelperFileInfo> __insertionAdapterOfHelperFileInfo;

  // Matches rows on file_id only; the other fields of the passed entity play no part in the
  // delete.
  private final EntityDeletionOrUpdateAdapter<HelperFileInfo> __deletionAdapterOfHelperFileInfo;

  // Rewrites every column of the row found by file_id.
  private final EntityDeletionOrUpdateAdapter<HelperFileInfo> __updateAdapterOfHelperFileInfo;

  // Handed out by acquire and taken back by release, so clear() reuses one prepared DELETE across
  // calls.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HelperFileInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHelperFileInfo = new EntityInsertionAdapter<HelperFileInfo>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind indexes below: 1 is file_id and 8 is url.
        return "INSERT OR REPLACE INTO `helper_file_info` (`file_id`,`file_code`,`file_status`,`last_page`,`parsed_page`,`total_page`,`create_time`,`url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelperFileInfo value) {
        // String fields bind NULL explicitly when unset, rather than passing null to bindString.
        if (value.getFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileId());
        }
        if (value.getFileCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileCode());
        }
        // Numeric fields bind directly as integers; create_time is read as a long.
        stmt.bindLong(3, value.getFileStatus());
        stmt.bindLong(4, value.getLastPage());
        stmt.bindLong(5, value.getParsedPage());
        stmt.bindLong(6, value.getTotalPage());
        stmt.bindLong(7, value.getCreateTime());
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfHelperFileInfo = new EntityDeletionOrUpdateAdapter<HelperFileInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is bound, so an entity carrying just the right file_id is enough to
        // delete its row.
        return "DELETE FROM `helper_file_info` WHERE `file_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelperFileInfo value) {
        if (value.getFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileId());
        }
      }
    };
    this.__updateAdapterOfHelperFileInfo = new EntityDeletionOrUpdateAdapter<HelperFileInfo>(__db) {
      @Override
      public String createQuery() {
        // file_id appears twice, and both values come from the same getter. Slot 1 writes it back
        // and slot 9 selects the row, so update() cannot move a row to a new id. With OR REPLACE,
        // a stored row that conflicts with the new values is removed rather than failing the
        // update.
        return "UPDATE OR REPLACE `helper_file_info` SET `file_id` = ?,`file_code` = ?,`file_status` = ?,`last_page` = ?,`parsed_page` = ?,`total_page` = ?,`create_time` = ?,`url` = ? WHERE `file_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelperFileInfo value) {
        if (value.getFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileId());
        }
        if (value.getFileCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileCode());
        }
        stmt.bindLong(3, value.getFileStatus());
        stmt.bindLong(4, value.getLastPage());
        stmt.bindLong(5, value.getParsedPage());
        stmt.bindLong(6, value.getTotalPage());
        stmt.bindLong(7, value.getCreateTime());
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        // Slot 9 is the WHERE key. A null file_id matches no row, because NULL never equals
        // anything in SQL, and the update then returns 0.
        if (value.getFileId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row unconditionally; clear() discards the affected count that
        // executeUpdateDelete returns.
        final String _query = "DELETE FROM helper_file_info";
        return _query;
      }
    };
  }

  @Override
  public Long insert(HelperFileInfo data) {
    // Fails fast if a suspending transaction is active on this database, before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, autoboxed to Long for the BaseDao signature.
      long _result = __insertionAdapterOfHelperFileInfo.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<HelperFileInfo> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the whole list in one transaction, so a failure on any row rolls back all of them.
      // The ids come back in list order.
      List<Long> _result = __insertionAdapterOfHelperFileInfo.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(HelperFileInfo data) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no stored row has that file_id.
      _total +=__deletionAdapterOfHelperFileInfo.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(List<HelperFileInfo> data) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and sums the counts. For three entities of
      // which only one is stored, the result is 1.
      _total +=__deletionAdapterOfHelperFileInfo.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(HelperFileInfo data) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. A result of 0 means no stored row had the entity's
      // file_id, and nothing was inserted.
      _total +=__updateAdapterOfHelperFileInfo.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement is handed back even when the delete throws.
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
  public List<HelperFileInfo> getFileInfoList() {
    // Has no ORDER BY, so the list follows whatever row order SQLite returns.
    final String _sql = "SELECT * FROM helper_file_info";
    // A pooled query with 0 arguments; the finally block below releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. A missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfFileCode = CursorUtil.getColumnIndexOrThrow(_cursor, "file_code");
      final int _cursorIndexOfFileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "file_status");
      final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_page");
      final int _cursorIndexOfParsedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parsed_page");
      final int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_page");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Pre-sized to the row count; an empty table yields an empty list, not null.
      final List<HelperFileInfo> _result = new ArrayList<HelperFileInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HelperFileInfo _item;
        // Each row becomes a fresh entity, filled column by column through its setters.
        _item = new HelperFileInfo();
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        _item.setFileId(_tmpFileId);
        final String _tmpFileCode;
        _tmpFileCode = _cursor.getString(_cursorIndexOfFileCode);
        _item.setFileCode(_tmpFileCode);
        final int _tmpFileStatus;
        _tmpFileStatus = _cursor.getInt(_cursorIndexOfFileStatus);
        _item.setFileStatus(_tmpFileStatus);
        final int _tmpLastPage;
        _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
        _item.setLastPage(_tmpLastPage);
        final int _tmpParsedPage;
        _tmpParsedPage = _cursor.getInt(_cursorIndexOfParsedPage);
        _item.setParsedPage(_tmpParsedPage);
        final int _tmpTotalPage;
        _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
        _item.setTotalPage(_tmpTotalPage);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception while mapping, so the cursor and the pooled query are
      // always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HelperFileInfo getFileInfo(String fileId) {
    // A null fileId is bound as NULL. Since file_id = NULL is never true, the method then returns
    // null.
    final String _sql = "SELECT * FROM helper_file_info WHERE file_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfFileCode = CursorUtil.getColumnIndexOrThrow(_cursor, "file_code");
      final int _cursorIndexOfFileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "file_status");
      final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_page");
      final int _cursorIndexOfParsedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parsed_page");
      final int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_page");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final HelperFileInfo _result;
      // Only the first matching row is mapped; when nothing matches, the method returns null
      // rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new HelperFileInfo();
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        _result.setFileId(_tmpFileId);
        final String _tmpFileCode;
        _tmpFileCode = _cursor.getString(_cursorIndexOfFileCode);
        _result.setFileCode(_tmpFileCode);
        final int _tmpFileStatus;
        _tmpFileStatus = _cursor.getInt(_cursorIndexOfFileStatus);
        _result.setFileStatus(_tmpFileStatus);
        final int _tmpLastPage;
        _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
        _result.setLastPage(_tmpLastPage);
        final int _tmpParsedPage;
        _tmpParsedPage = _cursor.getInt(_cursorIndexOfParsedPage);
        _result.setParsedPage(_tmpParsedPage);
        final int _tmpTotalPage;
        _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
        _result.setTotalPage(_tmpTotalPage);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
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
  public int getCount() {
    // COUNT(*) returns exactly one row, so the 0 fallback below only covers an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM helper_file_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
  public int getFileLastPage(String fileId) {
    // Reads the single last_page column instead of mapping a whole entity.
    final String _sql = "SELECT last_page FROM helper_file_info WHERE file_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An unknown fileId such as "x" yields 0, which is the same as a stored last_page of 0. This
      // result alone cannot tell the two cases apart.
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
}
