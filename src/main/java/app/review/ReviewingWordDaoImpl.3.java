package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.review.model.ReviewingWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room query implementations for reviewing words: paged loading of review words,
 * counting flagged words, and looking up which of a given set of words are present.
 */
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
    public final RoomDatabase database;

    @Override
    public List<ReviewingWord> getPagedReviewWords(final String bookBelongId,
            final String collectBelongId, final long validTime, final int limit, final int offset) {
        // The inner join on word means the word values from both tables are equal on every row, so
        // reading either "word" column gives the same string. A row qualifies only through one of
        // two pairs: the book id with belong_type 1, or the collect id with belong_type 3.
        final String sql = "SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =?  and  belong_type = 1) or (belong_id =?  and  belong_type = 3))  and (anki_data.next_review_time_know >= ? or on_time > 0) and learn_state < 1048576 order by case select_state  when select_state is null then 0 else 1 end  desc, learn_state desc, memory asc, reviewing_word.id asc, word asc  LIMIT ? offset ?";
        // The argument count must equal the number of "?" placeholders in the SQL, here 5. The
        // statement is pooled and must be released exactly once, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 5);
        int _argIndex = 1;
        // A null id is bound as SQL NULL, and "belong_id = NULL" is never true, so that pair then
        // matches no rows. Passing null for both ids returns an empty list.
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
        _argIndex = 3;
        // A row passes if next_review_time_know is at or after validTime, or if on_time is
        // positive. A NULL on_time fails "on_time > 0", so such a row can only qualify through the
        // time test.
        _statement.bindLong(_argIndex, validTime);
        _argIndex = 4;
        // SQLite treats a negative LIMIT as no limit, so -1 returns every remaining row after the
        // offset.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 5;
        _statement.bindLong(_argIndex, offset);
        // This throws instead of running a blocking query inside a coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        // false asks for the cursor without copying it, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException when a name is absent from the result, so renaming any
            // column in either table breaks this query before a single row is read.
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
            final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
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
            // The list capacity comes from the row count, which is at most the bound limit. An
            // empty result returns an empty list, never null.
            final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewingWord _item;
                _item = new ReviewingWord();
                final int _tmpId;
                // For SQLite cursors, getInt, getLong and getDouble return 0 on a NULL cell. Every
                // primitive field read this way therefore turns NULL into 0, while the Integer and
                // String fields keep null through their isNull checks.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWord;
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
                // memory is copied as a nullable Integer, so a NULL here stays null instead of
                // becoming 0.
                final Integer _tmpMemory;
                if (_cursor.isNull(_cursorIndexOfMemory)) {
                    _tmpMemory = null;
                } else {
                    _tmpMemory = _cursor.getInt(_cursorIndexOfMemory);
                }
                _item.memory = _tmpMemory;
                // onTime stays null when the column is NULL, matching the SQL filter, which also
                // treats NULL on_time as not positive.
                final Integer _tmpOnTime;
                if (_cursor.isNull(_cursorIndexOfOnTime)) {
                    _tmpOnTime = null;
                } else {
                    _tmpOnTime = _cursor.getInt(_cursorIndexOfOnTime);
                }
                _item.onTime = _tmpOnTime;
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
                final int _tmpQuestion_done_state;
                _tmpQuestion_done_state = _cursor.getInt(_cursorIndexOfQuestionDoneState);
                _item.setQuestionDoneState(_tmpQuestion_done_state);
                final int _tmpLearnState;
                _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
                _item.setLearnState(_tmpLearnState);
                final int _tmpSpiral_learn_state;
                _tmpSpiral_learn_state = _cursor.getInt(_cursorIndexOfSpiralLearnState);
                _item.setSpiralLearnState(_tmpSpiral_learn_state);
                final int _tmpSpiral_review_state;
                _tmpSpiral_review_state = _cursor.getInt(_cursorIndexOfSpiralReviewState);
                _item.setSpiralReviewState(_tmpSpiral_review_state);
                final int _tmpSpiral_done_questions_times;
                _tmpSpiral_done_questions_times = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
                _item.setSpiralDoneQuestionsTimes(_tmpSpiral_done_questions_times);
                final int _tmpLearn_label;
                _tmpLearn_label = _cursor.getInt(_cursorIndexOfLearnLabel);
                _item.setLearnLabel(_tmpLearn_label);
                final long _tmpReport_time;
                _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
                _item.setReport_time(_tmpReport_time);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
                final Integer _tmpAbility_mode;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmpAbility_mode = null;
                } else {
                    _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmpAbility_mode);
                final int _tmpSpiral_learn_mark;
                _tmpSpiral_learn_mark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
                _item.spiralLearnMark = _tmpSpiral_learn_mark;
                final int _tmpRandom_order;
                _tmpRandom_order = _cursor.getInt(_cursorIndexOfRandomOrder);
                _item.randomOrder = _tmpRandom_order;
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countExtraFlaggedWords() {
        // The bit test and the threshold must both hold. For example, learn_state 1052672 (1048576
        // + 4096) is counted, while 4096 alone fails the ">= 1048576" test. Rows counted here are
        // exactly the range that getPagedReviewWords excludes with "learn_state < 1048576".
        final String sql = "SELECT COUNT(reviewing_word.word) FROM reviewing_word inner join extra_review_word on reviewing_word.word = extra_review_word.word  where (learn_state &4096) = 4096 and  learn_state >= 1048576";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // An aggregate COUNT without GROUP BY always yields one row, so the result is 0 only
            // when no rows match.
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
    public int countFlaggedWords() {
        // Same flag rule as countExtraFlaggedWords, without the extra_review_word join. Its result
        // is therefore never smaller than that method's, except when join duplicates inflate the
        // other count.
        final String sql = "SELECT COUNT(word) FROM reviewing_word where (learn_state &4096) = 4096 and  learn_state >= 1048576";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    public List<String> getWordsIn(final List<String> words) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // An empty list produces "in ()", which SQLite accepts, and the method returns an empty
        // list.
        _stringBuilder.append("select word from reviewing_word where word  in (");
        final int _inputSize = words.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The query has no fixed parameters, so the argument count is just the list size. For
        // example, three words give "in (?,?,?)" and three bindings.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : words) {
            // A null element is bound as NULL, and "word in (NULL)" never matches, so null inputs
            // never appear in the result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            // One string is returned per matching reviewing_word row. Repeating a word in the
            // input does not repeat it in the output, but duplicate rows in the table do. Without
            // ORDER BY, the result order is not tied to the input order.
            while (_cursor.moveToNext()) {
                final String _item_1;
                if (_cursor.isNull(0)) {
                    _item_1 = null;
                } else {
                    _item_1 = _cursor.getString(0);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
