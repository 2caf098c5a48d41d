package com.zenritec.recite.db.learn;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenritec.recite.db.Converters;
import com.zenritec.recite.db.bean.ReviewWordDetail;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 复习单词
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewWordDao_Impl implements ReviewWordDao {
    // Implements ReviewWordDao with two reads: one joins review_word to anki_data, the other reads
    // review_word alone. Both map columns by name, so renaming a column in either table breaks
    // these reads at run time.
    private final RoomDatabase __db;

    @Override
    public Single<List<ReviewWordDetail>> getAllReviewWordWordASC() {
        // The inner join keeps only review words that have an anki_data row with the same word
        // text, and only those with interval_days_know of 100 or less. A word matching several
        // anki_data rows comes back once per match. There is no ORDER BY, so rows arrive in
        // whatever order SQLite returns them.
        final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word =anki_data.word where    anki_data.interval_days_know <= 100";
        // The pooled statement has no bind arguments because the SQL has no placeholders. It stays
        // acquired for the life of the Single, not just one query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing runs until subscription, and each subscription runs the query again. The list
        // built below is never null, so no matching rows gives an empty list rather than an error.
        return RxRoom.createSingle(new Callable<List<ReviewWordDetail>>() {
            @Override
            public List<ReviewWordDetail> call() throws Exception {
                // The cursor is opened inside call(), so it belongs to a single subscription and
                // is closed before call() returns.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up once per cursor instead of once per row.
                    // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing
                    // from the result, so every name listed here must exist in one of the two
                    // joined tables.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                    // Both tables have id and word, but the anki timestamps use their own anki_
                    // prefixed names, so they don't clash with review_word's create_time and
                    // update_time.
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
                    // The know, listen and speak groups each carry the same seven fields, read in
                    // the same order, so the _1 and _2 suffixes line up with listen and speak.
                    final int _cursorIndexOfEasyFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
                    final int _cursorIndexOfIntervalDays = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
                    final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
                    final int _cursorIndexOfProficiencyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
                    final int _cursorIndexOfProficiencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
                    final int _cursorIndexOfNextReviewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
                    final int _cursorIndexOfLastReviewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
                    final int _cursorIndexOfEasyFactor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
                    final int _cursorIndexOfIntervalDays_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
                    final int _cursorIndexOfReviewCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
                    final int _cursorIndexOfProficiencyCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
                    final int _cursorIndexOfProficiencyScore_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
                    final int _cursorIndexOfNextReviewTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
                    final int _cursorIndexOfLastReviewTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
                    final int _cursorIndexOfEasyFactor_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
                    final int _cursorIndexOfIntervalDays_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
                    final int _cursorIndexOfReviewCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
                    final int _cursorIndexOfProficiencyCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
                    final int _cursorIndexOfProficiencyScore_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
                    final int _cursorIndexOfNextReviewTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
                    final int _cursorIndexOfLastReviewTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
                    final int _cursorIndexOfLastReviewWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
                    final int _cursorIndexOfLastReviewWrongCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
                    final int _cursorIndexOfLastReviewWrongCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
                    final int _cursorIndexOfMemoryCircleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
                    // This asks for the same name "id" as the first lookup, so it gets the same
                    // index. Which table's id that is depends on how the cursor resolves duplicate
                    // names, not on the order of the SELECT list.
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Like "id" above, this resolves to the same index as the first "word" lookup.
                    final int _cursorIndexOfWord_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                    final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
                    final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
                    final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                    final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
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
                    final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    // getCount() is only a capacity hint here; the loop below adds the items.
                    final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
                    // moveToNext() starts before the first row, so an empty result skips the loop.
                    while (_cursor.moveToNext()) {
                        final ReviewWordDetail _item;
                        _item = new ReviewWordDetail();
                        final int _tmpId;
                        // This id and the later _tmpId_1 come from the same column, so the second
                        // setId only overwrites this with an equal value.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpWord;
                        _tmpWord = _cursor.getString(_cursorIndexOfWord);
                        _item.setWord(_tmpWord);
                        // The anki_data part is written straight into public fields, while the
                        // review_word part further down goes through setters.
                        final long _tmpAnki_create_time;
                        _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.anki_create_time = _tmpAnki_create_time;
                        final long _tmpAnki_update_time;
                        _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.anki_update_time = _tmpAnki_update_time;
                        // Easy factor and interval are read as doubles. The SQL filter on
                        // interval_days_know compares this same stored value against 100.
                        final double _tmpEasy_factor_know;
                        _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactor);
                        _item.easy_factor_know = _tmpEasy_factor_know;
                        final double _tmpInterval_days_know;
                        _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDays);
                        _item.interval_days_know = _tmpInterval_days_know;
                        final int _tmpReview_count_know;
                        _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCount);
                        _item.review_count_know = _tmpReview_count_know;
                        final int _tmpProficiency_count_know;
                        _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCount);
                        _item.proficiency_count_know = _tmpProficiency_count_know;
                        final double _tmpProficiency_score_know;
                        _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScore);
                        _item.proficiency_score_know = _tmpProficiency_score_know;
                        final long _tmpNext_review_time_know;
                        _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTime);
                        _item.next_review_time_know = _tmpNext_review_time_know;
                        final long _tmpLast_review_time_know;
                        _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTime);
                        _item.last_review_time_know = _tmpLast_review_time_know;
                        final double _tmpEasy_factor_listen;
                        _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactor_1);
                        _item.easy_factor_listen = _tmpEasy_factor_listen;
                        final double _tmpInterval_days_listen;
                        _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDays_1);
                        _item.interval_days_listen = _tmpInterval_days_listen;
                        final int _tmpReview_count_listen;
                        _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCount_1);
                        _item.review_count_listen = _tmpReview_count_listen;
                        final int _tmpProficiency_count_listen;
                        _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCount_1);
                        _item.proficiency_count_listen = _tmpProficiency_count_listen;
                        final double _tmpProficiency_score_listen;
                        _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScore_1);
                        _item.proficiency_score_listen = _tmpProficiency_score_listen;
                        final long _tmpNext_review_time_listen;
                        _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTime_1);
                        _item.next_review_time_listen = _tmpNext_review_time_listen;
                        final long _tmpLast_review_time_listen;
                        _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTime_1);
                        _item.last_review_time_listen = _tmpLast_review_time_listen;
                        final double _tmpEasy_factor_speak;
                        _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactor_2);
                        _item.easy_factor_speak = _tmpEasy_factor_speak;
                        final double _tmpInterval_days_speak;
                        _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDays_2);
                        _item.interval_days_speak = _tmpInterval_days_speak;
                        final int _tmpReview_count_speak;
                        _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCount_2);
                        _item.review_count_speak = _tmpReview_count_speak;
                        final int _tmpProficiency_count_speak;
                        _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCount_2);
                        _item.proficiency_count_speak = _tmpProficiency_count_speak;
                        final double _tmpProficiency_score_speak;
                        _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScore_2);
                        _item.proficiency_score_speak = _tmpProficiency_score_speak;
                        final long _tmpNext_review_time_speak;
                        _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTime_2);
                        _item.next_review_time_speak = _tmpNext_review_time_speak;
                        final long _tmpLast_review_time_speak;
                        _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTime_2);
                        _item.last_review_time_speak = _tmpLast_review_time_speak;
                        // The last-review wrong counts and the memory circle count are read as
                        // long. The review_word wrong counts further down are read as int.
                        final long _tmpLast_review_wrong_count_know;
                        _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCount);
                        _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
                        final long _tmpLast_review_wrong_count_listen;
                        _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCount_1);
                        _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
                        final long _tmpLast_review_wrong_count_speak;
                        _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCount_2);
                        _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
                        final long _tmpMemory_circle_count_know;
                        _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCount);
                        _item.memory_circle_count_know = _tmpMemory_circle_count_know;
                        // This writes the id a second time from the same column. The item keeps
                        // one id, not one per table.
                        final int _tmpId_1;
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                        _item.setId(_tmpId_1);
                        // The join condition makes both word columns equal, so this writes the
                        // same text setWord already received.
                        final String _tmpWord_1;
                        _tmpWord_1 = _cursor.getString(_cursorIndexOfWord_1);
                        _item.setWord(_tmpWord_1);
                        final String _tmpSource;
                        _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        _item.setSource(_tmpSource);
                        final String _tmpOrigin_id;
                        _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                        _item.setOrigin_id(_tmpOrigin_id);
                        final int _tmpOrigin_type;
                        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                        _item.setOrigin_type(_tmpOrigin_type);
                        // resources, relation and meanings are stored as text and turned into
                        // objects by Converters. A NULL column reaches the converter as a null
                        // string.
                        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                        // deleted, select_state and ab_model are the only integer columns that
                        // keep NULL distinct from a number. The other numeric columns use plain
                        // getters and cannot report NULL as null.
                        final Integer _tmpDeleted;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmpDeleted);
                        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                        final String _tmpPlan_id;
                        _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                        _item.setPlan_id(_tmpPlan_id);
                        final long _tmpCreate_time;
                        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime_1);
                        _item.setCreate_time(_tmpCreate_time);
                        final long _tmpUpdate_time;
                        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime_1);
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
                        _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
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
                        final int _tmpSpiralDoneTimes;
                        _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
                        // The column is spiral_done_times but the setter is
                        // setSpiralDoneQuestionsTimes. Keep this pairing if either name changes.
                        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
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
                        // The column is ab_model; it maps to AbilityMode.
                        _item.setAbilityMode(_tmpAbilityMode);
                        final String _tmpPhonetic;
                        _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                        _item.setPhonetic(_tmpPhonetic);
                        final int _tmpTagId;
                        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                        _item.setTagId(_tmpTagId);
                        final int _tmpOrder;
                        // "order" is an SQL keyword used here as a column name. Any hand-written
                        // SQL that touches it must quote it.
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.setOrder(_tmpOrder);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a getter or converter
                    // throws partway through the rows.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<ReviewWord> getAllWords() {
        final String _sql = "SELECT * FROM review_word";
        // No placeholders, so no bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if called from inside a suspending transaction, where a blocking read on this
        // thread could deadlock.
        __db.assertNotSuspendingTransaction();
        // The query runs right away on the calling thread. Room rejects this on the main thread
        // unless the database was built to allow main-thread queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each name must exist in review_word, or getColumnIndexOrThrow throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
            final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            // deleted is read as a nullable Integer below, so a NULL stays null instead of
            // becoming 0.
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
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
            // The column is ab_model; it maps to AbilityMode.
            final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            // "order" is an SQL keyword used as a column name.
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // getCount() only sizes the list; an empty table returns an empty list, never null.
            final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewWord _item;
                _item = new ReviewWord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item.setWord(_tmpWord);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final String _tmpOrigin_id;
                _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                _item.setOrigin_id(_tmpOrigin_id);
                final int _tmpOrigin_type;
                _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                _item.setOrigin_type(_tmpOrigin_type);
                // These three columns go through Converters. A NULL column reaches the converter
                // as a null string.
                _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                // Only deleted, select_state and ab_model keep NULL as null. The other numeric
                // columns are read with plain getters.
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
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
                _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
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
                final int _tmpSpiralDoneTimes;
                _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
                // The column spiral_done_times feeds setSpiralDoneQuestionsTimes; keep the pair
                // together when renaming.
                _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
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
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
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
            // The cursor is closed before the statement is released. Both run even if mapping a
            // row throws.
            _cursor.close();
            // Releasing here is safe because this read is finished and nothing else holds the
            // statement. The Single above defers its release instead.
            _statement.release();
        }
    }

}
