package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.review.model.AnkiWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for review words. Reads the review words whose "know" interval is at
 * most 100 days, joined with their anki data rows, and maps each cursor row to an AnkiWord.
 */
public final class ReviewWordDaoImpl implements ReviewWordDao {
  public final RoomDatabase __db;

  @Override
  public List<AnkiWord> getMatureWordsWithDetail() {
    // The inner join drops review words that have no anki_data row. A NULL interval_days_know
    // never satisfies "<= 100", so those rows are dropped too. The interval is compared as a real
    // number: 100.0 is kept, 100.5 is not.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE   anki_data.interval_days_know <= 100";
    // The query takes no bind arguments, hence the count of 0. The statement is released in the
    // inner finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This blocking read is refused while a suspending transaction is in progress, so a misplaced
    // call fails immediately instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction covers both the query and the walk over every row. Rows that span more than
    // one cursor window are therefore read from a single consistent view of both tables.
    __db.beginTransaction();
    try {
      // A false flag returns the cursor as is, without copying it. A null cancellation signal
      // means the query cannot be cancelled once started.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Every column index is resolved once, before any row is read. If a column is missing from
        // either table, getColumnIndexOrThrow throws at this point, and an empty list is never
        // returned for a schema mismatch.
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
        final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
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
        // "order" is an SQL keyword. Naming it here is only a string lookup, but any SQL that
        // names this column directly must quote it.
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        // The list is sized from the row count, so an empty result gives an empty list, never
        // null.
        final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AnkiWord _item;
          _item = new AnkiWord();
          final int _tmpId;
          // Primitive-typed columns are read directly with no null check. A NULL stored in one of
          // them reads back as 0 or 0.0 and cannot be told apart from a real zero.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpWord;
          // Nullable columns (String and Integer) are tested with isNull first, so that a database
          // NULL reaches the entity as null rather than as 0 or an empty value.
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
          // This is the same value the WHERE clause filters on, so for every returned item it is
          // at most 100.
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
          // The last-review wrong counts and memory_circle_count_know are read as long. Reading
          // them with getInt would truncate values beyond the int range.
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
          // select_state, ab_model and deleted are Integer rather than int, so that a NULL in the
          // row stays distinguishable from 0.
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
          _tmpSpiral_done_times = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
          // The column name and the setter name differ here (spiral_done_times and
          // setSpiralDoneQuestionsTimes). Renaming either one means updating this mapping by hand.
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
          final Integer _tmpAb_model;
          if (_cursor.isNull(_cursorIndexOfAbModel)) {
            _tmpAb_model = null;
          } else {
            _tmpAb_model = _cursor.getInt(_cursorIndexOfAbModel);
          }
          // ab_model is stored through setAbilityMode, under a different name from the column, so
          // keep both names in step when changing either.
          _item.setAbilityMode(_tmpAb_model);
          final int _tmpSpiral_learn_mark;
          _tmpSpiral_learn_mark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
          // spiral_learn_mark and random_order are assigned straight to public fields, with no
          // setter. Any logic a setter might hold does not run for them.
          _item.spiralLearnMark = _tmpSpiral_learn_mark;
          final int _tmpRandom_order;
          _tmpRandom_order = _cursor.getInt(_cursorIndexOfRandomOrder);
          _item.randomOrder = _tmpRandom_order;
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
          final long _tmpVersion;
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
          _item.setVersion(_tmpVersion);
          _result.add(_item);
        }
        // This line is reached only after every row has been mapped. If a read throws, the
        // transaction ends without being marked successful, which for this read-only query changes
        // no data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement is released and before the transaction ends,
        // so neither is still in use when it goes away.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends on every path, including exceptions thrown while resolving columns or
      // mapping rows. Without this, the connection would stay inside the transaction.
      __db.endTransaction();
    }
  }
}
