package app.review;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.review.model.AnkiWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for review words: one join query that maps rows to AnkiWord, and one transactional
 * update. Every query runs on the given RoomDatabase.
 */
public final class CreditResponse implements ReviewWordDao {
  public final RoomDatabase __db;
  public final EntityDeletionOrUpdateAdapter<ReviewWord> __updateAdapterOfReviewWord;

  @Override
  public List<AnkiWord> getWordsByBelong(final String bookBelongId, final String collectBelongId) {
    // Both tables' columns are selected, so each row carries the anki_data fields and the
    // review_word fields together. Where a column name occurs in both tables, the lookup by name
    // below reads only one of them. The first argument matches rows with belong_type 1 and the
    // second matches rows with belong_type 3. Rows whose interval_days_know is above 100 are
    // always left out.
    final String _sql = "SELECT anki_data.*, review_word.* FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =? " + " and " + " review_word.belong_type = 1) or (review_word.belong_id =? " + " and " + " review_word.belong_type = 3)) and " + "  anki_data.interval_days_know <= 100";
    // The count 2 must equal the number of ? placeholders in the SQL. Adding a condition with a
    // new argument means raising it here and binding the extra index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes start at 1, in the order the placeholders appear.
    int _argIndex = 1;
    // A null id is bound as SQL NULL. "belong_id = NULL" is never true in SQL, so that branch
    // matches no rows while the other branch still works.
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
    // Room checks that this blocking query is not run from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query cannot be stopped part way.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once, before the loop. A column missing from the result throws
      // IllegalArgumentException here, so renaming a column in either table breaks this query at
      // runtime.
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
      // Several column names differ from the setters they feed: ab_model goes to setAbilityMode,
      // random_order to randomOrder, and spiral_done_times to setSpiralDoneQuestionsTimes.
      final int _cursorIndexOfAbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfSpiralRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfXmeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfXorder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Presized from the row count, so the list does not grow while rows are added. With no
      // matching rows the result is an empty list, never null.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        // The primitive columns are read with no isNull check, so a NULL in them never comes
        // through as null. Only String and Integer fields test for NULL first.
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
        // These wrong counts and memory_circle_count_know are read as long, unlike wrong_count and
        // current_period_wrong_count, which are read as int.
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
        // select_state, ab_model and deleted are boxed Integers, so a NULL stays distinct from 0.
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item.setSelectState(_tmpSelectState);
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
        final Integer _tmpAbMode;
        if (_cursor.isNull(_cursorIndexOfAbMode)) {
          _tmpAbMode = null;
        } else {
          _tmpAbMode = _cursor.getInt(_cursorIndexOfAbMode);
        }
        _item.setAbilityMode(_tmpAbMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpSpiralRandomOrder;
        _tmpSpiralRandomOrder = _cursor.getInt(_cursorIndexOfSpiralRandomOrder);
        _item.randomOrder = _tmpSpiralRandomOrder;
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
        final String _tmpResource;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResource = null;
        } else {
          _tmpResource = _cursor.getString(_cursorIndexOfResources);
        }
        _item.setResources(_tmpResource);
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
        final String _tmpXmeaning;
        if (_cursor.isNull(_cursorIndexOfXmeaning)) {
          _tmpXmeaning = null;
        } else {
          _tmpXmeaning = _cursor.getString(_cursorIndexOfXmeaning);
        }
        _item.setMeanings(_tmpXmeaning);
        final int _tmpTag_id;
        _tmpTag_id = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTag_id);
        final int _tmpXorder;
        _tmpXorder = _cursor.getInt(_cursorIndexOfXorder);
        _item.setOrder(_tmpXorder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(final ReviewWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    // The update runs in its own transaction. An exception from handle skips
    // setTransactionSuccessful, so endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfReviewWord.handle(word);
      __db.setTransactionSuccessful();
      // The return value is fixed here, but the commit happens only in endTransaction in the
      // finally block.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
