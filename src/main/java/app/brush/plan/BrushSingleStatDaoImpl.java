/*
 * Implements BrushSingleStatDao with Room's low-level helpers. Each adapter holds one SQL
 * statement plus a bind method that copies a BrushSingleStat's fields into its placeholders. Every
 * write method asserts it is not in a suspending transaction, begins a transaction, runs an
 * adapter, marks it successful and ends it in finally, so an exception rolls the write back.
 * getStat binds its own query, maps at most the first row, and releases the cursor and the
 * statement afterwards.
 */
package app.brush.plan;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrushSingleStatDaoImpl implements BrushSingleStatDao {
  public final RoomDatabase __db;

  // INSERT OR REPLACE: a row with the same source_id and type is replaced, so insertStat and
  // insertOrReplaceList overwrite earlier stats for that pair.
  public final EntityInsertionAdapter<BrushSingleStat> __insertionAdapterOfBrushSingleStat;

  // INSERT OR IGNORE variant, used only by insertIgnoreList; a row whose key already exists is
  // left unchanged, and its entry in the returned list is -1.
  public final EntityInsertionAdapter<BrushSingleStat> __insertionAdapterOfBrushSingleStat_1;

  // Binds only the two key columns, so deleting needs just source_id and type to match.
  public final EntityDeletionOrUpdateAdapter<BrushSingleStat> __deletionAdapterOfBrushSingleStat;

  public final EntityDeletionOrUpdateAdapter<BrushSingleStat> __updateAdapterOfBrushSingleStat;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public BrushSingleStatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrushSingleStat = new EntityInsertionAdapter<BrushSingleStat>(__db) {
      @Override
      public String createQuery() {
        // Placeholders run source_id, type, word_count, consumed_time, word_remain_count, and bind
        // must fill indexes 1 to 5 in exactly that order.
        return "INSERT OR REPLACE INTO `brush_word_single_stat` (`source_id`,`type`,`word_count`,`consumed_time`,`word_remain_count`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrushSingleStat value) {
        // A null source id, which setSourceId allows despite @NonNull, is bound as SQL NULL
        // through bindNull.
        if (value.getSourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceId());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getWordCount());
        stmt.bindLong(4, value.getConsumedTime());
        stmt.bindLong(5, value.getWordRemainCount());
      }
    };
    this.__insertionAdapterOfBrushSingleStat_1 = new EntityInsertionAdapter<BrushSingleStat>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `brush_word_single_stat` (`source_id`,`type`,`word_count`,`consumed_time`,`word_remain_count`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrushSingleStat value) {
        if (value.getSourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceId());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getWordCount());
        stmt.bindLong(4, value.getConsumedTime());
        stmt.bindLong(5, value.getWordRemainCount());
      }
    };
    this.__deletionAdapterOfBrushSingleStat = new EntityDeletionOrUpdateAdapter<BrushSingleStat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `brush_word_single_stat` WHERE `source_id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrushSingleStat value) {
        if (value.getSourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceId());
        }
        stmt.bindLong(2, value.getType());
      }
    };
    this.__updateAdapterOfBrushSingleStat = new EntityDeletionOrUpdateAdapter<BrushSingleStat>(__db) {
      @Override
      public String createQuery() {
        // Indexes 1 to 5 set the columns, and 6 and 7 repeat the key for the WHERE clause. Both
        // come from the same object, so an update changes only the non-key columns of the matching
        // row.
        return "UPDATE OR REPLACE `brush_word_single_stat` SET `source_id` = ?,`type` = ?,`word_count` = ?,`consumed_time` = ?,`word_remain_count` = ? WHERE `source_id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrushSingleStat value) {
        if (value.getSourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSourceId());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getWordCount());
        stmt.bindLong(4, value.getConsumedTime());
        stmt.bindLong(5, value.getWordRemainCount());
        if (value.getSourceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceId());
        }
        stmt.bindLong(7, value.getType());
      }
    };
    // Compiles the delete once and lends the statement out; each acquire must be paired with a
    // release, which clear does in its finally block.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from brush_word_single_stat";
        return _query;
      }
    };
  }

  @Override
  public Long insertStat(final BrushSingleStat brushWordSingleStat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned to the written row, wrapped as a Long.
      final Long _result = __insertionAdapterOfBrushSingleStat.insertAndReturnId(brushWordSingleStat);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final BrushSingleStat brushWordSingleStat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows affected, which is 0 when no row has that source_id and
      // type.
      _total +=__deletionAdapterOfBrushSingleStat.handle(brushWordSingleStat);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BrushSingleStat brushWordSingleStat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfBrushSingleStat.handle(brushWordSingleStat);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends,
    // even when the delete throws.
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
  public BrushSingleStat getStat(final String sourceId, final int type) {
    final String _sql = "select * from brush_word_single_stat where source_id = ? and type = ?";
    // Takes a pooled query with two arguments from Room; it goes back to the pool in finally,
    // together with the closed cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before reading; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfSourceIdSingleStat = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
      final int _cursorIndexOfTypeSingleStat = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWordCountSingleStat = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfConsumedTimeSingleStat = CursorUtil.getColumnIndexOrThrow(_cursor, "consumed_time");
      final int _cursorIndexOfWordRemainCountSingleStat = CursorUtil.getColumnIndexOrThrow(_cursor, "word_remain_count");
      final BrushSingleStat _result;
      // Only the first row is read. Since source_id and type form the key, at most one row
      // matches, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new BrushSingleStat();
        final String _tmpSourceId;
        if (_cursor.isNull(_cursorIndexOfSourceIdSingleStat)) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_cursorIndexOfSourceIdSingleStat);
        }
        _result.setSourceId(_tmpSourceId);
        _result.setType(_cursor.getInt(_cursorIndexOfTypeSingleStat));
        _result.setWordCount(_cursor.getInt(_cursorIndexOfWordCountSingleStat));
        _result.setConsumedTime(_cursor.getInt(_cursorIndexOfConsumedTimeSingleStat));
        _result.setWordRemainCount(_cursor.getInt(_cursorIndexOfWordRemainCountSingleStat));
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
  public List<Long> insertOrReplaceList(final List<BrushSingleStat> brushWordSingleStats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBrushSingleStat.insertAndReturnIdsList(brushWordSingleStats);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoreList(final List<BrushSingleStat> brushWordSingleStats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the INSERT OR IGNORE adapter, so existing rows survive, unlike insertOrReplaceList.
      final List<Long> _result = __insertionAdapterOfBrushSingleStat_1.insertAndReturnIdsList(brushWordSingleStats);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<BrushSingleStat> brushWordSingleStats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up the rows affected for each item, for example 2 when two of three
      // stats had a matching row.
      _total +=__deletionAdapterOfBrushSingleStat.handleMultiple(brushWordSingleStats);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, reporting that these columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
