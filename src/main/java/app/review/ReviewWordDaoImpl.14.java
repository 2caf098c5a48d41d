package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.review.model.AnkiWord;
import app.wordbook.SqlPlaceholders;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for review words. It reads rows joined from review_word and anki_data
 * into AnkiWord objects and deletes review_word rows by word.
 */
public final class ReviewWordDaoImpl implements ReviewWordDao {
  public final RoomDatabase __db;

  /**
   * Returns up to count words of one book or collection that come due after today and were not
   * updated today, soonest first. Both time bounds are epoch values compared directly against the
   * stored columns.
   */
  @Override
  public List<AnkiWord> getUpcomingWordsByBelong(final String bookBelongId, final String collectBelongId,
      final long todayStartTime, final long todayEndTime, final int count) {
    // Only rows of the given book (belong_type 1) or collection (belong_type 3) are kept. They
    // must also be due after today ends, untouched since today began, and have a know interval of
    // at most 100 days. Rows are sorted so the soonest-due word comes first.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and   anki_data.next_review_time_know > ?  and review_word.update_time < ?  and anki_data.interval_days_know <= 100 ORDER BY anki_data.next_review_time_know ASC  limit ?";
    // The 5 must equal the number of ? markers in the query. Slots 1 and 2 are the two owner ids,
    // 3 and 4 the day bounds, and 5 the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null id binds SQL NULL. "belong_id = NULL" is never true, so a null id makes its half of
    // the OR match nothing rather than matching rows with no owner.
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
    // The next-review bound takes the end of today, the update bound the start of today.
    _argIndex = 3;
    _statement.bindLong(_argIndex, todayEndTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, todayStartTime);
    _argIndex = 5;
    // SQLite treats a negative LIMIT as no limit, so a negative count returns every match. A count
    // of 0 returns an empty list.
    _statement.bindLong(_argIndex, count);
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is resolved once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the joined result, so a schema change
      // fails here rather than yielding default values.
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
      final int _cursorIndexOfMemoryCircleCountKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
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
      // The result column is "ab_model" even though the setter is setAbilityMode. Renaming either
      // side means updating this string, or the lookup throws.
      final int _cursorIndexOfAbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      // The column is "random_order" and fills randomOrder. The local name says RandomMode but
      // holds the same value.
      final int _cursorIndexOfRandomMode = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      // The column is "phonetic" and goes to setPhonetic. The Symbol in the local name does not
      // match a column.
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Sizing the list from the row count avoids regrowth. With LIMIT applied, the count is at
      // most the bound limit when that limit is non-negative.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        final int _tmpId;
        // id is read as a plain int, so a NULL id would also come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        // Nullable columns are checked with isNull first, so a stored NULL stays null instead of
        // becoming an empty or zero value.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final long _tmpAnki_create_time;
        // Primitive fields are read without a null check. A NULL in these columns arrives as 0 on
        // Android's SQLite cursors.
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
        _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnown);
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
        // Boxed Integer keeps NULL distinct from 0 for select_state. The same is done for ab_model
        // and deleted.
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
        final int _tmpRandomMode;
        _tmpRandomMode = _cursor.getInt(_cursorIndexOfRandomMode);
        _item.randomOrder = _tmpRandomMode;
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
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        _item.setPhonetic(_tmpSymbol);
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
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Once released, the statement goes
      // back to Room's shared pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the listed words from review_word, but only rows whose ab_model is 1. Rows with any
   * other ab_model value, including NULL, are left in place.
   */
  @Override
  public void deleteModelOneWords(final List<String> wordStr) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM review_word where  ab_model = 1 and  word in (");
    final String _sql = SqlPlaceholders.buildPlaceholderSql(wordStr, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Parameters are bound in list order, one per element. Every element takes one host parameter,
    // so the list size is bounded by SQLite's per-statement parameter limit. Duplicate words are
    // harmless inside IN.
    for (String _item : wordStr) {
      // A null element binds NULL. "word in (NULL)" matches nothing, so null entries delete no
      // rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
