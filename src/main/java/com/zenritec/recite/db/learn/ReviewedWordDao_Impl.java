/*
 * Stores ReviewedWord rows in the reviewed_word SQLite table through Room and carries out the
 * ReviewedWordDao operations against that table. Writes go through three entity adapters and four
 * reusable shared statements. The adapters insert-or-replace, delete by word, and
 * update-or-replace by word; set-based deletes and updates build an IN list sized to the caller's
 * list. Each write runs in its own transaction on the shared RoomDatabase and commits only after
 * its statement succeeds. Reads take a pooled query, look up column positions by name, and map
 * each cursor row onto a ReviewedWord or BaseWord. Several queries filter or change learn_state
 * through bit masks.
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

import com.zenritec.recite.db.Converters;
import com.zenritec.recite.db.learn.word.BaseWord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewedWordDao_Impl implements ReviewedWordDao {
  // Database handed to every adapter and shared statement built in the constructor; each method
  // opens and closes its transactions on it and runs its reads through it.
  private final RoomDatabase __db;

  // Binds all 30 entity fields into an INSERT OR REPLACE; insert uses it for one row and insertAll
  // for a list.
  private final EntityInsertionAdapter<ReviewedWord> __insertionAdapterOfReviewedWord;

  // Matches only on the word column, so every other field of the passed ReviewedWord is ignored
  // when deleting; delete and deleteAll use it.
  private final EntityDeletionOrUpdateAdapter<ReviewedWord> __deletionAdapterOfReviewedWord;

  // Rewrites all 30 columns of the row whose word equals the entity's word; update uses it.
  private final EntityDeletionOrUpdateAdapter<ReviewedWord> __updateAdapterOfReviewedWord;

  // Each of these shared statements has fixed SQL. Every acquire in the methods below is paired
  // with a release in a finally block, so the compiled statement can be handed out again on the
  // next call.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfClearAnswerState;

  // Backs updateNewest and takes two arguments: update_time first, then word.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNewest;

  private final SharedSQLiteStatement __preparedStmtOfClearReviewingState;

  // Only stores the database and builds the adapter and statement objects; no SQL runs here, and
  // each createQuery text is compiled when a method first acquires that statement.
  public ReviewedWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReviewedWord = new EntityInsertionAdapter<ReviewedWord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that hits a primary-key or uniqueness conflict deletes the
        // clashing row and inserts this one instead of failing. The order of the column list fixes
        // the placeholder numbers bound below: column n here is bind index n.
        return "INSERT OR REPLACE INTO `reviewed_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewedWord value) {
        // Bind indexes are 1-based and follow the column list exactly, and id is always bound as
        // the value the entity holds. Moving or adding a column means renumbering every later
        // index here and in the update adapter.
        stmt.bindLong(1, value.getId());
        // Nullable String fields bind SQL NULL instead of a string; getString in the read methods
        // returns null for NULL, so these fields read back as written.
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin_id());
        }
        // Primitive int and long getters are bound directly and need no null branch.
        stmt.bindLong(5, value.getOrigin_type());
        final String _tmp;
        // resources, relation and meanings are stored as text from Converters.objectToJson, and a
        // null result from it is stored as SQL NULL. The read methods pass that text to
        // Converters.stringToObject, so a field reads back as written only if stringToObject
        // reverses what objectToJson produced.
        _tmp = Converters.objectToJson(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.objectToJson(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // deleted is a boxed Integer, so null is stored as SQL NULL; the read methods test isNull
        // on this column and return null rather than 0.
        if (value.getDeleted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeleted());
        }
        final String _tmp_2;
        _tmp_2 = Converters.objectToJson(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getPlan_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlan_id());
        }
        // create_time, update_time and collect_time are stored as 64-bit integers; updateNewest
        // writes update_time and latestCreateTimeMillis reads its maximum.
        stmt.bindLong(11, value.getCreate_time());
        stmt.bindLong(12, value.getUpdate_time());
        stmt.bindLong(13, value.getCollect_time());
        // select_state is nullable like deleted. selectWords puts rows with a non-null
        // select_state first, so storing NULL here instead of 0 changes where the row sorts.
        if (value.getSelectState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBelong_id());
        }
        // Indexes 16 to 26 take primitive values. learn_state at index 20 is the bit field that
        // clearAnswerState, clearReviewingState, updateLearnState and the filtered reads test or
        // change.
        stmt.bindLong(16, value.getBelong_type());
        stmt.bindLong(17, value.getWrong_count());
        stmt.bindLong(18, value.getCurrent_period_wrong_count());
        stmt.bindLong(19, value.getQuestionDoneState());
        stmt.bindLong(20, value.getLearnState());
        stmt.bindLong(21, value.getSpiralLearnState());
        stmt.bindLong(22, value.getSpiralReviewState());
        // The spiral_done_times column is filled from getSpiralDoneQuestionsTimes, and the read
        // methods put it back through setSpiralDoneQuestionsTimes.
        stmt.bindLong(23, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(24, value.getLearnLabel());
        stmt.bindLong(25, value.getReport_time());
        stmt.bindLong(26, value.getPriority());
        // The ab_model column holds getAbilityMode; it is nullable, so NULL stays distinct from 0.
        if (value.getAbilityMode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPhonetic());
        }
        stmt.bindLong(29, value.getTagId());
        // order is the 30th and last placeholder, matching the 30 question marks in VALUES. The
        // SQL back-quotes it because ORDER is an SQL keyword.
        stmt.bindLong(30, value.getOrder());
      }
    };
    this.__deletionAdapterOfReviewedWord = new EntityDeletionOrUpdateAdapter<ReviewedWord>(__db) {
      @Override
      public String createQuery() {
        // Only the word column picks the rows to delete, so every row whose word equals the
        // entity's word is removed; id and the other fields play no part.
        return "DELETE FROM `reviewed_word` WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewedWord value) {
        // A null word binds NULL, and word = NULL is never true in SQL, so such an entity deletes
        // nothing and handle reports 0.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
      }
    };
    this.__updateAdapterOfReviewedWord = new EntityDeletionOrUpdateAdapter<ReviewedWord>(__db) {
      @Override
      public String createQuery() {
        // WHERE word = ? picks the row by the entity's word, and SET rewrites every column, id and
        // word included. OR REPLACE means that if the new values clash with another row on a
        // uniqueness constraint, that other row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `reviewed_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`select_state` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewedWord value) {
        // Indexes 1 to 30 are bound exactly as in the insertion adapter, so a change to one
        // binding list has to be copied to the other.
        stmt.bindLong(1, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin_id());
        }
        stmt.bindLong(5, value.getOrigin_type());
        final String _tmp;
        _tmp = Converters.objectToJson(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.objectToJson(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeleted());
        }
        final String _tmp_2;
        _tmp_2 = Converters.objectToJson(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getPlan_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlan_id());
        }
        stmt.bindLong(11, value.getCreate_time());
        stmt.bindLong(12, value.getUpdate_time());
        stmt.bindLong(13, value.getCollect_time());
        if (value.getSelectState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBelong_id());
        }
        stmt.bindLong(16, value.getBelong_type());
        stmt.bindLong(17, value.getWrong_count());
        stmt.bindLong(18, value.getCurrent_period_wrong_count());
        stmt.bindLong(19, value.getQuestionDoneState());
        stmt.bindLong(20, value.getLearnState());
        stmt.bindLong(21, value.getSpiralLearnState());
        stmt.bindLong(22, value.getSpiralReviewState());
        stmt.bindLong(23, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(24, value.getLearnLabel());
        stmt.bindLong(25, value.getReport_time());
        stmt.bindLong(26, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPhonetic());
        }
        stmt.bindLong(29, value.getTagId());
        stmt.bindLong(30, value.getOrder());
        // Index 31 feeds the WHERE clause. It holds the same word as index 2, so an update never
        // changes a row's word, and a null word matches no row.
        if (value.getWord() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWord());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM reviewed_word";
        return _query;
      }
    };
    this.__preparedStmtOfClearAnswerState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Zeroes question_done_state, learn_state, select_state, spiral_review_state,
        // spiral_learn_state and wrong_count, but only on rows where bit 16 of learn_state (65536
        // = 2^16) is clear. A row with learn_state 4097 is reset to 0, while one with 65537 keeps
        // all its values. current_period_wrong_count, spiral_done_times and the other columns are
        // not touched.
        final String _query = "UPDATE reviewed_word SET question_done_state = 0, learn_state = 0, select_state = 0 , spiral_review_state = 0, spiral_learn_state = 0,wrong_count = 0 where (learn_state &65536 )= 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNewest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets update_time on the rows that match one word.
        final String _query = "UPDATE reviewed_word SET update_time = ? WHERE word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearReviewingState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // -4097 is the bitwise complement of 4096 (2^12), so the AND clears bit 12 of learn_state
        // on every row and keeps every other bit. For example, 4097 becomes 1 and 1052672 becomes
        // 1048576; a value without that bit stays the same.
        final String _query = "UPDATE reviewed_word SET learn_state = (learn_state &-4097)";
        return _query;
      }
    };
  }

  // Inserts or replaces one row and returns the row id SQLite reports for it, boxed as a Long. The
  // call has its own transaction, so a failure inside it leaves the table unchanged.
  @Override
  public Long insert(final ReviewedWord word) {
    // Room throws here if the call comes from inside a suspending transaction's context; blocking
    // DAO calls cannot take part in such a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfReviewedWord.insertAndReturnId(word);
      // Marks the transaction for commit. If insertAndReturnId throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure, so the transaction is never left open; it commits only
      // when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Deletes the rows whose word equals word.getWord() and returns how many rows were removed; the
  // result is 0 when none match or the word is null.
  @Override
  public int delete(final ReviewedWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the delete and returns the changed-row count, and _total
      // starts at 0 so that count becomes the result.
      _total +=__deletionAdapterOfReviewedWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the rows whose word equals word.getWord() and returns the number
  // changed. A result of 0 means no row had that word, and nothing is inserted in that case.
  @Override
  public int update(final ReviewedWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity and returns the number of rows it changed.
      _total +=__updateAdapterOfReviewedWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction. The shared statement is acquired before the transaction
  // opens and released in the finally block after it closes.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // The row count from executeUpdateDelete is discarded, so callers cannot learn how many rows
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Applies the reset from the clearAnswerState statement in one transaction. Like clearTable, it
  // returns nothing and discards the affected-row count.
  @Override
  public void clearAnswerState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAnswerState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAnswerState.release(_stmt);
    }
  }

  // Sets update_time to newTime on the rows whose word equals word, and inserts nothing when no
  // row matches. latestCreateTimeMillis reads MAX(update_time), so a newTime larger than every
  // stored value becomes its next result.
  @Override
  public void updateNewest(final String word, final long newTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewest.acquire();
    int _argIndex = 1;
    // Index 1 is update_time and index 2 is word, matching the placeholder order in the SQL; both
    // are bound before the transaction starts.
    _stmt.bindLong(_argIndex, newTime);
    _argIndex = 2;
    // A null word binds NULL, and word = NULL is never true, so the call changes no row.
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNewest.release(_stmt);
    }
  }

  // Clears bit 12 of learn_state on all rows in a single transaction; rows where that bit is
  // already clear are written back with the same value.
  @Override
  public void clearReviewingState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReviewingState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearReviewingState.release(_stmt);
    }
  }

  // Inserts or replaces each entity in list order within one transaction and returns one row id
  // per entity, in the same order. If any insert throws, endTransaction rolls back the whole
  // batch, so a partial list is never stored.
  @Override
  public List<Long> insertAll(final List<ReviewedWord> words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the shared insert statement once per entity and collects each
      // returned row id.
      final List<Long> _result = __insertionAdapterOfReviewedWord.insertAndReturnIdsList(words);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by word for each entity in the list and returns the sum of the rows each delete
  // removed. All the deletes share one transaction, so a failure undoes the earlier ones.
  @Override
  public int deleteAll(final List<ReviewedWord> words) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and adds up the counts; an entity with a
      // null word adds 0.
      _total +=__deletionAdapterOfReviewedWord.handleMultiple(words);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose word appears in the list, using one DELETE ... IN statement. The SQL
  // text depends on the list size, so it cannot be a shared statement and is compiled again on
  // each call.
  @Override
  public void deleteMasterWord(final List<String> word) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("DELETE FROM reviewed_word where word in (");
    // A null list throws NullPointerException here, before any SQL is built or run.
    final int _inputSize = word.size();
    // Appends one ? per element, separated by commas. A list of three words gives IN (?,?,?) and
    // binds indexes 1 to 3.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null entry binds NULL, which an IN test never matches, so it deletes nothing; a word that
    // appears twice simply matches the same rows again.
    for (String _item : word) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Compiling and binding happen outside the transaction; only the DELETE itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // ORs state into learn_state for every row whose word is in the list, so bits already set stay
  // set and the call can only add bits. For example, learn_state 1 with state 4096 becomes 4097,
  // and applying the same state again leaves 4097.
  @Override
  public void updateLearnState(final List<String> word, final int state) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("UPDATE reviewed_word SET learn_state = (learn_state | ");
    // The state placeholder comes before the IN list, so it takes bind index 1 and the words start
    // at index 2. With two words the SQL ends in IN (?,?) and uses indexes 1 to 3.
    _sb.append("?");
    _sb.append(") WHERE word in (");
    final int _inputSize = word.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // state is widened to long for binding; a negative state ORs in its two's-complement bits.
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    // Words are bound from index 2 upward in list order; a null entry binds NULL and matches no
    // row.
    for (String _item : word) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row whose word equals the argument, or null when none does. If several rows share
  // the word, only the first one the cursor yields is mapped.
  @Override
  public ReviewedWord select(final String word) {
    final String _sql = "SELECT * FROM reviewed_word where word =?";
    // Takes a query object from Room's pool, sized for one argument; release in the finally block
    // returns it even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word binds NULL, and word = NULL is never true, so the method then returns null.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory; null means no cancellation signal.
    // The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. Each lookup throws
      // IllegalArgumentException if the column is absent, so a renamed table column fails here at
      // read time instead of yielding misplaced values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final ReviewedWord _result;
      // moveToFirst returns false on an empty result, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new ReviewedWord();
        // On Android's SQLite cursor, getInt and getLong return 0 for a NULL column, so primitive
        // fields cannot tell a stored NULL from a stored 0; getString returns null for NULL.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setWord(_cursor.getString(_cursorIndexOfWord));
        _result.setSource(_cursor.getString(_cursorIndexOfSource));
        _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        // Text from resources, relation and meanings goes back through Converters.stringToObject,
        // the counterpart of the objectToJson call used when writing.
        _result.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _result.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        // The three boxed columns, deleted, select_state and ab_model, are tested with isNull so
        // they come back as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _result.setDeleted(null);
        } else {
          _result.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        _result.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _result.setSelectState(null);
        } else {
          _result.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
        }
        _result.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _result.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _result.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _result.setAbilityMode(null);
        } else {
          _result.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run whether mapping returns or throws, so no cursor stays open and the pooled
      // query always goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with no filter and no ORDER BY, so the list order is whatever SQLite yields.
  // An empty table gives an empty list, never null.
  @Override
  public List<ReviewedWord> getAllWords() {
    final String _sql = "SELECT * FROM reviewed_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The list is sized to the cursor's row count, so adding the rows never has to grow it.
      final List<ReviewedWord> _result = new ArrayList<ReviewedWord>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and does not run
      // at all when there are none.
      while(_cursor.moveToNext()) {
        final ReviewedWord _item;
        _item = new ReviewedWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _item.setSelectState(null);
        } else {
          _item.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
        }
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest update_time in the table, not create_time, so the value moves forward
  // whenever updateNewest or a write stores a larger update_time.
  @Override
  public long latestCreateTimeMillis() {
    // MAX yields a single row. On an empty table its value is NULL, which getLong reads as 0, so
    // the method returns 0 for an empty table.
    final String _sql = "SELECT MAX(update_time) FROM reviewed_word  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most count rows with learn_state below 65536. Rows are ranked first by whether
  // select_state is non-null, then by learn_state from high to low.
  @Override
  public List<ReviewedWord> selectWords(final int count) {
    // learn_state < 65536 is not the same test as the bit-16 mask in selectAll: 131072 (bit 17
    // only) passes the mask but fails this test, and a negative value passes this test. The CASE
    // puts rows with any select_state, even 0, ahead of rows where it is NULL. For example, rows
    // (select_state 0, learn_state 5), (NULL, 9) and (1, 7) come back as the 7 row, then the 5
    // row, then the 9 row.
    final String _sql = "SELECT * FROM reviewed_word where learn_state < 65536 order by case when select_state is null then 0 else 1 end  desc,learn_state desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count fills the LIMIT placeholder. A count of 0 returns an empty list, and SQLite treats a
    // negative limit as no limit.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<ReviewedWord> _result = new ArrayList<ReviewedWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewedWord _item;
        _item = new ReviewedWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _item.setSelectState(null);
        } else {
          _item.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
        }
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows that have bit 12 (4096) of learn_state set and a learn_state of at least 1048576
  // (2^20). For example, 1052672 (1048576 plus 4096) is counted; 4096 alone fails the second test
  // and 1048576 alone fails the first.
  @Override
  public int countCurrentPeriodWord() {
    // COUNT(word) skips rows whose word is NULL, unlike the COUNT(*) in countReviewed.
    final String _sql = "SELECT COUNT(word) FROM reviewed_word where (learn_state &4096) = 4096 and  learn_state >= 1048576";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Returns rows with question_done_state above 0 and learn_state below 65536, in no set order.
  // Any such row with a non-negative learn_state has bit 16 clear, so clearAnswerState sets its
  // question_done_state to 0 and it drops out of this result.
  @Override
  public List<BaseWord> selectAllDoingWord() {
    // question_done_state is read as a primitive, so a NULL there counts as neither above nor
    // below 0 in SQL and the row is left out.
    final String _sql = "SELECT * FROM reviewed_word WHERE question_done_state > 0 AND learn_state < 65536";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BaseWord _item;
        // Rows are mapped into BaseWord, not ReviewedWord, using the same 30 columns. BaseWord
        // must keep a setter for each of them.
        _item = new BaseWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _item.setSelectState(null);
        } else {
          _item.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
        }
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the rows whose learn_state has bit 16 clear, the same rows clearAnswerState
  // resets, in no set order.
  @Override
  public List<ReviewedWord> selectAll() {
    // Unlike learn_state < 65536, this mask test keeps rows that have higher bits such as 131072
    // or 1048576 set, as long as bit 16 itself is clear.
    final String _sql = "SELECT * FROM reviewed_word where (learn_state &65536 )= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<ReviewedWord> _result = new ArrayList<ReviewedWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewedWord _item;
        _item = new ReviewedWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _item.setSelectState(null);
        } else {
          _item.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
        }
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows whose learn_state is below 65536, the learn_state filter that selectWords and
  // selectAllDoingWord also use; an empty table gives 0.
  @Override
  public int countReviewed() {
    // COUNT(*) also counts rows whose word is NULL, which COUNT(word) in countCurrentPeriodWord
    // would skip.
    final String _sql = "SELECT COUNT(*) FROM reviewed_word where learn_state < 65536";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
}
