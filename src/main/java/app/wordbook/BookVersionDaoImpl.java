/*
 * Implements the book_version DAO directly on Room's database. Each write opens a transaction,
 * runs one prepared statement through an adapter built in the constructor, marks the transaction
 * successful and ends it in a finally block, so a thrown exception rolls the write back. The
 * lookup acquires a pooled query, binds the id, maps the first cursor row into a BookVersion, and
 * then closes the cursor and releases the query.
 */
package app.wordbook;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookVersionDaoImpl extends BookVersionDao {
    // Database that every adapter and statement runs against; its transaction calls bracket each
    // write.
    public final RoomDatabase __db;

    // INSERT OR REPLACE adapter: saving an id that already exists overwrites that row's version.
    public final EntityInsertionAdapter<BookVersion> __insertionAdapterOfBookVersion;

    // INSERT OR IGNORE adapter used only by insertIgnoreAll; an existing row with the same id is
    // left untouched.
    public final EntityInsertionAdapter<BookVersion> __insertionAdapterOfBookVersion_1;

    // Matches by id alone, so the entity's version does not affect which row is deleted.
    public final EntityDeletionOrUpdateAdapter<BookVersion> __deletionAdapterOfBookVersion;

    public final EntityDeletionOrUpdateAdapter<BookVersion> __updateAdapterOfBookVersion;

    // Reusable DELETE-by-id statement; each acquire must be paired with a release.
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public BookVersionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookVersion = new EntityInsertionAdapter<BookVersion>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `book_version` (`id`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookVersion value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                stmt.bindLong(2, value.version);
            }
        };
        this.__insertionAdapterOfBookVersion_1 = new EntityInsertionAdapter<BookVersion>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `book_version` (`id`,`version`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookVersion value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                stmt.bindLong(2, value.version);
            }
        };
        this.__deletionAdapterOfBookVersion = new EntityDeletionOrUpdateAdapter<BookVersion>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `book_version` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookVersion value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
        this.__updateAdapterOfBookVersion = new EntityDeletionOrUpdateAdapter<BookVersion>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice: index 1 is the new value and index 3 selects the row, so
                // the key stays the same.
                return "UPDATE OR REPLACE `book_version` SET `id` = ?,`version` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookVersion value) {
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
                final String _query = "DELETE FROM book_version WHERE id=?";
                return _query;
            }
        };
    }

    @Override
    public Long insert(final BookVersion bookVersion) {
        // Room check that rejects this blocking call while a suspending transaction is in
        // progress.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Yields the SQLite row id of the written row, or -1 if nothing was inserted;
            // saveVersion treats a negative value as failure.
            final Long _result = this.__insertionAdapterOfBookVersion.insertAndReturnId(bookVersion);
            // Without this mark, endTransaction rolls the insert back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final List<BookVersion> obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the replacing adapter, so for duplicate ids the last element written wins; the
            // result holds one row id per element.
            final List<Long> _result = this.__insertionAdapterOfBookVersion.insertAndReturnIdsList(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertIgnoreAll(final List<BookVersion> obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Elements whose id already exists are skipped, and each skipped element's entry in
            // the result is -1.
            final List<Long> _result = this.__insertionAdapterOfBookVersion_1.insertAndReturnIdsList(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(final BookVersion bookVersion) {
        int _total = 0;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The count is 1 when the id's row was removed and 0 when no row had that id.
            _total +=this.__deletionAdapterOfBookVersion.handle(bookVersion);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteAll(final List<BookVersion> obj) {
        int _total = 0;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Adds up the removed-row counts over the whole list inside one transaction.
            _total +=this.__deletionAdapterOfBookVersion.handleMultiple(obj);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(final BookVersion obj) {
        int _total = 0;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A result of 0 means no row had the entity's id; nothing is inserted in that case.
            _total +=this.__updateAdapterOfBookVersion.handle(obj);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(final String id) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally block, so it goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public BookVersion findById(final String id) {
        final String _sql = "SELECT * FROM book_version WHERE id=?";
        // Pooled query sized for one bound argument; the finally block below releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.__db.assertNotSuspendingTransaction();
        // Plain cursor with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final BookVersion _result;
            // Only the first row is read, and id is the primary key; if nothing matches the result
            // is null, which needsUpdate treats as needing an update.
            if (_cursor.moveToFirst()) {
                _result = new BookVersion();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getString(_cursorIndexOfId);
                }
                _result.version = _cursor.getLong(_cursorIndexOfVersion);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No converters are needed because the two columns are a string and a long.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
