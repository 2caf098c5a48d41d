package com.zenritec.recite.db.learn;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenritec.recite.db.Converters;
import com.zenritec.recite.db.bean.ReviewWordDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for review words, joining each review_word row with its anki_data row on the
 * shared word text.
 */
public final class ReviewWordDao_Impl implements ReviewWordDao {
    /**
     * Every query below runs against this database; the query method checks it is not inside a
     * suspending transaction before reading.
     */
    private final RoomDatabase __db;

    // Words of the user's plan (belong_type 1) or open plan (belong_type 3) whose "know" review is due.
    @Override
    public List<ReviewWordDetail> getNeedReviewWordInPlan(String userPlanId, String openPlanId, int size, long reviewWordBeforeNextTime) {
        // With no ORDER BY, which rows fill the LIMIT when more than size match is not fixed. The
        // time test is strict, so a word due exactly at reviewWordBeforeNextTime is left out.
        // Words whose know interval is over 100 days are never returned.
        String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and " +
                "  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100 " +
                " LIMIT ?";
        // This count must equal the number of ? placeholders in the SQL; adding a filter means
        // raising it and binding the new slot.
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // A null id binds SQL NULL, and "belong_id = NULL" is never true, so that half of the OR
        // matches no rows.
        if (userPlanId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userPlanId);
        }
        if (openPlanId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, openPlanId);
        }
        // Slots are bound by position: 3 is the due-time cutoff and 4 the LIMIT, matching their
        // order in the SQL.
        _statement.bindLong(3, reviewWordBeforeNextTime);
        // SQLite reads a negative LIMIT as no limit and a LIMIT of 0 as an empty result.
        _statement.bindLong(4, size);
        __db.assertNotSuspendingTransaction();
        // The false flag reads the live cursor instead of a copied one, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if the column is absent, so renaming a column in either table
            // breaks this method until the name here changes too.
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
            // Both tables contribute "id" and "word". Looking up the same name again gives the
            // same index as the first lookup, so both pairs point at one column and not
            // necessarily at the review_word one.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
            final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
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
            // The column name here differs from the setter it feeds; keep both in step when
            // renaming.
            final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // Stored as ab_model but read into the ability mode field.
            final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            // The column is named order, a SQL keyword; the SELECT reaches it only through
            // review_word.*.
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The capacity is sized from the row count. When nothing matches, the method returns
            // an empty list and never null.
            final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewWordDetail _item;
                _item = new ReviewWordDetail();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setWord(_cursor.getString(_cursorIndexOfWord));
                // These fields are written directly instead of through setters.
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
                _item.last_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
                _item.last_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
                _item.last_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
                _item.memory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
                // Writes id and word again from the same indexes as at the top of the loop, so the
                // values stay the same.
                _item.setId(_cursor.getInt(_cursorIndexOfId_1));
                _item.setWord(_cursor.getString(_cursorIndexOfWord_1));
                _item.setSource(_cursor.getString(_cursorIndexOfSource));
                _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                // Resources, relation and meanings are stored as text and turned into objects by
                // Converters.
                _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                // Deleted, select state and ability mode keep a NULL column as null, whereas the
                // primitive reads around them turn NULL into 0.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmp);
                _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSelectState)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSelectState);
                }
                _item.setSelectState(_tmp_1);
                _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
                _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
                _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
                _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
                _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
                _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
                _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
                _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
                // Report time is read as a long, like the other time columns.
                _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmp_2);
                _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
