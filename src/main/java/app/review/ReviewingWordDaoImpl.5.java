package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.review.model.ReviewingWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for reviewing words. Each call acquires a pooled statement, runs it on the
 * calling thread and maps every row into a new ReviewingWord.
 */
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
  /**
   * Database that every query in this class runs against. It is also used for Room's transaction
   * check before a query.
   */
  public final RoomDatabase __db;

  // Reviewing words of a book (belong_type 1) or a collection (belong_type 3) joined with their
  // anki data, limited to on_time = 0, ordered by next know-review time, newest first.
  @Override
  public List<ReviewingWord> getOnTimeReviewWords(final String bookBelongId, final String collectBelongId,
      final int limit) {
    // Both tables carry a "word" column and the join requires them to be equal, so either copy
    // yields the same text. Rows with learn_state at or above 1048576 are left out, so every
    // returned item has a learn state below that bound. Because on_time = 0 is never true for
    // NULL, every returned item has onTime equal to 0 and never null.
    final String _sql = "SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =?  and  belong_type = 1) or (belong_id =?  and  belong_type = 3))  and on_time = 0 and learn_state < 1048576 order by anki_data.next_review_time_know desc  LIMIT ?";
    // The argument count of 3 must match the number of ? placeholders in the SQL. Adding or
    // removing a placeholder without changing this count breaks binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indices are 1-based and follow the order of the placeholders. Index 1 is the book id,
    // index 2 is the collection id and index 3 is the limit.
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because "belong_id = NULL" is never true, a null book id
    // matches no rows from the book branch, while the collection branch still applies.
    if (bookBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookBelongId);
    }
    _argIndex = 2;
    // The same rule applies to the collection id: when it is null, only book rows (belong_type 1)
    // can be returned.
    if (collectBelongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, collectBelongId);
    }
    _argIndex = 3;
    // The limit is passed through unchanged. A limit of 0 returns an empty list. In SQLite a
    // negative limit means no upper bound, so -1 returns every matching row.
    _statement.bindLong(_argIndex, limit);
    // Room check that this blocking query is not issued from inside a suspending transaction. If
    // it is, the check throws before the query runs.
    __db.assertNotSuspendingTransaction();
    // Here false means the cursor is not copied into memory before it is returned. Null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is missing from the result. A
      // renamed column therefore fails here, on the first call, and not later during row mapping.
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
      // The column name differs from the property it fills: spiral_done_times fills
      // spiralDoneQuestionsTimes.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The column name differs from the property it fills: ab_model fills abilityMode.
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
      // "order" is only a lookup string here. It needs no quoting, even though it is an SQL
      // keyword.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The list is pre-sized to the row count. Rows are added in cursor order, so the list keeps
      // the descending next_review_time_know order.
      final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewingWord _item;
        _item = new ReviewingWord();
        final int _tmpId;
        // Primitive fields are read without a null check. A NULL in these columns arrives as 0, so
        // 0 and NULL cannot be told apart afterwards.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        // Nullable columns are tested with isNull first, so a NULL stays null and does not become
        // an empty string or 0.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpAnki_create_time;
        _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item.anki_create_time = _tmpAnki_create_time;
        final long _tmpAnki_update_time;
        _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item.anki_update_time = _tmpAnki_update_time;
        final double _tmpEasy_factor_know;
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
        // memory and onTime are assigned directly to fields instead of through setters. Their NULL
        // check keeps null distinct from 0.
        if (_cursor.isNull(_cursorIndexOfMemory)) {
          _item.memory = null;
        } else {
          _item.memory = _cursor.getInt(_cursorIndexOfMemory);
        }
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
        // Given the WHERE clause, this value is always 1 or 3 for rows returned by this query.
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
        // Given the WHERE clause, this value is always below 1048576 here.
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
      // An empty result gives an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the statement is released even if mapping throws. After release
      // the statement returns to Room's pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }
}
