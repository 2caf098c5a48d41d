package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dn.k0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Learning word queries: the latest word in spiral learning and the words of a plan
// that are still to be learned.
public final class LearningWordDaoImpl implements WordDao {
  public final RoomDatabase __db;

  /**
   * Returns the most recently updated word that has a spiral learn state above 0 and a learn_state
   * below 16384. Returns null when no row matches. This runs synchronously on the caller's thread.
   */
  @Override
  public LearningWord findLatestSpiral() {
    // LIMIT 1 with update_time DESC keeps only the newest row. When two rows share the newest
    // update_time, either one may come back.
    final String _sql = "SELECT * FROM learning_word WHERE spiral_learn_state > 0 AND learn_state < 16384 ORDER BY update_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This method blocks, so it must not run inside a suspending transaction. Room checks this
    // here and throws if it does.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent, so a renamed column fails here rather than
      // reading the wrong field. Note that spiral_done_times feeds SpiralDoneQuestionsTimes and
      // ab_model feeds AbilityMode, so their names differ from the setters.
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
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
      final LearningWord _result;
      // moveToFirst is false on an empty cursor, which is how "no match" becomes the null result.
      if (_cursor.moveToFirst()) {
        _result = new LearningWord();
        final String _tmpPlan_id;
        // String columns are checked for NULL first so that a missing value stays null on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        // Primitive columns are read without a NULL check. On an Android SQLite cursor, NULL reads
        // as 0 for these, so a NULL time or count arrives as 0.
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _result.setCollect_time(_tmpCollect_time);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _result.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _result.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _result.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _result.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestionDoneState;
        _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _result.setQuestionDoneState(_tmpQuestionDoneState);
        final int _tmpLearnState;
        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
        _result.setLearnState(_tmpLearnState);
        final int _tmpSpiralLearnState;
        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _result.setSpiralLearnState(_tmpSpiralLearnState);
        final int _tmpSpiralReviewState;
        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _result.setSpiralReviewState(_tmpSpiralReviewState);
        final int _tmpSpiralDoneQuestionsTimes;
        _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
        _result.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
        final int _tmpLearnLabel;
        _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
        _result.setLearnLabel(_tmpLearnLabel);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _result.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        // ab_model is read into a boxed Integer so that NULL stays distinct from 0. Reading it
        // with getInt alone would turn NULL into 0.
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _result.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _result.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _result.randomOrder = _tmpRandomOrder;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _result.setOrigin_id(_tmpOrigin_id);
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _result.setOrigin_type(_tmpOrigin_type);
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _result.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _result.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _result.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        // deleted is boxed for the same reason. Callers can then tell "not set" apart from 0.
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _result.setMeanings(_tmpMeanings);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the still-unlearned words (learn_state 0 or 1) of one plan and learn label, at most
   * limit of them. The query runs when the returned value is subscribed, not now.
   */
  @Override
  public k0_2<List<LearningWord>> observeNewWords(final String planID, final int learnLabel,
      final int limit) {
    // `plan` is quoted because PLAN is an SQLite keyword. The inner join drops words whose plan_id
    // has no matching plan row, and one word appears once for each plan row that shares its
    // plan_id. learn_state < 2 with DESC puts state 1 ahead of state 0, and plan status breaks
    // ties within a state.
    final String _sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ? AND learning_word.plan_id = ? AND learning_word.learn_state<2 ORDER BY learning_word.learn_state DESC, `plan`.status DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indices follow the order of the ? placeholders: 1 is learn_label, 2 is plan_id, 3 is
    // the LIMIT. Reordering the WHERE clause means renumbering these.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnLabel);
    _argIndex = 2;
    // A null planID binds SQL NULL, and "plan_id = NULL" is never true, so the result is an empty
    // list rather than an error.
    if (planID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planID);
    }
    _argIndex = 3;
    // SQLite treats a negative LIMIT as no limit, and a limit of 0 returns no rows.
    _statement.bindLong(_argIndex, limit);
    // The query runs on each subscription, not when this method is called, so each subscriber
    // reads the rows as they stand at that moment. The bindings made above are fixed at call time
    // and reused for every run.
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the row loop. Every entity column must be
          // in the result, or the lookup throws before any row is read. That holds because the
          // query selects learning_word.* only.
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
          final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
          final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
          final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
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
          // The list is sized from the row count, and no rows gives an empty list, never null.
          final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LearningWord _item;
            _item = new LearningWord();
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
          return _result;
        } finally {
          // The cursor is closed after every run, including one that throws, while the statement
          // stays open for later runs.
          _cursor.close();
        }
      }

      // The statement is released here rather than in the finally block below, because the Single
      // may be subscribed again and each run needs the bound statement. It therefore stays held
      // until this Callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
