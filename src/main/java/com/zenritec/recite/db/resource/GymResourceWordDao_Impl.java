/*
 * Stores and loads word records of the gym_source_word table through a RoomDatabase, implementing
 * GymResourceWordDao. Writes go through adapters and shared statements built once in the
 * constructor, and each runs inside a database transaction. Reads take a pooled RoomSQLiteQuery,
 * open a cursor with DBUtil.query, and copy columns looked up by name into new objects. They then
 * close the cursor and release the query in a finally block. Several reads join anki_data on the
 * word column and also fill GymAnkiWord objects with its review columns. The gym_ex_type column
 * works as a bit set: updateGymExState ORs bits in, and queries filter it with bitwise AND.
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
import com.zenritec.recite.db.bean.GymAnkiWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one RoomDatabase plus five reusable write helpers, and every method runs against that same
 * database. The delete adapter, the update adapter and updateGymExState find their rows by the
 * word column, never by id. Callers that change a word's text therefore need a delete plus an
 * insert, because an update cannot rename a row.
 */
public final class GymResourceWordDao_Impl implements GymResourceWordDao {
    /**
     * Database that owns every transaction, cursor and statement here. Each adapter and shared
     * statement below was built against this instance in the constructor, so they must not be
     * mixed with another database.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole GymSourceWord as one row with INSERT OR REPLACE. insert and insertAll both
     * use it, so they bind the same 31 values.
     */
    private final EntityInsertionAdapter<GymSourceWord> __insertionAdapterOfGymSourceWord;

    /**
     * Deletes by the entity's word only, and every other field of the passed object is ignored.
     * delete and deleteAll both run through it.
     */
    private final EntityDeletionOrUpdateAdapter<GymSourceWord> __deletionAdapterOfGymSourceWord;

    /**
     * Overwrites all 31 columns of the row whose word equals the entity's word, and update relies
     * on it.
     */
    private final EntityDeletionOrUpdateAdapter<GymSourceWord> __updateAdapterOfGymSourceWord;

    /**
     * Cached DELETE with no WHERE clause. Each clear call acquires it and gives it back through
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Cached statement that ORs bits into gym_ex_type for one word, reused by each
     * updateGymExState call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateExState;

    /**
     * Creates every adapter and shared statement up front from the given database. Each
     * createQuery only supplies SQL text; the adapter uses it when it prepares its statement.
     * Methods can be called once construction finishes, because the final fields are all assigned
     * here.
     */
    public GymResourceWordDao_Impl(RoomDatabase database) {
        this.__db = database;
        // The anonymous adapter pairs a fixed INSERT text with a bind routine. For each entity it
        // fills the placeholders, then executes the statement.
        this.__insertionAdapterOfGymSourceWord = new EntityInsertionAdapter<GymSourceWord>(database) {
            @Override
            public String createQuery() {
                // Lists 31 columns in the exact order of the bind indexes below: the n-th column
                // is filled by bind index n. With OR REPLACE, a row that would break a unique or
                // primary key constraint first deletes the conflicting row, so inserting an
                // existing key overwrites it instead of failing. The column order is a SQL
                // keyword, so it must stay backtick-quoted in this text.
                return "INSERT OR REPLACE INTO `gym_source_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`gym_ex_type`,`gym_expect`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GymSourceWord value) {
                // id is stored as the entity reports it, widened from int to long. Unlike word, it
                // plays no part in finding rows for delete or update.
                stmt.bindLong(1, (long) value.getId());
                // Nullable text fields bind SQL NULL on their own branch, because bindString on
                // Android's SQLite statements rejects a null argument.
                if (value.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWord());
                }
                // source is nullable text handled the same way as word, so a missing source is
                // stored as NULL, not as an empty string.
                if (value.getSource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSource());
                }
                // origin_id is also stored as nullable text; the readers get it back with
                // getString, which returns null for NULL.
                if (value.getOrigin_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrigin_id());
                }
                // origin_type goes straight to bindLong with no null branch, so its getter is
                // expected to always return a value.
                stmt.bindLong(5, value.getOrigin_type());
                // resources is turned into a string by Converters.objectToJson before binding. A
                // null result stores NULL, and the readers rebuild the object from the stored text
                // with Converters.stringToObject.
                final String _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // relation goes through the same conversion as resources, so the column holds
                // converted text rather than structured SQL data and cannot be filtered on field
                // by field in SQL.
                final String _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // deleted is a boxed Integer: null becomes SQL NULL. The readers check isNull, so
                // a null comes back as null rather than 0.
                if (value.getDeleted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, (long) value.getDeleted());
                }
                // meanings is the third field stored through Converters.objectToJson, and a null
                // conversion result again binds NULL.
                final String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                // plan_id is nullable text like the other identifiers; no conversion is applied.
                if (value.getPlan_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPlan_id());
                }
                // The three time fields are bound as longs with no null branch, so their getters
                // must yield a value.
                stmt.bindLong(11, value.getCreate_time());
                stmt.bindLong(12, value.getUpdate_time());
                stmt.bindLong(13, value.getCollect_time());
                // belong_id is nullable text, while belong_type just below is a plain integer
                // bound without a null check.
                if (value.getBelong_id() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBelong_id());
                }
                // From belong_type through order, each value is an integer widened to long by the
                // casts and bound with no null path.
                stmt.bindLong(15, (long) value.getBelong_type());
                stmt.bindLong(16, (long) value.getWrong_count());
                stmt.bindLong(17, (long) value.getCurrent_period_wrong_count());
                // question_done_state and the state columns after it are stored as raw integers;
                // nothing here limits their range.
                stmt.bindLong(18, (long) value.getQuestionDoneState());
                // gym_ex_type is written as a whole value here, whereas updateGymExState only ORs
                // bits into it.
                stmt.bindLong(19, (long) value.getGymExType());
                // SQLite has no boolean type, so expect is stored as 1 for true and 0 for false.
                // The readers treat any nonzero value as true.
                final int _tmp_3 = value.expect ? 1 : 0;
                stmt.bindLong(20, _tmp_3);
                stmt.bindLong(21, (long) value.getLearnState());
                stmt.bindLong(22, (long) value.getSpiralLearnState());
                stmt.bindLong(23, (long) value.getSpiralReviewState());
                // spiral_done_times is filled from getSpiralDoneQuestionsTimes; the column and
                // getter names differ, so matching them by name would miss this pair.
                stmt.bindLong(24, (long) value.getSpiralDoneQuestionsTimes());
                stmt.bindLong(25, (long) value.getLearnLabel());
                // report_time is a long bound without conversion, like the three earlier times.
                stmt.bindLong(26, value.getReport_time());
                // priority is stored as an integer with no constraint applied here.
                stmt.bindLong(27, (long) value.getPriority());
                // ab_model takes a nullable Integer from getAbilityMode; null becomes NULL, and
                // the readers restore it through an isNull check.
                if (value.getAbilityMode() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, (long) value.getAbilityMode());
                }
                // phonetic is plain nullable text.
                if (value.getPhonetic() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getPhonetic());
                }
                stmt.bindLong(30, (long) value.getTagId());
                // order is the 31st and last placeholder, matching the last column of the list.
                stmt.bindLong(31, (long) value.getOrder());
            }
        };
        // The delete adapter's WHERE clause compares only word. Any two GymSourceWord objects with
        // the same word therefore delete the same rows, whatever their other fields hold.
        this.__deletionAdapterOfGymSourceWord = new EntityDeletionOrUpdateAdapter<GymSourceWord>(database) {
            @Override
            public String createQuery() {
                // Every row whose word equals the bound value is removed, not just one.
                return "DELETE FROM `gym_source_word` WHERE `word` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GymSourceWord value) {
                // A null word binds NULL, and word = NULL is never true in SQL. Such a delete
                // removes nothing and reports 0.
                if (value.getWord() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getWord());
                }
            }
        };
        // The update adapter binds all 31 column values, then the word a second time as the 32nd
        // parameter, for the WHERE clause.
        this.__updateAdapterOfGymSourceWord = new EntityDeletionOrUpdateAdapter<GymSourceWord>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, if the new values would break a unique constraint held by
                // another row, that other row is deleted so this update can go through. The SET
                // list follows the insert column list, so indexes 1 to 31 mean the same thing in
                // both adapters.
                return "UPDATE OR REPLACE `gym_source_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`gym_ex_type` = ?,`gym_expect` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GymSourceWord value) {
                // Indexes 1 to 31 repeat the insertion binding field for field; only index 32 is
                // new.
                stmt.bindLong(1, (long) value.getId());
                if (value.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWord());
                }
                // source, origin_id, plan_id, belong_id and phonetic keep the same null branches
                // as in the insertion adapter.
                if (value.getSource() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSource());
                }
                if (value.getOrigin_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrigin_id());
                }
                stmt.bindLong(5, value.getOrigin_type());
                // The converter calls match the insertion adapter, so the stored text format is
                // the same whichever path wrote the row.
                final String _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // deleted again maps null to NULL, so an update can clear the column as well as
                // set it.
                if (value.getDeleted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, (long) value.getDeleted());
                }
                final String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                if (value.getPlan_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPlan_id());
                }
                stmt.bindLong(11, value.getCreate_time());
                stmt.bindLong(12, value.getUpdate_time());
                stmt.bindLong(13, value.getCollect_time());
                if (value.getBelong_id() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBelong_id());
                }
                stmt.bindLong(15, (long) value.getBelong_type());
                stmt.bindLong(16, (long) value.getWrong_count());
                stmt.bindLong(17, (long) value.getCurrent_period_wrong_count());
                stmt.bindLong(18, (long) value.getQuestionDoneState());
                stmt.bindLong(19, (long) value.getGymExType());
                // expect is again written as 1 or 0, matching the insertion adapter.
                final int _tmp_3 = value.expect ? 1 : 0;
                stmt.bindLong(20, _tmp_3);
                stmt.bindLong(21, (long) value.getLearnState());
                stmt.bindLong(22, (long) value.getSpiralLearnState());
                stmt.bindLong(23, (long) value.getSpiralReviewState());
                stmt.bindLong(24, (long) value.getSpiralDoneQuestionsTimes());
                stmt.bindLong(25, (long) value.getLearnLabel());
                stmt.bindLong(26, value.getReport_time());
                stmt.bindLong(27, (long) value.getPriority());
                // ab_model keeps its null branch, so updating with a null ability mode clears the
                // stored value.
                if (value.getAbilityMode() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, (long) value.getAbilityMode());
                }
                if (value.getPhonetic() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getPhonetic());
                }
                stmt.bindLong(30, (long) value.getTagId());
                stmt.bindLong(31, (long) value.getOrder());
                // The WHERE value is the same word already set at index 2. An update therefore
                // keeps the row's word and cannot rename it, and a null word matches no row, so
                // the count is 0.
                if (value.getWord() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getWord());
                }
            }
        };
        // Shared statement for clear. acquire hands out one compiled statement, and release must
        // give it back so later calls can reuse it.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row of gym_source_word is removed. Rows in anki_data
                // are not touched, so their words stay there without a matching source row.
                final String _query = "DELETE FROM  gym_source_word";
                return _query;
            }
        };
        // Shared statement for updateGymExState. Its two parameters are the bits to add and the
        // word to match.
        this.__preparedStmtOfUpdateExState = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The OR with the bound value sets the given bits and keeps any already set, so
                // this statement can only add bits. Example: a stored 5 (binary 101) ORed with 2
                // (010) becomes 7 (111), and a second call with 2 leaves 7 unchanged.
                final String _query = "update gym_source_word set gym_ex_type = (gym_ex_type |?) where word = ?";
                return _query;
            }
        };
    }

    /**
     * Removes the rows holding d's word inside a transaction and returns how many were deleted, 0
     * if none matched.
     */
    @Override
    public int delete(final GymSourceWord d) {
        // Throws if the calling thread is inside a coroutine-based transaction of this database,
        // which a blocking call like this one must not join.
        __db.assertNotSuspendingTransaction();
        // Starting at 0 gives a defined result when the delete affects no rows.
        int _total = 0;
        // The transaction makes the delete atomic. It also lets the delete join an outer
        // transaction already open on this thread, which then decides the final commit.
        __db.beginTransaction();
        try {
            // handle binds d through the deletion adapter, executes the DELETE and returns the
            // affected row count.
            _total += __deletionAdapterOfGymSourceWord.handle(d);
            // Success is marked only after the delete returns. An exception skips this line, and
            // endTransaction then rolls the work back.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            // endTransaction runs on every path; skipping it would leave the transaction open and
            // the database locked for other writers.
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces d in one transaction and returns the SQLite row id of the row written.
     */
    @Override
    public Long insert(final GymSourceWord d) {
        // The same coroutine-transaction check as delete guards this blocking write.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId binds d, executes the INSERT OR REPLACE and boxes the resulting
            // row id. When a replace happens, the id is that of the newly written row.
            final Long _result = __insertionAdapterOfGymSourceWord.insertAndReturnId(d);
            // Success is set after the id is obtained, so a failed insert rolls back and the
            // exception reaches the caller instead of an id.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the row matching d's word with all of d's values and returns the number of rows
     * updated. A result of 0 means no row had that word, and nothing is inserted in that case.
     */
    @Override
    public int update(final GymSourceWord d) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle binds all 32 values and executes the UPDATE OR REPLACE. Replaced conflicting
            // rows are not part of the returned count.
            _total += __updateAdapterOfGymSourceWord.handle(d);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every row of gym_source_word inside one transaction. It returns nothing, so callers
     * that need the number removed must call count first.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally, so it
        // returns to the cache even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete runs the DELETE; its row count is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing lets the next clear reuse the compiled statement instead of preparing a
            // new one.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Returns the number of rows in gym_source_word by reading the single value of an aggregate
     * query. No transaction is opened, because nothing is written.
     */
    @Override
    public int count() {
        final String _sql = "SELECT count(*) FROM gym_source_word";
        // Zero arguments are declared because the SQL has no placeholders. The query object comes
        // from a shared pool, and release returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on __db. false asks for the cursor as returned, without an in-memory
        // copy, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // count(*) always yields exactly one row, even for an empty table, so an empty table
            // returns 0 through this branch. The else branch is only a guard.
            if (_cursor.moveToFirst()) {
                final int _result;
                // The value is read as an int; a table with more rows than int can hold would not
                // fit, but count returns int by its declaration.
                _result = _cursor.getInt(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            // The cursor is closed before the query is released, so the pooled query object is not
            // reused while its cursor is still open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the rows for every word in the list within one transaction, so a failure partway
     * undoes the deletions already made. It returns the summed row count.
     */
    @Override
    public int deleteAll(final List<GymSourceWord> gymSourceWords) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element and adds up the affected counts. An
            // empty list returns 0, and a repeated word adds 0 the second time because its rows
            // are already gone.
            _total += __deletionAdapterOfGymSourceWord.handleMultiple(gymSourceWords);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Loads every row of gym_source_word into new GymSourceWord objects. There is no ORDER BY, so
     * the order is whatever SQLite returns.
     */
    @Override
    public List<GymSourceWord> getAll() {
        // SELECT * returns each table column. A column added to the table reaches the object only
        // if a lookup and a setter call are added below.
        final String _sql = "SELECT * FROM gym_source_word";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The coroutine-transaction check runs before the cursor is opened, so a disallowed call
        // fails before reading anything.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop. getColumnIndexOrThrow
            // throws when a name is absent, so renaming a table column without changing these
            // lookups fails on the first call.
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
            final int _cursorIndexOfGymExType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
            final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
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
            // The list is sized to the cursor's row count, so it does not need to grow while rows
            // are added.
            final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once, and an
            // empty table gives an empty list rather than null.
            while (_cursor.moveToNext()) {
                final GymSourceWord _item;
                // Each row gets a fresh object, filled through setters except for expect, which is
                // assigned directly as a field.
                _item = new GymSourceWord();
                final int _tmpId;
                // id is read with getInt, the counterpart of the long the adapters bind from an
                // int getter.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWord;
                // getString returns null for a NULL column, so nullable text needs no separate
                // isNull test.
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item.setWord(_tmpWord);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final String _tmpOrigin_id;
                // origin_id comes back as written, including null.
                _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                _item.setOrigin_id(_tmpOrigin_id);
                final int _tmpOrigin_type;
                _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                _item.setOrigin_type(_tmpOrigin_type);
                final String _tmpResources;
                _tmpResources = _cursor.getString(_cursorIndexOfResources);
                // Text stored by the write path is turned back into an object by
                // Converters.stringToObject. A NULL column hands null to the converter, and its
                // result is stored as is.
                _item.setResources(Converters.stringToObject(_tmpResources));
                final String _tmpRelation;
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmpRelation));
                final Integer _tmpDeleted;
                // The isNull check is needed because getInt would read NULL as 0, losing the
                // difference between an unset value and zero.
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpMeanings;
                _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
                // meanings is rebuilt by the same converter as resources and relation.
                _item.setMeanings(Converters.stringToObject(_tmpMeanings));
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _item.setPlan_id(_tmpPlan_id);
                final long _tmpCreate_time;
                // create_time and the other time columns are read with getLong, keeping the full
                // 64-bit value the adapters wrote.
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
                // belong_type and the counters after it are read with getInt and no null check, so
                // a NULL in these columns would arrive as 0.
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
                final int _tmpGymExType;
                // gym_ex_type comes back as the whole bit set, including bits added by
                // updateGymExState.
                _tmpGymExType = _cursor.getInt(_cursorIndexOfGymExType);
                _item.setGymExType(_tmpGymExType);
                final boolean _tmpExpect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpect);
                // Any nonzero stored value counts as true, the reverse of the 1 or 0 the adapters
                // write.
                _tmpExpect = _tmp != 0;
                _item.expect = _tmpExpect;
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
                // The value read from spiral_done_times goes to setSpiralDoneQuestionsTimes, the
                // pair the adapters bind at index 24.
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
                // ab_model gets the same isNull guard as deleted, so an unset ability mode stays
                // null.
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
                // The unquoted name works here because it is only looked up among the result's
                // column names; it is never parsed as SQL.
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                // Rows are added in cursor order, so the list keeps whatever order SQLite
                // produced.
                _result.add(_item);
            }
            // The return value is fixed before finally runs, and finally still closes the cursor
            // and releases the query.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one GymAnkiWord for each pair of gym_source_word and anki_data rows that share a
     * word. The inner join leaves out any word without an anki_data row.
     */
    @Override
    public List<GymAnkiWord> getAllGymAnkiwords() {
        // Only gym_source_word.* supplies a column named word, since anki_data.word is not
        // selected, so each name lookup below finds a single column. If anki_data holds two rows
        // for one word, that word appears twice in the result, and there is no ORDER BY.
        final String _sql = "SELECT gym_source_word.*,anki_data.interval_days_know,anki_data.easy_factor_know,anki_data.last_review_time_know,anki_data.review_count_know,anki_data.memory_circle_count_know,anki_data.last_review_wrong_count_know,anki_data.next_review_time_know,anki_data.proficiency_score_know,anki_data.proficiency_count_know, anki_data.easy_factor_listen, anki_data.last_review_time_listen,anki_data.interval_days_listen,anki_data.last_review_wrong_count_listen,anki_data.next_review_time_listen,anki_data.review_count_listen,anki_data.proficiency_count_listen,anki_data.proficiency_score_listen,anki_data.easy_factor_speak,anki_data.interval_days_speak,anki_data.last_review_time_speak,anki_data.last_review_wrong_count_speak,anki_data.next_review_time_speak,anki_data.proficiency_count_speak,anki_data.proficiency_score_speak,anki_data.review_count_speak,anki_data.anki_create_time,anki_data.anki_update_time  FROM gym_source_word inner join anki_data on gym_source_word.word = anki_data.word  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The same DBUtil.query call as the single-table reads runs the join and yields one cursor
        // over the combined columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // word resolves to gym_source_word.word, the only word column in this result.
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
            final int _cursorIndexOfGymExType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
            final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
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
            // The anki_data columns follow the table's own columns and are found by their plain
            // names, which the query selects without aliases.
            final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
            final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
            final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
            final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
            final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
            final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
            final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
            final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
            final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
            final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
            final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
            final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
            final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
            final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
            final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
            final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
            final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
            final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
            final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
            final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
            final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
            final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
            final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
            final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
            final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
            final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
            final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
            // The list is sized from the joined row count, which can be smaller than the table's
            // row count (words without review data) or larger (several review rows per word).
            final List<GymAnkiWord> _result = new ArrayList<GymAnkiWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GymAnkiWord _item;
                _item = new GymAnkiWord();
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
                final String _tmpResources;
                _tmpResources = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmpResources));
                final String _tmpRelation;
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmpRelation));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpMeanings;
                _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmpMeanings));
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
                final int _tmpGymExType;
                _tmpGymExType = _cursor.getInt(_cursorIndexOfGymExType);
                // gym_ex_type is assigned to a field of GymAnkiWord instead of going through a
                // setter. Since GymAnkiWord is imported from another package, that field must be
                // public.
                _item.gym_ex_type = _tmpGymExType;
                final boolean _tmpExpect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpect);
                _tmpExpect = _tmp != 0;
                // The stored flag is written to the gym_expect field, again with nonzero meaning
                // true.
                _item.gym_expect = _tmpExpect;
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
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _item.setTagId(_tmpTagId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                final double _tmpInterval_days_know;
                // Interval, ease and score columns are read as doubles. The inner join guarantees
                // a matching anki_data row, but a NULL value inside that row would still come back
                // as 0.0.
                _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
                _item.interval_days_know = _tmpInterval_days_know;
                final double _tmpEasy_factor_know;
                _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
                _item.easy_factor_know = _tmpEasy_factor_know;
                final long _tmpLast_review_time_know;
                _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
                _item.last_review_time_know = _tmpLast_review_time_know;
                final int _tmpReview_count_know;
                _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
                _item.review_count_know = _tmpReview_count_know;
                final long _tmpMemory_circle_count_know;
                // memory_circle_count_know and the last-review wrong counts are read as longs,
                // while the review and proficiency counts are read as ints.
                _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
                _item.memory_circle_count_know = _tmpMemory_circle_count_know;
                final long _tmpLast_review_wrong_count_know;
                _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
                _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
                final long _tmpNext_review_time_know;
                _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
                _item.next_review_time_know = _tmpNext_review_time_know;
                final double _tmpProficiency_score_know;
                _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
                _item.proficiency_score_know = _tmpProficiency_score_know;
                final int _tmpProficiency_count_know;
                _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
                _item.proficiency_count_know = _tmpProficiency_count_know;
                final double _tmpEasy_factor_listen;
                // The listen group repeats the know group's fields except memory_circle_count,
                // which only the know group selects.
                _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
                _item.easy_factor_listen = _tmpEasy_factor_listen;
                final long _tmpLast_review_time_listen;
                _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
                _item.last_review_time_listen = _tmpLast_review_time_listen;
                final double _tmpInterval_days_listen;
                _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
                _item.interval_days_listen = _tmpInterval_days_listen;
                final long _tmpLast_review_wrong_count_listen;
                _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
                _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
                final long _tmpNext_review_time_listen;
                _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
                _item.next_review_time_listen = _tmpNext_review_time_listen;
                final int _tmpReview_count_listen;
                _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
                _item.review_count_listen = _tmpReview_count_listen;
                final int _tmpProficiency_count_listen;
                _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
                _item.proficiency_count_listen = _tmpProficiency_count_listen;
                final double _tmpProficiency_score_listen;
                _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
                _item.proficiency_score_listen = _tmpProficiency_score_listen;
                final double _tmpEasy_factor_speak;
                // The speak group follows, read in the order the query lists its columns rather
                // than any fixed grouping.
                _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
                _item.easy_factor_speak = _tmpEasy_factor_speak;
                final double _tmpInterval_days_speak;
                _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
                _item.interval_days_speak = _tmpInterval_days_speak;
                final long _tmpLast_review_time_speak;
                _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
                _item.last_review_time_speak = _tmpLast_review_time_speak;
                final long _tmpLast_review_wrong_count_speak;
                _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
                _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
                final long _tmpNext_review_time_speak;
                _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
                _item.next_review_time_speak = _tmpNext_review_time_speak;
                final int _tmpProficiency_count_speak;
                _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
                _item.proficiency_count_speak = _tmpProficiency_count_speak;
                final double _tmpProficiency_score_speak;
                _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
                _item.proficiency_score_speak = _tmpProficiency_score_speak;
                final int _tmpReview_count_speak;
                _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
                _item.review_count_speak = _tmpReview_count_speak;
                final long _tmpAnki_create_time;
                _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
                // anki_create_time and anki_update_time are the last two columns of the select
                // list and are kept apart from the word row's own create_time and update_time.
                _item.anki_create_time = _tmpAnki_create_time;
                final long _tmpAnki_update_time;
                _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
                _item.anki_update_time = _tmpAnki_update_time;
                _result.add(_item);
            }
            // A word whose review data exists in several rows has several entries here, one per
            // join match.
            return _result;
        } finally {
            // The cursor is closed and the query released even when a lookup or converter throws
            // during mapping.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the word column of every row, nulls included, in the order SQLite returns them.
     */
    @Override
    public List<String> getAllword() {
        // Only one column is selected, so the cursor's column 0 is always the word and no name
        // lookup is needed.
        final String _sql = "SELECT word FROM gym_source_word";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Presizing to the row count means the list never grows while words are added.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // getString yields null for a NULL word, and that null is kept in the list rather
                // than skipped.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to limit words joined with their anki_data values. A word is kept if its known
     * interval is at most 100 or it has no anki_data row at all.
     */
    @Override
    public List<GymAnkiWord> getGymWord(final long limit) {
        // The left outer join keeps words without an anki_data row and fills that row's columns
        // with NULL. The is null test keeps them, because NULL <= 100 is not true. Example: an
        // interval of 100 passes, 100.5 does not, and a missing row passes. With no ORDER BY,
        // which qualifying rows fall within the limit is not fixed.
        final String _sql = "SELECT gym_source_word.*,anki_data.interval_days_know,anki_data.easy_factor_know,anki_data.last_review_time_know,anki_data.review_count_know,anki_data.memory_circle_count_know,anki_data.last_review_wrong_count_know,anki_data.next_review_time_know,anki_data.proficiency_score_know,anki_data.proficiency_count_know, anki_data.easy_factor_listen, anki_data.last_review_time_listen,anki_data.interval_days_listen,anki_data.last_review_wrong_count_listen,anki_data.next_review_time_listen,anki_data.review_count_listen,anki_data.proficiency_count_listen,anki_data.proficiency_score_listen,anki_data.easy_factor_speak,anki_data.interval_days_speak,anki_data.last_review_time_speak,anki_data.last_review_wrong_count_speak,anki_data.next_review_time_speak,anki_data.proficiency_count_speak,anki_data.proficiency_score_speak,anki_data.review_count_speak,anki_data.anki_create_time,anki_data.anki_update_time  FROM gym_source_word left outer join anki_data on gym_source_word.word = anki_data.word  where ( anki_data.interval_days_know <= 100 or  interval_days_know is null) limit ?";
        // One argument is declared for the single limit placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // limit fills the only placeholder. In SQLite a negative LIMIT means no upper bound, and 0
        // returns no rows.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            // question_done_state and the other table columns resolve exactly as in
            // getAllGymAnkiwords, since both queries select gym_source_word.*.
            final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
            final int _cursorIndexOfGymExType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
            final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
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
            // For a word with no anki_data row, this column and every later anki column are NULL
            // in the cursor.
            final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
            final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
            final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
            final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
            final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
            final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
            final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
            final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
            final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
            final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
            final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
            final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
            final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
            final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
            final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
            final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
            final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
            final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
            final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
            final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
            final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
            final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
            final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
            final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
            final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
            final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
            final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
            // The list can reach at most limit entries when limit is zero or positive.
            final List<GymAnkiWord> _result = new ArrayList<GymAnkiWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GymAnkiWord _item;
                _item = new GymAnkiWord();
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
                final String _tmpResources;
                _tmpResources = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmpResources));
                final String _tmpRelation;
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmpRelation));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpMeanings;
                _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmpMeanings));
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
                final int _tmpGymExType;
                _tmpGymExType = _cursor.getInt(_cursorIndexOfGymExType);
                // gym_ex_type is copied into the public field, as in the inner-join reader.
                _item.gym_ex_type = _tmpGymExType;
                final boolean _tmpExpect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpect);
                _tmpExpect = _tmp != 0;
                _item.gym_expect = _tmpExpect;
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
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _item.setTagId(_tmpTagId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                final double _tmpInterval_days_know;
                // For a word without anki_data, this reads NULL, which Android's SQLite cursor
                // returns as 0.0. Such a word then shows interval 0 instead of a missing value,
                // and callers cannot tell the two apart from this field alone.
                _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
                _item.interval_days_know = _tmpInterval_days_know;
                final double _tmpEasy_factor_know;
                _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
                _item.easy_factor_know = _tmpEasy_factor_know;
                final long _tmpLast_review_time_know;
                _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
                _item.last_review_time_know = _tmpLast_review_time_know;
                final int _tmpReview_count_know;
                _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
                _item.review_count_know = _tmpReview_count_know;
                final long _tmpMemory_circle_count_know;
                _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
                _item.memory_circle_count_know = _tmpMemory_circle_count_know;
                final long _tmpLast_review_wrong_count_know;
                _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
                _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
                final long _tmpNext_review_time_know;
                // next_review_time_know likewise reads 0 for a word with no review row, so a
                // caller comparing it with the current time sees it as already due.
                _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
                _item.next_review_time_know = _tmpNext_review_time_know;
                final double _tmpProficiency_score_know;
                _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
                _item.proficiency_score_know = _tmpProficiency_score_know;
                final int _tmpProficiency_count_know;
                _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
                _item.proficiency_count_know = _tmpProficiency_count_know;
                final double _tmpEasy_factor_listen;
                _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
                _item.easy_factor_listen = _tmpEasy_factor_listen;
                final long _tmpLast_review_time_listen;
                _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
                _item.last_review_time_listen = _tmpLast_review_time_listen;
                final double _tmpInterval_days_listen;
                _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
                _item.interval_days_listen = _tmpInterval_days_listen;
                final long _tmpLast_review_wrong_count_listen;
                _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
                _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
                final long _tmpNext_review_time_listen;
                _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
                _item.next_review_time_listen = _tmpNext_review_time_listen;
                final int _tmpReview_count_listen;
                _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
                _item.review_count_listen = _tmpReview_count_listen;
                final int _tmpProficiency_count_listen;
                _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
                _item.proficiency_count_listen = _tmpProficiency_count_listen;
                final double _tmpProficiency_score_listen;
                _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
                _item.proficiency_score_listen = _tmpProficiency_score_listen;
                final double _tmpEasy_factor_speak;
                _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
                _item.easy_factor_speak = _tmpEasy_factor_speak;
                final double _tmpInterval_days_speak;
                _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
                _item.interval_days_speak = _tmpInterval_days_speak;
                final long _tmpLast_review_time_speak;
                _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
                _item.last_review_time_speak = _tmpLast_review_time_speak;
                final long _tmpLast_review_wrong_count_speak;
                _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
                // Speak-group counters read 0 when the join found nothing, the same as the know
                // and listen groups.
                _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
                final long _tmpNext_review_time_speak;
                _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
                _item.next_review_time_speak = _tmpNext_review_time_speak;
                final int _tmpProficiency_count_speak;
                _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
                _item.proficiency_count_speak = _tmpProficiency_count_speak;
                final double _tmpProficiency_score_speak;
                _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
                _item.proficiency_score_speak = _tmpProficiency_score_speak;
                final int _tmpReview_count_speak;
                _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
                _item.review_count_speak = _tmpReview_count_speak;
                final long _tmpAnki_create_time;
                _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
                // An anki_create_time of 0 can mean either a word without an anki_data row or a
                // stored zero; this method does not distinguish them.
                _item.anki_create_time = _tmpAnki_create_time;
                final long _tmpAnki_update_time;
                _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
                _item.anki_update_time = _tmpAnki_update_time;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to limit rows of gym_source_word alone, without reading anki_data. No filter and
     * no ordering apply.
     */
    @Override
    public List<GymSourceWord> getGymWordWithOutAnki(final long limit) {
        // The extra spaces before limit do not matter to SQLite.
        final String _sql = "SELECT gym_source_word.* FROM gym_source_word   limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only placeholder takes limit; a negative value returns every row.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final int _cursorIndexOfGymExType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
            final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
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
            // The result holds plain GymSourceWord objects, so no review fields are available to
            // callers of this method.
            final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GymSourceWord _item;
                _item = new GymSourceWord();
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
                final String _tmpResources;
                _tmpResources = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmpResources));
                final String _tmpRelation;
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmpRelation));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpMeanings;
                _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmpMeanings));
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
                final int _tmpGymExType;
                _tmpGymExType = _cursor.getInt(_cursorIndexOfGymExType);
                // GymSourceWord takes gym_ex_type through its setter, whereas the GymAnkiWord
                // readers assign a field.
                _item.setGymExType(_tmpGymExType);
                final boolean _tmpExpect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpect);
                _tmpExpect = _tmp != 0;
                // expect is set as a field on GymSourceWord, the one value its readers do not pass
                // through a setter.
                _item.expect = _tmpExpect;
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
            // At most limit objects come back, in the order SQLite produced them.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to limit rows whose gym_ex_type shares no bit with ExType, without joining
     * anki_data.
     */
    @Override
    public List<GymSourceWord> getGymWordWithOutAnkiData(final long limit, final int ExType) {
        // In SQLite, & binds tighter than =, so the test is (gym_ex_type & ExType) = 0. Example:
        // ExType 4 keeps gym_ex_type 3 (011 & 100 = 0) and drops 5 (101 & 100 = 100). ExType 0
        // keeps every row.
        final String _sql = "SELECT gym_source_word.*  FROM gym_source_word  where gym_source_word.gym_ex_type & ? = 0  limit ?";
        // Two arguments are declared, one for each placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Parameters bind in the order their placeholders appear: ExType first, then limit.
        // Swapping them would filter by the limit value and cap the result at ExType rows.
        _statement.bindLong(_argIndex, ExType);
        _argIndex = 2;
        // limit is bound last because LIMIT comes after the WHERE clause in the text.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final int _cursorIndexOfGymExType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
            final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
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
            // After the bit filter, the list holds at most limit rows.
            final List<GymSourceWord> _result = new ArrayList<GymSourceWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GymSourceWord _item;
                _item = new GymSourceWord();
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
                final String _tmpResources;
                _tmpResources = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmpResources));
                final String _tmpRelation;
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmpRelation));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpMeanings;
                _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmpMeanings));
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
                final int _tmpGymExType;
                _tmpGymExType = _cursor.getInt(_cursorIndexOfGymExType);
                // The stored bit set is returned whole, so callers can see which other bits a row
                // carries besides the ones that were excluded.
                _item.setGymExType(_tmpGymExType);
                final boolean _tmpExpect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpect);
                _tmpExpect = _tmp != 0;
                _item.expect = _tmpExpect;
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
            // Rows that already have any of the ExType bits never appear here, which makes
            // repeated calls after updateGymExState move on to other words.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the words whose gym_ex_type has every bit of lab set and whose known interval is at
     * most 100 or missing, joined with their anki_data values. There is no limit.
     */
    @Override
    public List<GymAnkiWord> getLearnWords(final int lab) {
        // The test (gym_ex_type & lab) = lab requires every bit of lab, not just one. Example: lab
        // 6 (110) keeps gym_ex_type 7 (111 & 110 = 110) and drops 5 (101 & 110 = 100). lab 0 keeps
        // every row that passes the interval check.
        final String _sql = "SELECT gym_source_word.*, anki_data.interval_days_know,anki_data.easy_factor_know,anki_data.last_review_time_know,anki_data.review_count_know,anki_data.memory_circle_count_know,anki_data.last_review_wrong_count_know,anki_data.next_review_time_know,anki_data.proficiency_score_know,anki_data.proficiency_count_know, anki_data.easy_factor_listen, anki_data.last_review_time_listen,anki_data.interval_days_listen,anki_data.last_review_wrong_count_listen,anki_data.next_review_time_listen,anki_data.review_count_listen,anki_data.proficiency_count_listen,anki_data.proficiency_score_listen,anki_data.easy_factor_speak,anki_data.interval_days_speak,anki_data.last_review_time_speak,anki_data.last_review_wrong_count_speak,anki_data.next_review_time_speak,anki_data.proficiency_count_speak,anki_data.proficiency_score_speak,anki_data.review_count_speak,anki_data.anki_create_time,anki_data.anki_update_time  FROM gym_source_word left outer  join anki_data on gym_source_word.word= anki_data.word  where (gym_source_word.gym_ex_type & ? = ? AND (anki_data.interval_days_know <= 100 or interval_days_know is null ))  ";
        // Two argument slots are declared even though both take the same value, because the SQL
        // names the placeholder twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // lab fills the mask placeholder.
        _statement.bindLong(_argIndex, lab);
        _argIndex = 2;
        // lab fills the comparison placeholder as well, so the row must contain the whole mask.
        _statement.bindLong(_argIndex, lab);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final int _cursorIndexOfGymExType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
            final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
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
            // With the left join, words lacking anki_data still appear, and their anki columns
            // read as zero below.
            final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
            final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
            final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
            final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
            final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
            final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
            final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
            final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
            final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
            final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
            final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
            final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
            final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
            final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
            final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
            final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
            final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
            final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
            final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
            final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
            final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
            final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
            final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
            final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
            final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
            final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
            final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
            // The result is not capped, so it can include every qualifying row in the table.
            final List<GymAnkiWord> _result = new ArrayList<GymAnkiWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GymAnkiWord _item;
                _item = new GymAnkiWord();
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
                final String _tmpResources;
                _tmpResources = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmpResources));
                final String _tmpRelation;
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmpRelation));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpMeanings;
                _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmpMeanings));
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
                final int _tmpGymExType;
                _tmpGymExType = _cursor.getInt(_cursorIndexOfGymExType);
                // The full bit set is copied, including bits beyond lab, since the filter only
                // requires lab's bits to be present.
                _item.gym_ex_type = _tmpGymExType;
                final boolean _tmpExpect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpect);
                _tmpExpect = _tmp != 0;
                _item.gym_expect = _tmpExpect;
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
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _item.setTagId(_tmpTagId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                final double _tmpInterval_days_know;
                _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
                // A word with interval exactly 100 is included, the upper edge of the filter.
                _item.interval_days_know = _tmpInterval_days_know;
                final double _tmpEasy_factor_know;
                _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
                _item.easy_factor_know = _tmpEasy_factor_know;
                final long _tmpLast_review_time_know;
                _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
                _item.last_review_time_know = _tmpLast_review_time_know;
                final int _tmpReview_count_know;
                _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
                _item.review_count_know = _tmpReview_count_know;
                final long _tmpMemory_circle_count_know;
                _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
                _item.memory_circle_count_know = _tmpMemory_circle_count_know;
                final long _tmpLast_review_wrong_count_know;
                _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
                _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
                final long _tmpNext_review_time_know;
                _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
                _item.next_review_time_know = _tmpNext_review_time_know;
                final double _tmpProficiency_score_know;
                _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
                _item.proficiency_score_know = _tmpProficiency_score_know;
                final int _tmpProficiency_count_know;
                _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
                _item.proficiency_count_know = _tmpProficiency_count_know;
                final double _tmpEasy_factor_listen;
                _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
                _item.easy_factor_listen = _tmpEasy_factor_listen;
                final long _tmpLast_review_time_listen;
                _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
                _item.last_review_time_listen = _tmpLast_review_time_listen;
                final double _tmpInterval_days_listen;
                _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
                _item.interval_days_listen = _tmpInterval_days_listen;
                final long _tmpLast_review_wrong_count_listen;
                _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
                _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
                final long _tmpNext_review_time_listen;
                _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
                _item.next_review_time_listen = _tmpNext_review_time_listen;
                final int _tmpReview_count_listen;
                _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
                _item.review_count_listen = _tmpReview_count_listen;
                final int _tmpProficiency_count_listen;
                _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
                _item.proficiency_count_listen = _tmpProficiency_count_listen;
                final double _tmpProficiency_score_listen;
                _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
                _item.proficiency_score_listen = _tmpProficiency_score_listen;
                final double _tmpEasy_factor_speak;
                _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
                _item.easy_factor_speak = _tmpEasy_factor_speak;
                final double _tmpInterval_days_speak;
                _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
                _item.interval_days_speak = _tmpInterval_days_speak;
                final long _tmpLast_review_time_speak;
                _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
                _item.last_review_time_speak = _tmpLast_review_time_speak;
                final long _tmpLast_review_wrong_count_speak;
                _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
                _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
                final long _tmpNext_review_time_speak;
                _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
                _item.next_review_time_speak = _tmpNext_review_time_speak;
                final int _tmpProficiency_count_speak;
                _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
                _item.proficiency_count_speak = _tmpProficiency_count_speak;
                final double _tmpProficiency_score_speak;
                _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
                _item.proficiency_score_speak = _tmpProficiency_score_speak;
                final int _tmpReview_count_speak;
                _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
                _item.review_count_speak = _tmpReview_count_speak;
                final long _tmpAnki_create_time;
                _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
                _item.anki_create_time = _tmpAnki_create_time;
                final long _tmpAnki_update_time;
                _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
                _item.anki_update_time = _tmpAnki_update_time;
                _result.add(_item);
            }
            // The list order follows SQLite's scan order because the query has no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts or replaces each entity in one transaction and returns their row ids in list order.
     * If any insert throws, none of the list is kept.
     */
    @Override
    public List<Long> insertAll(final List<GymSourceWord> d) {
        // The blocking-call check comes before the transaction opens, so a disallowed call changes
        // nothing.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnIdsList binds and executes the insert once per element and collects
            // each row id. An empty list gives an empty id list.
            final List<Long> _result = __insertionAdapterOfGymSourceWord.insertAndReturnIdsList(d);
            // Success is marked only after the last element is written, so a failure at any
            // element rolls back all earlier inserts from this call.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds the bits of s to gym_ex_type for the rows whose word equals w, inside a transaction.
     * Other rows, and bits already set, are left unchanged.
     */
    @Override
    public void updateGymExState(final String w, final int s) {
        __db.assertNotSuspendingTransaction();
        // The cached statement is acquired and bound before the transaction starts, and it goes
        // back in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExState.acquire();
        int _argIndex = 1;
        // s fills the first placeholder, the OR operand. With s 0, the OR leaves each value as it
        // was.
        _stmt.bindLong(_argIndex, (long) s);
        _argIndex = 2;
        // A null w binds NULL, and word = NULL matches no row, so the call changes nothing.
        if (w == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, w);
        }
        // The transaction makes the read-modify-write of gym_ex_type a single atomic step for all
        // matching rows.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows, and this method discards it,
            // so callers cannot tell whether w existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction returns the statement for the next call, whether or
            // not the update succeeded.
            __preparedStmtOfUpdateExState.release(_stmt);
        }
    }

    /**
     * Combines the filters of getGymWordWithOutAnkiData and getGymWord(long). It returns up to
     * limit words whose gym_ex_type shares no bit with ExType and whose known interval is at most
     * 100 or missing, each joined with its anki_data values.
     */
    @Override
    public List<GymAnkiWord> getGymWord(final long limit, final int ExType) {
        // Both conditions must hold. Example: with ExType 2, a word at gym_ex_type 4 with no
        // anki_data row passes (4 & 2 = 0, interval NULL), while one at gym_ex_type 6 is dropped
        // (6 & 2 = 2). The limit applies after filtering, and there is no ORDER BY.
        final String _sql = "SELECT gym_source_word.*, anki_data.interval_days_know,anki_data.easy_factor_know,anki_data.last_review_time_know,anki_data.review_count_know,anki_data.memory_circle_count_know,anki_data.last_review_wrong_count_know,anki_data.next_review_time_know,anki_data.proficiency_score_know,anki_data.proficiency_count_know, anki_data.easy_factor_listen, anki_data.last_review_time_listen,anki_data.interval_days_listen,anki_data.last_review_wrong_count_listen,anki_data.next_review_time_listen,anki_data.review_count_listen,anki_data.proficiency_count_listen,anki_data.proficiency_score_listen,anki_data.easy_factor_speak,anki_data.interval_days_speak,anki_data.last_review_time_speak,anki_data.last_review_wrong_count_speak,anki_data.next_review_time_speak,anki_data.proficiency_count_speak,anki_data.proficiency_score_speak,anki_data.review_count_speak,anki_data.anki_create_time,anki_data.anki_update_time  FROM gym_source_word left outer  join anki_data on gym_source_word.word= anki_data.word  where (gym_source_word.gym_ex_type & ? = 0 AND (anki_data.interval_days_know <= 100 or interval_days_know is null ))  limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // ExType binds the first placeholder because the WHERE clause comes before LIMIT in the
        // SQL.
        _statement.bindLong(_argIndex, ExType);
        _argIndex = 2;
        // limit binds second; a negative value returns every row that passes both conditions.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final int _cursorIndexOfGymExType = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_ex_type");
            final int _cursorIndexOfExpect = CursorUtil.getColumnIndexOrThrow(_cursor, "gym_expect");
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
            // For words with no anki_data row, the columns from here on are NULL and read back as
            // zero.
            final int _cursorIndexOfIntervalDaysKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
            final int _cursorIndexOfEasyFactorKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
            final int _cursorIndexOfLastReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
            final int _cursorIndexOfReviewCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
            final int _cursorIndexOfMemoryCircleCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
            final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
            final int _cursorIndexOfNextReviewTimeKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
            final int _cursorIndexOfProficiencyScoreKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
            final int _cursorIndexOfProficiencyCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
            final int _cursorIndexOfEasyFactorListen = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
            final int _cursorIndexOfLastReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
            final int _cursorIndexOfIntervalDaysListen = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
            final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
            final int _cursorIndexOfNextReviewTimeListen = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
            final int _cursorIndexOfReviewCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
            final int _cursorIndexOfProficiencyCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
            final int _cursorIndexOfProficiencyScoreListen = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
            final int _cursorIndexOfEasyFactorSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
            final int _cursorIndexOfIntervalDaysSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
            final int _cursorIndexOfLastReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
            final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
            final int _cursorIndexOfNextReviewTimeSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
            final int _cursorIndexOfProficiencyCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
            final int _cursorIndexOfProficiencyScoreSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
            final int _cursorIndexOfReviewCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
            final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
            final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
            final List<GymAnkiWord> _result = new ArrayList<GymAnkiWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GymAnkiWord _item;
                _item = new GymAnkiWord();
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
                final String _tmpResources;
                _tmpResources = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmpResources));
                final String _tmpRelation;
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmpRelation));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpMeanings;
                _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmpMeanings));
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
                final int _tmpGymExType;
                _tmpGymExType = _cursor.getInt(_cursorIndexOfGymExType);
                // The full gym_ex_type is kept; by the filter, none of ExType's bits are set in
                // it.
                _item.gym_ex_type = _tmpGymExType;
                final boolean _tmpExpect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfExpect);
                _tmpExpect = _tmp != 0;
                _item.gym_expect = _tmpExpect;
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
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                final int _tmpTagId;
                _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                _item.setTagId(_tmpTagId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                final double _tmpInterval_days_know;
                // A word that passed only through the is null branch reads 0.0 here.
                _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
                _item.interval_days_know = _tmpInterval_days_know;
                final double _tmpEasy_factor_know;
                _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
                _item.easy_factor_know = _tmpEasy_factor_know;
                final long _tmpLast_review_time_know;
                _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
                _item.last_review_time_know = _tmpLast_review_time_know;
                final int _tmpReview_count_know;
                _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
                _item.review_count_know = _tmpReview_count_know;
                final long _tmpMemory_circle_count_know;
                _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
                _item.memory_circle_count_know = _tmpMemory_circle_count_know;
                final long _tmpLast_review_wrong_count_know;
                _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
                _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
                final long _tmpNext_review_time_know;
                _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
                _item.next_review_time_know = _tmpNext_review_time_know;
                final double _tmpProficiency_score_know;
                _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
                _item.proficiency_score_know = _tmpProficiency_score_know;
                final int _tmpProficiency_count_know;
                _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
                _item.proficiency_count_know = _tmpProficiency_count_know;
                final double _tmpEasy_factor_listen;
                _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
                _item.easy_factor_listen = _tmpEasy_factor_listen;
                final long _tmpLast_review_time_listen;
                _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
                _item.last_review_time_listen = _tmpLast_review_time_listen;
                final double _tmpInterval_days_listen;
                _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
                _item.interval_days_listen = _tmpInterval_days_listen;
                final long _tmpLast_review_wrong_count_listen;
                _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
                _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
                final long _tmpNext_review_time_listen;
                _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
                _item.next_review_time_listen = _tmpNext_review_time_listen;
                final int _tmpReview_count_listen;
                _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
                _item.review_count_listen = _tmpReview_count_listen;
                final int _tmpProficiency_count_listen;
                _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
                _item.proficiency_count_listen = _tmpProficiency_count_listen;
                final double _tmpProficiency_score_listen;
                _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
                _item.proficiency_score_listen = _tmpProficiency_score_listen;
                final double _tmpEasy_factor_speak;
                _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
                _item.easy_factor_speak = _tmpEasy_factor_speak;
                final double _tmpInterval_days_speak;
                _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
                _item.interval_days_speak = _tmpInterval_days_speak;
                final long _tmpLast_review_time_speak;
                _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
                _item.last_review_time_speak = _tmpLast_review_time_speak;
                final long _tmpLast_review_wrong_count_speak;
                _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
                _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
                final long _tmpNext_review_time_speak;
                _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
                _item.next_review_time_speak = _tmpNext_review_time_speak;
                final int _tmpProficiency_count_speak;
                _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
                _item.proficiency_count_speak = _tmpProficiency_count_speak;
                final double _tmpProficiency_score_speak;
                _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
                _item.proficiency_score_speak = _tmpProficiency_score_speak;
                final int _tmpReview_count_speak;
                _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
                _item.review_count_speak = _tmpReview_count_speak;
                final long _tmpAnki_create_time;
                _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
                _item.anki_create_time = _tmpAnki_create_time;
                final long _tmpAnki_update_time;
                _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
                _item.anki_update_time = _tmpAnki_update_time;
                _result.add(_item);
            }
            // The result holds at most limit entries when limit is zero or positive, each a fresh
            // GymAnkiWord owned by the caller.
            return _result;
        } finally {
            // Cleanup matches the other readers: the cursor is closed first, then the pooled query
            // is released.
            _cursor.close();
            _statement.release();
        }
    }
}
