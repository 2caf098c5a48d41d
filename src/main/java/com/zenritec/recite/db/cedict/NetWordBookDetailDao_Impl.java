/*
 * Stores and reads WordBookDetail rows in the word_book_detail table through a Room database. The
 * constructor builds three statement adapters once: insert, delete by id, and update by id. Each
 * write method wraps a single adapter call in its own transaction. The resources, relation and
 * meanings values are written as JSON text through Converters and parsed back when read. selectAll
 * walks a cursor over the whole table and rebuilds each entity column by column.
 */
package com.zenritec.recite.db.cedict;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.Converters;

import java.util.ArrayList;
import java.util.List;

public final class NetWordBookDetailDao_Impl implements NetWordBookDetailDao {
    /**
     * Shared by every adapter and method, and the source of all transactions and queries here.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<WordBookDetail> __insertionAdapterOfWordBookDetail;

    private final EntityDeletionOrUpdateAdapter<WordBookDetail> __deletionAdapterOfWordBookDetail;

    private final EntityDeletionOrUpdateAdapter<WordBookDetail> __updateAdapterOfWordBookDetail;

    public NetWordBookDetailDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Because of INSERT OR REPLACE, inserting an entity whose id already exists replaces the
        // stored row instead of failing.
        this.__insertionAdapterOfWordBookDetail = new EntityInsertionAdapter<WordBookDetail>(__db) {
            @Override
            public String createQuery() {
                // The order column is quoted with backticks because ORDER is an SQL keyword. The
                // nine placeholders must stay in the same order as the bind calls below.
                return "INSERT OR REPLACE INTO `word_book_detail` (`id`,`word`,`source`,`resources`,`relation`,`deleted`,`meanings`,`phonetic`,`order`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordBookDetail value) {
                // The id is always bound, even when it is zero. With OR REPLACE, an id that
                // matches an existing row overwrites that row.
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
                // A null JSON result binds SQL NULL, so selectAll gets a null string back for this
                // column.
                final String _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                // deleted is a nullable Integer, so it is checked before it is unboxed into
                // bindLong. A null value becomes NULL, not 0.
                if (value.getDeleted() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getDeleted());
                }
                final String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                if (value.getPhonetic() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPhonetic());
                }
                stmt.bindLong(9, value.getOrder());
            }
        };
        // Only the primary key is bound, so all other fields of the passed entity are ignored when
        // deleting.
        this.__deletionAdapterOfWordBookDetail = new EntityDeletionOrUpdateAdapter<WordBookDetail>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `word_book_detail` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordBookDetail value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfWordBookDetail = new EntityDeletionOrUpdateAdapter<WordBookDetail>(__db) {
            @Override
            public String createQuery() {
                // The id is set to itself, so the row keeps its key. OR REPLACE means that if this
                // update breaks a uniqueness constraint, the conflicting row is removed instead of
                // the update failing.
                return "UPDATE OR REPLACE `word_book_detail` SET `id` = ?,`word` = ?,`source` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`phonetic` = ?,`order` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordBookDetail value) {
                // Positions 1 to 9 follow the same binding as the insert adapter. Position 10
                // fills the WHERE clause.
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
                final String _tmp = Converters.objectToJson(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1 = Converters.objectToJson(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                if (value.getDeleted() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getDeleted());
                }
                final String _tmp_2 = Converters.objectToJson(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                if (value.getPhonetic() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPhonetic());
                }
                stmt.bindLong(9, value.getOrder());
                // The WHERE id is the entity's own id. An entity with no stored row matches
                // nothing, and update then returns 0.
                stmt.bindLong(10, value.getId());
            }
        };
    }

    @Override
    public Long insert(WordBookDetail wordBookDetail) {
        // Room throws here if the caller is inside a suspending transaction, because this blocking
        // call would conflict with it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row.
            long _result = __insertionAdapterOfWordBookDetail.insertAndReturnId(wordBookDetail);
            // endTransaction in the finally block commits only if this line was reached. An
            // exception thrown by the adapter rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(WordBookDetail wordBookDetail) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed: 1 when the id exists, 0 when it does not.
            _total +=__deletionAdapterOfWordBookDetail.handle(wordBookDetail);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(WordBookDetail wordBookDetail) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // Returns the number of rows changed by the update, which is 0 when the id is not in
            // the table.
            _total +=__updateAdapterOfWordBookDetail.handle(wordBookDetail);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<WordBookDetail> detailList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned row ids follow the input order. All rows go in within one transaction,
            // so a failure part-way rolls back the whole list.
            List<Long> _result = __insertionAdapterOfWordBookDetail.insertAndReturnIdsList(detailList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll(List<WordBookDetail> detailList) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple adds up the delete count for each entity. If three entities are
            // passed and two ids exist, the result is 2. Everything is in one transaction, so all
            // deletes apply or none do.
            _total +=__deletionAdapterOfWordBookDetail.handleMultiple(detailList);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<WordBookDetail> selectAll() {
        final String _sql = "SELECT * FROM word_book_detail";
        // The query has no placeholders, so zero bind arguments are acquired. The pooled statement
        // must be released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is not cancellable because the cancellation signal is null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop. A missing column throws instead
            // of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // Presizes the list to the row count. An empty table gives an empty list, not null.
            final List<WordBookDetail> _result = new ArrayList<WordBookDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WordBookDetail _item;
                _item = new WordBookDetail();
                // The id is read with getInt, although the adapters bind it with bindLong.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setWord(_cursor.getString(_cursorIndexOfWord));
                _item.setSource(_cursor.getString(_cursorIndexOfSource));
                // The stored JSON text goes back through Converters, the reverse of objectToJson
                // in the adapters.
                _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
                _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
                final Integer _tmpDeleted;
                // The explicit NULL check keeps a missing deleted value as null. getInt alone
                // would read it as 0.
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
                _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
                _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen even when mapping throws.
            // Release returns the statement to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}
