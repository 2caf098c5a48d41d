package com.zenritec.recite.db.learn;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.zenritec.recite.db.Converters;
import com.zenritec.recite.db.bean.ReviewWordDetail;

import java.util.ArrayList;
import java.util.List;

// Fetches review words joined with their anki data for a given list of words and maps each
// result row into a detail object.
@SuppressWarnings("unchecked")
public final class ReviewWordDao_Impl implements ReviewWordDao {
  private final RoomDatabase __db;

  /**
   * Returns one detail per matching review_word/anki_data pair whose know-interval is at most 100
   * days, in the order SQLite yields the rows. A null list throws when its size is read. An empty
   * list produces "IN()", which SQLite accepts and which matches nothing, so the result is an
   * empty list.
   */
  @Override
  public List<ReviewWordDetail> getReviewListBy(List<String> words) {
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT ");
    stringBuilder.append("anki_data.*");
    stringBuilder.append(", ");
    stringBuilder.append("review_word.*");
    // Both tables are selected with "*", and both have "id" and "word" columns, so the cursor
    // carries two columns with each of those names.
    stringBuilder.append("   FROM review_word  inner join anki_data on review_word.word= anki_data.word   WHERE  review_word.word IN(");
    final int _inputSize = words.size();
    // One "?" per list entry, so the SQL text changes with the list length. SQLite caps the number
    // of bound parameters per statement, so a very long list can fail when the statement is
    // prepared.
    StringUtil.appendPlaceholders(stringBuilder, _inputSize);
    // Only the know interval is filtered. The listen and speak intervals do not limit which rows
    // come back.
    stringBuilder.append(")  AND   anki_data.interval_days_know <= 100");
    final String _sql = stringBuilder.toString();
    // This must equal the number of placeholders appended above, or binding runs past the
    // statement's argument slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices are 1-based.
    int _argIndex = 1;
    for (String _item : words) {
      // A null entry binds SQL NULL. "word IN (NULL)" never matches, so a null entry never adds a
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room rejects this blocking call while a suspending transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    // The result is not copied into memory and no cancellation signal is passed, so rows are read
    // straight from this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every lookup throws if the column is missing, so renaming a column in either table breaks
      // this method before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
      final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
      final int _cursorIndexOfEasyFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
      final int _cursorIndexOfIntervalDays = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
      final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
      final int _cursorIndexOfProficiencyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
      final int _cursorIndexOfProficiencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
      final int _cursorIndexOfNextReviewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
      final int _cursorIndexOfLastReviewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
      final int _cursorIndexOfEasyFactor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
      final int _cursorIndexOfIntervalDays_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
      final int _cursorIndexOfReviewCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
      final int _cursorIndexOfProficiencyCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
      final int _cursorIndexOfProficiencyScore_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
      final int _cursorIndexOfNextReviewTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
      final int _cursorIndexOfLastReviewTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
      final int _cursorIndexOfEasyFactor_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
      final int _cursorIndexOfIntervalDays_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
      final int _cursorIndexOfReviewCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
      final int _cursorIndexOfProficiencyCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
      final int _cursorIndexOfProficiencyScore_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
      final int _cursorIndexOfNextReviewTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
      final int _cursorIndexOfLastReviewTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
      final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
      final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
      final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
      final int _cursorIndexOfMemoryCircleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
      // Same names as the lookups for "id" and "word" above, so these resolve to the same column
      // indices. The later setId/setWord calls write the same values again rather than the
      // review_word ones.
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
      // The column name differs from the field it fills.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      // The column name differs from the field it fills.
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // Presized to the row count, which already reflects the IN list and the interval filter.
      final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewWordDetail _item_1;
        _item_1 = new ReviewWordDetail();
        final int _tmpId;
        // A NULL in a primitive column reads as 0 through getInt/getLong/getDouble, so absent
        // values cannot be told apart from zero here.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item_1.setWord(_tmpWord);
        final long _tmpAnki_create_time;
        _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item_1.anki_create_time = _tmpAnki_create_time;
        final long _tmpAnki_update_time;
        _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item_1.anki_update_time = _tmpAnki_update_time;
        final double _tmpEasy_factor_know;
        _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactor);
        _item_1.easy_factor_know = _tmpEasy_factor_know;
        final double _tmpInterval_days_know;
        _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDays);
        _item_1.interval_days_know = _tmpInterval_days_know;
        final int _tmpReview_count_know;
        _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCount);
        _item_1.review_count_know = _tmpReview_count_know;
        final int _tmpProficiency_count_know;
        _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCount);
        _item_1.proficiency_count_know = _tmpProficiency_count_know;
        final double _tmpProficiency_score_know;
        _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScore);
        _item_1.proficiency_score_know = _tmpProficiency_score_know;
        final long _tmpNext_review_time_know;
        _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTime);
        _item_1.next_review_time_know = _tmpNext_review_time_know;
        final long _tmpLast_review_time_know;
        _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTime);
        _item_1.last_review_time_know = _tmpLast_review_time_know;
        final double _tmpEasy_factor_listen;
        _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactor_1);
        _item_1.easy_factor_listen = _tmpEasy_factor_listen;
        final double _tmpInterval_days_listen;
        _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDays_1);
        _item_1.interval_days_listen = _tmpInterval_days_listen;
        final int _tmpReview_count_listen;
        _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCount_1);
        _item_1.review_count_listen = _tmpReview_count_listen;
        final int _tmpProficiency_count_listen;
        _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCount_1);
        _item_1.proficiency_count_listen = _tmpProficiency_count_listen;
        final double _tmpProficiency_score_listen;
        _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScore_1);
        _item_1.proficiency_score_listen = _tmpProficiency_score_listen;
        final long _tmpNext_review_time_listen;
        _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTime_1);
        _item_1.next_review_time_listen = _tmpNext_review_time_listen;
        final long _tmpLast_review_time_listen;
        _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTime_1);
        _item_1.last_review_time_listen = _tmpLast_review_time_listen;
        final double _tmpEasy_factor_speak;
        _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactor_2);
        _item_1.easy_factor_speak = _tmpEasy_factor_speak;
        final double _tmpInterval_days_speak;
        _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDays_2);
        _item_1.interval_days_speak = _tmpInterval_days_speak;
        final int _tmpReview_count_speak;
        _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCount_2);
        _item_1.review_count_speak = _tmpReview_count_speak;
        final int _tmpProficiency_count_speak;
        _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCount_2);
        _item_1.proficiency_count_speak = _tmpProficiency_count_speak;
        final double _tmpProficiency_score_speak;
        _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScore_2);
        _item_1.proficiency_score_speak = _tmpProficiency_score_speak;
        final long _tmpNext_review_time_speak;
        _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTime_2);
        _item_1.next_review_time_speak = _tmpNext_review_time_speak;
        final long _tmpLast_review_time_speak;
        _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTime_2);
        _item_1.last_review_time_speak = _tmpLast_review_time_speak;
        // These counts are read as long, while the other counters are read as int.
        final long _tmpLast_review_wrong_count_know;
        _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item_1.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
        final long _tmpLast_review_wrong_count_listen;
        _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item_1.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
        final long _tmpLast_review_wrong_count_speak;
        _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item_1.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
        final long _tmpMemory_circle_count_know;
        _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCount);
        _item_1.memory_circle_count_know = _tmpMemory_circle_count_know;
        // This overwrites the id set from the first "id" lookup with the same column's value.
        final int _tmpId_1;
        _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
        _item_1.setId(_tmpId_1);
        final String _tmpWord_1;
        _tmpWord_1 = _cursor.getString(_cursorIndexOfWord_1);
        _item_1.setWord(_tmpWord_1);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item_1.setSource(_tmpSource);
        final String _tmpOrigin_id;
        _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        _item_1.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item_1.setOrigin_type(_tmpOrigin_type);
        // getString returns null for a SQL NULL, and that null is passed to the converter as is.
        // The same applies to relation and meanings.
        _item_1.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item_1.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        // Unlike the int columns, deleted keeps SQL NULL as a null Integer instead of collapsing
        // it to 0. select_state and ab_model are read the same way.
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item_1.setDeleted(_tmpDeleted);
        _item_1.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        final String _tmpPlan_id;
        _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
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
        _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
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
        final Integer _tmpAbility_mode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbility_mode = null;
        } else {
          _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item_1.setAbilityMode(_tmpAbility_mode);
        final String _tmpPhonetic;
        _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        _item_1.setPhonetic(_tmpPhonetic);
        final int _tmpTag_id;
        _tmpTag_id = _cursor.getInt(_cursorIndexOfTagId);
        _item_1.setTagId(_tmpTag_id);
        final int _tmpOrder;
        // "order" is an SQL keyword, but it is only selected through "*", so no quoting is needed
        // in this query.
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
}
