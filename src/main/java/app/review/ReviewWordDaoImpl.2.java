package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.review.model.AnkiWord;

import java.util.ArrayList;
import java.util.List;

// Room queries over the review_word table joined with anki_data.
public final class ReviewWordDaoImpl implements ReviewWordDao {
    public final RoomDatabase database;

    /**
     * Returns one page of words due for "know" review under either belong id, with the latest due
     * time first. A row counts as due only when next_review_time_know is strictly below currentTs
     * and interval_days_know is at most 100, so a row due exactly at currentTs is left out. Each
     * pair of review_word and anki_data rows sharing a word gives one result.
     */
    @Override
    public List<AnkiWord> getDueWordsByBelongPaged(final String bookBelongId, final String collectBelongId,
            final long currentTs, final int skip, final int limit) {
        // SQLite reads "LIMIT ?,?" as offset then count, so the fourth parameter is the number of
        // rows skipped and the fifth is the page size. For example, skip 20 with limit 10 returns
        // the 21st to 30th rows. Rows with equal next_review_time_know have no tie-breaker, so
        // their relative order, and the page they land on, can differ between calls.
        final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100 ORDER BY anki_data.next_review_time_know DESC LIMIT ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null id binds SQL NULL, and "belong_id = NULL" is never true. So a null book id
        // matches no belong_type 1 rows, and only the collect id can select rows; the same holds
        // for a null collectBelongId and belong_type 3.
        if (bookBelongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookBelongId);
        }
        // Slot numbers follow the order of the ? marks in the SQL, so reordering the clauses means
        // renumbering these binds.
        _argIndex = 2;
        if (collectBelongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, collectBelongId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, currentTs);
        _argIndex = 4;
        _statement.bindLong(_argIndex, skip);
        _argIndex = 5;
        _statement.bindLong(_argIndex, limit);
        // Room throws here if this blocking call is made from a suspending transaction's context.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Both tables supply a word column, but it does not matter which one this lookup finds
            // because the join makes them equal. Any listed column missing from the result makes
            // getColumnIndexOrThrow throw, so a renamed column fails on the first call instead of
            // filling the wrong field.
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
            final int _cursorIndexOfAbModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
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
            // Sizes the list to the exact row count, which for a page is at most limit.
            final List<AnkiWord> _result = new ArrayList<AnkiWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AnkiWord _item;
                _item = new AnkiWord();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _item.setWord(null);
                } else {
                    _item.setWord(_cursor.getString(_cursorIndexOfWord));
                }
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
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _item.setPlan_id(null);
                } else {
                    _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                }
                _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                if (_cursor.isNull(_cursorIndexOfSelectState)) {
                    _item.setSelectState(null);
                } else {
                    _item.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
                }
                if (_cursor.isNull(_cursorIndexOfBelongId)) {
                    _item.setBelong_id(null);
                } else {
                    _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
                }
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
                if (_cursor.isNull(_cursorIndexOfAbModel)) {
                    _item.setAbilityMode(null);
                } else {
                    _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbModel));
                }
                _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
                _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _item.setSource(null);
                } else {
                    _item.setSource(_cursor.getString(_cursorIndexOfSource));
                }
                if (_cursor.isNull(_cursorIndexOfOriginId)) {
                    _item.setOrigin_id(null);
                } else {
                    _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                }
                _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                if (_cursor.isNull(_cursorIndexOfPhonetic)) {
                    _item.setPhonetic(null);
                } else {
                    _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                }
                if (_cursor.isNull(_cursorIndexOfResources)) {
                    _item.setResources(null);
                } else {
                    _item.setResources(_cursor.getString(_cursorIndexOfResources));
                }
                if (_cursor.isNull(_cursorIndexOfRelation)) {
                    _item.setRelation(null);
                } else {
                    _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
                }
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _item.setDeleted(null);
                } else {
                    _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                }
                if (_cursor.isNull(_cursorIndexOfMeanings)) {
                    _item.setMeanings(null);
                } else {
                    _item.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
                }
                _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countAllWords() {
        final String _sql = "SELECT COUNT(word) FROM review_word";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT always yields one row, so the 0 fallback covers only a cursor that
            // unexpectedly has none.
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

    /**
     * Returns the given words that join to an anki_data row with interval_days_know at most 100.
     * The output follows no input order, and a word appears once per matching row pair, so
     * duplicates are possible. A null entry binds NULL and matches nothing. An empty list produces
     * "IN()", which SQLite accepts and which matches no rows.
     */
    @Override
    public List<String> filterMatureWords(final List<String> words) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT review_word.word FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE review_word.word IN(");
        final int _inputSize = words.size();
        // Adds one placeholder per word, so three words give "IN(?,?,?)" and three bound
        // arguments. A very long list can exceed SQLite's limit on bound parameters and then fail
        // to prepare.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and  anki_data.interval_days_know <= 100");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : words) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is marked successful only after every row has
        // been copied. An exception while reading ends the transaction without that mark.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final List<String> _result = new ArrayList<String>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final String _item_1;
                    if (_cursor.isNull(0)) {
                        _item_1 = null;
                    } else {
                        _item_1 = _cursor.getString(0);
                    }
                    _result.add(_item_1);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and statement are released before endTransaction runs in the outer
                // finally.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Counts the same rows that getDueWordsByBelongPaged pages through. This WHERE clause must
     * stay identical to that query's, or the count will disagree with the total the pages can
     * return.
     */
    @Override
    public int countDueByBelong(final String bookBelongId, final String collectBelongId,
            final long currentTs) {
        final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
        _argIndex = 3;
        _statement.bindLong(_argIndex, currentTs);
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
}
