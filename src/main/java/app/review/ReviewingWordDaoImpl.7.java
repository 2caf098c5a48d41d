package app.review;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wordbook.SqlPlaceholders;

import java.util.ArrayList;
import java.util.List;

/*
 * Room-backed queries, deletes and inserts on the reviewing_word table.
 */
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ReviewingWord> __insertionAdapterOfReviewingWord;
    public final EntityDeletionOrUpdateAdapter<ReviewingWord> __deletionAdapterOfReviewingWord;

    @Override
    public List<ReviewingWord> getFlaggedRows() {
        // Selects rows whose learn_state has bit 4096 set, whatever the other bits hold. For
        // example 4097 (4096 + 1) and 1052672 (1048576 + 4096) match, while 8192 does not.
        final String _sql = "select * from reviewing_word where (learn_state & 4096) = 4096";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This is Room's guard against running a blocking query while a suspending transaction is
        // in progress. It must run before the query.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first. null means the query cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All column indexes are resolved once, before the loop. A column missing from the
            // table makes getColumnIndexOrThrow throw IllegalArgumentException before any row is
            // read.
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
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The list is presized to the row count. An empty table returns an empty list, never
            // null.
            final List<ReviewingWord> _result = new ArrayList<ReviewingWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewingWord _item;
                _item = new ReviewingWord();
                // Nullable columns are checked with isNull and read into Integer or String, so SQL
                // NULL stays null on the entity. Primitive columns are read straight with getInt
                // or getLong. Whether a NULL there throws or yields 0 depends on the Cursor
                // implementation.
                final Integer _tmpMemory;
                if (_cursor.isNull(_cursorIndexOfMemory)) {
                    _tmpMemory = null;
                } else {
                    _tmpMemory = _cursor.getInt(_cursorIndexOfMemory);
                }
                _item.setMemory(_tmpMemory);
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
                // spiralLearnMark and randomOrder are written to the fields directly rather than
                // through setters.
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
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhonetic = null;
                } else {
                    _tmpPhonetic = _cursor.getString(_cursorIndexOfPhone);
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
            // The cursor is closed and the statement released even when reading a row throws.
            // release returns the RoomSQLiteQuery to Room's shared pool, so _statement must not be
            // used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteWordsIn(final List<String> wordList) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM reviewing_word where word in (");
        // The loop below binds one argument per list element, in list order. The SQL built here
        // must therefore hold exactly wordList.size() placeholders.
        final String _sql = SqlPlaceholders.buildInClause(wordList, _stringBuilder, ")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : wordList) {
            // A null element binds NULL. "word in (NULL)" never matches in SQL, so null entries
            // delete nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts. If
        // executeUpdateDelete throws, endTransaction runs without setTransactionSuccessful and the
        // delete is rolled back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countLearnedByBelong(final String bookBelongId, final String collectBelongId) {
        // Counts rows whose learn_state is at least 1048576 (2^20) and that belong either to
        // bookBelongId with belong_type 1 or to collectBelongId with belong_type 3. COUNT(word)
        // skips rows whose word is NULL. If an id is null it binds NULL, and "belong_id = NULL" is
        // never true in SQL, so that branch then counts nothing.
        final String _sql = "SELECT COUNT(word) FROM reviewing_word "
                + " where ((belong_id =? "
                + " and belong_type = 1) or (belong_id =? "
                + " and  belong_type = 3))  and  learn_state >= 1048576";
        // The argument count 2 must match the two "?" in _sql. Binding indexes are 1-based.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (bookBelongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookBelongId);
        }
        // The second "?" belongs to the belong_type 3 branch.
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
            // A COUNT query always yields one row. The 0 fallback covers only an empty cursor.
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
    public int countNewUnflagged() {
        // This is the complement of getFlaggedRows, limited to rows below the 1048576 threshold
        // that countLearnedByBelong uses. For example 5 is counted, while 4096 and 1048576 are
        // not.
        final String _sql = "SELECT COUNT(word) FROM reviewing_word where learn_state < "
                + "1048576 and (learn_state &4096) =0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
    public int countAllRows() {
        // COUNT(word) counts only rows with a non-NULL word, so rows with a NULL word are left
        // out.
        final String _sql = "SELECT COUNT(word) FROM reviewing_word ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
    public int delete(final ReviewingWord reviewingWord) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows it deleted, matched by the entity's primary key.
            // It gives 0 when no row matches.
            _total +=__deletionAdapterOfReviewingWord.handle(reviewingWord);
            __db.setTransactionSuccessful();
            // The count is returned inside try, and the finally still ends the transaction. The
            // delete commits because setTransactionSuccessful has already run.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<String> getOnTimeWords() {
        final String _sql = "select word from reviewing_word where on_time = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Rows whose word is NULL still add a null entry, so the list size equals the number
            // of rows with on_time exactly 1.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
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
    public Long insert(final ReviewingWord reviewingWord) {
        // The assertion runs before beginTransaction, so a disallowed call fails without opening a
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId returns the row id of the inserted row. The insert is committed
            // only if this call returns normally.
            final Long _result = __insertionAdapterOfReviewingWord.insertAndReturnId(reviewingWord);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
