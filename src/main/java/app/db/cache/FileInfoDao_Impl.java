/*
 * Implements FileInfoDao against a RoomDatabase. Each write runs in its own transaction through an
 * adapter built once in the constructor. Each read acquires a pooled RoomSQLiteQuery, binds its
 * argument, walks a Cursor and copies the columns onto FileInfo through its setters. Every adapter
 * binds the same eight stored columns in the same order, file_id first and url last. message,
 * annotation and translate are never read or written here.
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
public final class FileInfoDao_Impl implements FileInfoDao {
  // The database every adapter and query runs on. Its transactions wrap each write.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter, used by insert and insertAll.
  private final EntityInsertionAdapter<FileInfo> __insertionAdapterOfFileInfo;

  // INSERT OR IGNORE adapter, used only by insertIgnoreAll.
  private final EntityInsertionAdapter<FileInfo> __insertionAdapterOfFileInfo_1;

  // Deletes by primary key only, so just the file id of the object passed in matters.
  private final EntityDeletionOrUpdateAdapter<FileInfo> __deletionAdapterOfFileInfo;

  // Updates every stored column of the row whose file_id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<FileInfo> __updateAdapterOfFileInfo;

  // A single DELETE statement that clear() reuses through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FileInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileInfo = new EntityInsertionAdapter<FileInfo>(__db) {
      @Override
      public String createQuery() {
        // On a file_id conflict, REPLACE removes the old row and writes the new one, so every
        // stored column, last_page included, takes the incoming value.
        return "INSERT OR REPLACE INTO `helper_file_info` (`file_id`,`file_code`,`file_status`,`last_page`,`parsed_page`,`total_page`,`create_time`,`url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfo value) {
        // Nullable strings are bound as SQL NULL. Primitive fields are always bound as numbers.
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
        // Parameter indexes are 1-based and follow the column list of the statement. Each int is
        // widened to long for bindLong.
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
    this.__insertionAdapterOfFileInfo_1 = new EntityInsertionAdapter<FileInfo>(__db) {
      @Override
      public String createQuery() {
        // When the file_id already exists, IGNORE leaves the stored row unchanged and skips this
        // one. All other rows in the batch are still written.
        return "INSERT OR IGNORE INTO `helper_file_info` (`file_id`,`file_code`,`file_status`,`last_page`,`parsed_page`,`total_page`,`create_time`,`url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfo value) {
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
      }
    };
    this.__deletionAdapterOfFileInfo = new EntityDeletionOrUpdateAdapter<FileInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on file_id alone. Deleting an object whose id is not stored changes nothing and
        // counts 0.
        return "DELETE FROM `helper_file_info` WHERE `file_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfo value) {
        if (value.getFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileId());
        }
      }
    };
    this.__updateAdapterOfFileInfo = new EntityDeletionOrUpdateAdapter<FileInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies if the new values clash with another row's key. The WHERE clause
        // selects the row by the object's own id.
        return "UPDATE OR REPLACE `helper_file_info` SET `file_id` = ?,`file_code` = ?,`file_status` = ?,`last_page` = ?,`parsed_page` = ?,`total_page` = ?,`create_time` = ?,`url` = ? WHERE `file_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfo value) {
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
        // Parameter 9 feeds the WHERE clause. It comes from the same getter as parameter 1, so
        // this update can never change a row's key.
        if (value.getFileId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileId());
        }
      }
    };
    // Built once and shared between calls. clear() must release the statement after each use so
    // that later calls can acquire it again.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM helper_file_info";
        return _query;
      }
    };
  }

  // Returns the SQLite rowid of the written row. Because the key is a text column, this is the
  // internal row number, not the file id.
  @Override
  public Long insert(final FileInfo t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the write throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the write back.
    try {
      final Long _result = __insertionAdapterOfFileInfo.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<FileInfo> tList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfFileInfo.insertAndReturnIdsList(tList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoreAll(final List<FileInfo> tList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfFileInfo_1.insertAndReturnIdsList(tList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no row has this file id, 1 when one does.
  @Override
  public int update(final FileInfo t) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the change count of a single statement execution, added to a running total
      // that starts at 0.
      _total +=__updateAdapterOfFileInfo.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final FileInfo t) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFileInfo.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple adds up the rows deleted for each record. For example, three records where one
  // id is absent give 2.
  @Override
  public int deleteAll(final List<FileInfo> tList) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFileInfo.handleMultiple(tList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released in finally, after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned, so clear() gives no sign of how many rows it
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<FileInfo> findAll() {
    final String _sql = "SELECT * FROM helper_file_info";
    // A pooled query with zero bind arguments. It must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop. The lookup throws if the
      // result lacks that column.
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cursorIndexOfFileCode = CursorUtil.getColumnIndexOrThrow(_cursor, "file_code");
      final int _cursorIndexOfFileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "file_status");
      final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_page");
      final int _cursorIndexOfParsedPage = CursorUtil.getColumnIndexOrThrow(_cursor, "parsed_page");
      final int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_page");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Sized from the row count, so the list does not have to grow while rows are added.
      final List<FileInfo> _result = new ArrayList<FileInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileInfo _item;
        _item = new FileInfo();
        final String _tmpFileId;
        // Only the three text columns are checked with isNull. The numeric columns are read
        // directly with getInt or getLong.
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _item.setFileId(_tmpFileId);
        final String _tmpFileCode;
        if (_cursor.isNull(_cursorIndexOfFileCode)) {
          _tmpFileCode = null;
        } else {
          _tmpFileCode = _cursor.getString(_cursorIndexOfFileCode);
        }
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
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to its pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM helper_file_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row. The 0 branch only covers an empty cursor.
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
  public FileInfo findByFileId(final String fileId) {
    final String _sql = "SELECT * FROM helper_file_info WHERE file_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and file_id = NULL matches no row, so the result is null.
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
      final FileInfo _result;
      // Only the first row is read. Because file_id is the primary key, there is at most one.
      if(_cursor.moveToFirst()) {
        _result = new FileInfo();
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _result.setFileId(_tmpFileId);
        final String _tmpFileCode;
        if (_cursor.isNull(_cursorIndexOfFileCode)) {
          _tmpFileCode = null;
        } else {
          _tmpFileCode = _cursor.getString(_cursorIndexOfFileCode);
        }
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
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
      } else {
        // Callers must check for null when the id is not stored.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryLastPage(final String fileId) {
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
      // Reads column 0, the only selected column. With no matching row the result falls back to 0.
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

  // No type converters are needed, because every column is a string or a primitive number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
