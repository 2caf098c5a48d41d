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
 * DAO implementation in the Room pattern. Each query takes a pooled statement, reads the cursor by
 * column name, and frees both in a finally block. An exception during mapping therefore leaks
 * neither the cursor nor the statement.
 */
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
    /**
     * Database every query in this class runs against. Nothing in this class closes it.
     */
    public final RoomDatabase __db;

    // Reads the reviewing words whose learn_state has both the 1048576 and 4096 bits set,
    // joined with their Anki data, and maps each row to a ReviewingWord.
    @Override
    public List<ReviewingWord> getFlaggedLearnedWithAnki() {

        // Both bit tests must hold. A learn_state of 1052672 (1048576 + 4096) matches, but 1048576
        // alone or 4096 alone does not. The inner join drops reviewing words that have no
        // anki_data row with the same word. After the first sort key, rows sort by learn_state
        // descending, then by memory ascending, where SQLite puts NULL before any number. Id and
        // word break the remaining ties.
        final String _sql = "SELECT anki_data.*, reviewing_word.* FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE learn_state & 1048576 = 1048576 and learn_state & 4096=4096 order by  case select_state  when select_state is null then 0 else 1 end  desc,learn_state desc, memory asc, reviewing_word.id asc, word asc ";
        // The query has no bind arguments, hence zero. The statement comes from a shared pool and
        // must go back through release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here when this runs inside a suspending transaction, because the read below
        // blocks the calling thread.
        __db.assertNotSuspendingTransaction();
        // false keeps the cursor as returned instead of copying it into memory, and null means the
        // query cannot be cancelled. _cursorIndexOfId holds the result cursor itself, not a column
        // index.
        final Cursor _cursorIndexOfId = DBUtil.query(__db, _statement, false, null);
        try {
            // _cursorIndexOfId_0 is the index of the id column. Every lookup here throws
            // IllegalArgumentException when the name is missing, so a dropped or renamed column
            // fails before any row is read. Lookups go by name only, and a name carried by both
            // joined tables resolves to a single column. Check which table's value each field
            // receives before changing the two star selections.
            final int _cursorIndexOfId_0 = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "word");
            final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "anki_create_time");
            final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "anki_update_time");
            final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "easy_factor_know");
            final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "interval_days_know");
            final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "review_count_know");
            final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "proficiency_count_know");
            final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "proficiency_score_know");
            final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "next_review_time_know");
            final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "last_review_time_know");
            final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "easy_factor_listen");
            final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "interval_days_listen");
            final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "review_count_listen");
            final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "proficiency_count_listen");
            final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "proficiency_score_listen");
            final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "next_review_time_listen");
            final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "last_review_time_listen");
            final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "easy_factor_speak");
            final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "interval_days_speak");
            final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "review_count_speak");
            final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "proficiency_count_speak");
            final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "proficiency_score_speak");
            final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "next_review_time_speak");
            final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "last_review_time_speak");
            final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "last_review_wrong_count_know");
            final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "last_review_wrong_count_listen");
            final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "last_review_wrong_count_speak");
            final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "memory_circle_count_know");
            final int _cursorIndexOfMemory = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "memory");
            final int _cursorIndexOfOnTime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "on_time");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "plan_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "update_time");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "collect_time");
            final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "select_state");
            final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "belong_id");
            final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "belong_type");
            final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "wrong_count");
            final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "current_period_wrong_count");
            final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "question_done_state");
            final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "learn_state");
            final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "spiral_learn_state");
            final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "spiral_review_state");
            // This column name, like ab_model and spiral_learn_mark below, differs from the setter
            // or field it fills. Renaming the Java member does not change which column is read.
            final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "priority");
            final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "ab_model");
            final int _cursorIndexOfSpiralCountMark = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "spiral_learn_mark");
            final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "random_order");

            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "source");
            final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "origin_id");
            final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "origin_type");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "phonetic");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "relation");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "deleted");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "meanings");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "tag_id");
            // order is an SQL keyword, but here it is only a lookup name in the result cursor.
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursorIndexOfId, "order");
            // The list is presized to the row count. When no row matches, the result is an empty
            // list, never null.
            final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursorIndexOfId.getCount());
            while (_cursorIndexOfId.moveToNext()) {
                final ReviewingWord _item;
                _item = new ReviewingWord();
                // Primitive getters give 0 for a NULL column. Every field read without an isNull
                // check therefore turns a missing value into 0, not null.
                _item.setId(_cursorIndexOfId.getInt(_cursorIndexOfId_0));
                final String _tmpWord;
                if (_cursorIndexOfId.isNull(_cursorIndexOfWord)) {
                    _tmpWord = null;
                } else {
                    _tmpWord = _cursorIndexOfId.getString(_cursorIndexOfWord);
                }
                _item.setWord(_tmpWord);
                _item.anki_create_time = _cursorIndexOfId.getLong(_cursorIndexOfAnkiCreateTime);
                _item.anki_update_time = _cursorIndexOfId.getLong(_cursorIndexOfAnkiUpdateTime);
                _item.easy_factor_know = _cursorIndexOfId.getDouble(_cursorIndexOfEasyFactorKnow);
                _item.interval_days_know = _cursorIndexOfId.getDouble(_cursorIndexOfIntervalDaysKnow);
                _item.review_count_know = _cursorIndexOfId.getInt(_cursorIndexOfReviewCountKnow);
                _item.proficiency_count_know = _cursorIndexOfId.getInt(_cursorIndexOfProficiencyCountKnow);
                _item.proficiency_score_know = _cursorIndexOfId.getDouble(_cursorIndexOfProficiencyScoreKnow);
                _item.next_review_time_know = _cursorIndexOfId.getLong(_cursorIndexOfNextReviewTimeKnow);
                _item.last_review_time_know = _cursorIndexOfId.getLong(_cursorIndexOfLastReviewTimeKnow);
                _item.easy_factor_listen = _cursorIndexOfId.getDouble(_cursorIndexOfEasyFactorListen);
                _item.interval_days_listen = _cursorIndexOfId.getDouble(_cursorIndexOfIntervalDaysListen);
                _item.review_count_listen = _cursorIndexOfId.getInt(_cursorIndexOfReviewCountListen);
                _item.proficiency_count_listen = _cursorIndexOfId.getInt(_cursorIndexOfProficiencyCountListen);
                _item.proficiency_score_listen = _cursorIndexOfId.getDouble(_cursorIndexOfProficiencyScoreListen);
                _item.next_review_time_listen = _cursorIndexOfId.getLong(_cursorIndexOfNextReviewTimeListen);
                _item.last_review_time_listen = _cursorIndexOfId.getLong(_cursorIndexOfLastReviewTimeListen);
                _item.easy_factor_speak = _cursorIndexOfId.getDouble(_cursorIndexOfEasyFactorSpeak);
                _item.interval_days_speak = _cursorIndexOfId.getDouble(_cursorIndexOfIntervalDaysSpeak);
                _item.review_count_speak = _cursorIndexOfId.getInt(_cursorIndexOfReviewCountSpeak);
                _item.proficiency_count_speak = _cursorIndexOfId.getInt(_cursorIndexOfProficiencyCountSpeak);
                _item.proficiency_score_speak = _cursorIndexOfId.getDouble(_cursorIndexOfProficiencyScoreSpeak);
                _item.next_review_time_speak = _cursorIndexOfId.getLong(_cursorIndexOfNextReviewTimeSpeak);
                _item.last_review_time_speak = _cursorIndexOfId.getLong(_cursorIndexOfLastReviewTimeSpeak);
                // These four counters are read as long, while the other counts are read as int.
                _item.last_review_wrong_count_know = _cursorIndexOfId.getLong(_cursorIndexOfLastReviewWrongCountKnow);
                _item.last_review_wrong_count_listen = _cursorIndexOfId.getLong(_cursorIndexOfLastReviewWrongCountListen);
                _item.last_review_wrong_count_speak = _cursorIndexOfId.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
                _item.memory_circle_count_know = _cursorIndexOfId.getLong(_cursorIndexOfMemoryCircleCountKnow);
                // memory and onTime are nullable, so the isNull check keeps NULL apart from 0. The
                // same guard is used for every String and Integer column below.
                if(_cursorIndexOfId.isNull(_cursorIndexOfMemory)){
                    _item.memory = null;
                }else{
                    _item.memory = _cursorIndexOfId.getInt(_cursorIndexOfMemory);
                }
                if(_cursorIndexOfId.isNull(_cursorIndexOfOnTime)){
                    _item.onTime = null;
                }else{
                    _item.onTime = _cursorIndexOfId.getInt(_cursorIndexOfOnTime);
                }
                final String _tmpPlanId;
                if (_cursorIndexOfId.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursorIndexOfId.getString(_cursorIndexOfPlanId);
                }
                _item.setPlan_id(_tmpPlanId);
                _item.setCreate_time(_cursorIndexOfId.getLong(_cursorIndexOfCreateTime));
                _item.setUpdate_time(_cursorIndexOfId.getLong(_cursorIndexOfUpdateTime));
                _item.setCollect_time(_cursorIndexOfId.getLong(_cursorIndexOfCollectTime));
                final Integer _tmpSelectState;
                if (_cursorIndexOfId.isNull(_cursorIndexOfSelectState)) {
                    _tmpSelectState = null;
                } else {
                    _tmpSelectState = _cursorIndexOfId.getInt(_cursorIndexOfSelectState);
                }
                _item.setSelectState(_tmpSelectState);
                final String _tmpBelongId;
                if (_cursorIndexOfId.isNull(_cursorIndexOfBelongId)) {
                    _tmpBelongId = null;
                } else {
                    _tmpBelongId = _cursorIndexOfId.getString(_cursorIndexOfBelongId);
                }
                _item.setBelong_id(_tmpBelongId);
                _item.setBelong_type(_cursorIndexOfId.getInt(_cursorIndexOfBelongType));
                _item.setWrong_count(_cursorIndexOfId.getInt(_cursorIndexOfWrongCount));
                _item.setCurrent_period_wrong_count(_cursorIndexOfId.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                _item.setQuestionDoneState(_cursorIndexOfId.getInt(_cursorIndexOfQuestionDoneState));
                _item.setLearnState(_cursorIndexOfId.getInt(_cursorIndexOfLearnState));
                _item.setSpiralLearnState(_cursorIndexOfId.getInt(_cursorIndexOfSpiralLearnState));
                _item.setSpiralReviewState(_cursorIndexOfId.getInt(_cursorIndexOfSpiralReviewState));
                _item.setSpiralDoneQuestionsTimes(_cursorIndexOfId.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                _item.setLearnLabel(_cursorIndexOfId.getInt(_cursorIndexOfLearnLabel));
                _item.setReport_time(_cursorIndexOfId.getLong(_cursorIndexOfReportTime));
                _item.setPriority(_cursorIndexOfId.getInt(_cursorIndexOfPriority));
                final Integer _tmpAbilityMode;
                if (_cursorIndexOfId.isNull(_cursorIndexOfAbilityMode)) {
                    _tmpAbilityMode = null;
                } else {
                    _tmpAbilityMode = _cursorIndexOfId.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmpAbilityMode);
                // Read without a null check, so NULL in spiral_learn_mark or random_order becomes
                // 0.
                _item.spiralLearnMark = _cursorIndexOfId.getInt(_cursorIndexOfSpiralCountMark);
                _item.randomOrder = _cursorIndexOfId.getInt(_cursorIndexOfRandomOrder);

                final String _tmpSource;
                if (_cursorIndexOfId.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursorIndexOfId.getString(_cursorIndexOfSource);
                }
                _item.setSource(_tmpSource);
                final String _tmpOriginId;
                if (_cursorIndexOfId.isNull(_cursorIndexOfOriginId)) {
                    _tmpOriginId = null;
                } else {
                    _tmpOriginId = _cursorIndexOfId.getString(_cursorIndexOfOriginId);
                }
                _item.setOrigin_id(_tmpOriginId);
                _item.setOrigin_type(_cursorIndexOfId.getInt(_cursorIndexOfOriginType));
                final String _tmpPhonetic;
                if (_cursorIndexOfId.isNull(_cursorIndexOfPhonetic)) {
                    _tmpPhonetic = null;
                } else {
                    _tmpPhonetic = _cursorIndexOfId.getString(_cursorIndexOfPhonetic);
                }
                _item.setPhonetic(_tmpPhonetic);
                final String _tmpResources;
                if (_cursorIndexOfId.isNull(_cursorIndexOfResources)) {
                    _tmpResources = null;
                } else {
                    _tmpResources = _cursorIndexOfId.getString(_cursorIndexOfResources);
                }
                _item.setResources(_tmpResources);
                final String _tmpRelation;
                if (_cursorIndexOfId.isNull(_cursorIndexOfRelation)) {
                    _tmpRelation = null;
                } else {
                    _tmpRelation = _cursorIndexOfId.getString(_cursorIndexOfRelation);
                }
                _item.setRelation(_tmpRelation);
                final Integer _tmpDeleted;
                if (_cursorIndexOfId.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursorIndexOfId.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpMeanings;
                if (_cursorIndexOfId.isNull(_cursorIndexOfMeanings)) {
                    _tmpMeanings = null;
                } else {
                    _tmpMeanings = _cursorIndexOfId.getString(_cursorIndexOfMeanings);
                }
                _item.setMeanings(_tmpMeanings);
                _item.setTagId(_cursorIndexOfId.getInt(_cursorIndexOfTagId));
                _item.setOrder(_cursorIndexOfId.getInt(_cursorIndexOfOrder));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursorIndexOfId.close();
            _statement.release();
        }
    }

}
