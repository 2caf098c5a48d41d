/*
 * Room implementation of SearchHistoryDao that sends each write through a prebuilt adapter and
 * each read through a pooled RoomSQLiteQuery. The constructor prepares three entity adapters keyed
 * on word and one shared DELETE statement, all bound to the same database. Every write method
 * first asserts it is not inside a suspending transaction. It then wraps the work in
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception leaves the change
 * uncommitted. Reads copy cursor rows into new SearchHistory objects and close the cursor and
 * release the query in finally.
 */
package com.zenritec.recite.db.learn;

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

@SuppressWarnings("unchecked")
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  /**
   * The single database that every adapter, statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter<SearchHistory> __updateAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      public String createQuery() {
        // word is the primary key, since the delete and update adapters match on it alone. OR
        // REPLACE makes inserting an existing word replace that row instead of failing.
        return "INSERT OR REPLACE INTO `search_history` (`word`,`meaning_cn`,`create_time`) VALUES (?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // Placeholders are 1-based and follow the column order in the query. A null string is
        // bound as SQL NULL because bindString rejects null.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
        if (value.getMeaning_cn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMeaning_cn());
        }
        // create_time is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(3, value.getCreate_time());
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      public String createQuery() {
        return "DELETE FROM `search_history` WHERE `word` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
      }
    };
    this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      public String createQuery() {
        // The fourth placeholder repeats word for the WHERE clause, so the row is found by the
        // same word that is written back. OR REPLACE resolves a clash with another row instead of
        // failing.
        return "UPDATE OR REPLACE `search_history` SET `word` = ?,`meaning_cn` = ?,`create_time` = ? WHERE `word` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
        if (value.getMeaning_cn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMeaning_cn());
        }
        stmt.bindLong(3, value.getCreate_time());
        if (value.getWord() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWord());
        }
      }
    };
    // A shared statement reused across clear calls; each acquire must be paired with a release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public int delete(SearchHistory data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has that word.
      int _result = __deletionAdapterOfSearchHistory.handle(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insert(SearchHistory data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned to the inserted row.
      long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SearchHistory data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfSearchHistory.handle(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row and discards the affected-row count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, and this happens even if the
      // delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "select count(*) from search_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without an explicit transaction. false asks DBUtil not to copy the cursor,
    // and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor yields 0, though COUNT(*) normally returns exactly one row.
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
  public int deleteAll(List<SearchHistory> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple sums the per-entity delete counts, so entities whose word is absent add 0.
      int _result = __deletionAdapterOfSearchHistory.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<SearchHistory> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity in the same order. The whole batch shares one transaction,
      // so a failure commits none of it.
      java.util.List<java.lang.Long> _result = __insertionAdapterOfSearchHistory.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchHistory> selectBy(int limit) {
    final String _sql = "SELECT * FROM search_history ORDER BY create_time DESC  LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query is acquired with one argument slot, and the limit is bound as a long at index 1.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if a column is missing; the loop then
      // reads values by index.
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfMeaningCn = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_cn");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The list is sized from the cursor's row count, so it does not need to grow.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        _item = new SearchHistory();
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final String _tmpMeaningCn;
        // getString returns null for a NULL meaning_cn, and that null is stored unchanged.
        _tmpMeaningCn = _cursor.getString(_cursorIndexOfMeaningCn);
        _item.setMeaning_cn(_tmpMeaningCn);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
