/*
 * Reads and writes the life_word table through Room. Writes go through three entity adapters and
 * two shared statements, all built once in the constructor. Reads build a RoomSQLiteQuery on each
 * call, run it with DBUtil.query and copy each cursor row, field by field, into a new LifeWord.
 * The resources, relation and meanings fields pass through Converters as JSON text in both
 * directions, and the entity's addTime value is stored in the create_time column. Every
 * synchronous method first asserts it is not inside a suspending transaction, and every write runs
 * between beginTransaction and endTransaction; the Rx methods run their query only when subscribed
 * and return their statement to the pool only when the callable is finalized. Most reads filter on
 * known = 1 and then split rows further by the listen and speak values.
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

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Its six fields are final and set once in the constructor, so they never change after
 * construction. Each method keeps its own per-call state (statements, cursors, argument indexes)
 * in locals that it acquires, binds and releases itself.
 */
public final class LifeWordDao_Impl implements LifeWordDao {

    /**
     * Every helper in this class was built against this database. All queries, statement compiles
     * and begin/end transaction calls go through it, so the adapters and shared statements only
     * work together with this same instance.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole LifeWord rows for both insert and insertAll. The ? positions in its query text
     * and the indexes in its bind method must stay in step: adding a column means editing both
     * places, or values end up in neighbouring columns.
     */
    private final EntityInsertionAdapter<LifeWord> __insertionAdapterOfLifeWord;

    /**
     * Deletes by matching the word column only. Every other field of the passed LifeWord is
     * ignored, so a stale or partly filled object still removes the row that has its word.
     */
    private final EntityDeletionOrUpdateAdapter<LifeWord> __deletionAdapterOfLifeWord;

    /**
     * Rewrites every column of the row whose word equals the object's word. Only the update method
     * uses it.
     */
    private final EntityDeletionOrUpdateAdapter<LifeWord> __updateAdapterOfLifeWord;

    /**
     * Holds the statement that empties the table. SharedSQLiteStatement hands out one reusable
     * compiled statement and creates a new one when that statement is already in use, so each
     * acquire must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    /**
     * Holds the statement used by updateTime. Every call binds both of its ? again, so values left
     * from an earlier call are always overwritten before it runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

    /**
     * Builds the five helpers as anonymous subclasses that only supply SQL text and, for the
     * adapters, a bind routine. Nothing runs against the database here; a statement is compiled
     * from createQuery only when a helper first needs one.
     */
    public LifeWordDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfLifeWord = new EntityInsertionAdapter<LifeWord>(db) {
            @Override
            public String createQuery() {
                // The column list and the VALUES placeholders pair up by position: id is ?1, word
                // is ?2, and so on up to phonetic at ?15, matching the bind indexes below. With OR
                // REPLACE, a row that would break a uniqueness constraint is deleted and the new
                // row is written in its place. An insert that clashes with an existing row
                // therefore overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `life_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`create_time`,`update_time`,`known`,`listen`,`speak`,`phonetic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once per entity on a statement already compiled from createQuery. Every index
            // from 1 to 15 is bound on each call, so no value from the previous entity stays in a
            // reused statement.
            @Override
            public void bind(SupportSQLiteStatement stmt, LifeWord value) {
                // id is read as a primitive through getId, so it is always bound as an integer;
                // there is no null branch and no way for ?1 to stay unbound.
                stmt.bindLong(1, value.getId());
                // Reference-typed fields get an explicit null branch because bindString does not
                // accept null. A null word is stored as SQL NULL, not as an empty string.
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
                // origin_type is primitive like id, so this adapter never writes NULL into that
                // column.
                stmt.bindLong(5, value.getOrigin_type());
                // Converters turns the resources value into JSON text; the string it returns is
                // stored as is, and a null result becomes SQL NULL in column 6. The read paths
                // convert the text back with Converters.stringToObject, so both directions must
                // agree on the format.
                final String _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // relation follows the same JSON route as resources and goes to column 7.
                final String _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // deleted is an Integer rather than an int, so the adapter keeps NULL and 0 apart.
                // The read paths mirror this with an isNull check before getInt.
                if (value.getDeleted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDeleted());
                }
                // meanings is the third JSON-converted field and lands in column 9.
                final String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                // The entity's addTime value is stored in create_time at ?10. Every time-range
                // query in this class filters on that column, so this is the value those queries
                // compare against.
                stmt.bindLong(10, value.getAddTime());
                stmt.bindLong(11, value.getUpdateTime());
                // known, listen and speak are bound as plain integers. The queries below test them
                // with = 1, = 0 and > 0, so any value other than 0 or 1 is treated differently
                // from one query to the next.
                stmt.bindLong(12, value.getKnown());
                stmt.bindLong(13, value.getListen());
                stmt.bindLong(14, value.getSpeak());
                // phonetic is the last column (?15) and may be NULL.
                if (value.getPhonetic() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPhonetic());
                }
            }
        };
        this.__deletionAdapterOfLifeWord = new EntityDeletionOrUpdateAdapter<LifeWord>(db) {
            @Override
            public String createQuery() {
                // Matches rows by word equality alone. A LifeWord with a null word binds NULL at
                // ?1, and word = NULL is never true in SQL, so such a delete removes nothing and
                // handle reports 0.
                return "DELETE FROM `life_word` WHERE `word` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LifeWord value) {
                if (value.getWord() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getWord());
                }
            }
        };
        this.__updateAdapterOfLifeWord = new EntityDeletionOrUpdateAdapter<LifeWord>(db) {
            @Override
            public String createQuery() {
                // Sets all fifteen columns from the object, then finds the target row through the
                // extra ?16 in the WHERE clause. With OR REPLACE, SQLite deletes any other row
                // whose unique column would clash with the new values, instead of aborting the
                // update.
                return "UPDATE OR REPLACE `life_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`create_time` = ?,`update_time` = ?,`known` = ?,`listen` = ?,`speak` = ?,`phonetic` = ? WHERE `word` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LifeWord value) {
                // Indexes 1 to 15 repeat the insert adapter's binding exactly, so both must change
                // together when a column is added or renamed.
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
                // The three JSON fields go through the same Converters.objectToJson calls as in
                // the insert adapter, so an updated row reads back exactly like an inserted one.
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
                if (value.getDeleted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDeleted());
                }
                final String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                stmt.bindLong(10, value.getAddTime());
                stmt.bindLong(11, value.getUpdateTime());
                stmt.bindLong(12, value.getKnown());
                stmt.bindLong(13, value.getListen());
                stmt.bindLong(14, value.getSpeak());
                if (value.getPhonetic() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPhonetic());
                }
                // ?16 takes the same getWord value as ?2. The update therefore only finds a row
                // whose word already equals the object's word, and it writes that same word back,
                // so this adapter never moves data to a different word. For the word "apple" the
                // statement ends in WHERE word = 'apple'.
                if (value.getWord() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getWord());
                }
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row, whatever its known, listen or speak values. This is the only
                // statement in the class with no WHERE clause.
                final String _query = "DELETE FROM life_word";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Changes only create_time for rows that match the word exactly; ?1 is the new
                // time and ?2 the word. Unlike deleteItemBy, there is no COLLATE NOCASE here, so
                // matching follows the column's own collation.
                final String _query = "UPDATE life_word SET create_time = ? WHERE word = ?";
                return _query;
            }
        };
    }

    /**
     * Writes one LifeWord through the OR REPLACE insert and returns the rowid SQLite reports for
     * it. The transaction makes a replace's delete and insert commit together. If binding or the
     * insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally rolls
     * the write back before the exception reaches the caller.
     */
    @Override
    public Long insert(final LifeWord lifeWord) {
        // Runs before the transaction opens, so a caller inside a suspending Room transaction gets
        // an exception before anything is written.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long _result = __insertionAdapterOfLifeWord.insertAndReturnId(lifeWord);
            // Must come after the write and before endTransaction; endTransaction commits only a
            // transaction that has been marked successful.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts every element inside one transaction and returns their rowids in list order, so
     * three entities give a three-element list. One failing element aborts the whole batch: the
     * exception skips setTransactionSuccessful, and endTransaction then rolls back the rows
     * already written. An empty list returns an empty list and writes nothing.
     */
    @Override
    public List<Long> insertAll(final List<LifeWord> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfLifeWord.insertAndReturnIdsList(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows the update changed, which is 0 when no row has the object's word, so
     * callers can tell a miss from a hit. The count starts at 0 in _total and is returned only
     * after the transaction has been marked successful.
     */
    @Override
    public int update(final LifeWord lifeWord) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfLifeWord.handle(lifeWord);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes rows whose word equals lifeWord's word and returns how many were removed, 0 when
     * nothing matched. No other field of the object plays any part.
     */
    @Override
    public int delete(final LifeWord lifeWord) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _total +=__deletionAdapterOfLifeWord.handle(lifeWord);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes each element by word in one transaction; handleMultiple runs the shared delete once
     * per element and sums the changes. For ["a", "b", "x"] where no row has the word "x", the
     * result is 2. A word listed twice counts once, because the second delete finds nothing left.
     */
    @Override
    public int deleteAll(final List<LifeWord> list) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _total +=__deletionAdapterOfLifeWord.handleMultiple(list);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties life_word inside a transaction. The shared statement is acquired before
     * beginTransaction, and its release sits in the finally after endTransaction, so it is
     * returned even when the delete throws.
     */
    @Override
    public void clearTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is dropped because the method returns void; callers
            // cannot learn how many rows were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearTable.release(_stmt);
        }
    }

    /**
     * Deletes rows whose word matches any entry in words, ignoring ASCII letter case, and reports
     * nothing back. An empty list builds IN (), which SQLite evaluates as false, so no row is
     * removed; a null entry binds NULL, which matches no row. A list longer than SQLite's
     * host-parameter limit makes compileStatement fail before the transaction starts.
     */
    @Override
    public void deleteItemBy(final List<String> words) {
        __db.assertNotSuspendingTransaction();
        // The placeholder count depends on words.size(), so the SQL is built and compiled on every
        // call instead of using a shared statement. For 3 words the text becomes DELETE FROM
        // life_word WHERE word COLLATE NOCASE IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // COLLATE NOCASE makes this the only lookup in the class that ignores case. Passing
        // "Apple" also removes a row stored as "apple", while every IN query below needs the exact
        // spelling.
        _stringBuilder.append("DELETE FROM life_word WHERE word COLLATE NOCASE IN (");
        final int _inputSize = words.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled directly from the database rather than through a pooled RoomSQLiteQuery,
        // because this is a write run with executeUpdateDelete; the binds below go straight onto
        // this statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite parameters are 1-based, so the first word binds to index 1 and the last to
        // words.size(). The loop visits the list in the same order the placeholders were counted.
        int _argIndex = 1;
        for (String _item : words) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Only the execution is inside the transaction. Building and binding the statement happen
        // earlier, so a failure there never opens one.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets create_time on the rows with the given word to timeStamp and returns how many rows
     * changed. For updateTime("apple", 5000) with one matching row, the result is 1 and that row's
     * create_time becomes 5000. A word with no row returns 0 and changes nothing, and a null word
     * binds NULL, so it also returns 0.
     */
    @Override
    public int updateTime(final String word, final long timeStamp) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
        int _argIndex = 1;
        // ?1 is the SET value and ?2 the WHERE word, in the order they appear in the SQL; swapping
        // them would write the word text into create_time and match on the timestamp.
        _stmt.bindLong(_argIndex, timeStamp);
        _argIndex = 2;
        if (word == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, word);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of affected rows. It is captured before the
            // transaction is marked successful and returned once the finally has ended the
            // transaction.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released last, in the finally, so the shared statement goes back even if the update
            // throws.
            __preparedStmtOfUpdateTime.release(_stmt);
        }
    }

    /**
     * Produces a Single with the number of rows that have known = 1, listen = 0 and speak = 0 and
     * a create_time inside the closed range from beginTime to endTime. Both ends count: with
     * beginTime 100 and endTime 200, rows created at 100 and at 200 are included. If beginTime is
     * greater than endTime, no row can pass both tests and the count is 0.
     */
    @Override
    public Single<Integer> countFamiliarKnowLifeWordBetween(final long beginTime,
            final long endTime) {
        final String _sql = "SELECT COUNT(word) FROM life_word WHERE create_time >= ? AND create_time <= ? AND known = 1 AND listen = 0 AND speak = 0";
        // The pooled query is sized for exactly two arguments, and both are bound now on the
        // calling thread. The values are therefore fixed before anyone subscribes, and every later
        // run of call uses them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        // The query does not run here. RxRoom.createSingle invokes call when the Single is
        // subscribed, and each new subscription runs it again against the table's current
        // contents.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // false means the cursor is used as returned, without first copying it into
                // memory, and null means no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // A missing first row and a NULL in column 0 both set _result to null, which
                    // the check below turns into an error.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a null result is reported as an
                    // EmptyResultSetException carrying the SQL text, which subscribers receive
                    // through onError.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, but the RoomSQLiteQuery is kept so a
                    // later subscription can run again with the same arguments.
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
     * Counts rows with known = 1 and both listen and speak exactly 1, created within the inclusive
     * range. A row with listen = 1 and speak = 0 is counted neither here nor by
     * countFamiliarKnowLifeWordBetween. A row with listen = 2 is also left out, because the test
     * is equality, not > 0.
     */
    @Override
    public Single<Integer> countLifeWordBetween(final long beginTime, final long endTime) {
        final String _sql = "SELECT COUNT(word) FROM life_word WHERE create_time >= ? AND create_time <= ? AND known = 1 AND listen = 1 AND speak = 1";
        // Both bounds are bound at call time, and every subscription to the returned Single reuses
        // them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    // The same null-to-error rule applies as in the familiar-know count: in that
                    // case subscribers see an EmptyResultSetException, not a null or zero value.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query stays acquired until this callable is finalized, so repeated subscriptions
            // keep working on the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams every row with known = 1, newest create_time first, and emits a freshly built list
     * each time life_word changes. Rows that share a create_time come out in an order SQLite does
     * not fix.
     */
    @Override
    public Flowable<List<LifeWord>> getAllLifeWordFlowable() {
        final String _sql = "SELECT * FROM life_word where known = 1 ORDER BY create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument runs each query outside a transaction, and the table array limits
        // invalidation to life_word. Changes in other tables never trigger a new emission, while
        // any insert, update or delete on life_word does, even one that leaves the known = 1 rows
        // unchanged.
        return RxRoom.createFlowable(__db, false, new String[]{"life_word"}, new Callable<List<LifeWord>>() {
            @Override
            public List<LifeWord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query run, not once per row,
                    // so the column order of SELECT * does not matter. A missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                    final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
                    final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
                    final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
                    final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
                    final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
                    final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                    // getCount presizes the list so the add calls below never grow it. An empty
                    // result gives an empty list, which is emitted like any other.
                    final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LifeWord _item;
                        // Each row gets a new LifeWord, so lists from successive emissions never
                        // share entity objects.
                        _item = new LifeWord();
                        final int _tmpId;
                        // id is read with getInt, the counterpart of the bindLong used when
                        // writing.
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
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        // resources, relation and meanings are stored as JSON text.
                        // Converters.stringToObject turns each one back into the entity's object
                        // type, the reverse of the objectToJson call used when writing.
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmpDeleted;
                        // Only deleted is checked with isNull, because it is the only nullable
                        // number on the entity; a NULL stays null instead of turning into 0.
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmpDeleted);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_2));
                        final long _tmpCreate_time;
                        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        // create_time maps to setAddTime and update_time to setUpdateTime,
                        // mirroring the write adapters.
                        _item.setAddTime(_tmpCreate_time);
                        final long _tmpUpdate_time;
                        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdate_time);
                        final int _tmpKnown;
                        _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                        _item.setKnown(_tmpKnown);
                        final int _tmpListen;
                        _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                        _item.setListen(_tmpListen);
                        final int _tmpSpeak;
                        _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                        _item.setSpeak(_tmpSpeak);
                        final String _tmpPhonetic;
                        _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                        _item.setPhonetic(_tmpPhonetic);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run; the statement stays acquired for the
                    // next emission and is released in finalize.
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
     * Same rows and emission rules as getAllLifeWordFlowable, but with the oldest create_time
     * first; rows that share a create_time have no guaranteed relative order.
     */
    @Override
    public Flowable<List<LifeWord>> getAllLifeWordFlowableAddTimeASC() {
        final String _sql = "SELECT * FROM life_word where known = 1 ORDER BY create_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only life_word, so a change to another table never produces a new list from this
        // stream.
        return RxRoom.createFlowable(__db, false, new String[]{"life_word"}, new Callable<List<LifeWord>>() {
            @Override
            public List<LifeWord> call() throws Exception {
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
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
                    final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
                    final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
                    final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                    // The list is filled in cursor order, which is the ORDER BY create_time ASC
                    // order from the SQL.
                    final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LifeWord _item;
                        _item = new LifeWord();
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
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmpDeleted;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmpDeleted);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_2));
                        final long _tmpCreate_time;
                        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setAddTime(_tmpCreate_time);
                        final long _tmpUpdate_time;
                        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdate_time);
                        final int _tmpKnown;
                        _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                        _item.setKnown(_tmpKnown);
                        final int _tmpListen;
                        _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                        _item.setListen(_tmpListen);
                        final int _tmpSpeak;
                        _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                        _item.setSpeak(_tmpSpeak);
                        final String _tmpPhonetic;
                        _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                        _item.setPhonetic(_tmpPhonetic);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing here frees the cursor after each emission; the query itself is kept
                    // until finalize.
                    _cursor.close();
                }
            }

            // The statement has no arguments, yet it stays acquired while the Flowable may query
            // again, and goes back to the pool only on finalization.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams known = 1 rows sorted by the word text in ascending order. The ORDER BY has no
     * COLLATE, so the order follows the word column's declared collation; under SQLite's default
     * BINARY collation, uppercase letters sort before lowercase, putting "Zebra" ahead of "apple".
     */
    @Override
    public Flowable<List<LifeWord>> getAllLifeWordFlowableWordASC() {
        final String _sql = "SELECT * FROM life_word where known = 1 ORDER BY word ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Invalidation is tied to life_word alone. Each change there rebuilds the whole sorted
        // list rather than patching the previous one.
        return RxRoom.createFlowable(__db, false, new String[]{"life_word"}, new Callable<List<LifeWord>>() {
            @Override
            public List<LifeWord> call() throws Exception {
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
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
                    final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
                    final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
                    final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                    // Rows are added in cursor order, so the emitted list keeps the word ordering
                    // from the SQL.
                    final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LifeWord _item;
                        _item = new LifeWord();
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
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmpDeleted;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmpDeleted);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_2));
                        final long _tmpCreate_time;
                        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setAddTime(_tmpCreate_time);
                        final long _tmpUpdate_time;
                        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdate_time);
                        final int _tmpKnown;
                        _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                        _item.setKnown(_tmpKnown);
                        final int _tmpListen;
                        _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                        _item.setListen(_tmpListen);
                        final int _tmpSpeak;
                        _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                        _item.setSpeak(_tmpSpeak);
                        final String _tmpPhonetic;
                        _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                        _item.setPhonetic(_tmpPhonetic);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every emission; the zero-argument query is
                    // released only when finalize runs.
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
     * Mirrors getAllLifeWordFlowableWordASC with the sort reversed, so under the same collation
     * "apple" now comes before "Zebra"; only the ORDER BY direction differs.
     */
    @Override
    public Flowable<List<LifeWord>> getAllLifeWordFlowableWordDESC() {
        final String _sql = "SELECT * FROM life_word where known = 1 ORDER BY word DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each emission is a new list built from a fresh query, so its order reflects the table at
        // the time of that run.
        return RxRoom.createFlowable(__db, false, new String[]{"life_word"}, new Callable<List<LifeWord>>() {
            @Override
            public List<LifeWord> call() throws Exception {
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
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
                    final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
                    final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
                    final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                    // The list is presized from the cursor count; an empty table emits an empty
                    // list, not an error.
                    final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LifeWord _item;
                        _item = new LifeWord();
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
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmpDeleted;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmpDeleted);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_2));
                        final long _tmpCreate_time;
                        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setAddTime(_tmpCreate_time);
                        final long _tmpUpdate_time;
                        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdate_time);
                        final int _tmpKnown;
                        _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                        _item.setKnown(_tmpKnown);
                        final int _tmpListen;
                        _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                        _item.setListen(_tmpListen);
                        final int _tmpSpeak;
                        _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                        _item.setSpeak(_tmpSpeak);
                        final String _tmpPhonetic;
                        _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                        _item.setPhonetic(_tmpPhonetic);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Per-emission cleanup closes only the cursor; the pooled statement outlives
                    // the call.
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
     * Returns only the word text of every known = 1 row, synchronously on the calling thread. The
     * SQL has no ORDER BY, so callers must not rely on the order.
     */
    @Override
    public List<String> getAllLifeWord() {
        final String _sql = "SELECT word FROM life_word where known = 1";
        // Taken from Room's pool with zero arguments; the finally gives it back after the cursor
        // is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // The SELECT names a single column, so position 0 is read directly instead of
                // looking up a column index by name.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Release comes after close, so the pooled query is not handed out again while its
            // cursor is still open.
            _statement.release();
        }
    }

    /**
     * One-shot form of getAllLifeWordFlowable, with the same SQL and mapping. The Single runs the
     * query once per subscription and never runs it again when the table changes. An empty table
     * yields an empty list rather than an error, because this callable never returns null.
     */
    @Override
    public Single<List<LifeWord>> getAllLifeWordAsync() {
        final String _sql = "SELECT * FROM life_word where known = 1 ORDER BY create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle puts the query off until subscription. The statement has no arguments, so
        // each subscription reads whatever rows exist at that moment.
        return RxRoom.createSingle(new Callable<List<LifeWord>>() {
            @Override
            public List<LifeWord> call() throws Exception {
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
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
                    final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
                    final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
                    final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                    final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LifeWord _item;
                        _item = new LifeWord();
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
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfResources);
                        _item.setResources(Converters.stringToObject(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                        _item.setRelation(Converters.stringToObject(_tmp_1));
                        final Integer _tmpDeleted;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        }
                        _item.setDeleted(_tmpDeleted);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                        _item.setMeanings(Converters.stringToObject(_tmp_2));
                        final long _tmpCreate_time;
                        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setAddTime(_tmpCreate_time);
                        final long _tmpUpdate_time;
                        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdate_time);
                        final int _tmpKnown;
                        _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                        _item.setKnown(_tmpKnown);
                        final int _tmpListen;
                        _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                        _item.setListen(_tmpListen);
                        final int _tmpSpeak;
                        _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                        _item.setSpeak(_tmpSpeak);
                        final String _tmpPhonetic;
                        _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                        _item.setPhonetic(_tmpPhonetic);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release waits for finalization because the Single may be subscribed again and would
            // then need the same statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Loads every row with known = 1, listen = 0 and speak = 0 as full entities, in no set order.
     * It selects the same rows as getAllKnowMasterWordStr but returns objects rather than word
     * text.
     */
    @Override
    public List<LifeWord> getAllKnowMasterWord() {
        final String _sql = "select * from life_word WHERE known = 1 and listen = 0 and speak = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs without an explicit transaction, unlike the list-argument queries such as
        // getFamiliarInListWord.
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            // An empty match gives an empty list; the method never returns null.
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item;
                _item = new LifeWord();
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
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and query are both freed in the finally, so an exception during mapping still
            // returns the query to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the word text of rows with known = 1 whose listen and speak are both above 0. This
     * is broader than the = 1 tests elsewhere: a row with listen = 2 and speak = 3 is returned
     * here but not by getFamiliarInListWord or countLifeWordBetween.
     */
    @Override
    public List<String> getAllMasteredWordStr() {
        final String _sql = "select word from life_word WHERE known = 1  and listen > 0 and speak > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // A single selected column, so the value is read from position 0.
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
     * Word text of rows with known = 1, listen = 0 and speak = 0, in no set order. It uses the
     * same filter as getAllKnowMasterWord but builds no entities.
     */
    @Override
    public List<String> getAllKnowMasterWordStr() {
        final String _sql = "select word from life_word WHERE known = 1  and listen = 0 and speak = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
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
     * Returns words from the list that exist in life_word and have at least one joined anki_data
     * row whose know, listen or speak interval exceeds 100. There is no known = 1 test here,
     * unlike the other list queries. Because this is an inner join, a word with no anki_data row
     * is never returned, and a word with two qualifying anki_data rows appears twice in the
     * result.
     */
    @Override
    public List<String> getAnyMasterInListWord(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Both tables have a word column, so the IN test and the join condition use table
        // prefixes; an unqualified word would be ambiguous.
        _stringBuilder.append("SELECT life_word.word FROM life_word  inner join anki_data on life_word.word= anki_data.word  WHERE life_word.word in(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The threshold 100 is appended into the SQL text, not bound as a parameter, so it adds no
        // ? and the argument count stays equal to the list size. The comparisons are strict: a row
        // whose three intervals are all exactly 100 fails, while 101 in any one of them passes.
        _stringBuilder.append(") AND (anki_data.interval_days_know >  ");
        _stringBuilder.append("100");
        _stringBuilder.append(" or anki_data.interval_days_listen >  ");
        _stringBuilder.append("100");
        _stringBuilder.append(" or anki_data.interval_days_speak >  ");
        _stringBuilder.append("100");
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No ? appears outside the IN list, so the fixed argument count is 0 and the total equals
        // the list size; three words give a query sized for three arguments.
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        // Arguments are bound in list order to indexes 1 to n. A null element binds NULL, which
        // can never satisfy IN, so it matches nothing.
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is marked successful once the list is built;
        // nothing is written, so ending it only closes the transaction.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<String> _result = new ArrayList<String>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final String _item_1;
                    _item_1 = _cursor.getString(0);
                    _result.add(_item_1);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and releases the query before the outer
                // finally ends the transaction, so resources are freed in reverse order of
                // acquisition.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the words from the list that have a row with known = 1, ignoring listen and speak.
     * Each matching row appears once however many times its word is listed, so ["a", "a"] returns
     * ["a"] when that row exists. The result order is not tied to the input order.
     */
    @Override
    public List<String> getAllMasteredInListWord(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT word FROM life_word WHERE word IN(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND known = 1");
        final String _sql = _stringBuilder.toString();
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        // The pooled query is sized to the list, for example five arguments for five words. An
        // empty list builds IN(), which SQLite evaluates as false, so the result is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<String> _result = new ArrayList<String>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final String _item_1;
                    _item_1 = _cursor.getString(0);
                    _result.add(_item_1);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Narrows the list to words whose rows have known = 1 and listen and speak both exactly 1. A
     * word with listen = 1 and speak = 0 is dropped, and so is one with listen = 2, because these
     * are equality tests.
     */
    @Override
    public List<String> getFamiliarInListWord(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT word FROM life_word WHERE word IN(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND known = 1  AND  listen = 1 AND speak = 1 ");
        final String _sql = _stringBuilder.toString();
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        // Binding walks the list in order, so the k-th element fills the k-th placeholder. The
        // count must equal the placeholders appended above, or parameters would be left unbound.
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<String> _result = new ArrayList<String>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final String _item_1;
                    _item_1 = _cursor.getString(0);
                    _result.add(_item_1);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns listed words whose rows have known = 1 and listen and speak both 0. A row with
     * listen = 1 and speak = 1 appears in getFamiliarInListWord and never here.
     */
    @Override
    public List<String> getFamiliarKnowInListWord(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT word FROM life_word WHERE word IN(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND known = 1 AND  listen = 0 AND speak = 0 ");
        final String _sql = _stringBuilder.toString();
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        // The transaction opens only after binding, so an exception while binding leaves no
        // transaction to end.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<String> _result = new ArrayList<String>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final String _item_1;
                    _item_1 = _cursor.getString(0);
                    _result.add(_item_1);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Loads full entities for listed words with known = 1, whatever their listen and speak values.
     * Unlike the other list lookups that return entities, it runs the query without beginning a
     * transaction, so the finally only closes the cursor and releases the query.
     */
    @Override
    public List<LifeWord> getAllKnowMasterWordIncludeAllMasterWord(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SELECT * is put together from pieces but gives the same text a single literal would;
        // columns are then found by name, so their order in the table does not matter.
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from life_word WHERE word IN(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and known = 1");
        final String _sql = _stringBuilder.toString();
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        // A null list element binds NULL and adds no row, and duplicate elements do not duplicate
        // rows in the result.
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            // The result follows cursor order, which the SQL leaves open because there is no ORDER
            // BY.
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item_1;
                _item_1 = new LifeWord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item_1.setWord(_tmpWord);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item_1.setSource(_tmpSource);
                final String _tmpOrigin_id;
                _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                _item_1.setOrigin_id(_tmpOrigin_id);
                final int _tmpOrigin_type;
                _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                _item_1.setOrigin_type(_tmpOrigin_type);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item_1.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item_1.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item_1.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item_1.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item_1.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item_1.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item_1.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item_1.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item_1.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item_1.setPhonetic(_tmpPhonetic);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns listed words with known = 1, ignoring listen and speak. It applies the same filter
     * as getAllMasteredInListWord; the two differ only by a trailing space in the SQL text.
     */
    @Override
    public List<String> getInListKnowMasterWord(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT word FROM life_word WHERE word IN(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and known = 1 ");
        final String _sql = _stringBuilder.toString();
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        // The read sits inside a transaction that is marked successful only after every word has
        // been copied out.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<String> _result = new ArrayList<String>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final String _item_1;
                    _item_1 = _cursor.getString(0);
                    _result.add(_item_1);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Entity form of getFamiliarKnowInListWord: rows for listed words with known = 1, listen = 0
     * and speak = 0, each copied into a full LifeWord.
     */
    @Override
    public List<LifeWord> getKnowWordInListWord(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM life_word WHERE word IN(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND known = 1  AND  listen = 0 AND speak = 0");
        final String _sql = _stringBuilder.toString();
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is opened and read to the end inside the transaction. If mapping throws, the
        // transaction ends without being marked and the caller gets the exception, never a partial
        // list.
        __db.beginTransaction();
        try {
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
                final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
                final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
                final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
                final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final LifeWord _item_1;
                    _item_1 = new LifeWord();
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _item_1.setId(_tmpId);
                    final String _tmpWord;
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                    _item_1.setWord(_tmpWord);
                    final String _tmpSource;
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                    _item_1.setSource(_tmpSource);
                    final String _tmpOrigin_id;
                    _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                    _item_1.setOrigin_id(_tmpOrigin_id);
                    final int _tmpOrigin_type;
                    _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                    _item_1.setOrigin_type(_tmpOrigin_type);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfResources);
                    _item_1.setResources(Converters.stringToObject(_tmp));
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                    _item_1.setRelation(Converters.stringToObject(_tmp_1));
                    final Integer _tmpDeleted;
                    if (_cursor.isNull(_cursorIndexOfDeleted)) {
                        _tmpDeleted = null;
                    } else {
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                    }
                    _item_1.setDeleted(_tmpDeleted);
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                    _item_1.setMeanings(Converters.stringToObject(_tmp_2));
                    final long _tmpCreate_time;
                    _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                    _item_1.setAddTime(_tmpCreate_time);
                    final long _tmpUpdate_time;
                    _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                    _item_1.setUpdateTime(_tmpUpdate_time);
                    final int _tmpKnown;
                    _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                    _item_1.setKnown(_tmpKnown);
                    final int _tmpListen;
                    _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                    _item_1.setListen(_tmpListen);
                    final int _tmpSpeak;
                    _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                    _item_1.setSpeak(_tmpSpeak);
                    final String _tmpPhonetic;
                    _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                    _item_1.setPhonetic(_tmpPhonetic);
                    _result.add(_item_1);
                }
                // Marked successful only after the full list is built, just before returning it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Counts rows with known = 1. COUNT(word) skips rows whose word is NULL, so a row with known =
     * 1 and no word is not counted. If the cursor has no first row, the method returns 0 instead
     * of throwing, unlike the Single-based counts above.
     */
    @Override
    public int getCount() {
        final String _sql = "SELECT COUNT(word) FROM life_word where known = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // moveToFirst picks between reading the count from column 0 and the 0 fallback.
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
     * Counts rows with known = 1 whose word appears in the list. Duplicates in the list do not
     * inflate the count: for ["a", "a", "b"] with both words known, the result is 2, not 3. An
     * empty list gives 0.
     */
    @Override
    public int getInListCount(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(word) FROM life_word WHERE word IN(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and known = 1");
        final String _sql = _stringBuilder.toString();
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _result;
                // With no first row the result falls back to 0 instead of an error, so the int
                // return type needs no null case.
                if (_cursor.moveToFirst()) {
                    _result = _cursor.getInt(0);
                } else {
                    _result = 0;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Looks up one known = 1 row by exact word and returns null when no such row exists or the
     * row's known is not 1. If several rows share the word, only the first row the cursor returns
     * is mapped and the rest are ignored.
     */
    @Override
    public LifeWord getLifeWord(final String word) {
        final String _sql = "SELECT * FROM life_word WHERE word = ? and known = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null word binds NULL, and word = NULL never holds in SQL, so getLifeWord(null) always
        // returns null.
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final LifeWord _result;
            // moveToFirst decides the outcome: true builds the entity from that row, false leaves
            // _result null.
            if(_cursor.moveToFirst()) {
                _result = new LifeWord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _result.setWord(_tmpWord);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _result.setSource(_tmpSource);
                final String _tmpOrigin_id;
                _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                _result.setOrigin_id(_tmpOrigin_id);
                final int _tmpOrigin_type;
                _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                _result.setOrigin_type(_tmpOrigin_type);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _result.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _result.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _result.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _result.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _result.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _result.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _result.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _result.setPhonetic(_tmpPhonetic);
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
     * Returns up to limit rows with known = 1, listen = 0 and speak = 0, created within the
     * inclusive time range. The main sort key is update_time ascending; create_time descending
     * only breaks ties. For rows (update 5, create 10), (update 5, create 20) and (update 3,
     * create 1), the order is (3, 1), then (5, 20), then (5, 10).
     */
    @Override
    public List<LifeWord> getFamiliarKnowWordsOrderByAddTimeDESC(final long beginTime,
            final long endTime, final int limit) {
        final String _sql = "SELECT * FROM life_word WHERE create_time >= ? AND create_time <= ? AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC,create_time DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        // limit is bound as a long to LIMIT ?. A limit of 0 returns no rows, and a negative value
        // removes the upper bound in SQLite, so every matching row comes back.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        // No transaction wraps this read; the cursor is mapped in full and then closed in the
        // finally together with the pooled query.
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item;
                _item = new LifeWord();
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
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same filter and limit as the DESC variant, but sorted by update_time ascending and then
     * create_time ascending. With the rows from that example, the order becomes (3, 1), (5, 10),
     * (5, 20).
     */
    @Override
    public List<LifeWord> getFamiliarKnowWordsOrderByAddTimeASC(final long beginTime,
            final long endTime, final int limit) {
        final String _sql = "SELECT * FROM life_word WHERE create_time >= ? AND create_time <= ? AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC, create_time ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        // The three arguments bind in SQL order: beginTime for the lower bound, endTime for the
        // upper bound, limit for the row cap.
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item;
                _item = new LifeWord();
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
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same filter as the other familiar-know selections, but rows with equal update_time come out
     * in random order because RANDOM() is the second sort key. Repeated calls with the same
     * arguments can return different rows when the limit cuts through a group sharing one
     * update_time: with three matching rows all at update_time 5 and a limit of 2, any two of them
     * may be chosen.
     */
    @Override
    public List<LifeWord> getFamiliarKnowWordsOrderByRandom(final long beginTime,
            final long endTime, final int limit) {
        // RANDOM() is evaluated for each row on every run, so the shuffled order is not stable
        // between calls; the update_time order still takes priority over it.
        final String _sql = "SELECT * FROM life_word WHERE create_time >= ? AND create_time <= ? AND known = 1 AND listen = 0 AND speak = 0 ORDER BY update_time ASC, RANDOM() LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item;
                _item = new LifeWord();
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
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Selects up to limit rows with known = 1 and listen and speak both exactly 1 within the
     * inclusive create_time range, ordered by update_time ascending with create_time descending as
     * the tiebreak. The sort and limit rules match getFamiliarKnowWordsOrderByAddTimeDESC; only
     * the flag test differs.
     */
    @Override
    public List<LifeWord> getWordsOrderByAddTimeDESC(final long beginTime, final long endTime,
            final int limit) {
        final String _sql = "SELECT * FROM life_word WHERE create_time >= ? AND create_time <= ? AND known = 1 AND listen = 1 AND speak = 1 ORDER BY update_time ASC,create_time DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        // With a limit of 3 and ten matching rows, the result holds the three with the smallest
        // update_time, ties going to the newest create_time.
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item;
                _item = new LifeWord();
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
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counterpart of getWordsOrderByAddTimeDESC with create_time ascending as the tiebreak, so
     * among rows with equal update_time the oldest comes first.
     */
    @Override
    public List<LifeWord> getWordsOrderByAddTimeASC(final long beginTime, final long endTime,
            final int limit) {
        final String _sql = "SELECT * FROM life_word WHERE create_time >= ? AND create_time <= ? AND known = 1 AND listen = 1 AND speak = 1 ORDER BY update_time ASC, create_time ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        // Like its siblings, a negative limit returns all matching rows and 0 returns none.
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item;
                _item = new LifeWord();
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
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Random-tiebreak variant for rows with listen = 1 and speak = 1. The lowest update_time still
     * always comes first; only the order within equal update_time values changes between calls.
     */
    @Override
    public List<LifeWord> getWordsOrderByRandom(final long beginTime, final long endTime,
            final int limit) {
        final String _sql = "SELECT * FROM life_word WHERE create_time >= ? AND create_time <= ? AND known = 1 AND listen = 1 AND speak = 1  ORDER BY update_time ASC, RANDOM() LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, beginTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        // limit caps the rows after sorting, so which of the tied rows survive the cut is also
        // random.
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item;
                _item = new LifeWord();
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
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every row of life_word with no filter and no ordering. Rows whose known is 0 are
     * included, so this can return words the known = 1 queries never show.
     */
    @Override
    public List<LifeWord> getAllWords() {
        final String _sql = "SELECT * FROM life_word";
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            // On an empty table the presized list stays empty and is returned as is.
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item;
                _item = new LifeWord();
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
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads all known = 1 rows synchronously. The filter matches getAllLifeWordAsync, but there is
     * no ORDER BY, so the order is whatever SQLite produces.
     */
    @Override
    public List<LifeWord> getMasteredWord() {
        final String _sql = "SELECT * FROM life_word where known = 1 ";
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
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
            final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
            final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            // An empty list is returned when no row has known = 1.
            final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LifeWord _item;
                _item = new LifeWord();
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
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResources);
                _item.setResources(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(Converters.stringToObject(_tmp_1));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                _item.setMeanings(Converters.stringToObject(_tmp_2));
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setAddTime(_tmpCreate_time);
                final long _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdate_time);
                final int _tmpKnown;
                _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                _item.setKnown(_tmpKnown);
                final int _tmpListen;
                _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                _item.setListen(_tmpListen);
                final int _tmpSpeak;
                _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                _item.setSpeak(_tmpSpeak);
                final String _tmpPhonetic;
                _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                _item.setPhonetic(_tmpPhonetic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns full entities for listed words with known = 1, inside a transaction, whatever their
     * listen and speak values. It returns the same rows as
     * getAllKnowMasterWordIncludeAllMasterWord, which runs without a transaction.
     */
    @Override
    public List<LifeWord> getLifeWordInListWord(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM life_word WHERE word IN(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND known = 1");
        final String _sql = _stringBuilder.toString();
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        // Each list element fills the next 1-based placeholder; an empty list leaves IN() with no
        // arguments and the result empty.
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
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
                final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
                final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
                final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
                final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final LifeWord _item_1;
                    _item_1 = new LifeWord();
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _item_1.setId(_tmpId);
                    final String _tmpWord;
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                    _item_1.setWord(_tmpWord);
                    final String _tmpSource;
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                    _item_1.setSource(_tmpSource);
                    final String _tmpOrigin_id;
                    _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                    _item_1.setOrigin_id(_tmpOrigin_id);
                    final int _tmpOrigin_type;
                    _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                    _item_1.setOrigin_type(_tmpOrigin_type);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfResources);
                    _item_1.setResources(Converters.stringToObject(_tmp));
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                    _item_1.setRelation(Converters.stringToObject(_tmp_1));
                    final Integer _tmpDeleted;
                    if (_cursor.isNull(_cursorIndexOfDeleted)) {
                        _tmpDeleted = null;
                    } else {
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                    }
                    _item_1.setDeleted(_tmpDeleted);
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                    _item_1.setMeanings(Converters.stringToObject(_tmp_2));
                    final long _tmpCreate_time;
                    _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                    _item_1.setAddTime(_tmpCreate_time);
                    final long _tmpUpdate_time;
                    _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                    _item_1.setUpdateTime(_tmpUpdate_time);
                    final int _tmpKnown;
                    _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                    _item_1.setKnown(_tmpKnown);
                    final int _tmpListen;
                    _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                    _item_1.setListen(_tmpListen);
                    final int _tmpSpeak;
                    _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                    _item_1.setSpeak(_tmpSpeak);
                    final String _tmpPhonetic;
                    _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                    _item_1.setPhonetic(_tmpPhonetic);
                    _result.add(_item_1);
                }
                // Marked successful only after every row is mapped. An exception during mapping
                // skips this line, and the outer finally ends the transaction without it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns full entities for listed words with known = 1 and listen and speak both exactly 1;
     * it is the entity form of getFamiliarInListWord.
     */
    @Override
    public List<LifeWord> getLifeWordMasterInListWord(final List<String> word) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM life_word WHERE word IN(");
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND known = 1  AND  listen = 1 AND speak = 1");
        final String _sql = _stringBuilder.toString();
        final int _inputArgCount = 0;
        final int _totalArgCount = _inputArgCount + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgCount);
        int _argIndex = 1;
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        // Opened after all arguments are bound, and ended by the outer finally whether or not the
        // read succeeds.
        __db.beginTransaction();
        try {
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
                final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                final int _cursorIndexOfKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "known");
                final int _cursorIndexOfListen = CursorUtil.getColumnIndexOrThrow(_cursor, "listen");
                final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
                final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
                final List<LifeWord> _result = new ArrayList<LifeWord>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final LifeWord _item_1;
                    _item_1 = new LifeWord();
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    _item_1.setId(_tmpId);
                    final String _tmpWord;
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                    _item_1.setWord(_tmpWord);
                    final String _tmpSource;
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                    _item_1.setSource(_tmpSource);
                    final String _tmpOrigin_id;
                    _tmpOrigin_id = _cursor.getString(_cursorIndexOfOriginId);
                    _item_1.setOrigin_id(_tmpOrigin_id);
                    final int _tmpOrigin_type;
                    _tmpOrigin_type = _cursor.getInt(_cursorIndexOfOriginType);
                    _item_1.setOrigin_type(_tmpOrigin_type);
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfResources);
                    _item_1.setResources(Converters.stringToObject(_tmp));
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
                    _item_1.setRelation(Converters.stringToObject(_tmp_1));
                    final Integer _tmpDeleted;
                    if (_cursor.isNull(_cursorIndexOfDeleted)) {
                        _tmpDeleted = null;
                    } else {
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                    }
                    _item_1.setDeleted(_tmpDeleted);
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
                    _item_1.setMeanings(Converters.stringToObject(_tmp_2));
                    final long _tmpCreate_time;
                    _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                    _item_1.setAddTime(_tmpCreate_time);
                    final long _tmpUpdate_time;
                    _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                    _item_1.setUpdateTime(_tmpUpdate_time);
                    final int _tmpKnown;
                    _tmpKnown = _cursor.getInt(_cursorIndexOfKnown);
                    _item_1.setKnown(_tmpKnown);
                    final int _tmpListen;
                    _tmpListen = _cursor.getInt(_cursorIndexOfListen);
                    _item_1.setListen(_tmpListen);
                    final int _tmpSpeak;
                    _tmpSpeak = _cursor.getInt(_cursorIndexOfSpeak);
                    _item_1.setSpeak(_tmpSpeak);
                    final String _tmpPhonetic;
                    _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                    _item_1.setPhonetic(_tmpPhonetic);
                    _result.add(_item_1);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Cursor and query are both released in the inner finally before endTransaction
                // runs in the outer one, the same order every list lookup with a transaction uses.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }
}
