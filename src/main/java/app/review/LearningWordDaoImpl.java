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
import java.util.List;

// Room DAO implementation for the learning_word table.
public final class LearningWordDaoImpl implements LearningWordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LearningWord> __insertionAdapterOfLearningWord;

  public final EntityInsertionAdapter<LearningWord> __insertionAdapterOfLearningWord_1;

  public final EntityDeletionOrUpdateAdapter<LearningWord> __deletionAdapterOfLearningWord;

  public final EntityDeletionOrUpdateAdapter<LearningWord> __updateAdapterOfLearningWord;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByLearnLabel;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLearningState;

  /**
   * All adapters and shared statements are built once here and reused for the life of this DAO.
   */
  public LearningWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any row that violates a uniqueness constraint before inserting
    // this one.
    this.__insertionAdapterOfLearningWord = new EntityInsertionAdapter<LearningWord>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list, and bind() must use the same order, 1 to
        // 31. `order` is an SQL keyword and only works here because it is quoted.
        return "INSERT OR REPLACE INTO `learning_word` (`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearningWord value) {
        // Nullable reference columns bind NULL explicitly. Primitive getters are always bound as
        // numbers.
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
        // ab_model is an Integer, so NULL stays distinct from 0.
        if (value.getAbilityMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getAbilityMode());
        }
        // spiralLearnMark and randomOrder are read as fields, not through getters.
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
        // resources, relation and meanings are stored as the string returned by
        // RoomTypeConverters.toStringValue. A null result is stored as NULL.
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
        // deleted is an Integer, so NULL is stored as NULL rather than 0.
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
    // This uses the same column list and bindings as the adapter above. On a constraint conflict
    // it keeps the existing row and drops this one, whereas the REPLACE adapter deletes the
    // existing row and inserts this one.
    this.__insertionAdapterOfLearningWord_1 = new EntityInsertionAdapter<LearningWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `learning_word` (`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearningWord value) {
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
    this.__deletionAdapterOfLearningWord = new EntityDeletionOrUpdateAdapter<LearningWord>(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by word and plan_id, not by id. An entity with a null word or plan_id
        // matches nothing, because "= NULL" is never true in SQL.
        return "DELETE FROM `learning_word` WHERE `word` = ? AND `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearningWord value) {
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
    this.__updateAdapterOfLearningWord = new EntityDeletionOrUpdateAdapter<LearningWord>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE both take word and plan_id from the same object, so this rewrites only the
        // row that already has them and cannot move a row to another word or plan. OR REPLACE
        // means a uniqueness conflict caused by the new values deletes the other row instead of
        // failing.
        return "UPDATE OR REPLACE `learning_word` SET `plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LearningWord value) {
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
        // Indices 32 and 33 fill the WHERE clause. They repeat word and plan_id after the 31 SET
        // values and must stay last.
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
    this.__preparedStmtOfDeleteByLearnLabel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes every row with the given label in every plan.
        final String _query = "DELETE FROM learning_word WHERE learn_label = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes all rows of the table, with no filter.
        final String _query = "DELETE FROM learning_word";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only update_time changes, and every row sharing both word and plan_id is updated. A null
        // word or plan_id matches nothing.
        final String _query = "update learning_word SET update_time = ? where word = ? and plan_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLearningState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // learn_state is combined with bitwise OR, so this can only set bits and never clears
        // them. With learn_state 3 and an argument of 4 the row becomes 7, and repeating the call
        // with 4 leaves it at 7.
        final String _query = "UPDATE learning_word SET learn_state = (learn_state | ?) WHERE word = ? and  plan_id = ?";
        return _query;
      }
    };
  }

  @Override
  public int countWordsInPlans(final List<String> planIDs, final int label) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // COUNT(word) skips rows whose word is NULL.
    _stringBuilder.append("SELECT COUNT(word) FROM learning_word WHERE  plan_id ");
    _stringBuilder.append(" IN(");
    // A null list throws NullPointerException here. An empty list yields "IN()" with no
    // placeholders, and the label is then bound at index 1.
    final int _inputSize = planIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // This is a numeric comparison, not a bit test. Any learn_state of 16384 or more is counted.
    _stringBuilder.append(" AND learn_state >= 16384");
    _stringBuilder.append(" AND learn_label = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : planIDs) {
      // A null entry is bound as NULL. NULL never equals a plan_id inside IN, so the entry adds
      // nothing to the count.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The label always takes the last placeholder. With three plan IDs those fill indices 1 to 3,
    // the label goes to 4, and _argCount is 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, label);
    // Room throws here if this blocking query is called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even when nothing matches. The 0 fallback only covers a
      // cursor with no rows.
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

  @Override
  public LearningWord findByWordAndPlan(final String planID, final String word) {
    // If several rows share word and plan_id, the one with the earliest create_time is returned.
    // If none match, the method returns null.
    final String _sql = "SELECT * FROM learning_word WHERE word = ? AND plan_id = ? ORDER BY create_time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The SQL names word before plan_id, so word goes to index 1 even though the method takes
    // planID first. A null word or planID is compared with "=" to NULL and matches no row.
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 2;
    if (planID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * must return every column named here. A missing column makes getColumnIndexOrThrow
      // throw IllegalArgumentException before any row is read.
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
      // With no matching row, _result stays null and no LearningWord is built.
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
        // Numeric columns read without an isNull check turn a stored NULL into 0.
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
        // ab_model and deleted are checked for NULL so the entity gets null rather than 0.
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
}
