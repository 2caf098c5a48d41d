/*
 * Maps AnkiData objects to and from rows of the anki_data table through Room, and every write and
 * lookup is keyed by the word column rather than by id. Writes go through three adapters and one
 * shared statement, all built once in the constructor: insert-or-replace, delete by word,
 * update-or-replace by word, and a statement that empties the table. Each write runs in its own
 * transaction, and that transaction rolls back if an exception escapes before
 * setTransactionSuccessful. Reads take a pooled RoomSQLiteQuery, bind any word arguments, look up
 * all 29 column indexes by name and copy each cursor row into a new AnkiData. Several reads keep
 * only rows whose interval_days_know is above 100, and resetAnkiData zeroes the 25 review columns
 * for a list of words. Every method runs synchronously on the caller's thread.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance is bound to one RoomDatabase for its whole life. The adapters and the shared
 * statement are created eagerly in the constructor and reused by every call, so nothing is
 * prepared lazily per method.
 */
public final class AnkiDataDao_Impl implements AnkiDataDao {
  /**
   * The database that every method checks, opens transactions on and queries through. The adapters
   * below are built on this same instance, so their statements run inside the transactions these
   * methods open.
   */
  private final RoomDatabase __db;

  /**
   * Inserts all 29 columns with INSERT OR REPLACE. A row that clashes with an existing one on a
   * unique or primary-key constraint makes SQLite delete the old row and insert the new one,
   * instead of raising an error.
   */
  private final EntityInsertionAdapter<AnkiData> __insertionAdapterOfAnkiData;

  /**
   * Deletes by the word column only. The id and every other field of the object passed in play no
   * part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<AnkiData> __deletionAdapterOfAnkiData;

  /**
   * Overwrites all 29 columns of the row whose word equals the object's word, binding 30 values in
   * all.
   */
  private final EntityDeletionOrUpdateAdapter<AnkiData> __updateAdapterOfAnkiData;

  /**
   * A single compiled DELETE with no WHERE clause. clear() reuses it through acquire and release
   * instead of compiling it again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AnkiDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnkiData = new EntityInsertionAdapter<AnkiData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes in bind() below. Index 1 is id and 2 is
        // word, 3 and 4 are the two times, 5 to 25 are seven columns each for know, listen and
        // speak, and 26 to 29 are the three wrong counts and memory_circle_count_know. A new
        // column must go in here and in bind() at the same position.
        return "INSERT OR REPLACE INTO `anki_data` (`id`,`word`,`anki_create_time`,`anki_update_time`,`easy_factor_know`,`interval_days_know`,`review_count_know`,`proficiency_count_know`,`proficiency_score_know`,`next_review_time_know`,`last_review_time_know`,`easy_factor_listen`,`interval_days_listen`,`review_count_listen`,`proficiency_count_listen`,`proficiency_score_listen`,`next_review_time_listen`,`last_review_time_listen`,`easy_factor_speak`,`interval_days_speak`,`review_count_speak`,`proficiency_count_speak`,`proficiency_score_speak`,`next_review_time_speak`,`last_review_time_speak`,`last_review_wrong_count_know`,`last_review_wrong_count_listen`,`last_review_wrong_count_speak`,`memory_circle_count_know`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnkiData value) {
        stmt.bindLong(1, value.getId());
        // A null word is stored as SQL NULL. Every other field comes from a primitive getter and
        // is bound directly, with no null check.
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        stmt.bindLong(3, value.getCreate_time());
        stmt.bindLong(4, value.getUpdate_time());
        // The easy factor and interval columns are bound as doubles, so a fractional interval such
        // as 2.5 is stored whole and comes back the same through the read methods.
        stmt.bindDouble(5, value.getEf_know());
        stmt.bindDouble(6, value.getD_know());
        stmt.bindLong(7, value.getReviewCount_know());
        stmt.bindLong(8, value.getProficiencyCount_know());
        stmt.bindDouble(9, value.getProficiencyScore_know());
        stmt.bindLong(10, value.getNextReviewTime_know());
        stmt.bindLong(11, value.getLastReviewTime_know());
        stmt.bindDouble(12, value.getEf_listen());
        stmt.bindDouble(13, value.getD_listen());
        stmt.bindLong(14, value.getReviewCount_listen());
        stmt.bindLong(15, value.getProficiencyCount_listen());
        stmt.bindDouble(16, value.getProficiencyScore_listen());
        stmt.bindLong(17, value.getNextReviewTime_listen());
        stmt.bindLong(18, value.getLastReviewTime_listen());
        stmt.bindDouble(19, value.getEf_speech());
        stmt.bindDouble(20, value.getD_speech());
        stmt.bindLong(21, value.getReviewCount_speech());
        stmt.bindLong(22, value.getProficiencyCount_speech());
        stmt.bindDouble(23, value.getProficiencyScore_speech());
        stmt.bindLong(24, value.getNextReviewTime_speech());
        stmt.bindLong(25, value.getLastReviewTime_speech());
        // Indexes 26 to 29 follow the speak block and match the tail of the column list in
        // createQuery. The getter suffix here is _speak, while the block above uses _speech.
        stmt.bindLong(26, value.getLastReviewWrongCount_know());
        stmt.bindLong(27, value.getLastReviewWrongCount_listen());
        stmt.bindLong(28, value.getLastReviewWrongCount_speak());
        stmt.bindLong(29, value.getMemoryCircleCount_know());
      }
    };
    this.__deletionAdapterOfAnkiData = new EntityDeletionOrUpdateAdapter<AnkiData>(__db) {
      @Override
      public String createQuery() {
        // SQL `=` is never true against NULL, so an object whose word is null matches no row and
        // the delete reports 0.
        return "DELETE FROM `anki_data` WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnkiData value) {
        // The word is the only value bound, at the single placeholder in the WHERE clause.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
      }
    };
    this.__updateAdapterOfAnkiData = new EntityDeletionOrUpdateAdapter<AnkiData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new values clash with another row on a unique constraint, SQLite
        // removes that other row and then updates this one. The WHERE clause uses the object's own
        // word, so this statement cannot rename a word: setting a new word on the object points
        // the update at the row that already holds that word, or at no row.
        return "UPDATE OR REPLACE `anki_data` SET `id` = ?,`word` = ?,`anki_create_time` = ?,`anki_update_time` = ?,`easy_factor_know` = ?,`interval_days_know` = ?,`review_count_know` = ?,`proficiency_count_know` = ?,`proficiency_score_know` = ?,`next_review_time_know` = ?,`last_review_time_know` = ?,`easy_factor_listen` = ?,`interval_days_listen` = ?,`review_count_listen` = ?,`proficiency_count_listen` = ?,`proficiency_score_listen` = ?,`next_review_time_listen` = ?,`last_review_time_listen` = ?,`easy_factor_speak` = ?,`interval_days_speak` = ?,`review_count_speak` = ?,`proficiency_count_speak` = ?,`proficiency_score_speak` = ?,`next_review_time_speak` = ?,`last_review_time_speak` = ?,`last_review_wrong_count_know` = ?,`last_review_wrong_count_listen` = ?,`last_review_wrong_count_speak` = ?,`memory_circle_count_know` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnkiData value) {
        // Indexes 1 to 29 repeat the insert adapter's bind order exactly, and index 30 is the
        // WHERE value. Any change to the column list has to keep the two adapters in step.
        stmt.bindLong(1, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        stmt.bindLong(3, value.getCreate_time());
        stmt.bindLong(4, value.getUpdate_time());
        stmt.bindDouble(5, value.getEf_know());
        stmt.bindDouble(6, value.getD_know());
        stmt.bindLong(7, value.getReviewCount_know());
        stmt.bindLong(8, value.getProficiencyCount_know());
        stmt.bindDouble(9, value.getProficiencyScore_know());
        stmt.bindLong(10, value.getNextReviewTime_know());
        stmt.bindLong(11, value.getLastReviewTime_know());
        stmt.bindDouble(12, value.getEf_listen());
        stmt.bindDouble(13, value.getD_listen());
        stmt.bindLong(14, value.getReviewCount_listen());
        stmt.bindLong(15, value.getProficiencyCount_listen());
        stmt.bindDouble(16, value.getProficiencyScore_listen());
        stmt.bindLong(17, value.getNextReviewTime_listen());
        stmt.bindLong(18, value.getLastReviewTime_listen());
        stmt.bindDouble(19, value.getEf_speech());
        stmt.bindDouble(20, value.getD_speech());
        stmt.bindLong(21, value.getReviewCount_speech());
        stmt.bindLong(22, value.getProficiencyCount_speech());
        stmt.bindDouble(23, value.getProficiencyScore_speech());
        stmt.bindLong(24, value.getNextReviewTime_speech());
        stmt.bindLong(25, value.getLastReviewTime_speech());
        stmt.bindLong(26, value.getLastReviewWrongCount_know());
        stmt.bindLong(27, value.getLastReviewWrongCount_listen());
        stmt.bindLong(28, value.getLastReviewWrongCount_speak());
        stmt.bindLong(29, value.getMemoryCircleCount_know());
        // The word is bound a second time, here for the WHERE clause. A null word matches no row,
        // so the update then changes 0 rows.
        if (value.getWord() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWord());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row, with no filter.
        final String _query = "DELETE FROM anki_data";
        return _query;
      }
    };
  }

  @Override
  public int delete(final AnkiData data) {
    // Room guard that throws IllegalStateException when this blocking call is made from a
    // coroutine context that belongs to a suspending transaction but is not inside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The adapter's statement runs inside this transaction. If it throws, the finally block ends
    // the transaction without setTransactionSuccessful, and the delete rolls back.
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows deleted: 0 when no row has this word, and more than 1 if
      // several rows share it.
      _total +=__deletionAdapterOfAnkiData.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insert(final AnkiData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's rowid as a Long. Under OR REPLACE any clashing old row is removed
      // first, so the id returned belongs to the newly inserted row.
      final Long _result = __insertionAdapterOfAnkiData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AnkiData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns how many rows the UPDATE changed, which is 0 when no row holds the object's word.
      _total +=__updateAdapterOfAnkiData.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and is released only in the
    // finally block, after endTransaction. That way it goes back for reuse whether the delete
    // succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers get no figure for how many rows were
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing is required for the next clear() to get the same compiled statement back instead
      // of a new one.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public int deleteAll(final List<AnkiData> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once for each element and adds up the affected rows. For
      // example, three objects whose words match 1, 0 and 1 rows give a total of 2. Because the
      // whole loop sits in one transaction, a failure on any element also rolls back the deletes
      // before it.
      _total +=__deletionAdapterOfAnkiData.handleMultiple(datas);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnkiData> selectAll() {
    // Reads the whole table with no ORDER BY, so the rows come back in whatever order SQLite
    // returns them.
    final String _sql = "select * from anki_data";
    // A pooled query object sized for zero arguments. It goes back to the pool in the finally
    // block and must not be used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike most of the reads below, this one opens no transaction. The cursor is not copied, and
    // no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is found by column name. If a column is renamed or dropped in the table, this
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfDListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfDSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeakt = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      // The list is presized to the cursor's row count. An empty table gives an empty list, not
      // null.
      final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiData _item;
        // Each row becomes a new object filled field by field from its column index, so the order
        // of the setters does not matter.
        _item = new AnkiData();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        // getString returns null for a NULL word, so an item in the list can carry a null word.
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setEf_know(_cursor.getDouble(_cursorIndexOfEfKnow));
        _item.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
        // The review and proficiency counts are read as int. The wrong counts and
        // memory_circle_count_know further down are read as long, matching their setters.
        _item.setReviewCount_know(_cursor.getInt(_cursorIndexOfReviewCountKnow));
        _item.setProficiencyCount_know(_cursor.getInt(_cursorIndexOfProficiencyCountKnow));
        _item.setProficiencyScore_know(_cursor.getDouble(_cursorIndexOfProficiencyScoreKnow));
        _item.setNextReviewTime_know(_cursor.getLong(_cursorIndexOfNextReviewTimeKnow));
        _item.setLastReviewTime_know(_cursor.getLong(_cursorIndexOfLastReviewTimeKnow));
        _item.setEf_listen(_cursor.getDouble(_cursorIndexOfEfListen));
        _item.setD_listen(_cursor.getDouble(_cursorIndexOfDListen));
        _item.setReviewCount_listen(_cursor.getInt(_cursorIndexOfReviewCountListen));
        _item.setProficiencyCount_listen(_cursor.getInt(_cursorIndexOfProficiencyCountListen));
        _item.setProficiencyScore_listen(_cursor.getDouble(_cursorIndexOfProficiencyScoreListen));
        _item.setNextReviewTime_listen(_cursor.getLong(_cursorIndexOfNextReviewTimeListen));
        _item.setLastReviewTime_listen(_cursor.getLong(_cursorIndexOfLastReviewTimeListen));
        _item.setEf_speech(_cursor.getDouble(_cursorIndexOfEfSpeech));
        _item.setD_speech(_cursor.getDouble(_cursorIndexOfDSpeech));
        _item.setReviewCount_speech(_cursor.getInt(_cursorIndexOfReviewCountSpeakt));
        _item.setProficiencyCount_speech(_cursor.getInt(_cursorIndexOfProficiencyCountSpeech));
        _item.setProficiencyScore_speech(_cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak));
        _item.setNextReviewTime_speech(_cursor.getLong(_cursorIndexOfNextReviewTimeSpeech));
        _item.setLastReviewTime_speech(_cursor.getLong(_cursorIndexOfLastReviewTimeSpeech));
        // From here on the three wrong counts and the memory circle count are read, mirroring bind
        // indexes 26 to 29 of the insert adapter.
        _item.setLastReviewWrongCount_know(_cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow));
        _item.setLastReviewWrongCount_listen(_cursor.getLong(_cursorIndexOfLastReviewWrongCountListen));
        _item.setLastReviewWrongCount_speak(_cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak));
        _item.setMemoryCircleCount_know(_cursor.getLong(_cursorIndexOfMemoryCircleCountKnow));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are freed even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAll(final List<AnkiData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update for each element. The adapter adds up the per-row counts, but the total is
      // dropped here, so a list whose words match no rows finishes without any sign of it.
      __updateAdapterOfAnkiData.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnkiData> getAnkiData(final List<String> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The IN list gets one placeholder per input word because the number varies from call to call.
    // For ["a","b","c"] the SQL ends in `word IN(?,?,?)` and _argCount is 3.
    _stringBuilder.append(" FROM anki_data WHERE word IN(");
    // A null list throws NullPointerException here. An empty list produces `IN()`, which SQLite
    // accepts and which matches no rows, so the result is an empty list.
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions start at 1 and follow the list's iteration order. A null element binds NULL,
    // which never equals any word, so it adds no match.
    int _argIndex = 1;
    for (String _item : words) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // This read runs inside a transaction, and setTransactionSuccessful is called only after every
    // row has been mapped. An exception during mapping ends the transaction without success; for a
    // read, that only discards it.
    __db.beginTransaction();
    try {
      // The cursor is opened inside the transaction and closed by the inner finally, before the
      // outer finally ends the transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
        final int _cursorIndexOfEfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
        final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
        final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
        final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
        final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
        final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
        final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
        final int _cursorIndexOfEfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
        final int _cursorIndexOfDListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
        final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
        final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
        final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
        final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
        final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
        final int _cursorIndexOfEfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
        final int _cursorIndexOfDSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
        final int _cursorIndexOfReviewCountSpeakt = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
        final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
        final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
        final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
        final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
        final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
        final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
        final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
        final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
        // Duplicate words in the input do not repeat rows in the output. IN tests each table row
        // once, so a row appears at most once however often its word is listed.
        final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AnkiData _item_1;
          _item_1 = new AnkiData();
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _item_1.setWord(_cursor.getString(_cursorIndexOfWord));
          _item_1.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
          _item_1.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
          _item_1.setEf_know(_cursor.getDouble(_cursorIndexOfEfKnow));
          _item_1.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
          _item_1.setReviewCount_know(_cursor.getInt(_cursorIndexOfReviewCountKnow));
          _item_1.setProficiencyCount_know(_cursor.getInt(_cursorIndexOfProficiencyCountKnow));
          _item_1.setProficiencyScore_know(_cursor.getDouble(_cursorIndexOfProficiencyScoreKnow));
          _item_1.setNextReviewTime_know(_cursor.getLong(_cursorIndexOfNextReviewTimeKnow));
          _item_1.setLastReviewTime_know(_cursor.getLong(_cursorIndexOfLastReviewTimeKnow));
          _item_1.setEf_listen(_cursor.getDouble(_cursorIndexOfEfListen));
          _item_1.setD_listen(_cursor.getDouble(_cursorIndexOfDListen));
          _item_1.setReviewCount_listen(_cursor.getInt(_cursorIndexOfReviewCountListen));
          _item_1.setProficiencyCount_listen(_cursor.getInt(_cursorIndexOfProficiencyCountListen));
          _item_1.setProficiencyScore_listen(_cursor.getDouble(_cursorIndexOfProficiencyScoreListen));
          _item_1.setNextReviewTime_listen(_cursor.getLong(_cursorIndexOfNextReviewTimeListen));
          _item_1.setLastReviewTime_listen(_cursor.getLong(_cursorIndexOfLastReviewTimeListen));
          _item_1.setEf_speech(_cursor.getDouble(_cursorIndexOfEfSpeech));
          _item_1.setD_speech(_cursor.getDouble(_cursorIndexOfDSpeech));
          _item_1.setReviewCount_speech(_cursor.getInt(_cursorIndexOfReviewCountSpeakt));
          _item_1.setProficiencyCount_speech(_cursor.getInt(_cursorIndexOfProficiencyCountSpeech));
          _item_1.setProficiencyScore_speech(_cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak));
          _item_1.setNextReviewTime_speech(_cursor.getLong(_cursorIndexOfNextReviewTimeSpeech));
          _item_1.setLastReviewTime_speech(_cursor.getLong(_cursorIndexOfLastReviewTimeSpeech));
          _item_1.setLastReviewWrongCount_know(_cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow));
          _item_1.setLastReviewWrongCount_listen(_cursor.getLong(_cursorIndexOfLastReviewWrongCountListen));
          _item_1.setLastReviewWrongCount_speak(_cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak));
          _item_1.setMemoryCircleCount_know(_cursor.getLong(_cursorIndexOfMemoryCircleCountKnow));
          _result.add(_item_1);
        }
        // Success is marked only after the list is complete, which makes it the last step before
        // the return.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally frees the cursor and the query before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAnyMasterInListWord(final List<String> list) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the word column is selected, so index 0 in the loop below always refers to it.
    _stringBuilder.append("SELECT word FROM anki_data WHERE word IN(");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Keeps only rows whose interval_days_know is strictly above 100. A stored 100.0 is left out
    // and 100.5 is kept, because the column holds doubles.
    _stringBuilder.append(") AND  (anki_data.interval_days_know > 100)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // An empty input list or no qualifying rows gives an empty list, not null.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // One string per matching row. If two rows share a word, that word appears twice in the
          // result.
          _result.add(_cursor.getString(0));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllLearntMasterWord() {
    // The same strict above-100 filter with no word list, returning just the word of every row
    // that passes it.
    final String _sql = "SELECT word FROM anki_data WHERE  (anki_data.interval_days_know >  100)";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // One word per qualifying row, in SQLite's order. A row with a NULL word adds a null
        // element.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(_cursor.getString(0));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnkiData> getLearntMasterWordInList(final List<String> list) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM anki_data WHERE word IN(");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Combines the IN list with the above-100 filter. For ["a","b"], where only "b" has an
    // interval of 150, the result is the single full row for "b".
    _stringBuilder.append(") AND (anki_data.interval_days_know >  100)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding follows the same 1-based scheme as the other IN queries, with null elements bound as
    // NULL.
    int _argIndex = 1;
    for (String _item : list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
        final int _cursorIndexOfEfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
        final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
        final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
        final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
        final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
        final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
        final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
        final int _cursorIndexOfEfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
        final int _cursorIndexOfDListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
        final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
        final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
        final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
        final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
        final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
        final int _cursorIndexOfEfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
        final int _cursorIndexOfDSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
        final int _cursorIndexOfReviewCountSpeakt = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
        final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
        final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
        final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
        final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
        final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
        final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
        final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
        final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
        // Each row is mapped in full, so callers get every review field and not just the word.
        final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AnkiData _item_1;
          _item_1 = new AnkiData();
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _item_1.setWord(_cursor.getString(_cursorIndexOfWord));
          _item_1.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
          _item_1.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
          _item_1.setEf_know(_cursor.getDouble(_cursorIndexOfEfKnow));
          _item_1.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
          _item_1.setReviewCount_know(_cursor.getInt(_cursorIndexOfReviewCountKnow));
          _item_1.setProficiencyCount_know(_cursor.getInt(_cursorIndexOfProficiencyCountKnow));
          _item_1.setProficiencyScore_know(_cursor.getDouble(_cursorIndexOfProficiencyScoreKnow));
          _item_1.setNextReviewTime_know(_cursor.getLong(_cursorIndexOfNextReviewTimeKnow));
          _item_1.setLastReviewTime_know(_cursor.getLong(_cursorIndexOfLastReviewTimeKnow));
          _item_1.setEf_listen(_cursor.getDouble(_cursorIndexOfEfListen));
          _item_1.setD_listen(_cursor.getDouble(_cursorIndexOfDListen));
          _item_1.setReviewCount_listen(_cursor.getInt(_cursorIndexOfReviewCountListen));
          _item_1.setProficiencyCount_listen(_cursor.getInt(_cursorIndexOfProficiencyCountListen));
          _item_1.setProficiencyScore_listen(_cursor.getDouble(_cursorIndexOfProficiencyScoreListen));
          _item_1.setNextReviewTime_listen(_cursor.getLong(_cursorIndexOfNextReviewTimeListen));
          _item_1.setLastReviewTime_listen(_cursor.getLong(_cursorIndexOfLastReviewTimeListen));
          _item_1.setEf_speech(_cursor.getDouble(_cursorIndexOfEfSpeech));
          _item_1.setD_speech(_cursor.getDouble(_cursorIndexOfDSpeech));
          _item_1.setReviewCount_speech(_cursor.getInt(_cursorIndexOfReviewCountSpeakt));
          _item_1.setProficiencyCount_speech(_cursor.getInt(_cursorIndexOfProficiencyCountSpeech));
          _item_1.setProficiencyScore_speech(_cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak));
          _item_1.setNextReviewTime_speech(_cursor.getLong(_cursorIndexOfNextReviewTimeSpeech));
          _item_1.setLastReviewTime_speech(_cursor.getLong(_cursorIndexOfLastReviewTimeSpeech));
          _item_1.setLastReviewWrongCount_know(_cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow));
          _item_1.setLastReviewWrongCount_listen(_cursor.getLong(_cursorIndexOfLastReviewWrongCountListen));
          _item_1.setLastReviewWrongCount_speak(_cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak));
          _item_1.setMemoryCircleCount_know(_cursor.getLong(_cursorIndexOfMemoryCircleCountKnow));
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnkiData> getLearntMasterWord() {
    // Full rows for every word that passes the above-100 filter. It returns the same rows as
    // getAllLearntMasterWord, as objects instead of strings.
    final String _sql = "SELECT * FROM anki_data WHERE  (anki_data.interval_days_know >  100)";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Column lookup and mapping match selectAll, but here they run inside a transaction that is
      // marked successful only after every row is read.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
        final int _cursorIndexOfEfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
        final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
        final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
        final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
        final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
        final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
        final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
        final int _cursorIndexOfEfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
        final int _cursorIndexOfDListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
        final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
        final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
        final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
        final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
        final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
        final int _cursorIndexOfEfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
        final int _cursorIndexOfDSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
        final int _cursorIndexOfReviewCountSpeakt = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
        final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
        final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
        final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
        final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
        final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
        final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
        final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
        final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
        final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AnkiData _item;
          _item = new AnkiData();
          _item.setId(_cursor.getLong(_cursorIndexOfId));
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
          _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
          _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
          _item.setEf_know(_cursor.getDouble(_cursorIndexOfEfKnow));
          _item.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
          _item.setReviewCount_know(_cursor.getInt(_cursorIndexOfReviewCountKnow));
          _item.setProficiencyCount_know(_cursor.getInt(_cursorIndexOfProficiencyCountKnow));
          _item.setProficiencyScore_know(_cursor.getDouble(_cursorIndexOfProficiencyScoreKnow));
          _item.setNextReviewTime_know(_cursor.getLong(_cursorIndexOfNextReviewTimeKnow));
          _item.setLastReviewTime_know(_cursor.getLong(_cursorIndexOfLastReviewTimeKnow));
          _item.setEf_listen(_cursor.getDouble(_cursorIndexOfEfListen));
          _item.setD_listen(_cursor.getDouble(_cursorIndexOfDListen));
          _item.setReviewCount_listen(_cursor.getInt(_cursorIndexOfReviewCountListen));
          _item.setProficiencyCount_listen(_cursor.getInt(_cursorIndexOfProficiencyCountListen));
          _item.setProficiencyScore_listen(_cursor.getDouble(_cursorIndexOfProficiencyScoreListen));
          _item.setNextReviewTime_listen(_cursor.getLong(_cursorIndexOfNextReviewTimeListen));
          _item.setLastReviewTime_listen(_cursor.getLong(_cursorIndexOfLastReviewTimeListen));
          _item.setEf_speech(_cursor.getDouble(_cursorIndexOfEfSpeech));
          _item.setD_speech(_cursor.getDouble(_cursorIndexOfDSpeech));
          _item.setReviewCount_speech(_cursor.getInt(_cursorIndexOfReviewCountSpeakt));
          _item.setProficiencyCount_speech(_cursor.getInt(_cursorIndexOfProficiencyCountSpeech));
          _item.setProficiencyScore_speech(_cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak));
          _item.setNextReviewTime_speech(_cursor.getLong(_cursorIndexOfNextReviewTimeSpeech));
          _item.setLastReviewTime_speech(_cursor.getLong(_cursorIndexOfLastReviewTimeSpeech));
          _item.setLastReviewWrongCount_know(_cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow));
          _item.setLastReviewWrongCount_listen(_cursor.getLong(_cursorIndexOfLastReviewWrongCountListen));
          _item.setLastReviewWrongCount_speak(_cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak));
          _item.setMemoryCircleCount_know(_cursor.getLong(_cursorIndexOfMemoryCircleCountKnow));
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getLearntMasterWordCount() {
    // count(*) with no GROUP BY always returns exactly one row, so with no matching rows the query
    // itself yields 0.
    final String _sql = "SELECT count(*) FROM anki_data WHERE  (anki_data.interval_days_know >  100)";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // moveToFirst is expected to succeed, and the single value sits at column 0.
        if(_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          // This fallback to 0 is reached only if the cursor comes back with no row at all.
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AnkiData getAnkiData(final String word) {
    // Looks up a single row by word, outside any transaction.
    final String _sql = "select * from anki_data where word = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null word binds NULL, and `word = NULL` is never true, so the method then returns null.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly. No transaction is opened for this lookup, unlike the IN queries
    // above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfDListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfDSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCountSpeakt = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final AnkiData _result;
      // Only the first row is mapped, so if more than one row holds the word the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AnkiData();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setWord(_cursor.getString(_cursorIndexOfWord));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setEf_know(_cursor.getDouble(_cursorIndexOfEfKnow));
        _result.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
        _result.setReviewCount_know(_cursor.getInt(_cursorIndexOfReviewCountKnow));
        _result.setProficiencyCount_know(_cursor.getInt(_cursorIndexOfProficiencyCountKnow));
        _result.setProficiencyScore_know(_cursor.getDouble(_cursorIndexOfProficiencyScoreKnow));
        _result.setNextReviewTime_know(_cursor.getLong(_cursorIndexOfNextReviewTimeKnow));
        _result.setLastReviewTime_know(_cursor.getLong(_cursorIndexOfLastReviewTimeKnow));
        _result.setEf_listen(_cursor.getDouble(_cursorIndexOfEfListen));
        _result.setD_listen(_cursor.getDouble(_cursorIndexOfDListen));
        _result.setReviewCount_listen(_cursor.getInt(_cursorIndexOfReviewCountListen));
        _result.setProficiencyCount_listen(_cursor.getInt(_cursorIndexOfProficiencyCountListen));
        _result.setProficiencyScore_listen(_cursor.getDouble(_cursorIndexOfProficiencyScoreListen));
        _result.setNextReviewTime_listen(_cursor.getLong(_cursorIndexOfNextReviewTimeListen));
        _result.setLastReviewTime_listen(_cursor.getLong(_cursorIndexOfLastReviewTimeListen));
        _result.setEf_speech(_cursor.getDouble(_cursorIndexOfEfSpeech));
        _result.setD_speech(_cursor.getDouble(_cursorIndexOfDSpeech));
        _result.setReviewCount_speech(_cursor.getInt(_cursorIndexOfReviewCountSpeakt));
        _result.setProficiencyCount_speech(_cursor.getInt(_cursorIndexOfProficiencyCountSpeech));
        _result.setProficiencyScore_speech(_cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak));
        _result.setNextReviewTime_speech(_cursor.getLong(_cursorIndexOfNextReviewTimeSpeech));
        _result.setLastReviewTime_speech(_cursor.getLong(_cursorIndexOfLastReviewTimeSpeech));
        _result.setLastReviewWrongCount_know(_cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow));
        _result.setLastReviewWrongCount_listen(_cursor.getLong(_cursorIndexOfLastReviewWrongCountListen));
        _result.setLastReviewWrongCount_speak(_cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak));
        _result.setMemoryCircleCount_know(_cursor.getLong(_cursorIndexOfMemoryCircleCountKnow));
      } else {
        // With no matching row the result is null, not an empty object, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void resetAnkiData(final List<String> wordList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Zeroes the 25 review, interval, score, time and count columns for the listed words, while
    // id, word, anki_create_time and anki_update_time keep their values. A reset row drops to an
    // interval of 0 and so falls out of every above-100 query.
    _stringBuilder.append("update anki_data set easy_factor_know = 0,interval_days_know =0,review_count_know=0 , proficiency_count_know = 0,proficiency_score_know =0,next_review_time_know =0,last_review_time_know=0,easy_factor_listen=0,interval_days_listen= 0,review_count_listen=0,proficiency_count_listen=0, proficiency_score_listen = 0,next_review_time_listen = 0,last_review_time_listen=0,easy_factor_speak=0,interval_days_speak = 0,review_count_speak=0,proficiency_count_speak=0,proficiency_score_speak =0,next_review_time_speak=0,last_review_time_speak = 0,last_review_wrong_count_know =0,last_review_wrong_count_listen=0,last_review_wrong_count_speak=0,memory_circle_count_know=0 where  word in (");
    final int _inputSize = wordList.size();
    // The same placeholder expansion as the IN reads: two words give `in (?,?)`, and an empty list
    // gives `in ()`, which updates nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled afresh on every call rather than through a SharedSQLiteStatement,
    // because its text depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : wordList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The values are bound before the transaction begins, and only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so listed words with no row go unnoticed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<AnkiData> anki_list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element in list order with INSERT OR REPLACE and returns one rowid per
      // element, in the same order. If any insert throws, the transaction rolls back and none of
      // the list is kept.
      final List<Long> _result = __insertionAdapterOfAnkiData.insertAndReturnIdsList(anki_list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
