/*
 * Stores and queries vocabulary rows in the learning_word table of a Room database, implementing
 * LearningWordDao. Writes run inside a begin, mark-successful, end transaction, so an exception
 * thrown part way rolls them back. Inserts and updates go through entity adapters built once in
 * the constructor. Bulk deletes either reuse shared statements or compile SQL sized to the given
 * list. Row reads bind a RoomSQLiteQuery, look up the 29 column indexes by name, and copy each row
 * into a BaseWord or LearningWord, turning the resources, relation and meanings text back into
 * objects through Converters. Blocking reads run on the caller's thread and release their query in
 * a finally block, while Single-returning reads bind their arguments at call time and run only
 * when subscribed.
 */
package com.zenritec.recite.db.learn;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.Converters;
import com.zenritec.recite.db.learn.word.BaseWord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * **************
 *
 * @description : 待学习数据库操作
 ***************
 */
@SuppressWarnings("unchecked")
public final class LearningWordDao_Impl implements LearningWordDao {
    /**
     * Database handle passed in by the caller. Every adapter and shared statement below is created
     * against it, and every transaction and query in this class runs on it.
     */
    private final RoomDatabase __db;

    /**
     * Writes one LearningWord as a full 29-column row with INSERT OR REPLACE; insert and insertAll
     * both use it. When a row clashes with a uniqueness constraint on the table, SQLite removes
     * the existing row first. An insert of an existing key therefore replaces that row rather than
     * failing.
     */
    private final EntityInsertionAdapter<LearningWord> __insertionAdapterOfLearningWordEntity;

    /**
     * Deletes by word and plan_id only; all other fields of the passed object are ignored. Because
     * SQL '= NULL' is never true, an object whose word or plan_id is null deletes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<LearningWord> __deletionAdapterOfLearningWordEntity;

    /**
     * Rewrites all 29 columns of the row whose word and plan_id equal the object's. The same
     * values are written back into word and plan_id, so an update never moves a row to another
     * word or plan. With OR REPLACE, a new value that clashes with another row's uniqueness
     * constraint deletes that other row.
     */
    private final EntityDeletionOrUpdateAdapter<LearningWord> __updateAdapterOfLearningWordEntity;

    /**
     * Reusable DELETE filtered by learn_label, used by clearWordsBy. acquire hands out the
     * compiled statement and release makes it available again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLabel;

    /**
     * Reusable DELETE with no WHERE clause, used by clearTable to empty the table in one
     * statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reusable UPDATE used by updateWrongCount. It matches on word alone, so one call touches that
     * word in every plan.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateWrongCount;

    /**
     * Builds all adapters and shared statements from the handle. Each one supplies its SQL through
     * createQuery, and the statement classes compile that SQL only when a statement is acquired,
     * so constructing the DAO runs no SQL.
     */
    public LearningWordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Each call to bind below fills the statement for one object. insertAndReturnId binds and
        // executes once; insertAndReturnIdsList binds and executes once per element.
        this.__insertionAdapterOfLearningWordEntity = new EntityInsertionAdapter<LearningWord>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the placeholder numbers used in bind: 1 is id, 2 is
                // word, 10 is plan_id and 29 is order. Adding a column means adding it here, in
                // bind at the same position, and in every reader below. `order` must stay in
                // backquotes because ORDER is an SQL keyword.
                return "INSERT OR REPLACE INTO `learning_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Maps the object onto placeholders 1 to 29 in column order. String and boxed Integer
            // fields take an explicit NULL when they are null; other fields go straight to
            // bindLong. For example, an object with word 'cat' and plan_id null binds 'cat' at 2
            // and NULL at 10.
            @Override
            public void bind(SupportSQLiteStatement stmt, LearningWord value) {
                // id is always bound from the object, so the stored id is whatever the caller set
                // rather than a value chosen by SQLite.
                stmt.bindLong(1, value.getId());
                // Android's SQLite statements reject a null passed to bindString, so each nullable
                // string gets an explicit bindNull branch instead.
                if (value.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWord());
                }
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
                final String _tmp;
                // resources, relation and meanings are stored as the text Converters.objectToJson
                // returns, and readers rebuild them with Converters.stringToObject, so both
                // conversions must stay in step. A null result from the converter is stored as
                // NULL.
                _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // deleted is a boxed Integer. It is tested for null first, because passing null to
                // bindLong would unbox it and throw a NullPointerException.
                if (value.getDeleted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDeleted());
                }
                final String _tmp_2;
                _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                // plan_id is one of the two values the delete and update adapters match on.
                // Storing NULL here leaves the row out of reach of those adapters, since '= NULL'
                // never matches.
                if (value.getPlan_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPlan_id());
                }
                // The three timestamps are bound with no null branch, unlike the boxed fields.
                // Readers load them back with getLong.
                stmt.bindLong(11, value.getCreate_time());
                stmt.bindLong(12, value.getUpdate_time());
                stmt.bindLong(13, value.getCollect_time());
                if (value.getBelong_id() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBelong_id());
                }
                // Positions 15 to 25 are all bound with bindLong and no null check, so their
                // getters must yield non-null numbers.
                stmt.bindLong(15, value.getBelong_type());
                stmt.bindLong(16, value.getWrong_count());
                stmt.bindLong(17, value.getCurrent_period_wrong_count());
                stmt.bindLong(18, value.getQuestionDoneState());
                stmt.bindLong(19, value.getLearnState());
                stmt.bindLong(20, value.getSpiralLearnState());
                stmt.bindLong(21, value.getSpiralReviewState());
                stmt.bindLong(22, value.getSpiralDoneQuestionsTimes());
                stmt.bindLong(23, value.getLearnLabel());
                stmt.bindLong(24, value.getReport_time());
                stmt.bindLong(25, value.getPriority());
                // ab_model is the second boxed Integer column. It is handled like deleted, so a
                // null value is stored as SQL NULL.
                if (value.getAbilityMode() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.getAbilityMode());
                }
                if (value.getPhonetic() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getPhonetic());
                }
                // tag_id and order fill the last two placeholders, 28 and 29, matching the end of
                // the column list.
                stmt.bindLong(28, value.getTagId());
                stmt.bindLong(29, value.getOrder());
            }
        };
        // Shared by delete and deleteAll. handle executes it once for one object and reports how
        // many rows were removed.
        this.__deletionAdapterOfLearningWordEntity = new EntityDeletionOrUpdateAdapter<LearningWord>(__db) {
            @Override
            public String createQuery() {
                // Both keys are compared with '=', so rows stored with a NULL word or plan_id
                // cannot be removed through this adapter. clearTable and clearWordsBy still reach
                // such rows.
                return "DELETE FROM `learning_word` WHERE `word` = ? AND `plan_id` = ?";
            }

            // Placeholder 1 takes word and placeholder 2 takes plan_id, following the order of the
            // WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, LearningWord value) {
                if (value.getWord() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getWord());
                }
                if (value.getPlan_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlan_id());
                }
            }
        };
        // Shared by update and updateAll. Its bind writes the SET values from the object and then
        // repeats the two keys for the WHERE clause.
        this.__updateAdapterOfLearningWordEntity = new EntityDeletionOrUpdateAdapter<LearningWord>(__db) {
            @Override
            public String createQuery() {
                // SET uses placeholders 1 to 29 in the same order as the insert. The WHERE clause
                // uses 30 for word and 31 for plan_id.
                return "UPDATE OR REPLACE `learning_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `plan_id` = ?";
            }

            // Positions 1 to 29 are filled exactly as the insertion adapter fills them, so a
            // change to one bind method must be made in the other.
            @Override
            public void bind(SupportSQLiteStatement stmt, LearningWord value) {
                stmt.bindLong(1, value.getId());
                if (value.getWord() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWord());
                }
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
                final String _tmp;
                _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                if (value.getDeleted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDeleted());
                }
                final String _tmp_2;
                _tmp_2 = Converters.objectToJson(value.getMeanings());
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
                stmt.bindLong(15, value.getBelong_type());
                stmt.bindLong(16, value.getWrong_count());
                stmt.bindLong(17, value.getCurrent_period_wrong_count());
                stmt.bindLong(18, value.getQuestionDoneState());
                stmt.bindLong(19, value.getLearnState());
                stmt.bindLong(20, value.getSpiralLearnState());
                stmt.bindLong(21, value.getSpiralReviewState());
                stmt.bindLong(22, value.getSpiralDoneQuestionsTimes());
                stmt.bindLong(23, value.getLearnLabel());
                stmt.bindLong(24, value.getReport_time());
                stmt.bindLong(25, value.getPriority());
                if (value.getAbilityMode() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.getAbilityMode());
                }
                if (value.getPhonetic() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getPhonetic());
                }
                stmt.bindLong(28, value.getTagId());
                stmt.bindLong(29, value.getOrder());
                // Positions 30 and 31 repeat word and plan_id from the same getters used at
                // positions 2 and 10. For example, an object with word 'cat' and plan_id 'p1'
                // updates only the row stored as ('cat', 'p1'), and writes 'cat' and 'p1' back
                // unchanged.
                if (value.getWord() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getWord());
                }
                if (value.getPlan_id() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getPlan_id());
                }
            }
        };
        // Prepared once and reused by clearWordsBy; its single placeholder takes the label.
        this.__preparedStmtOfDeleteByLabel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no plan filter, so one label value clears that label's rows in every
                // plan.
                final String _query = "DELETE FROM learning_word WHERE learn_label = ?";
                return _query;
            }
        };
        // Prepared once and reused by clearTable; it has no placeholders to bind.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM learning_word";
                return _query;
            }
        };
        // Prepared once and reused by updateWrongCount, which binds its three placeholders on each
        // call.
        this.__preparedStmtOfUpdateWrongCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is wrong_count, 2 is current_period_wrong_count and 3 is word, the
                // order updateWrongCount binds them in. update_time is not changed by this
                // statement.
                final String _query = "update learning_word set wrong_count=? , current_period_wrong_count =? where word = ?";
                return _query;
            }
        };
    }

    /**
     * Writes one row through the insertion adapter in its own transaction and returns the rowid
     * SQLite reports, boxed to Long. If binding or executing throws, setTransactionSuccessful is
     * skipped, and endTransaction rolls the write back before the exception reaches the caller.
     */
    @Override
    public Long insert(final LearningWord model) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        // If it is, the check throws instead of running the write.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With OR REPLACE this still returns the new rowid when an older row was removed to
            // make room.
            long generatedId = __insertionAdapterOfLearningWordEntity.insertAndReturnId(model);
            __db.setTransactionSuccessful();
            return generatedId;
        } finally {
            // endTransaction in finally closes the transaction on every path, and commits only if
            // setTransactionSuccessful ran.
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the row keyed by the object's word and plan_id and returns the number of rows
     * changed. It returns 0 when no row has that pair, which is always the case when word or
     * plan_id is null.
     */
    @Override
    public int update(final LearningWord model) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle binds and executes the update once and returns the affected-row count, which
            // is added to the zero start.
            _total += __updateAdapterOfLearningWordEntity.handle(model);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction, so a failure on any element also rolls back the
     * earlier ones. The returned list has one rowid per element, in input order. An empty list
     * writes nothing and returns an empty list.
     */
    @Override
    public List<Long> insertAll(final List<LearningWord> models) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> result = __insertionAdapterOfLearningWordEntity.insertAndReturnIdsList(models);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row keyed by the object's word and plan_id and returns the number of rows
     * removed; 0 means nothing matched.
     */
    @Override
    public int delete(final LearningWord model) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfLearningWordEntity.handle(model);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes each element's row inside one transaction and returns the summed count. For example,
     * three objects matching 1, 0 and 1 rows return 2. A duplicate element adds 0 the second time,
     * because its row is already gone.
     */
    @Override
    public int deleteAll(final List<LearningWord> models) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfLearningWordEntity.handleMultiple(models);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates each element by its own word and plan_id inside one transaction. The summed count
     * from handleMultiple is discarded, so the caller cannot tell how many rows matched.
     */
    @Override
    public void updateAll(final List<LearningWord> models) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfLearningWordEntity.handleMultiple(models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the table in one statement. The shared statement is acquired before the transaction
     * and released in the finally after endTransaction, so it is handed back even if the delete
     * throws.
     */
    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes every row whose plan_id is not among planIds. The SQL is built per call because the
     * number of placeholders equals the list size. For ['a', 'b'] it reads 'DELETE FROM
     * learning_word WHERE plan_id NOT IN (?,?) ', with 'a' bound at 1 and 'b' at 2.
     */
    @Override
    public void clearNotInPlan(final List<String> planIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM learning_word WHERE plan_id NOT IN (");
        // planIds must not be null, since size() is called on it directly.
        final int _inputSize = planIds.size();
        // appendPlaceholders writes one '?' per element, separated by commas, and writes nothing
        // for size 0. That leaves 'NOT IN ()', which SQLite treats as true for every row, so an
        // empty list clears the whole table.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // Compiled directly from the database rather than taken from a shared statement, because
        // the SQL text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : planIds) {
            // A null element binds NULL. Under SQL rules, NOT IN with a NULL in the list is never
            // true, so a single null element means no row is deleted. With a non-empty list, rows
            // whose own plan_id is NULL are kept as well.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction begins. Only the execute runs inside it, and a
        // throw there rolls the delete back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every row with this learn_label in any plan; a label that no row carries deletes
     * nothing. The label is bound before beginTransaction, and the finally releases the shared
     * statement after endTransaction.
     */
    @Override
    public void clearWordsBy(final int label) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLabel.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, label);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByLabel.release(_stmt);
        }
    }

    /**
     * Deletes every row whose plan_id is in plans, whatever its learn_state or label. For ['a']
     * the SQL is 'DELETE FROM learning_word WHERE plan_id  IN (?) '. An empty list produces 'IN
     * ()', which matches nothing, and a null element also matches nothing, since '= NULL' is never
     * true.
     */
    @Override
    public void clearUnlearnDataFrom(final List<String> plans) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM learning_word WHERE plan_id  IN (");
        // plans must not be null, because size() is read from it directly.
        final int _inputSize = plans.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the plan ids at placeholders 1 to size, in list order.
        for (String _item : plans) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites both counters, rather than adding to them, on every row with this word in every
     * plan. For example, word 'cat' with count 3 and countInLearning 1 leaves each 'cat' row with
     * wrong_count 3 and current_period_wrong_count 1. A null word binds NULL and so matches no
     * row.
     */
    @Override
    public void updateWrongCount(final String word, final int count, final int countInLearning) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWrongCount.acquire();
        int _argIndex = 1;
        // count goes to placeholder 1 (wrong_count) and countInLearning to 2
        // (current_period_wrong_count). Swapping the two arguments would swap the stored values
        // without any error.
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, countInLearning);
        _argIndex = 3;
        if (word == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, word);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the shared statement can be reused whether or not
            // the update threw.
            __preparedStmtOfUpdateWrongCount.release(_stmt);
        }
    }

    /**
     * Blocking lookup of one row by word and plan_id. It returns the row as a BaseWord, or null
     * when none matches. If several rows share the pair, ORDER BY create_time ASC LIMIT 1 returns
     * the earliest created one.
     */
    @Override
    public BaseWord findItemBy(final String planId, final String word) {
        final String _sql = "SELECT * FROM learning_word WHERE word = ? AND plan_id = ? ORDER BY create_time ASC LIMIT 1";
        // The second argument is the placeholder count. The query comes from a shared pool and
        // goes back to it through release in the finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // word binds at placeholder 1 because it comes first in the WHERE clause, even though
        // planId is the first parameter of the method.
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        _argIndex = 2;
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        // Guards against running this blocking read inside a suspending transaction; it fails
        // before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor first, and null passes no
        // cancellation signal, so the query runs to completion on this thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are found by column name, so the mapping does not depend on the column order
            // SELECT * returns. A missing column throws IllegalArgumentException here, before any
            // row is read.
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
            final BaseWord _result;
            // moveToFirst returns false on an empty result, which is the only path that makes this
            // method return null.
            if (_cursor.moveToFirst()) {
                _result = new BaseWord();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setWord(_cursor.getString(_cursorIndexOfWord));
                _result.setSource(_cursor.getString(_cursorIndexOfSource));
                _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                // Converters.stringToObject rebuilds the value that objectToJson wrote, so any
                // change to the stored JSON format must still be readable here.
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _result.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _result.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmp_2;
                // deleted can be NULL in the table. isNull keeps that as a null Integer instead of
                // letting getInt return a number.
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _result.setDeleted(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                _result.setMeanings(Converters.stringToObject(_tmp_3));
                _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                // Timestamps are read with getLong, which keeps their full 64-bit range.
                _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                _result.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
                _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
                _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
                _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
                _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
                _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
                _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
                _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                _result.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
                _result.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                final Integer _tmp_4;
                // ab_model gets the same NULL check as deleted. These are the only two columns
                // read into boxed Integers.
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _result.setAbilityMode(_tmp_4);
                _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            } else {
                // No row matched the pair, so the caller receives null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally frees both, even if a
            // converter or a missing column throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Single that, when subscribed, lists up to count rows of planId whose learn_label
     * equals label and whose learn_state is below 16384. Rows are ordered by learn_state, highest
     * first, then by plan status. For example, with learn_state values 0, 1 and 16384 and count 2,
     * the 16384 row is excluded and the result is the 1 row followed by the 0 row.
     */
    @Override
    public Single<List<BaseWord>> findLearningWordsBy(final String planId, final int label, final int count) {
        // The join to `plan` on plan_id leaves out any word whose plan has no row in `plan`. LIMIT
        // takes the third argument: a count of 0 returns nothing, and a negative count removes the
        // limit in SQLite.
        final String _sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ? AND learning_word.plan_id = ? AND learning_word.learn_state<16384 ORDER BY learning_word.learn_state DESC, `plan`.status DESC LIMIT ? ";
        // Arguments are bound here, when the method is called, not when the Single is subscribed.
        // Every subscription reruns the query with these same values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // label is bound first because learn_label comes before plan_id in the WHERE clause,
        // although the parameters are declared as planId, label.
        _statement.bindLong(_argIndex, label);
        _argIndex = 2;
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, count);
        // createSingle calls this Callable on each subscription and emits the list it returns.
        // When no rows match, it emits an empty list, not an error.
        return RxRoom.createSingle(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
                // Runs on the thread that subscribes, so the caller's subscribeOn decides where
                // the query executes.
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
                    // The list is sized from getCount up front, so it does not grow while rows are
                    // appended.
                    final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
                    // moveToNext starts from before the first row. Each row is therefore visited
                    // once, and the loop does not run at all on an empty cursor.
                    while (_cursor.moveToNext()) {
                        final BaseWord _item;
                        _item = new BaseWord();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setWord(_cursor.getString(_cursorIndexOfWord));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_3));
                        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
                        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _item.setAbilityMode(_tmp_4);
                        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query stays with the Callable so that
                    // later subscriptions can run it again.
                    _cursor.close();
                }
            }

            // The bound query goes back to the pool only when the garbage collector finalizes this
            // Callable, because any subscription until then may still use it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same join, ordering and LIMIT handling as findLearningWordsBy, but only rows with
     * learn_state below 2 qualify. For example, rows with learn_state 1, 0 and 2 and count 5
     * return the 1 row and then the 0 row; the 2 row is filtered out.
     */
    @Override
    public Single<List<BaseWord>> findNextRoundWord(final String planId, final int label,
                                                     final int count) {
        // The only change from findLearningWordsBy's SQL is the threshold learn_state<2 in place
        // of 16384, so every row returned here also qualifies there.
        final String _sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ? AND learning_word.plan_id = ? AND learning_word.learn_state<2 ORDER BY learning_word.learn_state DESC, `plan`.status DESC LIMIT ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Bound in SQL order: label at 1, planId at 2 and count at 3.
        _statement.bindLong(_argIndex, label);
        _argIndex = 2;
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, count);
        // As with the other Single reads, the query waits for subscription, so it sees the table
        // as it is at that moment rather than at call time.
        return RxRoom.createSingle(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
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
                    // Each row becomes a new BaseWord, so list entries share no state with each
                    // other.
                    final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BaseWord _item;
                        _item = new BaseWord();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setWord(_cursor.getString(_cursorIndexOfWord));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_3));
                        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
                        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _item.setAbilityMode(_tmp_4);
                        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                        _result.add(_item);
                    }
                    // An empty list is a normal result when the plan has no word below learn_state
                    // 2 under this label.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Hands the query back to the pool once this Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists up to count rows of planId whose learn_label equals label and whose spiral_learn_state
     * is exactly 0, as a Single. Because every kept row has spiral_learn_state 0, the first ORDER
     * BY key is always a tie, so the order comes from plan status, descending. Rows that also tie
     * on status come back in no guaranteed order.
     */
    @Override
    public Single<List<BaseWord>> findSpiralNextRoundWord(final String planId, final int label, final int count) {
        // learn_state is not checked here, so a row qualifies whatever its learn_state, as long as
        // spiral_learn_state is 0.
        final String _sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ? AND learning_word.plan_id = ? AND learning_word.spiral_learn_state =0 ORDER BY learning_word.spiral_learn_state DESC, `plan`.status DESC LIMIT ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, label);
        _argIndex = 2;
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, count);
        // Nothing touches the database until a subscriber arrives; a Single that is never
        // subscribed never runs the query.
        return RxRoom.createSingle(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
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
                    final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BaseWord _item;
                        _item = new BaseWord();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setWord(_cursor.getString(_cursorIndexOfWord));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_3));
                        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
                        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
                        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
                        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
                        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
                        // spiral_learn_state is read back with the rest of the row, so each entry
                        // carries the 0 that qualified it.
                        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
                        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
                        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
                        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _item.setAbilityMode(_tmp_4);
                        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is returned to the pool when this Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists up to count rows of planId and label with spiral_learn_state below 5 and learn_state
     * below 16384, ordered by spiral_learn_state, highest first, then by plan status. For example,
     * spiral states 4, 0 and 5, each with learn_state 0, and count 10 return the 4 row and then
     * the 0 row; the 5 row fails the filter.
     */
    @Override
    public Single<List<BaseWord>> findSpiralRemainingRoundWord(final String planId, final int label, final int count) {
        // The two literal pieces join into '... spiral_learn_state  <5 AND ...'. The spaces at the
        // join keep the column name and the operator apart.
        final String _sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ? AND learning_word.plan_id = ? AND learning_word.spiral_learn_state "
                +
                " <5 AND  learning_word.learn_state<16384 ORDER BY learning_word.spiral_learn_state DESC, `plan`.status DESC LIMIT ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, label);
        _argIndex = 2;
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, count);
        // The query runs on subscription, with the three arguments bound when the method was
        // called.
        return RxRoom.createSingle(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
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
                    final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BaseWord _item;
                        _item = new BaseWord();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setWord(_cursor.getString(_cursorIndexOfWord));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_3));
                        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
                        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
                        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
                        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
                        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
                        // Because of the ORDER BY, the first item holds the highest
                        // spiral_learn_state in the result; for example, 4 when the values 4, 2
                        // and 0 are present.
                        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
                        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
                        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
                        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _item.setAbilityMode(_tmp_4);
                        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when this Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits every row in every plan, newest create_time first, with no filter and no limit. An
     * empty table gives an empty list.
     */
    @Override
    public Single<List<BaseWord>> selectAll() {
        final String _sql = "SELECT * FROM learning_word  ORDER BY create_time DESC";
        // There are zero placeholders, so nothing is bound before the query is wrapped.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Wrapped so that the full-table scan runs only when subscribed, on the subscriber's
        // thread.
        return RxRoom.createSingle(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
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
                    // An empty table leaves the list at capacity 0, and the loop below does not
                    // run.
                    final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BaseWord _item;
                        _item = new BaseWord();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setWord(_cursor.getString(_cursorIndexOfWord));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_3));
                        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
                        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _item.setAbilityMode(_tmp_4);
                        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Hands the zero-argument query back to the pool on finalization.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read of every row as LearningWord, in no guaranteed order, since the SQL has no
     * ORDER BY. The element type matches update, updateAll, delete and deleteAll, so rows read
     * here can be passed straight back to them.
     */
    @Override
    public List<LearningWord> selectAllLearningWord() {
        final String _sql = "SELECT * FROM learning_word";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the query runs on the caller's thread.
        __db.assertNotSuspendingTransaction();
        // The whole table is read through one cursor, and every row becomes an object held in the
        // returned list.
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
            // Unlike the Single-returning reads, this builds LearningWord objects directly
            // from the same columns.
            final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LearningWord _item;
                _item = new LearningWord();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setWord(_cursor.getString(_cursorIndexOfWord));
                _item.setSource(_cursor.getString(_cursorIndexOfSource));
                _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_3));
                _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
                _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmp_4);
                _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releases the query back to the pool after the cursor is closed.
            _statement.release();
        }
    }

    /**
     * Emits rows from any plan whose learn_label equals label and whose learn_state is below
     * 131072, newest create_time first. This threshold is higher than the 16384 used by the round
     * queries, so a row with learn_state 20000 appears here but not in findLearningWordsBy.
     */
    @Override
    public Single<List<BaseWord>> selectAllByLabel(final int label) {
        final String _sql = "SELECT * FROM learning_word WHERE learn_label = ? AND learn_state <131072  ORDER BY create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only placeholder takes the label.
        _statement.bindLong(_argIndex, label);
        return RxRoom.createSingle(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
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
                    final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BaseWord _item;
                        _item = new BaseWord();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setWord(_cursor.getString(_cursorIndexOfWord));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_3));
                        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
                        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
                        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
                        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
                        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
                        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
                        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
                        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                        // learn_label is copied back, so every entry here carries the label that
                        // was asked for.
                        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
                        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _item.setAbilityMode(_tmp_4);
                        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the query to the pool on finalization of the Callable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same filter and order as the one-argument selectAllByLabel, narrowed to a single plan.
     * planId binds at 1 and label at 2, following the WHERE clause.
     */
    @Override
    public Single<List<BaseWord>> selectAllByLabel(final String planId, final int label) {
        // learn_state <131072 is shared with the one-argument overload, so the two methods differ
        // only in the plan filter.
        final String _sql = "SELECT * FROM learning_word WHERE plan_id = ? AND learn_label = ? AND learn_state <131072  ORDER BY create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null planId binds NULL, and 'plan_id = NULL' matches no row, so the Single emits an
        // empty list.
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, label);
        return RxRoom.createSingle(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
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
                    final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BaseWord _item;
                        _item = new BaseWord();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setWord(_cursor.getString(_cursorIndexOfWord));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_3));
                        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
                        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _item.setAbilityMode(_tmp_4);
                        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the row with the smallest create_time across the whole table. Rows that tie on
     * create_time resolve in no guaranteed order.
     */
    @Override
    public Single<BaseWord> selectOldestItem() {
        // ASC together with LIMIT 1 picks the single smallest create_time.
        final String _sql = "SELECT * FROM learning_word  ORDER BY create_time ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<BaseWord>() {
            @Override
            public BaseWord call() throws Exception {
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
                    final BaseWord _result;
                    // Only the first row is read, since LIMIT 1 allows no second one.
                    if (_cursor.moveToFirst()) {
                        _result = new BaseWord();
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.setWord(_cursor.getString(_cursorIndexOfWord));
                        _result.setSource(_cursor.getString(_cursorIndexOfSource));
                        _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _result.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _result.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _result.setDeleted(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                        _result.setMeanings(Converters.stringToObject(_tmp_3));
                        _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                        _result.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
                        _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
                        _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
                        _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                        _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
                        _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
                        _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
                        _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
                        _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                        _result.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
                        _result.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _result.setAbilityMode(_tmp_4);
                        _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                    } else {
                        _result = null;
                    }
                    // RxJava Singles cannot emit null, so an empty table becomes an
                    // EmptyResultSetException carrying the SQL text, and subscribers receive it
                    // through onError.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released when this Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits up to monthLength rows across all plans as LearningWord entities, most recently
     * updated first. The parameter is used only as the row limit, with no date filter; monthLength
     * 30 returns at most 30 rows. A negative value removes the limit in SQLite.
     */
    @Override
    public Single<List<LearningWord>> getLearntSummaryWords(final int monthLength) {
        // update_time DESC puts the most recently changed rows first, and the LIMIT placeholder
        // takes monthLength.
        final String _sql = "SELECT  learning_word.* FROM learning_word ORDER BY learning_word.update_time DESC LIMIT ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // monthLength is bound as the LIMIT value, so 0 gives an empty list.
        _statement.bindLong(_argIndex, monthLength);
        return RxRoom.createSingle(new Callable<List<LearningWord>>() {
            @Override
            public List<LearningWord> call() throws Exception {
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
                    // This query returns entities rather than BaseWord, though the column mapping
                    // is identical.
                    final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
                    // Each row yields a new LearningWord. Editing one and passing it to update
                    // writes it back, matched by its word and plan_id.
                    while (_cursor.moveToNext()) {
                        final LearningWord _item;
                        _item = new LearningWord();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setWord(_cursor.getString(_cursorIndexOfWord));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_3));
                        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
                        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _item.setAbilityMode(_tmp_4);
                        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the query when the Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read of the single most recently updated row with learn_state of 2 or more, across
     * all plans and labels. It returns null when no row qualifies. For example, a row with
     * learn_state 1 updated last and a row with learn_state 2 updated earlier give the learn_state
     * 2 row.
     */
    @Override
    public BaseWord recentLearnWord() {
        // There is no plan or label filter, so the newest update_time among qualifying rows wins.
        final String _sql = "SELECT * FROM learning_word WHERE learn_state >= 2 ORDER BY update_time DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
            final BaseWord _result;
            // The first row of the sorted result, which has the newest update_time because of
            // ORDER BY ... DESC.
            if (_cursor.moveToFirst()) {
                _result = new BaseWord();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setWord(_cursor.getString(_cursorIndexOfWord));
                _result.setSource(_cursor.getString(_cursorIndexOfSource));
                _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _result.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _result.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _result.setDeleted(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                _result.setMeanings(Converters.stringToObject(_tmp_3));
                _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                _result.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
                _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
                _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
                _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
                _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
                _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
                _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
                _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                _result.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
                _result.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _result.setAbilityMode(_tmp_4);
                _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            } else {
                // No row has learn_state 2 or more, so null is returned.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of the most recently updated row with spiral_learn_state above 0, from any
     * plan. It returns null when the table is empty or when every row has spiral_learn_state 0 or
     * lower.
     */
    @Override
    public BaseWord recentSpiralLearnWord() {
        // For non-negative states this filter is the opposite of findSpiralNextRoundWord's
        // spiral_learn_state =0, so the two never pick the same row.
        final String _sql = "SELECT * FROM learning_word WHERE spiral_learn_state > 0 ORDER BY update_time DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
            final BaseWord _result;
            // The one row LIMIT 1 allows is mapped here.
            if (_cursor.moveToFirst()) {
                _result = new BaseWord();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setWord(_cursor.getString(_cursorIndexOfWord));
                _result.setSource(_cursor.getString(_cursorIndexOfSource));
                _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _result.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _result.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _result.setDeleted(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                _result.setMeanings(Converters.stringToObject(_tmp_3));
                _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                _result.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
                _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
                _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
                _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
                _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
                _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
                _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
                _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
                _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
                _result.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
                _result.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _result.setAbilityMode(_tmp_4);
                _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of rows with question_done_state above 0 and learn_state below 16384, in no
     * set order since there is no ORDER BY. It returns an empty list when none match.
     */
    @Override
    public List<BaseWord> selectAllDoingWord() {
        // Both conditions must hold. question_done_state 0 excludes a row even with learn_state 0,
        // and learn_state 16384 excludes a row even with question_done_state 1.
        final String _sql = "SELECT * FROM learning_word WHERE question_done_state > 0 AND learn_state < 16384";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
            // The result is an empty list, never null, when no row qualifies.
            final List<BaseWord> _result = new ArrayList<BaseWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BaseWord _item;
                _item = new BaseWord();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setWord(_cursor.getString(_cursorIndexOfWord));
                _item.setSource(_cursor.getString(_cursorIndexOfSource));
                _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_3));
                _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
                _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmp_4);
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

    /**
     * Counts rows in the given plans whose learn_state is 16384 or more and whose learn_label
     * equals label. For planIds ['a', 'b'] the SQL ends 'IN(?,?) AND learn_state >= 16384 AND
     * learn_label = ?', with 'a' at 1, 'b' at 2 and the label at 3. COUNT(word) skips rows whose
     * word is NULL.
     */
    @Override
    public int learntWordCount(final List<String> planIds, final int label) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(word) FROM learning_word WHERE  plan_id  IN(");
        // planIds must not be null. An empty list gives 'IN()', which matches nothing, so the
        // count is 0.
        final int _inputSize = planIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // learn_state >= 16384 is the exact opposite of the learn_state<16384 filter in
        // findLearningWordsBy. For a non-NULL learn_state, a row of a given plan and label
        // therefore falls into exactly one of the two.
        _stringBuilder.append(") AND learn_state >= 16384 AND learn_label = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One placeholder per plan id plus one for the label; for two ids the query is acquired
        // with capacity 3.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : planIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The label's slot is always 1 + size, for example 3 for two plan ids, whatever the loop
        // left in _argIndex.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, label);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT returns exactly one row even when nothing matches, so an empty match yields 0
            // from the count itself.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // Fallback for a cursor with no row; the method then reports 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of planId whose learn_label equals label, as LearningWord, with no
     * learn_state filter and no ORDER BY. It returns rows rather than a count, so the count is the
     * size of the list. A null planId matches no row.
     */
    @Override
    public List<LearningWord> learntWordCountByKnowMaster(final String planId, final int label) {
        // planId binds at 1 and label at 2, and rows of every learn_state come back.
        final String _sql = "SELECT * FROM learning_word WHERE plan_id  =? and learn_label = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, label);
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
            // List capacity comes from getCount. Unlike the counting methods, every matching row
            // is fully mapped, including the three JSON columns.
            final List<LearningWord> _result = new ArrayList<LearningWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LearningWord _item;
                _item = new LearningWord();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setWord(_cursor.getString(_cursorIndexOfWord));
                _item.setSource(_cursor.getString(_cursorIndexOfSource));
                _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_3));
                _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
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
                _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
                _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmp_4);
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

    /**
     * Counts rows in the given plans with learn_state below 2052, ignoring learn_label. For plans
     * {'a'} the SQL is 'SELECT COUNT(word) FROM learning_word WHERE plan_id IN (?) AND learn_state
     * < 2052'.
     */
    @Override
    public int needLearningCount(final String[] plans) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (");
        // plans must not be null. An empty array gives 'IN ()', which matches nothing, so the
        // count is 0.
        final int _inputSize = plans.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // A row with learn_state 2051 is counted and one with 2052 is not. The bound differs from
        // the 16384 and 131072 used elsewhere.
        _stringBuilder.append(") AND learn_state < 2052");
        final String _sql = _stringBuilder.toString();
        // There are no placeholders beyond the plan ids, so the capacity equals the array length.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : plans) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT always returns a row, so this reads the count, which is 0 when nothing
            // matched.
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
     * Counts rows in the given plans whose learn_label equals learnLabel, at any learn_state. With
     * plans {'a', 'b'} and learnLabel 1, the SQL ends 'IN (?,?) AND learn_label = ?' and binds
     * 'a', 'b' and 1 at positions 1, 2 and 3.
     */
    @Override
    public int countWordsBy(final String[] plans, final int learnLabel) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(word) FROM learning_word WHERE plan_id IN (");
        final int _inputSize = plans.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The label is appended as its own placeholder after the list, so it binds at position
        // size + 1.
        _stringBuilder.append(") AND learn_label = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Capacity is one slot per plan plus the label slot; for example, 3 for two plans.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : plans) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // learnLabel goes to position 1 + size, after every plan id.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, learnLabel);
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

    /**
     * Returns the largest create_time in the table, or null when the table is empty. MAX over no
     * rows still yields one row whose value is NULL, so the isNull check below, not moveToFirst,
     * is what produces null in that case. LIMIT 1 does not change a single-row aggregate.
     */
    @Override
    public Long latestCreateTime() {
        final String _sql = "SELECT MAX(create_time) FROM learning_word  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // isNull separates an empty table, whose MAX is NULL, from a real create_time.
                // getLong alone would turn the NULL into a number.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                // Fallback if no row came back at all; it also returns null, as for an empty
                // table.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
