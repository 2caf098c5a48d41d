package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.review.model.AnkiWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Runs the query that returns the review words belonging to a given belong id and type,
// joined with their anki data, and holds the static accessors for the database and the
// dependency list.
public final class ReviewWordDaoImpl implements ReviewWordDao {
  public final RoomDatabase __db;

  /**
   * Returns one AnkiWord per review_word row whose belong id and type match, joined with the
   * anki_data row of the same word. A review_word row with no matching anki_data row is left out
   * by the inner join. When nothing matches, the result is an empty list, never null.
   */
  @Override
  public List<AnkiWord> getWordsByBelongAndType(final String belongId, final int type) {
    // The two placeholders are bound by position: the first is belong_id and the second is
    // belong_type. If the WHERE clause is reordered, the bind indexes below must be changed to
    // match. The join requires review_word.word and anki_data.word to be equal, so the unqualified
    // "word" column holds the same value whichever table it is read from.
    final String _sql = "SELECT anki_data.*, review_word.*   FROM review_word inner join anki_data on review_word.word =anki_data.word where (review_word.belong_id =? and review_word.belong_type =?)  ";
    // The argument count of 2 must equal the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Under SQL rules, "belong_id = NULL" is never true. A null belongId is still bound, but it
    // matches no rows and the call returns an empty list.
    if (belongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongId);
    }
    _argIndex = 2;
    // The int type is widened to a long for binding. SQLite compares it against belong_type as an
    // integer, so no value is lost.
    _statement.bindLong(_argIndex, type);
    // Room throws here if this thread is inside a suspending transaction. This blocking read must
    // not run inside one.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the whole multi-row read see one consistent state of both tables, even
    // if another writer commits partway through.
    __db.beginTransaction();
    try {
      // The cursor is not cancellable, because the cancellation signal is null. Once started, the
      // query runs to completion or fails.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Every column index is resolved before the first row is read. If either table loses one
        // of these columns, the call throws IllegalArgumentException and no rows are returned.
        // Columns are found by name, so the position of a column in the SELECT does not matter.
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
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        // getCount is used only to presize the list. The loop still relies on moveToNext to stop.
        final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
        // Each row becomes a new AnkiWord. No instance is reused across rows.
        while (_cursor.moveToNext()) {
          final AnkiWord _item;
          _item = new AnkiWord();
          final int _tmpId;
          // Columns read with a primitive getter and no isNull check cannot carry null into the
          // item. A NULL in the database arrives as whatever the cursor returns for it, which
          // cannot be told apart from a stored number.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpWord;
          // Only nullable columns are checked with isNull first. These are mapped to String or
          // Integer, so a NULL stays null on the item.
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
          // The three last_review_wrong_count columns and memory_circle_count_know are read as
          // long. This holds a value wider than int without truncation.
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
          // plan_id may be null on the returned item, so callers must handle a missing plan.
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
          // select_state maps to an Integer, so null here means the value is unset and is distinct
          // from 0.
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
          // The spiral_done_times column feeds setSpiralDoneQuestionsTimes. Because the names
          // differ, renaming either side will not carry over to the other automatically.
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
          // The ab_model column feeds setAbilityMode as a nullable Integer.
          if (_cursor.isNull(_cursorIndexOfAbModel)) {
            _tmpAbilityMode = null;
          } else {
            _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbModel);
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
          // deleted is nullable here. An item can carry null rather than a 0 or 1 flag.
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
        // The transaction is marked successful only after every row has been mapped. If mapping
        // throws partway, this line is skipped and endTransaction closes the transaction without
        // success.
        __db.setTransactionSuccessful();
        // The return value is computed before the finally blocks run. The cursor and statement are
        // closed afterwards, so the returned list must not depend on either of them.
        return _result;
      } finally {
        // The cursor is closed and the statement released on both the normal and the exception
        // path. The statement goes back to the RoomSQLiteQuery pool and must not be touched after
        // release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // endTransaction runs last, after the cursor is closed, because the read ran inside this
      // transaction. It also runs when the query or the mapping throws.
      __db.endTransaction();
    }
  }

  /**
   * Static accessor for the database that a given DAO instance runs its queries against. It reads
   * the field of the instance passed in, so that instance must not be null.
   */
  public static RoomDatabase getDatabase(ReviewWordDaoImpl dao) {
    return dao.__db;
  }

  /**
   * Collections.emptyList returns an immutable list. Callers must not try to add to it.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
