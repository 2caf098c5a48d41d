/*
 * Implements SearchHistoryDao on the search_history table using Room's building blocks. The
 * constructor creates one reusable adapter or shared statement per kind of write. Each write
 * method runs its adapter inside a transaction that commits only if the adapter returns normally.
 * Each read acquires a RoomSQLiteQuery, runs it through DBUtil.query, maps the cursor, and
 * releases both in a finally block. Delete and update find rows by word. insert and insertAll
 * replace on a conflict, while insertIgnoreAll skips conflicting rows.
 */
package app.review;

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

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  /**
   * Every adapter and statement is bound to this database, and its transaction calls bracket each
   * write.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, shared by insert and insertAll.
   */
  public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  /**
   * INSERT OR IGNORE adapter, used only by insertIgnoreAll.
   */
  public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory_1;

  /**
   * Deletes by the word column alone.
   */
  public final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  /**
   * Sets all three columns on the row whose word equals the entity's own word, so the word itself
   * cannot be renamed through update.
   */
  public final EntityDeletionOrUpdateAdapter<SearchHistory> __updateAdapterOfSearchHistory;

  /**
   * The clear statement is compiled once and reused by each clear call.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public SearchHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, SQLite removes the conflicting row and inserts this one
        // instead of failing.
        return "INSERT OR REPLACE INTO `search_history` (`word`,`meaning_cn`,`create_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SearchHistory entity) {
        // A null word is bound as SQL NULL, because bindString does not accept null.
        if (entity.getWord() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getWord());
        }
        if (entity.getMeaningCn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMeaningCn());
        }
        statement.bindLong(3, entity.create_time);
      }
    };
    this.__insertionAdapterOfSearchHistory_1 = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is skipped and the existing row is kept unchanged.
        return "INSERT OR IGNORE INTO `search_history` (`word`,`meaning_cn`,`create_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SearchHistory entity) {
        if (entity.getWord() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getWord());
        }
        if (entity.getMeaningCn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMeaningCn());
        }
        statement.bindLong(3, entity.create_time);
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's word is bound, so its other fields have no effect on which row is
        // deleted.
        return "DELETE FROM `search_history` WHERE `word` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SearchHistory entity) {
        if (entity.getWord() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getWord());
        }
      }
    };
    this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder is the WHERE key. OR REPLACE resolves any constraint conflict
        // that the new values cause by removing the other row.
        return "UPDATE OR REPLACE `search_history` SET `word` = ?,`meaning_cn` = ?,`create_time` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SearchHistory entity) {
        if (entity.getWord() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getWord());
        }
        if (entity.getMeaningCn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMeaningCn());
        }
        statement.bindLong(3, entity.create_time);
        // Binds the same word again, this time for the WHERE clause.
        if (entity.getWord() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWord());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final SearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, which a replaced row also receives.
      final Long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(searchHistory);
      // If the insert throws, this line is skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoreAll(final List<SearchHistory> searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids follow the input order. A row skipped because of a conflict reports -1.
      final List<Long> _result = __insertionAdapterOfSearchHistory_1.insertAndReturnIdsList(searchHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<SearchHistory> searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits together, so a failure partway through also undoes the inserts
      // before it.
      final List<Long> _result = __insertionAdapterOfSearchHistory.insertAndReturnIdsList(searchHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SearchHistory searchHistory) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has this word.
      _total +=__deletionAdapterOfSearchHistory.handle(searchHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SearchHistory searchHistory) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is 0 when the word is not stored.
      _total +=__updateAdapterOfSearchHistory.handle(searchHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released after endTransaction in the
    // finally block, so it goes back for reuse even when the delete throws.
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
  public int count() {
    final String _sql = "select count(*) from search_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields a row even for an empty table. The else branch keeps the result at 0 if
      // the cursor is empty anyway.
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
  public int deleteAll(final List<SearchHistory> searchHistories) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows deleted for each entity. Entities whose word matches
      // nothing add 0.
      _total +=__deletionAdapterOfSearchHistory.handleMultiple(searchHistories);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchHistory> getRecentHistory(final int limit) {
    // Newest create_time first, so the first limit rows are the most recent searches.
    final String _sql = "SELECT * FROM search_history ORDER BY create_time DESC  LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as no limit, so -1 returns the whole table, while 0 returns
    // an empty list.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // immediately.
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfMeaningCn = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning_cn");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The list is presized to the cursor's row count.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistory _item;
        _item = new SearchHistory();
        final String _tmpWord;
        // A NULL column becomes a null field instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpMeaningCn;
        if (_cursor.isNull(_cursorIndexOfMeaningCn)) {
          _tmpMeaningCn = null;
        } else {
          _tmpMeaningCn = _cursor.getString(_cursorIndexOfMeaningCn);
        }
        _item.setMeaningCn(_tmpMeaningCn);
        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since the columns bind and read only as strings and longs.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
