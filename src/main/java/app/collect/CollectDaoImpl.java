/*
 * Maps CollectBook objects to and from rows of the SQLite table collect through the Room library,
 * using twelve columns from word_list_book_id to share_info; share_info goes through the
 * getShareInfoJson/setShareInfoJson pair and the rest through plain fields. Statement adapters
 * built once in the constructor do the inserts, the update and the single-object deletes. Every
 * write runs in its own transaction on the shared RoomDatabase, so a failure part-way through a
 * batch rolls back the whole batch. Reads either block on the calling thread or are wrapped in an
 * RxJava Single whose query runs only when it is subscribed. Deletes and updates of an object
 * match rows by book id and version together.
 */
package app.collect;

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

import app.wordbook.SqlPlaceholders;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CollectDao over one RoomDatabase. Every adapter and shared statement below is bound
 * to that database in the constructor and reused across calls, so one instance should serve one
 * database for its whole life.
 */
public final class CollectDaoImpl implements CollectDao {
    /**
     * Database that every query, transaction and statement adapter in this class runs against; the
     * public write methods wrap their work in its transactions.
     */
    public final RoomDatabase __db;

    /**
     * Inserts with conflict resolution REPLACE, used by insert and insertAll: a row that clashes
     * with an existing key replaces that row instead of failing.
     */
    public final EntityInsertionAdapter<CollectBook> __insertionAdapterOfCollectBook;

    /**
     * Same column binding as the adapter above but with conflict resolution IGNORE, used only by
     * insertIgnoreAll: a clashing row is skipped and the stored row is left unchanged.
     */
    public final EntityInsertionAdapter<CollectBook> __insertionAdapterOfCollectBook_1;

    /**
     * Deletes one row per object, matched on both word_list_book_id and version, so a row with the
     * same book id but another version survives.
     */
    public final EntityDeletionOrUpdateAdapter<CollectBook> __deletionAdapterOfCollectBook;

    /**
     * Rewrites all twelve columns of the row whose book id and version equal the object's own,
     * with conflict resolution REPLACE.
     */
    public final EntityDeletionOrUpdateAdapter<CollectBook> __updateAdapterOfCollectBook;

    /**
     * Cached DELETE with no WHERE clause that clear reuses. It is acquired and released around
     * each use so the compiled statement can be shared.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Builds the four entity adapters and the clear statement once. Each adapter's createQuery SQL
     * and its bind method must agree on placeholder order, and that order must match the column
     * list of the collect table.
     */
    public CollectDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollectBook = new EntityInsertionAdapter<CollectBook>(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is the column order listed here; bind fills positions 1 to 12
                // in exactly that order.
                return "INSERT OR REPLACE INTO `collect` (`word_list_book_id`,`word_list_name`,`description`,`create_time`,`version`,`word_sizes`,`word_list_status`,`word_list_type`,`word_list_cover`,`detail_version`,`update_time`,`share_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one CollectBook into the twelve placeholders. Each String field is checked
            // for null and bound as SQL NULL, because bindString does not take null; the int and
            // long fields are always bound with bindLong, the ints widened to long.
            @Override
            public void bind(SupportSQLiteStatement stmt, CollectBook value) {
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
                // Positions 4 and 5 are primitives, so they never need a null branch; a
                // default-constructed object stores 0 here.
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
                // Column detail_version is filled from the field collectDetailVersion, not from a
                // field with the column's name; reads map it back the same way.
                stmt.bindLong(10, value.collectDetailVersion);
                stmt.bindLong(11, value.update_time);
                // share_info is taken from the getter rather than a field, and the getter is
                // called twice, once for the null test and once for the value.
                if (value.getShareInfoJson() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getShareInfoJson());
                }
            }
        };
        this.__insertionAdapterOfCollectBook_1 = new EntityInsertionAdapter<CollectBook>(__db) {
            @Override
            public String createQuery() {
                // Same column list and placeholder order as the REPLACE insert; only the conflict
                // clause differs, so both bind methods must be kept identical.
                return "INSERT OR IGNORE INTO `collect` (`word_list_book_id`,`word_list_name`,`description`,`create_time`,`version`,`word_sizes`,`word_list_status`,`word_list_type`,`word_list_cover`,`detail_version`,`update_time`,`share_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds exactly as the REPLACE adapter does; a change to the column set must be made
            // in both adapters and in the update adapter.
            @Override
            public void bind(SupportSQLiteStatement stmt, CollectBook value) {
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
                if (value.getShareInfoJson() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getShareInfoJson());
                }
            }
        };
        this.__deletionAdapterOfCollectBook = new EntityDeletionOrUpdateAdapter<CollectBook>(__db) {
            @Override
            public String createQuery() {
                // Two placeholders only: position 1 is the book id and position 2 the version.
                // Both come from the object passed in, so its other fields are ignored when
                // deleting.
                return "DELETE FROM `collect` WHERE `word_list_book_id` = ? AND `version` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectBook value) {
                // A null book id is bound as NULL, and because the WHERE clause uses =, which
                // never matches NULL in SQL, such an object deletes nothing and yields a count of
                // 0.
                if (value.word_list_book_id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.word_list_book_id);
                }
                stmt.bindLong(2, value.version);
            }
        };
        this.__updateAdapterOfCollectBook = new EntityDeletionOrUpdateAdapter<CollectBook>(__db) {
            @Override
            public String createQuery() {
                // Fourteen placeholders: 1 to 12 are the new column values, and 13 and 14 are the
                // book id and version that select the row. Both groups come from one object, so an
                // update can never move a row to another book id or version; the key columns are
                // set to the values they already hold.
                return "UPDATE OR REPLACE `collect` SET `word_list_book_id` = ?,`word_list_name` = ?,`description` = ?,`create_time` = ?,`version` = ?,`word_sizes` = ?,`word_list_status` = ?,`word_list_type` = ?,`word_list_cover` = ?,`detail_version` = ?,`update_time` = ?,`share_info` = ? WHERE `word_list_book_id` = ? AND `version` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectBook value) {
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
                if (value.getShareInfoJson() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getShareInfoJson());
                }
                // Positions 13 and 14 repeat the values bound at 1 and 5, to match the WHERE
                // clause. With a null book id no row matches and the update count is 0.
                if (value.word_list_book_id == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.word_list_book_id);
                }
                stmt.bindLong(14, value.version);
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row in collect, with no condition and no parameters to bind.
                final String _query = "DELETE FROM collect";
                return _query;
            }
        };
    }

    /**
     * Inserts one object through the REPLACE adapter and returns the SQLite row id it gets, boxed
     * as a Long.
     */
    @Override
    public Long insert(final CollectBook entry) {
        // Room throws here if the call is made inside a suspending transaction, which a blocking
        // transaction must not be nested in.
        __db.assertNotSuspendingTransaction();
        // The pattern begin, then setTransactionSuccessful, then endTransaction in finally commits
        // only when the adapter call returns normally; an exception skips the success mark, so
        // endTransaction rolls back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfCollectBook.insertAndReturnId(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every row whose book id is in the given list, in the order SQLite yields them, since
     * the SQL has no ORDER BY. A null list throws at size(). Duplicate ids in the list do not
     * duplicate rows, because IN tests membership.
     */
    @Override
    public List<CollectBook> findByBookIds(final List<String> collectBookIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM  collect WHERE word_list_book_id IN (");
        // The number of placeholders written into the IN list equals the list size, so the SQL
        // text differs for each distinct list length. For example, 3 ids give IN (?,?,?).
        final int _inputSize = collectBookIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Argument count equals the placeholder count, since the IN list is the only parameterised
        // part of the query.
        final int _argCount = 0 + _inputSize;
        // The statement is taken from a pool and must be released after use; the finally block at
        // the end of this method does that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : collectBookIds) {
            // A null element is bound as NULL. An IN test against NULL is never true, so that
            // element matches no row, while the other elements still match.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread, without copying the cursor into memory and with no
        // cancellation signal; the caller must not be on a thread that forbids blocking database
        // work.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, instead of once per
            // row; the lookup throws if a column is missing from the result set.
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
            final int _cursorIndexOfShareInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "share_info");
            // getCount sizes the list up front, so it does not grow while rows are added.
            final List<CollectBook> _result = new ArrayList<CollectBook>(_cursor.getCount());
            // Builds one new CollectBook per row; string columns keep SQL NULL as Java null, while
            // numeric columns are read with getInt or getLong without a null check.
            while (_cursor.moveToNext()) {
                final CollectBook _item_1;
                _item_1 = new CollectBook();
                if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
                    _item_1.word_list_book_id = null;
                } else {
                    _item_1.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                }
                if (_cursor.isNull(_cursorIndexOfWordListName)) {
                    _item_1.word_list_name = null;
                } else {
                    _item_1.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item_1.description = null;
                } else {
                    _item_1.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _item_1.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                // version, word_list_status, word_list_type and detail_version are read as int,
                // while create_time and update_time are read as long.
                _item_1.version = _cursor.getInt(_cursorIndexOfVersion);
                if (_cursor.isNull(_cursorIndexOfWordSizes)) {
                    _item_1.word_sizes = null;
                } else {
                    _item_1.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                }
                _item_1.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                _item_1.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                if (_cursor.isNull(_cursorIndexOfWordListCover)) {
                    _item_1.word_list_cover = null;
                } else {
                    _item_1.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                }
                _item_1.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                _item_1.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                // share_info is handed to the setter instead of a field, so whatever the setter
                // does with the text runs once for every row read.
                _item_1.setShareInfoJson(_cursor.isNull(_cursorIndexOfShareInfoJson) ? null : _cursor.getString(_cursorIndexOfShareInfoJson));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the pooled statement runs even when mapping a
            // row throws, so neither leaks on failure.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the row that matches the object's book id and version and returns the number of rows
     * removed: 1 when that row existed, 0 otherwise.
     */
    @Override
    public int delete(final CollectBook target) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = __deletionAdapterOfCollectBook.handle(target);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Lists every row, grouped by word_list_type in the order 2, then 3, then 1, then any other
     * value, with the newest create_time first inside each group.
     */
    @Override
    public Single<List<CollectBook>> observeSortedByType() {
        // The CASE turns each type into a sort rank: 2 becomes 1, 3 becomes 2, 1 becomes 3, and
        // anything else, including NULL, becomes 4. For example, rows of types 1, 4, 2 and 3 come
        // back in the order 2, 3, 1, 4, and two rows of type 2 created at 100 and 200 come back as
        // 200 then 100.
        final String _sql = "SELECT * FROM collect order by case word_list_type when 2 then 1 when 3 then 2 when 1 then 3 else 4 end asc, create_time desc";
        // The statement is acquired when this method is called, but its query runs later, inside
        // the Callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle runs the Callable each time the Single is subscribed, on whatever scheduler
        // the subscriber chooses, so this method itself does not touch the database.
        return RxRoom.createSingle(new Callable<List<CollectBook>>() {
            @Override
            public List<CollectBook> call() throws Exception {
                // No assertNotSuspendingTransaction here, unlike the blocking reads, because this
                // code runs at subscription time rather than on the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    final int _cursorIndexOfShareInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "share_info");
                    final List<CollectBook> _result = new ArrayList<CollectBook>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CollectBook _item;
                        _item = new CollectBook();
                        if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
                            _item.word_list_book_id = null;
                        } else {
                            _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                        }
                        if (_cursor.isNull(_cursorIndexOfWordListName)) {
                            _item.word_list_name = null;
                        } else {
                            _item.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.version = _cursor.getInt(_cursorIndexOfVersion);
                        if (_cursor.isNull(_cursorIndexOfWordSizes)) {
                            _item.word_sizes = null;
                        } else {
                            _item.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                        }
                        _item.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                        _item.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                        if (_cursor.isNull(_cursorIndexOfWordListCover)) {
                            _item.word_list_cover = null;
                        } else {
                            _item.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                        }
                        _item.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                        _item.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setShareInfoJson(_cursor.isNull(_cursorIndexOfShareInfoJson) ? null : _cursor.getString(_cursorIndexOfShareInfoJson));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is released only when the Callable is finalized, not after each
            // call, which lets the same Single be subscribed more than once with the statement
            // still bound.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Inserts the whole list through the REPLACE adapter in one transaction and returns one row id
     * per element, in list order. If any insert throws, none of the list is kept.
     */
    @Override
    public List<Long> insertAll(final List<CollectBook> entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfCollectBook.insertAndReturnIdsList(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Like insertAll but with conflict resolution IGNORE: elements that clash with existing rows
     * are skipped without error, and existing rows are never overwritten. One id per element is
     * still returned, in list order.
     */
    @Override
    public List<Long> insertIgnoreAll(final List<CollectBook> entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfCollectBook_1.insertAndReturnIdsList(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the row that matches the object's book id and version and returns the number of
     * rows changed, 0 when no such row exists. Nothing is inserted when there is no match.
     */
    @Override
    public int update(final CollectBook target) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = __updateAdapterOfCollectBook.handle(target);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the collect table in one transaction and returns nothing.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released in the
        // finally block after endTransaction, so it is returned to the cache whether the delete
        // succeeds or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Returns the total number of rows in collect, read from the single row that COUNT(*) always
     * produces.
     */
    @Override
    public int count() {
        // COUNT(*) without GROUP BY yields exactly one row, so LIMIT 1 does not cut the count; a
        // table of 5 rows returns 5.
        final String _sql = "SELECT COUNT(*) FROM collect limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The else branch gives 0 when no row is produced, although an ungrouped COUNT always
            // yields one.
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
     * Returns the first row SQLite yields from the whole table, or null when the table is empty.
     * With no ORDER BY, which row comes back is not defined by the SQL.
     */
    @Override
    public CollectBook getVersion() {
        // LIMIT 1 means at most one row is read, so only a single CollectBook is ever built.
        final String _sql = "SELECT * FROM collect limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            final int _cursorIndexOfShareInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "share_info");
            final CollectBook _result;
            // moveToFirst returns false for an empty result, which leads to the null branch below
            // instead of an exception.
            if (_cursor.moveToFirst()) {
                _result = new CollectBook();
                if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
                    _result.word_list_book_id = null;
                } else {
                    _result.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                }
                if (_cursor.isNull(_cursorIndexOfWordListName)) {
                    _result.word_list_name = null;
                } else {
                    _result.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _result.description = null;
                } else {
                    _result.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                if (_cursor.isNull(_cursorIndexOfWordSizes)) {
                    _result.word_sizes = null;
                } else {
                    _result.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                }
                _result.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                _result.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                if (_cursor.isNull(_cursorIndexOfWordListCover)) {
                    _result.word_list_cover = null;
                } else {
                    _result.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                }
                _result.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                _result.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setShareInfoJson(_cursor.isNull(_cursorIndexOfShareInfoJson) ? null : _cursor.getString(_cursorIndexOfShareInfoJson));
            } else {
                // Callers must handle null, which is returned whenever the table has no rows.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every row with the most recently updated first; the query runs when the Single is
     * subscribed.
     */
    @Override
    public Single<List<CollectBook>> observeAllByUpdateTime() {
        // Sorting by update_time descending puts a row with update_time 300 before one with 200.
        // Rows with equal times have no defined order among themselves.
        final String _sql = "SELECT * FROM collect order by update_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<CollectBook>>() {
            @Override
            public List<CollectBook> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    final int _cursorIndexOfShareInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "share_info");
                    final List<CollectBook> _result = new ArrayList<CollectBook>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CollectBook _item;
                        _item = new CollectBook();
                        if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
                            _item.word_list_book_id = null;
                        } else {
                            _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                        }
                        if (_cursor.isNull(_cursorIndexOfWordListName)) {
                            _item.word_list_name = null;
                        } else {
                            _item.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.version = _cursor.getInt(_cursorIndexOfVersion);
                        if (_cursor.isNull(_cursorIndexOfWordSizes)) {
                            _item.word_sizes = null;
                        } else {
                            _item.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                        }
                        _item.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                        _item.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                        if (_cursor.isNull(_cursorIndexOfWordListCover)) {
                            _item.word_list_cover = null;
                        } else {
                            _item.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                        }
                        _item.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                        _item.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setShareInfoJson(_cursor.isNull(_cursorIndexOfShareInfoJson) ? null : _cursor.getString(_cursorIndexOfShareInfoJson));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists every row in whatever order SQLite returns them; an empty table gives an empty list,
     * not an error.
     */
    @Override
    public Single<List<CollectBook>> observeAll() {
        final String _sql = "SELECT * FROM collect";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<CollectBook>>() {
            @Override
            public List<CollectBook> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    final int _cursorIndexOfShareInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "share_info");
                    final List<CollectBook> _result = new ArrayList<CollectBook>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CollectBook _item;
                        _item = new CollectBook();
                        if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
                            _item.word_list_book_id = null;
                        } else {
                            _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                        }
                        if (_cursor.isNull(_cursorIndexOfWordListName)) {
                            _item.word_list_name = null;
                        } else {
                            _item.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.version = _cursor.getInt(_cursorIndexOfVersion);
                        if (_cursor.isNull(_cursorIndexOfWordSizes)) {
                            _item.word_sizes = null;
                        } else {
                            _item.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                        }
                        _item.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                        _item.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                        if (_cursor.isNull(_cursorIndexOfWordListCover)) {
                            _item.word_list_cover = null;
                        } else {
                            _item.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                        }
                        _item.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                        _item.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setShareInfoJson(_cursor.isNull(_cursorIndexOfShareInfoJson) ? null : _cursor.getString(_cursorIndexOfShareInfoJson));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists every row with the given book id as a Single, which may hold several rows when the
     * same id is stored with different versions, or an empty list when none match.
     */
    @Override
    public Single<List<CollectBook>> observeByBookId(final String id) {
        final String _sql = "SELECT * FROM collect where word_list_book_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound now, when the method is called, so changing the caller's variable later
        // does not change the query; a null id matches no row, because the SQL compares with =.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // As in the other Single readers, the query runs at subscription time and the statement is
        // freed only at finalize.
        return RxRoom.createSingle(new Callable<List<CollectBook>>() {
            @Override
            public List<CollectBook> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    final int _cursorIndexOfShareInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "share_info");
                    final List<CollectBook> _result = new ArrayList<CollectBook>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CollectBook _item;
                        _item = new CollectBook();
                        if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
                            _item.word_list_book_id = null;
                        } else {
                            _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                        }
                        if (_cursor.isNull(_cursorIndexOfWordListName)) {
                            _item.word_list_name = null;
                        } else {
                            _item.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _item.description = null;
                        } else {
                            _item.description = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.version = _cursor.getInt(_cursorIndexOfVersion);
                        if (_cursor.isNull(_cursorIndexOfWordSizes)) {
                            _item.word_sizes = null;
                        } else {
                            _item.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                        }
                        _item.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                        _item.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                        if (_cursor.isNull(_cursorIndexOfWordListCover)) {
                            _item.word_list_cover = null;
                        } else {
                            _item.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                        }
                        _item.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                        _item.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setShareInfoJson(_cursor.isNull(_cursorIndexOfShareInfoJson) ? null : _cursor.getString(_cursorIndexOfShareInfoJson));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deletes every row whose book id is in the list, in one transaction, and does not report how
     * many were removed. A null list fails before anything is deleted.
     */
    @Override
    public void deleteByBookIds(final List<String> wordBookIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM collect WHERE word_list_book_id IN (");
        // SqlPlaceholders.buildInClause returns the finished SQL from the list, the builder
        // holding the prefix, and the closing parenthesis. The loop below binds one value per list
        // element from index 1, so that SQL must hold exactly one placeholder per element, in list
        // order.
        final String _sql = SqlPlaceholders.buildInClause(wordBookIds, _stringBuilder, ")");
        // The statement is compiled directly on the database for this call instead of being taken
        // from the query pool, because the SQL text depends on the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Null elements are bound as NULL and match no row; the other ids are still deleted.
        int _argIndex = 1;
        for (String _item : wordBookIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The transaction begins only after every argument is bound, so it covers just the delete
        // itself.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes each object by its book id and version in one transaction and returns the total
     * number of rows removed. Objects with no matching row add 0, so the result can be smaller
     * than the list size.
     */
    @Override
    public int deleteAll(final List<CollectBook> collect) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per element and sums the counts; for example, 3
            // objects of which 2 exist return 2.
            int _total = __deletionAdapterOfCollectBook.handleMultiple(collect);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the first row with the given word_list_type, or null when none has it. When several
     * rows share the type, which one comes back is not set by the SQL.
     */
    @Override
    public CollectBook findByType(final int type) {
        final String _sql = "SELECT * FROM collect where word_list_type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int type is widened to long for binding, since SQLite stores integers as 64-bit
        // values.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            final int _cursorIndexOfShareInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "share_info");
            final CollectBook _result;
            // Only the first row of the cursor is mapped, and any further matches are ignored.
            if (_cursor.moveToFirst()) {
                _result = new CollectBook();
                if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
                    _result.word_list_book_id = null;
                } else {
                    _result.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                }
                if (_cursor.isNull(_cursorIndexOfWordListName)) {
                    _result.word_list_name = null;
                } else {
                    _result.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _result.description = null;
                } else {
                    _result.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                if (_cursor.isNull(_cursorIndexOfWordSizes)) {
                    _result.word_sizes = null;
                } else {
                    _result.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                }
                _result.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                _result.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                if (_cursor.isNull(_cursorIndexOfWordListCover)) {
                    _result.word_list_cover = null;
                } else {
                    _result.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                }
                _result.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                _result.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setShareInfoJson(_cursor.isNull(_cursorIndexOfShareInfoJson) ? null : _cursor.getString(_cursorIndexOfShareInfoJson));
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
     * Returns one row with the given book id, or null when there is none. When several versions
     * share the id, the row returned is whichever SQLite yields first.
     */
    @Override
    public CollectBook findByBookId(final String id) {
        final String _sql = "SELECT * FROM collect where word_list_book_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, which the = comparison never matches, so a null id always
        // returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            final int _cursorIndexOfShareInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "share_info");
            final CollectBook _result;
            // Only the first matching row is mapped. The observable counterpart observeByBookId
            // returns all of them instead.
            if (_cursor.moveToFirst()) {
                _result = new CollectBook();
                if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
                    _result.word_list_book_id = null;
                } else {
                    _result.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
                }
                if (_cursor.isNull(_cursorIndexOfWordListName)) {
                    _result.word_list_name = null;
                } else {
                    _result.word_list_name = _cursor.getString(_cursorIndexOfWordListName);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _result.description = null;
                } else {
                    _result.description = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
                if (_cursor.isNull(_cursorIndexOfWordSizes)) {
                    _result.word_sizes = null;
                } else {
                    _result.word_sizes = _cursor.getString(_cursorIndexOfWordSizes);
                }
                _result.word_list_status = _cursor.getInt(_cursorIndexOfWordListStatus);
                _result.word_list_type = _cursor.getInt(_cursorIndexOfWordListType);
                if (_cursor.isNull(_cursorIndexOfWordListCover)) {
                    _result.word_list_cover = null;
                } else {
                    _result.word_list_cover = _cursor.getString(_cursorIndexOfWordListCover);
                }
                _result.collectDetailVersion = _cursor.getInt(_cursorIndexOfCollectDetailVersion);
                _result.update_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setShareInfoJson(_cursor.isNull(_cursorIndexOfShareInfoJson) ? null : _cursor.getString(_cursorIndexOfShareInfoJson));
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
     * Empty because every column here is a SQL string or integer mapped directly to a String, int
     * or long field, so no type converter is needed to read or write a CollectBook.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
