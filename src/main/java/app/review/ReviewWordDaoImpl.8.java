package app.review;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Room data access for the review_word table.
public final class ReviewWordDaoImpl implements ReviewWordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ReviewWord> __insertionAdapterOfReviewWord;

  public final EntityInsertionAdapter<ReviewWord> __insertionAdapterOfReviewWord_1;

  public final EntityDeletionOrUpdateAdapter<ReviewWord> __deletionAdapterOfReviewWord;

  /**
   * A single reusable DELETE statement is shared by every clearAllWords call. Each acquire must be
   * paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllReviewWords;

  @Override
  public io.reactivex.Single<List<ReviewWord>> observeAllWords() {
    // There is no ORDER BY, so row order is whatever SQLite returns and callers must not rely on
    // it.
    final String _sql = "SELECT * FROM review_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs the query once and emits a single list snapshot. Later changes to
    // review_word are not pushed to subscribers. The callable never returns null, so an empty
    // table gives an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<ReviewWord>>() {
      @Override
      public List<ReviewWord> call() throws Exception {
        // This runs on the subscribing thread and the query blocks, so subscriptions need a
        // scheduler off the main thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop. A missing column throws
          // here, before any row is read. Looking up by name keeps SELECT * working whatever order
          // the table's columns are in.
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
          // The spiral_done_times column is stored through setSpiralDoneQuestionsTimes.
          final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
          final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
          final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // The ab_model column feeds the AbilityMode property. The names differ, so a rename on
          // either side must be matched here and in the blocking query below.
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
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          // Sizing the list by getCount makes the cursor count all rows up front. On an empty
          // table the loop never runs and an empty list is returned.
          final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReviewWord _item;
            _item = new ReviewWord();
            final String _tmpPlan_id;
            // Columns mapped to String or boxed Integer properties are checked with isNull first,
            // so a SQL NULL stays null on the object instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlan_id(_tmpPlan_id);
            final long _tmpCreate_time;
            // Primitive properties are read without an isNull check. Android cursors return 0 from
            // getInt and getLong for a NULL, so a NULL in these columns looks the same as a stored
            // 0.
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreate_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            final long _tmpCollect_time;
            _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
            _item.setCollect_time(_tmpCollect_time);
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
            final int _tmpSpiralDoneQuestionsTimes;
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
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmpAbilityMode);
            // spiralLearnMark and randomOrder are written straight to fields, not through setters,
            // so those fields must stay visible to this class.
            _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
            _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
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
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _item.setVersion(_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a row mapping throws. The statement stays open here
          // because later subscriptions reuse it.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not at the end of call().
      // Every subscription to the Single runs call() again with this same statement, so releasing
      // it earlier would leave the next subscriber with a recycled statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clearAllWords() {
    // This fails fast when called inside a suspending transaction, where this blocking call could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here. It is returned in the finally, after endTransaction,
    // so it goes back on both the success and the failure path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReviewWords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, this line is skipped and endTransaction rolls back the
      // delete, leaving the table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReviewWords.release(_stmt);
    }
  }

  /**
   * All rows are written in one transaction, so a failure on any row rolls back the whole list.
   * The returned row ids follow the order of the input list, and an empty input gives an empty
   * result.
   */
  @Override
  public List<Long> insertAll(final List<ReviewWord> reviewWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the first insertion adapter is used here, so its conflict handling decides what
      // happens to rows whose key already exists.
      List<Long> _result = __insertionAdapterOfReviewWord.insertAndReturnIdsList(reviewWords);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful having run, endTransaction discards every row inserted in
      // this call.
      __db.endTransaction();
    }
  }

  /**
   * This is the blocking counterpart of observeAllWords. It runs the same SELECT on the calling
   * thread, which therefore must not be the main thread unless the database allows main-thread
   * queries.
   */
  @Override
  public List<ReviewWord> getAllWords() {
    // There is no ORDER BY here either, so the list order is not guaranteed to match
    // observeAllWords or insertion order.
    final String _sql = "SELECT * FROM review_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once the query starts it runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // An empty table returns an empty list, never null.
      final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewWord _item;
        _item = new ReviewWord();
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
        final int _tmpSpiralDoneQuestionsTimes;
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
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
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
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even if
      // reading a row throws, so a failed read leaks neither.
      _cursor.close();
      _statement.release();
    }
  }
}
