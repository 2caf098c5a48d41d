package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.review.model.AnkiWord;

import java.util.ArrayList;
import java.util.List;

public final class ReviewWordDaoImpl implements ReviewWordDao {
  public final RoomDatabase __db;

  // Review words due before curTime whose know-interval is at most 100 days, newest due first.
  @Override
  public List<AnkiWord> getDueWordsPagedAt(final long curTime, final int offset, final int count) {
    // LIMIT a,b in SQLite takes the offset first and the row count second, so offset must be bound
    // before count. For example, offset 20 and count 10 return the 21st to 30th rows in this
    // order. A negative count removes the upper bound.
    final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100 ORDER BY anki_data.next_review_time_know DESC LIMIT ?,?";
    final int _argCount = 3;
    // Room pools these statements. The finally block must release this one, or the pooled slot is
    // never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1, and each follows the order of its ? in the SQL.
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    // Throws if this blocking query is called from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory first. The null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every lookup throws if the column is missing. Renaming or dropping a column in either
      // table makes this method fail at run time, not at compile time.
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
      // The column name and the setter name differ here. Keep the column string in step with the
      // schema.
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
      // The list starts at the row count, so it is never resized while it is filled. With no
      // matching rows it is returned empty, never null.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnkiWord _item;
        _item = new AnkiWord();
        // Columns read with no isNull check are treated as non-null. A stored NULL would come back
        // as the primitive's default rather than as null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Nullable columns are checked first so a NULL reaches the setter as null, not as an empty
        // or zero value.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.setWord(null);
        } else {
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
        }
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
        // The wrong counts are read as long to match the field types.
        _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _item.setPlan_id(null);
        } else {
          _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        }
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _item.setSelectState(null);
        } else {
          // selectState is boxed, so null and 0 stay distinct.
          _item.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
        }
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _item.setBelong_id(null);
        } else {
          _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        }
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
        if (_cursor.isNull(_cursorIndexOfAbModel)) {
          // The ab_model column feeds setAbilityMode.
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbModel));
        }
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.setSource(null);
        } else {
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _item.setOrigin_id(null);
        } else {
          _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        }
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _item.setPhonetic(null);
        } else {
          _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        }
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _item.setResources(null);
        } else {
          _item.setResources(_cursor.getString(_cursorIndexOfResources));
        }
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _item.setRelation(null);
        } else {
          _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _item.setMeanings(null);
        } else {
          _item.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
        }
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Number of review words whose know-interval is at most 100 days.
  @Override
  public int countMature() {
    // This counts join rows. A review word with no anki_data row is left out, and one matching
    // several anki_data rows is counted once per match.
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.interval_days_know <= 100";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row. The else branch only keeps the result at 0 if the
      // cursor comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, as in getDueWordsPagedAt.
      _cursor.close();
      _statement.release();
    }
  }
}
