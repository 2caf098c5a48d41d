/*
 * Stores and reads ResultWord rows of the result_word table through Room, turning each of its 35
 * columns into a statement parameter or back into an object property. The constructor builds two
 * insert adapters (replace and ignore), one delete adapter, one update adapter and three shared
 * statements over the one RoomDatabase. Every write method wraps its work in a transaction it
 * opens and closes itself, so an exception thrown before setTransactionSuccessful rolls that write
 * back. Read methods take a pooled query, map the cursor by column name, and release both in
 * finally; four of them instead return an RxJava Single whose query runs only when subscribed.
 * Filters treat learn_flow as a group number and single bits of learn_state as flags, which
 * markLearned and markKnown set.
 */
package app.review;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.RoomTypeConverters;

import app.review.model.ReviewingResultWord;

import app.wordbook.SqlPlaceholders;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ResultWordDao and holds no mutable state of its own: every field is final and set
 * once in the constructor. The column lists in the insert and update SQL, the parameter indexes in
 * the bind methods and the column names read back from cursors must all change together when the
 * table gains or loses a column.
 */
public final class ResultWordDaoImpl implements ResultWordDao {
  /**
   * Database that every statement, query and transaction in this class runs against; the adapters
   * and shared statements below are created with it, so they all compile their SQL against it.
   */
  public final RoomDatabase __db;

  /**
   * Adapter for insert and insertAll. INSERT OR REPLACE makes SQLite delete any stored row that
   * collides with the new one on a unique key and then insert the new row, so such an insert
   * overwrites rather than fails.
   */
  public final EntityInsertionAdapter<ResultWord> __insertionAdapterOfResultWord;

  /**
   * Adapter for insertIgnoreAll. It has the same column list and binding as the replace adapter,
   * but INSERT OR IGNORE leaves a colliding stored row untouched and skips the new one.
   */
  public final EntityInsertionAdapter<ResultWord> __insertionAdapterOfResultWord_1;

  /**
   * Adapter for delete and deleteAll. It deletes by the object's word and plan_id only, so every
   * other property of the passed ResultWord has no effect.
   */
  public final EntityDeletionOrUpdateAdapter<ResultWord> __deletionAdapterOfResultWord;

  /**
   * Adapter for update. It rewrites all 35 columns of the row whose word and plan_id equal the
   * object's current word and plan_id.
   */
  public final EntityDeletionOrUpdateAdapter<ResultWord> __updateAdapterOfResultWord;

  /**
   * Shared DELETE by plan_id and word, used by deleteWordInPlan. acquire hands it out and a
   * release must follow so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPlanAndWord;

  /**
   * Shared DELETE with no WHERE clause, used by clear to empty result_word.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared UPDATE, used by resetLearnFlow to move the rows of one learn_flow value to learn_flow
   * 0.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetLearnFlow;

  /**
   * Only stores the database and creates the adapter and statement objects. Each one compiles the
   * SQL from its createQuery later, when first acquired, so building this class touches no tables.
   */
  public ResultWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResultWord = new EntityInsertionAdapter<ResultWord>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter order in bind: the n-th name in the list
        // receives parameter n, so learn_flow is 1 and order is 35. The backticks matter for
        // `order`, an SQL keyword that would not parse unquoted.
        return "INSERT OR REPLACE INTO `result_word` (`learn_flow`,`first_wrong`,`question_count`,`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one ResultWord into the 35 parameters. Nullable reference properties are checked
      // first because Android's bindString rejects null, so NULL is bound in their place.
      // Primitive properties go straight to bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResultWord value) {
        stmt.bindLong(1, value.getLearnFlow());
        // The boolean is stored as an integer, true as 1 and false as 0. Reads turn any nonzero
        // value back into true, so a stored 2 comes back as true and is written again as 1.
        final int _tmp = value.isFirstWrong() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getQuestionCount());
        if (value.getPlan_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlan_id());
        }
        stmt.bindLong(5, value.getCreate_time());
        stmt.bindLong(6, value.getUpdate_time());
        stmt.bindLong(7, value.getCollect_time());
        // select_state is an Integer that may be null. It is written as SQL NULL rather than
        // unboxed, because unboxing a null would throw a NullPointerException.
        if (value.getSelectState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBelong_id());
        }
        stmt.bindLong(10, value.getBelong_type());
        stmt.bindLong(11, value.getWrong_count());
        stmt.bindLong(12, value.getCurrent_period_wrong_count());
        stmt.bindLong(13, value.getQuestionDoneState());
        stmt.bindLong(14, value.getLearnState());
        stmt.bindLong(15, value.getSpiralLearnState());
        stmt.bindLong(16, value.getSpiralReviewState());
        stmt.bindLong(17, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(18, value.getLearnLabel());
        stmt.bindLong(19, value.getReport_time());
        stmt.bindLong(20, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAbilityMode());
        }
        // spiralLearnMark and randomOrder are read as fields, not through getters, and every
        // reader below assigns them the same way.
        stmt.bindLong(22, value.spiralLearnMark);
        stmt.bindLong(23, value.randomOrder);
        // The id property is bound explicitly, so whatever value the object carries, zero
        // included, goes into the id column as given.
        stmt.bindLong(24, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrigin_id());
        }
        stmt.bindLong(28, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhonetic());
        }
        // resources, relation and meanings pass through RoomTypeConverters.toStringValue before
        // binding, and a null result from the converter is stored as NULL. Readers hand the stored
        // text straight to the setters.
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_2);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getDeleted());
        }
        final String _tmp_3 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_3 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_3);
        }
        // tag_id and order are the last two parameters, 34 and 35, matching the end of the column
        // list. Adding a column means adding a placeholder in VALUES and a bind call at the
        // matching index.
        stmt.bindLong(34, value.getTagId());
        stmt.bindLong(35, value.getOrder());
      }
    };
    this.__insertionAdapterOfResultWord_1 = new EntityInsertionAdapter<ResultWord>(__db) {
      @Override
      public String createQuery() {
        // Identical to the replace query except for OR IGNORE: a row that would collide with a
        // stored one is dropped, and the row id returned for it is -1.
        return "INSERT OR IGNORE INTO `result_word` (`learn_flow`,`first_wrong`,`question_count`,`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly like the replace adapter. The two must stay in step, since both depend on
      // the same column list order.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResultWord value) {
        stmt.bindLong(1, value.getLearnFlow());
        final int _tmp = value.isFirstWrong() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getQuestionCount());
        if (value.getPlan_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlan_id());
        }
        stmt.bindLong(5, value.getCreate_time());
        stmt.bindLong(6, value.getUpdate_time());
        stmt.bindLong(7, value.getCollect_time());
        if (value.getSelectState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBelong_id());
        }
        stmt.bindLong(10, value.getBelong_type());
        stmt.bindLong(11, value.getWrong_count());
        stmt.bindLong(12, value.getCurrent_period_wrong_count());
        stmt.bindLong(13, value.getQuestionDoneState());
        stmt.bindLong(14, value.getLearnState());
        stmt.bindLong(15, value.getSpiralLearnState());
        stmt.bindLong(16, value.getSpiralReviewState());
        stmt.bindLong(17, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(18, value.getLearnLabel());
        stmt.bindLong(19, value.getReport_time());
        stmt.bindLong(20, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAbilityMode());
        }
        stmt.bindLong(22, value.spiralLearnMark);
        stmt.bindLong(23, value.randomOrder);
        stmt.bindLong(24, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrigin_id());
        }
        stmt.bindLong(28, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhonetic());
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_2);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getDeleted());
        }
        final String _tmp_3 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_3 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_3);
        }
        stmt.bindLong(34, value.getTagId());
        stmt.bindLong(35, value.getOrder());
      }
    };
    this.__deletionAdapterOfResultWord = new EntityDeletionOrUpdateAdapter<ResultWord>(__db) {
      @Override
      public String createQuery() {
        // Only word and plan_id are matched, with =. A null word or plan_id is bound as NULL, and
        // since NULL = NULL is not true in SQL, such an object deletes nothing.
        return "DELETE FROM `result_word` WHERE `word` = ? AND `plan_id` = ?";
      }

      // Parameter 1 is word and parameter 2 is plan_id, in the order of the WHERE clause above.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResultWord value) {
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
    this.__updateAdapterOfResultWord = new EntityDeletionOrUpdateAdapter<ResultWord>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE writes all 35 columns and matches on word and plan_id. If the new
        // values collide with another stored row on a unique key, SQLite removes that other row
        // instead of failing.
        return "UPDATE OR REPLACE `result_word` SET `learn_flow` = ?,`first_wrong` = ?,`question_count` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`select_state` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `plan_id` = ?";
      }

      // Parameters 1 to 35 carry the new values in column order, and 36 and 37 repeat word and
      // plan_id for the WHERE clause. Both sets come from the same object, so the row matched is
      // the one already holding the object's current word and plan_id. Changing word on an object
      // and then calling update does not rename the old row; it targets a row with the new word,
      // if one exists.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResultWord value) {
        stmt.bindLong(1, value.getLearnFlow());
        final int _tmp = value.isFirstWrong() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getQuestionCount());
        if (value.getPlan_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlan_id());
        }
        stmt.bindLong(5, value.getCreate_time());
        stmt.bindLong(6, value.getUpdate_time());
        stmt.bindLong(7, value.getCollect_time());
        if (value.getSelectState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSelectState());
        }
        if (value.getBelong_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBelong_id());
        }
        stmt.bindLong(10, value.getBelong_type());
        stmt.bindLong(11, value.getWrong_count());
        stmt.bindLong(12, value.getCurrent_period_wrong_count());
        stmt.bindLong(13, value.getQuestionDoneState());
        stmt.bindLong(14, value.getLearnState());
        stmt.bindLong(15, value.getSpiralLearnState());
        stmt.bindLong(16, value.getSpiralReviewState());
        stmt.bindLong(17, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(18, value.getLearnLabel());
        stmt.bindLong(19, value.getReport_time());
        stmt.bindLong(20, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAbilityMode());
        }
        stmt.bindLong(22, value.spiralLearnMark);
        stmt.bindLong(23, value.randomOrder);
        stmt.bindLong(24, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWord());
        }
        if (value.getSource() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSource());
        }
        if (value.getOrigin_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrigin_id());
        }
        stmt.bindLong(28, value.getOrigin_type());
        if (value.getPhonetic() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhonetic());
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_2);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getDeleted());
        }
        final String _tmp_3 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_3 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_3);
        }
        stmt.bindLong(34, value.getTagId());
        stmt.bindLong(35, value.getOrder());
        // The same values as parameters 25 and 4, bound again as the WHERE keys.
        if (value.getWord() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWord());
        }
        if (value.getPlan_id() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPlan_id());
        }
      }
    };
    this.__preparedStmtOfDeleteByPlanAndWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // plan_id is parameter 1 and word is parameter 2, the reverse of the deletion adapter's
        // order; deleteWordInPlan binds in this order.
        final String _query = "DELETE  FROM result_word WHERE plan_id =? AND word =  ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row goes, whatever its learn_flow or plan_id.
        final String _query = "DELETE FROM  result_word";
        return _query;
      }
    };
    this.__preparedStmtOfResetLearnFlow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: with 3 bound, every row whose learn_flow is 3 gets learn_flow 0, and all other
        // rows stay as they are.
        final String _query = "update result_word set learn_flow = 0 where learn_flow = ? ";
        return _query;
      }
    };
  }

  /**
   * Inserts or overwrites one row and returns the row id SQLite assigned. setTransactionSuccessful
   * is reached only if insertAndReturnId returns. Otherwise endTransaction in finally rolls back
   * and the exception propagates to the caller. If the caller already holds a transaction, this
   * one nests inside it.
   */
  @Override
  public Long insert(final ResultWord result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Acquires the adapter's statement, binds the object, executes it and releases the statement
      // again; the value returned is SQLite's row id for the inserted row.
      final Long _result = __insertionAdapterOfResultWord.insertAndReturnId(result);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both paths and commits only if setTransactionSuccessful ran before
      // it. Without this call the transaction would stay open.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every row is stored or, if one fails, none
   * of them are. The result holds one row id per input element, in input order. An empty list
   * returns an empty list and commits nothing.
   */
  @Override
  public List<Long> insertAll(final List<ResultWord> result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One statement is reused for all elements and rebound for each.
      final List<Long> _result = __insertionAdapterOfResultWord.insertAndReturnIdsList(result);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like insertAll but with the ignore adapter: rows that collide with stored ones are skipped,
   * and the stored values are kept. Example: for two elements of which only the second collides,
   * the result is the first element's new row id followed by -1.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<ResultWord> result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ignored row does not end the transaction; the remaining elements are still inserted,
      // and the commit covers them.
      final List<Long> _result = __insertionAdapterOfResultWord_1.insertAndReturnIdsList(result);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows matching the object's word and plan_id and returns how many went. _total
   * starts at 0, so a call that matches nothing returns 0.
   */
  @Override
  public int delete(final ResultWord result) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds word and plan_id, runs the DELETE and returns the changed-row count.
      _total +=__deletionAdapterOfResultWord.handle(result);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row of each object in one transaction and returns the total number removed.
   * Example: three objects, two of which match one row each and one of which matches nothing, give
   * 2. An empty list returns 0.
   */
  @Override
  public int deleteAll(final List<ResultWord> result) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and adds up the counts.
      _total +=__deletionAdapterOfResultWord.handleMultiple(result);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one row inside a transaction and returns the number of rows changed, which is 0 when
   * no row has the object's word and plan_id. Unlike insert, it never creates a row.
   */
  @Override
  public int update(final ResultWord result) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the UPDATE OR REPLACE once for this object and returns its changed-row count.
      _total +=__updateAdapterOfResultWord.handle(result);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows holding the given plan and word through the shared statement and returns
   * their count. Parameters are bound before the transaction starts; only the execution runs
   * inside it.
   */
  @Override
  public int deleteWordInPlan(final String planId, final String word) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a fresh one if it is already in use; the release
    // in finally gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlanAndWord.acquire();
    int _argIndex = 1;
    // A null planId is bound as NULL. Because plan_id = NULL is never true, such a call deletes
    // nothing and returns 0, and the same holds for a null word.
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    _argIndex = 2;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    // The transaction wraps only executeUpdateDelete, since binding does not touch the table.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction and runs even if execution threw, so the statement
      // is always returned.
      __preparedStmtOfDeleteByPlanAndWord.release(_stmt);
    }
  }

  /**
   * Deletes every row of result_word in one transaction and reports nothing back; on an empty
   * table it simply removes nothing.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Moves every row of the given learn_flow to learn_flow 0. Example: after resetLearnFlow(5),
   * countByFlow(5) returns 0, and countByFlow(0) has grown by the number of rows moved. Passing 0
   * rewrites rows that already hold 0, with no visible change.
   */
  @Override
  public void resetLearnFlow(final int learnFlow) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetLearnFlow.acquire();
    int _argIndex = 1;
    // The int is widened to long for bindLong, so negative flow values are matched like any other.
    _stmt.bindLong(_argIndex, learnFlow);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetLearnFlow.release(_stmt);
    }
  }

  /**
   * Loads every row into a new list, in whatever order SQLite returns them, since the query has no
   * ORDER BY. An empty table gives an empty list, never null. The query runs on the caller's
   * thread, outside any transaction.
   */
  @Override
  public List<ResultWord> getAllResultWords() {
    final String _sql = "SELECT * FROM result_word";
    // acquire takes a query object from Room's pool, sized for 0 parameters, and the release in
    // finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument uses the cursor as SQLite returns it rather than a copy, and null passes
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once, by name, before the loop. getColumnIndexOrThrow throws if a
      // column is missing, so a table without one of these 35 columns fails here rather than
      // yielding half-filled objects.
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
      // getCount sizes the list to the row count up front.
      final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultWord _item;
        _item = new ResultWord();
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item.setLearnFlow(_tmpLearnFlow);
        final boolean _tmpFirstWrong;
        final int _tmp;
        // first_wrong is read as an int, and any nonzero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfFirstWrong);
        _tmpFirstWrong = _tmp != 0;
        _item.setFirstWrong(_tmpFirstWrong);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _item.setQuestionCount(_tmpQuestionCount);
        final String _tmpPlan_id;
        // isNull is checked before getString, so a stored NULL stays null in the object.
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
        // Nullable integer columns such as select_state go into Integer variables. Without the
        // isNull check, getInt would report a number for NULL, and a null could not be told apart
        // from a stored value.
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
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
        // spiralLearnMark and randomOrder are assigned as fields, mirroring how the bind methods
        // read them.
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        // id is read with getInt and held as an int in the object, although the insert methods
        // return row ids as Long.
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
        // resources arrives as stored text and is passed to setResources unchanged; writes produce
        // that text through RoomTypeConverters.toStringValue.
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
      return _result;
    } finally {
      // The cursor closes before the query object goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose word and learn_flow both match, or null when none does. The query
   * has no ORDER BY, so if several plans hold the same word in one flow, SQLite decides which
   * comes first. A null word binds NULL and always yields null.
   */
  @Override
  public ResultWord findWordInFlow(final String word, final int learnFlow) {
    final String _sql = "SELECT * FROM result_word WHERE word =? and learn_flow= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
      final ResultWord _result;
      // moveToFirst is false for an empty result, which leads to the null return below; rows after
      // the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new ResultWord();
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _result.setLearnFlow(_tmpLearnFlow);
        final boolean _tmpFirstWrong;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFirstWrong);
        _tmpFirstWrong = _tmp != 0;
        _result.setFirstWrong(_tmpFirstWrong);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _result.setQuestionCount(_tmpQuestionCount);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _result.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _result.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _result.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _result.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _result.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _result.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _result.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _result.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _result.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _result.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _result.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _result.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _result.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _result.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _result.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _result.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        // word here always equals the argument, since the WHERE clause matched on it.
        _result.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _result.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _result.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _result.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _result.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _result.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _result.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
      } else {
        // Callers must handle null here, whereas the list-returning reads give empty lists
        // instead.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one learn_flow whose word is in the given list. The SQL is built on each
   * call because the number of placeholders depends on the list size. The list values are bound
   * first and learnFlow last. The list must not be null, since size is called on it.
   */
  @Override
  public List<ResultWord> findWordsByFlow(final List<String> word, final int learnFlow) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM result_word WHERE word in (");
    final int _inputSize = word.size();
    // appendPlaceholders writes one ? per element, separated by commas. Example: three words give
    // "word in (?,?,? ) and learn_flow= ? ", so the words take parameters 1 to 3 and learnFlow
    // takes parameter 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" ) and learn_flow= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // One parameter per word plus one for learnFlow; acquire needs this count to size the query
    // object.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows list order. A null element binds NULL, which matches no row, because word IN
    // (..., NULL) is never true for that slot.
    for (String _item : word) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Set again rather than taken from the loop counter, which already equals 1 + size after the
    // loop; both give the index just after the last word.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
      // Duplicates in the input list do not duplicate rows, since IN matches each stored row once
      // however often its word is listed.
      final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultWord _item_1;
        _item_1 = new ResultWord();
        final int _tmpLearnFlow;
        // learn_flow is the same for every row here, since the WHERE clause fixes it to the
        // argument.
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item_1.setLearnFlow(_tmpLearnFlow);
        final boolean _tmpFirstWrong;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFirstWrong);
        _tmpFirstWrong = _tmp != 0;
        _item_1.setFirstWrong(_tmpFirstWrong);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _item_1.setQuestionCount(_tmpQuestionCount);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item_1.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item_1.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item_1.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item_1.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item_1.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item_1.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item_1.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item_1.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item_1.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item_1.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item_1.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item_1.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item_1.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item_1.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item_1.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item_1.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item_1.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        // word is always one of the requested words and never null, since a NULL word cannot
        // satisfy IN.
        _item_1.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item_1.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item_1.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item_1.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item_1.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item_1.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item_1.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item_1.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item_1.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item_1.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same filter as findWordsByFlow but returns only the word column, which tells which
   * of the given words already exist in the flow without building whole objects. Example: for
   * words a, b and c where only a and c are stored under learnFlow 2, a call with 2 returns a and
   * c, in SQLite's order.
   */
  @Override
  public List<String> findWordNamesInFlow(final List<String> word, final int learnFlow) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only result_word.word is selected, so each row of the cursor has that value at column 0,
    // which the loop below reads.
    _stringBuilder.append("SELECT result_word.word FROM result_word  where  word in (");
    final int _inputSize = word.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and result_word.learn_flow= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : word) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the word of every row in one learn_flow. A word held under several plan_ids in that flow
   * appears once per row, since the query has no DISTINCT.
   */
  @Override
  public List<String> getWordNamesByFlow(final int learnFlow) {
    final String _sql = "SELECT word FROM result_word WHERE learn_flow= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Rows with a NULL word do match here, and each one adds a null entry to the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the rows of one learn_flow whose word is absent from the list and leaves other flows
   * untouched. Example: if flow 4 holds a, b and c, calling with 4 and the list a, c removes b
   * only. It compiles a fresh statement on each call instead of using a shared one, since the
   * placeholder count changes with the list.
   */
  @Override
  public void deleteWordsNotIn(final int learnFlow, final List<String> word) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM  result_word WHERE learn_flow = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND word NOT IN (");
    // The loop below binds one value per list element starting at index 2, so the SQL returned
    // here must hold exactly that many placeholders after the learn_flow one, closed by ")".
    final String _sql = SqlPlaceholders.buildInClause(word, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // learn_flow is parameter 1 because it comes before NOT IN in the SQL; the words follow from
    // index 2.
    _stmt.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    for (String _item : word) {
      // A null element binds NULL, and word NOT IN a list containing NULL is never true, so a
      // single null in the list makes the call delete nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction starts only after every value is bound, so a failure during execution rolls
    // back every deletion of this call.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose learn_flow is in the list, with one statement in one transaction.
   * Example: the list 1, 3 removes the rows of flows 1 and 3 and keeps flow 2.
   */
  @Override
  public void deleteByFlows(final List<Integer> learnFlows) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM result_word where learn_flow IN (");
    final String _sql = SqlPlaceholders.buildInClause(learnFlows, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : learnFlows) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // The Integer is unboxed for bindLong only after the null check; a null element binds NULL
        // and matches nothing.
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the 8192 bit of learn_state on every row whose word is listed, across all flows and
   * plans, and keeps all other bits. Rows marked this way drop out of countActiveWords,
   * observeLearningWords and observeUnfinishedWords, which all require that bit to be clear.
   */
  @Override
  public void markLearned(final List<String> word) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // OR with 8192 (bit 13) can be repeated safely: learn_state 5 becomes 8197, and a second call
    // leaves 8197 as it is.
    _stringBuilder.append("update result_word set learn_state = (learn_state |8192)  where  word in (");
    final String _sql = SqlPlaceholders.buildInClause(word, _stringBuilder, ") ");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : word) {
      // A null element binds NULL and marks nothing for that slot; the other words are still
      // marked.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The changed-row count from executeUpdateDelete is dropped, so callers cannot tell how many
      // rows were marked.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the 256 bit of learn_state on every row whose word is listed and keeps the other bits.
   * getPlanWords and getPlanWordsByIds skip rows with that bit set.
   */
  @Override
  public void markKnown(final List<String> word) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // 256 is bit 8. Example: learn_state 8197 becomes 8453, and a row already at 256 stays at 256.
    _stringBuilder.append("update result_word set learn_state = (learn_state |256)  where  word in (");
    final String _sql = SqlPlaceholders.buildInClause(word, _stringBuilder, ") ");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : word) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts the rows of one flow whose learn_state has the 8192 bit clear, which are the same rows
   * observeUnfinishedWords returns. Example: a flow whose rows hold learn_state 0, 8192 and 8197
   * counts 1, since only 0 has that bit clear.
   */
  @Override
  public int countActiveWords(final int learnFlow) {
    final String _sql = "SELECT count(*) FROM result_word  where result_word.learn_flow= ?  and (learn_state &8192) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so an empty flow gives 0 through the count itself; the 0
      // branch below is only a default.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
   * Counts every row of one flow regardless of learn_state, so the result is never below
   * countActiveWords for the same flow. Example: the three-row flow described above counts 3.
   */
  @Override
  public int countByFlow(final int learnFlow) {
    final String _sql = "SELECT COUNT(*) FROM result_word where learn_flow = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
   * Returns a Single that, on each subscription, loads the rows of one flow whose 8192 bit is
   * clear, joined with their anki_data row by word, oldest create_time first. The join is inner,
   * so a word with no anki_data row is left out. The bound query object lives until the Callable
   * is finalized.
   */
  @Override
  public Single<List<ReviewingResultWord>> observeLearningWords(final int learnFlow) {
    // "FROM result_word, anki_data on ..." is an inner join, so each result_word row appears once
    // for every anki_data row with the same word.
    final String _sql = "SELECT result_word.*,anki_data.*  FROM result_word, anki_data on result_word.word=anki_data.word where result_word.learn_flow= ?  and (learn_state &8192) = 0  ORDER BY result_word.create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    // createSingle runs the Callable when the Single is subscribed, on the subscribing thread
    // unless the subscriber moves it, and emits the list as the only value. The list is never
    // null, so an empty result emits an empty list.
    return RxRoom.createSingle(new Callable<List<ReviewingResultWord>>() {
      @Override
      public List<ReviewingResultWord> call() throws Exception {
        // The call opens no transaction. Each subscription runs one fresh query with the values
        // bound when the Single was built, so subscribing twice reads the table twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
          final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
          // These lookups are for the anki_data columns; if any of them is missing,
          // getColumnIndexOrThrow throws and the Single ends with that error instead of a list.
          final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
          final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
          final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
          final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
          final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
          final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
          final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
          final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
          final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
          final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
          final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
          final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
          final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
          final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
          final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
          final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
          final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
          final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
          final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
          final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
          final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
          final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
          final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
          final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
          final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
          final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
          final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
          final List<ReviewingResultWord> _result = new ArrayList<ReviewingResultWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReviewingResultWord _item;
            _item = new ReviewingResultWord();
            // ReviewingResultWord takes learn_flow, first_wrong and question_count as fields here,
            // while the rest of the result_word part goes through setters, as on ResultWord.
            _item.learn_flow = _cursor.getInt(_cursorIndexOfLearnFlow);
            final int _tmpFirst_wrong;
            _tmpFirst_wrong = _cursor.getInt(_cursorIndexOfFirstWrong);
            // first_wrong again becomes true for any nonzero stored value.
            _item.first_wrong = _tmpFirst_wrong != 0;
            _item.question_count = _cursor.getInt(_cursorIndexOfQuestionCount);
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlan_id(_tmpPlan_id);
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            // The list is ordered ascending by this create_time, from the ORDER BY clause.
            _item.setCreate_time(_tmpCreate_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            final long _tmpCollect_time;
            _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
            _item.setCollect_time(_tmpCollect_time);
            final Integer _tmpSelect_state;
            if (_cursor.isNull(_cursorIndexOfSelectState)) {
              _tmpSelect_state = null;
            } else {
              _tmpSelect_state = _cursor.getInt(_cursorIndexOfSelectState);
            }
            _item.setSelectState(_tmpSelect_state);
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
            final int _tmpQuestion_done_state;
            _tmpQuestion_done_state = _cursor.getInt(_cursorIndexOfQuestionDoneState);
            _item.setQuestionDoneState(_tmpQuestion_done_state);
            final int _tmpLearn_state;
            _tmpLearn_state = _cursor.getInt(_cursorIndexOfLearnState);
            // learn_state here always has the 8192 bit clear, since the query filters on it.
            _item.setLearnState(_tmpLearn_state);
            final int _tmpSpiral_learn_state;
            _tmpSpiral_learn_state = _cursor.getInt(_cursorIndexOfSpiralLearnState);
            _item.setSpiralLearnState(_tmpSpiral_learn_state);
            final int _tmpSpiral_review_state;
            _tmpSpiral_review_state = _cursor.getInt(_cursorIndexOfSpiralReviewState);
            _item.setSpiralReviewState(_tmpSpiral_review_state);
            final int _tmpSpiral_done_times;
            _tmpSpiral_done_times = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
            _item.setSpiralDoneQuestionsTimes(_tmpSpiral_done_times);
            final int _tmpLearn_label;
            _tmpLearn_label = _cursor.getInt(_cursorIndexOfLearnLabel);
            _item.setLearnLabel(_tmpLearn_label);
            final long _tmpReport_time;
            _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
            _item.setReport_time(_tmpReport_time);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final Integer _tmpAb_model;
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAb_model = null;
            } else {
              _tmpAb_model = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmpAb_model);
            final int _tmpSpiral_learn_mark;
            _tmpSpiral_learn_mark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
            _item.spiralLearnMark = _tmpSpiral_learn_mark;
            final int _tmpRandom_order;
            _tmpRandom_order = _cursor.getInt(_cursorIndexOfRandomOrder);
            _item.randomOrder = _tmpRandom_order;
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
            final int _tmpTag_id;
            _tmpTag_id = _cursor.getInt(_cursorIndexOfTagId);
            _item.setTagId(_tmpTag_id);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
            final long _tmpAnki_create_time;
            _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
            _item.anki_create_time = _tmpAnki_create_time;
            final long _tmpAnki_update_time;
            _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
            _item.anki_update_time = _tmpAnki_update_time;
            final double _tmpEasy_factor_know;
            // The easy factor, interval and proficiency score columns are read as doubles, the
            // counts as ints and the times as longs.
            _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
            _item.easy_factor_know = _tmpEasy_factor_know;
            final double _tmpInterval_days_know;
            _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
            _item.interval_days_know = _tmpInterval_days_know;
            final int _tmpReview_count_know;
            _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
            _item.review_count_know = _tmpReview_count_know;
            final int _tmpProficiency_count_know;
            _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
            _item.proficiency_count_know = _tmpProficiency_count_know;
            final double _tmpProficiency_score_know;
            _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
            _item.proficiency_score_know = _tmpProficiency_score_know;
            final long _tmpNext_review_time_know;
            _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
            _item.next_review_time_know = _tmpNext_review_time_know;
            final long _tmpLast_review_time_know;
            _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
            _item.last_review_time_know = _tmpLast_review_time_know;
            final double _tmpEasy_factor_listen;
            _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
            _item.easy_factor_listen = _tmpEasy_factor_listen;
            final double _tmpInterval_days_listen;
            _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
            _item.interval_days_listen = _tmpInterval_days_listen;
            final int _tmpReview_count_listen;
            _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
            _item.review_count_listen = _tmpReview_count_listen;
            final int _tmpProficiency_count_listen;
            _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
            _item.proficiency_count_listen = _tmpProficiency_count_listen;
            final double _tmpProficiency_score_listen;
            _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
            _item.proficiency_score_listen = _tmpProficiency_score_listen;
            final long _tmpNext_review_time_listen;
            _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
            _item.next_review_time_listen = _tmpNext_review_time_listen;
            final long _tmpLast_review_time_listen;
            _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
            _item.last_review_time_listen = _tmpLast_review_time_listen;
            final double _tmpEasy_factor_speak;
            _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
            _item.easy_factor_speak = _tmpEasy_factor_speak;
            final double _tmpInterval_days_speak;
            _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
            _item.interval_days_speak = _tmpInterval_days_speak;
            final int _tmpReview_count_speak;
            _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
            _item.review_count_speak = _tmpReview_count_speak;
            final int _tmpProficiency_count_speak;
            _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
            _item.proficiency_count_speak = _tmpProficiency_count_speak;
            final double _tmpProficiency_score_speak;
            _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
            _item.proficiency_score_speak = _tmpProficiency_score_speak;
            final long _tmpNext_review_time_speak;
            _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
            _item.next_review_time_speak = _tmpNext_review_time_speak;
            final long _tmpLast_review_time_speak;
            _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
            _item.last_review_time_speak = _tmpLast_review_time_speak;
            final long _tmpLast_review_wrong_count_know;
            // The last_review_wrong_count and memory_circle_count columns are read with getLong
            // into long fields.
            _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
            _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
            final long _tmpLast_review_wrong_count_listen;
            _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
            _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
            final long _tmpLast_review_wrong_count_speak;
            _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
            _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
            final long _tmpMemory_circle_count_know;
            _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
            _item.memory_circle_count_know = _tmpMemory_circle_count_know;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize returns the query object to Room's pool only when the Callable is
      // garbage-collected. Until then the same bound query serves every subscription to this
      // Single.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single of the rows of one flow whose learn_state is at least 1048576, ordered by
   * wrong_count from highest to lowest and, among equal counts, by oldest create_time first.
   * Unlike observeLearningWords, it does not join anki_data.
   */
  @Override
  public Single<List<ResultWord>> observeWrongWords(final int learnFlow) {
    // For non-negative learn_state, >= 1048576 holds exactly when some bit from bit 20 upward is
    // set. Example: 1048576 and 1056768 match, while 8192 and 1048575 do not.
    final String _sql = "SELECT result_word.* FROM result_word  where result_word.learn_flow= ? and learn_state >= 1048576 ORDER BY wrong_count desc, result_word.create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    return RxRoom.createSingle(new Callable<List<ResultWord>>() {
      @Override
      public List<ResultWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
          final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
          final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResultWord _item;
            _item = new ResultWord();
            final int _tmpLearnFlow;
            _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
            _item.setLearnFlow(_tmpLearnFlow);
            final boolean _tmpFirstWrong;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFirstWrong);
            _tmpFirstWrong = _tmp != 0;
            _item.setFirstWrong(_tmpFirstWrong);
            final int _tmpQuestionCount;
            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
            _item.setQuestionCount(_tmpQuestionCount);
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
            final Integer _tmpSelectState;
            if (_cursor.isNull(_cursorIndexOfSelectState)) {
              _tmpSelectState = null;
            } else {
              _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
            }
            _item.setSelectState(_tmpSelectState);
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
            // The list is sorted on this wrong_count, highest first.
            _item.setWrong_count(_tmpWrong_count);
            final int _tmpCurrent_period_wrong_count;
            _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
            _item.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
            final int _tmpQuestionDoneState;
            _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
            _item.setQuestionDoneState(_tmpQuestionDoneState);
            final int _tmpLearnState;
            _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
            // learn_state here is always at least 1048576, given the WHERE clause.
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This query object is released here and nowhere else, so the release waits until the
      // Callable is collected rather than happening on unsubscribe.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single of the same rows that countActiveWords counts, oldest create_time first,
   * without the anki_data join that observeLearningWords adds. A row with no anki_data entry
   * therefore appears here but not there.
   */
  @Override
  public Single<List<ResultWord>> observeUnfinishedWords(final int learnFlow) {
    // Example: rows created at times 30, 10 and 20 with learn_state 0, 0 and 8192 yield the rows
    // at 10 and 30, in that order.
    final String _sql = "SELECT result_word.* FROM result_word  where result_word.learn_flow= ?  and (learn_state &8192) = 0  ORDER BY result_word.create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    return RxRoom.createSingle(new Callable<List<ResultWord>>() {
      @Override
      public List<ResultWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
          final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
          final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResultWord _item;
            _item = new ResultWord();
            final int _tmpLearnFlow;
            _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
            _item.setLearnFlow(_tmpLearnFlow);
            final boolean _tmpFirstWrong;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFirstWrong);
            _tmpFirstWrong = _tmp != 0;
            _item.setFirstWrong(_tmpFirstWrong);
            final int _tmpQuestionCount;
            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
            _item.setQuestionCount(_tmpQuestionCount);
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlan_id(_tmpPlan_id);
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            // Rows arrive in ascending order of this create_time, and ties are left in SQLite's
            // order.
            _item.setCreate_time(_tmpCreate_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            final long _tmpCollect_time;
            _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
            _item.setCollect_time(_tmpCollect_time);
            final Integer _tmpSelectState;
            if (_cursor.isNull(_cursorIndexOfSelectState)) {
              _tmpSelectState = null;
            } else {
              _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
            }
            _item.setSelectState(_tmpSelectState);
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
            // learn_state here always has the 8192 bit clear, since the query filters on it.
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the largest update_time in the table. MAX over an empty table yields one row holding
   * NULL, which getLong on Android's SQLite cursor reads as 0, so an empty table returns 0.
   */
  @Override
  public long getLastUpdateTime() {
    final String _sql = "SELECT MAX(update_time) FROM result_word  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        final long _tmp;
        // The aggregate always yields one row, so moveToFirst succeeds, and the 0L branch below is
        // only a default.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of the given plan that sit in learn_flow 32 and have the 256 bit of
   * learn_state clear, oldest first, so rows marked by markKnown drop out. A null planId binds
   * NULL and returns an empty list.
   */
  @Override
  public List<ResultWord> getPlanWords(final String planId) {
    // The flow is fixed at 32 in the SQL itself, so this method reads no other flow; the plan is
    // the only parameter.
    final String _sql = "SELECT result_word.* FROM result_word  where result_word.learn_flow= 32  and (learn_state &256) = 0 and plan_id = ?  ORDER BY result_word.create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
      final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultWord _item;
        _item = new ResultWord();
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        // learn_flow is 32 for every row returned here.
        _item.setLearnFlow(_tmpLearnFlow);
        final boolean _tmpFirstWrong;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFirstWrong);
        _tmpFirstWrong = _tmp != 0;
        _item.setFirstWrong(_tmpFirstWrong);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _item.setQuestionCount(_tmpQuestionCount);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        // plan_id always equals the argument here and is never null.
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
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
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
        // learn_state here always has bit 256 clear, for example 0 or 8192, since the query
        // filters on it.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same filter as getPlanWords to several plans at once. Rows of all listed plans are
   * merged into one list ordered by create_time, not grouped by plan.
   */
  @Override
  public List<ResultWord> getPlanWordsByIds(final List<String> planIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT result_word.* FROM result_word  where result_word.learn_flow= 32  and (learn_state &256) = 0 and plan_id in (");
    final int _inputSize = planIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  ORDER BY result_word.create_time");
    final String _sql = _stringBuilder.toString();
    // The plan ids are the only parameters, so the count is 0 plus the list size and binding
    // starts at 1. Example: two ids give "plan_id in (?,?)", with the first bound at 1 and the
    // second at 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : planIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
      final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultWord _item_1;
        _item_1 = new ResultWord();
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        // learn_flow is 32 for every row here too.
        _item_1.setLearnFlow(_tmpLearnFlow);
        final boolean _tmpFirstWrong;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFirstWrong);
        _tmpFirstWrong = _tmp != 0;
        _item_1.setFirstWrong(_tmpFirstWrong);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        _item_1.setQuestionCount(_tmpQuestionCount);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        // plan_id is always one of the requested ids and never null, since a NULL plan_id cannot
        // satisfy IN.
        _item_1.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item_1.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item_1.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item_1.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item_1.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item_1.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item_1.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item_1.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item_1.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item_1.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item_1.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item_1.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item_1.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item_1.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item_1.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item_1.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item_1.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item_1.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item_1.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item_1.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item_1.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item_1.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item_1.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item_1.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item_1.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item_1.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item_1.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single form of getAllResultWords: each subscription loads every row, in no set order, and an
   * empty table emits an empty list.
   */
  @Override
  public Single<List<ResultWord>> observeAllResultWords() {
    final String _sql = "SELECT * FROM result_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ResultWord>>() {
      @Override
      public List<ResultWord> call() throws Exception {
        // As in the other Single queries, the call makes no assertNotSuspendingTransaction check
        // and reuses the query object acquired when the Single was built.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
          final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
          final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResultWord _item;
            _item = new ResultWord();
            final int _tmpLearnFlow;
            _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
            _item.setLearnFlow(_tmpLearnFlow);
            final boolean _tmpFirstWrong;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFirstWrong);
            _tmpFirstWrong = _tmp != 0;
            _item.setFirstWrong(_tmpFirstWrong);
            final int _tmpQuestionCount;
            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
            _item.setQuestionCount(_tmpQuestionCount);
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
            final Integer _tmpSelectState;
            if (_cursor.isNull(_cursorIndexOfSelectState)) {
              _tmpSelectState = null;
            } else {
              _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
            }
            _item.setSelectState(_tmpSelectState);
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports the type converters this DAO needs supplied from outside; the empty list means none,
   * since RoomTypeConverters is only called through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
