/*
 * Stores and reads AnkiData objects in the anki_data table, one row per word, each row holding
 * timestamps, three groups of review columns suffixed know, listen and speak, and learned and know
 * flags with their times. The constructor builds reusable statement holders once: two inserts that
 * differ only in conflict handling, a delete and a full-row update that both match on word, and a
 * statement that empties the table. Write methods pass the caller's objects to one of those
 * holders inside a transaction of their own, and read methods build a pooled query, bind any
 * words, copy every column of each result row into a new AnkiData, then close the cursor and
 * return the query to its pool. Each instance method calls assertNotSuspendingTransaction on the
 * shared database before it runs any statement.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wordbook.SqlPlaceholders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AnkiDataDao as blocking calls on the given RoomDatabase; no method starts a thread of
 * its own, so each call runs on the caller's thread. The row-to-object mapping is written out by
 * hand in three bind blocks (the two inserts and the update) and in seven read blocks (listAll,
 * findByWord, listByLearnedTime, listByCreateTime, findByWords, findLongIntervalByWords and
 * findLongInterval). Adding, renaming or retyping a column therefore means changing every one of
 * those blocks, keeping the parameter positions in the bind blocks matched to their column lists.
 */
@SuppressWarnings("unchecked")
public final class AnkiDataDaoImpl implements AnkiDataDao {
  /**
   * The one database every holder and query in this class runs against. Each transaction begun
   * here, and every assertNotSuspendingTransaction check, goes through this instance, so all the
   * DAO's writes share its transaction state with any other code that uses the same RoomDatabase.
   */
  public final RoomDatabase __db;

  /**
   * Insert holder that uses INSERT OR REPLACE; insert and insertAll use it. When a new row
   * collides with an existing one under a uniqueness constraint, SQLite deletes the old row and
   * writes the new one, so all 33 columns take the object's values rather than being merged with
   * what was stored.
   */
  public final EntityInsertionAdapter<AnkiData> __insertionAdapterOfAnkiData;

  /**
   * Insert holder that uses INSERT OR IGNORE; only insertIgnoreAll uses it. A row that would break
   * a uniqueness constraint is dropped and the stored row is left untouched, while non-conflicting
   * rows in the same batch are still written.
   */
  public final EntityInsertionAdapter<AnkiData> __insertionAdapterOfAnkiData_1;

  /**
   * Delete holder that matches rows on word only; the object's id and other fields play no part in
   * which rows go. delete and deleteAll use it.
   */
  public final EntityDeletionOrUpdateAdapter<AnkiData> __deletionAdapterOfAnkiData;

  /**
   * Update holder that overwrites all 33 columns of rows whose word equals the object's word;
   * update and updateAll use it.
   */
  public final EntityDeletionOrUpdateAdapter<AnkiData> __updateAdapterOfAnkiData;

  /**
   * Holder for the statement that empties anki_data; clear borrows it with acquire and hands it
   * back with release, so the compiled statement is reused across calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only creates the holders; the SQL text in each createQuery and the matching bind code are used
   * when a DAO method invokes that holder. The database passed in must be the same one the DAO
   * methods are meant to act on, because every holder keeps this reference.
   */
  public AnkiDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnkiData = new EntityInsertionAdapter<AnkiData>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the parameter positions filled in bind: position 1
        // is id, 2 is word, 5 is easy_factor_know and 33 is know_time. The column count and the
        // number of ? marks are both 33, and they must stay equal to each other and to the highest
        // index bound below.
        return "INSERT OR REPLACE INTO `anki_data` (`id`,`word`,`anki_create_time`,`anki_update_time`,`easy_factor_know`,`interval_days_know`,`review_count_know`,`proficiency_count_know`,`proficiency_score_know`,`next_review_time_know`,`last_review_time_know`,`easy_factor_listen`,`interval_days_listen`,`review_count_listen`,`proficiency_count_listen`,`proficiency_score_listen`,`next_review_time_listen`,`last_review_time_listen`,`easy_factor_speak`,`interval_days_speak`,`review_count_speak`,`proficiency_count_speak`,`proficiency_score_speak`,`next_review_time_speak`,`last_review_time_speak`,`last_review_wrong_count_know`,`last_review_wrong_count_listen`,`last_review_wrong_count_speak`,`memory_circle_count_know`,`learned`,`learned_time`,`know`,`know_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one AnkiData into the 33 parameters of the REPLACE insert, in the column order
      // above. Getter names do not always match column names, so the position is what ties a value
      // to its column: getEf_know fills easy_factor_know and getD_know fills interval_days_know.
      @Override
      public void bind(SupportSQLiteStatement stmt, AnkiData value) {
        // The id is written exactly as the object carries it, with no substitution of a generated
        // value, so the stored id is whatever the caller put in the object.
        stmt.bindLong(1, value.getId());
        // Nullable text needs an explicit bindNull; binding a null String with bindString is
        // rejected by Android's statement binding, so word, learned_time and know_time each get
        // this check.
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        // Creation and update times go into anki_create_time and anki_update_time as longs,
        // unchanged from the object.
        stmt.bindLong(3, value.getCreate_time());
        stmt.bindLong(4, value.getUpdate_time());
        // Positions 5 to 11 are the know group: two doubles (easy factor and interval days), two
        // counts, a double score, then the next and last review times as longs.
        stmt.bindDouble(5, value.getEf_know());
        stmt.bindDouble(6, value.getD_know());
        stmt.bindLong(7, value.getReviewCount_know());
        stmt.bindLong(8, value.getProficiencyCount_know());
        stmt.bindDouble(9, value.getProficiencyScore_know());
        stmt.bindLong(10, value.getNextReviewTime_know());
        stmt.bindLong(11, value.getLastReviewTime_know());
        // Positions 12 to 18 repeat the same seven-value layout for the listen columns, with the
        // same getter-to-column renaming as the know group.
        stmt.bindDouble(12, value.getEf_listen());
        stmt.bindDouble(13, value.getD_listen());
        stmt.bindLong(14, value.getReviewCount_listen());
        stmt.bindLong(15, value.getProficiencyCount_listen());
        stmt.bindDouble(16, value.getProficiencyScore_listen());
        stmt.bindLong(17, value.getNextReviewTime_listen());
        stmt.bindLong(18, value.getLastReviewTime_listen());
        // Positions 19 to 25 fill the columns suffixed speak from the getters suffixed speech;
        // only the suffix differs, and the seven-value layout is the same as for know and listen.
        stmt.bindDouble(19, value.getEf_speech());
        stmt.bindDouble(20, value.getD_speech());
        stmt.bindLong(21, value.getReviewCount_speech());
        stmt.bindLong(22, value.getProficiencyCount_speech());
        stmt.bindDouble(23, value.getProficiencyScore_speech());
        stmt.bindLong(24, value.getNextReviewTime_speech());
        stmt.bindLong(25, value.getLastReviewTime_speech());
        // Positions 26 to 29 hold the three last-review wrong counts and memory_circle_count_know,
        // all bound as longs; only the know group has a memory circle column.
        stmt.bindLong(26, value.getLastReviewWrongCount_know());
        stmt.bindLong(27, value.getLastReviewWrongCount_listen());
        stmt.bindLong(28, value.getLastReviewWrongCount_speak());
        stmt.bindLong(29, value.getMemoryCircleCount_know());
        // learned and know are bound as longs although they are read back with getInt, so only
        // values within int range round-trip unchanged.
        stmt.bindLong(30, value.getLearned());
        // learned_time is kept as text and may be null; because it is text, ordering by it in
        // listByLearnedTime follows SQLite's comparison of the stored strings rather than any date
        // meaning.
        if (value.getLearned_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLearned_time());
        }
        stmt.bindLong(32, value.getKnow());
        if (value.getKnow_time() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getKnow_time());
        }
      }
    };
    // Second insert holder with the same column list and binding as the first; only the conflict
    // clause differs, so the two bind blocks must be kept identical when columns change.
    this.__insertionAdapterOfAnkiData_1 = new EntityInsertionAdapter<AnkiData>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without error, any row that would violate a uniqueness or
        // NOT NULL constraint, so one conflicting object does not abort the rest of
        // insertIgnoreAll.
        return "INSERT OR IGNORE INTO `anki_data` (`id`,`word`,`anki_create_time`,`anki_update_time`,`easy_factor_know`,`interval_days_know`,`review_count_know`,`proficiency_count_know`,`proficiency_score_know`,`next_review_time_know`,`last_review_time_know`,`easy_factor_listen`,`interval_days_listen`,`review_count_listen`,`proficiency_count_listen`,`proficiency_score_listen`,`next_review_time_listen`,`last_review_time_listen`,`easy_factor_speak`,`interval_days_speak`,`review_count_speak`,`proficiency_count_speak`,`proficiency_score_speak`,`next_review_time_speak`,`last_review_time_speak`,`last_review_wrong_count_know`,`last_review_wrong_count_listen`,`last_review_wrong_count_speak`,`memory_circle_count_know`,`learned`,`learned_time`,`know`,`know_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnkiData value) {
        // Same 33 positions as the REPLACE insert; position 1 is id, position 33 is know_time.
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
        stmt.bindLong(30, value.getLearned());
        if (value.getLearned_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLearned_time());
        }
        stmt.bindLong(32, value.getKnow());
        if (value.getKnow_time() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getKnow_time());
        }
      }
    };
    // Deletes every row whose word equals the object's word, so if several rows share a word they
    // all go at once; the count returned by handle reflects that.
    this.__deletionAdapterOfAnkiData = new EntityDeletionOrUpdateAdapter<AnkiData>(__db) {
      @Override
      public String createQuery() {
        // Only the word is bound, at position 1; the rest of the object is ignored.
        return "DELETE FROM `anki_data` WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnkiData value) {
        // A null word binds NULL, and in SQL the test word = NULL is never true, so deleting an
        // object with no word removes nothing and reports 0.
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
        // Sets all 33 columns, id and word included, on rows where word equals parameter 34. OR
        // REPLACE means that if the new values clash with a different row under a uniqueness
        // constraint, SQLite deletes that other row so the update can go through. The update never
        // inserts: when no row has the word, nothing changes.
        return "UPDATE OR REPLACE `anki_data` SET `id` = ?,`word` = ?,`anki_create_time` = ?,`anki_update_time` = ?,`easy_factor_know` = ?,`interval_days_know` = ?,`review_count_know` = ?,`proficiency_count_know` = ?,`proficiency_score_know` = ?,`next_review_time_know` = ?,`last_review_time_know` = ?,`easy_factor_listen` = ?,`interval_days_listen` = ?,`review_count_listen` = ?,`proficiency_count_listen` = ?,`proficiency_score_listen` = ?,`next_review_time_listen` = ?,`last_review_time_listen` = ?,`easy_factor_speak` = ?,`interval_days_speak` = ?,`review_count_speak` = ?,`proficiency_count_speak` = ?,`proficiency_score_speak` = ?,`next_review_time_speak` = ?,`last_review_time_speak` = ?,`last_review_wrong_count_know` = ?,`last_review_wrong_count_listen` = ?,`last_review_wrong_count_speak` = ?,`memory_circle_count_know` = ?,`learned` = ?,`learned_time` = ?,`know` = ?,`know_time` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnkiData value) {
        // Positions 1 to 33 are the SET values and follow the same order and getters as both
        // insert binds.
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
        stmt.bindLong(30, value.getLearned());
        if (value.getLearned_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLearned_time());
        }
        stmt.bindLong(32, value.getKnow());
        if (value.getKnow_time() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getKnow_time());
        }
        // Parameter 34 is the WHERE value and comes from the same getWord as parameter 2, so an
        // update can never rename a word: the statement looks for a row that already has the
        // object's current word. Example: an object whose word was changed from a to b updates the
        // row for b, not a, or nothing if b is absent.
        if (value.getWord() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWord());
        }
      }
    };
    // Shared statement holder for the table wipe; it carries no parameters and has no bind step.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of anki_data is removed regardless of its content.
        final String _query = "DELETE FROM anki_data";
        return _query;
      }
    };
  }

  /**
   * Inserts one object through the REPLACE holder in its own transaction and returns the rowid
   * SQLite reports for the written row. Because of OR REPLACE, an object that collides with a
   * stored row replaces it instead of failing.
   */
  @Override
  public Long insert(final AnkiData ankiData) {
    // Room's check that this blocking call is not made inside a transaction opened through Room's
    // suspending API; it throws instead of running in that state.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfAnkiData.insertAndReturnId(ankiData);
      // Marking success only after the insert returns means an exception from the insert skips
      // this line, and endTransaction in the finally block then rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list through the REPLACE holder in one transaction, so either every element
   * is written or, if one throws, none is. The returned list holds one rowid per element in input
   * order; an empty input writes nothing and returns an empty list.
   */
  @Override
  public List<Long> insertAll(final List<AnkiData> ankiData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the list holds two objects that collide with each other, the later one replaces the
      // earlier within this same transaction, and both still get an entry in the result.
      final List<Long> _result = __insertionAdapterOfAnkiData.insertAndReturnIdsList(ankiData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the list through the IGNORE holder in one transaction and returns one id per element
   * in input order. An element that was skipped because of a conflict gets -1, the value SQLite's
   * insert reports when no row was written. Example: [new word, word already stored] gives [its
   * rowid, -1], and the stored row keeps its old values.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<AnkiData> ankiData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAnkiData_1.insertAndReturnIdsList(ankiData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the rows whose word matches the object's word and returns how many rows went: 0 when
   * none matched, possibly more than 1 when several rows share that word.
   */
  @Override
  public int delete(final AnkiData ankiData) {
    // Starts at 0 and is added to so the value returned is exactly the count reported by the
    // delete holder.
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result += __deletionAdapterOfAnkiData.handle(ankiData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows for each object's word in one transaction and returns the total rows removed
   * across the list. A word listed twice is counted once, because the second delete finds nothing:
   * with one stored row for a, the input [a, a] returns 1.
   */
  @Override
  public int deleteAll(final List<AnkiData> ankiData) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the bound delete once per element and adds up the affected-row counts;
      // an empty list returns 0 without touching the table.
      _result += __deletionAdapterOfAnkiData.handleMultiple(ankiData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row or rows matching the object's word and returns how many were changed. A
   * return of 0 means no stored row has that word; callers that need the row to exist must insert
   * it instead, since this does not create one.
   */
  @Override
  public int update(final AnkiData ankiData) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result += __updateAdapterOfAnkiData.handle(ankiData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update holder to each element in one transaction, so all updates land together or
   * none do. The per-row counts are discarded, so callers cannot tell from here which elements
   * matched a stored word.
   */
  @Override
  public void updateAll(final List<AnkiData> ankiData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are applied in list order; if two share a word, the later one's values are what
      // remain.
      __updateAdapterOfAnkiData.handleMultiple(ankiData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties anki_data inside a transaction.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed before the transaction opens and returned in the finally
    // block after endTransaction, so it goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method does not pass
      // on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns every row of anki_data as a new AnkiData, in whatever order SQLite produces since the
   * query has no ORDER BY; an empty table gives an empty list.
   */
  @Override
  public List<AnkiData> listAll() {
    final String _sql = "select * from anki_data";
    // Borrows a pooled query object sized for zero bound arguments; it must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement with cursor copying off and no cancellation signal. Unlike
    // the IN-list and long-interval reads further down, this read is not wrapped in a transaction
    // here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the order of columns in
      // select * does not matter; a missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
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
      final int _cursorIndexOfReviewCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
      final int _cursorIndexOfLearnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learned_time");
      final int _cursorIndexOfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "know");
      final int _cursorIndexOfKnowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "know_time");
      // The list is sized from the cursor's row count so it does not grow while rows are added.
      final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnkiData _item;
        _item = new AnkiData();
        final long _tmpId;
        // Numeric columns are read without a null check; only word, learned_time and know_time are
        // tested with isNull, because only those map to fields that can hold null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final double _tmpEf_know;
        _tmpEf_know = _cursor.getDouble(_cursorIndexOfEfKnow);
        _item.setEf_know(_tmpEf_know);
        final double _tmpD_know;
        _tmpD_know = _cursor.getDouble(_cursorIndexOfDKnow);
        _item.setD_know(_tmpD_know);
        final int _tmpReviewCount_know;
        // Review and proficiency counts are read with getInt while the wrong counts and memory
        // circle count below are read with getLong; each read matches the type of its setter.
        _tmpReviewCount_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.setReviewCount_know(_tmpReviewCount_know);
        final int _tmpProficiencyCount_know;
        _tmpProficiencyCount_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.setProficiencyCount_know(_tmpProficiencyCount_know);
        final double _tmpProficiencyScore_know;
        _tmpProficiencyScore_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.setProficiencyScore_know(_tmpProficiencyScore_know);
        final long _tmpNextReviewTime_know;
        _tmpNextReviewTime_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.setNextReviewTime_know(_tmpNextReviewTime_know);
        final long _tmpLastReviewTime_know;
        _tmpLastReviewTime_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.setLastReviewTime_know(_tmpLastReviewTime_know);
        final double _tmpEf_listen;
        _tmpEf_listen = _cursor.getDouble(_cursorIndexOfEfListen);
        _item.setEf_listen(_tmpEf_listen);
        final double _tmpD_listen;
        _tmpD_listen = _cursor.getDouble(_cursorIndexOfDListen);
        _item.setD_listen(_tmpD_listen);
        final int _tmpReviewCount_listen;
        _tmpReviewCount_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.setReviewCount_listen(_tmpReviewCount_listen);
        final int _tmpProficiencyCount_listen;
        _tmpProficiencyCount_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.setProficiencyCount_listen(_tmpProficiencyCount_listen);
        final double _tmpProficiencyScore_listen;
        _tmpProficiencyScore_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.setProficiencyScore_listen(_tmpProficiencyScore_listen);
        final long _tmpNextReviewTime_listen;
        _tmpNextReviewTime_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.setNextReviewTime_listen(_tmpNextReviewTime_listen);
        final long _tmpLastReviewTime_listen;
        _tmpLastReviewTime_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.setLastReviewTime_listen(_tmpLastReviewTime_listen);
        final double _tmpEf_speech;
        _tmpEf_speech = _cursor.getDouble(_cursorIndexOfEfSpeech);
        _item.setEf_speech(_tmpEf_speech);
        final double _tmpD_speech;
        _tmpD_speech = _cursor.getDouble(_cursorIndexOfDSpeech);
        _item.setD_speech(_tmpD_speech);
        final int _tmpReviewCount_speech;
        _tmpReviewCount_speech = _cursor.getInt(_cursorIndexOfReviewCountSpeech);
        _item.setReviewCount_speech(_tmpReviewCount_speech);
        final int _tmpProficiencyCount_speech;
        _tmpProficiencyCount_speech = _cursor.getInt(_cursorIndexOfProficiencyCountSpeech);
        _item.setProficiencyCount_speech(_tmpProficiencyCount_speech);
        final double _tmpProficiencyScore_speech;
        _tmpProficiencyScore_speech = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeech);
        _item.setProficiencyScore_speech(_tmpProficiencyScore_speech);
        final long _tmpNextReviewTime_speech;
        _tmpNextReviewTime_speech = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeech);
        _item.setNextReviewTime_speech(_tmpNextReviewTime_speech);
        final long _tmpLastReviewTime_speech;
        _tmpLastReviewTime_speech = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeech);
        _item.setLastReviewTime_speech(_tmpLastReviewTime_speech);
        final long _tmpLastReviewWrongCount_know;
        // The three wrong counts and memory_circle_count_know come back as longs, the same width
        // they were bound with.
        _tmpLastReviewWrongCount_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.setLastReviewWrongCount_know(_tmpLastReviewWrongCount_know);
        final long _tmpLastReviewWrongCount_listen;
        _tmpLastReviewWrongCount_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.setLastReviewWrongCount_listen(_tmpLastReviewWrongCount_listen);
        final long _tmpLastReviewWrongCount_speak;
        _tmpLastReviewWrongCount_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.setLastReviewWrongCount_speak(_tmpLastReviewWrongCount_speak);
        final long _tmpMemoryCircleCount_know;
        _tmpMemoryCircleCount_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _item.setMemoryCircleCount_know(_tmpMemoryCircleCount_know);
        final int _tmpLearned;
        _tmpLearned = _cursor.getInt(_cursorIndexOfLearned);
        _item.setLearned(_tmpLearned);
        final String _tmpLearned_time;
        // A NULL learned_time becomes a null field rather than a string, so callers can tell unset
        // from empty.
        if (_cursor.isNull(_cursorIndexOfLearnedTime)) {
          _tmpLearned_time = null;
        } else {
          _tmpLearned_time = _cursor.getString(_cursorIndexOfLearnedTime);
        }
        _item.setLearned_time(_tmpLearned_time);
        final int _tmpKnow;
        _tmpKnow = _cursor.getInt(_cursorIndexOfKnow);
        _item.setKnow(_tmpKnow);
        final String _tmpKnow_time;
        if (_cursor.isNull(_cursorIndexOfKnowTime)) {
          _tmpKnow_time = null;
        } else {
          _tmpKnow_time = _cursor.getString(_cursorIndexOfKnowTime);
        }
        _item.setKnow_time(_tmpKnow_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released; both run even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose word equals the argument, or null when there is none. With no
   * ORDER BY, which row is returned when several share a word is left to SQLite.
   */
  @Override
  public AnkiData findByWord(final String word) {
    final String _sql = "select * from anki_data where word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word binds NULL, and word = NULL is never true in SQL, so findByWord(null) always
    // returns null rather than rows whose word is NULL.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Binding is done before this check, so a pooled query acquired above is still released only
    // by the finally block further down; the check itself runs before any query reaches the
    // database.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfReviewCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
      final int _cursorIndexOfLearnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learned_time");
      final int _cursorIndexOfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "know");
      final int _cursorIndexOfKnowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "know_time");
      final AnkiData _result;
      // moveToFirst returns false on an empty result, which is the only path that yields null.
      if(_cursor.moveToFirst()) {
        _result = new AnkiData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.setWord(_tmpWord);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
        final double _tmpEf_know;
        _tmpEf_know = _cursor.getDouble(_cursorIndexOfEfKnow);
        _result.setEf_know(_tmpEf_know);
        final double _tmpD_know;
        _tmpD_know = _cursor.getDouble(_cursorIndexOfDKnow);
        _result.setD_know(_tmpD_know);
        final int _tmpReviewCount_know;
        _tmpReviewCount_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _result.setReviewCount_know(_tmpReviewCount_know);
        final int _tmpProficiencyCount_know;
        _tmpProficiencyCount_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _result.setProficiencyCount_know(_tmpProficiencyCount_know);
        final double _tmpProficiencyScore_know;
        _tmpProficiencyScore_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _result.setProficiencyScore_know(_tmpProficiencyScore_know);
        final long _tmpNextReviewTime_know;
        _tmpNextReviewTime_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _result.setNextReviewTime_know(_tmpNextReviewTime_know);
        final long _tmpLastReviewTime_know;
        _tmpLastReviewTime_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _result.setLastReviewTime_know(_tmpLastReviewTime_know);
        final double _tmpEf_listen;
        _tmpEf_listen = _cursor.getDouble(_cursorIndexOfEfListen);
        _result.setEf_listen(_tmpEf_listen);
        final double _tmpD_listen;
        _tmpD_listen = _cursor.getDouble(_cursorIndexOfDListen);
        _result.setD_listen(_tmpD_listen);
        final int _tmpReviewCount_listen;
        _tmpReviewCount_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _result.setReviewCount_listen(_tmpReviewCount_listen);
        final int _tmpProficiencyCount_listen;
        _tmpProficiencyCount_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _result.setProficiencyCount_listen(_tmpProficiencyCount_listen);
        final double _tmpProficiencyScore_listen;
        _tmpProficiencyScore_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _result.setProficiencyScore_listen(_tmpProficiencyScore_listen);
        final long _tmpNextReviewTime_listen;
        _tmpNextReviewTime_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _result.setNextReviewTime_listen(_tmpNextReviewTime_listen);
        final long _tmpLastReviewTime_listen;
        _tmpLastReviewTime_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _result.setLastReviewTime_listen(_tmpLastReviewTime_listen);
        final double _tmpEf_speech;
        _tmpEf_speech = _cursor.getDouble(_cursorIndexOfEfSpeech);
        _result.setEf_speech(_tmpEf_speech);
        final double _tmpD_speech;
        _tmpD_speech = _cursor.getDouble(_cursorIndexOfDSpeech);
        _result.setD_speech(_tmpD_speech);
        final int _tmpReviewCount_speech;
        _tmpReviewCount_speech = _cursor.getInt(_cursorIndexOfReviewCountSpeech);
        _result.setReviewCount_speech(_tmpReviewCount_speech);
        final int _tmpProficiencyCount_speech;
        _tmpProficiencyCount_speech = _cursor.getInt(_cursorIndexOfProficiencyCountSpeech);
        _result.setProficiencyCount_speech(_tmpProficiencyCount_speech);
        final double _tmpProficiencyScore_speech;
        _tmpProficiencyScore_speech = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeech);
        _result.setProficiencyScore_speech(_tmpProficiencyScore_speech);
        final long _tmpNextReviewTime_speech;
        _tmpNextReviewTime_speech = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeech);
        _result.setNextReviewTime_speech(_tmpNextReviewTime_speech);
        final long _tmpLastReviewTime_speech;
        _tmpLastReviewTime_speech = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeech);
        _result.setLastReviewTime_speech(_tmpLastReviewTime_speech);
        final long _tmpLastReviewWrongCount_know;
        _tmpLastReviewWrongCount_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _result.setLastReviewWrongCount_know(_tmpLastReviewWrongCount_know);
        final long _tmpLastReviewWrongCount_listen;
        _tmpLastReviewWrongCount_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _result.setLastReviewWrongCount_listen(_tmpLastReviewWrongCount_listen);
        final long _tmpLastReviewWrongCount_speak;
        _tmpLastReviewWrongCount_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _result.setLastReviewWrongCount_speak(_tmpLastReviewWrongCount_speak);
        final long _tmpMemoryCircleCount_know;
        _tmpMemoryCircleCount_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _result.setMemoryCircleCount_know(_tmpMemoryCircleCount_know);
        final int _tmpLearned;
        _tmpLearned = _cursor.getInt(_cursorIndexOfLearned);
        _result.setLearned(_tmpLearned);
        final String _tmpLearned_time;
        if (_cursor.isNull(_cursorIndexOfLearnedTime)) {
          _tmpLearned_time = null;
        } else {
          _tmpLearned_time = _cursor.getString(_cursorIndexOfLearnedTime);
        }
        _result.setLearned_time(_tmpLearned_time);
        final int _tmpKnow;
        _tmpKnow = _cursor.getInt(_cursorIndexOfKnow);
        _result.setKnow(_tmpKnow);
        final String _tmpKnow_time;
        if (_cursor.isNull(_cursorIndexOfKnowTime)) {
          _tmpKnow_time = null;
        } else {
          _tmpKnow_time = _cursor.getString(_cursorIndexOfKnowTime);
        }
        _result.setKnow_time(_tmpKnow_time);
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
   * Returns all rows sorted by learned_time ascending. The values are compared as SQLite stores
   * them, and rows with a NULL learned_time come first, because SQLite sorts NULL below every
   * other value.
   */
  @Override
  public List<AnkiData> listByLearnedTime() {
    // Rows with equal learned_time have no defined order among themselves, since no second sort
    // key is given.
    final String _sql = "select * from anki_data order by learned_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfReviewCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
      final int _cursorIndexOfLearnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learned_time");
      final int _cursorIndexOfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "know");
      final int _cursorIndexOfKnowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "know_time");
      // Rows are added in cursor order, so the list keeps the ORDER BY sort.
      final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnkiData _item;
        _item = new AnkiData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final double _tmpEf_know;
        _tmpEf_know = _cursor.getDouble(_cursorIndexOfEfKnow);
        _item.setEf_know(_tmpEf_know);
        final double _tmpD_know;
        _tmpD_know = _cursor.getDouble(_cursorIndexOfDKnow);
        _item.setD_know(_tmpD_know);
        final int _tmpReviewCount_know;
        _tmpReviewCount_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.setReviewCount_know(_tmpReviewCount_know);
        final int _tmpProficiencyCount_know;
        _tmpProficiencyCount_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.setProficiencyCount_know(_tmpProficiencyCount_know);
        final double _tmpProficiencyScore_know;
        _tmpProficiencyScore_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.setProficiencyScore_know(_tmpProficiencyScore_know);
        final long _tmpNextReviewTime_know;
        _tmpNextReviewTime_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.setNextReviewTime_know(_tmpNextReviewTime_know);
        final long _tmpLastReviewTime_know;
        _tmpLastReviewTime_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.setLastReviewTime_know(_tmpLastReviewTime_know);
        final double _tmpEf_listen;
        _tmpEf_listen = _cursor.getDouble(_cursorIndexOfEfListen);
        _item.setEf_listen(_tmpEf_listen);
        final double _tmpD_listen;
        _tmpD_listen = _cursor.getDouble(_cursorIndexOfDListen);
        _item.setD_listen(_tmpD_listen);
        final int _tmpReviewCount_listen;
        _tmpReviewCount_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.setReviewCount_listen(_tmpReviewCount_listen);
        final int _tmpProficiencyCount_listen;
        _tmpProficiencyCount_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.setProficiencyCount_listen(_tmpProficiencyCount_listen);
        final double _tmpProficiencyScore_listen;
        _tmpProficiencyScore_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.setProficiencyScore_listen(_tmpProficiencyScore_listen);
        final long _tmpNextReviewTime_listen;
        _tmpNextReviewTime_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.setNextReviewTime_listen(_tmpNextReviewTime_listen);
        final long _tmpLastReviewTime_listen;
        _tmpLastReviewTime_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.setLastReviewTime_listen(_tmpLastReviewTime_listen);
        final double _tmpEf_speech;
        _tmpEf_speech = _cursor.getDouble(_cursorIndexOfEfSpeech);
        _item.setEf_speech(_tmpEf_speech);
        final double _tmpD_speech;
        _tmpD_speech = _cursor.getDouble(_cursorIndexOfDSpeech);
        _item.setD_speech(_tmpD_speech);
        final int _tmpReviewCount_speech;
        _tmpReviewCount_speech = _cursor.getInt(_cursorIndexOfReviewCountSpeech);
        _item.setReviewCount_speech(_tmpReviewCount_speech);
        final int _tmpProficiencyCount_speech;
        _tmpProficiencyCount_speech = _cursor.getInt(_cursorIndexOfProficiencyCountSpeech);
        _item.setProficiencyCount_speech(_tmpProficiencyCount_speech);
        final double _tmpProficiencyScore_speech;
        _tmpProficiencyScore_speech = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeech);
        _item.setProficiencyScore_speech(_tmpProficiencyScore_speech);
        final long _tmpNextReviewTime_speech;
        _tmpNextReviewTime_speech = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeech);
        _item.setNextReviewTime_speech(_tmpNextReviewTime_speech);
        final long _tmpLastReviewTime_speech;
        _tmpLastReviewTime_speech = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeech);
        _item.setLastReviewTime_speech(_tmpLastReviewTime_speech);
        final long _tmpLastReviewWrongCount_know;
        _tmpLastReviewWrongCount_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.setLastReviewWrongCount_know(_tmpLastReviewWrongCount_know);
        final long _tmpLastReviewWrongCount_listen;
        _tmpLastReviewWrongCount_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.setLastReviewWrongCount_listen(_tmpLastReviewWrongCount_listen);
        final long _tmpLastReviewWrongCount_speak;
        _tmpLastReviewWrongCount_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.setLastReviewWrongCount_speak(_tmpLastReviewWrongCount_speak);
        final long _tmpMemoryCircleCount_know;
        _tmpMemoryCircleCount_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _item.setMemoryCircleCount_know(_tmpMemoryCircleCount_know);
        final int _tmpLearned;
        _tmpLearned = _cursor.getInt(_cursorIndexOfLearned);
        _item.setLearned(_tmpLearned);
        final String _tmpLearned_time;
        if (_cursor.isNull(_cursorIndexOfLearnedTime)) {
          _tmpLearned_time = null;
        } else {
          _tmpLearned_time = _cursor.getString(_cursorIndexOfLearnedTime);
        }
        _item.setLearned_time(_tmpLearned_time);
        final int _tmpKnow;
        _tmpKnow = _cursor.getInt(_cursorIndexOfKnow);
        _item.setKnow(_tmpKnow);
        final String _tmpKnow_time;
        if (_cursor.isNull(_cursorIndexOfKnowTime)) {
          _tmpKnow_time = null;
        } else {
          _tmpKnow_time = _cursor.getString(_cursorIndexOfKnowTime);
        }
        _item.setKnow_time(_tmpKnow_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows sorted by anki_create_time ascending, oldest first when the stored values are
   * increasing timestamps; ties keep no defined order.
   */
  @Override
  public List<AnkiData> listByCreateTime() {
    final String _sql = "select * from anki_data order by anki_create_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfReviewCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScoreSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
      final int _cursorIndexOfLearnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learned_time");
      final int _cursorIndexOfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "know");
      final int _cursorIndexOfKnowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "know_time");
      // The result list follows cursor order, so callers receive the rows already sorted by
      // creation time.
      final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnkiData _item;
        _item = new AnkiData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final double _tmpEf_know;
        _tmpEf_know = _cursor.getDouble(_cursorIndexOfEfKnow);
        _item.setEf_know(_tmpEf_know);
        final double _tmpD_know;
        _tmpD_know = _cursor.getDouble(_cursorIndexOfDKnow);
        _item.setD_know(_tmpD_know);
        final int _tmpReviewCount_know;
        _tmpReviewCount_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.setReviewCount_know(_tmpReviewCount_know);
        final int _tmpProficiencyCount_know;
        _tmpProficiencyCount_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.setProficiencyCount_know(_tmpProficiencyCount_know);
        final double _tmpProficiencyScore_know;
        _tmpProficiencyScore_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.setProficiencyScore_know(_tmpProficiencyScore_know);
        final long _tmpNextReviewTime_know;
        _tmpNextReviewTime_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.setNextReviewTime_know(_tmpNextReviewTime_know);
        final long _tmpLastReviewTime_know;
        _tmpLastReviewTime_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.setLastReviewTime_know(_tmpLastReviewTime_know);
        final double _tmpEf_listen;
        _tmpEf_listen = _cursor.getDouble(_cursorIndexOfEfListen);
        _item.setEf_listen(_tmpEf_listen);
        final double _tmpD_listen;
        _tmpD_listen = _cursor.getDouble(_cursorIndexOfDListen);
        _item.setD_listen(_tmpD_listen);
        final int _tmpReviewCount_listen;
        _tmpReviewCount_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.setReviewCount_listen(_tmpReviewCount_listen);
        final int _tmpProficiencyCount_listen;
        _tmpProficiencyCount_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.setProficiencyCount_listen(_tmpProficiencyCount_listen);
        final double _tmpProficiencyScore_listen;
        _tmpProficiencyScore_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.setProficiencyScore_listen(_tmpProficiencyScore_listen);
        final long _tmpNextReviewTime_listen;
        _tmpNextReviewTime_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.setNextReviewTime_listen(_tmpNextReviewTime_listen);
        final long _tmpLastReviewTime_listen;
        _tmpLastReviewTime_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.setLastReviewTime_listen(_tmpLastReviewTime_listen);
        final double _tmpEf_speech;
        _tmpEf_speech = _cursor.getDouble(_cursorIndexOfEfSpeech);
        _item.setEf_speech(_tmpEf_speech);
        final double _tmpD_speech;
        _tmpD_speech = _cursor.getDouble(_cursorIndexOfDSpeech);
        _item.setD_speech(_tmpD_speech);
        final int _tmpReviewCount_speech;
        _tmpReviewCount_speech = _cursor.getInt(_cursorIndexOfReviewCountSpeech);
        _item.setReviewCount_speech(_tmpReviewCount_speech);
        final int _tmpProficiencyCount_speech;
        _tmpProficiencyCount_speech = _cursor.getInt(_cursorIndexOfProficiencyCountSpeech);
        _item.setProficiencyCount_speech(_tmpProficiencyCount_speech);
        final double _tmpProficiencyScore_speech;
        _tmpProficiencyScore_speech = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeech);
        _item.setProficiencyScore_speech(_tmpProficiencyScore_speech);
        final long _tmpNextReviewTime_speech;
        _tmpNextReviewTime_speech = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeech);
        _item.setNextReviewTime_speech(_tmpNextReviewTime_speech);
        final long _tmpLastReviewTime_speech;
        _tmpLastReviewTime_speech = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeech);
        _item.setLastReviewTime_speech(_tmpLastReviewTime_speech);
        final long _tmpLastReviewWrongCount_know;
        _tmpLastReviewWrongCount_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.setLastReviewWrongCount_know(_tmpLastReviewWrongCount_know);
        final long _tmpLastReviewWrongCount_listen;
        _tmpLastReviewWrongCount_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.setLastReviewWrongCount_listen(_tmpLastReviewWrongCount_listen);
        final long _tmpLastReviewWrongCount_speak;
        _tmpLastReviewWrongCount_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.setLastReviewWrongCount_speak(_tmpLastReviewWrongCount_speak);
        final long _tmpMemoryCircleCount_know;
        _tmpMemoryCircleCount_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _item.setMemoryCircleCount_know(_tmpMemoryCircleCount_know);
        final int _tmpLearned;
        _tmpLearned = _cursor.getInt(_cursorIndexOfLearned);
        _item.setLearned(_tmpLearned);
        final String _tmpLearned_time;
        if (_cursor.isNull(_cursorIndexOfLearnedTime)) {
          _tmpLearned_time = null;
        } else {
          _tmpLearned_time = _cursor.getString(_cursorIndexOfLearnedTime);
        }
        _item.setLearned_time(_tmpLearned_time);
        final int _tmpKnow;
        _tmpKnow = _cursor.getInt(_cursorIndexOfKnow);
        _item.setKnow(_tmpKnow);
        final String _tmpKnow_time;
        if (_cursor.isNull(_cursorIndexOfKnowTime)) {
          _tmpKnow_time = null;
        } else {
          _tmpKnow_time = _cursor.getString(_cursorIndexOfKnowTime);
        }
        _item.setKnow_time(_tmpKnow_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored rows whose word appears in the given list. Duplicate input words do not
   * duplicate rows, input words with no row are simply absent, and the result order is SQLite's,
   * not the input order.
   */
  @Override
  public List<AnkiData> findByWords(final List<String> words) {
    // Builds the IN list with one ? per word. Example: words [a, b, c] give SELECT * FROM
    // anki_data WHERE word IN(?,?,?), an argument count of 3, and a, b, c bound at positions 1, 2
    // and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM anki_data WHERE word IN(");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the list size, because the rest of the SQL has no parameters;
    // the pooled query must be sized to it before binding.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in iteration order starting at 1, matching the placeholder order; a null element binds
    // NULL, which matches no row.
    for (String _item : words) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so the rows come from one consistent view of the table;
    // committing it changes nothing because nothing is written.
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
        final int _cursorIndexOfReviewCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
        final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
        final int _cursorIndexOfProficiencyScoreSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
        final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
        final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
        final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
        final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
        final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
        final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
        final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
        final int _cursorIndexOfLearnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learned_time");
        final int _cursorIndexOfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "know");
        final int _cursorIndexOfKnowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "know_time");
        final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AnkiData _item_1;
          _item_1 = new AnkiData();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final String _tmpWord;
          if (_cursor.isNull(_cursorIndexOfWord)) {
            _tmpWord = null;
          } else {
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
          }
          _item_1.setWord(_tmpWord);
          final long _tmpCreate_time;
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
          _item_1.setCreate_time(_tmpCreate_time);
          final long _tmpUpdate_time;
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
          _item_1.setUpdate_time(_tmpUpdate_time);
          final double _tmpEf_know;
          _tmpEf_know = _cursor.getDouble(_cursorIndexOfEfKnow);
          _item_1.setEf_know(_tmpEf_know);
          final double _tmpD_know;
          _tmpD_know = _cursor.getDouble(_cursorIndexOfDKnow);
          _item_1.setD_know(_tmpD_know);
          final int _tmpReviewCount_know;
          _tmpReviewCount_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
          _item_1.setReviewCount_know(_tmpReviewCount_know);
          final int _tmpProficiencyCount_know;
          _tmpProficiencyCount_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
          _item_1.setProficiencyCount_know(_tmpProficiencyCount_know);
          final double _tmpProficiencyScore_know;
          _tmpProficiencyScore_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
          _item_1.setProficiencyScore_know(_tmpProficiencyScore_know);
          final long _tmpNextReviewTime_know;
          _tmpNextReviewTime_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
          _item_1.setNextReviewTime_know(_tmpNextReviewTime_know);
          final long _tmpLastReviewTime_know;
          _tmpLastReviewTime_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
          _item_1.setLastReviewTime_know(_tmpLastReviewTime_know);
          final double _tmpEf_listen;
          _tmpEf_listen = _cursor.getDouble(_cursorIndexOfEfListen);
          _item_1.setEf_listen(_tmpEf_listen);
          final double _tmpD_listen;
          _tmpD_listen = _cursor.getDouble(_cursorIndexOfDListen);
          _item_1.setD_listen(_tmpD_listen);
          final int _tmpReviewCount_listen;
          _tmpReviewCount_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
          _item_1.setReviewCount_listen(_tmpReviewCount_listen);
          final int _tmpProficiencyCount_listen;
          _tmpProficiencyCount_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
          _item_1.setProficiencyCount_listen(_tmpProficiencyCount_listen);
          final double _tmpProficiencyScore_listen;
          _tmpProficiencyScore_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
          _item_1.setProficiencyScore_listen(_tmpProficiencyScore_listen);
          final long _tmpNextReviewTime_listen;
          _tmpNextReviewTime_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
          _item_1.setNextReviewTime_listen(_tmpNextReviewTime_listen);
          final long _tmpLastReviewTime_listen;
          _tmpLastReviewTime_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
          _item_1.setLastReviewTime_listen(_tmpLastReviewTime_listen);
          final double _tmpEf_speech;
          _tmpEf_speech = _cursor.getDouble(_cursorIndexOfEfSpeech);
          _item_1.setEf_speech(_tmpEf_speech);
          final double _tmpD_speech;
          _tmpD_speech = _cursor.getDouble(_cursorIndexOfDSpeech);
          _item_1.setD_speech(_tmpD_speech);
          final int _tmpReviewCount_speech;
          _tmpReviewCount_speech = _cursor.getInt(_cursorIndexOfReviewCountSpeech);
          _item_1.setReviewCount_speech(_tmpReviewCount_speech);
          final int _tmpProficiencyCount_speech;
          _tmpProficiencyCount_speech = _cursor.getInt(_cursorIndexOfProficiencyCountSpeech);
          _item_1.setProficiencyCount_speech(_tmpProficiencyCount_speech);
          final double _tmpProficiencyScore_speech;
          _tmpProficiencyScore_speech = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeech);
          _item_1.setProficiencyScore_speech(_tmpProficiencyScore_speech);
          final long _tmpNextReviewTime_speech;
          _tmpNextReviewTime_speech = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeech);
          _item_1.setNextReviewTime_speech(_tmpNextReviewTime_speech);
          final long _tmpLastReviewTime_speech;
          _tmpLastReviewTime_speech = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeech);
          _item_1.setLastReviewTime_speech(_tmpLastReviewTime_speech);
          final long _tmpLastReviewWrongCount_know;
          _tmpLastReviewWrongCount_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
          _item_1.setLastReviewWrongCount_know(_tmpLastReviewWrongCount_know);
          final long _tmpLastReviewWrongCount_listen;
          _tmpLastReviewWrongCount_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
          _item_1.setLastReviewWrongCount_listen(_tmpLastReviewWrongCount_listen);
          final long _tmpLastReviewWrongCount_speak;
          _tmpLastReviewWrongCount_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
          _item_1.setLastReviewWrongCount_speak(_tmpLastReviewWrongCount_speak);
          final long _tmpMemoryCircleCount_know;
          _tmpMemoryCircleCount_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
          _item_1.setMemoryCircleCount_know(_tmpMemoryCircleCount_know);
          final int _tmpLearned;
          _tmpLearned = _cursor.getInt(_cursorIndexOfLearned);
          _item_1.setLearned(_tmpLearned);
          final String _tmpLearned_time;
          if (_cursor.isNull(_cursorIndexOfLearnedTime)) {
            _tmpLearned_time = null;
          } else {
            _tmpLearned_time = _cursor.getString(_cursorIndexOfLearnedTime);
          }
          _item_1.setLearned_time(_tmpLearned_time);
          final int _tmpKnow;
          _tmpKnow = _cursor.getInt(_cursorIndexOfKnow);
          _item_1.setKnow(_tmpKnow);
          final String _tmpKnow_time;
          if (_cursor.isNull(_cursorIndexOfKnowTime)) {
            _tmpKnow_time = null;
          } else {
            _tmpKnow_time = _cursor.getString(_cursorIndexOfKnowTime);
          }
          _item_1.setKnow_time(_tmpKnow_time);
          _result.add(_item_1);
        }
        // Success is marked only after every row is mapped, so an exception during mapping ends
        // the transaction without marking it successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled query are released in this inner finally, before the outer finally
        // ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the words from the given list whose stored interval_days_know is greater than 100.
   * Example: with rows a at 120 and b at 50 and no row for c, input [a, b, c] returns [a].
   */
  @Override
  public List<String> filterLongIntervalWords(final List<String> words) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT word FROM anki_data WHERE word IN(");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The test is strict and on a double: a stored 100.0 is left out and 100.5 is kept. Only the
    // know interval is checked; listen and speak intervals play no part.
    _stringBuilder.append(") AND  (anki_data.interval_days_know > 100)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The query selects a single column, so index 0 is word; NULL words are mapped to null
        // entries, though a NULL word cannot match the IN list.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item_1;
          if (_cursor.isNull(0)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(0);
          }
          _result.add(_item_1);
        }
        // Committing after the loop mirrors findByWords; the transaction only groups the read.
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

  /**
   * Full-row version of filterLongIntervalWords: rows whose word is in the list and whose
   * interval_days_know is above 100, mapped to AnkiData with the same column handling as the other
   * reads.
   */
  @Override
  public List<AnkiData> findLongIntervalByWords(final List<String> words) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM anki_data WHERE word IN(");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Same strict threshold as filterLongIntervalWords; a row at exactly 100 is left out.
    _stringBuilder.append(") AND (anki_data.interval_days_know >  100)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // One placeholder per list element, bound from position 1 in list order, null elements as
    // NULL.
    for (String _item : words) {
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
        final int _cursorIndexOfReviewCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
        final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
        final int _cursorIndexOfProficiencyScoreSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
        final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
        final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
        final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
        final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
        final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
        final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
        final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
        final int _cursorIndexOfLearnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learned_time");
        final int _cursorIndexOfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "know");
        final int _cursorIndexOfKnowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "know_time");
        final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AnkiData _item_1;
          _item_1 = new AnkiData();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final String _tmpWord;
          if (_cursor.isNull(_cursorIndexOfWord)) {
            _tmpWord = null;
          } else {
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
          }
          _item_1.setWord(_tmpWord);
          final long _tmpCreate_time;
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
          _item_1.setCreate_time(_tmpCreate_time);
          final long _tmpUpdate_time;
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
          _item_1.setUpdate_time(_tmpUpdate_time);
          final double _tmpEf_know;
          _tmpEf_know = _cursor.getDouble(_cursorIndexOfEfKnow);
          _item_1.setEf_know(_tmpEf_know);
          final double _tmpD_know;
          _tmpD_know = _cursor.getDouble(_cursorIndexOfDKnow);
          _item_1.setD_know(_tmpD_know);
          final int _tmpReviewCount_know;
          _tmpReviewCount_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
          _item_1.setReviewCount_know(_tmpReviewCount_know);
          final int _tmpProficiencyCount_know;
          _tmpProficiencyCount_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
          _item_1.setProficiencyCount_know(_tmpProficiencyCount_know);
          final double _tmpProficiencyScore_know;
          _tmpProficiencyScore_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
          _item_1.setProficiencyScore_know(_tmpProficiencyScore_know);
          final long _tmpNextReviewTime_know;
          _tmpNextReviewTime_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
          _item_1.setNextReviewTime_know(_tmpNextReviewTime_know);
          final long _tmpLastReviewTime_know;
          _tmpLastReviewTime_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
          _item_1.setLastReviewTime_know(_tmpLastReviewTime_know);
          final double _tmpEf_listen;
          _tmpEf_listen = _cursor.getDouble(_cursorIndexOfEfListen);
          _item_1.setEf_listen(_tmpEf_listen);
          final double _tmpD_listen;
          _tmpD_listen = _cursor.getDouble(_cursorIndexOfDListen);
          _item_1.setD_listen(_tmpD_listen);
          final int _tmpReviewCount_listen;
          _tmpReviewCount_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
          _item_1.setReviewCount_listen(_tmpReviewCount_listen);
          final int _tmpProficiencyCount_listen;
          _tmpProficiencyCount_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
          _item_1.setProficiencyCount_listen(_tmpProficiencyCount_listen);
          final double _tmpProficiencyScore_listen;
          _tmpProficiencyScore_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
          _item_1.setProficiencyScore_listen(_tmpProficiencyScore_listen);
          final long _tmpNextReviewTime_listen;
          _tmpNextReviewTime_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
          _item_1.setNextReviewTime_listen(_tmpNextReviewTime_listen);
          final long _tmpLastReviewTime_listen;
          _tmpLastReviewTime_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
          _item_1.setLastReviewTime_listen(_tmpLastReviewTime_listen);
          final double _tmpEf_speech;
          _tmpEf_speech = _cursor.getDouble(_cursorIndexOfEfSpeech);
          _item_1.setEf_speech(_tmpEf_speech);
          final double _tmpD_speech;
          _tmpD_speech = _cursor.getDouble(_cursorIndexOfDSpeech);
          _item_1.setD_speech(_tmpD_speech);
          final int _tmpReviewCount_speech;
          _tmpReviewCount_speech = _cursor.getInt(_cursorIndexOfReviewCountSpeech);
          _item_1.setReviewCount_speech(_tmpReviewCount_speech);
          final int _tmpProficiencyCount_speech;
          _tmpProficiencyCount_speech = _cursor.getInt(_cursorIndexOfProficiencyCountSpeech);
          _item_1.setProficiencyCount_speech(_tmpProficiencyCount_speech);
          final double _tmpProficiencyScore_speech;
          _tmpProficiencyScore_speech = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeech);
          _item_1.setProficiencyScore_speech(_tmpProficiencyScore_speech);
          final long _tmpNextReviewTime_speech;
          _tmpNextReviewTime_speech = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeech);
          _item_1.setNextReviewTime_speech(_tmpNextReviewTime_speech);
          final long _tmpLastReviewTime_speech;
          _tmpLastReviewTime_speech = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeech);
          _item_1.setLastReviewTime_speech(_tmpLastReviewTime_speech);
          final long _tmpLastReviewWrongCount_know;
          _tmpLastReviewWrongCount_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
          _item_1.setLastReviewWrongCount_know(_tmpLastReviewWrongCount_know);
          final long _tmpLastReviewWrongCount_listen;
          _tmpLastReviewWrongCount_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
          _item_1.setLastReviewWrongCount_listen(_tmpLastReviewWrongCount_listen);
          final long _tmpLastReviewWrongCount_speak;
          _tmpLastReviewWrongCount_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
          _item_1.setLastReviewWrongCount_speak(_tmpLastReviewWrongCount_speak);
          final long _tmpMemoryCircleCount_know;
          _tmpMemoryCircleCount_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
          _item_1.setMemoryCircleCount_know(_tmpMemoryCircleCount_know);
          final int _tmpLearned;
          _tmpLearned = _cursor.getInt(_cursorIndexOfLearned);
          _item_1.setLearned(_tmpLearned);
          final String _tmpLearned_time;
          if (_cursor.isNull(_cursorIndexOfLearnedTime)) {
            _tmpLearned_time = null;
          } else {
            _tmpLearned_time = _cursor.getString(_cursorIndexOfLearnedTime);
          }
          _item_1.setLearned_time(_tmpLearned_time);
          final int _tmpKnow;
          _tmpKnow = _cursor.getInt(_cursorIndexOfKnow);
          _item_1.setKnow(_tmpKnow);
          final String _tmpKnow_time;
          if (_cursor.isNull(_cursorIndexOfKnowTime)) {
            _tmpKnow_time = null;
          } else {
            _tmpKnow_time = _cursor.getString(_cursorIndexOfKnowTime);
          }
          _item_1.setKnow_time(_tmpKnow_time);
          _result.add(_item_1);
        }
        // Success is marked after the whole result is built, so a mapping failure leaves the
        // transaction unmarked when it ends.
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

  /**
   * Returns the word of every row whose interval_days_know is above 100, across the whole table,
   * in SQLite's order.
   */
  @Override
  public List<String> listLongIntervalWords() {
    // Same threshold as the list-filtered queries; changing the limit means changing it in every
    // long-interval query, because each has its own copy of the number.
    final String _sql = "SELECT word FROM anki_data WHERE  (anki_data.interval_days_know >  100)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          // Single-column result, so the word is at index 0; a NULL word becomes a null entry in
          // the list.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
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

  /**
   * Returns full rows for every stored word whose interval_days_know is above 100, mapped the same
   * way as the other reads, in SQLite's order.
   */
  @Override
  public List<AnkiData> findLongInterval() {
    final String _sql = "SELECT * FROM anki_data WHERE  (anki_data.interval_days_know >  100)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
        final int _cursorIndexOfReviewCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
        final int _cursorIndexOfProficiencyCountSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
        final int _cursorIndexOfProficiencyScoreSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
        final int _cursorIndexOfNextReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
        final int _cursorIndexOfLastReviewTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
        final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
        final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
        final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
        final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
        final int _cursorIndexOfLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "learned");
        final int _cursorIndexOfLearnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "learned_time");
        final int _cursorIndexOfKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "know");
        final int _cursorIndexOfKnowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "know_time");
        // An empty match gives an empty list rather than null.
        final List<AnkiData> _result = new ArrayList<AnkiData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final AnkiData _item;
          _item = new AnkiData();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpWord;
          if (_cursor.isNull(_cursorIndexOfWord)) {
            _tmpWord = null;
          } else {
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
          }
          _item.setWord(_tmpWord);
          final long _tmpCreate_time;
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
          _item.setCreate_time(_tmpCreate_time);
          final long _tmpUpdate_time;
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
          _item.setUpdate_time(_tmpUpdate_time);
          final double _tmpEf_know;
          _tmpEf_know = _cursor.getDouble(_cursorIndexOfEfKnow);
          _item.setEf_know(_tmpEf_know);
          final double _tmpD_know;
          _tmpD_know = _cursor.getDouble(_cursorIndexOfDKnow);
          _item.setD_know(_tmpD_know);
          final int _tmpReviewCount_know;
          _tmpReviewCount_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
          _item.setReviewCount_know(_tmpReviewCount_know);
          final int _tmpProficiencyCount_know;
          _tmpProficiencyCount_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
          _item.setProficiencyCount_know(_tmpProficiencyCount_know);
          final double _tmpProficiencyScore_know;
          _tmpProficiencyScore_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
          _item.setProficiencyScore_know(_tmpProficiencyScore_know);
          final long _tmpNextReviewTime_know;
          _tmpNextReviewTime_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
          _item.setNextReviewTime_know(_tmpNextReviewTime_know);
          final long _tmpLastReviewTime_know;
          _tmpLastReviewTime_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
          _item.setLastReviewTime_know(_tmpLastReviewTime_know);
          final double _tmpEf_listen;
          _tmpEf_listen = _cursor.getDouble(_cursorIndexOfEfListen);
          _item.setEf_listen(_tmpEf_listen);
          final double _tmpD_listen;
          _tmpD_listen = _cursor.getDouble(_cursorIndexOfDListen);
          _item.setD_listen(_tmpD_listen);
          final int _tmpReviewCount_listen;
          _tmpReviewCount_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
          _item.setReviewCount_listen(_tmpReviewCount_listen);
          final int _tmpProficiencyCount_listen;
          _tmpProficiencyCount_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
          _item.setProficiencyCount_listen(_tmpProficiencyCount_listen);
          final double _tmpProficiencyScore_listen;
          _tmpProficiencyScore_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
          _item.setProficiencyScore_listen(_tmpProficiencyScore_listen);
          final long _tmpNextReviewTime_listen;
          _tmpNextReviewTime_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
          _item.setNextReviewTime_listen(_tmpNextReviewTime_listen);
          final long _tmpLastReviewTime_listen;
          _tmpLastReviewTime_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
          _item.setLastReviewTime_listen(_tmpLastReviewTime_listen);
          final double _tmpEf_speech;
          _tmpEf_speech = _cursor.getDouble(_cursorIndexOfEfSpeech);
          _item.setEf_speech(_tmpEf_speech);
          final double _tmpD_speech;
          _tmpD_speech = _cursor.getDouble(_cursorIndexOfDSpeech);
          _item.setD_speech(_tmpD_speech);
          final int _tmpReviewCount_speech;
          _tmpReviewCount_speech = _cursor.getInt(_cursorIndexOfReviewCountSpeech);
          _item.setReviewCount_speech(_tmpReviewCount_speech);
          final int _tmpProficiencyCount_speech;
          _tmpProficiencyCount_speech = _cursor.getInt(_cursorIndexOfProficiencyCountSpeech);
          _item.setProficiencyCount_speech(_tmpProficiencyCount_speech);
          final double _tmpProficiencyScore_speech;
          _tmpProficiencyScore_speech = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeech);
          _item.setProficiencyScore_speech(_tmpProficiencyScore_speech);
          final long _tmpNextReviewTime_speech;
          _tmpNextReviewTime_speech = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeech);
          _item.setNextReviewTime_speech(_tmpNextReviewTime_speech);
          final long _tmpLastReviewTime_speech;
          _tmpLastReviewTime_speech = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeech);
          _item.setLastReviewTime_speech(_tmpLastReviewTime_speech);
          final long _tmpLastReviewWrongCount_know;
          _tmpLastReviewWrongCount_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
          _item.setLastReviewWrongCount_know(_tmpLastReviewWrongCount_know);
          final long _tmpLastReviewWrongCount_listen;
          _tmpLastReviewWrongCount_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
          _item.setLastReviewWrongCount_listen(_tmpLastReviewWrongCount_listen);
          final long _tmpLastReviewWrongCount_speak;
          _tmpLastReviewWrongCount_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
          _item.setLastReviewWrongCount_speak(_tmpLastReviewWrongCount_speak);
          final long _tmpMemoryCircleCount_know;
          _tmpMemoryCircleCount_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
          _item.setMemoryCircleCount_know(_tmpMemoryCircleCount_know);
          final int _tmpLearned;
          _tmpLearned = _cursor.getInt(_cursorIndexOfLearned);
          _item.setLearned(_tmpLearned);
          final String _tmpLearned_time;
          if (_cursor.isNull(_cursorIndexOfLearnedTime)) {
            _tmpLearned_time = null;
          } else {
            _tmpLearned_time = _cursor.getString(_cursorIndexOfLearnedTime);
          }
          _item.setLearned_time(_tmpLearned_time);
          final int _tmpKnow;
          _tmpKnow = _cursor.getInt(_cursorIndexOfKnow);
          _item.setKnow(_tmpKnow);
          final String _tmpKnow_time;
          if (_cursor.isNull(_cursorIndexOfKnowTime)) {
            _tmpKnow_time = null;
          } else {
            _tmpKnow_time = _cursor.getString(_cursorIndexOfKnowTime);
          }
          _item.setKnow_time(_tmpKnow_time);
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

  /**
   * Counts the rows whose interval_days_know is above 100, using the same threshold as the other
   * long-interval queries.
   */
  @Override
  public int countLongInterval() {
    final String _sql = "SELECT count(*) FROM anki_data WHERE  (anki_data.interval_days_know >  100)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // count(*) without GROUP BY yields exactly one row, so this branch is the one taken; a
        // table with no matching rows gives 0 here.
        if(_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          // Fallback used only if the cursor has no first row; it keeps the result at 0 instead of
          // reading an empty cursor.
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

  /**
   * Sets every review column in all three groups back to 0 for the listed words, leaving id, word,
   * the create and update times, learned, learned_time, know and know_time as they were. Words
   * with no row are ignored, and the count of changed rows is not returned.
   */
  @Override
  public void resetWords(final List<String> wordStr) {
    __db.assertNotSuspendingTransaction();
    // The SQL comes from SqlPlaceholders.buildInClause, given the word list, the UPDATE text up to
    // word in ( and the closing parenthesis. The loop below binds one value per list element, so
    // the built SQL must hold exactly wordStr.size() placeholders in list order.
    final String _sql = SqlPlaceholders.buildInClause(wordStr,
        StringUtil.newStringBuilder()
        .append("update anki_data set easy_factor_know = 0,interval_days_know =0,review_count_know=0 , proficiency_count_know = 0,proficiency_score_know =0,next_review_time_know =0,last_review_time_know=0,easy_factor_listen=0,interval_days_listen= 0,review_count_listen=0,proficiency_count_listen=0, proficiency_score_listen = 0,next_review_time_listen = 0,last_review_time_listen=0,easy_factor_speak=0,interval_days_speak = 0,review_count_speak=0,proficiency_count_speak=0,proficiency_score_speak =0,next_review_time_speak=0,last_review_time_speak = 0,last_review_wrong_count_know =0,last_review_wrong_count_listen=0,last_review_wrong_count_speak=0,memory_circle_count_know=0 where  word in ("),
        ")");
    // Compiled directly on the database for this call, not borrowed from a pool, so the statement
    // object belongs to this call alone.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Positions start at 1 and advance once per element, so the n-th word fills the n-th
    // placeholder; a null element binds NULL and matches no row.
    int _argIndex = 1;
    for (String _item : wordStr) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution runs inside the transaction; building and binding happen before it opens,
    // so a failure there leaves no transaction to end.
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were reset, but the value is dropped; if it
      // throws, success is never marked and endTransaction rolls back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because every mapped field is a long, double, int or String that binds
   * to a column directly, so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
