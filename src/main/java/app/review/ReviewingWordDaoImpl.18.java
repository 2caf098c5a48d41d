package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * Room queries that read and count reviewing words.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewingWordDaoImpl implements ReviewingWordDao {

  public final RoomDatabase __db;

  @Override
  public List<ReviewingWord> getActiveWordsIn(final List<String> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is followed by one fixed condition, so the only parameters are the list items.
    _stringBuilder.append("select * from reviewing_word where word  in (");
    final int _inputSize = words.size();
    // Adds one "?" per item, so three words give "in (?,?,?)". An empty list gives "in ()", which
    // SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and learn_state < 1048576");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // SQLite parameters are numbered from 1. A null item is bound as NULL, and "word in (NULL)"
    // never matches. A word listed twice still returns its row once.
    for (String _item : words) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Every column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
    // if a column is renamed or dropped from reviewing_word.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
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
      // getCount sizes the list to the number of matching rows, so it never has to grow.
      final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReviewingWord _item_1;
        _item_1 = new ReviewingWord();
        // Columns checked with isNull reach the entity as null instead of a number. The other
        // columns are read without that check.
        if (_cursor.isNull(_cursorIndexOfMemory)) {
          _item_1.setMemory(null);
        } else {
          _item_1.setMemory(_cursor.getInt(_cursorIndexOfMemory));
        }
        _item_1.setOnTime(_cursor.getInt(_cursorIndexOfOnTime));
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _item_1.setPlan_id(null);
        } else {
          _item_1.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        }
        _item_1.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item_1.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item_1.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _item_1.setSelectState(null);
        } else {
          _item_1.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
        }
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _item_1.setBelong_id(null);
        } else {
          _item_1.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        }
        _item_1.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item_1.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item_1.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item_1.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item_1.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item_1.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item_1.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item_1.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneTimes));
        _item_1.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item_1.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item_1.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbModel)) {
          _item_1.setAbilityMode(null);
        } else {
          _item_1.setAbilityMode(_cursor.getInt(_cursorIndexOfAbModel));
        }
        // These two values are written straight to fields rather than through setters.
        _item_1.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item_1.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item_1.setWord(null);
        } else {
          _item_1.setWord(_cursor.getString(_cursorIndexOfWord));
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item_1.setSource(null);
        } else {
          _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _item_1.setOrigin_id(null);
        } else {
          _item_1.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        }
        _item_1.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _item_1.setPhonetic(null);
        } else {
          _item_1.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        }
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _item_1.setResources(null);
        } else {
          _item_1.setResources(_cursor.getString(_cursorIndexOfResources));
        }
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _item_1.setRelation(null);
        } else {
          _item_1.setRelation(_cursor.getString(_cursorIndexOfRelation));
        }
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item_1.setDeleted(null);
        } else {
          _item_1.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _item_1.setMeanings(null);
        } else {
          _item_1.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
        }
        _item_1.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item_1.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countDueTodayActive(final long validTime, final long todayEndTime) {
    // The range is half-open: validTime counts, todayEndTime does not. If validTime >=
    // todayEndTime the result is 0. Because of the inner join, a word with no anki_data row is not
    // counted, and a word with several rows is counted once per row.
    final String _sql = "SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE  learn_state < 1048576 and anki_data.next_review_time_know >= ? and anki_data.next_review_time_know < ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, validTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, todayEndTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count query always returns one row, so the 0 branch covers only an empty cursor.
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
  public int countNewOnTimeByBelong(final String bookBelongId, final String collectBelongId) {
    // This count keeps learn_state at or above the threshold, the opposite of the other queries
    // here. The first argument pairs with belong_type 1 and the second with belong_type 3.
    final String _sql = "SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =?  and  belong_type = 1) or (belong_id =?  and  belong_type = 3))  and on_time = 0 and learn_state >= 1048576";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id is bound as NULL. "belong_id = NULL" is never true, so that half of the OR then
    // matches nothing.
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

  @Override
  public int countActive() {
    // COUNT(word) skips rows whose word is NULL. There is no join with anki_data here, so this can
    // differ from the joined counts.
    final String _sql = "SELECT COUNT(word) FROM reviewing_word where learn_state < 1048576";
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

  @Override
  public int countDueActive(final long validTime) {
    // This matches countDueTodayActive without the upper bound, so it also counts words due after
    // today.
    final String _sql = "SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE  learn_state < 1048576 and anki_data.next_review_time_know >= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, validTime);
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
}
