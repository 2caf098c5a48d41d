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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Room DAO implementation for the learning_word table.
public final class LearningWordDaoImpl implements LearningWordDao {
  /**
   * All queries and transactions in this class run against this database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LearningWord> __insertionAdapterOfLearningWord;

  public final EntityInsertionAdapter<LearningWord> __secondInsertionAdapterOfLearningWord;

  public final EntityDeletionOrUpdateAdapter<LearningWord> __updateAdapterOfLearningWord;

  /**
   * Backs deleteAll. Each acquire must be matched by a release, or the shared statement stays
   * held.
   */
  public final SharedSQLiteStatement __preparedStmtOfLearningWordDao_Impl_1;

  @Override
  public Single<List<LearningWord>> observeAll() {
    // Newest rows come first. Rows with equal create_time have no defined order between them.
    final String _sql = "SELECT * FROM learning_word  ORDER BY create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<LearningWord>>() {
      @Override
      public List<LearningWord> call() throws Exception {
        // Each run opens its own cursor and closes it in finally, so an exception while mapping
        // rows still closes the cursor. The statement stays acquired for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so the table's column order does not matter. A
          // renamed or missing column throws here, before any row is read. The "ab_model" column
          // is the one read into abilityMode.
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
          // The list is presized to the row count so it does not grow while rows are added.
          final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LearningWord _item;
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item = new LearningWord();
            _item.setPlan_id(_tmpPlan_id);
            // Primitive columns are read without a null check, unlike the String and Integer
            // columns, so these columns are expected to hold values.
            _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
            }
            _item.setBelong_id(_tmpBelong_id);
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
            _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
            _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
            _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
            _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
            _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
            _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneTimes));
            _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
            _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            // ab_model and deleted are mapped into Integer so that NULL stays null. Callers must
            // therefore handle a missing value separately from 0.
            final Integer _tmpAbilityMode;
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmpAbilityMode);
            // spiralLearnMark and randomOrder are assigned as fields directly, without setters.
            _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
            _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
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
            _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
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
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every run of call(), and call() may run more than once for the
      // returned single. It is therefore released here, when the callable is collected, rather
      // than in the finally block below.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // This is a blocking write, and the assert rejects calls made from inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLearningWordDao_Impl_1.acquire();
    // The delete runs in a transaction so that an exception before setTransactionSuccessful is
    // rolled back by endTransaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned after the transaction ends, even when the delete throws,
      // so later calls can acquire it again.
      __preparedStmtOfLearningWordDao_Impl_1.release(_stmt);
    }
  }

  @Override
  public List<Long> insertAll(final List<LearningWord> learningWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction, so if any insert throws, none are kept. The
      // returned ids are in the same order as learningWords, one per element.
      final List<Long> _result = __insertionAdapterOfLearningWord.insertAndReturnIdsList(learningWords);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countInPlans(final String[] planIdArr, final int learnLabel) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // COUNT(word) counts only rows whose word is not NULL, so rows with a null word are left out
    // of the total.
    _stringBuilder.append("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (");
    final int _inputSize = planIdArr.length;
    // Adds one placeholder per plan id. An empty array gives "IN ()", which SQLite treats as an
    // empty set, so the count is 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND learn_label = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : planIdArr) {
      // A null plan id is bound as NULL. Since plan_id IN (NULL) never matches, it adds nothing to
      // the count.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Placeholders are 1-based and learnLabel comes after all plan ids. With 3 plan ids, the ids
    // take indices 1 to 3 and learnLabel takes index 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, learnLabel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row, so the 0 fallback only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is pooled, so it is released right after the cursor closes, on both success
      // and failure.
      _statement.release();
    }
  }

  @Override
  public void updateWords(final List<LearningWord> words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated inside one transaction, so a failure part way also rolls back the
      // earlier updates.
      __updateAdapterOfLearningWord.handleMultiple(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LearningWord> findByWordsInPlan(final String planId, final List<String> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The learn_state bound is a fixed literal in the SQL text, not a bound parameter, so it is
    // not counted in _argCount.
    _stringBuilder.append("SELECT * FROM learning_word WHERE word in(");
    final int _inputSize = words.size();
    // Each word adds one bound parameter, so the list length counts against SQLite's limit on host
    // parameters. Duplicate words do not produce duplicate rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and plan_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and learn_state < ");
    _stringBuilder.append("16384");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : words) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // planId follows the words. With 2 words, the words take indices 1 and 2 and planId takes
    // index 3.
    _argIndex = 1 + _inputSize;
    // A null planId binds NULL, and plan_id = NULL is never true, so the query then returns an
    // empty list.
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // There is no ORDER BY, so rows come back in no guaranteed order and need not follow the
      // order of words.
      final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearningWord _item_1;
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item_1 = new LearningWord();
        _item_1.setPlan_id(_tmpPlan_id);
        _item_1.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item_1.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item_1.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item_1.setBelong_id(_tmpBelong_id);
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
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item_1.setAbilityMode(_tmpAbilityMode);
        _item_1.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item_1.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item_1.setWord(_tmpWord);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item_1.setSource(_tmpSource);
        final String _tmpOrigin_id;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOrigin_id = null;
        } else {
          _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
        }
        _item_1.setOrigin_id(_tmpOrigin_id);
        _item_1.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmpPhonetic;
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _tmpPhonetic = null;
        } else {
          _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
        }
        _item_1.setPhonetic(_tmpPhonetic);
        final String _tmpResources;
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _tmpResources = null;
        } else {
          _tmpResources = _cursor.getString(_cursorIndexOfResources);
        }
        _item_1.setResources(_tmpResources);
        final String _tmpRelation;
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _tmpRelation = null;
        } else {
          _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        }
        _item_1.setRelation(_tmpRelation);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item_1.setDeleted(_tmpDeleted);
        final String _tmpMeanings;
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _tmpMeanings = null;
        } else {
          _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
        }
        _item_1.setMeanings(_tmpMeanings);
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
  public Long findMaxCreateTime() {
    // MAX over an empty table yields one row holding NULL. A null result therefore means there are
    // no rows, or no row with a non-null create_time.
    final String _sql = "SELECT MAX(create_time) FROM learning_word  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUnfinishedInPlans(final String[] planIdArr) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (");
    final int _inputSize = planIdArr.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The learn_state bound is written into the SQL, so the argument count is just the number of
    // plan ids. With 4 ids, _argCount is 4.
    _stringBuilder.append(") AND learn_state < 2052");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : planIdArr) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
