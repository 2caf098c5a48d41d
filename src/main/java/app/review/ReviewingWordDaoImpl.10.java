package app.review;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.ReviewingWordWithAnki;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over reviewing_word. Every write runs in its own transaction, while reads run without one.
 * Each pooled query or shared statement is always returned in a finally block.
 */
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReviewingWord> __insertionAdapterOfReviewingWord;

  public final EntityInsertionAdapter<ReviewingWord> __insertionAdapterOfReviewingWord_1;

  public final SharedSQLiteStatement __preparedStmtOfUpdateQuestionDoneState;

  public final SharedSQLiteStatement __preparedStmtOfClearOnTime;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLearnState;

  @Override
  public int countActiveByBelong(final String bookBelongId, final String collectBelongId) {
    // COUNT(word) skips rows whose word is NULL. learn_state must be below 1048576 for a row to
    // count. Book matches need belong_type 1 and collect matches need belong_type 3; one row
    // cannot satisfy both.
    final String _sql = "SELECT COUNT(word) FROM reviewing_word  where ((belong_id =? "
        + " and  belong_type = 1) or (belong_id =? "
        + " and  reviewing_word.belong_type = 3)) and learn_state < 1048576";
    // The 2 is the number of bind arguments and must equal the count of "?" in the SQL. The query
    // object comes from a shared pool and goes back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "belong_id = NULL" is never true, so that half of the OR
    // matches no row; passing null for both ids always yields 0.
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    _argIndex = 2;
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
    // This checks that the call is not made from inside a suspending transaction on another
    // thread; such a call would bypass that transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns exactly one row, so the 0 fallback only covers an unexpectedly empty cursor.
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

  @Override
  public List<Long> insertIgnoreAll(final List<ReviewingWord> reviewingWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list holds one row id per input element, in input order.
      List<Long> _result = __insertionAdapterOfReviewingWord_1.insertAndReturnIdsList(reviewingWords);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuestionState(final String word, final int questionState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionDoneState.acquire();
    // Arguments are bound by position, state at 1 and word at 2, so this order must match the
    // placeholder order in the shared statement's SQL.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionState);
    _argIndex = 2;
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    // Arguments are bound before the transaction opens. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it stays bound and in use until
      // the transaction has closed; the next acquire may then reuse it.
      __preparedStmtOfUpdateQuestionDoneState.release(_stmt);
    }
  }

  @Override
  public void updateLearnState(final String word, final int learnState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLearnState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, learnState);
    _argIndex = 2;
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
      __preparedStmtOfUpdateLearnState.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOnTime.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOnTime.release(_stmt);
    }
  }

  @Override
  public int countOnTime() {
    // Rows with NULL or non-positive on_time are not counted, which matches the filter used by
    // getOnTimeWithAnki.
    final String _sql = "SELECT COUNT(word) FROM reviewing_word where on_time > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
   * Same transaction rule as insertIgnoreAll: all rows are committed together or none are.
   */
  @Override
  public List<Long> insertAll(final List<ReviewingWord> reviewingWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfReviewingWord.insertAndReturnIdsList(reviewingWords);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReviewingWordWithAnki> getOnTimeWithAnki() {
    // The inner join drops any reviewing_word row with no matching anki_data word. Rows are sorted
    // by on_time descending, and equal on_time values fall back to next_review_time_know
    // descending. Both tables carry "word", and the join makes the two values equal.
    final String _sql = "SELECT anki_data.*, reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE  on_time > 0 order by on_time desc, anki_data.next_review_time_know desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at query time if a column is missing, so a schema rename
      // surfaces here rather than as silent default values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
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
      final int _cursorIndexOfMemory = CursorUtil.getColumnIndexOrThrow(_cursor, "memory");
      final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "on_time");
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
      // The field names do not match the column names here (spiral_done_times, and ab_model
      // below). Renaming either side must keep this mapping in step.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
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
      // The list is presized to the row count, so adding items never reallocates.
      final List<ReviewingWordWithAnki> _result = new ArrayList<ReviewingWordWithAnki>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewingWordWithAnki _item;
        _item = new ReviewingWordWithAnki();
        // Columns read straight into primitives have no isNull check, so their fields cannot hold
        // NULL. Only the nullable columns below go through isNull and map to null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.isNull(_cursorIndexOfWord) ? null : _cursor.getString(_cursorIndexOfWord));
        _item.anki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.easy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item.interval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item.review_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item.proficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item.proficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item.next_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item.last_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item.easy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item.interval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item.review_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item.proficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item.proficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item.next_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item.last_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item.easy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item.interval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item.review_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item.proficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item.proficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item.next_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item.last_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        // The wrong counts and memory_circle_count_know are read as long; the review counts above
        // are read as int.
        _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        if (_cursor.isNull(_cursorIndexOfMemory)) {
          _item.memory = null;
        } else {
          _item.memory = _cursor.getInt(_cursorIndexOfMemory);
        }
        // The WHERE clause keeps only on_time > 0, and a NULL fails that comparison, so onTime is
        // never null in this result even though the branch allows it.
        if (_cursor.isNull(_cursorIndexOfOnTime)) {
          _item.onTime = null;
        } else {
          _item.onTime = _cursor.getInt(_cursorIndexOfOnTime);
        }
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
}
