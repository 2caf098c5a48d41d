/*
 * Maps rows of the SQLite table plan_word to and from PlanWord and BaseWord objects for the
 * PlanWordDao interface, on top of Room's RoomDatabase. Writes go through insertion, deletion and
 * update adapters or shared prepared statements. The constructor builds these once and keeps them
 * in final fields, and each write runs in a transaction that commits only when its statement
 * completes. Reads take a pooled RoomSQLiteQuery and bind their arguments. The full-row reads copy
 * all 29 columns into new objects, and every read then closes its cursor and, for the synchronous
 * reads, releases the query in a finally block. The resources, relation and meanings columns pass
 * through Converters in both directions, and getToLearnWord alone returns an RxJava Flowable that
 * queries again whenever plan_word changes.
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
import com.zenritec.recite.db.learn.word.BaseWord;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method except getToLearnWord runs synchronously on the calling thread and blocks it until
 * SQLite answers. getToLearnWord only builds and binds its query on the calling thread and leaves
 * the reading to the Flowable it returns. The adapters and shared statements are created once per
 * instance and reused by every call.
 */
public final class PlanWordDao_Impl implements PlanWordDao {
  /**
   * The database that every adapter, shared statement and query in this class is created against.
   * It supplies the transactions used by the write methods and the connection the read cursors
   * come from. It also supplies the change tracking that lets the Flowable from getToLearnWord
   * learn that plan_word was written.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling, used by insert and insertAll. Its bind method
   * fills all 29 columns from a PlanWord. A conflicting stored row is therefore removed and the
   * new one written in full, with no column carried over from the old row.
   */
  private final EntityInsertionAdapter<PlanWord> __insertionAdapterOfPlanWord;

  /**
   * Insert adapter with IGNORE conflict handling, used only by insertOrIgnore. Its bind method
   * matches the REPLACE adapter's, and only the conflict clause in its SQL differs. A row that
   * would conflict is skipped and the stored row is left untouched.
   */
  private final EntityInsertionAdapter<PlanWord> __insertionAdapterOfPlanWord_1;

  /**
   * Delete adapter used by delete and by the List overload of deleteAll. It identifies a row by
   * the pair plan_id and word taken from the PlanWord passed in; no other field of that object
   * takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<PlanWord> __deletionAdapterOfPlanWord;

  /**
   * Update adapter used by update. It rewrites every column of the row whose plan_id and word
   * equal those of the given PlanWord. All fields of the object must therefore hold the wanted
   * values, not just the changed ones.
   */
  private final EntityDeletionOrUpdateAdapter<PlanWord> __updateAdapterOfPlanWord;

  /**
   * Shared statement for deletePlanWord, removing every row that carries one plan_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePlanWord;

  /**
   * Shared statement matching both plan_id and word, used by the two-argument deleteItemBy.
   * Despite the similar name, the one-argument overload uses __preparedStmtOfDeleteItemBy_1
   * instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemBy;

  /**
   * Shared statement matching on word alone, used by the one-argument deleteItemBy, so it removes
   * that word from every plan at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemBy_1;

  /**
   * Shared statement with no WHERE clause, used by the no-argument deleteAll to empty the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement used by deleteByResourceId, matching rows by belong_id together with
   * belong_type.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByResourceId;

  /**
   * Builds every adapter and shared statement up front. Each one only stores its SQL text here and
   * compiles it against the database the first time the statement is acquired, so constructing the
   * DAO does not touch the database.
   */
  public PlanWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies two things: the SQL, through createQuery, and the mapping
    // from a PlanWord to the statement's numbered placeholders, through bind. The adapter calls
    // bind once per entity it inserts.
    this.__insertionAdapterOfPlanWord = new EntityInsertionAdapter<PlanWord>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbering used by bind below: position 1 is id and
        // position 29 is order. Reordering, adding or removing a column here means renumbering
        // every bind call to match. The names are backquoted because order is an SQL keyword and
        // would not parse bare.
        return "INSERT OR REPLACE INTO `plan_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanWord value) {
        // id and the other values bound without a null check are passed straight to bindLong; int
        // values such as origin_type are widened to long without loss.
        stmt.bindLong(1, value.getId());
        // Android's bindString rejects a null value with an IllegalArgumentException. Each
        // nullable String is therefore checked first and written as SQL NULL instead. The same
        // pattern repeats for source, origin_id, plan_id, belong_id and phonetic.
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
        // resources is stored as the String that Converters.objectToJson returns for it, and a
        // null return puts NULL in the column. The read methods turn the text back through
        // Converters.stringToObject, so both calls must stay compatible for stored rows to load.
        final String _tmp = Converters.objectToJson(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = Converters.objectToJson(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // deleted is nullable. Passing a null value to bindLong would unbox it and throw a
        // NullPointerException, so null is written as SQL NULL. The read side checks isNull to get
        // the null back.
        if (value.getDeleted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeleted());
        }
        final String _tmp_2 = Converters.objectToJson(value.getMeanings());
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
        // The three time values are bound as longs. Nothing here converts or checks their unit;
        // they are stored exactly as the getters return them.
        stmt.bindLong(11, value.getCreate_time());
        stmt.bindLong(12, value.getUpdate_time());
        stmt.bindLong(13, value.getCollect_time());
        if (value.getBelong_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBelong_id());
        }
        stmt.bindLong(15, value.getBelong_type());
        stmt.bindLong(16, value.getWrong_count());
        stmt.bindLong(17, value.getCurrent_period_wrong_count());
        stmt.bindLong(18, value.getQuestionDoneState());
        stmt.bindLong(19, value.getLearnState());
        stmt.bindLong(20, value.getSpiralLearnState());
        stmt.bindLong(21, value.getSpiralReviewState());
        stmt.bindLong(22, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(23, value.getLearnLabel());
        stmt.bindLong(24, value.getReport_time());
        stmt.bindLong(25, value.getPriority());
        // The ability mode is nullable and is written to the column named ab_model, so the Java
        // property name and the column name differ. The read methods look it up by that same
        // column name.
        if (value.getAbilityMode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPhonetic());
        }
        // tag_id and order fill the last two placeholders, 28 and 29, matching the end of the
        // column list.
        stmt.bindLong(28, value.getTagId());
        stmt.bindLong(29, value.getOrder());
      }
    };
    // INSERT OR IGNORE adapter whose bind method repeats the REPLACE adapter's binding position by
    // position. A column added to one must be added to both in the same place, or rows written
    // through insertOrIgnore will put values in the wrong columns.
    this.__insertionAdapterOfPlanWord_1 = new EntityInsertionAdapter<PlanWord>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, SQLite skips a row that would break a constraint such as UNIQUE or
        // PRIMARY KEY instead of failing the statement, so this adapter never overwrites a stored
        // row.
        return "INSERT OR IGNORE INTO `plan_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanWord value) {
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
        final String _tmp = Converters.objectToJson(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = Converters.objectToJson(value.getRelation());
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
        final String _tmp_2 = Converters.objectToJson(value.getMeanings());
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
        if (value.getBelong_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBelong_id());
        }
        stmt.bindLong(15, value.getBelong_type());
        stmt.bindLong(16, value.getWrong_count());
        stmt.bindLong(17, value.getCurrent_period_wrong_count());
        stmt.bindLong(18, value.getQuestionDoneState());
        stmt.bindLong(19, value.getLearnState());
        stmt.bindLong(20, value.getSpiralLearnState());
        stmt.bindLong(21, value.getSpiralReviewState());
        stmt.bindLong(22, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(23, value.getLearnLabel());
        stmt.bindLong(24, value.getReport_time());
        stmt.bindLong(25, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPhonetic());
        }
        stmt.bindLong(28, value.getTagId());
        stmt.bindLong(29, value.getOrder());
      }
    };
    // Delete adapter. For each entity it handles, it binds the two key values and runs one DELETE,
    // adding the affected row count to the total the caller returns.
    this.__deletionAdapterOfPlanWord = new EntityDeletionOrUpdateAdapter<PlanWord>(__db) {
      @Override
      public String createQuery() {
        // The match uses plan_id and word, not id. Two PlanWord objects with different id values
        // but the same plan and word therefore delete the same row. A null in either value is
        // bound as NULL, and since NULL = NULL is never true in SQL, nothing is deleted and the
        // count is 0.
        return "DELETE FROM `plan_word` WHERE `plan_id` = ? AND `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanWord value) {
        // Placeholder 1 is plan_id and 2 is word, in the order of the WHERE clause.
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
      }
    };
    // Update adapter. Its handle method binds all 31 placeholders for the entity, runs the UPDATE
    // once and returns how many rows it changed.
    this.__updateAdapterOfPlanWord = new EntityDeletionOrUpdateAdapter<PlanWord>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR REPLACE, if the new values would break a uniqueness constraint against
        // some other row, SQLite deletes that other row and completes the update instead of
        // failing. The WHERE clause keys on plan_id and word, like the delete adapter's, so a
        // PlanWord with a null plan_id or word updates nothing and the method returns 0.
        return "UPDATE OR REPLACE `plan_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ?,`tag_id` = ?,`order` = ? WHERE `plan_id` = ? AND `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanWord value) {
        // Placeholders 1 to 29 carry the new column values in the same order, and with the same
        // null handling, as the insert adapters.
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
        final String _tmp = Converters.objectToJson(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = Converters.objectToJson(value.getRelation());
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
        final String _tmp_2 = Converters.objectToJson(value.getMeanings());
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
        if (value.getBelong_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBelong_id());
        }
        stmt.bindLong(15, value.getBelong_type());
        stmt.bindLong(16, value.getWrong_count());
        stmt.bindLong(17, value.getCurrent_period_wrong_count());
        stmt.bindLong(18, value.getQuestionDoneState());
        stmt.bindLong(19, value.getLearnState());
        stmt.bindLong(20, value.getSpiralLearnState());
        stmt.bindLong(21, value.getSpiralReviewState());
        stmt.bindLong(22, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(23, value.getLearnLabel());
        stmt.bindLong(24, value.getReport_time());
        stmt.bindLong(25, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPhonetic());
        }
        stmt.bindLong(28, value.getTagId());
        stmt.bindLong(29, value.getOrder());
        // Placeholders 30 and 31 fill the WHERE clause. The same plan_id and word are also written
        // back through placeholders 10 and 2, so the row's plan_id and word never change through
        // update; moving a word to another plan cannot be done with this adapter.
        if (value.getPlan_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPlan_id());
        }
        if (value.getWord() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWord());
        }
      }
    };
    // A shared statement keeps one compiled statement for its query and hands it out through
    // acquire. A caller that finds it already in use gets a freshly compiled one instead. Each
    // caller must release what it acquired so the cached copy can be reused.
    this.__preparedStmtOfDeletePlanWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The doubled space after DELETE is harmless to SQLite.
        final String _query = "DELETE  FROM plan_word WHERE plan_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is plan_id and 2 is word; the two-argument deleteItemBy binds them in that
        // order.
        final String _query = "DELETE  FROM plan_word WHERE plan_id =? AND word =  ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemBy_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no plan filter, so every plan's row for this word matches.
        final String _query = "DELETE  FROM plan_word WHERE word =  ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in plan_word, whatever plan or owner it belongs to.
        final String _query = "DELETE FROM plan_word";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByResourceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // belong_type is compared as an integer, and deleteByResourceId binds it with bindLong.
        final String _query = "DELETE  FROM plan_word WHERE belong_id=? and belong_type =? ";
        return _query;
      }
    };
  }

  /**
   * Deletes the row whose plan_id and word match the given object. It returns the affected-row
   * count SQLite reports for that DELETE, which is 0 when no row matched.
   */
  @Override
  public int delete(final PlanWord planWord) {
    // Throws if a suspending (coroutine) transaction is active on this thread, since this blocking
    // call must not run inside one. Every method here makes the same check before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfPlanWord.handle(planWord);
      // setTransactionSuccessful is reached only after the adapter returns. If handle throws, this
      // line is skipped and endTransaction in the finally block rolls the delete back instead of
      // committing it. If the caller already holds a transaction, this one nests inside it and the
      // outer transaction decides the final commit.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one row, replacing any row it conflicts with, and returns the SQLite row id of the
   * inserted row.
   */
  @Override
  public Long insert(final PlanWord planWord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's shared statement, binds the entity, executes it
      // and releases the statement. It then returns the row id as a Long.
      final Long _result = __insertionAdapterOfPlanWord.insertAndReturnId(planWord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row matching the object's plan_id and word and returns how many
   * rows changed; 0 means no row had that pair.
   */
  @Override
  public int update(final PlanWord planWord) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPlanWord.handle(planWord);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity by its plan_id and word inside one transaction. Either all the
   * deletes take effect or, if one throws, none of them do.
   */
  @Override
  public int deleteAll(final List<PlanWord> musicChapterList) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and sums the counts. For a list of three
      // words where only two exist in their plans, the result is 2; an empty list runs nothing and
      // returns 0.
      _total +=__deletionAdapterOfPlanWord.handleMultiple(musicChapterList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every word of one plan and returns how many rows were removed.
   */
  @Override
  public int deletePlanWord(final String planId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. Binding only sets
    // parameter values and does not read or write the table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlanWord.acquire();
    int _argIndex = 1;
    // A null plan id is bound as NULL. The comparison plan_id = NULL is never true, so the call
    // deletes nothing and returns 0.
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed. The value is held until
      // the transaction is marked successful and only then returned.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, inside finally, so it goes back to the
      // shared cache whether the delete succeeded or threw. Without the release, the cached
      // statement would stay marked as in use and every later call would compile a new one.
      __preparedStmtOfDeletePlanWord.release(_stmt);
    }
  }

  /**
   * Deletes the given word from every plan, not just one, because its statement has no plan_id
   * condition. It returns the number of rows removed.
   */
  @Override
  public int deleteItemBy(final String word) {
    __db.assertNotSuspendingTransaction();
    // This overload uses the _1 statement, which is the word-only DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemBy_1.acquire();
    int _argIndex = 1;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItemBy_1.release(_stmt);
    }
  }

  /**
   * Deletes one plan's entry for word and returns the count removed. It matches rows the same way
   * the delete adapter does, but takes plain strings instead of a PlanWord.
   */
  @Override
  public int deleteItemBy(final String plan_id, final String word) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemBy.acquire();
    int _argIndex = 1;
    if (plan_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plan_id);
    }
    // Placeholder 2 is word. If either argument is null, its comparison fails and nothing is
    // deleted.
    _argIndex = 2;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteItemBy.release(_stmt);
    }
  }

  /**
   * Empties plan_word. The row count from executeUpdateDelete is not returned, so callers cannot
   * tell how many rows were removed.
   */
  @Override
  public void deleteAll() {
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
   * Deletes every row whose belong_id and belong_type both match. It returns nothing, so callers
   * cannot tell how many rows were removed.
   */
  @Override
  public void deleteByResourceId(final String belongId, final int belongType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByResourceId.acquire();
    int _argIndex = 1;
    if (belongId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, belongId);
    }
    _argIndex = 2;
    // belongType is an int widened to long; unlike belongId above, it has no null case.
    _stmt.bindLong(_argIndex, belongType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByResourceId.release(_stmt);
    }
  }

  /**
   * Loads every row of plan_word into PlanWord objects in whatever order SQLite returns them,
   * since the query has no ORDER BY. An empty table yields an empty list, never null.
   */
  @Override
  public List<PlanWord> getAllPlanWords() {
    final String _sql = "SELECT * FROM plan_word";
    // The second argument is the number of placeholders; with 0, the pooled query needs no
    // binding. The query object must be released after use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query against the database. false asks for the cursor as it comes rather than a
    // copied one, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing, so a table
      // without one of these 29 columns fails here rather than returning half-filled objects.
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
      // The list is sized from the cursor's row count up front, so it does not have to grow while
      // it is filled.
      final List<PlanWord> _result = new ArrayList<PlanWord>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // ends after the last.
      while (_cursor.moveToNext()) {
        final PlanWord _item;
        _item = new PlanWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // getString returns null for an SQL NULL, so word, source and origin_id need no isNull
        // check.
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        // The three converted columns are null-checked first and handed to
        // Converters.stringToObject as either the stored text or null. What that method does with
        // null decides what the object's field ends up holding.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(Converters.stringToObject(_tmp_1));
        // deleted is read into a nullable Integer through an explicit isNull check, because getInt
        // returns 0 for NULL. Without the check, a stored NULL would come back as 0 and be written
        // back as 0 by the next update.
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        // Time columns are read with getLong, keeping the full 64-bit value the insert adapters
        // bound.
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        // The remaining integer columns are read straight with getInt, so each of these setters
        // receives 0 when its column holds NULL.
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
        // ab_model gets the same isNull treatment as deleted, so a NULL ability mode stays null in
        // the object.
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
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when mapping a
      // row throws, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts one plan's rows. COUNT(word) skips rows whose word is NULL, so the result can be lower
   * than the number of rows with that plan_id.
   */
  @Override
  public int getCount(final String planId) {
    final String _sql = "SELECT COUNT(word) FROM plan_word WHERE plan_id = ?";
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
      final int _result;
      // An aggregate query always yields exactly one row, so the else branch is only a fallback. A
      // null plan id still gives one row, whose count is 0.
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

  /**
   * Counts one plan's rows with learn_state at or above 16384, the inclusive counterpart of the
   * strict below-16384 test used by getToLearnCount and getToLearnWord. Rows whose learn_state or
   * word is NULL are not counted.
   */
  @Override
  public int getLearntCountInPlan(final String planId) {
    final String _sql = "SELECT COUNT(word) FROM plan_word WHERE plan_id = ? AND learn_state >= 16384";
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

  /**
   * Returns all rows of one plan as BaseWord objects, in no guaranteed order since the query has
   * no ORDER BY. A plan with no rows, or a null plan_id, gives an empty list.
   */
  @Override
  public List<BaseWord> getPlanWord(final String plan_id) {
    // plan_word rows are mapped onto BaseWord, column by column, the same way getAllPlanWords
    // maps them onto PlanWord.
    final String _sql = "SELECT * FROM plan_word WHERE plan_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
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
      while (_cursor.moveToNext()) {
        final BaseWord _item;
        _item = new BaseWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the word strings of one plan, in no guaranteed order. Only column 0 is read, so
   * no column-name lookup is needed.
   */
  @Override
  public List<String> getPlanWordStr(final String plan_id) {
    final String _sql = "SELECT word FROM plan_word WHERE plan_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL word becomes a null entry in the list rather than being skipped, so the list size
        // equals the number of matching rows.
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
   * Returns the words of one plan whose learn_state is at least 16384. These are the rows
   * getLearntCountInPlan counts, except that rows with a NULL word are also included here, as null
   * entries. The list can therefore be longer than that count.
   */
  @Override
  public List<String> getLearntPlanWordStr(final String plan_id) {
    final String _sql = "SELECT word FROM plan_word WHERE plan_id =? AND learn_state >= 16384";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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
   * Counts one plan's rows with learn_state below 16384. It uses COUNT(*), so unlike getCount and
   * getLearntCountInPlan it includes rows whose word is NULL. For a plan of 10 rows, all with a
   * word and a learn_state, of which 3 have learn_state 16384 or more, getLearntCountInPlan
   * returns 3 and this returns 7.
   */
  @Override
  public int getToLearnCount(final String plan_id) {
    final String _sql = "SELECT COUNT(*) FROM plan_word WHERE plan_id =? AND learn_state < 16384";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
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

  /**
   * Streams the words still below learn_state 16384 across several plans. The SQL is built at call
   * time because the number of placeholders depends on plan_ids. The returned Flowable runs the
   * query on subscription and again whenever plan_word changes.
   */
  @Override
  public Flowable<List<BaseWord>> getToLearnWord(final String[] plan_ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM plan_word WHERE plan_id IN(");
    // plan_ids must not be null, since its length is read here. An empty array produces IN() with
    // no placeholders, which SQLite accepts as an empty set, so the Flowable then emits empty
    // lists.
    final int _inputSize = plan_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For plan_ids {"a", "b"}, the finished text reads plan_id IN(?,?) AND learn_state < 16384
    // group by word ORDER BY word ASC, update_time DESC. GROUP BY word folds rows that share a
    // word across plans into one result row, and for SELECT * SQLite takes the other columns from
    // one row of each group. Words are distinct after grouping, so the result is in practice
    // ordered by word alone.
    _stringBuilder.append(") AND learn_state < 16384 group by word ORDER BY word ASC, update_time DESC");
    final String _sql = _stringBuilder.toString();
    // One argument per plan id; the leading 0 counts the fixed placeholders, of which this query
    // has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order starting at 1, and a null element becomes NULL and matches no
    // row.
    for (String _item : plan_ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // plan_word is the only table watched, and any committed write to it triggers a new run of
    // call(), including writes made through the methods of this class. false means the query is
    // not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"plan_word"}, new Callable<List<BaseWord>>() {
      @Override
      public List<BaseWord> call() throws Exception {
        // The statement was bound once, above, and every run executes it again with the same plan
        // ids. Querying other plans needs a new call to getToLearnWord.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved again on every run, since each run opens a new cursor.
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
          // Each emission is a new list of new BaseWord objects, and nothing from an earlier run
          // is reused, so a subscriber can keep a list it has received.
          final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaseWord _item_1;
            _item_1 = new BaseWord();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setWord(_cursor.getString(_cursorIndexOfWord));
            _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
            _item_1.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
            _item_1.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfResources);
            }
            _item_1.setResources(Converters.stringToObject(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
            }
            _item_1.setRelation(Converters.stringToObject(_tmp_1));
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item_1.setDeleted(_tmpDeleted);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMeanings)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
            }
            _item_1.setMeanings(Converters.stringToObject(_tmp_2));
            _item_1.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
            _item_1.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item_1.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item_1.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            _item_1.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
            _item_1.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            _item_1.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
            _item_1.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
            _item_1.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
            _item_1.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
            _item_1.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
            _item_1.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
            _item_1.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
            _item_1.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
            _item_1.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
            _item_1.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            final Integer _tmpAbilityMode;
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item_1.setAbilityMode(_tmpAbilityMode);
            _item_1.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
            _item_1.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            _item_1.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays open because later runs
          // reuse it.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is finalized by the garbage
      // collector. It cannot be released after one run, because the Flowable may run the query
      // again while it is still referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the rows whose word is one of strs and whose plan_id is one of plan_ids, in no
   * guaranteed order. A word present in two of the given plans comes back twice, one object per
   * row.
   */
  @Override
  public List<BaseWord> search(final List<String> strs, final String[] plan_ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM plan_word WHERE word IN(");
    // Both strs and plan_ids must be non-null, since their sizes are read to build the placeholder
    // lists. If either is empty, that list gives IN() and the query returns an empty list.
    final int _inputSize = strs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and plan_id IN(");
    final int _inputSize_1 = plan_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For strs ["apple", "pear"] and plan_ids ["p1"], the SQL reads word IN(?,?) and plan_id
    // IN(?), with 3 arguments in all.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : strs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The plan ids start right after the words, so with two words _argIndex is set to 3 and "p1"
    // fills the third placeholder. The first loop already ends at that index, so the assignment
    // only restates it.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : plan_ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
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
      // Rows are mapped into BaseWord objects column by column exactly as getAllPlanWords maps
      // them, including the isNull checks for deleted and ab_model.
      final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseWord _item_2;
        _item_2 = new BaseWord();
        _item_2.setId(_cursor.getInt(_cursorIndexOfId));
        _item_2.setWord(_cursor.getString(_cursorIndexOfWord));
        _item_2.setSource(_cursor.getString(_cursorIndexOfSource));
        _item_2.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item_2.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        _item_2.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        }
        _item_2.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item_2.setDeleted(_tmpDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item_2.setMeanings(Converters.stringToObject(_tmp_2));
        _item_2.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item_2.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item_2.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item_2.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item_2.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item_2.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item_2.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item_2.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item_2.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item_2.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item_2.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item_2.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item_2.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item_2.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item_2.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item_2.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item_2.setAbilityMode(_tmpAbilityMode);
        _item_2.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item_2.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item_2.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit rows of one plan whose learn_state is below max_learn_state, ordered by
   * the order column. The method takes limit before max_learn_state, but the SQL binds
   * max_learn_state as placeholder 2 and limit as placeholder 3.
   */
  @Override
  public List<BaseWord> readLearningWordOrderByDefault(final String plan_id, final int limit,
      final int max_learn_state) {
    // order is backquoted because it is an SQL keyword. Rows with equal order values come back in
    // an unspecified order relative to each other.
    final String _sql = "SELECT * FROM plan_word WHERE plan_id = ? AND learn_state <? ORDER BY `order` LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, max_learn_state);
    _argIndex = 3;
    // With plan "p1", limit 20 and max_learn_state 5, the query returns at most 20 rows of p1
    // whose learn_state is below 5, smallest order first. SQLite treats a negative LIMIT as no
    // limit, and a limit of 0 returns nothing.
    _statement.bindLong(_argIndex, limit);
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
      while (_cursor.moveToNext()) {
        final BaseWord _item;
        _item = new BaseWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter and limit as readLearningWordOrderByDefault, but SQLite shuffles the
   * matching rows before LIMIT applies, so each call can return a different subset.
   */
  @Override
  public List<BaseWord> readLearningWordOrderByRandom(final String plan_id, final int limit,
      final int max_learn_state) {
    // RANDOM() gives each row a new value on every call, so two calls with the same arguments
    // usually differ, and there is no seed to make a run repeatable.
    final String _sql = "SELECT * FROM plan_word WHERE plan_id = ? AND learn_state <? ORDER BY RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    _argIndex = 2;
    // As in readLearningWordOrderByDefault, placeholder 2 is the learn_state bound and placeholder
    // 3 the limit.
    _statement.bindLong(_argIndex, max_learn_state);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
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
      while (_cursor.moveToNext()) {
        final BaseWord _item;
        _item = new BaseWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the oldest collect_time first, with ties broken by word ignoring letter case. For rows
   * cat at collect_time 50, apple at 100 and Banana at 100, the order is cat, apple, Banana, and
   * limit keeps the first entries of that list.
   */
  @Override
  public List<BaseWord> readLearningWordOrderByAddTimeASC(final String plan_id, final int limit,
      final int max_learn_state) {
    // COLLATE NOCASE folds only the ASCII letters A to Z. Words with accented or non-Latin letters
    // still compare those letters by their raw encoded values.
    final String _sql = "SELECT * FROM plan_word WHERE plan_id = ? AND learn_state <? ORDER BY collect_time ASC, word  COLLATE NOCASE ASC  LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, max_learn_state);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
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
      while (_cursor.moveToNext()) {
        final BaseWord _item;
        _item = new BaseWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest collect_time first, with ties still broken by word in ascending,
   * case-insensitive order. With the rows from readLearningWordOrderByAddTimeASC, the order
   * becomes apple, Banana, cat.
   */
  @Override
  public List<BaseWord> readLearningWordOrderByAddTimeDESC(final String plan_id, final int limit,
      final int max_learn_state) {
    final String _sql = "SELECT * FROM plan_word WHERE plan_id = ? AND learn_state <? ORDER BY collect_time DESC, word  COLLATE NOCASE ASC  LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, max_learn_state);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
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
      while (_cursor.moveToNext()) {
        final BaseWord _item;
        _item = new BaseWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sorts alphabetically, ignoring ASCII case. Banana therefore sorts between apple and cat,
   * instead of before both as a plain binary comparison would place it because uppercase letters
   * come before lowercase.
   */
  @Override
  public List<BaseWord> readLearningWordOrderByLetterASC(final String plan_id, final int limit,
      final int max_learn_state) {
    final String _sql = "SELECT * FROM plan_word WHERE plan_id = ? AND learn_state <? ORDER BY word  COLLATE NOCASE ASC  LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, max_learn_state);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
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
      while (_cursor.moveToNext()) {
        final BaseWord _item;
        _item = new BaseWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reverses readLearningWordOrderByLetterASC: for apple, Banana and cat the order is cat, Banana,
   * apple, and limit keeps the first entries of that list.
   */
  @Override
  public List<BaseWord> readLearningWordOrderByLetterDESC(final String plan_id, final int limit,
      final int max_learn_state) {
    final String _sql = "SELECT * FROM plan_word WHERE plan_id = ? AND learn_state <? ORDER BY word  COLLATE NOCASE DESC  LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, max_learn_state);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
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
      while (_cursor.moveToNext()) {
        final BaseWord _item;
        _item = new BaseWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        }
        _item.setRelation(Converters.stringToObject(_tmp_1));
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only word strings and has no LIMIT, so every matching row of the plan is loaded.
   * Unlike the readLearningWord methods, it takes no limit argument and binds max_learn_state as
   * placeholder 2.
   */
  @Override
  public List<String> readNotLearnWordOrderByLetterASC(final String plan_id,
      final int max_learn_state) {
    // Uses "<=", so rows exactly at max_learn_state are included, unlike the strict "<" of the
    // readLearningWord queries. Words come back in case-insensitive alphabetical order, as in
    // readLearningWordOrderByLetterASC.
    final String _sql = "SELECT word FROM plan_word WHERE plan_id = ? AND learn_state <=? ORDER BY word  COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, max_learn_state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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
   * Inserts every element with REPLACE conflict handling inside one transaction and returns their
   * row ids in list order. If any insert throws, the transaction is rolled back and none of the
   * list is stored.
   */
  @Override
  public List<Long> insertAll(final List<PlanWord> planWordList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList acquires the REPLACE adapter's statement once and rebinds it for
      // each element, so a long list does not recompile the SQL per row. An empty list returns an
      // empty list.
      final List<Long> _result = __insertionAdapterOfPlanWord.insertAndReturnIdsList(planWordList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts each element unless it conflicts with a stored row. A conflicting element is skipped
   * and the stored row stays as it was. All elements are handled in one transaction.
   */
  @Override
  public List<Long> insertOrIgnore(final List<PlanWord> planWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list has one entry per element, in input order. An element that was skipped
      // gets -1 in place of a row id, so callers can tell new rows from existing ones.
      final List<Long> _result = __insertionAdapterOfPlanWord_1.insertAndReturnIdsList(planWords);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
