/*
 * Maps RecordWord objects to and from rows of the record_word SQLite table through the Room
 * library, implementing the RecordWordDao operations. The constructor builds four reusable
 * statement holders: insert and update adapters that bind all thirty columns, a delete adapter
 * that binds only word and learn_flow, and a shared statement that empties the table. Each write
 * method runs its statement inside a transaction that is committed only if no exception is thrown,
 * while count and getRecordByLearnFlow run read queries and map the cursor back to values. The
 * resources, relation and meanings fields are stored as JSON text through Converters in both
 * directions.
 */
package com.zenritec.recite.db.resource;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.Converters;

import java.util.ArrayList;
import java.util.List;

public final class RecordWordDao_Impl implements RecordWordDao {

    /**
     * Shared by every method for transactions and queries; the adapters below are also bound to
     * this same database instance.
     */
    private final RoomDatabase database;
    /**
     * Binds all thirty RecordWord fields into an INSERT OR REPLACE, so a row that breaks a
     * uniqueness constraint of the table is replaced rather than causing a failure.
     */
    private final EntityInsertionAdapter<RecordWord> insertionAdapter;
    /**
     * Matches rows only by the word and learn_flow pair, so every other field of the passed object
     * is ignored when deleting.
     */
    private final EntityDeletionOrUpdateAdapter<RecordWord> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<RecordWord> updateAdapter;
    /**
     * Holds the unconditional table wipe; acquire and release must be paired around each use, as
     * clear does.
     */
    private final SharedSQLiteStatement clearStatement;

    public RecordWordDao_Impl(RoomDatabase database) {
        this.database = database;

        insertionAdapter = new EntityInsertionAdapter<RecordWord>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, RecordWord recordWord) {
                // Placeholder numbers must follow the column order in createQuery exactly: adding
                // or moving a column means renumbering every bind after it here and in the update
                // adapter.
                stmt.bindLong(1, recordWord.getId());

                // Nullable object fields are bound as SQL NULL explicitly, since binding a null
                // String through bindString is not accepted by the SQLite statement.
                if (recordWord.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, recordWord.getWord());
                }

                if (recordWord.getSource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, recordWord.getSource());
                }

                if (recordWord.getOrigin_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, recordWord.getOrigin_id());
                }

                stmt.bindLong(5, recordWord.getOrigin_type());

                // Converters turns the resources object into JSON text; a null result is stored as
                // NULL and read back later through Converters.stringToObject.
                String _tmp;
                _tmp = Converters.objectToJson(recordWord.getResources());

                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }

                String _tmp_1;
                _tmp_1 = Converters.objectToJson(recordWord.getRelation());

                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }

                // deleted is a boxed Integer, so null is kept as NULL rather than unboxed, which
                // would throw a NullPointerException.
                if (recordWord.getDeleted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, recordWord.getDeleted());
                }

                String _tmp_2;
                _tmp_2 = Converters.objectToJson(recordWord.getMeanings());

                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }

                if (recordWord.getPlan_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, recordWord.getPlan_id());
                }

                // Primitive long and int fields cannot be null, so they are bound directly with no
                // null check.
                stmt.bindLong(11, recordWord.getCreate_time());

                stmt.bindLong(12, recordWord.getUpdate_time());

                stmt.bindLong(13, recordWord.getCollect_time());

                if (recordWord.getBelong_id() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, recordWord.getBelong_id());
                }

                stmt.bindLong(15, recordWord.getBelong_type());

                stmt.bindLong(16, recordWord.getWrong_count());

                stmt.bindLong(17, recordWord.getCurrent_period_wrong_count());

                stmt.bindLong(18, recordWord.getQuestionDoneState());

                stmt.bindLong(19, recordWord.getLearnFlow());

                stmt.bindLong(20, recordWord.getLearnState());

                stmt.bindLong(21, recordWord.getSpiralLearnState());

                stmt.bindLong(22, recordWord.getSpiralReviewState());

                stmt.bindLong(23, recordWord.getSpiralDoneQuestionsTimes());

                stmt.bindLong(24, recordWord.getLearnLabel());

                stmt.bindLong(25, recordWord.getReport_time());

                stmt.bindLong(26, recordWord.getPriority());

                // abilityMode is stored in the ab_model column; the column name differs from the
                // field name, and the read path looks it up by that column name too.
                if (recordWord.getAbilityMode() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, recordWord.getAbilityMode());
                }

                if (recordWord.getPhonetic() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, recordWord.getPhonetic());
                }

                stmt.bindLong(29, recordWord.getTagId());

                stmt.bindLong(30, recordWord.getOrder());
            }

            @Override
            public String createQuery() {
                // Thirty column names and thirty placeholders; the count here must equal the
                // highest index bound in bind above.
                return "INSERT OR REPLACE INTO `record_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_flow`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        deletionAdapter = new EntityDeletionOrUpdateAdapter<RecordWord>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, RecordWord recordWord) {
                // Binds the two WHERE parameters of the delete: the word, which may be NULL, and
                // learn_flow.
                if (recordWord.getWord() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, recordWord.getWord());
                }

                stmt.bindLong(2, recordWord.getLearnFlow());
            }

            @Override
            public String createQuery() {
                // Because this compares with =, a record whose word is null matches nothing in
                // SQL, so deleting it removes no row and returns 0.
                return "DELETE FROM `record_word` WHERE `word` = ? AND `learn_flow` = ?";
            }
        };

        updateAdapter = new EntityDeletionOrUpdateAdapter<RecordWord>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, RecordWord recordWord) {
                // Indexes 1 to 30 fill the SET list in the same order as the insert adapter.
                stmt.bindLong(1, recordWord.getId());

                if (recordWord.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, recordWord.getWord());
                }

                if (recordWord.getSource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, recordWord.getSource());
                }

                if (recordWord.getOrigin_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, recordWord.getOrigin_id());
                }

                stmt.bindLong(5, recordWord.getOrigin_type());

                String _tmp;
                _tmp = Converters.objectToJson(recordWord.getResources());

                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }

                String _tmp_1;
                _tmp_1 = Converters.objectToJson(recordWord.getRelation());

                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }

                if (recordWord.getDeleted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, recordWord.getDeleted());
                }

                String _tmp_2;
                _tmp_2 = Converters.objectToJson(recordWord.getMeanings());

                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }

                if (recordWord.getPlan_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, recordWord.getPlan_id());
                }

                stmt.bindLong(11, recordWord.getCreate_time());

                stmt.bindLong(12, recordWord.getUpdate_time());

                stmt.bindLong(13, recordWord.getCollect_time());

                if (recordWord.getBelong_id() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, recordWord.getBelong_id());
                }

                stmt.bindLong(15, recordWord.getBelong_type());

                stmt.bindLong(16, recordWord.getWrong_count());

                stmt.bindLong(17, recordWord.getCurrent_period_wrong_count());

                stmt.bindLong(18, recordWord.getQuestionDoneState());

                stmt.bindLong(19, recordWord.getLearnFlow());

                stmt.bindLong(20, recordWord.getLearnState());

                stmt.bindLong(21, recordWord.getSpiralLearnState());

                stmt.bindLong(22, recordWord.getSpiralReviewState());

                stmt.bindLong(23, recordWord.getSpiralDoneQuestionsTimes());

                stmt.bindLong(24, recordWord.getLearnLabel());

                stmt.bindLong(25, recordWord.getReport_time());

                stmt.bindLong(26, recordWord.getPriority());

                if (recordWord.getAbilityMode() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, recordWord.getAbilityMode());
                }

                if (recordWord.getPhonetic() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, recordWord.getPhonetic());
                }

                stmt.bindLong(29, recordWord.getTagId());

                stmt.bindLong(30, recordWord.getOrder());

                // Indexes 31 and 32 fill the WHERE clause from the same getters used for the SET
                // values, so the row chosen is the one whose key already equals the object's
                // current word and learn_flow; changing those fields on the object before calling
                // update targets a different row.
                if (recordWord.getWord() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, recordWord.getWord());
                }

                stmt.bindLong(32, recordWord.getLearnFlow());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values collide with another row's unique
                // constraint, that other row is removed and this update still goes ahead.
                return "UPDATE OR REPLACE `record_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_flow` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `learn_flow` = ?";
            }
        };

        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause and no parameters, so it removes every row regardless of
                // learn_flow.
                String _query = "DELETE FROM  record_word";
                return _query;
            }
        };
    }

    @Override
    public int delete(RecordWord record_word) {
        // Guards against making this blocking call inside a coroutine transaction, where it could
        // deadlock.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int total = 0;
            // handle returns the number of rows removed, so a caller sees 0 when no row matched
            // the word and learn_flow pair.
            total += deletionAdapter.handle(record_word);
            // Marking success right before returning means an exception from handle skips this
            // line and endTransaction rolls the delete back.
            database.setTransactionSuccessful();
            return total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Long insert(RecordWord t) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row, boxed into a Long for
            // the interface.
            long _result = insertionAdapter.insertAndReturnId(t);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(RecordWord record_word) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int total = 0;
            // Returns the number of rows changed, 0 when no row has the object's word and
            // learn_flow.
            total += updateAdapter.handle(record_word);
            database.setTransactionSuccessful();
            return total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // so the shared statement is not handed out again while still in use.
        SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // The count of removed rows is dropped, since clear returns nothing.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT count(*) FROM record_word";
        // Zero bind arguments are declared because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // count(*) always yields one row, but an empty cursor still maps to 0 instead of
            // reading past its end.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when
            // getInt throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteAll(List<RecordWord> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int total = 0;
            // handleMultiple deletes each list element in turn and sums the affected rows; for
            // example, three elements where two match gives 2, and an empty list gives 0.
            total += deletionAdapter.handleMultiple(list);
            // All deletions share one transaction, so an exception part way through rolls back
            // every row already removed by this call.
            database.setTransactionSuccessful();
            return total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<RecordWord> getRecordByLearnFlow(int learnFlow) {
        final String _sql = "SELECT * FROM record_word where learn_flow = ?";
        // One argument slot is reserved for the single placeholder, which is filled at index 1
        // with learnFlow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, learnFlow);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop, and a missing column
            // throws here rather than giving wrong data later.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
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
            final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
            final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
            final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
            final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
            final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
            final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
            final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
            final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
            final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
            final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The list is sized to the row count up front; a learnFlow that matches no rows
            // returns an empty list, not null.
            final List<RecordWord> _result = new ArrayList<RecordWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordWord _item;
                // A fresh RecordWord is filled field by field from the current row through its
                // setters.
                _item = new RecordWord();
                final int _tmpId;
                // id is read with getInt even though it is bound with bindLong on write, so values
                // outside the int range would not come back unchanged.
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
                final String _tmp;
                // The stored JSON text is turned back into objects by Converters, the inverse of
                // objectToJson in the write path.
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                // deleted is checked with isNull first so a NULL column becomes a null Integer;
                // getInt alone gives no way to tell NULL apart from a number.
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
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
                final int _tmpLearnFlow;
                _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
                _item.setLearnFlow(_tmpLearnFlow);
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
                // ab_model is treated the same way as deleted, keeping NULL as null for the boxed
                // abilityMode field.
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertAll(List<RecordWord> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Inserts the list in one transaction and returns the row ids in list order; an
            // exception rolls back every insert of this call.
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
