package com.zenritec.recite.db.learn;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenritec.recite.db.Converters;
import com.zenritec.recite.db.bean.ReviewWordDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation. It maps each joined review_word/anki_data row into a single
 * ReviewWordDetail.
 */
public final class ReviewWordDao_Impl implements ReviewWordDao {
  private final RoomDatabase __db;

  @Override
  public List<ReviewWordDetail> getReviewWordById(String belongId, int belongType) {
    // The inner join drops review words that have no anki_data row. A word with several anki_data
    // rows comes back once per row. Only rows with interval_days_know up to 100 are kept, so 100
    // is included and 100.5 is not.
    final String _sql = "SELECT anki_data.*, review_word.*   FROM review_word inner join anki_data on review_word.word =anki_data.word where (review_word.belong_id =? and review_word.belong_type =?)   and  anki_data.interval_days_know <= 100";
    // The 2 must match the number of "?" placeholders in _sql. The arguments are bound by
    // position, starting at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null belongId is bound as SQL NULL. "belong_id = NULL" is never true in SQL, so a null id
    // gives an empty list rather than the rows whose belong_id is null.
    if (belongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, belongType);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, so all rows and columns come from one consistent state
    // of both tables.
    __db.beginTransaction();
    try {
      // false means the cursor is read in place rather than copied first. null means no
      // cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // getColumnIndexOrThrow fails with an exception if a column is absent, so a schema that
        // drops any of these columns breaks this query before any row is read.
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
        // Both joined tables have "id" and "word" columns. A lookup by name returns one index for
        // the name, whichever table that column comes from.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWord_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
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
        final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
        final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
        final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
        final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
        final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
        final int _cursorIndexOfWordOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        // The list is sized from the row count up front. With no matching rows it is empty, never
        // null.
        final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReviewWordDetail _item;
          _item = new ReviewWordDetail();
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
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
          _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
          _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
          _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
          _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
          // This overwrites the id and word set from the anki_data columns above. Both lookups use
          // the same column name, so they resolve to the same cursor column, and the last write
          // decides the value.
          _item.setId(_cursor.getInt(_cursorIndexOfId_1));
          _item.setWord(_cursor.getString(_cursorIndexOfWord_1));
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
          _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
          _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
          // resources, relation and meanings are stored as text and turned back into objects
          // through Converters.
          _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
          _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
          // deleted, select_state and ab_model go into Integer fields, so a SQL NULL stays null.
          // The other numeric columns go into primitive fields, which cannot hold null.
          final Integer _tmpDeleted;
          if (_cursor.isNull(_cursorIndexOfDeleted)) {
            _tmpDeleted = null;
          } else {
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
          }
          _item.setDeleted(_tmpDeleted);
          _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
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
          _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
          _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
          _item.setOrder(_cursor.getInt(_cursorIndexOfWordOrder));
          _result.add(_item);
        }
        // Only marked successful after every row is mapped. If mapping throws, endTransaction in
        // the outer finally ends the transaction without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released back to Room's pool on every path,
        // including a thrown exception. The statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the cursor is closed, so the transaction is always ended even when the query or
      // the mapping fails.
      __db.endTransaction();
    }
  }

}
