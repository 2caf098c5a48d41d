/*
 * Reads and writes rows of the learnt_word table as LearntWord objects through Room on a SQLite
 * database. The constructor builds five reusable statement helpers over one RoomDatabase. Two are
 * insert adapters that differ only in how they handle a conflict, one is a delete adapter and one
 * an update adapter that both find a row by word and plan_id, and one is a shared statement that
 * clears the table. Every write method runs its helper inside its own transaction and commits only
 * when the helper returns without throwing. The read methods map each cursor row, column by
 * column, into a new LearntWord, and countLearnt builds its IN list at call time to fit the number
 * of plan ids it is given.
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

import app.db.convert.RoomTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no per-call state apart from the helpers built once in the constructor. Each method
 * acquires what it needs and gives it back before returning, so one instance can serve repeated
 * calls.
 */
public final class LearntWordDaoImpl implements LearntWordDao {
  /**
   * The database that every helper and query in this class runs against. The write methods also
   * use it to begin, mark and end their transactions.
   */
  public final RoomDatabase database;

  /**
   * Used by insert and insertAll. On a conflict with an existing row, SQLite's OR REPLACE removes
   * that row and stores the new one instead of failing.
   */
  public final EntityInsertionAdapter<LearntWord> insertOrReplaceAdapter;

  /**
   * Used only by insertIgnoreAll. On a conflict, SQLite's OR IGNORE skips the row and leaves the
   * existing data untouched, and the remaining rows of the batch still go in.
   */
  public final EntityInsertionAdapter<LearntWord> insertOrIgnoreAdapter;

  /**
   * Deletes by the entity's word and plan_id only. Every other field of the passed LearntWord is
   * ignored when choosing the row.
   */
  public final EntityDeletionOrUpdateAdapter<LearntWord> deletionAdapter;

  /**
   * Rewrites all 31 columns of the row that matches the entity's word and plan_id. It is used by
   * update.
   */
  public final EntityDeletionOrUpdateAdapter<LearntWord> updateAdapter;

  /**
   * A single cached DELETE statement that takes no parameters. deleteAll() acquires it and
   * releases it on each call.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only builds the helpers. No SQL runs until a DAO method is called, and each helper prepares
   * its statement from createQuery when it is first needed.
   */
  public LearntWordDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<LearntWord>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 31 placeholders must stay in the same order as the bind calls
        // below, because binding goes by position, not by name. `order` is quoted because ORDER is
        // an SQL keyword.
        return "INSERT OR REPLACE INTO `learnt_word` (`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearntWord value) {
        // Each parameter index is the 1-based position of its column in the INSERT list, so
        // plan_id is 1 and order is 31. Reference-typed values are checked for null first and
        // bound as SQL NULL, because bindString and bindLong take non-null values.
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        // The time, count and state getters are bound with bindLong without a null check, so the
        // code treats them as plain numbers that always have a value.
        stmt.bindLong(2, value.getCreate_time());
        stmt.bindLong(3, value.getUpdate_time());
        stmt.bindLong(4, value.getCollect_time());
        if (value.getBelong_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBelong_id());
        }
        stmt.bindLong(6, value.getBelong_type());
        stmt.bindLong(7, value.getWrong_count());
        stmt.bindLong(8, value.getCurrent_period_wrong_count());
        stmt.bindLong(9, value.getQuestionDoneState());
        stmt.bindLong(10, value.getLearnState());
        stmt.bindLong(11, value.getSpiralLearnState());
        stmt.bindLong(12, value.getSpiralReviewState());
        stmt.bindLong(13, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(14, value.getLearnLabel());
        stmt.bindLong(15, value.getReport_time());
        stmt.bindLong(16, value.getPriority());
        // getAbilityMode can be null and goes to the ab_model column. When it is non-null, the
        // Integer is unboxed and widened for bindLong.
        if (value.getAbilityMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getAbilityMode());
        }
        // spiralLearnMark and randomOrder are read straight from public fields rather than through
        // getters. They fill positions 18 and 19.
        stmt.bindLong(18, value.spiralLearnMark);
        stmt.bindLong(19, value.randomOrder);
        // id is written like any other column. Whatever value the entity carries is stored, and
        // none is generated here.
        stmt.bindLong(20, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrigin_id());
        }
        stmt.bindLong(24, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhonetic());
        }
        final String _tmp;
        // resources, relation and meanings are passed through RoomTypeConverters.toStringValue
        // before binding. A null result is stored as SQL NULL in positions 26, 27 and 29.
        _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        // deleted is a nullable Integer. Null becomes SQL NULL instead of being unboxed.
        if (value.getDeleted() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getDeleted());
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        // tag_id and order are the last two positions, 30 and 31, which matches the 31
        // placeholders in createQuery.
        stmt.bindLong(30, value.getTagId());
        stmt.bindLong(31, value.getOrder());
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<LearntWord>(__db) {
      @Override
      public String createQuery() {
        // This is the same column list and placeholder count as the replace adapter. Only the
        // conflict clause differs, so any column change has to be made in both adapters.
        return "INSERT OR IGNORE INTO `learnt_word` (`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearntWord value) {
        // This binding repeats the replace adapter's position by position. A column added to or
        // moved in one bind must be added to or moved in the other, or values land in the wrong
        // columns.
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        stmt.bindLong(2, value.getCreate_time());
        stmt.bindLong(3, value.getUpdate_time());
        stmt.bindLong(4, value.getCollect_time());
        if (value.getBelong_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBelong_id());
        }
        stmt.bindLong(6, value.getBelong_type());
        stmt.bindLong(7, value.getWrong_count());
        stmt.bindLong(8, value.getCurrent_period_wrong_count());
        stmt.bindLong(9, value.getQuestionDoneState());
        stmt.bindLong(10, value.getLearnState());
        stmt.bindLong(11, value.getSpiralLearnState());
        stmt.bindLong(12, value.getSpiralReviewState());
        stmt.bindLong(13, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(14, value.getLearnLabel());
        stmt.bindLong(15, value.getReport_time());
        stmt.bindLong(16, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getAbilityMode());
        }
        stmt.bindLong(18, value.spiralLearnMark);
        stmt.bindLong(19, value.randomOrder);
        stmt.bindLong(20, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrigin_id());
        }
        stmt.bindLong(24, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhonetic());
        }
        final String _tmp;
        _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getDeleted());
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        stmt.bindLong(30, value.getTagId());
        stmt.bindLong(31, value.getOrder());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LearntWord>(__db) {
      @Override
      public String createQuery() {
        // The row is chosen by the pair of word and plan_id. A table row that differs from the
        // entity in either of these is not deleted.
        return "DELETE FROM `learnt_word` WHERE `word` = ? AND `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearntWord value) {
        // In SQL, `= NULL` is never true. An entity whose word or plan_id is null therefore
        // matches no row, and handle returns 0 for it.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
        if (value.getPlan_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlan_id());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LearntWord>(__db) {
      @Override
      public String createQuery() {
        // SET lists all 31 columns in the same order as the insert adapters, followed by the two
        // WHERE keys. That makes 33 parameters. OR REPLACE lets a SET value that collides with
        // another row's unique key replace that other row instead of failing.
        return "UPDATE OR REPLACE `learnt_word` SET `plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearntWord value) {
        // Positions 1 to 31 carry the new column values, in the same order as the INSERT binds.
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        stmt.bindLong(2, value.getCreate_time());
        stmt.bindLong(3, value.getUpdate_time());
        stmt.bindLong(4, value.getCollect_time());
        if (value.getBelong_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBelong_id());
        }
        stmt.bindLong(6, value.getBelong_type());
        stmt.bindLong(7, value.getWrong_count());
        stmt.bindLong(8, value.getCurrent_period_wrong_count());
        stmt.bindLong(9, value.getQuestionDoneState());
        stmt.bindLong(10, value.getLearnState());
        stmt.bindLong(11, value.getSpiralLearnState());
        stmt.bindLong(12, value.getSpiralReviewState());
        stmt.bindLong(13, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(14, value.getLearnLabel());
        stmt.bindLong(15, value.getReport_time());
        stmt.bindLong(16, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getAbilityMode());
        }
        stmt.bindLong(18, value.spiralLearnMark);
        stmt.bindLong(19, value.randomOrder);
        stmt.bindLong(20, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrigin_id());
        }
        stmt.bindLong(24, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPhonetic());
        }
        final String _tmp;
        _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getDeleted());
        }
        final String _tmp_2;
        _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        stmt.bindLong(30, value.getTagId());
        stmt.bindLong(31, value.getOrder());
        // Keys for the WHERE clause
        if (value.getWord() == null) {
          // The keys at 32 and 33 come from the same entity as the SET values. The update can only
          // reach the row that already has the entity's current word and plan_id. Changing word or
          // plan_id on an object before calling update makes it look for the new key, not the old
          // one.
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWord());
        }
        if (value.getPlan_id() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPlan_id());
        }
      }
    };
    // SharedSQLiteStatement caches one compiled statement. acquire and release must be paired
    // around each use so the cached statement can be handed out again.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in learnt_word.
        final String _query = "delete from learnt_word";
        return _query;
      }
    };
  }

  /**
   * Returns the id that insertAndReturnId reports for the inserted row. Under OR REPLACE, a
   * conflicting row is removed and the new one is stored in its place.
   */
  @Override
  public Long insert(final LearntWord t) {
    // This is Room's guard against running this blocking call inside a suspending transaction. It
    // comes before beginTransaction so nothing is opened when it throws.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped. endTransaction then rolls back, and
      // the exception reaches the caller.
      final Long _result = insertOrReplaceAdapter.insertAndReturnId(t);
      // The transaction must be marked successful before endTransaction, otherwise endTransaction
      // discards the write.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // This runs on both success and failure so the transaction is always closed. It commits only
      // if it was marked successful above.
      database.endTransaction();
    }
  }

  /**
   * All entities are written in one transaction. An exception partway through rolls back the rows
   * already written in this call. The returned list holds one id per entity, in input order.
   */
  @Override
  public List<Long> insertAll(final List<LearntWord> ts) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One replace-style insert is run per entity through the same adapter statement.
      final List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(ts);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Rows that conflict with existing data are skipped rather than replacing it. The result list
   * still has one entry per input entity.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<LearntWord> ts) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(ts);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes each entity's row by word and plan_id and returns the total number of rows removed.
   * Entities that match nothing add 0, so the total can be smaller than the list size.
   */
  @Override
  public int deleteAll(final List<LearntWord> ts) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per entity and returns the sum of the affected row
      // counts.
      _total += deletionAdapter.handleMultiple(ts);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the number of rows deleted for this one entity's word and plan_id. The result is 0
   * when no row has that pair.
   */
  @Override
  public int delete(final LearntWord t) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      _total += deletionAdapter.handle(t);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns how many rows the update touched. It is 0 when no row has the entity's current word
   * and plan_id, and no row is inserted in that case.
   */
  @Override
  public int update(final LearntWord t) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // handle binds all 33 parameters from the entity and runs the UPDATE once.
      _total += updateAdapter.handle(t);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Clears the whole table with the shared statement inside a transaction. It returns nothing, so
   * the number of deleted rows is not reported.
   */
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The cached statement is taken before the transaction begins. That is why its release sits in
    // the same finally block as endTransaction.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released after endTransaction, even when the delete threw, so later calls
      // can reuse it.
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Loads every row as a new LearntWord. The list is empty, not null, when the table has no rows.
   */
  @Override
  public List<LearntWord> getAll() {
    // Rows are sorted by plan_id and then by word within each plan. For example, rows (p2, apple),
    // (p1, zebra) and (p1, ant) come back as (p1, ant), (p1, zebra), (p2, apple). SQLite puts NULL
    // values first in ascending order.
    final String _sql = "select * from learnt_word order by plan_id asc ,word asc";
    // The query takes 0 parameters. The acquired query object is released in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, because select * does not fix
      // an order in the code. A missing column throws here, before any row is read.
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
      // The list is sized from the cursor's row count so adding rows does not have to grow it.
      final List<LearntWord> _result = new ArrayList<LearntWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearntWord _item;
        _item = new LearntWord();
        final String _tmpPlan_id;
        // Nullable text columns are tested with isNull first so that a SQL NULL becomes a Java
        // null on the entity.
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        // The long and int fields are read directly without an isNull check. The code expects
        // these columns to always hold a number.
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
        // ab_model is read into a nullable Integer, so a NULL stays null instead of becoming a
        // number.
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        // spiralLearnMark and randomOrder are set as public fields, which mirrors how the binders
        // read them.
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
        // resources, relation and meanings are handed to their setters as the raw stored text. No
        // converter call is made on this side.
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
        // Each row gets a new LearntWord, so the list never shares objects between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose plan_id equals planId, mapped the same way as getAll. The SQL has no
   * ORDER BY, so the row order is not fixed by this query.
   */
  @Override
  public List<LearntWord> findByPlan(final String planId) {
    final String _sql = "select * from learnt_word where plan_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null planId is bound as SQL NULL. Since `plan_id = NULL` is never true, the result is then
    // an empty list, even for rows whose plan_id is NULL.
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    database.assertNotSuspendingTransaction();
    // The query has exactly one placeholder, which was bound above, so it is ready to run.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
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
      // The list is empty when no row has this plan_id.
      final List<LearntWord> _result = new ArrayList<LearntWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearntWord _item;
        _item = new LearntWord();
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
        // ab_model is the only nullable Integer here apart from deleted, and both keep NULL as
        // null.
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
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
        // Like getAll, the converted columns come back as the stored strings.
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
      // The caller gets a new list on every call.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows for any of the given plans whose learn_state is at least 16384 and whose
   * learn_label equals label. planIDs must be non-null because size() is called on it at once.
   */
  @Override
  public int countLearnt(final List<String> planIDs, final int label) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // COUNT(word) counts only rows whose word is not NULL, so rows with a NULL word are left out
    // of the total.
    _stringBuilder.append("SELECT COUNT(word) FROM learnt_word WHERE  plan_id  IN(");
    final int _inputSize = planIDs.size();
    // One placeholder is added per plan id. For 3 ids this adds ?,?,?, so the IN list always
    // matches the number of bound values.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The learn_state threshold is written directly into the SQL. Only the plan ids and label are
    // bound as parameters.
    _stringBuilder.append(") AND learn_state >= 16384 AND learn_label = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The count is one parameter per plan id plus one for label. For example, 3 ids give 4.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Plan ids are bound at positions 1 to n in list order. A null id is bound as NULL and matches
    // no row.
    for (String _item : planIDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // label goes right after the last plan id, at position n + 1. With 3 ids that is position 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, label);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT returns exactly one row. The 0 fallback only applies if the cursor unexpectedly has
      // no rows.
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
   * Returns the shared immutable empty list from Collections. Adding to it throws
   * UnsupportedOperationException.
   */
  public static List<Class<?>> getEmptyClassList() {
    return Collections.emptyList();
  }
}
