/*
 * Reads and writes rows of the `record_word` SQLite table through Room, converting each row to and
 * from a RecordWord object. The constructor builds four reusable statement adapters and one shared
 * DELETE statement on the given database. Each write method sends one item or a list through one
 * of these inside its own transaction. Each read method binds its arguments into a pooled query,
 * walks the cursor and copies every column into a new RecordWord. Delete and update find rows by
 * the pair of `word` and `learn_flow`, not by `id`, and the two insert paths differ only in how
 * they handle a conflicting row.
 */
package app.db.word;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.RoomTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RecordWordDao on top of one RoomDatabase. The only state is the database and the
 * statement objects built once in the constructor, so every DAO call reuses the same SQL text.
 * Column names, bind positions and setter calls are repeated by hand in each adapter and query
 * below, so adding or renaming a column means changing every one of them in the same way.
 */
public final class RecordWordDaoImpl implements RecordWordDao {
  /**
   * Database that every method runs against. It is used for the transaction calls and for the
   * DBUtil.query reads, and it is handed to each adapter so that adapter can compile its statement
   * on this database.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling. insert and insertAll use it, so a new row that
   * collides with an existing one on a unique or primary key makes SQLite delete the old row
   * before inserting the new one.
   */
  public final EntityInsertionAdapter<RecordWord> __insertAdapterOfRecordWord;

  /**
   * Insert adapter with IGNORE conflict handling, used only by insertIgnoreAll. A colliding row is
   * skipped and the existing row is left as it was.
   */
  public final EntityInsertionAdapter<RecordWord> __insertAdapterOfRecordWord_1;

  /**
   * Delete adapter whose WHERE clause matches on `word` and `learn_flow`. delete and deleteAll use
   * it, so every other field of the passed object has no effect on which row is removed.
   */
  public final EntityDeletionOrUpdateAdapter<RecordWord> __deletionAdapterOfRecordWord;

  /**
   * Update adapter that rewrites all 32 columns of the row matched by `word` and `learn_flow`. The
   * update method is its only caller.
   */
  public final EntityDeletionOrUpdateAdapter<RecordWord> __updateAdapterOfRecordWord;

  /**
   * Shared, parameterless statement that empties the table. clear acquires it and releases it
   * around each run.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Creates the adapters but runs no SQL. Each adapter compiles its statement on first use from
   * the text its createQuery returns, so building this object does not need the table to exist
   * yet.
   */
  public RecordWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecordWord = new EntityInsertionAdapter<RecordWord>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used in bind below: `learn_flow` is 1, `id` is
        // 21, `word` is 22 and `order` is 32. There are 32 placeholders, one per column, so a
        // column added here needs a placeholder and a matching bind call in the same position.
        return "INSERT OR REPLACE INTO `record_word` (`learn_flow`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordWord value) {
        // Every position from 1 to 32 is bound on every call. The statement is reused across
        // items, so skipping a position would leave the previous item's value in place.
        stmt.bindLong(1, value.getLearnFlow());
        // Nullable String fields go through bindNull when they are null, and otherwise through
        // bindString. The same pattern repeats for `belong_id`, `word`, `source`, `origin_id` and
        // `phonetic`.
        if (value.getPlan_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlan_id());
        }
        // The three time fields, along with `report_time` at 16, are bound as long. The int
        // counters and states that follow are bound with bindLong too, which widens them without
        // loss.
        stmt.bindLong(3, value.getCreate_time());
        stmt.bindLong(4, value.getUpdate_time());
        stmt.bindLong(5, value.getCollect_time());
        if (value.getBelong_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBelong_id());
        }
        stmt.bindLong(7, value.getBelong_type());
        stmt.bindLong(8, value.getWrong_count());
        stmt.bindLong(9, value.getCurrent_period_wrong_count());
        stmt.bindLong(10, value.getQuestionDoneState());
        stmt.bindLong(11, value.getLearnState());
        stmt.bindLong(12, value.getSpiralLearnState());
        stmt.bindLong(13, value.getSpiralReviewState());
        stmt.bindLong(14, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(15, value.getLearnLabel());
        stmt.bindLong(16, value.getReport_time());
        stmt.bindLong(17, value.getPriority());
        // getAbilityMode returns a boxed Integer, so the null check is needed here. Without it, a
        // null would be unboxed and throw NullPointerException.
        if (value.getAbilityMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAbilityMode());
        }
        // `spiral_learn_mark` and `random_order` are read straight from public fields instead of
        // through getters. The read methods below assign them the same way.
        stmt.bindLong(19, value.spiralLearnMark);
        stmt.bindLong(20, value.randomOrder);
        // `id` is written like any other column at position 21. It does not take part in choosing
        // the row for delete or update.
        stmt.bindLong(21, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrigin_id());
        }
        stmt.bindLong(25, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhonetic());
        }
        // resources is turned into text by RoomTypeConverters.toStringValue before binding. If the
        // converter returns null, the column is stored as NULL. `relation` and `meanings` go
        // through the same steps at positions 28 and 30.
        final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        // `deleted` is a nullable Integer, so a null value becomes SQL NULL instead of failing on
        // unboxing.
        if (value.getDeleted() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        // The last two positions, `tag_id` at 31 and `order` at 32, close the column list.
        stmt.bindLong(31, value.getTagId());
        stmt.bindLong(32, value.getOrder());
      }
    };
    // Same column list and binding as the REPLACE adapter. Only the conflict clause in the SQL
    // differs, so the bind bodies must stay identical position for position.
    this.__insertAdapterOfRecordWord_1 = new EntityInsertionAdapter<RecordWord>(__db) {
      @Override
      public String createQuery() {
        // Under INSERT OR IGNORE, a row that would break a unique or primary key constraint is
        // dropped without an error. The rest of the batch still goes ahead.
        return "INSERT OR IGNORE INTO `record_word` (`learn_flow`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordWord value) {
        // Mirrors the bind of the REPLACE adapter exactly. A field added there must be added here
        // at the same position.
        stmt.bindLong(1, value.getLearnFlow());
        if (value.getPlan_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlan_id());
        }
        stmt.bindLong(3, value.getCreate_time());
        stmt.bindLong(4, value.getUpdate_time());
        stmt.bindLong(5, value.getCollect_time());
        if (value.getBelong_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBelong_id());
        }
        stmt.bindLong(7, value.getBelong_type());
        stmt.bindLong(8, value.getWrong_count());
        stmt.bindLong(9, value.getCurrent_period_wrong_count());
        stmt.bindLong(10, value.getQuestionDoneState());
        stmt.bindLong(11, value.getLearnState());
        stmt.bindLong(12, value.getSpiralLearnState());
        stmt.bindLong(13, value.getSpiralReviewState());
        stmt.bindLong(14, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(15, value.getLearnLabel());
        stmt.bindLong(16, value.getReport_time());
        stmt.bindLong(17, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAbilityMode());
        }
        stmt.bindLong(19, value.spiralLearnMark);
        stmt.bindLong(20, value.randomOrder);
        stmt.bindLong(21, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrigin_id());
        }
        stmt.bindLong(25, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhonetic());
        }
        // Each of the three text-converted fields (`resources`, `relation`, `meanings`) is
        // converted again on every insert, once per item in a batch.
        final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        stmt.bindLong(31, value.getTagId());
        stmt.bindLong(32, value.getOrder());
      }
    };
    // Binds only two values, so deleting needs just the object's word and learnFlow. A RecordWord
    // built with only those two fields set is enough to remove a row.
    this.__deletionAdapterOfRecordWord = new EntityDeletionOrUpdateAdapter<RecordWord>(__db) {
      @Override
      public String createQuery() {
        // Matches rows on the pair (`word`, `learn_flow`). The same word can have one row per
        // learn flow, and only the one whose flow equals the object's learnFlow is removed.
        return "DELETE FROM `record_word` WHERE `word` = ? AND `learn_flow` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordWord value) {
        // A null word binds NULL. In SQL, `word = NULL` is never true, so an object with a null
        // word deletes nothing and handle returns 0.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
        stmt.bindLong(2, value.getLearnFlow());
      }
    };
    // Rewrites every column of the matched row from the object. Fields the caller did not set are
    // written with whatever values the object holds.
    this.__updateAdapterOfRecordWord = new EntityDeletionOrUpdateAdapter<RecordWord>(__db) {
      @Override
      public String createQuery() {
        // The SET list also assigns `word` and `learn_flow`, but the WHERE clause uses the same
        // object's values, so the key pair stays the same. Under UPDATE OR REPLACE, if the new
        // values clash with another row's unique constraint, SQLite deletes that other row instead
        // of failing.
        return "UPDATE OR REPLACE `record_word` SET `learn_flow` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `learn_flow` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordWord value) {
        // Positions 1 to 32 follow the SET list in the same order as the insert adapters.
        // Positions 33 and 34 then feed the WHERE clause.
        stmt.bindLong(1, value.getLearnFlow());
        if (value.getPlan_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlan_id());
        }
        stmt.bindLong(3, value.getCreate_time());
        stmt.bindLong(4, value.getUpdate_time());
        stmt.bindLong(5, value.getCollect_time());
        if (value.getBelong_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBelong_id());
        }
        stmt.bindLong(7, value.getBelong_type());
        stmt.bindLong(8, value.getWrong_count());
        stmt.bindLong(9, value.getCurrent_period_wrong_count());
        stmt.bindLong(10, value.getQuestionDoneState());
        stmt.bindLong(11, value.getLearnState());
        stmt.bindLong(12, value.getSpiralLearnState());
        stmt.bindLong(13, value.getSpiralReviewState());
        stmt.bindLong(14, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(15, value.getLearnLabel());
        stmt.bindLong(16, value.getReport_time());
        stmt.bindLong(17, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAbilityMode());
        }
        stmt.bindLong(19, value.spiralLearnMark);
        stmt.bindLong(20, value.randomOrder);
        stmt.bindLong(21, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOrigin_id());
        }
        stmt.bindLong(25, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhonetic());
        }
        final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        stmt.bindLong(31, value.getTagId());
        stmt.bindLong(32, value.getOrder());
        // Position 33 is the WHERE `word` and position 34 the WHERE `learn_flow`. For example, an
        // object with word "abc" and learnFlow 2 binds "abc" at 22 and 33 and 2 at 1 and 34, so
        // the row keyed ("abc", 2) is overwritten in place. If no such row exists, nothing
        // changes.
        if (value.getWord() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWord());
        }
        stmt.bindLong(34, value.getLearnFlow());
      }
    };
    // Built once and handed out through acquire and release, so clear does not recompile the
    // DELETE on every call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed regardless of flow, belong id
        // or type.
        final String _query = "DELETE FROM  record_word";
        return _query;
      }
    };
  }

  /**
   * Removes the single row matching the item's word and learnFlow. Returns the number of rows
   * deleted, which is 0 when no row matches or the word is null.
   */
  @Override
  public int delete(final RecordWord item) {
    // Room throws here if the call is made from inside a suspending transaction, because this
    // blocking path cannot join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the item and runs the delete, returning the number of affected rows.
      // Accumulating into _total follows the same shape as deleteAll, which sums over several
      // items.
      _total +=__deletionAdapterOfRecordWord.handle(item);
      // Marks the transaction for commit before returning. If handle throws, this line is skipped,
      // so the endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose `learn_flow` equals the argument, whatever its `belong_id`,
   * `belong_type` or `learn_state`. Returns an empty list when none match.
   */
  @Override
  public List<RecordWord> getRecordWordsByFlow(final int learnFlow) {
    final String _sql = "SELECT * FROM record_word where learn_flow = ?";
    // Takes a query object from Room's pool, sized for one argument. It must be handed back with
    // release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal. The rows are read
    // straight from this cursor, which is why it stays open until the loop ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException here, before any object is built, rather than part-way through
      // the rows.
      final int _cursorIndexOfFLOW = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The list is presized to the cursor's row count, so adding each row does not grow the
      // backing array.
      final List<RecordWord> _result = new ArrayList<RecordWord>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the body and returns the
      // empty list.
      while(_cursor.moveToNext()) {
        final RecordWord _item;
        _item = new RecordWord();
        final int _tmpFLOW;
        // Primitive columns such as `learn_flow`, the times and the counters are read with no
        // isNull check and stored directly through their setters.
        _tmpFLOW = _cursor.getInt(_cursorIndexOfFLOW);
        _item.setLearnFlow(_tmpFLOW);
        final String _tmpPlan_id;
        // Nullable text columns check isNull first so the setter receives a real null instead of a
        // value read from a NULL column. The same check guards `belong_id`, `word`, `source`,
        // `origin_id`, `phonetic`, `resources`, `relation` and `meanings`.
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        // `ab_model` maps to a boxed Integer, so a NULL column stays null on the object. This
        // keeps the round trip symmetric with the bindNull on the write side.
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        // Assigned through the public fields, matching how the bind code reads `spiral_learn_mark`
        // and `random_order`.
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        // `id` is read with getInt, while the write side binds it with bindLong from getId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        // The stored text of `resources` is passed to setResources as is, while the write side
        // builds that text with RoomTypeConverters.toStringValue. `relation` and `meanings` are
        // read the same way.
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        // `deleted` is nullable here as on the write side, so a NULL column gives a null Integer.
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        _result.add(_item);
      }
      // Returns a fresh mutable list that the caller owns. The cursor and query are released by
      // the finally block even on this normal path.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both run even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one item with REPLACE semantics inside its own transaction. Returns the row id SQLite
   * assigns to the written row.
   */
  @Override
  public Long insert(final RecordWord item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the item through the REPLACE adapter and returns the new row id
      // boxed as a Long. A clashing row is deleted first, so the returned id belongs to the
      // freshly inserted row.
      final Long _result = __insertAdapterOfRecordWord.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row keyed by the item's word and learnFlow. Returns 1 when that row exists and
   * 0 when it does not, since only one row is addressed.
   */
  @Override
  public int update(final RecordWord item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the affected-row count from the UPDATE. A missing row is not an error and
      // just yields 0.
      _total +=__updateAdapterOfRecordWord.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns rows for one book id and learn flow whose `learn_state` is still below 16384 and whose
   * `belong_type` is 1. The result is empty when nothing matches.
   */
  @Override
  public List<RecordWord> getUnfinishedBookWords(final String bookBelongId, final int learnFlow) {
    // Uses a strict `<` against 16384. A row with `learn_state` 16383 is returned here, while a
    // row with 16384 or higher is left out and counted by countCompletedBookWords instead. Rows
    // written by this DAO always have `learn_state` bound, so each one falls into exactly one of
    // the two queries.
    final String _sql = "SELECT * FROM record_word where learn_flow = ? and learn_state < 16384 and belong_id =?  and  belong_type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind order follows the placeholders in the SQL: `learn_flow` first at 1, then `belong_id` at
    // 2. The `belong_type` is fixed in the SQL and not bound.
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    // A null bookBelongId binds NULL, and `belong_id = NULL` never matches in SQL. A null argument
    // therefore returns an empty list, not every book row.
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor read as getRecordWordsByFlow. The query and cursor are released in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFLOW = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // Row-to-object mapping from here to the end of the loop is identical to
      // getRecordWordsByFlow. A field added to one reader must be added to all three list queries.
      final List<RecordWord> _result = new ArrayList<RecordWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordWord _item;
        _item = new RecordWord();
        final int _tmpFLOW;
        _tmpFLOW = _cursor.getInt(_cursorIndexOfFLOW);
        _item.setLearnFlow(_tmpFLOW);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        // Public fields again, as in every reader.
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        // `resources` text is handed to the setter unconverted, as in the other readers.
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        _result.add(_item);
      }
      // Returns the caller-owned list. The finally block closes the cursor and returns the query
      // to the pool.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts a batch with IGNORE semantics in one transaction. The returned list has one id per
   * input item, in the same order.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<RecordWord> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For each item that was skipped because of a conflict, the id in that slot is -1, since
      // SQLite reports no row inserted. For example, three items where the second clashes give
      // [id1, -1, id3]. An exception in any item rolls back the whole batch.
      final List<Long> _result = __insertAdapterOfRecordWord_1.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a batch with REPLACE semantics. Every item replaces any row it conflicts with, so the
   * last item wins when two items in the batch clash with each other.
   */
  @Override
  public List<Long> insertAll(final List<RecordWord> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items run inside one transaction, so either every insert is kept or, on an exception,
      // none are. The ids come back in input order.
      final List<Long> _result = __insertAdapterOfRecordWord.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row of the table in one transaction and reports no count.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends.
    // This keeps the shared instance held for the whole run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and clear discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back to the shared holder even when the delete throws, so the next
      // clear call can reuse it.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns the total number of rows in `record_word`, across all flows and belong types.
   */
  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM record_word";
    // The query takes no arguments, so the pooled statement is acquired with size 0 and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row, so the first column of that row is the count. If the cursor had
      // no row, the method would return 0.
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

  /**
   * Counts rows for one book id and learn flow whose `learn_state` has reached 16384 or more and
   * whose `belong_type` is 1. This is the complement of getUnfinishedBookWords for the same
   * arguments.
   */
  @Override
  public int countCompletedBookWords(final String bookBelongId, final int learnFlow) {
    // Uses `>=` where getUnfinishedBookWords uses `<`. For example, with states 100, 16384 and
    // 20000 under one book and flow, this returns 2 and the unfinished query returns the one row
    // with 100.
    final String _sql = "SELECT count(*) FROM record_word where learn_flow = ? and learn_state >= 16384 and belong_id =?  and  belong_type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    // A null bookBelongId binds NULL, which matches no row, so the count is 0.
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The single count value is read from column 0 of the one result row.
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

  /**
   * Same filter and threshold as getUnfinishedBookWords, but for rows with `belong_type` 3 and the
   * given collection id.
   */
  @Override
  public List<RecordWord> getUnfinishedCollectWords(final String collectBelongId, final int learnFlow) {
    // Differs from the book query only in the fixed `belong_type = 3`. A row with state 16383 is
    // returned here, while 16384 or more goes to countCompletedCollectWords.
    final String _sql = "SELECT * FROM record_word where learn_flow = ? and learn_state < 16384 and belong_id =?  and  belong_type = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    // A null collectBelongId binds NULL, which matches no row and gives an empty list.
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFLOW = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // Mapping below repeats the other two readers field for field, down to `order`.
      final List<RecordWord> _result = new ArrayList<RecordWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordWord _item;
        _item = new RecordWord();
        final int _tmpFLOW;
        _tmpFLOW = _cursor.getInt(_cursorIndexOfFLOW);
        _item.setLearnFlow(_tmpFLOW);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollect_time);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        // Public field assignments, matching the bind side.
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        _result.add(_item);
      }
      // The finally block releases the cursor and the pooled query once the list is returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes each item's (word, learnFlow) row in one transaction. Returns the total number of rows
   * removed.
   */
  @Override
  public int deleteAll(final List<RecordWord> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per item and sums the affected counts. For example,
      // three items of which two match existing rows return 2. An empty list returns 0, and an
      // exception on any item rolls back all deletes.
      _total +=__deletionAdapterOfRecordWord.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts completed rows (`learn_state` at least 16384) for one collection id and learn flow with
   * `belong_type` 3. This is the complement of getUnfinishedCollectWords for the same arguments.
   */
  @Override
  public int countCompletedCollectWords(final String collectBelongId, final int learnFlow) {
    // Same shape as countCompletedBookWords except for the fixed `belong_type` of 3. The bind
    // order is still flow first, then id.
    final String _sql = "SELECT count(*) FROM record_word where learn_flow = ? and learn_state >= 16384 and belong_id =?  and  belong_type = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    // A null collectBelongId binds NULL, so the count comes back as 0.
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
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

  /**
   * Returns Collections.emptyList(), an immutable empty list. It holds no classes, and calling add
   * on it throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
