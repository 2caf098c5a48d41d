/*
 * Maps Collect objects to rows of the SQLite table `collect` through Room, and maps rows back into
 * Collect objects. The constructor builds four reusable statement helpers on one RoomDatabase: an
 * insert-or-replace, a delete and an update that both match on word_list_book_id plus version, and
 * a delete of every row. The write methods wrap these helpers in transactions. The blocking reads
 * build a RoomSQLiteQuery, run it through DBUtil.query and copy rows into Collect objects, then
 * close the cursor and release the query in finally. The Single-returning reads bind their
 * arguments at call time, but the query runs only when the Single is subscribed.
 */
package com.zenritec.recite.db.learn.collect;

import android.database.Cursor;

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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `collect` table. Every write runs in its own transaction, so a thrown exception
 * rolls back everything that call did. Every read copies all eleven columns into a new
 * Collect.
 */
public final class CollectDao_Impl implements CollectDao {
    /**
     * Database that every adapter, statement and query in this class runs against. The constructor
     * hands the same instance to each helper, so they all share its connection and transactions.
     */
    private final RoomDatabase db;

    /**
     * Writes one Collect, or each Collect of a list, with INSERT OR REPLACE. It reports the new
     * rowid of each written row.
     */
    private final EntityInsertionAdapter<Collect> insertionAdapterOfCollect;

    /**
     * Deletes the row whose word_list_book_id and version equal the given Collect's. It is used by
     * both delete and deleteAll.
     */
    private final EntityDeletionOrUpdateAdapter<Collect> deletionAdapterOfCollect;

    /**
     * Rewrites all eleven columns of the row matching the given Collect's word_list_book_id and
     * version.
     */
    private final EntityDeletionOrUpdateAdapter<Collect> updateAdapterOfCollect;

    /**
     * Shared statement that removes every row. It is acquired and released around each clear call,
     * so the compiled SQL can be reused across calls.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * Only builds the helpers; none of them touches the database until a DAO method runs it. The
     * helpers compile their SQL from createQuery when first used.
     */
    public CollectDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfCollect = new EntityInsertionAdapter<Collect>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that collides with an existing row on a uniqueness
                // constraint replaces that row instead of failing. The rowid reported to insert
                // and insertAll is then the rowid of the newly written row.
                return "INSERT OR REPLACE INTO `collect` (`word_list_book_id`,`word_list_name`,`description`,`create_time`,`version`,`word_sizes`,`word_list_status`,`word_list_type`,`word_list_cover`,`detail_version`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Collect value) {
                // Placeholder positions 1 to 11 follow the column order of the INSERT above, so
                // reordering either side would write values into the wrong columns. A null String
                // is bound as SQL NULL, not as an empty string.
                if (value.word_list_book_id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.word_list_book_id);
                }
                if (value.word_list_name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.word_list_name);
                }
                if (value.description == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.description);
                }
                // Numeric fields always bind as integers with no null case. An int field widens to
                // long, so 7 is stored as the integer 7.
                stmt.bindLong(4, value.create_time);
                stmt.bindLong(5, value.version);
                if (value.word_sizes == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.word_sizes);
                }
                stmt.bindLong(7, value.word_list_status);
                stmt.bindLong(8, value.word_list_type);
                if (value.word_list_cover == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.word_list_cover);
                }
                // The Java field collectDetailVersion is stored in the column `detail_version`.
                // The read methods map it back under that column name.
                stmt.bindLong(10, value.collectDetailVersion);
                stmt.bindLong(11, value.update_time);
            }
        };
        this.deletionAdapterOfCollect = new EntityDeletionOrUpdateAdapter<Collect>(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold. For example, a stored row with id "a" and version 3
                // is not removed by a Collect carrying id "a" and version 4, and that call reports
                // 0 rows.
                return "DELETE FROM `collect` WHERE `word_list_book_id` = ? AND `version` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Collect value) {
                if (value.word_list_book_id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.word_list_book_id);
                }
                // Only the id and version are bound; the other fields of the Collect play no part
                // in the delete.
                stmt.bindLong(2, value.version);
            }
        };
        this.updateAdapterOfCollect = new EntityDeletionOrUpdateAdapter<Collect>(__db) {
            @Override
            public String createQuery() {
                // The SET list writes all eleven columns, and the WHERE clause matches on id and
                // version. OR REPLACE means a new value that collides with another row on a
                // uniqueness constraint replaces that row instead of aborting.
                return "UPDATE OR REPLACE `collect` SET `word_list_book_id` = ?,`word_list_name` = ?,`description` = ?,`create_time` = ?,`version` = ?,`word_sizes` = ?,`word_list_status` = ?,`word_list_type` = ?,`word_list_cover` = ?,`detail_version` = ?,`update_time` = ? WHERE `word_list_book_id` = ? AND `version` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Collect value) {
                if (value.word_list_book_id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.word_list_book_id);
                }
                if (value.word_list_name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.word_list_name);
                }
                if (value.description == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.description);
                }
                stmt.bindLong(4, value.create_time);
                stmt.bindLong(5, value.version);
                if (value.word_sizes == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.word_sizes);
                }
                stmt.bindLong(7, value.word_list_status);
                stmt.bindLong(8, value.word_list_type);
                if (value.word_list_cover == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.word_list_cover);
                }
                stmt.bindLong(10, value.collectDetailVersion);
                stmt.bindLong(11, value.update_time);
                // Positions 12 and 13 bind the WHERE key from the same object that fills the SET
                // list. So an update never changes a row's id or version: if the object's id or
                // version differs from the stored row, no row matches and 0 is reported.
                if (value.word_list_book_id == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.word_list_book_id);
                }
                stmt.bindLong(13, value.version);
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of `collect` is removed.
                final String _query = "DELETE FROM collect";
                return _query;
            }
        };
    }

    /**
     * Returns how many rows the keyed delete removed, which is 0 when no row has both the object's
     * id and its version.
     */
    @Override
    public int delete(Collect collectBookInfo) {
        // Room throws here if the calling thread is inside a suspending (coroutine) transaction.
        // The same check guards every blocking method below.
        db.assertNotSuspendingTransaction();
        int _total = 0;
        db.beginTransaction();
        try {
            // handle binds the object, runs the delete and returns the affected-row count, which
            // is added to the running total.
            _total +=deletionAdapterOfCollect.handle(collectBookInfo);
            // Marks the transaction for commit. If handle throws, this line is skipped, and
            // endTransaction in finally rolls the delete back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return _total;
    }

    /**
     * Returns the rowid of the written row as a boxed Long. The null initializer is never
     * returned, because a failed insert throws before the return.
     */
    @Override
    public Long insert(Collect collectBookInfo) {
        Long _result=null;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // insertAndReturnId runs the INSERT OR REPLACE and yields SQLite's rowid for the
            // inserted row.
            _result = insertionAdapterOfCollect.insertAndReturnId(collectBookInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return _result;
    }

    @Override
    public void clear() {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts, and it is released in
        // finally so the next clear call can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        db.beginTransaction();
        try {
            // executeUpdateDelete runs the DELETE. Its row count is discarded because clear
            // returns nothing.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The release comes after endTransaction, so the statement is returned to the shared
            // helper only once the commit or rollback is done.
            this.clearStatement.release(_stmt);
        }
    }

    @Override
    public int count() {
        // COUNT(*) without GROUP BY always yields exactly one row, so `limit 1` does not change
        // the result. An empty table gives 0.
        final String _sql = "SELECT COUNT(*) FROM collect limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // The else branch returns 0 if the cursor has no row at all. With COUNT(*), that
            // branch is not reached in normal use.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released in finally, so both are freed even when
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns how many rows were rewritten, which is 0 when no stored row has the object's id and
     * version.
     */
    @Override
    public int update(Collect collectBookInfo) {
         db.assertNotSuspendingTransaction();
        int _total = 0;
        db.beginTransaction();
        try {
            // handle binds all thirteen placeholders from the one object and runs the UPDATE.
            _total +=updateAdapterOfCollect.handle(collectBookInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return _total;
    }

    @Override
    public int deleteAll(List<Collect> collectBookInfos) {
        db.assertNotSuspendingTransaction();
        int _total = 0;
        db.beginTransaction();
        try {
            // handleMultiple binds and runs the delete once per element, in list order, adding up
            // the counts.
            _total += deletionAdapterOfCollect.handleMultiple(collectBookInfos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return _total;
    }

    /**
     * Deletes every row whose word_list_book_id is in the list, whatever its version. The SQL is
     * built per call because the number of placeholders depends on the list size; for example,
     * three ids give `IN (?,?,?)`.
     */
    @Override
    public void deleteItemBy(List<String> words) {
        db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM collect WHERE word_list_book_id IN (");
        final int _inputSize = words.size();
        // One `?` is appended per element, and the loop below binds them from index 1 in iteration
        // order, so the placeholder count and the bound count always match.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : words) {
            // A null element binds NULL. Under SQL IN rules, NULL equals nothing, so a null
            // element removes no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The statement is compiled and bound before the transaction begins, and only executing it
        // runs inside the transaction.
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the first row whose word_list_book_id equals id, or null when none matches. A null
     * id binds NULL, and `= NULL` is never true in SQL, so a null id always yields null.
     */
    @Override
    public Collect getCollectById(String id) {
        final String _sql = "SELECT * FROM collect where word_list_book_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. A missing
            // column throws instead of reading the wrong column.
            final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
            final int _cursorIndexOfWordListName = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfWordSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "word_sizes");
            final int _cursorIndexOfWordListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_status");
            final int _cursorIndexOfWordListType = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_type");
            final int _cursorIndexOfWordListCover = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_cover");
            final int _cursorIndexOfCollectDetailVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_version");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final Collect _result;
            // Only the first matching row is read; any further matches are ignored.
            if(_cursor.moveToFirst()) {
                _result = new Collect();
                _result.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                _result.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                _result.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                _result.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                _result.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                _result.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                _result.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                _result.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                _result.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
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
     * Returns one Collect per stored row whose id appears in the list, in the order the cursor
     * yields rows, not in the input order. An id repeated in the input still yields that row once,
     * and ids with no row are simply absent, so the result may be shorter than the input or empty.
     */
    @Override
    public List<Collect> getCollectByIds(List<String> collectBookIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM  collect WHERE word_list_book_id IN (");
        final int _inputSize = collectBookIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The query is sized for exactly one argument per input id, matching the placeholders
        // appended above.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        int _argIndex = 1;
        for (String collectBookId : collectBookIds) {
            if (collectBookId == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, collectBookId);
            }
            _argIndex ++;
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
            final int _cursorIndexOfWordListName = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfWordSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "word_sizes");
            final int _cursorIndexOfWordListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_status");
            final int _cursorIndexOfWordListType = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_type");
            final int _cursorIndexOfWordListCover = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_cover");
            final int _cursorIndexOfCollectDetailVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_version");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // The cursor's row count is used as the list capacity, so the list does not need to
            // grow while rows are added.
            final List<Collect> _result = new ArrayList<Collect>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Collect _item;
                _item = new Collect();
                _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                _item.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                _item.description = _cursor.getString(_cursorIndexOfDescription);
                _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.version = _cursor.getInt(_cursorIndexOfVersion);
                _item.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                _item.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                _item.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                _item.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                _item.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                _item.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose word_list_type equals type, or null when none does. The query
     * has no ORDER BY, so when several rows share the type, the query does not fix which one comes
     * back.
     */
    @Override
    public Collect getCollectByType(int type) {
        final String _sql = "SELECT * FROM collect where word_list_type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int type widens to a long for binding.
        _statement.bindLong(_argIndex, type);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
            final int _cursorIndexOfWordListName = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfWordSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "word_sizes");
            final int _cursorIndexOfWordListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_status");
            final int _cursorIndexOfWordListType = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_type");
            final int _cursorIndexOfWordListCover = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_cover");
            final int _cursorIndexOfCollectDetailVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_version");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final Collect _result;
            if(_cursor.moveToFirst()) {
                _result = new Collect();
                _result.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                _result.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                _result.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                _result.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                _result.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                _result.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                _result.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                _result.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                _result.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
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
     * Returns a Single that, when subscribed, emits every row matching id; the list is empty when
     * none match. The id is bound now, so a later subscription still queries the id passed in this
     * call.
     */
    @Override
    public Single<List<Collect>> getSingleCollectById(String id) {
        final String _sql = "SELECT * FROM collect where word_list_book_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return RxRoom.createSingle(new Callable<List<Collect>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }
            @Override
            public List<Collect> call() throws Exception {
                // This runs on whatever thread subscribes to the Single, not when
                // getSingleCollectById is called.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
                    final int _cursorIndexOfWordListName = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfWordSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "word_sizes");
                    final int _cursorIndexOfWordListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_status");
                    final int _cursorIndexOfWordListType = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_type");
                    final int _cursorIndexOfWordListCover = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_cover");
                    final int _cursorIndexOfCollectDetailVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_version");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final List<Collect> _result = new ArrayList<Collect>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Collect _item;
                        _item = new Collect();
                        _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                        _item.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                        _item.description = _cursor.getString(_cursorIndexOfDescription);
                        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.version = _cursor.getInt(_cursorIndexOfVersion);
                        _item.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                        _item.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                        _item.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                        _item.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                        _item.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                        _item.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query stays bound for later
                    // subscriptions.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns whichever row the unordered `limit 1` query yields first, or null when the table is
     * empty. All eleven fields are copied, not just version.
     */
    @Override
    public Collect getVersion() {
        final String _sql = "SELECT * FROM collect limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
            final int _cursorIndexOfWordListName = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfWordSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "word_sizes");
            final int _cursorIndexOfWordListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_status");
            final int _cursorIndexOfWordListType = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_type");
            final int _cursorIndexOfWordListCover = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_cover");
            final int _cursorIndexOfCollectDetailVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_version");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final Collect _result;
            if(_cursor.moveToFirst()) {
                _result = new Collect();
                _result.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                _result.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                _result.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                _result.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                _result.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                _result.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                _result.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                _result.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                _result.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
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
     * Returns one rowid per input object, in input order. All inserts share one transaction, so if
     * one fails, none of them is kept.
     */
    @Override
    public List<Long> insertAll(List<Collect> collectBookInfos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The result is computed inside try, and setTransactionSuccessful runs before the
            // return, so the commit happens in finally after the list is ready.
            final List<Long> _result = insertionAdapterOfCollect.insertAndReturnIdsList(collectBookInfos);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns a Single that, when subscribed, emits every row of the table, in the order SQLite
     * yields them without an ORDER BY.
     */
    @Override
    public Single<List<Collect>> selectAll() {
        final String _sql = "SELECT * FROM collect";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // As in getSingleCollectById, the query has no arguments and is reused by every
        // subscription until finalize releases it.
        return RxRoom.createSingle(new Callable<List<Collect>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }
            @Override
            public List<Collect> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
                    final int _cursorIndexOfWordListName = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfWordSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "word_sizes");
                    final int _cursorIndexOfWordListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_status");
                    final int _cursorIndexOfWordListType = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_type");
                    final int _cursorIndexOfWordListCover = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_cover");
                    final int _cursorIndexOfCollectDetailVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_version");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final List<Collect> _result = new ArrayList<Collect>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Collect _item;
                        _item = new Collect();
                        _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                        _item.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                        _item.description = _cursor.getString(_cursorIndexOfDescription);
                        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.version = _cursor.getInt(_cursorIndexOfVersion);
                        _item.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                        _item.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                        _item.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                        _item.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                        _item.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                        _item.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns a Single that emits all rows grouped by word_list_type, with each group ordered by
     * create_time from largest to smallest.
     */
    @Override
    public Single<List<Collect>> selectAllByCreateTimeDesc() {
        // The CASE ranks type 2 first, then 3, then 1, then every other value, including NULL. For
        // example, rows (type 1, time 5), (type 2, time 1), (type 2, time 9) and (type 7, time 3)
        // come out as type 2 time 9, type 2 time 1, type 1 time 5, type 7 time 3.
        final String _sql = "SELECT * FROM collect order by case word_list_type when 2 then 1 when 3 then 2 when 1 then 3 else 4 end asc, create_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Collect>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }
            @Override
            public List<Collect> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
                    final int _cursorIndexOfWordListName = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfWordSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "word_sizes");
                    final int _cursorIndexOfWordListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_status");
                    final int _cursorIndexOfWordListType = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_type");
                    final int _cursorIndexOfWordListCover = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_cover");
                    final int _cursorIndexOfCollectDetailVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_version");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final List<Collect> _result = new ArrayList<Collect>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Collect _item;
                        _item = new Collect();
                        _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                        _item.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                        _item.description = _cursor.getString(_cursorIndexOfDescription);
                        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.version = _cursor.getInt(_cursorIndexOfVersion);
                        _item.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                        _item.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                        _item.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                        _item.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                        _item.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                        _item.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns a Single that emits all rows sorted on update_time.
     */
    @Override
    public Single<List<Collect>> selectAllByUpdateTimeASC() {
        // The sort is descending, so the row with the largest update_time comes first. Rows with
        // equal update_time have no fixed relative order.
        final String _sql = "SELECT * FROM collect order by update_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Collect>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }
            @Override
            public List<Collect> call() throws Exception {
                // Each subscription runs the query afresh, so it sees the table as it is at that
                // moment.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
                    final int _cursorIndexOfWordListName = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfWordSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "word_sizes");
                    final int _cursorIndexOfWordListStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_status");
                    final int _cursorIndexOfWordListType = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_type");
                    final int _cursorIndexOfWordListCover = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_cover");
                    final int _cursorIndexOfCollectDetailVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_version");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    final List<Collect> _result = new ArrayList<Collect>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Collect _item;
                        _item = new Collect();
                        _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                        _item.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                        _item.description = _cursor.getString(_cursorIndexOfDescription);
                        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.version = _cursor.getInt(_cursorIndexOfVersion);
                        _item.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                        _item.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                        _item.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                        _item.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                        _item.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                        _item.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

}
