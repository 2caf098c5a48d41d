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
 * Room-backed implementation of ReviewWordDao. Both queries read review_word rows that join to
 * anki_data on word and keep only pairs with anki_data.interval_days_know <= 100. Each call runs
 * synchronously on the calling thread against __db.
 */
public final class ReviewWordDao_Impl implements ReviewWordDao {
  /**
   * The database every query in this class runs against. It also supplies the transaction used by
   * getReviewListDesc.
   */
  private final RoomDatabase __db;

  /**
   * Returns each matching pair as one ReviewWordDetail that carries the anki_data scheduling
   * fields and the review_word fields. The list is never null and is empty when nothing matches.
   */
  @Override
  public List<ReviewWordDetail> getReviewListDesc() {
    // The inner join drops review_word rows with no anki_data row, and it yields one row per
    // matching pair, so a word with two anki_data rows appears twice. A NULL interval_days_know
    // never satisfies "<= 100" and is excluded. With no ORDER BY, row order is whatever SQLite
    // returns.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE   anki_data.interval_days_know <= 100";
    // The statement comes from a shared pool with zero bind arguments. It must be released exactly
    // once, which the inner finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called from inside a suspending (coroutine) transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    // A large result is read into cursor windows in several passes. Holding a transaction keeps
    // those passes on one consistent snapshot if another thread writes meanwhile.
    __db.beginTransaction();
    try {
      // false keeps the live cursor instead of copying it into memory, and null means the query
      // cannot be cancelled.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each lookup throws IllegalArgumentException if a column is missing, so a renamed column
        // fails here before any row is read.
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
        // This passes the same name as the earlier "id" lookup and so gets the same index, and the
        // same holds for "word". For word the value is identical either way, because the join
        // condition makes both columns equal.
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
        final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
        final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
        final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
        final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
        final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
        final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        // getCount runs the query to size the list. An empty result gives an empty list, not null.
        final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ReviewWordDetail _item;
          _item = new ReviewWordDetail();
          _item.setId(_cursor.getInt(_cursorIndexOfId));
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
          // On a SQL NULL, getLong, getDouble and getInt yield 0, so a missing value cannot be
          // told apart from a stored 0 in these fields.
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
          // the review_word columns come after anki_data and overwrite the shared id and word
          _item.setId(_cursor.getInt(_cursorIndexOfId_1));
          _item.setWord(_cursor.getString(_cursorIndexOfWord_1));
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
          _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
          _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
          // The raw column string, possibly null, is handed straight to Converters.stringToObject.
          // The stored text format must therefore match what that converter reads.
          _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
          _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
          // deleted, select_state and ab_model are the only columns kept nullable here. A SQL NULL
          // stays null instead of turning into 0.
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
        // This is marked successful only after every row has been mapped. Any exception above
        // skips it, and endTransaction then ends the transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before endTransaction runs in the outer
        // finally, so no cursor outlives the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same filter and join as getReviewListDesc, but it returns only the review_word side. The list
   * is never null and is empty when nothing matches.
   */
  @Override
  public List<ReviewWord> getReviewWord() {
    // Selecting only review_word.* avoids the duplicate id and word columns of the wider query, so
    // every name below maps to a single review_word column. A word with several anki_data rows
    // still comes back once per match.
    final String _sql = "SELECT review_word.* FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.interval_days_know <= 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No transaction wraps this read, so a result spanning several cursor windows can observe
    // writes made by another thread between windows.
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
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // getCount executes the query here. An empty result gives an empty list.
      final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewWord _item;
        _item = new ReviewWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        final Integer _tmpDeleted;
        // A NULL deleted, select_state or ab_model stays null. Other int and long columns read a
        // NULL as 0.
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
      // Closing the cursor and releasing the pooled statement happen in this order on every path,
      // including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

}
