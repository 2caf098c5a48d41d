/*
 * Stores ResultWord records in the result_word table of a Room database and offers inserts,
 * updates, deletes and reads keyed by word, plan_id and learn_flow. Writes go through one of two
 * paths: three entity adapters (insert-or-replace, and delete and update-or-replace matched on
 * word and plan_id), or shared and per-call SQLite statements. Each write runs in its own
 * transaction that commits only once setTransactionSuccessful is reached. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, copy every cursor row into a ResultWord column by
 * column, turn the object columns back through Converters, and release the query afterwards; three
 * of them hand back an RxJava Single that runs the query on subscription. Bit 8192 of learn_state
 * ties two methods together: markAsSummaryShown sets it and getResultWordsBy skips rows that carry
 * it.
 */
package com.zenritec.recite.db.learn;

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

import com.zenritec.recite.db.Converters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ResultWordDao against one RoomDatabase. All SQL text, bind positions and column names
 * below must stay in step with the result_word table and with the ResultWord getters and setters.
 * A column added to the entity has to be added to the insert and update SQL, both bind methods and
 * all five row-mapping blocks.
 */
@SuppressWarnings("unchecked")
public final class ResultWordDao_Impl implements ResultWordDao {
  /**
   * Every method uses this database to open transactions, compile statements and run queries. The
   * same instance is also passed to each adapter and shared statement, so they all work on one
   * connection pool.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole ResultWord with INSERT OR REPLACE. It serves both insert and insertAll, so a
   * change to its bind order affects both.
   */
  private final EntityInsertionAdapter<ResultWord> insertAdapter;

  /**
   * Deletes rows whose word and plan_id equal those of the given item. It is used by delete and
   * deleteAll, which return how many rows it removed.
   */
  private final EntityDeletionOrUpdateAdapter<ResultWord> deleteAdapter;

  /**
   * Overwrites all 33 columns of the row matched on word and plan_id. It is used by update.
   */
  private final EntityDeletionOrUpdateAdapter<ResultWord> updateAdapter;

  /**
   * Reusable compiled statement for deleteItemBy. It must be acquired and released around each use
   * so that later callers can take it again.
   */
  private final SharedSQLiteStatement deleteItemByStatement;

  /**
   * Reusable compiled statement behind clear. It takes no arguments.
   */
  private final SharedSQLiteStatement clearStatement;

  /**
   * Reusable compiled statement behind markAsDefault. It has one argument, the learn_flow value to
   * reset.
   */
  private final SharedSQLiteStatement markDefaultStatement;

  /**
   * Builds the adapters and shared statements once per DAO instance. Each one only holds its SQL
   * and bind logic, and runs when a DAO method calls it.
   */
  public ResultWordDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ResultWord>(database) {
      @Override
      public String createQuery() {
        // There are 33 columns and 33 placeholders, and the bind method below fills them in this
        // exact order. `order` is wrapped in backticks because ORDER is an SQL keyword. OR REPLACE
        // means a row that clashes on a unique key is removed and the new one is written in its
        // place, so callers get an upsert rather than a constraint error.
        return "INSERT OR REPLACE INTO `result_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_flow`,`first_wrong`,`question_count`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps one ResultWord onto placeholders 1 to 33. Reference-typed getters go through a null
      // check because bindString and bindLong take non-null values. Primitive getters are bound
      // directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, ResultWord value) {
        // The id column is bound from the object's own id, so the value stored is whatever the
        // caller set, including 0 for an object that was never given an id.
        stmt.bindLong(1, value.getId());
        // A null word is stored as SQL NULL. Such a row can never be found again by the
        // word-and-plan_id matches in delete and update, because `= NULL` is never true.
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
        // The resources object is turned into text by Converters.objectToJson before binding. If
        // the converter returns null, the column gets NULL, and stringToObject later receives null
        // when the row is read back.
        _tmp = Converters.objectToJson(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        // relation takes the same text conversion as resources, bound at position 7.
        _tmp_1 = Converters.objectToJson(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // deleted is a nullable Integer, so NULL and 0 stay distinct in storage, and the readers
        // restore that difference with an isNull check.
        if (value.getDeleted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeleted());
        }
        final String _tmp_2;
        // meanings is the third object column converted to text, at position 9.
        _tmp_2 = Converters.objectToJson(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // plan_id forms, with word, the match used by the delete and update adapters, so a null
        // here has the same effect as a null word.
        if (value.getPlan_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlan_id());
        }
        // The three time fields are primitive longs and are bound without null checks. They are
        // stored as whatever numbers the object holds.
        stmt.bindLong(11, value.getCreate_time());
        stmt.bindLong(12, value.getUpdate_time());
        stmt.bindLong(13, value.getCollect_time());
        // select_state is nullable, like deleted, and keeps NULL apart from any number.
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
        // Positions 16 to 20 are primitive ints widened to long. learn_flow at 20 is the value
        // that the flow-based queries and deletes filter on.
        stmt.bindLong(16, value.getBelong_type());
        stmt.bindLong(17, value.getWrong_count());
        stmt.bindLong(18, value.getCurrent_period_wrong_count());
        stmt.bindLong(19, value.getQuestionDoneState());
        stmt.bindLong(20, value.getLearnFlow());
        final int _tmp_3;
        // SQLite has no boolean type, so firstWrong is stored as 1 or 0. The readers turn any
        // non-zero value back into true.
        _tmp_3 = value.getFirstWrong() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        stmt.bindLong(22, value.getQuestionCount());
        // learn_state is stored as a whole int. Bit 8192 inside it is what markAsSummaryShown sets
        // and getResultWordsBy tests, so a plain insert or update overwrites that bit with
        // whatever the object carries.
        stmt.bindLong(23, value.getLearnState());
        stmt.bindLong(24, value.getSpiralLearnState());
        stmt.bindLong(25, value.getSpiralReviewState());
        stmt.bindLong(26, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(27, value.getLearnLabel());
        stmt.bindLong(28, value.getReport_time());
        stmt.bindLong(29, value.getPriority());
        // The abilityMode property lives in the column named ab_model. The readers look it up by
        // that column name, not by the property name.
        if (value.getAbilityMode() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getAbilityMode());
        }
        // phonetic is nullable text at position 31.
        if (value.getPhonetic() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPhonetic());
        }
        stmt.bindLong(32, value.getTagId());
        // order is the last of the 33 bindings, matching the final `order` column in the insert
        // SQL.
        stmt.bindLong(33, value.getOrder());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ResultWord>(database) {
      @Override
      public String createQuery() {
        // Rows are matched on both word and plan_id, so the same word under two plans is two
        // separate rows for delete purposes.
        return "DELETE FROM `result_word` WHERE `word` = ? AND `plan_id` = ?";
      }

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
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ResultWord>(database) {
      @Override
      public String createQuery() {
        // There are 33 SET placeholders followed by 2 WHERE placeholders, 35 in all. OR REPLACE
        // lets the update overwrite a row that would otherwise clash on a unique key: SQLite
        // removes the clashing row instead of failing.
        return "UPDATE OR REPLACE `result_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`select_state` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_flow` = ?,`first_wrong` = ?,`question_count` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultWord value) {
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
        stmt.bindLong(20, value.getLearnFlow());
        final int _tmp_3;
        // firstWrong is again reduced to 1 or 0, so both adapters store the flag in the same form.
        _tmp_3 = value.getFirstWrong() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        stmt.bindLong(22, value.getQuestionCount());
        stmt.bindLong(23, value.getLearnState());
        stmt.bindLong(24, value.getSpiralLearnState());
        stmt.bindLong(25, value.getSpiralReviewState());
        stmt.bindLong(26, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(27, value.getLearnLabel());
        stmt.bindLong(28, value.getReport_time());
        stmt.bindLong(29, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPhonetic());
        }
        stmt.bindLong(32, value.getTagId());
        stmt.bindLong(33, value.getOrder());
        // Positions 34 and 35 take word and plan_id from the same object that supplies the new
        // values. Update can therefore only find the row whose current word and plan_id already
        // match the object. If word is changed on the object, it targets the row with the new
        // word, not the old one.
        if (value.getWord() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWord());
        }
        // A null plan_id makes the WHERE match nothing, and update then reports 0 rows.
        if (value.getPlan_id() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPlan_id());
        }
      }
    };
    this.deleteItemByStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is plan_id and placeholder 2 is word, the reverse of the deleteAdapter
        // order. deleteItemBy binds them in this order.
        final String _query = "DELETE  FROM result_word WHERE plan_id =? AND word =  ? ";
        return _query;
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row of result_word, whatever its plan or flow.
        final String _query = "DELETE FROM  result_word";
        return _query;
      }
    };
    this.markDefaultStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Moves every row that has the given learn_flow to learn_flow 0. Other columns are left as
        // they are.
        final String _query = "update result_word set learn_flow = 0 where learn_flow = ? ";
        return _query;
      }
    };
  }

  /**
   * Deletes the row matched by the item's word and plan_id and returns the number of rows removed.
   * The result is 0 when nothing matched or when either field is null.
   */
  @Override
  public int delete(final ResultWord item) {
    // Room guard that rejects this blocking call while a coroutine-style suspending transaction is
    // active. Each write and synchronous read below starts with it.
    this.database.assertNotSuspendingTransaction();
    int _total = 0;
    // The delete runs inside a transaction. If handle throws, setTransactionSuccessful is skipped
    // and endTransaction in the finally block rolls the work back.
    this.database.beginTransaction();
    try {
      // handle binds the item into the delete statement, runs it and returns the affected-row
      // count. That count becomes the return value.
      _total +=this.deleteAdapter.handle(item);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      // endTransaction always runs. It commits only when setTransactionSuccessful was reached
      // first.
      this.database.endTransaction();
    }
  }

  /**
   * Upserts one ResultWord through the insert-or-replace adapter and returns the SQLite row id of
   * the written row.
   */
  @Override
  public Long insert(final ResultWord item) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the new row. When OR REPLACE removes a clashing
      // row, the id returned is that of the replacement, not of the removed row.
      final Long _result = this.insertAdapter.insertAndReturnId(item);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Empties the table. The number of deleted rows from executeUpdateDelete is not passed back to
   * the caller.
   */
  @Override
  public void clear() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens, and it is given back in the
    // finally block whatever the outcome.
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // release comes after endTransaction, so the statement is returned to the shared slot even
      // when the delete or the commit throws. Leaving it out would keep the slot taken.
      this.clearStatement.release(_stmt);
    }
  }

  /**
   * Returns how many rows have the given learn_flow, for example 0 when the table holds no row
   * with that flow.
   */
  @Override
  public int countWordsBy(final int flow) {
    final String _sql = "SELECT COUNT(*) FROM result_word where learn_flow = ?";
    // acquire takes a query object from Room's pool, sized for 1 argument. It must be released
    // after the cursor is closed so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flow);
    this.database.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of copying it, and null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields one row. The 0 branch only covers a cursor that
      // unexpectedly has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released because the cursor still reads through
      // it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites the row matched on the item's current word and plan_id and returns the number of rows
   * changed. The result is 0 if no row has that pair.
   */
  @Override
  public int update(final ResultWord item) {
    this.database.assertNotSuspendingTransaction();
    int _total = 0;
    this.database.beginTransaction();
    try {
      // handle binds all 35 arguments through updateAdapter and returns the changed-row count.
      _total +=this.updateAdapter.handle(item);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes each listed item by word and plan_id and returns the total number of rows removed.
   */
  @Override
  public int deleteAll(final List<ResultWord> items) {
    this.database.assertNotSuspendingTransaction();
    int _total = 0;
    // One transaction covers the whole list, so either every delete is kept or, if one throws,
    // none are.
    this.database.beginTransaction();
    try {
      // handleMultiple runs the delete once per item and adds up the counts. For example, 3 items
      // where only 2 match return 2. An empty list returns 0.
      _total +=this.deleteAdapter.handleMultiple(items);
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes rows with this exact plan_id and word and returns how many were removed. Either
   * argument being null makes the match empty.
   */
  @Override
  public int deleteItemBy(final String planId, final String word) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteItemByStatement.acquire();
    int _argIndex = 1;
    // planId goes to position 1 because the shared SQL tests plan_id first. Swapping the two
    // bindings would silently delete nothing, or the wrong row.
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    // word goes to position 2, the second placeholder in the shared DELETE.
    _argIndex = 2;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    this.database.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows removed, which is returned after the commit
      // is marked.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      // Returning the shared statement in the finally block keeps it available to the next
      // deleteItemBy call, even after a failure.
      this.deleteItemByStatement.release(_stmt);
    }
  }

  /**
   * Keeps only the listed words within one learn_flow. Rows of that flow whose word is not in
   * wordsList are deleted, and rows of other flows are untouched.
   */
  @Override
  public void deleteNotIn(final int learnFlow, final List<String> wordsList) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The flow is a placeholder rather than joined into the text, so it is bound as an integer at
    // position 1.
    _stringBuilder.append("DELETE FROM  result_word WHERE learn_flow = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND word NOT IN (");
    // The SQL is built per call because the number of placeholders follows the list. For example,
    // 3 words give `NOT IN (?,?,?)`, with learnFlow at position 1 and the words at positions 2, 3
    // and 4.
    final int _inputSize = wordsList.size();
    // SQLite accepts an empty list here. `NOT IN ()` is true for every row, so an empty wordsList
    // deletes all rows of that flow. A list longer than SQLite's bound-parameter limit makes
    // compileStatement fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh rather than taken from a shared slot, because its text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    // Words are bound from position 2 upward in list order. A null entry is bound as NULL. Under
    // SQL's three-valued logic, NOT IN against a NULL is never true, so such a call deletes no
    // rows.
    for (String _item : wordsList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.database.beginTransaction();
    try {
      // The deleted-row count is discarded, and the method returns nothing.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes every row whose learn_flow is one of the given values.
   */
  @Override
  public void deleteWordsBy(final List<Integer> flows) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM result_word where learn_flow IN (");
    final int _inputSize = flows.size();
    // One placeholder is added per flow. For example, flows [1, 4] give `learn_flow IN (?,?)`. An
    // empty list gives `IN ()`, which matches no row, so nothing is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    // Null Integer entries are bound as NULL. NULL never satisfies IN, so they match no row.
    for (Integer _item : flows) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns a Single that lists every row of one learn_flow, oldest create_time first, including
   * rows that carry bit 8192 in learn_state.
   */
  @Override
  public Single<List<ResultWord>> getAllResultWordsBy(final int learnFlow) {
    // Rows with equal create_time come back in an order SQLite picks.
    final String _sql = "SELECT result_word.* FROM result_word  where result_word.learn_flow= ? ORDER BY result_word.create_time";
    // The flow is bound now, at call time, but the query only runs when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    // createSingle runs the Callable on each subscription. Subscribing twice runs the query twice
    // with the same bound flow, which is why the query object is not released inside call.
    return RxRoom.createSingle(new Callable<List<ResultWord>>() {
      @Override
      public List<ResultWord> call() throws Exception {
        // This is a new cursor for each run of the Callable. No transaction is opened, so the read
        // sees whatever has been committed at that moment.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
          // fails at once if the table lacks a column, rather than misreading row by row.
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
          final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
          final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
          // getCount only sizes the list up front. The loop below still adds rows one at a time.
          final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result leaves the loop at once and
          // returns an empty list, never null.
          while(_cursor.moveToNext()) {
            final ResultWord _item;
            _item = new ResultWord();
            // Each column is copied through the matching setter. The entity's id is read as an int
            // even though the bind side uses bindLong.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setWord(_cursor.getString(_cursorIndexOfWord));
            _item.setSource(_cursor.getString(_cursorIndexOfSource));
            _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
            _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
            // Object columns are read as text and rebuilt by Converters.stringToObject. A NULL
            // column passes null to the converter.
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResources);
            _item.setResources(Converters.stringToObject(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
            _item.setRelation(Converters.stringToObject(_tmp_1));
            // isNull is checked first so a stored NULL comes back as a null Integer, keeping the
            // difference that the bind side kept.
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
            _item.setMeanings(Converters.stringToObject(_tmp_2));
            // getString returns null for a NULL column, so nullable text such as plan_id
            // round-trips without an extra check.
            _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
            _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            final Integer _tmpSelectState;
            if (_cursor.isNull(_cursorIndexOfSelectState)) {
              _tmpSelectState = null;
            } else {
              _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
            }
            _item.setSelectState(_tmpSelectState);
            _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
            _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
            _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
            // learnFlow here always equals the requested flow because of the WHERE clause.
            _item.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
            final boolean _tmpFirstWrong;
            // Any non-zero value counts as true, matching the 1 or 0 that both adapters write.
            _tmpFirstWrong = _cursor.getInt(_cursorIndexOfFirstWrong) != 0;
            _item.setFirstWrong(_tmpFirstWrong);
            _item.setQuestionCount(_cursor.getInt(_cursorIndexOfQuestionCount));
            _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
            _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
            _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
            _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
            _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
            _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            // The ab_model column is read back into abilityMode, with NULL kept as null.
            final Integer _tmpAbilityMode;
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmpAbilityMode);
            _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            _result.add(_item);
          }
          // The list is handed to the Single as its success value.
          return _result;
        } finally {
          // Only the cursor is closed here. The query object stays alive for later subscriptions.
          _cursor.close();
        }
      }

      // The pooled query is given back only when this Callable is garbage-collected, which is
      // after no Single can run it any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronously loads every row of result_word, in whatever order SQLite returns them, on the
   * calling thread.
   */
  @Override
  public List<ResultWord> getAllWords() {
    final String _sql = "SELECT * FROM result_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read, so the same suspending-transaction guard as the writes applies.
    this.database.assertNotSuspendingTransaction();
    // The query has no arguments, so acquire was sized for 0.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
      // The list is pre-sized from the row count. An empty table gives an empty list.
      final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
      // Each pass copies one row. The mapping matches the one in getAllResultWordsBy column for
      // column.
      while(_cursor.moveToNext()) {
        final ResultWord _item;
        _item = new ResultWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfResources);
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        _item.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        // plan_id and word are read back, so the returned objects can be passed straight to delete
        // or update, which match on them.
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
        final boolean _tmpFirstWrong;
        // A stored 1 becomes true and a stored 0 becomes false.
        _tmpFirstWrong = _cursor.getInt(_cursorIndexOfFirstWrong) != 0;
        _item.setFirstWrong(_tmpFirstWrong);
        _item.setQuestionCount(_cursor.getInt(_cursorIndexOfQuestionCount));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      // The caller receives a new list owned by nobody else, built from this one read.
      return _result;
    } finally {
      // Unlike the Single versions, this method releases the query right away because it runs
      // exactly once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getAllWords, wrapped in a Single so the read happens on subscription rather than
   * on the calling thread.
   */
  @Override
  public Single<List<ResultWord>> getAllWordsSingle() {
    // There is no ORDER BY, so row order is whatever SQLite produces.
    final String _sql = "SELECT * FROM result_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the Callable on each subscribe. There is no suspending-transaction
    // assertion on this path.
    return RxRoom.createSingle(new Callable<List<ResultWord>>() {
      @Override
      public List<ResultWord> call() throws Exception {
        // Each subscription opens its own cursor over the current table contents.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
          final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
          // The capacity comes from getCount. An empty table yields an empty list rather than an
          // error.
          final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResultWord _item;
            _item = new ResultWord();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setWord(_cursor.getString(_cursorIndexOfWord));
            _item.setSource(_cursor.getString(_cursorIndexOfSource));
            _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
            _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResources);
            _item.setResources(Converters.stringToObject(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
            _item.setRelation(Converters.stringToObject(_tmp_1));
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
            // meanings goes through the same text-to-object converter as resources and relation.
            _item.setMeanings(Converters.stringToObject(_tmp_2));
            _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
            _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            final Integer _tmpSelectState;
            if (_cursor.isNull(_cursorIndexOfSelectState)) {
              _tmpSelectState = null;
            } else {
              _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
            }
            _item.setSelectState(_tmpSelectState);
            _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
            _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
            _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
            _item.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
            final boolean _tmpFirstWrong;
            _tmpFirstWrong = _cursor.getInt(_cursorIndexOfFirstWrong) != 0;
            _item.setFirstWrong(_tmpFirstWrong);
            _item.setQuestionCount(_cursor.getInt(_cursorIndexOfQuestionCount));
            _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
            _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
            _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
            _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
            _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
            _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            final Integer _tmpAbilityMode;
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmpAbilityMode);
            _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            _result.add(_item);
          }
          // This list becomes the Single's success value.
          return _result;
        } finally {
          // Closing the cursor here frees its window. The query itself waits for finalize below.
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is collected. Until then, repeat subscriptions
      // reuse the same query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like getAllResultWordsBy, but it also drops rows whose learn_state has bit 8192 set. It is the
   * filtered counterpart of the bit that markAsSummaryShown writes.
   */
  @Override
  public Single<List<ResultWord>> getResultWordsBy(final int learnFlow) {
    // `(learn_state & 8192) = 0` keeps a row only when that single bit (2 to the power 13) is
    // clear. For example, learn_state 5 gives 5 & 8192 = 0, so the row is kept, while 8197 gives
    // 8192, so it is skipped.
    final String _sql = "SELECT result_word.* FROM result_word  where result_word.learn_flow= ?  and (learn_state &8192) = 0  ORDER BY result_word.create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flow is bound once, so every subscription filters on the same value.
    _statement.bindLong(_argIndex, learnFlow);
    return RxRoom.createSingle(new Callable<List<ResultWord>>() {
      @Override
      public List<ResultWord> call() throws Exception {
        // The query runs only here, when a subscriber arrives, so its result reflects rows written
        // up to that moment.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
          final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
          // The list may be empty when every row of the flow carries the bit.
          final List<ResultWord> _result = new ArrayList<ResultWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResultWord _item;
            _item = new ResultWord();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setWord(_cursor.getString(_cursorIndexOfWord));
            _item.setSource(_cursor.getString(_cursorIndexOfSource));
            _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
            _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResources);
            _item.setResources(Converters.stringToObject(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
            _item.setRelation(Converters.stringToObject(_tmp_1));
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
            _item.setMeanings(Converters.stringToObject(_tmp_2));
            _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
            _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            final Integer _tmpSelectState;
            if (_cursor.isNull(_cursorIndexOfSelectState)) {
              _tmpSelectState = null;
            } else {
              _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
            }
            _item.setSelectState(_tmpSelectState);
            _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
            _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
            _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
            _item.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
            final boolean _tmpFirstWrong;
            _tmpFirstWrong = _cursor.getInt(_cursorIndexOfFirstWrong) != 0;
            _item.setFirstWrong(_tmpFirstWrong);
            _item.setQuestionCount(_cursor.getInt(_cursorIndexOfQuestionCount));
            // learn_state is copied with all its bits. Returned objects therefore always have bit
            // 8192 clear, because rows with it set were filtered out.
            _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
            _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
            _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
            _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
            _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
            _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            final Integer _tmpAbilityMode;
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmpAbilityMode);
            _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            _result.add(_item);
          }
          // The filtered rows are returned oldest create_time first.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other Single readers, the query is released only once the Callable can no longer
      // run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns only the word column of every row with this learn_flow. There is no ORDER BY, and a
   * word that appears under several plans is listed once per row.
   */
  @Override
  public List<String> getWordListByFlow(final int flow) {
    // Selecting one column keeps the cursor narrow, so index 0 below is word.
    final String _sql = "SELECT word FROM result_word WHERE learn_flow= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flow);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The list is sized from the row count. A flow with no rows gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL word comes back as a null element in the list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row with this word and learn_flow, or null when none exists. Despite the
   * method name, the result is one ResultWord, not a list.
   */
  @Override
  public ResultWord getWordListByWordAndFlow(final String word, final int flow) {
    // Placeholder 1 is word and placeholder 2 is learn_flow, matching the bind order below.
    final String _sql = "SELECT * FROM result_word WHERE word =? and learn_flow= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null word is bound as NULL. `word = NULL` never holds, so the method then returns null.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, flow);
    this.database.assertNotSuspendingTransaction();
    // The cursor may hold several rows when one word exists under several plan_ids for this flow.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfFirstWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "first_wrong");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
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
      final ResultWord _result;
      // Only the first row is read. With no ORDER BY, which of several matching rows comes first
      // is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new ResultWord();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setWord(_cursor.getString(_cursorIndexOfWord));
        _result.setSource(_cursor.getString(_cursorIndexOfSource));
        _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfResources);
        // Object columns are rebuilt through Converters, as in the list readers.
        _result.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        _result.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmpDeleted);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        _result.setMeanings(Converters.stringToObject(_tmp_2));
        _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _result.setSelectState(_tmpSelectState);
        _result.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _result.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
        final boolean _tmpFirstWrong;
        _tmpFirstWrong = _cursor.getInt(_cursorIndexOfFirstWrong) != 0;
        _result.setFirstWrong(_tmpFirstWrong);
        _result.setQuestionCount(_cursor.getInt(_cursorIndexOfQuestionCount));
        _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _result.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _result.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _result.setAbilityMode(_tmpAbilityMode);
        _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The single-use query is released as soon as the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Upserts a batch through the insert-or-replace adapter and returns one row id per item, in list
   * order.
   */
  @Override
  public List<Long> insertAll(final List<ResultWord> items) {
    this.database.assertNotSuspendingTransaction();
    // The whole batch shares one transaction. If any insert throws, the commit is never marked and
    // all earlier rows of the batch are rolled back.
    this.database.beginTransaction();
    try {
      // insertAndReturnIdsList inserts item by item and gathers each rowid. For example, 3 items
      // give a list of 3 ids, and an empty list gives an empty id list.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(items);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the largest update_time in the table, not create_time, as the SQL shows.
   */
  @Override
  public long latestCreateTimeMillis() {
    // MAX without GROUP BY yields exactly one row, so LIMIT 1 changes nothing. On an empty table
    // that row holds NULL, which is read through getLong.
    final String _sql = "SELECT MAX(update_time) FROM result_word  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      // The 0 fallback covers only a cursor without rows, which this aggregate does not produce.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is given back after the cursor closes, as in the other synchronous reads.
      _statement.release();
    }
  }

  /**
   * Sets learn_flow to 0 on every row that currently has the given flow. Calling it with 0
   * rewrites rows to the value they already have.
   */
  @Override
  public void markAsDefault(final int flow) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.markDefaultStatement.acquire();
    int _argIndex = 1;
    // The flow is bound into the shared statement before the transaction opens.
    _stmt.bindLong(_argIndex, flow);
    this.database.beginTransaction();
    try {
      // The number of rows changed is not reported to the caller.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The shared statement returns to its slot in the finally block, so a failed update does not
      // keep it taken.
      this.markDefaultStatement.release(_stmt);
    }
  }

  /**
   * Sets bit 8192 in learn_state for every row whose word is in the list, across all plans and
   * flows. Those rows then drop out of getResultWordsBy.
   */
  @Override
  public void markAsSummaryShown(final List<String> wordList) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // OR-ing sets the bit without touching the other bits, and running it twice has no further
    // effect. For example, 5 becomes 8197, and 8197 stays 8197.
    _stringBuilder.append("update result_word set learn_state = (learn_state |8192)  where  word in (");
    final int _inputSize = wordList.size();
    // One placeholder per word. An empty list gives `in ()`, which matches nothing, so no row
    // changes.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    // Words are bound from position 1 in list order. A null entry binds NULL and matches no row.
    for (String _item : wordList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.database.beginTransaction();
    try {
      // The row count is discarded. The commit is marked only if the update did not throw.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
