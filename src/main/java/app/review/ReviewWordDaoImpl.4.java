package app.review;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.review.model.AnkiWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over review_word joined to anki_data. Each query acquires a pooled statement and
 * releases it in a finally block, so no path returns without freeing the statement and closing the
 * cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewWordDaoImpl implements ReviewWordDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ReviewWord> __insertionAdapterOfReviewWord;

    @Override
    public List<AnkiWord> getWordsDueBetweenByUpdateTime(final long timeFrom, final long timeTo) {
        // Both tables have a word column, and rows are joined where the two are equal. Whichever
        // "word" column the cursor lookup resolves to, it holds the same value.
        final String _sql = "SELECT anki_data.*, review_word.*" +
                "  FROM review_word" +
                "  inner join anki_data on review_word.word= anki_data.word" +
                "  WHERE  " +
                "  anki_data.interval_days_know <= 100 " +
                " and anki_data.next_review_time_know >=? AND anki_data.next_review_time_know<=? ORDER BY review_word.update_time ASC";
        // The 2 is the number of ? placeholders and must match them. Binding indices are 1-based.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeFrom);
        _argIndex = 2;
        _statement.bindLong(_argIndex, timeTo);
        // Fails fast if called from inside a suspending (coroutine) transaction, where this
        // blocking call could stall that transaction.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first. null means no cancellation
        // signal, so the query cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is absent. A renamed or
            // dropped column then fails the whole call instead of silently reading zeros.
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
            // The column name differs from the setter name. Renaming the field does not change
            // which column is read.
            final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            // Here too the column name differs from the setter name.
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
            // Presized to the row count. An empty result yields an empty list, never null.
            final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AnkiWord _item;
                _item = new AnkiWord();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpWord;
                // Checked for NULL because a String field can hold null, while getString on a NULL
                // column is not relied on here.
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _tmpWord = null;
                } else {
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                }
                _item.setWord(_tmpWord);
                // Primitive fields are read without a null check, so a NULL in any of these
                // columns arrives as 0 or 0.0.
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
                final String _tmpPlan_id;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlan_id = null;
                } else {
                    _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                }
                _item.setPlan_id(_tmpPlan_id);
                _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                // Integer rather than int, so SQL NULL stays null instead of becoming the 0 that
                // getInt returns for NULL.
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
                _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
                _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
                _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
                _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
                _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
                _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
                _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
                _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                final Integer _tmpAbilityMode;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmpAbilityMode = null;
                } else {
                    _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmpAbilityMode);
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
                _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Neither may be used
            // after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countMatureWords() {
        // Counts joined rows, not distinct words. A word with two anki_data rows adds 2. The
        // interval filter matches getWordsDueBetweenByUpdateTime, but here there is no time
        // window.
        final String _sql = "SELECT COUNT(review_word.word) FROM review_word " +
                "inner join anki_data on review_word.word =anki_data.word " +
                "where  anki_data.interval_days_know <= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT always yields exactly one row. The 0 fallback only covers a cursor that
            // unexpectedly has no row.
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
    public Long insert(final ReviewWord statistics) {
        __db.assertNotSuspendingTransaction();
        // Even a single insert runs in an explicit transaction, so the write commits as one unit.
        __db.beginTransaction();
        try {
            // Returns the new rowid, or -1 if no row was inserted. Because a long is boxed, the
            // Long returned is never null.
            long _result = __insertionAdapterOfReviewWord.insertAndReturnId(statistics);
            // Must come before endTransaction. Without it, endTransaction rolls the insert back.
            // If insertAndReturnId throws, this line is skipped and the insert is discarded.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
