/*
 * Reads and writes rows of the review_word table through one RoomDatabase. Plain reads map each
 * row to a ReviewWord; reads joined with anki_data on word map each row to a ReviewWordDetail.
 * Writes go through three entity adapters and six reusable statements built in the constructor, or
 * through statements compiled per call when an IN list is needed. Each write runs inside a
 * database transaction that is marked successful only after its statement has run. Most reads run
 * on the caller's thread, while getAllReviewWordWordASC and selectAll return an RxJava Single that
 * queries when it is subscribed. Every joined read keeps only rows whose
 * anki_data.interval_days_know is at most 100.
 */
package com.zenritec.recite.db.learn;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.Converters;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import com.zenritec.recite.db.bean.ReviewWordDetail;
import io.reactivex.Single;
import java.util.concurrent.Callable;
import java.util.HashMap;

/**
 * The suppression applies to the whole class, so unchecked-conversion warnings from any member,
 * such as the generic cast in rethrow, are silenced, along with any deprecation warnings raised by
 * calls in the class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewWordDao_Impl implements ReviewWordDao {
    // Every member uses this one database. The adapters and shared statements are tied to it in
    // the constructor, and every query, transaction and compiled statement goes through it, so one
    // instance serves exactly one database.
    private final RoomDatabase database;
    // Binds all 30 review_word columns of a ReviewWord into an INSERT OR REPLACE. Inserting a row
    // that clashes with an existing row on the primary key or a unique column therefore removes
    // the old row first. Both insert and insertAll use it.
    private final EntityInsertionAdapter<ReviewWord> insertionAdapter;
    // Deletes by the word column only. Every other field of the ReviewWord passed in is ignored,
    // so any object that carries the same word removes the matching rows.
    private final EntityDeletionOrUpdateAdapter<ReviewWord> deletionAdapter;
    // Rewrites every column of the rows whose word equals the object's word. Because it uses
    // UPDATE OR REPLACE, a constraint clash during the update removes the clashing row instead of
    // failing.
    private final EntityDeletionOrUpdateAdapter<ReviewWord> updateAdapter;
    // Compiled once and reused. Each caller acquires the cached statement, binds it, and must
    // release it in a finally block so that later calls can reuse the same compiled SQL.
    private final SharedSQLiteStatement deleteByWordStatement;
    // Sets ab_model on every row of the table, because its SQL has no WHERE clause. Only
    // updateAbilityMode(int) uses it.
    private final SharedSQLiteStatement updateAbilityModeStatement;
    // Empties review_word entirely. Only clearTable uses it.
    private final SharedSQLiteStatement clearTableStatement;
    // Deletes the row for one word only when that row's ab_model is 1.
    private final SharedSQLiteStatement deleteMasteredByWordStatement;
    // Changes only update_time on the rows that match one word, leaving every other column as
    // stored.
    private final SharedSQLiteStatement updateTimeStatement;
    // Deletes only rows that match both belong_id and belong_type.
    private final SharedSQLiteStatement deleteByBelongIdAndTypeStatement;

    // Each adapter and statement only stores the database here. The SQL returned by each
    // createQuery is compiled when that statement is first acquired, so building the DAO does no
    // database work.
    public ReviewWordDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // bind must fill the parameters in the same order as the column list in createQuery:
        // position 1 is id and position 30 is order. Moving one bind shifts every later value into
        // the wrong column without any error, because all columns accept the bound types.
        this.insertionAdapter = new EntityInsertionAdapter<ReviewWord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReviewWord value) {
                // id is bound exactly as given. The INSERT has no clause that turns 0 into an
                // automatically assigned key, so the caller's value is stored as is.
                statement.bindLong(1, value.getId());
                // Each nullable String or Integer field is bound as SQL NULL when it is null.
                // Passing a null value to bindString or bindLong on the boxed value would throw
                // instead, so the check comes first.
                if (value.getWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getWord());
                }
                if (value.getSource() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSource());
                }
                // origin_id may be NULL while origin_type, bound a few lines below, always gets
                // the primitive int value. A row can therefore hold an origin_type with no
                // origin_id.
                if (value.getOrigin_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOrigin_id());
                }
                // Primitive int getters are widened to long for bindLong without loss. Columns
                // filled this way never receive NULL from the insert path.
                statement.bindLong(5, value.getOrigin_type());
                // resources is stored as text produced by Converters.objectToJson. If that returns
                // null, the column is written as NULL; the read paths later pass the stored text
                // back through Converters.stringToObject.
                String _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                // relation is converted during binding, just like resources. If the converter
                // throws, the exception escapes before SQLite runs the statement, and insert's
                // transaction then ends without being marked successful, so nothing is written.
                String _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                // The boxed deleted flag is unboxed only after the null check. A null Integer is
                // written as NULL rather than 0, and the read paths keep that difference by
                // checking isNull.
                if (value.getDeleted() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getDeleted().intValue());
                }
                // meanings is the third field that goes through Converters.objectToJson. As with
                // resources and relation, a null result is written as NULL.
                String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                // plan_id is bound as text or NULL. No query in this class filters on it; the
                // plan-based reads use belong_id and belong_type instead.
                if (value.getPlan_id() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getPlan_id());
                }
                // create_time is the value countAddTimeBetween compares against its two bounds.
                // Callers must use the same unit for those bounds as the unit stored here.
                statement.bindLong(11, value.getCreate_time());
                // update_time is also rewritten by itself in updateNewest, and
                // getReviewListByDuring sorts its results by this column.
                statement.bindLong(12, value.getUpdate_time());
                statement.bindLong(13, value.getCollect_time());
                // select_state is nullable. A null selectState is written as NULL, which is
                // distinct from 0 when it is read back.
                if (value.getSelectState() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getSelectState().intValue());
                }
                // belong_id is the key that deleteByBelongIdAndType, getReviewWordById and the
                // plan queries filter on, always together with belong_type.
                if (value.getBelong_id() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getBelong_id());
                }
                // belong_type is matched against the literals 1 and 3 in the plan queries, and
                // against a caller-supplied value in getReviewWordById and
                // deleteByBelongIdAndType.
                statement.bindLong(16, value.getBelong_type());
                // wrong_count and current_period_wrong_count are plain ints. This class only
                // stores and reads them and never changes them by itself.
                statement.bindLong(17, value.getWrong_count());
                statement.bindLong(18, value.getCurrent_period_wrong_count());
                statement.bindLong(19, value.getQuestionDoneState());
                // learn_state is compared with 16384 in countAddTimeBetween and overwritten by
                // updateLearnState for rows whose ab_model is 4.
                statement.bindLong(20, value.getLearnState());
                // The spiral learn and review states are stored as plain ints from primitive
                // getters, so they never hold NULL when written through this adapter.
                statement.bindLong(21, value.getSpiralLearnState());
                statement.bindLong(22, value.getSpiralReviewState());
                // The getter is getSpiralDoneQuestionsTimes, but the column is spiral_done_times.
                // The read paths must use that column name to map it back.
                statement.bindLong(23, value.getSpiralDoneQuestionsTimes());
                statement.bindLong(24, value.getLearnLabel());
                // report_time is stored from a primitive long and is read back with getLong.
                statement.bindLong(25, value.getReport_time());
                statement.bindLong(26, value.getPriority());
                // abilityMode is stored in the column ab_model. updateAbilityMode,
                // updateLearnState and the two deleteMasteredByWord methods filter on or write
                // this column.
                if (value.getAbilityMode() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, value.getAbilityMode().intValue());
                }
                // phonetic is a nullable String bound as NULL when it is absent.
                if (value.getPhonetic() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getPhonetic());
                }
                // tagId is stored in tag_id. The read paths look the column up under that name.
                statement.bindLong(29, value.getTagId());
                // The last bind fills position 30, which matches the last placeholder of the
                // INSERT. The column is named order.
                statement.bindLong(30, value.getOrder());
            }

            @Override
            public String createQuery() {
                // The column list and the placeholder list both have 30 entries and must keep
                // matching the bind positions. `order` needs backticks because ORDER is an SQL
                // keyword.
                return "INSERT OR REPLACE INTO `review_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`select_state`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // This adapter reuses one compiled DELETE. Its handle method binds one object, executes
        // the statement and returns the number of rows affected.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReviewWord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReviewWord value) {
                // A null word is bound as NULL. Since `word = NULL` is never true in SQL, deleting
                // an object without a word removes nothing and returns 0.
                if (value.getWord() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getWord());
                }
            }

            @Override
            public String createQuery() {
                // All rows that share the word are removed, so the count that handle returns is
                // the number of matching rows, and 0 when none match.
                return "DELETE FROM `review_word` WHERE `word` = ?";
            }
        };
        // This update adapter binds 31 parameters: the 30 new column values, then the word that
        // selects which rows to rewrite.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReviewWord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReviewWord value) {
                // Positions 1 to 30 repeat the insertion order exactly. Any column added to one
                // adapter must be added to the other in the same place.
                statement.bindLong(1, value.getId());
                if (value.getWord() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getWord());
                }
                if (value.getSource() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSource());
                }
                if (value.getOrigin_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOrigin_id());
                }
                statement.bindLong(5, value.getOrigin_type());
                // The update path runs the same Converters.objectToJson calls as the insert path,
                // so an equal object gives the same stored JSON either way.
                String _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                String _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                if (value.getDeleted() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getDeleted().intValue());
                }
                String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                if (value.getPlan_id() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getPlan_id());
                }
                // Every column is overwritten from the object, including update_time. A value set
                // in the meantime by updateNewest is replaced by whatever the object holds.
                statement.bindLong(11, value.getCreate_time());
                statement.bindLong(12, value.getUpdate_time());
                statement.bindLong(13, value.getCollect_time());
                if (value.getSelectState() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getSelectState().intValue());
                }
                if (value.getBelong_id() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getBelong_id());
                }
                statement.bindLong(16, value.getBelong_type());
                statement.bindLong(17, value.getWrong_count());
                statement.bindLong(18, value.getCurrent_period_wrong_count());
                statement.bindLong(19, value.getQuestionDoneState());
                statement.bindLong(20, value.getLearnState());
                statement.bindLong(21, value.getSpiralLearnState());
                statement.bindLong(22, value.getSpiralReviewState());
                statement.bindLong(23, value.getSpiralDoneQuestionsTimes());
                statement.bindLong(24, value.getLearnLabel());
                statement.bindLong(25, value.getReport_time());
                statement.bindLong(26, value.getPriority());
                if (value.getAbilityMode() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, value.getAbilityMode().intValue());
                }
                if (value.getPhonetic() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getPhonetic());
                }
                statement.bindLong(29, value.getTagId());
                statement.bindLong(30, value.getOrder());
                // The WHERE key comes from the same getWord call that fills position 2, so this
                // update cannot give a row a new word. It looks up rows by the object's current
                // word and writes that same word back.
                if (value.getWord() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getWord());
                }
            }

            @Override
            public String createQuery() {
                // With UPDATE OR REPLACE, if writing id or another unique column collides with a
                // different row, that other row is deleted rather than the update failing.
                return "UPDATE OR REPLACE `review_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`select_state` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ?";
            }
        };
        // This statement takes one word parameter. deleteByWord binds it and releases the
        // statement after each call.
        this.deleteByWordStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM review_word WHERE word = ?";
            }
        };
        this.updateAbilityModeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, one call sets the bound ab_model on every row, whatever
                // each row held before.
                return "update review_word set ab_model =?";
            }
        };
        this.clearTableStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so the whole table is emptied.
                return "DELETE FROM review_word";
            }
        };
        this.deleteMasteredByWordStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A row whose ab_model is any other value, or NULL, is kept even when its word
                // matches.
                return "DELETE FROM review_word where  ab_model = 1 and  word = ?";
            }
        };
        this.updateTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new time and parameter 2 is the word. If no row matches, the
                // table stays unchanged and no error is raised.
                return "UPDATE review_word SET update_time = ? WHERE word = ?";
            }
        };
        this.deleteByBelongIdAndTypeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is belong_id and parameter 2 is belong_type. If belong_id is bound
                // as NULL, no row matches, because comparing with NULL is never true.
                return "DELETE FROM review_word where belong_id=? and belong_type=?";
            }
        };
    }

    // Returns the number of rows removed for the given object's word; 0 means no row had that
    // word.
    @Override
    public int delete(ReviewWord word) {
        // Rejects the call while a suspending Room transaction is active, before any work starts.
        // Every synchronous method here performs this check first.
        this.database.assertNotSuspendingTransaction();
        // The transaction makes the delete all-or-nothing. If handle throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
        // change back.
        this.database.beginTransaction();
        try {
            // handle binds the word, runs the DELETE and returns the number of rows affected. The
            // leading 0 only starts the sum.
            int _total = 0 + this.deletionAdapter.handle(word);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns the SQLite row id of the row written for this object, boxed as a Long.
    @Override
    public Long insert(ReviewWord word) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Under INSERT OR REPLACE, the returned row id is that of the newly written row, even
            // when an older row with the same key was removed to make room for it.
            long _result = this.insertionAdapter.insertAndReturnId(word);
            // The transaction is marked successful only after the insert has returned, so an
            // exception during binding or execution leaves the table as it was.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    // Deletes every row in one transaction and returns no count.
    @Override
    public void clearTable() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released after it ends, so
        // it goes back to the cache whether the delete commits or throws.
        SupportSQLiteStatement _stmt = this.clearTableStatement.acquire();
        this.database.beginTransaction();
        try {
            // The number of deleted rows is returned by executeUpdateDelete but not used.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearTableStatement.release(_stmt);
        }
    }

    // Counts review words created between millis and millis2, both ends included, whose
    // learn_state is at least 16384 and whose anki_data row has interval_days_know of at most 100.
    // Example: with millis 1000 and millis2 2000, a row created at 2000 is counted and one created
    // at 2001 is not.
    @Override
    public int countAddTimeBetween(long millis, long millis2) {
        // The inner join drops review_word rows that have no anki_data row for the same word.
        // COUNT counts joined rows, so a word with two matching anki_data rows adds 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(review_word.word) FROM review_word  inner join anki_data on review_word.word= anki_data.word  WHERE  review_word.create_time  >=  ? AND   review_word.create_time<= ? AND  review_word.learn_state >= 16384 AND (anki_data.interval_days_know <= 100) ", 2);
        // Parameters 1 and 2 feed the >= and <= bounds in that order. If the bounds are swapped,
        // for example millis greater than millis2, the count is 0.
        _statement.bindLong(1, millis);
        _statement.bindLong(2, millis2);
        this.database.assertNotSuspendingTransaction();
        // DBUtil.query is called without copying the cursor and without a cancellation signal, so
        // the cursor reads straight from the database.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _result = 0;
            // A COUNT query yields one row. The moveToFirst check only makes the result 0 if the
            // cursor comes back empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to Room's pool. Both happen
            // even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the number of rows rewritten; 0 means no row has the object's word.
    @Override
    public int update(ReviewWord word) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds all 31 parameters and runs the UPDATE. A failure leaves the transaction
            // unmarked, so endTransaction rolls it back.
            int _total = 0 + this.updateAdapter.handle(word);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    // Deletes by the word of each element and returns the total number of rows removed. An empty
    // list deletes nothing and returns 0.
    @Override
    public int deleteAll(List<ReviewWord> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the word-keyed DELETE once per element and adds up the counts.
            // All of them share this transaction, so a failure on any element also undoes the
            // deletions for earlier elements.
            int _total = 0 + this.deletionAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    // Removes every row that matches both belong_id and belong_type in one transaction. The number
    // of removed rows is not returned.
    @Override
    public void deleteByBelongIdAndType(String id, int type) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByBelongIdAndTypeStatement.acquire();
        // A null id is bound as NULL, which matches no row, so the call then deletes nothing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        // type is widened to long for the belong_type comparison. Parameter 2 must follow
        // parameter 1 to match the SQL order.
        _stmt.bindLong(2, type);
        // The bindings are made before the transaction starts. Only execution happens inside it.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The release comes after endTransaction in the same finally block, so the cached
            // statement is returned even if execution fails.
            this.deleteByBelongIdAndTypeStatement.release(_stmt);
        }
    }

    // The parameter named id is matched against the word column, and every row with that word is
    // removed whatever its ab_model.
    @Override
    public void deleteByWord(String id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByWordStatement.acquire();
        // A null value is bound as NULL and deletes nothing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        // The transaction wraps a single statement, so it only ensures the delete commits or rolls
        // back as one unit.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByWordStatement.release(_stmt);
        }
    }

    // Removes every row whose word is in list, whatever its ab_model. deleteMasteredByWord, by
    // contrast, keeps rows whose ab_model is not 1.
    @Override
    public void deleteMasterWord(List<String> list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is built at run time. Example: a list of three words gives "DELETE FROM
        // review_word where word in (?,?,?)".
        _stringBuilder.append("DELETE FROM review_word where word in (");
        // One placeholder is appended per element, so each element uses one bound parameter and
        // counts toward SQLite's host-parameter limit. An empty list gives "in ()", which SQLite
        // accepts and which matches nothing.
        StringUtil.appendPlaceholders(_stringBuilder, list.size());
        _stringBuilder.append(")");
        // The statement is compiled fresh on each call because its placeholder count depends on
        // the list size, which is why no shared statement is used here.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        // Parameters are numbered from 1 in the list's iteration order, so the first element fills
        // the first placeholder.
        int _argIndex = 1;
        for (String _item : list) {
            // A null element is bound as NULL. It matches no row, because `word IN (NULL)` is
            // never true.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Compilation and binding happen before the transaction starts; only the DELETE itself
        // runs inside it.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Deletes the row for one word only when its ab_model is 1. A null word is bound as NULL and
    // deletes nothing.
    @Override
    public void deleteMasteredByWord(String id) {
        this.database.assertNotSuspendingTransaction();
        // This uses the shared statement built in the constructor. It is released in the finally
        // block after endTransaction.
        SupportSQLiteStatement _stmt = this.deleteMasteredByWordStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        // The single DELETE runs in its own transaction and commits only if executeUpdateDelete
        // returns without throwing.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteMasteredByWordStatement.release(_stmt);
        }
    }

    // Returns every stored word, one string per row with duplicates kept, in no particular order.
    // No join or filter applies, so words without anki_data are included.
    @Override
    public List<String> getAllReviewCount() {
        // The query has no arguments, hence the count of 0 passed to acquire.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT word FROM review_word", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // getCount runs the query to count the rows, and the list is sized to that count so it
            // never has to grow.
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is the only column selected. A row whose word is NULL adds a null entry
                // to the list.
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            // The pooled query object is released only after the cursor is closed.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns those words from list that exist in review_word and have anki_data with
    // interval_days_know of at most 100. A word appears once per joined row, and words not found
    // are left out.
    @Override
    public List<String> getAllReviewWord(List<String> list) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is built piece by piece so the IN list can match the input size. Example: two
        // words give "... WHERE review_word.word IN(?,?) and anki_data.interval_days_know <= 100".
        _stringBuilder.append("SELECT review_word.word FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE review_word.word IN(");
        int _inputSize = list.size();
        // Each element gets one placeholder. An empty list gives "IN()", which matches nothing, so
        // the result is empty.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and  anki_data.interval_days_know <= 100");
        // acquire sizes the pooled query for exactly list.size() arguments; the 0 + only adds
        // nothing to that count.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
        // Arguments are bound from position 1 in list order, and a null element is bound as NULL
        // so it matches nothing.
        int _argIndex = 1;
        for (String _item : list) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The assertion runs after the arguments are bound but before any database access, so a
        // rejected call still leaves the acquired query unreleased.
        this.database.assertNotSuspendingTransaction();
        // The read runs inside a transaction. The outer finally block always ends it, and a read
        // error rolls it back even though nothing was written.
        this.database.beginTransaction();
        try {
            // The cursor is opened inside the transaction and closed in the inner finally block,
            // which runs before endTransaction in the outer one.
            Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                List<String> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    _result.add(_cursor.getString(0));
                }
                // The transaction is marked successful only after every row has been read.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // endTransaction runs last, after the cursor is closed and the query released,
            // whatever happened while reading.
            this.database.endTransaction();
        }
    }

  // 复习单词

    @Override
    public Single<List<ReviewWordDetail>> getAllReviewWordWordASC() {
        // There is no ORDER BY, so rows come in whatever order SQLite produces. Only the interval
        // limit filters the joined pairs.
        final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word =anki_data.word where    anki_data.interval_days_know <= 100";
        // The query object is acquired once, when the Single is built. Every subscription reuses
        // it, and it goes back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle runs call() each time the Single is subscribed. The thread it runs on
        // depends on the scheduler the subscriber chooses.
        return RxRoom.createSingle(new Callable<List<ReviewWordDetail>>() {
            @Override
            public List<ReviewWordDetail> call() throws Exception {
                // Unlike the synchronous reads, this path does no assertNotSuspendingTransaction
                // and does not release the query after reading, because later subscriptions still
                // need it.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // id and word are looked up by name in a result that holds both anki_data.*
                    // and review_word.*. The same name lookups are repeated further down, and a
                    // lookup with the same name on the same cursor returns the same index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                    // The anki_data timestamps are read under the names anki_create_time and
                    // anki_update_time, so they do not collide with review_word's create_time and
                    // update_time.
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing, so a renamed column in either table fails before any row is read.
                    final int _cursorIndexOfEasyFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
                    final int _cursorIndexOfIntervalDays = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
                    final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
                    final int _cursorIndexOfProficiencyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
                    final int _cursorIndexOfProficiencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
                    final int _cursorIndexOfNextReviewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
                    final int _cursorIndexOfLastReviewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
                    // The listen and speak blocks repeat the know block with their own suffix.
                    // Each one is indexed separately, so adding a new skill means adding a full
                    // set of lookups.
                    final int _cursorIndexOfEasyFactor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
                    final int _cursorIndexOfIntervalDays_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
                    final int _cursorIndexOfReviewCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
                    final int _cursorIndexOfProficiencyCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
                    final int _cursorIndexOfProficiencyScore_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
                    final int _cursorIndexOfNextReviewTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
                    final int _cursorIndexOfLastReviewTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
                    final int _cursorIndexOfEasyFactor_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
                    final int _cursorIndexOfIntervalDays_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
                    final int _cursorIndexOfReviewCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
                    final int _cursorIndexOfProficiencyCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
                    final int _cursorIndexOfProficiencyScore_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
                    final int _cursorIndexOfNextReviewTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
                    final int _cursorIndexOfLastReviewTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
                    // The last-review wrong counts are read with getLong, while review counts use
                    // getInt. The field types in ReviewWordDetail must match these getters.
                    final int _cursorIndexOfLastReviewWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
                    final int _cursorIndexOfLastReviewWrongCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
                    final int _cursorIndexOfLastReviewWrongCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
                    // memory_circle_count exists only for know. There are no listen or speak
                    // versions in this mapping.
                    final int _cursorIndexOfMemoryCircleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
                    // This uses the same name as the earlier id lookup, so it returns the same
                    // index, and the later setId stores the same value again.
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWord_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                    // From here on, the lookups cover the review_word columns that
                    // ReviewWordDetail inherits through its setters.
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                    final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
                    // resources, relation and meanings hold JSON text and are converted back by
                    // Converters.stringToObject while each row is mapped.
                    final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
                    final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
                    final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
                    final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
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
                    // The ab_model column is mapped to setAbilityMode. Its lookup name must stay
                    // ab_model even though the field is called abilityMode.
                    final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
                    final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    // The list is sized from getCount. An empty result gives an empty list, never
                    // null, so createSingle always has a value to emit.
                    final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop body runs once per row
                    // and not at all when there are none.
                    while (_cursor.moveToNext()) {
                        final ReviewWordDetail _item;
                        // A new detail object is created for each row, so later rows never share
                        // state with earlier ones.
                        _item = new ReviewWordDetail();
                        final int _tmpId;
                        // getInt truncates a stored value that is larger than an int, so id must
                        // fit in 32 bits.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpWord;
                        _tmpWord = _cursor.getString(_cursorIndexOfWord);
                        _item.setWord(_tmpWord);
                        final long _tmpAnki_create_time;
                        _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        // The anki fields are assigned directly to public fields of
                        // ReviewWordDetail, while the review_word fields go through setters.
                        _item.anki_create_time = _tmpAnki_create_time;
                        final long _tmpAnki_update_time;
                        _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.anki_update_time = _tmpAnki_update_time;
                        final double _tmpEasy_factor_know;
                        // easy_factor, interval_days and proficiency_score are read as doubles.
                        // There is no isNull check, so a NULL cannot be kept as null in these
                        // primitive fields.
                        _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactor);
                        _item.easy_factor_know = _tmpEasy_factor_know;
                        final double _tmpInterval_days_know;
                        _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDays);
                        _item.interval_days_know = _tmpInterval_days_know;
                        final int _tmpReview_count_know;
                        _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCount);
                        _item.review_count_know = _tmpReview_count_know;
                        final int _tmpProficiency_count_know;
                        _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCount);
                        _item.proficiency_count_know = _tmpProficiency_count_know;
                        final double _tmpProficiency_score_know;
                        _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScore);
                        _item.proficiency_score_know = _tmpProficiency_score_know;
                        final long _tmpNext_review_time_know;
                        _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTime);
                        _item.next_review_time_know = _tmpNext_review_time_know;
                        final long _tmpLast_review_time_know;
                        _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTime);
                        _item.last_review_time_know = _tmpLast_review_time_know;
                        final double _tmpEasy_factor_listen;
                        _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactor_1);
                        _item.easy_factor_listen = _tmpEasy_factor_listen;
                        final double _tmpInterval_days_listen;
                        _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDays_1);
                        _item.interval_days_listen = _tmpInterval_days_listen;
                        final int _tmpReview_count_listen;
                        _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCount_1);
                        _item.review_count_listen = _tmpReview_count_listen;
                        final int _tmpProficiency_count_listen;
                        _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCount_1);
                        _item.proficiency_count_listen = _tmpProficiency_count_listen;
                        final double _tmpProficiency_score_listen;
                        _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScore_1);
                        _item.proficiency_score_listen = _tmpProficiency_score_listen;
                        final long _tmpNext_review_time_listen;
                        _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTime_1);
                        _item.next_review_time_listen = _tmpNext_review_time_listen;
                        final long _tmpLast_review_time_listen;
                        _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTime_1);
                        _item.last_review_time_listen = _tmpLast_review_time_listen;
                        final double _tmpEasy_factor_speak;
                        _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactor_2);
                        _item.easy_factor_speak = _tmpEasy_factor_speak;
                        final double _tmpInterval_days_speak;
                        _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDays_2);
                        _item.interval_days_speak = _tmpInterval_days_speak;
                        final int _tmpReview_count_speak;
                        _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCount_2);
                        _item.review_count_speak = _tmpReview_count_speak;
                        final int _tmpProficiency_count_speak;
                        _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCount_2);
                        _item.proficiency_count_speak = _tmpProficiency_count_speak;
                        final double _tmpProficiency_score_speak;
                        _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScore_2);
                        _item.proficiency_score_speak = _tmpProficiency_score_speak;
                        final long _tmpNext_review_time_speak;
                        _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTime_2);
                        _item.next_review_time_speak = _tmpNext_review_time_speak;
                        final long _tmpLast_review_time_speak;
                        _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTime_2);
                        _item.last_review_time_speak = _tmpLast_review_time_speak;
                        final long _tmpLast_review_wrong_count_know;
                        _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCount);
                        _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
                        final long _tmpLast_review_wrong_count_listen;
                        _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCount_1);
                        _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
                        final long _tmpLast_review_wrong_count_speak;
                        _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCount_2);
                        _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
                        final long _tmpMemory_circle_count_know;
                        _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCount);
                        _item.memory_circle_count_know = _tmpMemory_circle_count_know;
                        final int _tmpId_1;
                        // This reads through the second id index, which is the same index as the
                        // first, so the setId call writes the value already set.
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                        _item.setId(_tmpId_1);
                        final String _tmpWord_1;
                        _tmpWord_1 = _cursor.getString(_cursorIndexOfWord_1);
                        _item.setWord(_tmpWord_1);
                        final String _tmpSource;
                        _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        _item.setSource(_tmpSource);
                        final String _tmpOrigin_id;
                        _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                        _item.setOrigin_id(_tmpOrigin_id);
                        final int _tmpOrigin_type;
                        _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                        _item.setOrigin_type(_tmpOrigin_type);
                        // Converters.stringToObject receives whatever getString returns, including
                        // null for a NULL column, and its result is stored unchanged.
                        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                        final Integer _tmpDeleted;
                        // deleted is checked with isNull, so a NULL stays null instead of becoming
                        // the 0 that a plain getInt would give.
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmpDeleted);
                        // meanings is converted the same way as resources and relation, after
                        // deleted has been set.
                        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                        final String _tmpPlan_id;
                        _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                        _item.setPlan_id(_tmpPlan_id);
                        final long _tmpCreate_time;
                        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime_1);
                        _item.setCreate_time(_tmpCreate_time);
                        final long _tmpUpdate_time;
                        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime_1);
                        _item.setUpdate_time(_tmpUpdate_time);
                        final long _tmpCollect_time;
                        _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
                        _item.setCollect_time(_tmpCollect_time);
                        final Integer _tmpSelectState;
                        // select_state keeps NULL as null through isNull, just as deleted does, so
                        // the nullable setter can tell "unset" apart from 0.
                        if (_cursor.isNull(_cursorIndexOfSelectState)) {
                            _tmpSelectState = null;
                        } else {
                            _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
                        }
                        _item.setSelectState(_tmpSelectState);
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
                        final int _tmpLearnState;
                        _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
                        _item.setLearnState(_tmpLearnState);
                        final int _tmpSpiralLearnState;
                        _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
                        _item.setSpiralLearnState(_tmpSpiralLearnState);
                        final int _tmpSpiralReviewState;
                        _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
                        _item.setSpiralReviewState(_tmpSpiralReviewState);
                        final int _tmpSpiralDoneTimes;
                        _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
                        // The value from column spiral_done_times goes to
                        // setSpiralDoneQuestionsTimes, matching how the adapters write that field.
                        _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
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
                        // ab_model keeps NULL as null, so callers can tell a row with no ability
                        // mode from one with mode 0.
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
                        // The item is added only after every column is set, so a conversion error
                        // partway through a row leaves that row out of any result, since the
                        // exception ends the call.
                        _result.add(_item);
                    }
                    // The list goes to createSingle as the success value. Any exception raised
                    // while reading becomes the Single's error instead.
                    return _result;
                } finally {
                    // Each subscription closes its own cursor, but the shared query object stays
                    // held for the next subscription.
                    _cursor.close();
                }
            }

            // finalize returns the pooled query only when the Callable is garbage collected, so
            // the query object is held as long as the Single is reachable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Loads every review_word row as a ReviewWord without a join, so words lacking anki_data, and
    // words at any interval, are included.
    @Override
    public List<ReviewWord> getAllWords() {
        // SELECT * returns exactly the review_word columns, so each column name resolves to one
        // unambiguous index.
        final String _sql = "SELECT * FROM review_word";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The cursor is read straight from the database, without copying, and is closed in the
        // finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are resolved once, before the loop, so each row only pays for the column
            // reads.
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
            final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The list is sized to the row count up front. An empty table gives an empty list.
            final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewWord _item;
                // A new ReviewWord is filled field by field through its setters for each row.
                _item = new ReviewWord();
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
                // The JSON columns are converted while each row is mapped, so a large table
                // converts every row's resources, relation and meanings during this call.
                _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                final Integer _tmpDeleted;
                // NULL in deleted stays null. The same isNull pattern covers select_state and
                // ab_model.
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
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
                final Integer _tmpSelectState;
                if (_cursor.isNull(_cursorIndexOfSelectState)) {
                    _tmpSelectState = null;
                } else {
                    _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
                }
                _item.setSelectState(_tmpSelectState);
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
                final int _tmpLearnState;
                _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
                _item.setLearnState(_tmpLearnState);
                final int _tmpSpiralLearnState;
                _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
                _item.setSpiralLearnState(_tmpSpiralLearnState);
                final int _tmpSpiralReviewState;
                _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
                _item.setSpiralReviewState(_tmpSpiralReviewState);
                final int _tmpSpiralDoneTimes;
                _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
                _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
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
                // ab_model is read into a nullable Integer and passed to setAbilityMode.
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
                // The row is appended only after all of its columns are set.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool whether the mapping succeeds
            // or throws.
            _cursor.close();
            _statement.release();
        }
    }


    // Counts joined rows whose next know review time is strictly before nowTime. Example: with
    // nowTime 5000, a row due at 4999 is counted and one due at 5000 is not.
    @Override
    public int getNeedReviewWordCount(long nowTime) {
        // Only the know schedule is checked. The listen and speak next review times play no part
        // in this count.
        final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // nowTime is the only parameter and fills the strict < comparison.
        _statement.bindLong(_argIndex, nowTime);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT returns one row; the else branch only sets 0 if the cursor comes back empty.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path out of the method.
            _cursor.close();
            _statement.release();
        }
    }

    // planId matches rows with belong_type 1, and reviewPlanId matches rows with belong_type 3. A
    // row counts if either pair matches and the row is due before nowTime.
    @Override
    public int getNeedReviewWordCountInPlan(String planId, String reviewPlanId, long nowTime) {
        // The two belong conditions are joined with OR inside parentheses, so the due-time and
        // interval filters apply to both branches.
        final String _sql = "SELECT COUNT(review_word.word) FROM review_word inner join anki_data on review_word.word =anki_data.word where ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null planId is bound as NULL, which turns off the belong_type 1 branch and leaves only
        // reviewPlanId's rows to count.
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        _argIndex = 2;
        // A null reviewPlanId likewise turns off the belong_type 3 branch. If both are null, the
        // count is 0.
        if (reviewPlanId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reviewPlanId);
        }
        _argIndex = 3;
        // nowTime fills parameter 3, which is the strict < bound on next_review_time_know.
        _statement.bindLong(_argIndex, nowTime);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // With one row from COUNT, the value at column 0 is the result. An empty cursor gives
            // 0.
            if(_cursor.moveToFirst()) {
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

    // Returns at most size joined rows whose know review is due strictly before nowTime and whose
    // interval is at most 100.
    @Override
    public List<ReviewWordDetail> getNeedReviewWord(int size, long nowTime) {
        // There is no ORDER BY, so when more than size rows are due, SQLite decides which ones are
        // returned. A size of 0 returns none, and a negative size means no limit in SQLite.
        final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100 LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Parameter 1 is the due-time bound and parameter 2 is the LIMIT, in the order they appear
        // in the SQL.
        _statement.bindLong(_argIndex, nowTime);
        _argIndex = 2;
        // size is widened to long for the LIMIT parameter.
        _statement.bindLong(_argIndex, size);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Looking up id and word by name in a joined result makes the lookups repeated below
            // resolve to these same indexes.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            // The anki timestamps are read under their prefixed names, separate from review_word's
            // create_time and update_time.
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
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
            // This has the same name as the earlier id lookup, so it holds the same index, and the
            // later setId repeats the value.
            final int _cursorIndexOfId_ = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord_ = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
            final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfCreateTime_ = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime_ = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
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
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // getCount sizes the list. An empty due set gives an empty list, not null.
            final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReviewWordDetail _item = new ReviewWordDetail();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item.setWord(_tmpWord);
                // The anki schedule fields are copied straight into public fields, with no
                // temporaries and no null checks.
                _item.anki_create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.anki_update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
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
                final int _tmpId_;
                // This reads the same index as the first id read, so the setId call stores the
                // value already present.
                _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
                _item.setId(_tmpId_);
                final String _tmpWord_;
                _tmpWord_ = _cursor.getString(_cursorIndexOfWord_);
                _item.setWord(_tmpWord_);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final String _tmpOrigin_id;
                _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                _item.setOrigin_id(_tmpOrigin_id);
                final int _tmpOrigin_type;
                _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                _item.setOrigin_type(_tmpOrigin_type);
                // The resources text is read and converted in two steps; a null string from a NULL
                // column is passed through to Converters.stringToObject.
                final Object _tmpResources;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _tmpResources = Converters.stringToObject(_tmp);
                _item.setResources(_tmpResources);
                final Object _tmpRelation;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _tmpRelation = Converters.stringToObject(_tmp_1);
                _item.setRelation(_tmpRelation);
                final Integer _tmpDeleted;
                // deleted keeps NULL as null through isNull, where a plain getInt would not.
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final Object _tmpMeanings;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _tmpMeanings = Converters.stringToObject(_tmp_2);
                _item.setMeanings(_tmpMeanings);
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _item.setPlan_id(_tmpPlan_id);
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime_);
                _item.setCreate_time(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime_);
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
            // The list is returned after the last row. The finally block still closes the cursor
            // and releases the query.
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }


    // Words of the user's plan (belong_type 1) or open plan (belong_type 3) whose "know" review is due.
    @Override
    public List<ReviewWordDetail> getNeedReviewWordInPlan(String userPlanId, String openPlanId, int size, long reviewWordBeforeNextTime) {
        // The two belong_id branches are combined with OR, and the due-time, interval and LIMIT
        // then apply to the combined set. Example: size 10 returns at most 10 rows across both
        // plans, not 10 for each.
        String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and " +
                "  anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100 " +
                " LIMIT ?";
        // There are four parameters, in SQL order: user plan id, open plan id, due-time bound and
        // row limit.
        final int _argCount = 4;
        // The pooled query is acquired for exactly four arguments, to match the four placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // A null userPlanId turns off the belong_type 1 branch, since `belong_id = NULL` never
        // matches.
        if (userPlanId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userPlanId);
        }
        // A null openPlanId turns off the belong_type 3 branch in the same way.
        if (openPlanId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, openPlanId);
        }
        // reviewWordBeforeNextTime is a strict bound: rows due exactly at that time are left out.
        _statement.bindLong(3, reviewWordBeforeNextTime);
        // size fills the LIMIT. With no ORDER BY, SQLite chooses which rows are returned when more
        // than size are due.
        _statement.bindLong(4, size);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The column indexes are resolved before the loop. Repeated names such as id and word
            // resolve to the same index each time.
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
            final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewWordDetail _item;
                _item = new ReviewWordDetail();
                // The setters read the cursor inline here, without temporaries, but the values
                // match the other joined reads.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setWord(_cursor.getString(_cursorIndexOfWord));
                // The anki schedule fields are assigned directly to public fields of
                // ReviewWordDetail.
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
                // This second id index was looked up by the same name as the first, so setId
                // stores the same value again.
                _item.setId(_cursor.getInt(_cursorIndexOfId_1));
                _item.setWord(_cursor.getString(_cursorIndexOfWord_1));
                _item.setSource(_cursor.getString(_cursorIndexOfSource));
                _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                // The nullable deleted column is read into _tmp, keeping NULL as null.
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
                // The row is added after its last column is set.
                _result.add(_item);
            }
            // Rows from both plans come back in one list. Callers can tell them apart by
            // belong_type.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  // Fetches review words joined with their anki data for a given list of words and maps each

    @Override
    public List<ReviewWordDetail> getReviewListBy(List<String> words) {
        // The SQL is built in pieces so the IN list can hold one placeholder per requested word.
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT ");
        stringBuilder.append("anki_data.*");
        stringBuilder.append(", ");
        stringBuilder.append("review_word.*");
        // Example: two words give "SELECT anki_data.*, review_word.* FROM review_word inner join
        // anki_data ... WHERE review_word.word IN(?,?) AND anki_data.interval_days_know <= 100",
        // with the whitespace shown here trimmed.
        stringBuilder.append("   FROM review_word  inner join anki_data on review_word.word= anki_data.word   WHERE  review_word.word IN(");
        final int _inputSize = words.size();
        // An empty words list gives "IN()", which SQLite accepts and which matches nothing, so the
        // result is an empty list.
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        // Words whose interval_days_know is above 100 are left out even when they were asked for
        // by name.
        stringBuilder.append(")  AND   anki_data.interval_days_know <= 100");
        final String _sql = stringBuilder.toString();
        // The argument count equals the number of placeholders; the 0 + adds nothing.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Words are bound in list order from position 1. Listing a word twice does not return it
        // twice, because IN only tests membership.
        for (String _item : words) {
            // A null element is bound as NULL and matches nothing.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The assertion comes after binding but before the query runs on the database.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfAnkiCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
            final int _cursorIndexOfAnkiUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
            final int _cursorIndexOfEasyFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_know");
            final int _cursorIndexOfIntervalDays = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_know");
            final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_know");
            final int _cursorIndexOfProficiencyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_know");
            final int _cursorIndexOfProficiencyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_know");
            final int _cursorIndexOfNextReviewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_know");
            final int _cursorIndexOfLastReviewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_know");
            final int _cursorIndexOfEasyFactor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_listen");
            final int _cursorIndexOfIntervalDays_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_listen");
            final int _cursorIndexOfReviewCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_listen");
            final int _cursorIndexOfProficiencyCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_listen");
            final int _cursorIndexOfProficiencyScore_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_listen");
            final int _cursorIndexOfNextReviewTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_listen");
            final int _cursorIndexOfLastReviewTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_listen");
            final int _cursorIndexOfEasyFactor_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "easy_factor_speak");
            final int _cursorIndexOfIntervalDays_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_days_speak");
            final int _cursorIndexOfReviewCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "review_count_speak");
            final int _cursorIndexOfProficiencyCount_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_count_speak");
            final int _cursorIndexOfProficiencyScore_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "proficiency_score_speak");
            final int _cursorIndexOfNextReviewTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "next_review_time_speak");
            final int _cursorIndexOfLastReviewTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_time_speak");
            final int _cursorIndexOfLastReviewWrongCountKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_know");
            final int _cursorIndexOfLastReviewWrongCountListen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_listen");
            final int _cursorIndexOfLastReviewWrongCountSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_wrong_count_speak");
            final int _cursorIndexOfMemoryCircleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_circle_count_know");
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
            final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The list is sized to the joined row count. The rows follow SQLite's order, not the
            // order of words.
            final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReviewWordDetail _item_1;
                // The variable is named _item_1 so it does not clash with the loop variable _item
                // used while binding.
                _item_1 = new ReviewWordDetail();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item_1.setWord(_tmpWord);
                final long _tmpAnki_create_time;
                _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
                _item_1.anki_create_time = _tmpAnki_create_time;
                final long _tmpAnki_update_time;
                _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
                _item_1.anki_update_time = _tmpAnki_update_time;
                final double _tmpEasy_factor_know;
                _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactor);
                _item_1.easy_factor_know = _tmpEasy_factor_know;
                final double _tmpInterval_days_know;
                _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDays);
                _item_1.interval_days_know = _tmpInterval_days_know;
                final int _tmpReview_count_know;
                _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCount);
                _item_1.review_count_know = _tmpReview_count_know;
                final int _tmpProficiency_count_know;
                _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCount);
                _item_1.proficiency_count_know = _tmpProficiency_count_know;
                final double _tmpProficiency_score_know;
                _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScore);
                _item_1.proficiency_score_know = _tmpProficiency_score_know;
                final long _tmpNext_review_time_know;
                _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTime);
                _item_1.next_review_time_know = _tmpNext_review_time_know;
                final long _tmpLast_review_time_know;
                _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTime);
                _item_1.last_review_time_know = _tmpLast_review_time_know;
                final double _tmpEasy_factor_listen;
                _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactor_1);
                _item_1.easy_factor_listen = _tmpEasy_factor_listen;
                final double _tmpInterval_days_listen;
                _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDays_1);
                _item_1.interval_days_listen = _tmpInterval_days_listen;
                final int _tmpReview_count_listen;
                _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCount_1);
                _item_1.review_count_listen = _tmpReview_count_listen;
                final int _tmpProficiency_count_listen;
                _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCount_1);
                _item_1.proficiency_count_listen = _tmpProficiency_count_listen;
                final double _tmpProficiency_score_listen;
                _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScore_1);
                _item_1.proficiency_score_listen = _tmpProficiency_score_listen;
                final long _tmpNext_review_time_listen;
                _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTime_1);
                _item_1.next_review_time_listen = _tmpNext_review_time_listen;
                final long _tmpLast_review_time_listen;
                _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTime_1);
                _item_1.last_review_time_listen = _tmpLast_review_time_listen;
                final double _tmpEasy_factor_speak;
                _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactor_2);
                _item_1.easy_factor_speak = _tmpEasy_factor_speak;
                final double _tmpInterval_days_speak;
                _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDays_2);
                _item_1.interval_days_speak = _tmpInterval_days_speak;
                final int _tmpReview_count_speak;
                _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCount_2);
                _item_1.review_count_speak = _tmpReview_count_speak;
                final int _tmpProficiency_count_speak;
                _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCount_2);
                _item_1.proficiency_count_speak = _tmpProficiency_count_speak;
                final double _tmpProficiency_score_speak;
                _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScore_2);
                _item_1.proficiency_score_speak = _tmpProficiency_score_speak;
                final long _tmpNext_review_time_speak;
                _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTime_2);
                _item_1.next_review_time_speak = _tmpNext_review_time_speak;
                final long _tmpLast_review_time_speak;
                _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTime_2);
                _item_1.last_review_time_speak = _tmpLast_review_time_speak;
                final long _tmpLast_review_wrong_count_know;
                _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
                _item_1.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
                final long _tmpLast_review_wrong_count_listen;
                _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
                _item_1.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
                final long _tmpLast_review_wrong_count_speak;
                _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
                _item_1.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
                final long _tmpMemory_circle_count_know;
                _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCount);
                _item_1.memory_circle_count_know = _tmpMemory_circle_count_know;
                final int _tmpId_1;
                // This reads through the second id index, which was looked up by the same name as
                // the first, so setId writes the same value again.
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                _item_1.setId(_tmpId_1);
                final String _tmpWord_1;
                _tmpWord_1 = _cursor.getString(_cursorIndexOfWord_1);
                _item_1.setWord(_tmpWord_1);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item_1.setSource(_tmpSource);
                final String _tmpOrigin_id;
                _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                _item_1.setOrigin_id(_tmpOrigin_id);
                final int _tmpOrigin_type;
                _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                _item_1.setOrigin_type(_tmpOrigin_type);
                // The JSON columns are converted through Converters.stringToObject for each
                // returned row.
                _item_1.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                _item_1.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item_1.setDeleted(_tmpDeleted);
                _item_1.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _item_1.setPlan_id(_tmpPlan_id);
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item_1.setCreate_time(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item_1.setUpdate_time(_tmpUpdate_time);
                final long _tmpCollect_time;
                _tmpCollect_time = _cursor.getLong(_cursorIndexOfCollectTime);
                _item_1.setCollect_time(_tmpCollect_time);
                final Integer _tmpSelectState;
                if (_cursor.isNull(_cursorIndexOfSelectState)) {
                    _tmpSelectState = null;
                } else {
                    _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
                }
                _item_1.setSelectState(_tmpSelectState);
                final String _tmpBelong_id;
                _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
                _item_1.setBelong_id(_tmpBelong_id);
                final int _tmpBelong_type;
                _tmpBelong_type = _cursor.getInt(_cursorIndexOfBelongType);
                _item_1.setBelong_type(_tmpBelong_type);
                final int _tmpWrong_count;
                _tmpWrong_count = _cursor.getInt(_cursorIndexOfWrongCount);
                _item_1.setWrong_count(_tmpWrong_count);
                final int _tmpCurrent_period_wrong_count;
                _tmpCurrent_period_wrong_count = _cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount);
                _item_1.setCurrent_period_wrong_count(_tmpCurrent_period_wrong_count);
                final int _tmpQuestionDoneState;
                _tmpQuestionDoneState = _cursor.getInt(_cursorIndexOfQuestionDoneState);
                _item_1.setQuestionDoneState(_tmpQuestionDoneState);
                final int _tmpLearnState;
                _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
                _item_1.setLearnState(_tmpLearnState);
                final int _tmpSpiralLearnState;
                _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
                _item_1.setSpiralLearnState(_tmpSpiralLearnState);
                final int _tmpSpiralReviewState;
                _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
                _item_1.setSpiralReviewState(_tmpSpiralReviewState);
                final int _tmpSpiralDoneQuestionsTimes;
                _tmpSpiralDoneQuestionsTimes = _cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes);
                _item_1.setSpiralDoneQuestionsTimes(_tmpSpiralDoneQuestionsTimes);
                final int _tmpLearnLabel;
                _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
                _item_1.setLearnLabel(_tmpLearnLabel);
                final long _tmpReport_time;
                _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
                _item_1.setReport_time(_tmpReport_time);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item_1.setPriority(_tmpPriority);
                final Integer _tmpAbility_mode;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmpAbility_mode = null;
                } else {
                    _tmpAbility_mode = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item_1.setAbilityMode(_tmpAbility_mode);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item_1.setPhonetic(_tmpPhonetic);
                final int _tmpTag_id;
                _tmpTag_id = _cursor.getInt(_cursorIndexOfTagId);
                _item_1.setTagId(_tmpTag_id);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item_1.setOrder(_tmpOrder);
                _result.add(_item_1);
            }
            // Each ReviewWordDetail in the list holds both the anki schedule and the review_word
            // fields for one joined row.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
      * Reads review words joined with their anki data whose next "know" review time lies
      * between begin and end, ordered by the review word's update time.
      */
    @Override
    public List<ReviewWordDetail> getReviewListByDuring(long begin, long end) {
        // Both bounds are inclusive, and results are sorted by review_word.update_time ascending,
        // so the least recently updated come first. Example: with begin 100 and end 200, rows due
        // at 100 and at 200 are both included.
        final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word  inner join anki_data on review_word.word= anki_data.word  WHERE    anki_data.interval_days_know <= 100  and anki_data.next_review_time_know >=? AND anki_data.next_review_time_know<=? ORDER BY review_word.update_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // begin fills the >= bound.
        _statement.bindLong(_argIndex, begin);
        _argIndex = 2;
        // end fills the <= bound. If begin is greater than end, the result is empty.
        _statement.bindLong(_argIndex, end);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are resolved once per call. Lookups that share a name, such as id and word,
            // resolve to the same index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anki_update_time");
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
            final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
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
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReviewWordDetail _item;
                _item = new ReviewWordDetail();
                // The id read here uses the first lookup of the name id. A later setId reads the
                // same index again.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item.setWord(_tmpWord);
                _item.anki_create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.anki_update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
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
                // This uses the same name as _cursorIndexOfId, so it holds the same index and
                // stores the same id value.
                _item.setId(_cursor.getInt(_cursorIndexOfId_1));
                final String _tmpWord_1;
                _tmpWord_1 = _cursor.getString(_cursorIndexOfWord_1);
                _item.setWord(_tmpWord_1);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final String _tmpOrigin_id;
                _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                _item.setOrigin_id(_tmpOrigin_id);
                final int _tmpOrigin_type;
                _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                _item.setOrigin_type(_tmpOrigin_type);
                _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                final String _tmpPlan_id;
                _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
                _item.setPlan_id(_tmpPlan_id);
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime_1);
                _item.setCreate_time(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime_1);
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
                final int _tmpLearnState;
                _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
                _item.setLearnState(_tmpLearnState);
                final int _tmpSpiralLearnState;
                _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
                _item.setSpiralLearnState(_tmpSpiralLearnState);
                final int _tmpSpiralReviewState;
                _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
                _item.setSpiralReviewState(_tmpSpiralReviewState);
                final int _tmpSpiralDoneTimes;
                _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
                _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
                final int _tmpLearnLabel;
                _tmpLearnLabel = _cursor.getInt(_cursorIndexOfLearnLabel);
                _item.setLearnLabel(_tmpLearnLabel);
                final long _tmpReport_time;
                _tmpReport_time = _cursor.getLong(_cursorIndexOfReportTime);
                _item.setReport_time(_tmpReport_time);
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _item.setPriority(_tmpPriority);
                final Integer _tmpAbModel;
                if (_cursor.isNull(_cursorIndexOfAbModel)) {
                    _tmpAbModel = null;
                } else {
                    _tmpAbModel = _cursor.getInt(_cursorIndexOfAbModel);
                }
                _item.setAbilityMode(_tmpAbModel);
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
            // The order set by ORDER BY update_time is kept in the list, since rows are appended
            // in cursor order.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  // Room-backed implementation of ReviewWordDao. Both queries read review_word rows that join to
  // anki_data on word and keep only pairs with anki_data.interval_days_know <= 100. Each call runs
  // synchronously on the calling thread against database.

    @Override
    public List<ReviewWordDetail> getReviewListDesc() {
        // There is no ORDER BY, so the list follows whatever order SQLite returns. Only the
        // interval limit filters the joined rows.
        final String _sql = "SELECT anki_data.*, review_word.*  FROM review_word inner join anki_data on review_word.word= anki_data.word WHERE   anki_data.interval_days_know <= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The assertion runs before the transaction begins, so a rejected call starts nothing.
        database.assertNotSuspendingTransaction();
        // The read runs in a transaction. Setting it successful after the last row and ending it
        // in the outer finally block keeps the whole read inside one transaction.
        database.beginTransaction();
        try {
            // The cursor is opened inside the transaction and closed in the inner finally block,
            // before endTransaction runs.
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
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
                final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
                final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
                final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
                final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final ReviewWordDetail _item;
                    _item = new ReviewWordDetail();
                    // The anki fields are read first, then the review_word fields, all from one
                    // cursor row.
                    _item.setId(_cursor.getInt(_cursorIndexOfId));
                    _item.setWord(_cursor.getString(_cursorIndexOfWord));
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
                    // the review_word columns come after anki_data and overwrite the shared id and word
                    _item.setId(_cursor.getInt(_cursorIndexOfId_1));
                    _item.setWord(_cursor.getString(_cursorIndexOfWord_1));
                    _item.setSource(_cursor.getString(_cursorIndexOfSource));
                    _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                    _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                    _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                    _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                    final Integer _tmpDeleted;
                    if (_cursor.isNull(_cursorIndexOfDeleted)) {
                        _tmpDeleted = null;
                    } else {
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                    }
                    _item.setDeleted(_tmpDeleted);
                    _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                    _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                    _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                    _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                    _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                    final Integer _tmpSelectState;
                    if (_cursor.isNull(_cursorIndexOfSelectState)) {
                        _tmpSelectState = null;
                    } else {
                        _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
                    }
                    _item.setSelectState(_tmpSelectState);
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
                    final Integer _tmpAbilityMode;
                    if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                        _tmpAbilityMode = null;
                    } else {
                        _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
                    }
                    _item.setAbilityMode(_tmpAbilityMode);
                    _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                    _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                    _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                    _result.add(_item);
                }
                // The transaction is marked successful only once all rows have been mapped, so an
                // exception while mapping ends it without that mark.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // endTransaction runs after the cursor is closed and the query released, on both the
            // normal path and the exception path.
            database.endTransaction();
        }
    }

    @Override
    public List<ReviewWord> getReviewWord() {
        // Selecting only review_word.* gives one id column and one word column, so rows map
        // straight to ReviewWord. The join still keeps only words with anki_data at an interval of
        // at most 100.
        final String _sql = "SELECT review_word.* FROM review_word inner join anki_data on review_word.word =anki_data.word where  anki_data.interval_days_know <= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Every lookup name here belongs to review_word, so no index is ambiguous.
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
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReviewWord _item;
                _item = new ReviewWord();
                // Setters are fed straight from the cursor. The nullable columns deleted,
                // select_state and ab_model go through isNull checks further down.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setWord(_cursor.getString(_cursorIndexOfWord));
                _item.setSource(_cursor.getString(_cursorIndexOfSource));
                _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                final Integer _tmpSelectState;
                if (_cursor.isNull(_cursorIndexOfSelectState)) {
                    _tmpSelectState = null;
                } else {
                    _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
                }
                _item.setSelectState(_tmpSelectState);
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
                final Integer _tmpAbilityMode;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmpAbilityMode = null;
                } else {
                    _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _item.setAbilityMode(_tmpAbilityMode);
                _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _result.add(_item);
            }
            // Returns an empty list when no joined row passes the interval filter.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public List<ReviewWordDetail> getReviewWordById(String belongId, int belongType) {
        // Matches belong_id and belong_type exactly. Unlike the plan queries, any belong_type
        // value can be asked for, and only the interval limit applies.
        final String _sql = "SELECT anki_data.*, review_word.*   FROM review_word inner join anki_data on review_word.word =anki_data.word where (review_word.belong_id =? and review_word.belong_type =?)   and  anki_data.interval_days_know <= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null belongId is bound as NULL and matches nothing, so the result is empty.
        if (belongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, belongId);
        }
        _argIndex = 2;
        // belongType fills parameter 2 as a long, compared with the stored belong_type.
        _statement.bindLong(_argIndex, belongType);
        database.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is marked successful after the last row and
        // always ended in the outer finally block.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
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
                final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
                final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
                final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
                final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                // The order column's index is stored as _cursorIndexOfWordOrder and used by
                // setOrder at the end of each row.
                final int _cursorIndexOfWordOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ReviewWordDetail _item;
                    _item = new ReviewWordDetail();
                    // The id and word read first come from the first name lookup. The later
                    // lookups of the same names give the same indexes.
                    _item.setId(_cursor.getInt(_cursorIndexOfId));
                    _item.setWord(_cursor.getString(_cursorIndexOfWord));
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
                    _item.setId(_cursor.getInt(_cursorIndexOfId_1));
                    _item.setWord(_cursor.getString(_cursorIndexOfWord_1));
                    _item.setSource(_cursor.getString(_cursorIndexOfSource));
                    _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                    _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                    _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                    _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                    final Integer _tmpDeleted;
                    if (_cursor.isNull(_cursorIndexOfDeleted)) {
                        _tmpDeleted = null;
                    } else {
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                    }
                    _item.setDeleted(_tmpDeleted);
                    _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                    _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                    _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                    _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                    _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                    final Integer _tmpSelectState;
                    if (_cursor.isNull(_cursorIndexOfSelectState)) {
                        _tmpSelectState = null;
                    } else {
                        _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
                    }
                    _item.setSelectState(_tmpSelectState);
                    _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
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
                    final Integer _tmpAbilityMode;
                    if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                        _tmpAbilityMode = null;
                    } else {
                        _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
                    }
                    _item.setAbilityMode(_tmpAbilityMode);
                    _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                    _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                    _item.setOrder(_cursor.getInt(_cursorIndexOfWordOrder));
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row has been mapped.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // endTransaction runs after the cursor is closed and the query released, on every
            // path.
            database.endTransaction();
        }
    }

  // This is the Room DAO for the review_word table. Reads build one ReviewWord per row. Writes run
  // inside a transaction on database, so each call either fully applies or leaves the table unchanged.

    @Override
    public List<Long> insertAll(final List<ReviewWord> words) {
        // Returns one row id for each element, in the same order as words.
        database.assertNotSuspendingTransaction();
        // A single transaction covers the whole list, so a failure on any element leaves none of
        // them written.
        database.beginTransaction();
        try {
            // insertAndReturnIdsList runs the INSERT OR REPLACE for each element in turn. An empty
            // list returns an empty list and writes no row.
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(words);
            // The transaction is marked successful only after every element has been inserted.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    // Emits every review_word row as a ReviewWord, with no join, when subscribed. The query reruns
    // on each subscription.
    @Override
    public Single<List<ReviewWord>> selectAll() {
        final String _sql = "SELECT * FROM review_word";
        // The query is acquired once and reused by every subscription. It is released only in
        // finalize, when the Callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle wraps call(). The list it returns is the success value, and any exception
        // becomes the error.
        return RxRoom.createSingle(new Callable<List<ReviewWord>>() {
            @Override
            public List<ReviewWord> call() throws Exception {
                // There is no assertNotSuspendingTransaction here. The read starts directly on the
                // thread running the subscription.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                    final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final List<ReviewWord> _result = new ArrayList<ReviewWord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ReviewWord _item;
                        _item = new ReviewWord();
                        // Each column goes through the same setters as getAllWords, so the two
                        // methods build equal objects for the same row.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setWord(_cursor.getString(_cursorIndexOfWord));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                        final Integer _tmpDeleted;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmpDeleted);
                        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                        final Integer _tmpSelectState;
                        if (_cursor.isNull(_cursorIndexOfSelectState)) {
                            _tmpSelectState = null;
                        } else {
                            _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
                        }
                        _item.setSelectState(_tmpSelectState);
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
                        final Integer _tmpAbilityMode;
                        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                            _tmpAbilityMode = null;
                        } else {
                            _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
                        }
                        _item.setAbilityMode(_tmpAbilityMode);
                        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query stays held for later
                    // subscriptions.
                    _cursor.close();
                }
            }

            // Releasing in finalize ties the query's return to the pool to garbage collection of
            // this Callable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns the number of rows with a non-NULL word. Example: three rows, one with a NULL word,
    // give 2.
    @Override
    public int getReviewWordCount() {
        // COUNT(word) skips NULL words, unlike COUNT(*). There is no join, so words without
        // anki_data are counted.
        final String _sql = "SELECT COUNT(word) FROM review_word";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // An empty cursor gives 0, although COUNT always yields one row.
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

    // Returns the first row with the given word, or null when none exists. If several rows share
    // the word, which one comes first is up to SQLite.
    @Override
    public ReviewWord getReviewWordByWord(String word) {
        // There is no join here, so the row is returned whatever its anki_data interval.
        final String _sql = "SELECT * FROM review_word WHERE word = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null word is bound as NULL, matches no row, and the method returns null.
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The result is declared but only assigned in the branches below, so each path sets it
            // exactly once.
            final ReviewWord _result;
            // Only the first row is mapped. Any further rows in the cursor are ignored.
            if (_cursor.moveToFirst()) {
                _result = new ReviewWord();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setWord(_cursor.getString(_cursorIndexOfWord));
                _result.setSource(_cursor.getString(_cursorIndexOfSource));
                _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
                _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
                _result.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                _result.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _result.setDeleted(_tmpDeleted);
                _result.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
                _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
                _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
                final Integer _tmpSelectState;
                if (_cursor.isNull(_cursorIndexOfSelectState)) {
                    _tmpSelectState = null;
                } else {
                    _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
                }
                _result.setSelectState(_tmpSelectState);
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
                final Integer _tmpAbilityMode;
                if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
                    _tmpAbilityMode = null;
                } else {
                    _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
                }
                _result.setAbilityMode(_tmpAbilityMode);
                _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            } else {
                // A missing word gives null rather than an exception, so callers must check the
                // result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Sets learn_state to learnState for the listed words, but only on rows whose ab_model is 4.
    // Other rows with a matching word are left unchanged.
    @Override
    public void updateLearnState(List<String> words, int learnState) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The learn_state placeholder is written before the IN list, so it is always parameter 1.
        _stringBuilder.append("update review_word set learn_state =(");
        _stringBuilder.append("?");
        // The ab_model = 4 filter is built into the SQL and cannot be changed by the caller.
        _stringBuilder.append(") where  ab_model = 4 and  word in (");
        final int _inputSize = words.size();
        // Example: two words give "update review_word set learn_state =(?) where ab_model = 4 and
        // word in (?,?)", with learnState at 1 and the words at 2 and 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled per call because the number of placeholders follows
        // words.size(). An empty list gives "in ()", which updates nothing.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // learnState is bound first, to match the placeholder that comes first in the SQL.
        _stmt.bindLong(_argIndex, learnState);
        // The words start at parameter 2 and are numbered in list order.
        _argIndex = 2;
        for (String _item : words) {
            // A null word is bound as NULL and matches no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // All binding happens before the transaction. Only the UPDATE runs inside it.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Sets ab_model to abilityMode for every row whose word is in words, whatever its current
    // mode.
    @Override
    public void updateAbilityMode(int abilityMode, List<String> words) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update review_word set ab_model =");
        _stringBuilder.append("?");
        // Example: three words give "update review_word set ab_model =? where word in (?,?,?)".
        _stringBuilder.append(" where word in (");
        final int _inputSize = words.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // abilityMode fills parameter 1, and the words follow from parameter 2 onward.
        _stmt.bindLong(_argIndex, abilityMode);
        _argIndex = 2;
        // Each word is bound in list order. A null word matches no row.
        for (String _item : words) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // A single statement runs in its own transaction, so either all the listed rows change or
        // none do.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Sets update_time for every row with the given word. This is the value getReviewListByDuring
    // sorts on.
    @Override
    public void updateNewest(String word, long update_time) {
        database.assertNotSuspendingTransaction();
        // This uses the shared statement, which is released in the finally block after
        // endTransaction.
        final SupportSQLiteStatement _stmt = updateTimeStatement.acquire();
        int _argIndex = 1;
        // update_time is parameter 1 and word is parameter 2, matching the order of the SET and
        // WHERE clauses.
        _stmt.bindLong(_argIndex, update_time);
        _argIndex = 2;
        // A null word is bound as NULL, so no row is updated.
        if (word == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, word);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The release happens even when the UPDATE throws, so the cached statement stays
            // usable.
            updateTimeStatement.release(_stmt);
        }
    }

    // Overwrites ab_model on every row of the table with one value, whatever each row's word or
    // plan.
    @Override
    public void updateAbilityMode(int abilityMode) {
        database.assertNotSuspendingTransaction();
        // The shared statement has a single parameter, because its SQL has no WHERE clause.
        final SupportSQLiteStatement _stmt = updateAbilityModeStatement.acquire();
        int _argIndex = 1;
        // abilityMode is bound as a long into the one placeholder.
        _stmt.bindLong(_argIndex, abilityMode);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateAbilityModeStatement.release(_stmt);
        }
    }

    // Deletes the listed words only on rows whose ab_model is 1. Rows with any other mode, or
    // NULL, are kept.
    @Override
    public void deleteMasteredByWord(List<String> words) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Example: two words give "DELETE FROM review_word where  ab_model = 1 and  word in
        // (?,?)". An empty list deletes nothing.
        _stringBuilder.append("DELETE FROM review_word where  ab_model = 1 and  word in (");
        final int _inputSize = words.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled per call to fit the size of the list.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : words) {
            // A null element is bound as NULL and matches nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    /*
      * Loads the review words joined with their anki data whose next "know" review time
      * is before the given time and whose "know" interval is at most 100 days.
      */
    @Override
    public List<ReviewWordDetail> getNeedReviewWord(long currentTime) {
        // There is no LIMIT here, so every joined row due before currentTime with an interval of
        // at most 100 is returned, in no set order.
        final String sql = "SELECT anki_data.*, review_word.* "
                + "  FROM review_word inner join anki_data on review_word.word= anki_data.word "
                + " WHERE anki_data.next_review_time_know < ? and anki_data.interval_days_know <= 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // currentTime is a strict bound: rows due exactly at currentTime are left out.
        _statement.bindLong(_argIndex, currentTime);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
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
            final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The list holds every due row. An empty result gives an empty list.
            final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReviewWordDetail _item;
                _item = new ReviewWordDetail();
                final int _tmpId;
                // The first id read comes from the first lookup of the name id. The later read
                // uses the same index.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item.setWord(_tmpWord);
                final long _tmpAnki_create_time;
                _tmpAnki_create_time = _cursor.getLong(_cursorIndexOfAnkiCreateTime);
                _item.anki_create_time = _tmpAnki_create_time;
                final long _tmpAnki_update_time;
                _tmpAnki_update_time = _cursor.getLong(_cursorIndexOfAnkiUpdateTime);
                _item.anki_update_time = _tmpAnki_update_time;
                final double _tmpEasy_factor_know;
                _tmpEasy_factor_know = _cursor.getDouble(_cursorIndexOfEasyFactorKnow);
                _item.easy_factor_know = _tmpEasy_factor_know;
                final double _tmpInterval_days_know;
                _tmpInterval_days_know = _cursor.getDouble(_cursorIndexOfIntervalDaysKnow);
                _item.interval_days_know = _tmpInterval_days_know;
                final int _tmpReview_count_know;
                _tmpReview_count_know = _cursor.getInt(_cursorIndexOfReviewCountKnow);
                _item.review_count_know = _tmpReview_count_know;
                final int _tmpProficiency_count_know;
                _tmpProficiency_count_know = _cursor.getInt(_cursorIndexOfProficiencyCountKnow);
                _item.proficiency_count_know = _tmpProficiency_count_know;
                final double _tmpProficiency_score_know;
                _tmpProficiency_score_know = _cursor.getDouble(_cursorIndexOfProficiencyScoreKnow);
                _item.proficiency_score_know = _tmpProficiency_score_know;
                final long _tmpNext_review_time_know;
                _tmpNext_review_time_know = _cursor.getLong(_cursorIndexOfNextReviewTimeKnow);
                _item.next_review_time_know = _tmpNext_review_time_know;
                final long _tmpLast_review_time_know;
                _tmpLast_review_time_know = _cursor.getLong(_cursorIndexOfLastReviewTimeKnow);
                _item.last_review_time_know = _tmpLast_review_time_know;
                final double _tmpEasy_factor_listen;
                _tmpEasy_factor_listen = _cursor.getDouble(_cursorIndexOfEasyFactorListen);
                _item.easy_factor_listen = _tmpEasy_factor_listen;
                final double _tmpInterval_days_listen;
                _tmpInterval_days_listen = _cursor.getDouble(_cursorIndexOfIntervalDaysListen);
                _item.interval_days_listen = _tmpInterval_days_listen;
                final int _tmpReview_count_listen;
                _tmpReview_count_listen = _cursor.getInt(_cursorIndexOfReviewCountListen);
                _item.review_count_listen = _tmpReview_count_listen;
                final int _tmpProficiency_count_listen;
                _tmpProficiency_count_listen = _cursor.getInt(_cursorIndexOfProficiencyCountListen);
                _item.proficiency_count_listen = _tmpProficiency_count_listen;
                final double _tmpProficiency_score_listen;
                _tmpProficiency_score_listen = _cursor.getDouble(_cursorIndexOfProficiencyScoreListen);
                _item.proficiency_score_listen = _tmpProficiency_score_listen;
                final long _tmpNext_review_time_listen;
                _tmpNext_review_time_listen = _cursor.getLong(_cursorIndexOfNextReviewTimeListen);
                _item.next_review_time_listen = _tmpNext_review_time_listen;
                final long _tmpLast_review_time_listen;
                _tmpLast_review_time_listen = _cursor.getLong(_cursorIndexOfLastReviewTimeListen);
                _item.last_review_time_listen = _tmpLast_review_time_listen;
                final double _tmpEasy_factor_speak;
                _tmpEasy_factor_speak = _cursor.getDouble(_cursorIndexOfEasyFactorSpeak);
                _item.easy_factor_speak = _tmpEasy_factor_speak;
                final double _tmpInterval_days_speak;
                _tmpInterval_days_speak = _cursor.getDouble(_cursorIndexOfIntervalDaysSpeak);
                _item.interval_days_speak = _tmpInterval_days_speak;
                final int _tmpReview_count_speak;
                _tmpReview_count_speak = _cursor.getInt(_cursorIndexOfReviewCountSpeak);
                _item.review_count_speak = _tmpReview_count_speak;
                final int _tmpProficiency_count_speak;
                _tmpProficiency_count_speak = _cursor.getInt(_cursorIndexOfProficiencyCountSpeak);
                _item.proficiency_count_speak = _tmpProficiency_count_speak;
                final double _tmpProficiency_score_speak;
                _tmpProficiency_score_speak = _cursor.getDouble(_cursorIndexOfProficiencyScoreSpeak);
                _item.proficiency_score_speak = _tmpProficiency_score_speak;
                final long _tmpNext_review_time_speak;
                _tmpNext_review_time_speak = _cursor.getLong(_cursorIndexOfNextReviewTimeSpeak);
                _item.next_review_time_speak = _tmpNext_review_time_speak;
                final long _tmpLast_review_time_speak;
                _tmpLast_review_time_speak = _cursor.getLong(_cursorIndexOfLastReviewTimeSpeak);
                _item.last_review_time_speak = _tmpLast_review_time_speak;
                final long _tmpLast_review_wrong_count_know;
                _tmpLast_review_wrong_count_know = _cursor.getLong(_cursorIndexOfLastReviewWrongCountKnow);
                _item.last_review_wrong_count_know = _tmpLast_review_wrong_count_know;
                final long _tmpLast_review_wrong_count_listen;
                _tmpLast_review_wrong_count_listen = _cursor.getLong(_cursorIndexOfLastReviewWrongCountListen);
                _item.last_review_wrong_count_listen = _tmpLast_review_wrong_count_listen;
                final long _tmpLast_review_wrong_count_speak;
                _tmpLast_review_wrong_count_speak = _cursor.getLong(_cursorIndexOfLastReviewWrongCountSpeak);
                _item.last_review_wrong_count_speak = _tmpLast_review_wrong_count_speak;
                final long _tmpMemory_circle_count_know;
                _tmpMemory_circle_count_know = _cursor.getLong(_cursorIndexOfMemoryCircleCountKnow);
                _item.memory_circle_count_know = _tmpMemory_circle_count_know;
                final int _tmpId_1;
                // This is the same index as _cursorIndexOfId, so setId stores the same value
                // again.
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                _item.setId(_tmpId_1);
                final String _tmpWord_1;
                _tmpWord_1 = _cursor.getString(_cursorIndexOfWord_1);
                _item.setWord(_tmpWord_1);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final String _tmpOrigin_id;
                _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                _item.setOrigin_id(_tmpOrigin_id);
                final int _tmpOrigin_type;
                _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                _item.setOrigin_type(_tmpOrigin_type);
                final Object _tmpResources;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _tmpResources = Converters.stringToObject(_tmp);
                _item.setResources(_tmpResources);
                final Object _tmpRelation;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _tmpRelation = Converters.stringToObject(_tmp_1);
                _item.setRelation(_tmpRelation);
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final Object _tmpMeanings;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _tmpMeanings = Converters.stringToObject(_tmp_2);
                _item.setMeanings(_tmpMeanings);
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
                final Integer _tmpSelectState;
                if (_cursor.isNull(_cursorIndexOfSelectState)) {
                    _tmpSelectState = null;
                } else {
                    _tmpSelectState = _cursor.getInt(_cursorIndexOfSelectState);
                }
                _item.setSelectState(_tmpSelectState);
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
            // The finally block below still closes the cursor and releases the query after this
            // return.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    // Returns up to limitSize rows that belong to planId with belong_type 1 or to belongId with
    // belong_type 3. There is no due-time filter, only the interval limit.
    @Override
    public List<ReviewWordDetail> getNeedReviewWordInPlan(final String planId, final String belongId,
            final long limitSize) {
        // Without a next_review_time condition, rows that are not yet due are returned too. With
        // no ORDER BY, the LIMIT keeps whichever rows SQLite produces first.
        final String _sql = "SELECT anki_data.*, review_word.* FROM review_word inner join anki_data on review_word.word= anki_data.word  WHERE ((review_word.belong_id =?  and  review_word.belong_type = 1) or (review_word.belong_id =?  and  review_word.belong_type = 3)) and   anki_data.interval_days_know <= 100  LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null planId turns off the belong_type 1 branch, since comparing with NULL never
        // matches.
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        _argIndex = 2;
        // A null belongId turns off the belong_type 3 branch in the same way.
        if (belongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, belongId);
        }
        _argIndex = 3;
        // limitSize is already a long and fills the LIMIT. A negative value means no limit in
        // SQLite.
        _statement.bindLong(_argIndex, limitSize);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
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
            final int _cursorIndexOfSpiralDoneTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
            final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<ReviewWordDetail> _result = new ArrayList<ReviewWordDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReviewWordDetail _item;
                _item = new ReviewWordDetail();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item.setWord(_tmpWord);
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
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                _item.setId(_tmpId_1);
                final String _tmpWord_1;
                _tmpWord_1 = _cursor.getString(_cursorIndexOfWord_1);
                _item.setWord(_tmpWord_1);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final String _tmpOrigin_id;
                _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                _item.setOrigin_id(_tmpOrigin_id);
                final int _tmpOrigin_type;
                _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                _item.setOrigin_type(_tmpOrigin_type);
                // The resources, relation and meanings columns are each read as text and converted
                // through Converters.stringToObject before being set.
                String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                Object _tmp_1;
                _tmp_1 = Converters.stringToObject(_tmp);
                _item.setResources(_tmp_1);
                String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfRelation);
                Object _tmp_3;
                _tmp_3 = Converters.stringToObject(_tmp_2);
                _item.setRelation(_tmp_3);
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfMeanings);
                Object _tmp_5;
                _tmp_5 = Converters.stringToObject(_tmp_4);
                _item.setMeanings(_tmp_5);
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
                final Integer _tmpSelect_state;
                if (_cursor.isNull(_cursorIndexOfSelectState)) {
                    _tmpSelect_state = null;
                } else {
                    _tmpSelect_state = _cursor.getInt(_cursorIndexOfSelectState);
                }
                _item.setSelectState(_tmpSelect_state);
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
                final int _tmpLearnState;
                _tmpLearnState = _cursor.getInt(_cursorIndexOfLearnState);
                _item.setLearnState(_tmpLearnState);
                final int _tmpSpiralLearnState;
                _tmpSpiralLearnState = _cursor.getInt(_cursorIndexOfSpiralLearnState);
                _item.setSpiralLearnState(_tmpSpiralLearnState);
                final int _tmpSpiralReviewState;
                _tmpSpiralReviewState = _cursor.getInt(_cursorIndexOfSpiralReviewState);
                _item.setSpiralReviewState(_tmpSpiralReviewState);
                final int _tmpSpiralDoneTimes;
                _tmpSpiralDoneTimes = _cursor.getInt(_cursorIndexOfSpiralDoneTimes);
                _item.setSpiralDoneQuestionsTimes(_tmpSpiralDoneTimes);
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
            // The rows from both plans come back in cursor order, and callers can tell them apart
            // by belong_type.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Throws any throwable unchecked, bypassing the compiler's checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the same throwable is thrown
        // unchanged. The RuntimeException return type lets a caller write throw rethrow(e), even
        // though the method never returns normally.
        throw (T) thrown;
    }
}
