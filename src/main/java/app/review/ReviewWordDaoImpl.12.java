package app.review;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.review.model.AnkiWord;

import java.util.ArrayList;
import java.util.List;

// Room DAO implementation for the review_word table and its join with anki_data.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewWordDaoImpl implements ReviewWordDao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<ReviewWord> __deletionAdapterOfReviewWord;

  @Override
  public List<AnkiWord> getDetailsForWords(final List<String> words) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both tables are selected with *, so the cursor can hold two columns with the same name. The
    // join makes the two "word" values equal, so either one is correct for setWord.
    _stringBuilder.append("SELECT anki_data.*, review_word.*   FROM review_word  inner join anki_data on review_word.word= anki_data.word   WHERE  review_word.word IN(");
    final int _inputSize = words.size();
    // Each list element adds one "?" placeholder. An empty list produces "IN()", which SQLite
    // accepts as matching nothing, so the result is an empty list. Every element uses one bind
    // slot, so the list size must stay within SQLite's limit on bound parameters.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Rows whose know-interval is above 100 days are left out here, and countDueBetween applies
    // the same cutoff.
    _stringBuilder.append("  AND   anki_data.interval_days_know <= 100");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query comes from Room's pool and holds exactly one slot per word. It must be handed back
    // with release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, so element i of the list binds to slot i + 1.
    int _argIndex = 1;
    for (String _item : words) {
      // A null element is bound as NULL. "IN" never matches NULL, so such entries add no rows.
      // Duplicate words do not duplicate rows either, because IN only tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The index lookups throw IllegalArgumentException if a column is missing. A rename in
      // either table fails here, before any row is read.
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
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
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
      // The list is sized by the row count. A word with several anki_data rows appears once for
      // each matching row, because of the inner join.
      final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnkiWord _item_1;
        _item_1 = new AnkiWord();
        final int _tmpId;
        // Primitive columns are read without a null check, so a NULL stored in them arrives as 0.
        // Only the String and Integer fields keep NULL as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item_1.setWord(_tmpWord);
        final long _tmpAnkiCreateTime;
        _tmpAnkiCreateTime = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
        _item_1.anki_create_time = _tmpAnkiCreateTime;
        final long _tmpAnkiUpdateTime;
        _tmpAnkiUpdateTime = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
        _item_1.anki_update_time = _tmpAnkiUpdateTime;
        final double _tmpEasyFactorKnow;
        _tmpEasyFactorKnow = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
        _item_1.easy_factor_know = _tmpEasyFactorKnow;
        final double _tmpIntervalDaysKnow;
        _tmpIntervalDaysKnow = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
        _item_1.interval_days_know = _tmpIntervalDaysKnow;
        final int _tmpReviewCountKnow;
        _tmpReviewCountKnow = _cursor.getInt(_cursorIndexOfReviewCountKnow);
        _item_1.review_count_know = _tmpReviewCountKnow;
        final int _tmpProficiencyCountKnow;
        _tmpProficiencyCountKnow = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
        _item_1.proficiency_count_know = _tmpProficiencyCountKnow;
        final double _tmpProficiencyScoreKnow;
        _tmpProficiencyScoreKnow = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
        _item_1.proficiency_score_know = _tmpProficiencyScoreKnow;
        final long _tmpNextReviewTimeKnow;
        _tmpNextReviewTimeKnow = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
        _item_1.next_review_time_know = _tmpNextReviewTimeKnow;
        final long _tmpLastReviewTimeKnow;
        _tmpLastReviewTimeKnow = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
        _item_1.last_review_time_know = _tmpLastReviewTimeKnow;
        final double _tmpEasyFactorListen;
        _tmpEasyFactorListen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
        _item_1.easy_factor_listen = _tmpEasyFactorListen;
        final double _tmpIntervalDaysListen;
        _tmpIntervalDaysListen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
        _item_1.interval_days_listen = _tmpIntervalDaysListen;
        final int _tmpReviewCountListen;
        _tmpReviewCountListen = _cursor.getInt(_cursorIndexOfReviewCountListen);
        _item_1.review_count_listen = _tmpReviewCountListen;
        final int _tmpProficiencyCountListen;
        _tmpProficiencyCountListen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
        _item_1.proficiency_count_listen = _tmpProficiencyCountListen;
        final double _tmpProficiencyScoreListen;
        _tmpProficiencyScoreListen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
        _item_1.proficiency_score_listen = _tmpProficiencyScoreListen;
        final long _tmpNextReviewTimeListen;
        _tmpNextReviewTimeListen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
        _item_1.next_review_time_listen = _tmpNextReviewTimeListen;
        final long _tmpLastReviewTimeListen;
        _tmpLastReviewTimeListen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
        _item_1.last_review_time_listen = _tmpLastReviewTimeListen;
        final double _tmpEasyFactorSpeak;
        _tmpEasyFactorSpeak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
        _item_1.easy_factor_speak = _tmpEasyFactorSpeak;
        final double _tmpIntervalDaysSpeak;
        _tmpIntervalDaysSpeak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
        _item_1.interval_days_speak = _tmpIntervalDaysSpeak;
        final int _tmpReviewCountSpeak;
        _tmpReviewCountSpeak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
        _item_1.review_count_speak = _tmpReviewCountSpeak;
        final int _tmpProficiencyCountSpeak;
        _tmpProficiencyCountSpeak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
        _item_1.proficiency_count_speak = _tmpProficiencyCountSpeak;
        final double _tmpProficiencyScoreSpeak;
        _tmpProficiencyScoreSpeak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
        _item_1.proficiency_score_speak = _tmpProficiencyScoreSpeak;
        final long _tmpNextReviewTimeSpeak;
        _tmpNextReviewTimeSpeak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
        _item_1.next_review_time_speak = _tmpNextReviewTimeSpeak;
        final long _tmpLastReviewTimeSpeak;
        _tmpLastReviewTimeSpeak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
        _item_1.last_review_time_speak = _tmpLastReviewTimeSpeak;
        final long _tmpLastReviewWrongCountKnow;
        _tmpLastReviewWrongCountKnow = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
        _item_1.last_review_wrong_count_know = _tmpLastReviewWrongCountKnow;
        final long _tmpLastReviewWrongCountListen;
        _tmpLastReviewWrongCountListen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
        _item_1.last_review_wrong_count_listen = _tmpLastReviewWrongCountListen;
        final long _tmpLastReviewWrongCountSpeak;
        _tmpLastReviewWrongCountSpeak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
        _item_1.last_review_wrong_count_speak = _tmpLastReviewWrongCountSpeak;
        final long _tmpMemoryCircleCountKnow;
        _tmpMemoryCircleCountKnow = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
        _item_1.memory_circle_count_know = _tmpMemoryCircleCountKnow;
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item_1.setPlan_id(_tmpPlan_id);
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreate_time(_tmpCreate_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdate_time(_tmpUpdate_time);
        final long _tmpCollect_time;
        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
        _item_1.setCollect_time(_tmpCollect_time);
        final Integer _tmpSelectState;
        // select_state, ab_model and deleted are nullable Integers. NULL stays null here instead
        // of collapsing to 0.
        if (_cursor.isNull(_cursorIndexOfSelectState)) {
          _tmpSelectState = null;
        } else {
          _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
        }
        _item_1.setSelectState(_tmpSelectState);
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item_1.setBelong_id(_tmpBelong_id);
        final int _tmpBelong_type;
        _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
        _item_1.setBelong_type(_tmpBelong_type);
        final int _tmpWrong_count;
        _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
        _item_1.setWrong_count(_tmpWrong_count);
        final int _tmpCurrent_period_wrong_count;
        _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
        _item_1.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
        final int _tmpQuestion_done_state;
        _tmpQuestion_done_state = _cursor.getInt(_cursorIndexOfQuestionDoneState);
        _item_1.setQuestionDoneState(_tmpQuestion_done_state);
        final int _tmpLearn_state;
        _tmpLearn_state = _cursor.getInt(_cursorIndexOfLearnState);
        _item_1.setLearnState(_tmpLearn_state);
        final int _tmpSpiral_learn_state;
        _tmpSpiral_learn_state = _cursor.getInt(_cursorIndexOfSpiralLearnState);
        _item_1.setSpiralLearnState(_tmpSpiral_learn_state);
        final int _tmpSpiral_review_state;
        _tmpSpiral_review_state = _cursor.getInt(_cursorIndexOfSpiralReviewState);
        _item_1.setSpiralReviewState(_tmpSpiral_review_state);
        final int _tmpSpiral_done_times;
        _tmpSpiral_done_times = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
        // The column spiral_done_times is stored through setSpiralDoneQuestionsTimes.
        _item_1.setSpiralDoneQuestionsTimes(_tmpSpiral_done_times);
        final int _tmpLearn_label;
        _tmpLearn_label = _cursor.getInt(_cursorIndexOfLearnLabel);
        _item_1.setLearnLabel(_tmpLearn_label);
        final long _tmpReport_time;
        _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
        _item_1.setReport_time(_tmpReport_time);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1.setPriority(_tmpPriority);
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          // The column ab_model fills the abilityMode field, and updateModelForWords writes the
          // same column.
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item_1.setAbilityMode(_tmpAbilityMode);
        final int _tmpSpiralLearnMark;
        _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item_1.spiralLearnMark = _tmpSpiralLearnMark;
        final int _tmpRandomOrder;
        _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item_1.randomOrder = _tmpRandomOrder;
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
        final int _tmpOrigin_type;
        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
        _item_1.setOrigin_type(_tmpOrigin_type);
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
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item_1.setTagId(_tmpTagId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item_1.setVersion(_tmpVersion);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteAll(final List<ReviewWord> words) {
    // The delete runs in its own transaction, so a failure partway through the list rolls back
    // every row already deleted.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The return value is the number of rows actually removed. Entities with no matching row add
      // 0, and an empty list returns 0.
      _total +=__deletionAdapterOfReviewWord.handleMultiple(words);
      // If this line is not reached, endTransaction rolls back all the deletes.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllWordTexts() {
    // Every row is returned, including repeated words, in whatever order SQLite yields them.
    final String _sql = "SELECT word FROM review_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is always "word". A NULL word is kept as a
        // null entry in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateModelForWords(final int abModel, final List<String> words) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _builder = StringUtil.newStringBuilder();
    _builder.append("update review_word set ab_model =");
    // This placeholder must stay the first "?", because abModel is bound to slot 1 and the words
    // start at slot 2.
    _builder.append("?");
    _builder.append(" where word in (");
    final int _inputSize = words.size();
    StringUtil.appendPlaceholders(_builder, _inputSize);
    _builder.append(")");
    final String _sql = _builder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The int is widened to a long for binding, so every int value is stored unchanged.
    _stmt.bindLong(_argIndex, abModel);
    // The words take slots 2 to size + 1, in list order, matching the placeholders added after "in
    // (".
    _argIndex = 2;
    for (String _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction begins, so only its execution is
    // covered by the commit or rollback.
    __db.beginTransaction();
    try {
      // The count of changed rows is not returned, so callers cannot tell whether any word
      // matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countDueBetween(final long start, final long end) {
    // A word with several anki_data rows is counted once for each row. The same 100-day interval
    // cutoff as getDetailsForWords applies.
    final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where anki_data.next_review_time_know >? and anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // start goes to the first "?" (the lower bound) and end to the second (the upper bound).
    // Swapping them makes every count 0.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT query returns exactly one row. The fallback to 0 only keeps the result defined if
      // the cursor comes back empty.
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
