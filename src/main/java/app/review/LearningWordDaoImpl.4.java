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
import java.util.List;

/**
 * Room DAO for the learning_word table. Every method blocks the calling thread, and each write
 * runs in its own transaction, so a failed statement is rolled back rather than left half applied.
 */
public final class LearningWordDaoImpl implements LearningWordDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<LearningWord> __insertionAdapterOfLearningWord;
  public final EntityDeletionOrUpdateAdapter<LearningWord> __deletionAdapterOfLearningWord;
  public final EntityDeletionOrUpdateAdapter<LearningWord> __updateAdapterOfLearningWord;
  public final SharedSQLiteStatement __preparedStmtOfUpdateWordTime;

  @Override
  public List<LearningWord> findAll() {
    // Reads every row with no filter or ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM learning_word";
    // Zero bind arguments. The pooled query is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a coroutine-based Room transaction, because this call blocks
    // the thread.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly and not copied first; null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so renaming a column in the entity or table without changing
      // these strings throws here before any row is read.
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
      // The column name spiral_done_times differs from the property it fills,
      // spiralDoneQuestionsTimes; both must be kept in step.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // Column ab_model fills abilityMode.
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
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearningWord _item;
        _item = new LearningWord();
        final String _tmpPlan_id;
        // Text columns and ab_model/deleted are null-checked so SQL NULL stays null. The int/long
        // columns are read without a check.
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
        // Boxed Integer, so a missing ability mode stays distinguishable from 0.
        final Integer _tmpAbility_mode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbility_mode = null;
        } else {
          _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbility_mode);
        // spiralLearnMark and randomOrder are assigned as fields rather than through setters.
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
      // Runs even when mapping throws, so the cursor is always closed and the query returned to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LearningWord findByLearnStatus(final int learn_status) {
    // Matches the first word whose learn state has all the given bits set.
    final String _sql = "SELECT * FROM learning_word WHERE learn_state & ? = ? and learn_state < 16384";
    // Two placeholders, both bound to learn_status: once as the mask and once as the value it must
    // equal. For example, 6 matches learn_state 6, 7 or 14, but not 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With learn_status 0 the mask test is always true, so any row below the 16384 bound can
    // match.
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
      // Only the first row is mapped. There is no ORDER BY, so which row comes first when several
      // match is not fixed.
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
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateWordTime(final String word, final String planId, final long wordTime) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. Each call rebinds all three arguments before
    // executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWordTime.acquire();
    int _argIndex = 1;
    // Bind order is wordTime, word, planId. It must follow the placeholder order in the shared
    // statement's SQL.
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
    // setTransactionSuccessful is reached only if the update returns. If it throws, endTransaction
    // rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the number of rows changed; 0 when nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the statement back for reuse, and does so after the transaction has ended.
      __preparedStmtOfUpdateWordTime.release(_stmt);
    }
  }

  @Override
  public int delete(final LearningWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; 0 if the entity has no matching row.
      _total +=__deletionAdapterOfLearningWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotInPlans(final List<String> planIDs) {
    __db.assertNotSuspendingTransaction();
    // Each element of planIDs is bound in order below, so the SQL must carry exactly
    // planIDs.size() placeholders.
    final String _sql = SqlPlaceholders.joinPlaceholders(planIDs,
        StringUtil.newStringBuilder().append("DELETE FROM learning_word WHERE plan_id NOT IN ("), ") ");
    // Compiled on every call because the SQL text changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Bind indexes start at 1. One null element makes NOT IN yield NULL for every row that matches
    // no other id, so nothing is deleted. Rows whose plan_id is NULL are never deleted by a
    // non-empty list.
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
      // If the list is empty and no placeholder is written, SQLite treats NOT IN () as true, and
      // every row is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInPlans(final List<String> planIDs) {
    __db.assertNotSuspendingTransaction();
    // Same placeholder rule as deleteNotInPlans: one per element, bound in order.
    final String _sql = SqlPlaceholders.joinPlaceholders(planIDs,
        StringUtil.newStringBuilder().append("DELETE FROM learning_word WHERE plan_id  IN ("), ") ");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null element matches no row, since NULL never equals anything under IN. Rows with a NULL
    // plan_id are never deleted.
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
      // If the list is empty and no placeholder is written, SQLite treats IN () as false, and
      // nothing is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insert(final LearningWord word) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row as a boxed Long.
      final Long _result = __insertionAdapterOfLearningWord.insertAndReturnId(word);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final LearningWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the number of rows updated; 0 if no stored row matches the entity.
      _total +=__updateAdapterOfLearningWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
