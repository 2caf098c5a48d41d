package app.review;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Database queries and update operations for reviewing words, and the list of
 * converters the DAO requires.
 */
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
    /**
     * Every query and transaction in this DAO goes through this database. Its transaction calls
     * must stay paired: begin with end in a finally block.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<ReviewingWord> __deletionAdapterOfReviewingWord;

    /**
     * Reused across calls to clearAllFlags. Each acquire must be matched by a release.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearLearnStateBit;

    /** Words of the book (belong_type 1) or the collection (belong_type 3) with learn_state bit 4096 set and learn_state at least 1048576. */
    private static final String SQL_FLAGGED_LEARNED_WORDS =
            "SELECT * FROM reviewing_word "
                    + " where ((belong_id =?  and belong_type = 1) or (belong_id =?  and  belong_type = 3)) and (learn_state & 4096) = 4096 and  learn_state >= 1048576";

    /** Counts words below learn_state 1048576 whose next review time is at or after the given time. */
    private static final String SQL_COUNT_DUE_LEARN_ACTIVE_BY_BELONG =
            "SELECT count(reviewing_word.word) FROM reviewing_word"
                    + " inner join anki_data on reviewing_word.word =anki_data.word"
                    + " WHERE ((belong_id =?  and  belong_type = 1) or (belong_id =?  and  belong_type = 3)) "
                    + " and learn_state < 1048576"
                    + " and anki_data.next_review_time_know >= ? ";

    /**
     * Must keep the same WHERE clause as SQL_FLAGGED_LEARNED_WORDS, so that this count equals the
     * size of the list getFlaggedLearnedWords returns for the same two ids. For example,
     * learn_state 1052672 (1048576 + 4096) passes both tests, while 4096 alone fails the lower
     * bound.
     */
    private static final String SQL_COUNT_FLAGGED_LEARNED =
            "SELECT COUNT(word) FROM reviewing_word "
                    + " where ((belong_id =?  and belong_type = 1) or (belong_id =?  and  belong_type = 3)) and (learn_state & 4096) = 4096 and  learn_state >= 1048576";

    /**
     * Deletes every given word inside one transaction, so either all deletions commit or none do.
     * The return value is the number of rows actually removed, which is 0 for an empty list.
     * Entries with no matching row add nothing to it.
     */
    @Override
    public int deleteAll(final List<ReviewingWord> listWords) {
        int _total = 0;
        // Room's guard against running blocking DAO work inside a suspending transaction. It comes
        // before beginTransaction so nothing is opened if the check fails.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // all deletions.
            _total += this.__deletionAdapterOfReviewingWord.handleMultiple(listWords);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _total;
    }

    @Override
    public List<ReviewingWord> getFlaggedLearnedWords(final String bookBelongId, final String collectBelongId) {
        final String _sql = SQL_FLAGGED_LEARNED_WORDS;
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Placeholders are 1-based and follow the query text: the first is the book id
        // (belong_type 1) and the second is the collection id (belong_type 3). Swapping the
        // arguments returns the wrong rows.
        int _argIndex = 1;
        // A null id binds SQL NULL, and "belong_id = NULL" is never true. A null id therefore
        // matches no rows for its belong_type branch, while the other branch still applies.
        if (bookBelongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookBelongId);
        }
        _argIndex++;
        if (collectBelongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, collectBelongId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are resolved by name, not position, so a reordered SELECT * still maps
            // correctly. A renamed or dropped column throws here, before any row is read.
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
            // The list is presized to the row count. With no matches the method returns an empty
            // list, never null.
            final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewingWord _item;
                _item = new ReviewingWord();
                final Integer _tmpMemory;
                if (_cursor.isNull(_cursorIndexOfMemory)) {
                    _tmpMemory = null;
                } else {
                    _tmpMemory = _cursor.getInt(_cursorIndexOfMemory);
                }
                _item.setMemory(_tmpMemory);
                // Columns without an isNull check are read straight into primitives, so these
                // fields never hold null. Only the boxed Integer and String fields keep a stored
                // NULL.
                final int _tmpOnTime;
                _tmpOnTime = _cursor.getInt(_cursorIndexOfOnTime);
                _item.setOnTime(_tmpOnTime);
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
                final int _tmpSpiralLearnMark;
                _tmpSpiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
                // These two values are written to the fields directly rather than through setters.
                _item.spiralLearnMark = _tmpSpiralLearnMark;
                final int _tmpRandomOrder;
                _tmpRandomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
                _item.randomOrder = _tmpRandomOrder;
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
            // The cursor is closed and the query is released back to Room's pool on every path,
            // including a mapping exception. The statement must not be touched after this point.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the shared update statement in its own transaction, with no arguments. Every row it
     * matches is changed in one step.
     */
    @Override
    public void clearAllFlags() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and handed back in the
        // finally block, so later calls can reuse it even if the update throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearLearnStateBit.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls the update back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction, so the statement is not returned while its
            // transaction is still open.
            this.__preparedStmtOfClearLearnStateBit.release(_stmt);
        }
    }

    /**
     * Counts the words that getFlaggedLearnedWords would return for the same two ids, without
     * loading them.
     */
    @Override
    public int countFlaggedLearnedByBelong(final String bookBelongId, final String collectBelongId) {
        final String _sql = SQL_COUNT_FLAGGED_LEARNED;
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (bookBelongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookBelongId);
        }
        _argIndex++;
        if (collectBelongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, collectBelongId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _result;
            // A COUNT query always yields one row, so the 0 fallback only covers a cursor with no
            // rows at all.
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
     * Counts words in the book or the collection that are below learn_state 1048576 and whose next
     * review time is at or after validTime.
     */
    @Override
    public int countDueActiveByBelong(final String bookBelongId, final String collectBelongId,
            final long validTime) {
        // The three placeholders bind in order: book id, collection id, then validTime. The inner
        // join skips words with no anki_data row. If one reviewing_word row matches several
        // anki_data rows, it is counted once per match.
        final String _sql = SQL_COUNT_DUE_LEARN_ACTIVE_BY_BELONG;
        final int _argCount = 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (bookBelongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookBelongId);
        }
        _argIndex++;
        if (collectBelongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, collectBelongId);
        }
        _argIndex++;
        // validTime is bound as a long and compared directly with next_review_time_know. It must
        // use the same time unit as that column.
        _statement.bindLong(_argIndex, validTime);

        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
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

    /**
     * Room asks for this list. An empty list means this DAO uses no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
