/*
 * Implements CollectVersionDao on a RoomDatabase. The entity writes bind a CollectVersion's id and
 * version into prebuilt statements, and every write runs in its own transaction, so an exception
 * before setTransactionSuccessful rolls it back in endTransaction. The two fixed DELETE statements
 * are pooled SharedSQLiteStatements that are acquired before binding and released afterwards. The
 * lookup borrows a RoomSQLiteQuery and maps the first cursor row to a WordBookVersion. Every
 * public method first asserts that it is not inside a suspending transaction.
 */
package com.zenritec.recite.db.learn.collect;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.cedict.WordBookVersion;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectVersionDao_Impl extends CollectVersionDao {
    // Source of the transactions that every write opens and closes.
    private final RoomDatabase __db;

    // With INSERT OR REPLACE, a row that conflicts with a unique key is replaced instead of the
    // insert failing.
    private final EntityInsertionAdapter<CollectVersion> __insertionAdapterOfCollectMeta;

    private final EntityDeletionOrUpdateAdapter<CollectVersion> __deletionAdapterOfCollectMeta;

    private final EntityDeletionOrUpdateAdapter<CollectVersion> __updateAdapterOfCollectMeta;

    // Pooled statement: call acquire() before binding and release() afterwards so it can be
    // reused.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CollectVersionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollectMeta = new EntityInsertionAdapter<CollectVersion>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `collect_detail_version` (`id`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectVersion value) {
                // A null id is bound as SQL NULL rather than passed to bindString.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                // version is bound with bindLong and has no null case.
                stmt.bindLong(2, value.version);
            }
        };
        this.__deletionAdapterOfCollectMeta = new EntityDeletionOrUpdateAdapter<CollectVersion>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `collect_detail_version` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectVersion value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
        // The id is bound twice, as the new value in slot 1 and as the WHERE key in slot 3, so the
        // row keeps its key; OR REPLACE settles any uniqueness conflict by replacing.
        this.__updateAdapterOfCollectMeta = new EntityDeletionOrUpdateAdapter<CollectVersion>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `collect_detail_version` SET `id` = ?,`version` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectVersion value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                stmt.bindLong(2, value.version);
                if (value.id == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.id);
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM collect_detail_version WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM collect_detail_version";
                return _query;
            }
        };
    }

    @Override
    public Long insert(CollectVersion t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row, boxed to Long.
            long _result = __insertionAdapterOfCollectMeta.insertAndReturnId(t);
            // This must run before endTransaction; if an exception skips it, the finally block
            // rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(CollectVersion t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows the DELETE removed, which is 0 when no row has
            // that id.
            _total += __deletionAdapterOfCollectMeta.handle(t);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(CollectVersion t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // Counts the rows changed, which is 0 when no row matches the id.
            _total += __updateAdapterOfCollectMeta.handle(t);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<CollectVersion> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in one transaction, so a failure part way leaves none of them; ids come
            // back in list order.
            List<Long> _result = __insertionAdapterOfCollectMeta.insertAndReturnIdsList(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll(List<CollectVersion> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple sums the rows removed for each element.
            _total += __deletionAdapterOfCollectMeta.handleMultiple(list);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(String id) {
        __db.assertNotSuspendingTransaction();
        // Acquired before binding and released in the finally after endTransaction, so it returns
        // to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting a missing id is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // There are no arguments to bind; one statement removes every row.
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

    @Override
    public WordBookVersion getVersionInfoById(String id) {
        final String _sql = "SELECT * FROM collect_detail_version WHERE id=?";
        // Borrows a pooled query with one argument slot; it is released in the finally along with
        // the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if the result set lacks an id or version column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final WordBookVersion _result;
            // Only the first row is mapped; no row yields null.
            if (_cursor.moveToFirst()) {
                _result = new WordBookVersion();
                _result.id = _cursor.getString(_cursorIndexOfId);
                _result.version = _cursor.getInt(_cursorIndexOfVersion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
