package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import wordbook.SqlPlaceholders;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This is the Room-style DAO for the learning_word table. Every read maps each row field by field
 * into a new LearningWord.
 */
public final class LearningWordDaoImpl implements WordDao {
  public final RoomDatabase __db;

  @Override
  public Single<List<LearningWord>> observeByLabel(final int learnLabel) {
    // learn_state < 131072 keeps only rows whose state is below 1 << 17 (131072), so for
    // non-negative values any row with bit 17 or a higher bit set is left out. The rows come
    // newest first by create_time. learnLabel is the only bound argument. The SQL and the argument
    // count of 1 passed to acquire must change together.
    final String _sql = "SELECT * FROM learning_word WHERE learn_label = ? AND learn_state <131072  ORDER BY create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int label is widened to long for binding, which leaves its value unchanged.
    _statement.bindLong(_argIndex, learnLabel);
    // The callable runs on each subscription, not when this method is called. Every subscriber
    // gets one freshly queried list. Nothing here re-queries when the table changes later. The
    // statement is bound once above and shared by all runs.
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        // The cursor is used as returned, without a copy. No cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order produced by SELECT * does not
          // matter. A renamed or missing column makes the lookup throw before any row is read.
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
          // The ability-mode property is stored in the column "ab_model". Renaming either side
          // breaks this lookup.
          final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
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
          // "order" is an SQL keyword used as a column name. It is only fetched here through
          // SELECT *, and any hand-written SQL naming it must quote it.
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // Sizing the list from the row count avoids regrowth. An empty result yields an empty
          // list, never null.
          final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LearningWord _item;
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item = new LearningWord();
            _item.setPlan_id(_tmpPlanId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdateTime);
            final long _tmpCollectTime;
            _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
            _item.setCollect_time(_tmpCollectTime);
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
            final int _tmpWrongCount;
            _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
            _item.setWrong_count(_tmpWrongCount);
            final int _tmpCurrentWrongCount;
            _tmpCurrentWrongCount = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
            _item.setCurrent_period_wrong_count(_tmpCurrentWrongCount);
            final int _tmpWordDoneState;
            _tmpWordDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
            _item.setQuestionDoneState(_tmpWordDoneState);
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
            final long _tmpReportTime;
            _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
            _item.setReport_time(_tmpReportTime);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final Integer _tmpAbilityMode;
            // Only ab_model and deleted are read into Integer with a null check, so NULL reaches
            // the entity as null. The other numeric columns are read without a null check.
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmpAbilityMode);
            final int _tmpSpiralLearnMark;
            _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
            // spiralLearnMark and randomOrder are assigned directly to fields rather than through
            // setters.
            _item.spiralLearnMark = _tmpSpiralLearnMark;
            final int _tmpRandomOrder;
            _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
            _item.randomOrder = _tmpRandomOrder;
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            _item.setWord(_tmpWord);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpOriginId;
            if (_cursor.isNull(_cursorIndexOfOriginId)) {
              _tmpOriginId = null;
            } else {
              _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
            }
            _item.setOrigin_id(_tmpOriginId);
            final int _tmpOriginType;
            _tmpOriginType = _cursor.getInt(_cursorIndexOfOriginType);
            _item.setOrigin_type(_tmpOriginType);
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
            // _tmpId is reused here for tag_id. This is only correct because setId has already
            // consumed the id value. If this read moves above the setId call, the tag id would be
            // stored as the word's id.
            _tmpId = _cursor.getInt(_cursorIndexOfTagId);
            _item.setTagId(_tmpId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays acquired because later
          // subscriptions run it again.
          _cursor.close();
        }
      }

      // The query is reused on every subscription, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<LearningWord> findLearnedWords() {
    // This selects rows whose learn_state is at least 1 << 14 (16384) and whose learn_label is
    // exactly 0. There is no ORDER BY, so callers must not rely on the order of the returned list.
    final String _sql = "SELECT * FROM learning_word WHERE  learn_state >= 16384 and learn_label = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking query when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, without a copy. No cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order produced by SELECT * does not matter. A
      // renamed or missing column makes the lookup throw before any row is read.
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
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
      // The ability-mode property is stored in the column "ab_model". Renaming either side breaks
      // this lookup.
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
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
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LearningWord _item;
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item = new LearningWord();
        _item.setPlan_id(_tmpPlanId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreate_time(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdateTime);
        final long _tmpCollectTime;
        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
        _item.setCollect_time(_tmpCollectTime);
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
        final int _tmpWrongCount;
        _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
        _item.setWrong_count(_tmpWrongCount);
        final int _tmpCurrentWrongCount;
        _tmpCurrentWrongCount = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item.setCurrent_period_wrong_count(_tmpCurrentWrongCount);
        final int _tmpWordDoneState;
        _tmpWordDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item.setQuestionDoneState(_tmpWordDoneState);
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
        final long _tmpReportTime;
        _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
        _item.setReport_time(_tmpReportTime);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        // Only ab_model and deleted are read into Integer with a null check, so NULL reaches the
        // entity as null. The other numeric columns are read without a null check.
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        // spiralLearnMark and randomOrder are assigned directly to fields rather than through
        // setters.
        _item.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.randomOrder = _tmpRandomOrder;
        int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpOriginId;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOriginId = null;
        } else {
          _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item.setOrigin_id(_tmpOriginId);
        final int _tmpOriginType;
        _tmpOriginType = _cursor.getInt(_cursorIndexOfOriginType);
        _item.setOrigin_type(_tmpOriginType);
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
        _tmpId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to Room's query pool. This happens on
      // both success and failure paths.
      _statement.release();
    }
  }

  // ORs the given state bits into learn_state of every listed word.
  @Override
  public void addLearnState(final List<String> childWords, final int learnState) {
    // Room rejects this blocking write when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // A bitwise OR can only add bits and never clears them, so repeating the call changes nothing.
    // For example, 16384 | 1 gives 16385, and OR-ing 1 into 16385 again still gives 16385.
    _stringBuilder.append("UPDATE learning_word SET learn_state = (learn_state | ");
    _stringBuilder.append("?");
    _stringBuilder.append(") WHERE word in (");
    final String _sql = SqlPlaceholders.buildInQuery(childWords, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Index 1 belongs to learnState because its placeholder in the SET clause comes before the IN
    // list. The words are bound from index 2 on.
    _stmt.bindLong(_argIndex, learnState);
    _argIndex = 2;
    // The statement must carry exactly childWords.size() placeholders after the first one, in list
    // order. A null entry binds NULL, and under SQL comparison rules NULL never matches any word.
    // A duplicate word still updates its rows only once.
    for (String _item : childWords) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction then
    // rolls the update back. The statement is compiled and bound before the transaction begins.
    __db.beginTransaction();
    try {
      // The number of affected rows is discarded. The caller cannot tell whether any listed word
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
