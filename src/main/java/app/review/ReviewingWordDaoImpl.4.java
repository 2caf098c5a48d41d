package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.review.model.ReviewingWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each row of the joined query into a ReviewingWord. It reads every column by name, so the
 * entity fields and the table columns have to stay in step.
 */
public final class ReviewingWordDaoImpl implements ReviewingWordDao {

    public final RoomDatabase database;

    @Override
    public List<ReviewingWord> getExtraReviewWordsLimit(final int limit) {
        // Only words present in reviewing_word, anki_data and extra_review_word all at once are
        // returned. The first sort key is the CASE result, highest first. Then come learn_state,
        // highest first, and memory, lowest first; SQLite puts NULL before any number in ascending
        // order. Ties fall back to reviewing_word.id and then word. In SQLite a negative LIMIT
        // means no limit, and a LIMIT of 0 gives an empty list.
        final String _sql = "SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data,extra_review_word on reviewing_word.word = anki_data.word and reviewing_word.word=extra_review_word.word   order by case select_state  when select_state is null then 0 else 1 end  desc, learn_state desc, memory asc, reviewing_word.id asc, word asc  LIMIT ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indexes start at 1, not 0.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        // Room throws here if the calling thread is inside a suspending transaction, because this
        // query blocks.
        database.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the query runs to the end once it starts.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Every index is looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a name is missing. A renamed column therefore fails on
            // the first call, even when the query returns no rows.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Two columns, word and id, are joined on or shared across the selected tables. These
            // lookups return a single index each, so renaming one table's copy can change which
            // value gets read.
            final int _cursorIndexOfWordName = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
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
            final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // The column name ab_model differs from the field it fills, so renaming either one
            // means changing this string.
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
            // order is an SQL keyword, but the cursor lookup is a plain name match, so it needs no
            // quoting here.
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The initial capacity comes from the cursor's row count.
            final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewingWord _item;
                _item = new ReviewingWord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWordName;
                if (_cursor.isNull(_cursorIndexOfWordName)) {
                    _tmpWordName = null;
                } else {
                    _tmpWordName = _cursor.getString(_cursorIndexOfWordName);
                }
                _item.setWord(_tmpWordName);
                // These primitive fields have no NULL check. A NULL column arrives as whatever the
                // cursor returns for NULL, which is 0 on SQLite cursors. Only switch to a nullable
                // type together with an isNull branch like the one for memory below.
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
                // The last-review wrong counts are read as long, so the fields they fill must
                // accept a long value.
                _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
                _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
                _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
                _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
                // memory stays null instead of 0, so a word with no memory value can be told apart
                // from one at 0. This is also the column the query sorts on.
                if (_cursor.isNull(_cursorIndexOfMemory)) {
                    _item.memory = null;
                } else {
                    _item.memory = _cursor.getInt(_cursorIndexOfMemory);
                }
                // onTime is kept nullable the same way, so a NULL is never read as 0.
                if (_cursor.isNull(_cursorIndexOfOnTime)) {
                    _item.onTime = null;
                } else {
                    _item.onTime = _cursor.getInt(_cursorIndexOfOnTime);
                }
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _item.setPlan_id(_tmpPlanId);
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
                // select_state keeps its NULL for the same reason. It is also the column the first
                // ORDER BY term tests.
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
                // The spiral_done_times column fills the SpiralDoneQuestionsTimes property, so the
                // column name and the setter name differ.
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
                // A NULL ab_model stays null and is not turned into 0.
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmpAbilityMode = null;
                } else {
                    _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmpAbilityMode);
                // spiralLearnMark and randomOrder are assigned straight to the fields, with no
                // setter and no NULL check.
                _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
                _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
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
                // deleted keeps NULL separate from 0, so a missing flag is not read as a concrete
                // value.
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
            // When no rows match, this returns an empty list, never null.
            return _result;
        } finally {
            // The cursor is closed and the statement goes back to Room's pool even when mapping a
            // row throws. After release the statement must not be bound or run again.
            _cursor.close();
            _statement.release();
        }
    }
}
