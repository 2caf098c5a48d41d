package app.review;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.review.model.ReviewingWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ReviewingWordDao on Room's runtime classes. Each query borrows a pooled
 * RoomSQLiteQuery and must release it after closing its cursor.
 */
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
    public final androidx.room.RoomDatabase __db;
    public final androidx.room.EntityDeletionOrUpdateAdapter<ReviewingWordEntity> __updateAdapterOfReviewingWord;

    /**
     * Loads on-time review words for one book (type 1) and one collection (type 3), merged with
     * their anki_data rows and sorted for review.
     */
    @Override
    public List<ReviewingWord> getOnTimeReviewWordsOrdered(java.lang.String bookBelongId,
                                                           java.lang.String collectBelongId) {
        // A NULL bound here makes "belong_id = ?" never true in SQL, so that half of the OR
        // matches no rows rather than matching rows whose belong_id is NULL. The first argument
        // pairs only with belong_type 1 and the second only with belong_type 3.
        final String _sql = "SELECT anki_data.*,reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =?  and  belong_type = 1) or (belong_id =?  and  belong_type = 3))  and on_time > 0 order by on_time desc, anki_data.next_review_time_know desc";
        final int _argCount = 2;
        // Acquiring the statement with exactly 2 slots must match the two "?" placeholders in the
        // SQL, or binding index 2 fails.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each argument is bound separately, so passing the same id for both halves is allowed and
        // matches rows of either type.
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
        // Room's check that this blocking call is not being made from inside a suspending
        // transaction. It fails fast instead of deadlocking on the connection.
        __db.assertNotSuspendingTransaction();
        // The false argument keeps the cursor reading from the database instead of copying it into
        // memory first, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is resolved before the first row is read. A column the query no
            // longer returns throws an IllegalArgumentException immediately, even when the result
            // set is empty.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // "word" is in both anki_data.* and reviewing_word.*, and the join condition makes the
            // two values equal, so either index gives the same string.
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
            final int _cursorIndexOfLastModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
            final int _cursorIndexOfEasiness = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
            final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
            final int _cursorIndexOfProficiency = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
            final int _cursorIndexOfProficiencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
            final int _cursorIndexOfNextTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
            final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
            final int _cursorIndexOfEasiness1 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
            final int _cursorIndexOfInterval1 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
            final int _cursorIndexOfRepeats1 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
            final int _cursorIndexOfProficiency1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
            final int _cursorIndexOfProficiencyScore1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
            final int _cursorIndexOfNextTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
            final int _cursorIndexOfLastTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
            final int _cursorIndexOfEasiness2 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
            final int _cursorIndexOfInterval2 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
            final int _cursorIndexOfRepeats2 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
            final int _cursorIndexOfProficiency2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
            final int _cursorIndexOfProficiencyScore2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
            final int _cursorIndexOfNextTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
            final int _cursorIndexOfLastTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
            final int _cursorIndexOfLastWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
            final int _cursorIndexOfLastWrongCount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
            final int _cursorIndexOfLastWrongCount2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
            final int _cursorIndexOfMemoryCircleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
            final int _cursorIndexOfMemoryScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory");
            final int _cursorIndexOfFourKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "on_time");
            final int _cursorIndexOfReviewCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfCreateTime1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
            final int _cursorIndexOfCheckState = CursorUtil.getColumnIndexOrThrow(_cursor, "select_state");
            final int _cursorIndexOfWordBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
            final int _cursorIndexOfBookSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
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
            // The list is presized to the row count, and an empty result returns an empty list,
            // never null.
            final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewingWord _item;
                _item = new ReviewingWord();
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
                // For columns read into primitives, getLong/getInt/getDouble give 0 when the
                // stored value is NULL. A missing timestamp or count therefore arrives as 0,
                // indistinguishable from a stored 0.
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.anki_create_time = _tmpCreateTime;
                final long _tmpLastModifyTime;
                _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
                _item.anki_update_time = _tmpLastModifyTime;
                final double _tmpEasiness;
                _tmpEasiness = _cursor.getDouble(_cursorIndexOfEasiness);
                _item.easy_factor_know = _tmpEasiness;
                final double _tmpInterval;
                _tmpInterval = _cursor.getDouble(_cursorIndexOfInterval);
                _item.interval_days_know = _tmpInterval;
                final int _tmpRepeats;
                _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
                _item.review_count_know = _tmpRepeats;
                final int _tmpProficiency;
                _tmpProficiency = _cursor.getInt(_cursorIndexOfProficiency);
                _item.proficiency_count_know = _tmpProficiency;
                final double _tmpProficiencyScore;
                _tmpProficiencyScore = _cursor.getDouble(_cursorIndexOfProficiencyScore);
                _item.proficiency_score_know = _tmpProficiencyScore;
                final long _tmpNextTime;
                _tmpNextTime = _cursor.getLong(_cursorIndexOfNextTime);
                _item.next_review_time_know = _tmpNextTime;
                final long _tmpLastTime;
                _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                _item.last_review_time_know = _tmpLastTime;
                final double _tmpEasiness1;
                _tmpEasiness1 = _cursor.getDouble(_cursorIndexOfEasiness1);
                _item.easy_factor_listen = _tmpEasiness1;
                final double _tmpInterval1;
                _tmpInterval1 = _cursor.getDouble(_cursorIndexOfInterval1);
                _item.interval_days_listen = _tmpInterval1;
                final int _tmpRepeats1;
                _tmpRepeats1 = _cursor.getInt(_cursorIndexOfRepeats1);
                _item.review_count_listen = _tmpRepeats1;
                final int _tmpProficiency1;
                _tmpProficiency1 = _cursor.getInt(_cursorIndexOfProficiency1);
                _item.proficiency_count_listen = _tmpProficiency1;
                final double _tmpProficiencyScore1;
                _tmpProficiencyScore1 = _cursor.getDouble(_cursorIndexOfProficiencyScore1);
                _item.proficiency_score_listen = _tmpProficiencyScore1;
                final long _tmpNextTime1;
                _tmpNextTime1 = _cursor.getLong(_cursorIndexOfNextTime1);
                _item.next_review_time_listen = _tmpNextTime1;
                final long _tmpLastTime1;
                _tmpLastTime1 = _cursor.getLong(_cursorIndexOfLastTime1);
                _item.last_review_time_listen = _tmpLastTime1;
                final double _tmpEasiness2;
                _tmpEasiness2 = _cursor.getDouble(_cursorIndexOfEasiness2);
                _item.easy_factor_speak = _tmpEasiness2;
                final double _tmpInterval2;
                _tmpInterval2 = _cursor.getDouble(_cursorIndexOfInterval2);
                _item.interval_days_speak = _tmpInterval2;
                final int _tmpRepeats2;
                _tmpRepeats2 = _cursor.getInt(_cursorIndexOfRepeats2);
                _item.review_count_speak = _tmpRepeats2;
                final int _tmpProficiency2;
                _tmpProficiency2 = _cursor.getInt(_cursorIndexOfProficiency2);
                _item.proficiency_count_speak = _tmpProficiency2;
                final double _tmpProficiencyScore2;
                _tmpProficiencyScore2 = _cursor.getDouble(_cursorIndexOfProficiencyScore2);
                _item.proficiency_score_speak = _tmpProficiencyScore2;
                final long _tmpNextTime2;
                _tmpNextTime2 = _cursor.getLong(_cursorIndexOfNextTime2);
                _item.next_review_time_speak = _tmpNextTime2;
                final long _tmpLastTime2;
                _tmpLastTime2 = _cursor.getLong(_cursorIndexOfLastTime2);
                _item.last_review_time_speak = _tmpLastTime2;
                final long _tmpLastWrongCount;
                _tmpLastWrongCount = _cursor.getLong(_cursorIndexOfLastWrongCount);
                _item.last_review_wrong_count_know = _tmpLastWrongCount;
                final long _tmpLastWrongCount1;
                _tmpLastWrongCount1 = _cursor.getLong(_cursorIndexOfLastWrongCount1);
                _item.last_review_wrong_count_listen = _tmpLastWrongCount1;
                final long _tmpLastWrongCount2;
                _tmpLastWrongCount2 = _cursor.getLong(_cursorIndexOfLastWrongCount2);
                _item.last_review_wrong_count_speak = _tmpLastWrongCount2;
                final long _tmpMemoryCircleCount;
                _tmpMemoryCircleCount = _cursor.getLong(_cursorIndexOfMemoryCircleCount);
                _item.memory_circle_count_know = _tmpMemoryCircleCount;
                // Only the columns mapped to boxed Integer or String fields are checked with
                // isNull, so NULL stays distinct from 0 or an empty value for those fields.
                final Integer _tmpMemoryScoreKnow;
                if (_cursor.isNull(_cursorIndexOfMemoryScoreKnow)) {
                    _tmpMemoryScoreKnow = null;
                } else {
                    _tmpMemoryScoreKnow = _cursor.getInt(_cursorIndexOfMemoryScoreKnow);
                }
                _item.memory = _tmpMemoryScoreKnow;
                // The WHERE clause keeps only rows with on_time > 0, so in this result the null
                // branch is never taken and onTime always holds a positive value.
                final Integer _tmpFourKnow;
                if (_cursor.isNull(_cursorIndexOfFourKnow)) {
                    _tmpFourKnow = null;
                } else {
                    _tmpFourKnow = _cursor.getInt(_cursorIndexOfFourKnow);
                }
                _item.onTime = _tmpFourKnow;
                final String _tmpReviewCircleId;
                if (_cursor.isNull(_cursorIndexOfReviewCircleId)) {
                    _tmpReviewCircleId = null;
                } else {
                    _tmpReviewCircleId = _cursor.getString(_cursorIndexOfReviewCircleId);
                }
                _item.setPlan_id(_tmpReviewCircleId);
                final long _tmpCreateTime1;
                _tmpCreateTime1 = _cursor.getLong(_cursorIndexOfCreateTime1);
                _item.setCreate_time(_tmpCreateTime1);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdate_time(_tmpUpdateTime);
                final long _tmpCollectTime;
                _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                _item.setCollect_time(_tmpCollectTime);
                final Integer _tmpCheckState;
                if (_cursor.isNull(_cursorIndexOfCheckState)) {
                    _tmpCheckState = null;
                } else {
                    _tmpCheckState = _cursor.getInt(_cursorIndexOfCheckState);
                }
                _item.setSelectState(_tmpCheckState);
                final String _tmpWordBookId;
                if (_cursor.isNull(_cursorIndexOfWordBookId)) {
                    _tmpWordBookId = null;
                } else {
                    _tmpWordBookId = _cursor.getString(_cursorIndexOfWordBookId);
                }
                _item.setBelong_id(_tmpWordBookId);
                final int _tmpBookSubtype;
                _tmpBookSubtype = _cursor.getInt(_cursorIndexOfBookSubtype);
                _item.setBelong_type(_tmpBookSubtype);
                final int _tmpWrongCount;
                _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
                _item.setWrong_count(_tmpWrongCount);
                final int _tmpCurrentPeriodWrongCount;
                _tmpCurrentPeriodWrongCount = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
                _item.setCurrent_period_wrong_count(_tmpCurrentPeriodWrongCount);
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
                final long _tmpReportTime;
                _tmpReportTime = _cursor.getLong(_cursorIndexOfReportTime);
                _item.setReport_time(_tmpReportTime);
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
            // Closing the cursor comes before releasing the statement, because release returns the
            // statement to Room's shared pool for reuse by other queries.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int update(ReviewingWordEntity _item) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        // The single update runs in its own transaction. If handle throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            // handle returns the number of rows it changed. The result is 0 when no stored row
            // matches the entity's primary key, and that is not treated as an error.
            _total += __updateAdapterOfReviewingWord.handle(_item);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction must run even on failure, or the database stays locked in an open
            // transaction on this thread.
            __db.endTransaction();
        }
        return _total;
    }

    @Override
    public int countOnTimeByBelong(String bookBelongId, String collectBelongId) {
        // This filter matches getOnTimeReviewWordsOrdered, but without the anki_data join. A
        // reviewing_word row with no anki_data match is counted here yet missing from that list,
        // so the two sizes can differ. COUNT(word) also skips rows whose word is NULL.
        final String _sql = "SELECT COUNT(word) FROM reviewing_word  where ((belong_id =?  and  belong_type = 1) or (belong_id =?  and  reviewing_word.belong_type = 3)) and on_time > 0";
        final int _argCount = 2;
        // The two-slot statement must stay in step with the two placeholders in the count query.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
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
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate with no GROUP BY always returns one row. The 0 fallback only applies if
            // the cursor is unexpectedly empty.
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
    public int countExtraActiveWords() {
        // The inner join counts a reviewing_word row once for every extra_review_word row with the
        // same word, so duplicate words in extra_review_word inflate the total. Rows with
        // learn_state of 1048576 or more are left out, while negative values still count.
        final String _sql = "SELECT COUNT(reviewing_word.word) FROM reviewing_word inner join extra_review_word on reviewing_word.word = extra_review_word.word  where  learn_state < 1048576";
        final int _argCount = 0;
        // Zero slots matches a query with no placeholders. Adding a "?" here means raising this
        // count and binding it.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Same single-row aggregate as in countOnTimeByBelong, with 0 as the fallback.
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
}
