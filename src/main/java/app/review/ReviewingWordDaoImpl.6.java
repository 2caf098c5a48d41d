package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

// Room data access for reviewing words: loads the reviewing words for a given list of words
// and the words flagged for extra review, mapping each database row onto a ReviewingWord.
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
  /**
   * Every query in this class runs against this database, so it must be set before any method is
   * called.
   */
  public final RoomDatabase __db;

  /**
   * Returns every reviewing_word row whose word is in the list and whose learn_state is below 1 <<
   * 20. When nothing matches, the result is an empty list, never null.
   */
  @Override
  public List<ReviewingWord> getNotLearnedWordsIn(final List<String> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from reviewing_word where word ");
    _stringBuilder.append(" in (");
    final int _inputSize = words.size();
    // One "?" is appended per list element, so the SQL text changes with the list size. An empty
    // list gives "in ()", which SQLite treats as an empty set, so no rows come back. SQLite limits
    // how many parameters one statement may bind, so a very long list fails when the statement is
    // prepared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and ");
    // 1048576 is 1 << 20, so only rows with learn_state below that bound are kept. For example,
    // 4096 passes and 1052672 (1 << 20 plus 4096) does not. Negative values also pass.
    _stringBuilder.append(" learn_state < 1048576");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count appended above, one per list element.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameter indexes start at 1, so the first placeholder is index 1.
    int _argIndex = 1;
    for (String _item : words) {
      // A null element binds NULL, and "word in (..., NULL)" never matches on that element, so
      // null entries select nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This query blocks the calling thread, so Room throws here when it is called from inside a
    // suspending transaction but off that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The false argument reads the cursor in place rather than copying it, and the null argument
    // means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop. A column missing from the result
      // throws IllegalArgumentException before any row is read.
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
      // The column is ab_model while the setter is setAbilityMode, so renaming either one must
      // keep this pairing.
      final int _cursorIndexOfAbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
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
      // "order" is an SQL keyword. It appears only in this lookup and never in the query text, so
      // the query needs no quoting for it.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The list is sized from the row count. Rows come back in whatever order SQLite returns
      // them, since the query has no ORDER BY.
      final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewingWord _item_1;
        final ReviewingWord _tmpReviewingWord = new ReviewingWord();
        final Integer _tmpMemory;
        // Nullable columns map to boxed Integer or String and keep NULL as null. The int and long
        // columns read with getInt or getLong and have no NULL check.
        if (_cursor.isNull(_cursorIndexOfMemory)) {
          _tmpMemory = null;
        } else {
          _tmpMemory = _cursor.getInt(_cursorIndexOfMemory);
        }
        _tmpReviewingWord.setMemory(_tmpMemory);
        final int _tmpOnTime;
        _tmpOnTime = _cursor.getInt(_cursorIndexOfOnTime);
        _tmpReviewingWord.setOnTime(_tmpOnTime);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _tmpReviewingWord.setPlan_id(_tmpPlan_id);
        // Times are read with getLong; reading them with getInt would truncate 64-bit values.
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _tmpReviewingWord.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _tmpReviewingWord.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _tmpReviewingWord.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _tmpReviewingWord.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _tmpReviewingWord.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _tmpReviewingWord.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _tmpReviewingWord.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _tmpReviewingWord.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _tmpReviewingWord.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _tmpReviewingWord.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _tmpReviewingWord.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _tmpReviewingWord.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneTimes;
        _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        // The column is spiral_done_times while the setter is setSpiralDoneQuestionsTimes.
        _tmpReviewingWord.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _tmpReviewingWord.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _tmpReviewingWord.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _tmpReviewingWord.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbMode);
        }
        _tmpReviewingWord.setAbilityMode(_tmpAbilityMode);
        // These two values are assigned as fields rather than through setters, so ReviewingWord
        // must keep both fields accessible from this package.
        _tmpReviewingWord.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _tmpReviewingWord.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _tmpReviewingWord.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _tmpReviewingWord.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _tmpReviewingWord.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _tmpReviewingWord.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _tmpReviewingWord.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _tmpReviewingWord.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _tmpReviewingWord.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _tmpReviewingWord.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpReviewingWord.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _tmpReviewingWord.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _tmpReviewingWord.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _tmpReviewingWord.setOrder(_tmpOrder);
        _item_1 = _tmpReviewingWord;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // release hands the statement back to Room's query pool, so it must not be used after this.
      _statement.release();
    }
  }

  /**
   * Returns reviewing_word rows whose word is also in extra_review_word, with bit 12 of
   * learn_state set and learn_state at least 1 << 20. The row mapping below matches
   * getNotLearnedWordsIn column for column, so a schema change must update both.
   */
  @Override
  public List<ReviewingWord> getExtraFlaggedReviewWords() {
    // 4096 is 1 << 12 and 1048576 is 1 << 20. A row qualifies only if bit 12 of learn_state is set
    // and the value is at least 1 << 20. For example, 1048576 + 4096 = 1052672 matches, while 4096
    // alone does not. This lower bound is the exact complement of the learn_state bound in
    // getNotLearnedWordsIn. The inner join keeps only words that also appear in extra_review_word,
    // and a word listed there twice comes back twice.
    final String _sql = "SELECT * FROM reviewing_word inner join extra_review_word on reviewing_word.word = extra_review_word.word  where (learn_state &4096) = 4096 and  learn_state >= 1048576";
    // The query text is fixed, so it binds no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfAbMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Both joined tables have a word column. The join condition makes the two values equal, so
      // either index gives the same word.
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
      final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewingWord _item;
        final ReviewingWord _tmpReviewingWord = new ReviewingWord();
        final Integer _tmpMemory;
        if (_cursor.isNull(_cursorIndexOfMemory)) {
          _tmpMemory = null;
        } else {
          _tmpMemory = _cursor.getInt(_cursorIndexOfMemory);
        }
        _tmpReviewingWord.setMemory(_tmpMemory);
        final int _tmpOnTime;
        _tmpOnTime = _cursor.getInt(_cursorIndexOfOnTime);
        _tmpReviewingWord.setOnTime(_tmpOnTime);
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _tmpReviewingWord.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _tmpReviewingWord.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _tmpReviewingWord.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _tmpReviewingWord.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _tmpReviewingWord.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _tmpReviewingWord.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _tmpReviewingWord.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _tmpReviewingWord.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _tmpReviewingWord.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _tmpReviewingWord.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _tmpReviewingWord.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _tmpReviewingWord.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _tmpReviewingWord.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneTimes;
        _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        _tmpReviewingWord.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _tmpReviewingWord.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _tmpReviewingWord.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _tmpReviewingWord.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbMode);
        }
        _tmpReviewingWord.setAbilityMode(_tmpAbilityMode);
        _tmpReviewingWord.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _tmpReviewingWord.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _tmpReviewingWord.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _tmpReviewingWord.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _tmpReviewingWord.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _tmpReviewingWord.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _tmpReviewingWord.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _tmpReviewingWord.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _tmpReviewingWord.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _tmpReviewingWord.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _tmpReviewingWord.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _tmpReviewingWord.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _tmpReviewingWord.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _tmpReviewingWord.setOrder(_tmpOrder);
        _item = _tmpReviewingWord;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
