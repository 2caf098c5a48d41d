/*
 * Reads and writes rows of the learning_word SQLite table through Room, turning each row into a
 * LearningWord object and back again. The constructor builds the reusable write parts once: two
 * insert adapters that differ only in their conflict rule, a delete adapter and an update adapter
 * that find a row by word and plan_id, and four shared statements. The write methods borrow these
 * inside a transaction on the one RoomDatabase. Blocking read methods acquire a pooled
 * RoomSQLiteQuery, bind it, copy each cursor row into a new LearningWord field by field, and close
 * the cursor and release the query in finally. The reactive read methods bind the query once and
 * return an RxJava Single whose callable runs it again on every subscription. Many queries filter
 * on fixed learn_state thresholds or bit operations, and several join the plan table so they can
 * order by its status.
 */
package app.review;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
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
import app.wordbook.SqlPlaceholders;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

// Room DAO implementation for the learning_word table.
@SuppressWarnings({"unchecked", "deprecation"})
public final class LearningWordDaoImpl implements WordDao {
  // Database that every adapter, shared statement and query here runs against. The write methods
  // open and close their transactions on this same instance, and assertNotSuspendingTransaction is
  // checked on it. getDatabase at the bottom returns it to callers outside the class.
  public final RoomDatabase __db;

  // Insert adapter whose SQL uses INSERT OR REPLACE. insert and insertAll both go through it, so a
  // row that clashes with a stored row on a uniqueness constraint replaces that row instead of
  // failing the insert.
  public final EntityInsertionAdapter<LearningWord> __insertionAdapterOfLearningWord;

  // Second insert adapter with the same column list and the same binding, but its SQL uses INSERT
  // OR IGNORE. Only insertIgnoreAll uses it, so a clashing row is skipped and the row already
  // stored keeps all its values.
  public final EntityInsertionAdapter<LearningWord> __insertionAdapterOfLearningWord_1;

  // Delete adapter whose WHERE clause matches only word and plan_id. Every other field of the
  // LearningWord handed to delete or deleteAll(list) is ignored when the row to remove is chosen.
  public final EntityDeletionOrUpdateAdapter<LearningWord> __deletionAdapterOfLearningWord;

  // Update adapter that rewrites all 31 columns of the row found by the object's own word and
  // plan_id. update uses it for one object and updateWords for a list.
  public final EntityDeletionOrUpdateAdapter<LearningWord> __updateAdapterOfLearningWord;

  // Shared statement behind deleteByLabel. Room compiles it on first use and keeps it, so each
  // caller must acquire it, bind it and release it again so that the compiled form can be handed
  // to the next caller.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByLearnLabel;

  // Shared statement holding the parameterless SQL that empties the whole table. Only the
  // no-argument deleteAll uses it.
  public final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared statement behind updateWordTime, with three placeholders bound in this order: the new
  // time, then word, then plan_id.
  public final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  // Shared statement behind addLearnStateToWord, which ORs bits into the learn_state of one word
  // in one plan.
  public final SharedSQLiteStatement __preparedStmtOfUpdateLearningState;

  // Creates all eight adapters and statements up front, but none of them compiles SQL here.
  // createQuery is only called when a statement is first acquired or an adapter first runs, so
  // building the DAO does not touch the database.
  public LearningWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLearningWord = new EntityInsertionAdapter<LearningWord>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the placeholder numbers that bind uses below:
        // plan_id is 1, id is 20, word is 21 and order is 31. Adding or moving a column means
        // changing this list, this bind method, the IGNORE copy and the UPDATE copy together.
        // Otherwise values are written into the wrong columns without any error.
        return "INSERT OR REPLACE INTO `learning_word` (`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearningWord value) {
        // Fields of reference type are checked for null before binding, because a null value must
        // be stored as SQL NULL through bindNull rather than passed to bindString. The same check
        // is repeated below for every String and Integer field.
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        // Primitive long and int getters go straight to bindLong. An int widens to long without
        // loss, and a primitive can never be null, so these fields need no null check.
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
        // ab_model comes from a nullable Integer, so NULL is stored when no value is set. The read
        // methods bring NULL back as a Java null through an isNull check before getInt.
        if (value.getAbilityMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getAbilityMode());
        }
        // spiralLearnMark and randomOrder are read from public fields of the object rather than
        // through getters. The read methods also assign them as fields, so both sides of the
        // mapping touch the fields directly.
        stmt.bindLong(18, value.spiralLearnMark);
        stmt.bindLong(19, value.randomOrder);
        // The id is bound with bindLong. Every read method takes it back with getInt before
        // calling setId, so stored ids are used within int range on both sides.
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
        // Resources, relation and meanings first pass through RoomTypeConverters.toStringValue,
        // and the String it returns is what gets stored; a null result is stored as NULL. On the
        // read side the query methods pass the stored text straight to setResources, setRelation
        // and setMeanings without converting it back.
        final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        // deleted is a nullable Integer and follows the same NULL rule as ab_model.
        if (value.getDeleted() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        // tag_id and order take the last two placeholders, 30 and 31, which matches the 31
        // question marks in the VALUES list above.
        stmt.bindLong(30, value.getTagId());
        stmt.bindLong(31, value.getOrder());
      }
    };
    // INSERT OR IGNORE twin of the adapter above. Its bind body is a line-for-line copy of the
    // REPLACE version, so any column change has to be made in both.
    this.__insertionAdapterOfLearningWord_1 = new EntityInsertionAdapter<LearningWord>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, SQLite leaves out a row that would break a uniqueness constraint and
        // keeps the stored row untouched. For such a row the id returned by the insert is -1
        // instead of a row id.
        return "INSERT OR IGNORE INTO `learning_word` (`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearningWord value) {
        // Binding order is the same as in the REPLACE adapter: positions 1 to 31 follow the column
        // list of the INSERT text.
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
        final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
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
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        stmt.bindLong(30, value.getTagId());
        stmt.bindLong(31, value.getOrder());
      }
    };
    // Delete adapter used by delete and by deleteAll(list). handle returns the number of rows the
    // statement removed, and handleMultiple adds up those counts over the list.
    this.__deletionAdapterOfLearningWord = new EntityDeletionOrUpdateAdapter<LearningWord>(__db) {
      @Override
      public String createQuery() {
        // Only word and plan_id pick the row. Two LearningWord objects that differ in every other
        // field therefore delete the same stored row.
        return "DELETE FROM `learning_word` WHERE `word` = ? AND `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearningWord value) {
        // A null word or plan_id is bound as NULL. In SQL, `word = NULL` is never true, so an
        // object with either key null deletes nothing and handle returns 0.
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
    // Update adapter used by update and updateWords. Each object triggers one execution of the
    // statement, and the per-object counts of changed rows are added up by the adapter.
    this.__updateAdapterOfLearningWord = new EntityDeletionOrUpdateAdapter<LearningWord>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values would clash with another row's uniqueness
        // constraint, SQLite deletes that other row and completes the update instead of failing.
        // The text has 33 placeholders: 31 for the SET list and two for the WHERE keys.
        return "UPDATE OR REPLACE `learning_word` SET `plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearningWord value) {
        // Positions 1 to 31 are bound exactly as in the insert adapters, so the SET list must keep
        // the same column order as their INSERT column list.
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
        final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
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
        final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        stmt.bindLong(30, value.getTagId());
        stmt.bindLong(31, value.getOrder());
        // Positions 32 and 33 are the WHERE keys. They come from the same object whose values fill
        // the SET list, so the row searched for is the one stored under the object's current word
        // and plan_id. For example, an object whose word was changed from "a" to "b" updates the
        // row stored under "b", if there is one, and leaves the "a" row alone.
        if (value.getWord() == null) {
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
    // One placeholder, the label. Every row whose learn_label equals it is removed, whatever plan
    // it belongs to.
    this.__preparedStmtOfDeleteByLearnLabel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM learning_word WHERE learn_label = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so executing it removes every row of the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM learning_word";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only update_time and leaves every other column as it was. The placeholders are
        // time, word and plan_id, in that order, and updateWordTime binds them in the same order.
        final String _query = "update learning_word SET update_time = ? where word = ? and plan_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLearningState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bitwise OR keeps every bit already set and adds the given ones, so repeating the call
        // changes nothing more. For example, a row at 5 updated with 2 becomes 7, and a second
        // call with 2 leaves it at 7. The word and plan_id filters limit the change to one word in
        // one plan.
        final String _query = "UPDATE learning_word SET learn_state = (learn_state | ?) WHERE word = ? and  plan_id = ?";
        return _query;
      }
    };
  }

  // Counts rows whose plan_id is in planIDs, whose learn_label equals label, and whose learn_state
  // is 16384 or more. The SQL text is built on every call because the number of placeholders
  // depends on the list size. COUNT(word) leaves out rows whose word is NULL.
  @Override
  public int countWordsInPlans(final List<String> planIDs, final int label) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For two plan ids the finished text reads `SELECT COUNT(word) FROM learning_word WHERE
    // plan_id  IN(?,?) AND learn_state >= 16384 AND learn_label = ?`. The label placeholder
    // therefore comes after all the plan placeholders.
    _stringBuilder.append("SELECT COUNT(word) FROM learning_word WHERE  plan_id ");
    _stringBuilder.append(" IN(");
    // planIDs must not be null, since size() is called on it directly. With an empty list the IN
    // list is empty; SQLite accepts an empty IN list and treats it as matching nothing, so the
    // count is 0.
    final int _inputSize = planIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND learn_state >= 16384");
    _stringBuilder.append(" AND learn_label = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot for each plan id plus one for the label. For example, three plan ids give 4
    // arguments, with the label at index 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Plan ids take indexes 1 to n in list order. A null entry is bound as NULL, and since `IN`
    // never matches a NULL, that entry adds nothing to the count.
    for (String _item : planIDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The label's index is worked out as 1 + size rather than taken from the loop counter, so it
    // always goes into the last slot, even when the list is empty and the loop does not run.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, label);
    // Room's check that this blocking call is not made while a suspending transaction is open on
    // the database; it throws if one is.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask DBUtil for no in-memory copy of the cursor and no
    // cancellation signal. Rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the fallback of 0 only applies if the cursor turns
      // out to be empty.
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

  // Returns the oldest row by create_time for the given word and plan, or null when no row
  // matches. The parameters arrive as (planID, word), but the SQL binds word first and plan
  // second, so the two indexes below must not be swapped.
  @Override
  public LearningWord findByWordAndPlan(final String planID, final String word) {
    // If several rows match, ORDER BY create_time ASC with LIMIT 1 picks the earliest. When
    // several rows share the same create_time, which of them is returned is left to SQLite.
    final String _sql = "SELECT * FROM learning_word WHERE word = ? AND plan_id = ? ORDER BY create_time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The word goes into slot 1 because its placeholder comes first in the SQL text, even though
    // it is the second parameter of the method.
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 2;
    // The plan id goes into slot 2. A null planID is bound as NULL and so matches no row, which
    // makes the method return null.
    if (planID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once per query instead of being assumed. A
      // SELECT * whose column order differs still maps correctly, while a missing column throws
      // IllegalArgumentException before any row is read.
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
      final LearningWord _result;
      // Only the first row is read. moveToFirst returns false for an empty result, and the method
      // then returns null.
      if(_cursor.moveToFirst()) {
        _result = new LearningWord();
        final String _tmpPlan_id;
        // Nullable text columns are tested with isNull first so that NULL becomes a Java null. The
        // same guard appears for every String column below.
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        // Primitive columns are read without a null check. Android's SQLite cursor returns 0 when
        // getLong or getInt is called on a NULL value.
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _result.setCollect_time(_tmpCollect_time);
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
        // ab_model is the one nullable integer column besides deleted. It is read through isNull
        // so that an unset value stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _result.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        // spiralLearnMark and randomOrder are assigned as public fields, matching how the insert
        // adapters read them.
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
        // Resources are stored as the converter's text and handed back as that raw text. The
        // conversion done on the write side is not reversed here.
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
        // No matching row leaves the result null, and callers must check for that.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed even when mapping throws, for example if a
      // column name lookup fails.
      _cursor.close();
      _statement.release();
    }
  }


  // Returns a Single that, when subscribed, lists rows with the given learn_label and a
  // learn_state below 131072, newest create_time first. Nothing is read until something
  // subscribes.
  @Override
  public Single<List<LearningWord>> observeByLabel(final int learnLabel) {
    final String _sql = "SELECT * FROM learning_word WHERE learn_label = ? AND learn_state <131072  ORDER BY create_time DESC";
    // Acquired and bound once here, outside the callable, so every subscription runs the same
    // bound query. It goes back to the pool only through finalize below, never after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnLabel);
    // RxRoom.createSingle calls call() for each subscriber and emits its list. An exception thrown
    // from call() reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        // Unlike the blocking methods, call() makes no assertNotSuspendingTransaction check before
        // it queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
          // getCount sizes the list before the loop starts, so the list does not grow while rows
          // are added. Getting the count may make the cursor count every row first.
          final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
          // The cursor starts before its first row, so moveToNext visits every row in turn. An
          // empty result gives an empty list, never null.
          while (_cursor.moveToNext()) {
            final LearningWord _item;
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            // The object is created after plan_id has been read into a local. Only the order of
            // statements differs from the other read methods; the mapping is the same.
            _item = new LearningWord();
            _item.setPlan_id(_tmpPlanId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdateTime);
            final long _tmpCollectTime;
            _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
            _item.setCollect_time(_tmpCollectTime);
            final String _tmpBelongId;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelongId = null;
            } else {
              _tmpBelongId = _cursor.getString(_cursorIndexOfBelongId);
            }
            _item.setBelong_id(_tmpBelongId);
            final int _tmpBelongType;
            _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
            _item.setBelong_type(_tmpBelongType);
            final int _tmpWrongCount;
            _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
            _item.setWrong_count(_tmpWrongCount);
            final int _tmpCurrentWrongCount;
            _tmpCurrentWrongCount = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
            _item.setCurrent_period_wrong_count(_tmpCurrentWrongCount);
            final int _tmpWordDoneState;
            _tmpWordDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
            _item.setQuestionDoneState(_tmpWordDoneState);
            final int _tmpLearnState;
            _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
            _item.setLearnState(_tmpLearnState);
            final int _tmpSpiralLearnState;
            _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
            _item.setSpiralLearnState(_tmpSpiralLearnState);
            final int _tmpSpiralReviewState;
            _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
            _item.setSpiralReviewState(_tmpSpiralReviewState);
            final int _tmpSpiralDoneTimes;
            _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
            _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
            final int _tmpLearnLabel;
            _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
            _item.setLearnLabel(_tmpLearnLabel);
            final long _tmpReportTime;
            _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
            _item.setReport_time(_tmpReportTime);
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
            int _tmpId;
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
            final String _tmpOriginId;
            if (_cursor.isNull(_cursorIndexOfOriginId)) {
              _tmpOriginId = null;
            } else {
              _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
            }
            _item.setOrigin_id(_tmpOriginId);
            final int _tmpOriginType;
            _tmpOriginType = _cursor.getInt(_cursorIndexOfOriginType);
            _item.setOrigin_type(_tmpOriginType);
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
            // tag_id is read into the local that earlier held id. setId has already taken that
            // earlier value, so reusing the local changes nothing.
            _tmpId = _cursor.getInt(_cursorIndexOfTagId);
            _item.setTagId(_tmpId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
            _result.add(_item);
          }
          // The list keeps the create_time DESC order of the query. A subscriber gets the newest
          // row first.
          return _result;
        } finally {
          // Only the cursor is closed after each call. The query stays bound so that later
          // subscriptions can run it again.
          _cursor.close();
        }
      }

      // The query is reused on every subscription, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists every row with learn_label 0 and learn_state of 16384 or more, across all plans. The SQL
  // has no ORDER BY, so the order of the returned rows is whatever SQLite yields.
  @Override
  public List<LearningWord> findLearnedWords() {
    final String _sql = "SELECT * FROM learning_word WHERE  learn_state >= 16384 and learn_label = 0";
    // The SQL has no placeholders, so the query is acquired with 0 arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
      // The list starts empty and stays empty when no row passes both filters.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearningWord _item;
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item = new LearningWord();
        _item.setPlan_id(_tmpPlanId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdateTime);
        final long _tmpCollectTime;
        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollectTime);
        final String _tmpBelongId;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelongId = null;
        } else {
          _tmpBelongId = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelongId);
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelong_type(_tmpBelongType);
        final int _tmpWrongCount;
        _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrongCount);
        final int _tmpCurrentWrongCount;
        _tmpCurrentWrongCount = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrentWrongCount);
        final int _tmpWordDoneState;
        _tmpWordDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpWordDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _item.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneTimes;
        _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReportTime);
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
        int _tmpId;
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
        final String _tmpOriginId;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOriginId = null;
        } else {
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOriginId);
        final int _tmpOriginType;
        _tmpOriginType = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOriginType);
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
        // As in observeByLabel, the local that held id is reused for tag_id after setId has taken
        // its value.
        _tmpId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query goes back to the pool, whether the loop
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // ORs the given state bits into learn_state of every listed word.
  @Override
  public void addLearnState(final List<String> childWords, final int learnState) {
    // Checked before any SQL is built, so a call made inside a suspending transaction fails before
    // anything is compiled.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no plan filter in this statement. For example, with learnState 8 and childWords
    // ["a","b"], every row whose word is a or b gets the bits of 8 ORed in, in every plan; a row
    // at 3 becomes 11.
    _stringBuilder.append("UPDATE learning_word SET learn_state = (learn_state | ");
    _stringBuilder.append("?");
    _stringBuilder.append(") WHERE word in (");
    // The binding loop below needs the finished SQL to hold one placeholder for each childWords
    // entry, after the mask placeholder and before the closing parenthesis. The list size and the
    // number of placeholders must therefore match.
    final String _sql = SqlPlaceholders.buildInClause(childWords, _stringBuilder, ")");
    // compileStatement makes a fresh statement on every call, because the SQL text changes with
    // the list length. It is not taken from a pool or a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The mask goes into index 1 because its placeholder comes before the IN list, so the words
    // start at index 2.
    _stmt.bindLong(_argIndex, learnState);
    _argIndex = 2;
    // A null word is bound as NULL and matches no row, since `IN` never matches NULL.
    for (String _item : childWords) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The update runs in its own transaction. If executeUpdateDelete throws, endTransaction is
    // reached without setTransactionSuccessful, and the change is rolled back.
    __db.beginTransaction();
    try {
      // The number of changed rows is not returned; the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  // Returns a Single listing up to maxLimit rows of one plan whose learn_label equals currentStage
  // and whose learn_state is below 16384. Rows are ordered by learn_state descending, then by the
  // status of the joined plan row descending.
  @Override
  public Single<List<LearningWord>> observeWordsToLearn(final String planId, final int currentStage, final int maxLimit) {
    // The plan condition and the ordering are kept in separate strings and joined into one fixed
    // SQL text. No caller data goes into the text itself, only into the three bound slots.
    String planCondition = "learning_word.plan_id = ?";
    
    String orderByClause = "learning_word.learn_state DESC, `plan`.status DESC";
    
    // The comma join with `plan` on plan_id drops any learning_word row whose plan_id has no
    // matching plan row. If plan held two rows with the same plan_id, a word would appear twice.
    String sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ?" +
        " AND " + planCondition +
        " AND learning_word.learn_state<16384 ORDER BY " + orderByClause + " LIMIT ? ";

    // Three slots are reserved, matching the three placeholders: the label, the plan id and the
    // LIMIT.
    final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, 3);

        // Slot 1 takes currentStage as the learn_label to match, slot 2 takes the plan id, and
        // slot 3 takes the LIMIT.
        roomQuery.bindLong(1, currentStage);
        if (planId == null) roomQuery.bindNull(2);
        else roomQuery.bindString(2, planId);
        // SQLite treats a negative LIMIT as no limit at all, and a LIMIT of 0 returns no rows. So
        // maxLimit 0 gives an empty list, while -1 returns every matching row.
        roomQuery.bindLong(3, maxLimit);
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        // As in the other reactive queries, call() runs again on each subscription against the
        // query bound above.
        Cursor dbCursor = DBUtil.query(__db, roomQuery, false, null);
        try {
          int planIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "plan_id");
          int createTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "create_time");
          int updateTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "update_time");
          int collectTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "collect_time");
          int belongIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "belong_id");
          int belongTypeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "belong_type");
          int wrongCountIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "wrong_count");
          int periodWrongCountIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "current_period_wrong_count");
          int questionDoneStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "question_done_state");
          int learnStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "learn_state");
          int spiralLearnStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_learn_state");
          int spiralReviewStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_review_state");
          int spiralDoneTimesIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_done_times");
          int learnLabelIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "learn_label");
          int reportTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "report_time");
          int priorityIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "priority");
          int abilityModeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "ab_model");
          int spiralLearnMarkIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_learn_mark");
          int randomOrderIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "random_order");
          int wordIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "id");
          int wordTextIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "word");
          int sourceIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "source");
          int originIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "origin_id");
          int originTypeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "origin_type");
          int phoneticIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "phonetic");
          int resourcesIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "resources");
          int relationIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "relation");
          int deletedIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "deleted");
          int meaningsIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "meanings");
          int tagIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "tag_id");
          int orderIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "order");
          List<LearningWord> result = new ArrayList<>(dbCursor.getCount());
          while (dbCursor.moveToNext()) {
            LearningWord item = new LearningWord();
            // Each nullable column is mapped in a single line, with isNull guarding the getter.
            // This is the compact form of the if/else blocks used elsewhere, and the result is the
            // same.
            item.setPlan_id(dbCursor.isNull(planIdIdx) ? null : dbCursor.getString(planIdIdx));
            item.setCreate_time(dbCursor.getLong(createTimeIdx));
            item.setUpdate_time(dbCursor.getLong(updateTimeIdx));
            item.setCollect_time(dbCursor.getLong(collectTimeIdx));
            item.setBelong_id(dbCursor.isNull(belongIdIdx) ? null : dbCursor.getString(belongIdIdx));
            item.setBelong_type(dbCursor.getInt(belongTypeIdx));
            item.setWrong_count(dbCursor.getInt(wrongCountIdx));
            item.setCurrent_period_wrong_count(dbCursor.getInt(periodWrongCountIdx));
            item.setQuestionDoneState(dbCursor.getInt(questionDoneStateIdx));
            item.setLearnState(dbCursor.getInt(learnStateIdx));
            item.setSpiralLearnState(dbCursor.getInt(spiralLearnStateIdx));
            item.setSpiralReviewState(dbCursor.getInt(spiralReviewStateIdx));
            item.setSpiralDoneQuestionsTimes(dbCursor.getInt(spiralDoneTimesIdx));
            item.setLearnLabel(dbCursor.getInt(learnLabelIdx));
            item.setReport_time(dbCursor.getLong(reportTimeIdx));
            item.setPriority(dbCursor.getInt(priorityIdx));
            item.setAbilityMode(dbCursor.isNull(abilityModeIdx) ? null : dbCursor.getInt(abilityModeIdx));
            item.spiralLearnMark = dbCursor.getInt(spiralLearnMarkIdx);
            item.randomOrder = dbCursor.getInt(randomOrderIdx);
            item.setId(dbCursor.getInt(wordIdIdx));
            item.setWord(dbCursor.isNull(wordTextIdx) ? null : dbCursor.getString(wordTextIdx));
            item.setSource(dbCursor.isNull(sourceIdx) ? null : dbCursor.getString(sourceIdx));
            item.setOrigin_id(dbCursor.isNull(originIdIdx) ? null : dbCursor.getString(originIdIdx));
            item.setOrigin_type(dbCursor.getInt(originTypeIdx));
            item.setPhonetic(dbCursor.isNull(phoneticIdx) ? null : dbCursor.getString(phoneticIdx));
            item.setResources(dbCursor.isNull(resourcesIdx) ? null : dbCursor.getString(resourcesIdx));
            item.setRelation(dbCursor.isNull(relationIdx) ? null : dbCursor.getString(relationIdx));
            item.setDeleted(dbCursor.isNull(deletedIdx) ? null : dbCursor.getInt(deletedIdx));
            item.setMeanings(dbCursor.isNull(meaningsIdx) ? null : dbCursor.getString(meaningsIdx));
            item.setTagId(dbCursor.getInt(tagIdIdx));
            item.setOrder(dbCursor.getInt(orderIdx));
            result.add(item);
          }
          // The order of the list is the one set by the ORDER BY clause.
          return result;
        } finally {
          dbCursor.close();
        }
      }

      // Releases the shared query back to Room's pool only when the callable object is finalized.
      // Until then, subscriptions may run call() any number of times.
      @Override
      public void finalize() {
        roomQuery.release();
      }
    });
  }

  // Deletes the rows of one plan and one learn_label whose word is in completedWords. The IN list
  // is built with Room's placeholder helper and bound in a single statement.
  @Override
  public void deleteFinishedWords(final String planId, final int currentLabel, final List<String> completedWords) {
            __db.assertNotSuspendingTransaction();
            
            StringBuilder sqlBuilder = StringUtil.newStringBuilder();
            // For two words the SQL reads `Delete  FROM learning_word where plan_id =? and
            // learn_label=? and word in(?,?)`. The plan and the label take slots 1 and 2, and the
            // words start at slot 3.
            sqlBuilder.append("Delete  FROM learning_word where plan_id =");
            sqlBuilder.append("?");
            sqlBuilder.append(" and learn_label=");
            sqlBuilder.append("?");
            sqlBuilder.append(" and word in(");
            // With an empty completedWords the IN list is empty, which SQLite treats as matching
            // nothing, so no row is deleted.
            final int argCount = completedWords.size();
            StringUtil.appendPlaceholders(sqlBuilder, argCount);
            sqlBuilder.append(")");
            String deleteSql = sqlBuilder.toString();
        // Compiled fresh on every call, since the text depends on the number of words.
        SupportSQLiteStatement sqlStmt = __db.compileStatement(deleteSql);
        
            int bindIdx = 1;
            if (planId == null) sqlStmt.bindNull(bindIdx);
        else sqlStmt.bindString(bindIdx, planId);
        // The index is moved on after the plan id so that the label lands in slot 2 whether or not
        // the plan id was null.
        bindIdx ++;
            sqlStmt.bindLong(bindIdx, currentLabel);
            bindIdx++;
            // Words take the slots after the label in list order. A null word matches nothing.
            for (String word : completedWords) {
          if (word == null) sqlStmt.bindNull(bindIdx);
        else sqlStmt.bindString(bindIdx, word);
        bindIdx ++;
        }

        // The delete is committed only if executeUpdateDelete returns normally; otherwise
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
            sqlStmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
      }

  // Returns every distinct plan_id in the table. If any row has no plan, the result holds one null
  // entry, and the order is whatever SQLite yields.
  @Override
  public List<String> findPlanIds() {
    String sql = "SELECT DISTINCT plan_id from learning_word";
    final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, 0);
                    __db.assertNotSuspendingTransaction();
    Cursor dbCursor = DBUtil.query(__db, roomQuery, false, null);
    try {
            // The list is presized to the number of distinct values.
            List<String> result = new ArrayList<>(dbCursor.getCount());
      while (dbCursor.moveToNext()) {
                  // Reads column 0, because the query selects only plan_id.
                  String item = dbCursor.isNull(0) ? null : dbCursor.getString(0);
        result.add(item);
      }
      return result;
    } finally {
      dbCursor.close();
      roomQuery.release();
    }
  }

  // Returns rows of the given learn_label whose word is in wordList and whose learn_state is below
  // 65536. This threshold is higher than the 16384 that most other queries here use, so rows
  // between the two values are included.
  @Override
    public List<LearningWord> findUnfinishedWords(final java.util.List<String> wordList, final int labelType) {
    StringBuilder querySql = StringUtil.newStringBuilder();

    querySql.append("SELECT * FROM learning_word where learn_label=");
    querySql.append("?");
    // For two words the finished text is `SELECT * FROM learning_word where learn_label=?  and
    // learn_state < 65536 and word in(?,?)`.
    querySql.append("  and learn_state < 65536 and word in(");
    final int argCount = wordList.size();
    StringUtil.appendPlaceholders(querySql, argCount);
    querySql.append(")");
    final String sqlStatement = querySql.toString();
    // The query reserves 1 + argCount slots: the label first, then one for each word.
    final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sqlStatement, 1 + argCount);
        int argIdx = 1;
        roomQuery.bindLong(argIdx, labelType);
        argIdx = 2;
        // Words take slots 2 onward in list order. Duplicate words bind twice but do not duplicate
        // the rows returned.
        for (String word : wordList) {
          if (word == null) roomQuery.bindNull(argIdx);
        else roomQuery.bindString(argIdx, word);
        argIdx ++;
      }
            // The check comes after binding, which only touches the in-memory query object. The
            // database is first used by the query call that follows.
            __db.assertNotSuspendingTransaction();
    Cursor dbCursor = DBUtil.query(__db, roomQuery, false, null);
    try {
      int planIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "plan_id");
      int createTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "create_time");
      int updateTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "update_time");
      int collectTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "collect_time");
      int belongIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "belong_id");
      int belongTypeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "belong_type");
      int wrongCountIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "wrong_count");
      int periodWrongCountIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "current_period_wrong_count");
      int questionDoneStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "question_done_state");
      int learnStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "learn_state");
      int spiralLearnStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_learn_state");
      int spiralReviewStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_review_state");
      int spiralDoneTimesIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_done_times");
      int learnLabelIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "learn_label");
      int reportTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "report_time");
      int priorityIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "priority");
      int abilityModeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "ab_model");
      int spiralLearnMarkIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_learn_mark");
      int randomOrderIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "random_order");
      int wordIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "id");
      int wordTextIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "word");
      int sourceIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "source");
      int originIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "origin_id");
      int originTypeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "origin_type");
      int phoneticIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "phonetic");
      int resourcesIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "resources");
      int relationIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "relation");
      int deletedIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "deleted");
      int meaningsIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "meanings");
      int tagIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "tag_id");
      int orderIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "order");
      // When no word matches, the result is an empty list, not null.
      List<LearningWord> result = new ArrayList<>(dbCursor.getCount());
      while (dbCursor.moveToNext()) {
        LearningWord item = new LearningWord();
        item.setPlan_id(dbCursor.isNull(planIdIdx) ? null : dbCursor.getString(planIdIdx));
        item.setCreate_time(dbCursor.getLong(createTimeIdx));
        item.setUpdate_time(dbCursor.getLong(updateTimeIdx));
        item.setCollect_time(dbCursor.getLong(collectTimeIdx));
        item.setBelong_id(dbCursor.isNull(belongIdIdx) ? null : dbCursor.getString(belongIdIdx));
        item.setBelong_type(dbCursor.getInt(belongTypeIdx));
        item.setWrong_count(dbCursor.getInt(wrongCountIdx));
        item.setCurrent_period_wrong_count(dbCursor.getInt(periodWrongCountIdx));
        item.setQuestionDoneState(dbCursor.getInt(questionDoneStateIdx));
        item.setLearnState(dbCursor.getInt(learnStateIdx));
        item.setSpiralLearnState(dbCursor.getInt(spiralLearnStateIdx));
        item.setSpiralReviewState(dbCursor.getInt(spiralReviewStateIdx));
        item.setSpiralDoneQuestionsTimes(dbCursor.getInt(spiralDoneTimesIdx));
        item.setLearnLabel(dbCursor.getInt(learnLabelIdx));
        item.setReport_time(dbCursor.getLong(reportTimeIdx));
        item.setPriority(dbCursor.getInt(priorityIdx));
        item.setAbilityMode(dbCursor.isNull(abilityModeIdx) ? null : dbCursor.getInt(abilityModeIdx));
        item.spiralLearnMark = dbCursor.getInt(spiralLearnMarkIdx);
        item.randomOrder = dbCursor.getInt(randomOrderIdx);
        item.setId(dbCursor.getInt(wordIdIdx));
        item.setWord(dbCursor.isNull(wordTextIdx) ? null : dbCursor.getString(wordTextIdx));
        item.setSource(dbCursor.isNull(sourceIdx) ? null : dbCursor.getString(sourceIdx));
        item.setOrigin_id(dbCursor.isNull(originIdIdx) ? null : dbCursor.getString(originIdIdx));
        item.setOrigin_type(dbCursor.getInt(originTypeIdx));
        item.setPhonetic(dbCursor.isNull(phoneticIdx) ? null : dbCursor.getString(phoneticIdx));
        item.setResources(dbCursor.isNull(resourcesIdx) ? null : dbCursor.getString(resourcesIdx));
        item.setRelation(dbCursor.isNull(relationIdx) ? null : dbCursor.getString(relationIdx));
        item.setDeleted(dbCursor.isNull(deletedIdx) ? null : dbCursor.getInt(deletedIdx));
        item.setMeanings(dbCursor.isNull(meaningsIdx) ? null : dbCursor.getString(meaningsIdx));
        item.setTagId(dbCursor.getInt(tagIdIdx));
        item.setOrder(dbCursor.getInt(orderIdx));
        result.add(item);
      }
      return result;
    } finally {
      dbCursor.close();
      // The query goes back to the pool even if mapping throws.
      roomQuery.release();
    }
  }

  // Returns only the word text of the rows in one plan with the given learn_label whose
  // learn_state is below 16384. Rows whose word is NULL show up as null entries.
  @Override
  public List<String> findUnlearnedWords(final String planId, final int targetLabel) {
    // Slot 1 is the plan id and slot 2 is the label. A null planID matches no row, so the list
    // comes back empty.
    final String sqlStatement = "SELECT word FROM learning_word where plan_id =? and learn_label=? and learn_state < 16384";
    final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sqlStatement, 2);
        int argIdx = 1;
        if (planId == null) roomQuery.bindNull(argIdx);
        else roomQuery.bindString(argIdx, planId);
        argIdx = 2;
        roomQuery.bindLong(argIdx, targetLabel);
                    __db.assertNotSuspendingTransaction();
    Cursor dbCursor = DBUtil.query(__db, roomQuery, false, null);
    try {
            List<String> result = new ArrayList<>(dbCursor.getCount());
      while (dbCursor.moveToNext()) {
                  // Column 0 is word, the only column selected.
                  String item = dbCursor.isNull(0) ? null : dbCursor.getString(0);
        result.add(item);
      }
      return result;
    } finally {
      dbCursor.close();
      roomQuery.release();
    }
  }


  // Returns every row in the table, mapped to LearningWord objects, with no filter and no order.
  @Override
  public List<LearningWord> findAll() {
    final String _sql = "SELECT * FROM learning_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // The list can be large, since the query reads the whole table.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearningWord _item;
        _item = new LearningWord();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        // The time columns are read and set in one step. Without a null check, a NULL time comes
        // back as 0.
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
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
        final Integer _tmpAbility_mode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbility_mode = null;
        } else {
          _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbility_mode);
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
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
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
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
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      // The cursor is closed and the query released after the list is built.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LearningWord findByLearnStatus(final int learn_status) {
    // Matches the first word whose learn state has all the given bits set.
    final String _sql = "SELECT * FROM learning_word WHERE learn_state & ? = ? and learn_state < 16384";
    // The same learn_status value fills both placeholders. With 6, a row at 7 matches because 7 &
    // 6 = 6, while a row at 4 does not because 4 & 6 = 4. With 0, every row below 16384 matches.
    // There is no ORDER BY, so which matching row comes back is left to SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learn_status);
    _argIndex = 2;
    _statement.bindLong(_argIndex, learn_status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final LearningWord _result;
      // Only the first row is mapped; null is returned when no row qualifies.
      if (_cursor.moveToFirst()) {
        _result = new LearningWord();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlan_id(_tmpPlan_id);
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _result.setBelong_id(_tmpBelong_id);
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
        final Integer _tmpAbility_mode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbility_mode = null;
        } else {
          _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _result.setAbilityMode(_tmpAbility_mode);
        _result.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _result.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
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
        _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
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
        _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets update_time for one word in one plan and returns the number of rows changed, which is 0
  // when no stored row has that word and plan.
  @Override
  public int updateWordTime(final String word, final String planId, final long wordTime) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. If another caller is still holding it, Room hands out a newly
    // compiled one instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
    // The time goes into slot 1, word into slot 2 and plan_id into slot 3, matching the order in
    // the SQL text.
    _stmt.bindLong(_argIndex, wordTime);
    _argIndex = 2;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    _argIndex = 3;
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    __db.beginTransaction();
    try {
      // The row count is captured inside the transaction and returned after the commit in finally.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is released after the transaction ends, in finally, so a failed
      // update still frees it for the next caller.
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  // Removes the stored row matching the object's word and plan_id and returns how many rows went,
  // which is 0 when none matched.
  @Override
  public int delete(final LearningWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the two keys and runs the delete; its count becomes the return value.
      _total +=__deletionAdapterOfLearningWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose plan_id is not in the list. A row whose plan_id is NULL is kept,
  // because NULL NOT IN (...) is never true. If the list itself contains a null, NOT IN is never
  // true for any row, and nothing is deleted.
  @Override
  public void deleteNotInPlans(final List<String> planIDs) {
    __db.assertNotSuspendingTransaction();
    // The binding loop below needs exactly one placeholder for each entry of planIDs inside the
    // parentheses.
    final String _sql = SqlPlaceholders.buildInClause(planIDs,
        StringUtil.newStringBuilder().append("DELETE FROM learning_word WHERE plan_id NOT IN ("), ") ");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Entries are bound in list order, starting at index 1, since this statement has no other
    // placeholders.
    for (String _item : planIDs) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete is committed only on success, so a failure leaves the table as it was.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose plan_id is in the list. A null entry matches nothing, and so do rows
  // whose plan_id is NULL.
  @Override
  public void deleteInPlans(final List<String> planIDs) {
    __db.assertNotSuspendingTransaction();
    // Built with the same helper and the same closing text as deleteByPlanIds, so the two methods
    // produce equivalent statements.
    final String _sql = SqlPlaceholders.buildInClause(planIDs,
        StringUtil.newStringBuilder().append("DELETE FROM learning_word WHERE plan_id  IN ("), ") ");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : planIDs) {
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

  // Inserts one object through the REPLACE adapter and returns its new row id. A clashing row is
  // replaced, not rejected.
  @Override
  public Long insert(final LearningWord word) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds all 31 columns, executes the insert and returns the row id.
      final Long _result = __insertionAdapterOfLearningWord.insertAndReturnId(word);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row found by the object's word and plan_id and returns the number of rows
  // changed, which is 0 when no row has those keys.
  @Override
  public int update(final LearningWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the UPDATE OR REPLACE statement once for this object.
      _total +=__updateAdapterOfLearningWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }


  // Returns the row with the most recent update_time whose learn_state is at least 2, or null when
  // there is none.
  @Override
  public LearningWord findLatestLearned() {
    // Across all plans and labels, since the WHERE clause filters only on learn_state. If several
    // rows share the highest update_time, which of them is returned is left to SQLite.
    final String _sql = "SELECT * FROM learning_word WHERE learn_state >= 2 ORDER BY update_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
      final LearningWord _result;
      // An empty result sends control to the else branch, and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new LearningWord();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlan_id(_tmpPlan_id);
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _result.setBelong_id(_tmpBelong_id);
        _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneTimes));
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
        _result.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _result.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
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
        _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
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
        _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the rows of one plan whose word is in the list, inside one transaction.
  @Override
  public void deleteWordsInPlan(final String planId, final List<String> words) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The plan id placeholder comes before the IN list, so it takes slot 1 and the words start at
    // slot 2.
    _stringBuilder.append("DELETE FROM learning_word WHERE plan_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and word in(");
    // appends one placeholder per word and the closing text
    final String _sql = SqlPlaceholders.buildInClause(words, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null planID matches no row, so nothing is deleted.
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    _argIndex = 2;
    for (String _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement commits only if it runs without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // ORs newLearnState into the learn_state of one word in one plan through the shared statement.
  // Parameters arrive as (state, word, plan), which matches the slot order of the SQL.
  @Override
  public void addLearnStateToWord(final int newLearnState, final String word, final String planId) {
    __db.assertNotSuspendingTransaction();
    // Borrowed shared statement; it is released after endTransaction in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLearningState.acquire();
    int _argIndex = 1;
    // Slot 1 is the bit mask. With the row at 1 and newLearnState 4, the row becomes 5.
    _stmt.bindLong(_argIndex, newLearnState);
    _argIndex = 2;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    _argIndex = 3;
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLearningState.release(_stmt);
    }
  }

  // Lists rows whose belong_type equals the argument and whose learn_label is exactly 1. The label
  // is written into the SQL text, not bound.
  @Override
  public List<LearningWord> findByBelongType(final int belong_type) {
    final String _sql = "SELECT * FROM learning_word WHERE learn_label = 1 AND belong_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only bound slot is belong_type.
    _statement.bindLong(_argIndex, belong_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
      // An empty list comes back when nothing matches.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearningWord _item;
        _item = new LearningWord();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneTimes));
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
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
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
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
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

  // Removes every row with the given learn_label in one transaction. The number of rows deleted is
  // not returned.
  @Override
  public void deleteByLabel(final int label) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared delete statement, which is released in finally after the transaction
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLearnLabel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, label);
    __db.beginTransaction();
    try {
      // If this throws, the transaction ends without success and the deletion is rolled back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLearnLabel.release(_stmt);
    }
  }

  // Inserts the whole list through the IGNORE adapter in one transaction and returns one id per
  // object, in list order. Objects that clash with a stored row are skipped and get -1.
  @Override
  public List<Long> insertIgnoreAll(final List<LearningWord> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, the transaction is not marked successful and none of the rows are
      // kept.
      List<Long> _result = __insertionAdapterOfLearningWord_1.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose plan_id is in plan_ids. A null entry matches nothing.
  @Override
  public void deleteByPlanIds(final List<String> plan_ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM learning_word WHERE plan_id  IN (");
    // appends one placeholder per plan id and the closing text
    final String _sql = SqlPlaceholders.buildInClause(plan_ids, _stringBuilder, ") ");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Plan ids are bound from index 1 in list order, one for each placeholder.
    for (String _item : plan_ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // One transaction covers the whole delete, whatever the number of plan ids.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  // Returns a Single with up to limit rows of one plan and label whose spiral_learn_state is below
  // 5 and whose learn_state is below 16384. Rows are ordered by spiral_learn_state descending,
  // then by the joined plan's status descending.
  @Override
  public Single<List<LearningWord>> observeSpiralWords(final String planID, final int learnLabel,
      final int limit) {
    // The join with `plan` drops words whose plan_id has no plan row. The LIMIT applies after the
    // ordering, so the highest spiral states come first.
    final String _sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ? AND learning_word.plan_id = ? AND learning_word.spiral_learn_state  <5 AND  learning_word.learn_state<16384 ORDER BY learning_word.spiral_learn_state DESC, `plan`.status DESC LIMIT ? ";
    // Acquired and bound once; every subscription reuses this bound query until finalize releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Slot 1 is the learn_label and slot 2 the plan id; a null planID matches nothing.
    _statement.bindLong(_argIndex, learnLabel);
    _argIndex = 2;
    if (planID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planID);
    }
    _argIndex = 3;
    // Slot 3 is the LIMIT. A negative value means no limit in SQLite.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
          // The list is presized from the cursor count and filled in query order.
          final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LearningWord _item;
            _item = new LearningWord();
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
            _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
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
          // Closing the cursor here does not free the query; that happens in finalize.
          _cursor.close();
        }
      }

      // Runs when the callable is finalized and returns the bound query to Room's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists every row of one plan with the given learn_label, with no learn_state filter and no
  // order.
  @Override
  public List<LearningWord> findByPlanAndLabel(final String planId, final int learnLabel) {
    // Slot 1 is the plan id and slot 2 the label. A null planId matches no row, so the list comes
    // back empty.
    final String _sql = "SELECT * FROM learning_word WHERE plan_id  =? and learn_label = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, learnLabel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
      // Each row becomes a new LearningWord, and every column goes through its own setter or
      // field.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearningWord _item;
        _item = new LearningWord();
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
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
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

  // Returns a Single listing every row, newest create_time first. The query is bound once and run
  // on each subscription.
  @Override
  public Single<List<LearningWord>> observeAll() {
    final String _sql = "SELECT * FROM learning_word  ORDER BY create_time DESC";
    // There are no placeholders, so 0 slots are reserved and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
          final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LearningWord _item;
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item = new LearningWord();
            _item.setPlan_id(_tmpPlan_id);
            _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
            }
            _item.setBelong_id(_tmpBelong_id);
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
            _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
            _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
            _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
            _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
            _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
            _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneTimes));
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
            _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
            _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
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
            _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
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
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement goes back to the pool when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Empties the whole table in one transaction, using the shared clear statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed and then released in finally after endTransaction, whether or not the delete
    // succeeded.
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

  // Inserts every object through the REPLACE adapter in one transaction and returns one row id per
  // object, in list order.
  @Override
  public List<Long> insertAll(final List<LearningWord> learningWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaced rows also get a new row id, because REPLACE deletes the old row before inserting
      // the new one.
      final List<Long> _result = __insertionAdapterOfLearningWord.insertAndReturnIdsList(learningWords);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Counts rows whose plan_id is in the array and whose learn_label equals learnLabel, with no
  // learn_state filter.
  @Override
  public int countInPlans(final String[] planIdArr, final int learnLabel) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (");
    // The array must not be null, since its length is read directly. With length 0 the IN list is
    // empty and the count is 0.
    final int _inputSize = planIdArr.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND learn_label = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // n plan ids give n + 1 slots, with the label last at index n + 1.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : planIdArr) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The label index is worked out from the array length, which keeps it correct when the array
    // is empty.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, learnLabel);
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

  // Updates each object in the list inside one transaction. If any update throws, all of them are
  // rolled back together.
  @Override
  public void updateWords(final List<LearningWord> words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per object; the total count it returns is
      // not passed on.
      __updateAdapterOfLearningWord.handleMultiple(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns rows of one plan whose word is in the list and whose learn_state is below 16384.
  @Override
  public List<LearningWord> findByWordsInPlan(final String planId, final List<String> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM learning_word WHERE word in(");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Here the words come first and the plan id last, so two words give slots 1 and 2 for the
    // words and slot 3 for the plan.
    _stringBuilder.append(") and plan_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and learn_state < ");
    // The threshold 16384 is written into the SQL text rather than bound, so it is not counted in
    // the slots.
    _stringBuilder.append("16384");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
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
    // The plan id goes into slot n + 1, right after the words.
    _argIndex = 1 + _inputSize;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearningWord _item_1;
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item_1 = new LearningWord();
        _item_1.setPlan_id(_tmpPlan_id);
        _item_1.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item_1.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item_1.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item_1.setBelong_id(_tmpBelong_id);
        _item_1.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item_1.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item_1.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item_1.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item_1.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item_1.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item_1.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item_1.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneTimes));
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
        _item_1.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item_1.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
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
        _item_1.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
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
        _item_1.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item_1.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest create_time in the table, or null when the table is empty.
  @Override
  public Long findMaxCreateTime() {
    // MAX always yields exactly one row, and that row holds NULL when the table has no rows, so
    // LIMIT 1 does not change the result.
    final String _sql = "SELECT MAX(create_time) FROM learning_word  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // The isNull check is what turns an empty table into a null result rather than 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        // Only reached if the cursor has no row at all.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows in the given plans whose learn_state is below 2052.
  @Override
  public int countUnfinishedInPlans(final String[] planIdArr) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (");
    final int _inputSize = planIdArr.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // No label filter here; only the plan list and the learn_state threshold narrow the count.
    _stringBuilder.append(") AND learn_state < 2052");
    final String _sql = _stringBuilder.toString();
    // Only the plan ids are bound, so the slot count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : planIdArr) {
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


  // Returns rows whose word is in the list and whose belong_id and belong_type match, keeping only
  // those with learn_state below 16384.
  @Override
  public List<LearningWord> findByBelong(final String belongId, final String belongType,
      final List<String> word) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM learning_word WHERE word in(");
    final int _inputSize = word.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and belong_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and belong_type =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and learn_state < 16384");
    final String _sql = _stringBuilder.toString();
    // n words plus belong_id plus belong_type gives n + 2 slots. For example, three words give 5
    // slots.
    final int _argCount = 1 + _inputSize + 1;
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
    // belong_id takes slot n + 1.
    _argIndex = 1 + _inputSize;
    if (belongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongId);
    }
    // belong_type takes slot n + 2.
    _argIndex = 1 + _inputSize + 1;
    if (belongType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // belongType is a String and is bound as text, unlike the numeric belong_type bound
      // elsewhere in this class.
      _statement.bindString(_argIndex, belongType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // A word that matches in several plans gives one entry per matching row.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearningWord _item_1;
        _item_1 = new LearningWord();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item_1.setPlan_id(_tmpPlan_id);
        _item_1.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item_1.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item_1.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item_1.setBelong_id(_tmpBelong_id);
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
        _item_1.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item_1.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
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
        _item_1.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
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
        _item_1.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item_1.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Single listing rows of one plan with the given label and learn_state below 131072,
  // newest create_time first.
  @Override
  public Single<List<LearningWord>> observeByPlanAndLabel(final String plan_id,
      final int learnLabel) {
    // Same filter as observeByLabel with an added plan_id condition; the plan placeholder comes
    // first.
    final String _sql = "SELECT * FROM learning_word WHERE plan_id = ? AND learn_label = ? AND learn_state <131072  ORDER BY create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plan_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan_id);
    }
    _argIndex = 2;
    // Slot 2 takes the label, after the plan id in slot 1.
    _statement.bindLong(_argIndex, learnLabel);
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LearningWord _item;
            _item = new LearningWord();
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlan_id(_tmpPlan_id);
            _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
            }
            _item.setBelong_id(_tmpBelong_id);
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
            _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
            _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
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
            _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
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
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            _result.add(_item);
          }
          // The list keeps the create_time DESC order set by the query.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only once the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Room data access for learning words; each result row is mapped onto a LearningWord.

  @Override
  public List<LearningWord> findWithQuestionDone() {
    // Lists rows whose question_done_state is above 0 and whose learn_state is below 16384, across
    // all plans, in no stated order.
    final String _sql = "SELECT * FROM learning_word WHERE question_done_state > 0 AND learn_state < 16384";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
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
      // The list is presized from the row count and stays empty when nothing matches.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearningWord _item;
        _item = new LearningWord();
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
        final int _tmpSpiralDoneTimes;
        _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbModel;
        if (_cursor.isNull(_cursorIndexOfAbModel)) {
          _tmpAbModel = null;
        } else {
          _tmpAbModel = _cursor.getInt(_cursorIndexOfAbModel);
        }
        // ab_model is read into a local named after the column, then stored with setAbilityMode,
        // the same setter the other methods use.
        _item.setAbilityMode(_tmpAbModel);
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

  // Returns a Single with up to limit rows of one plan and label whose spiral_learn_state is
  // exactly 0, ordered by the joined plan's status.
  @Override
  public Single<List<LearningWord>> observeSpiralNew(final String planID, final int learnLabel,
      final int limit) {
    // Every selected row has spiral_learn_state 0, so the first ORDER BY term ties throughout, and
    // the plan's status decides the order.
    final String _sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ? AND learning_word.plan_id = ? AND learning_word.spiral_learn_state =0 ORDER BY learning_word.spiral_learn_state DESC, `plan`.status DESC LIMIT ? ";
    // Three slots: the label, the plan id and the LIMIT, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnLabel);
    _argIndex = 2;
    if (planID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planID);
    }
    _argIndex = 3;
    // A limit of 0 yields an empty list, and a negative one yields every matching row.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
          final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
          final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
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
          final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LearningWord _item;
            _item = new LearningWord();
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
            final int _tmpSpiralDoneTimes;
            _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
            _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
            final int _tmpLearnLabel;
            _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
            _item.setLearnLabel(_tmpLearnLabel);
            final long _tmpReport_time;
            _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
            _item.setReport_time(_tmpReport_time);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final Integer _tmpAbModel;
            if (_cursor.isNull(_cursorIndexOfAbModel)) {
              _tmpAbModel = null;
            } else {
              _tmpAbModel = _cursor.getInt(_cursorIndexOfAbModel);
            }
            _item.setAbilityMode(_tmpAbModel);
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
        // Returns the bound query to the pool when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Learning word queries: the latest word in spiral learning and the words of a plan
  // that are still to be learned.

  @Override
  public LearningWord findLatestSpiral() {
    // Returns the row with the latest update_time whose spiral_learn_state is above 0 and whose
    // learn_state is below 16384, or null when there is none.
    final String _sql = "SELECT * FROM learning_word WHERE spiral_learn_state > 0 AND learn_state < 16384 ORDER BY update_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final LearningWord _result;
      // moveToFirst is false for an empty result, and null is returned.
      if (_cursor.moveToFirst()) {
        _result = new LearningWord();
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Single with up to limit rows of one plan and label whose learn_state is below 2,
  // ordered by learn_state descending and then by plan status.
  @Override
  public Single<List<LearningWord>> observeNewWords(final String planID, final int learnLabel,
      final int limit) {
    // With learn_state below 2, the first ORDER BY term can only separate the values that remain
    // under that bound; plan status breaks the ties.
    final String _sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ? AND learning_word.plan_id = ? AND learning_word.learn_state<2 ORDER BY learning_word.learn_state DESC, `plan`.status DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnLabel);
    _argIndex = 2;
    if (planID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planID);
    }
    _argIndex = 3;
    // Slot 3 is the LIMIT, bound from the limit argument.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LearningWord _item;
            _item = new LearningWord();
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
        // The bound query is released here rather than after each run.
        _statement.release();
      }
    });
  }

  // Database queries for learning words: finding unfinished words by plan and label,
  // removing learn state from a set of words, and observing the earliest learning word.

  @Override
  public List<LearningWord> findUnfinishedByPlanAndLabel(String plan, int learnLabel) {
    // Lists rows of one plan and label whose learn_state is below 16384, with the highest
    // learn_state first.
    final String _sql =
        "SELECT * FROM learning_word WHERE plan_id = ? AND learn_label = ? AND learn_state < 16384 ORDER BY learning_word.learn_state DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plan);
    }
    _argIndex = 2;
    // Slot 2 is the label, after the plan id.
    _statement.bindLong(_argIndex, learnLabel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
      // An empty list means the plan has no rows under that label below the threshold.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearningWord _item;
        _item = new LearningWord();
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
        final int _tmpSpiralDoneTimes;
        _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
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
      // The cursor is closed and the query returned to the pool in finally.
      _statement.release();
    }
  }

  // Clears the given bits from learn_state for every row whose word is in the list, across all
  // plans, in one transaction.
  @Override
  public void removeLearnState(List<String> words, int learnState) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // AND with the bitwise complement clears exactly the masked bits. For example, a row at 7 with
    // learnState 2 becomes 7 & ~2 = 5, and clearing 2 again leaves it at 5.
    _stringBuilder.append("UPDATE learning_word SET learn_state = (learn_state & ~");
    _stringBuilder.append("?");
    _stringBuilder.append(") WHERE word in (");
    // Appends one placeholder per word and the closing text, returning the full SQL
    final String _sql = SqlPlaceholders.buildInClause(words, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The mask goes into slot 1, and the words follow from slot 2.
    _stmt.bindLong(_argIndex, learnState);
    _argIndex = 2;
    for (String _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Rolled back if the update throws, so either every listed word loses the bits or none does.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Single with the row that has the smallest create_time. When the table is empty, the
  // Single signals an error instead of emitting a value.
  @Override
  public Single<LearningWord> observeEarliest() {
    final String _sql = "SELECT * FROM learning_word  ORDER BY create_time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<LearningWord>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public LearningWord call() throws Exception {
        // The query has no placeholders, so each subscription just runs it as acquired.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
          final LearningWord _result;
          // Only the first row is mapped; an empty cursor leaves the result null.
          if(_cursor.moveToFirst()) {
            _result = new LearningWord();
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
            final int _tmpSpiralDoneTimes;
            _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
            _result.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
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
            _result = null;
          }
          // A null result is turned into an EmptyResultSetException carrying the SQL text. RxRoom
          // delivers it to the subscriber as the Single's error, because a Single cannot emit
          // null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Room data access implementation for learning words.

  @Override
  public List<LearningWord> findByLabel(final int learn_label) {
    // Lists every row with the given learn_label, across all plans, with no learn_state filter and
    // no order.
    final String _sql = "SELECT * FROM learning_word WHERE learn_label = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The label is the only bound slot.
    _statement.bindLong(_argIndex, learn_label);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // The list is presized and then filled in cursor order.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearningWord _item;
        _item = new LearningWord();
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
        final int _tmpQuestion_done_state;
        _tmpQuestion_done_state = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpQuestion_done_state);
        final int _tmpLearn_state;
        _tmpLearn_state = _cursor.getInt(_cursorIndexOfLearnState);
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
        final Integer _tmpAbility_mode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbility_mode = null;
        } else {
          _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbility_mode);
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

  // Deletes each object's row by word and plan_id inside one transaction and returns the total
  // number of rows removed.
  @Override
  public int deleteAll(final List<LearningWord> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per object and adds up the counts. Objects with a null
      // key contribute 0.
      _total +=__deletionAdapterOfLearningWord.handleMultiple(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row whose word is in the list, across all plans and states. An empty list gives
  // an empty IN list and so an empty result.
  @Override
  public List<LearningWord> findByWords(final List<String> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM learning_word WHERE word in(");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the words are bound, so the number of slots equals the list size.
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // A word stored in several plans produces one entry per stored row.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearningWord _item_1;
        _item_1 = new LearningWord();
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
        final int _tmpQuestion_done_state;
        _tmpQuestion_done_state = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item_1.setQuestionDoneState(_tmpQuestion_done_state);
        final int _tmpLearn_state;
        _tmpLearn_state = _cursor.getInt(_cursorIndexOfLearnState);
        _item_1.setLearnState(_tmpLearn_state);
        final int _tmpSpiral_learn_state;
        _tmpSpiral_learn_state = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item_1.setSpiralLearnState(_tmpSpiral_learn_state);
        final int _tmpSpiral_review_state;
        _tmpSpiral_review_state = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item_1.setSpiralReviewState(_tmpSpiral_review_state);
        final int _tmpSpiral_done_times;
        _tmpSpiral_done_times = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _item_1.setSpiralDoneQuestionsTimes(_tmpSpiral_done_times);
        final int _tmpLearn_label;
        _tmpLearn_label = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item_1.setLearnLabel(_tmpLearn_label);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item_1.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1.setPriority(_tmpPriority);
        final Integer _tmpAbility_mode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbility_mode = null;
        } else {
          _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item_1.setAbilityMode(_tmpAbility_mode);
        final int _tmpSpiral_learn_mark;
        _tmpSpiral_learn_mark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item_1.spiralLearnMark = _tmpSpiral_learn_mark;
        final int _tmpRandom_order;
        _tmpRandom_order = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item_1.randomOrder = _tmpRandom_order;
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

  // Returns an empty list, because none of the queries here needs a converter supplied from
  // outside; the converter on the write side is called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Gives callers the RoomDatabase this DAO was built with, for example to run several DAO calls
  // inside one outer transaction.
  public static RoomDatabase getDatabase(final LearningWordDaoImpl impl) {
    return impl.__db;
  }
}
