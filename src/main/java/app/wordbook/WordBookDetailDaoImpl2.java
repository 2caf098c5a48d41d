/*
 * Implements the word_book_detail DAO on Room's database for WordBookDetail2 entities. The
 * constructor builds four statement adapters. Each write method wraps a single adapter call in a
 * transaction that commits only if setTransactionSuccessful runs before endTransaction, so a
 * thrown exception rolls the write back. Nine columns are written: id and order as integers, word,
 * source and phonetic as text, deleted as a nullable integer, and resources, relation and meanings
 * turned into text by RoomTypeConverters. getAll reads every row back into new entities through
 * their setters.
 */
package app.wordbook;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.RoomTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WordBookDetailDaoImpl2 implements WordBookDetailDao2 {
    // Database that all adapters are bound to; its transactions bracket each write.
    public final RoomDatabase __db;

    // INSERT OR REPLACE adapter used by insert and insertAll: a row that conflicts on id is
    // replaced by the new values.
    public final EntityInsertionAdapter<WordBookDetail2> __insertionAdapterOfWordBookDetail2;

    // INSERT OR IGNORE adapter used only by insertIgnoreAll: the existing row is kept and the
    // conflicting new one is skipped.
    public final EntityInsertionAdapter<WordBookDetail2> __insertionAdapterOfWordBookDetail2_1;

    // Deletes by id only, so the entity's other fields do not affect which row goes.
    public final EntityDeletionOrUpdateAdapter<WordBookDetail2> __deletionAdapterOfWordBookDetail2;

    // Rewrites all nine columns of the row whose id equals the entity's id.
    public final EntityDeletionOrUpdateAdapter<WordBookDetail2> __updateAdapterOfWordBookDetail2;

    // All four adapters are built once against the given database and reused for every call.
    public WordBookDetailDaoImpl2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWordBookDetail2 = new EntityInsertionAdapter<WordBookDetail2>(__db) {
            @Override
            public String createQuery() {
                // order is an SQL keyword, so every column name is backtick-quoted; the nine
                // placeholders follow the index order that bind fills.
                return "INSERT OR REPLACE INTO `word_book_detail` (`id`,`word`,`source`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`order`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordBookDetail2 value) {
                // id is a primitive and can never bind NULL; each text field below binds NULL when
                // its getter returns null.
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
                if (value.getPhonetic() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhonetic());
                }
                // The converter turns the resources value into text for storage, and a null result
                // binds NULL.
                final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                // deleted is boxed, so a missing flag is stored as NULL rather than 0.
                if (value.getDeleted() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDeleted());
                }
                final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                // Index 9 is the quoted order column, bound as a long.
                stmt.bindLong(9, value.getOrder());
            }
        };
        this.__insertionAdapterOfWordBookDetail2_1 = new EntityInsertionAdapter<WordBookDetail2>(__db) {
            @Override
            public String createQuery() {
                // Same column list and bind logic as the replacing adapter; only the conflict
                // clause differs.
                return "INSERT OR IGNORE INTO `word_book_detail` (`id`,`word`,`source`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`order`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordBookDetail2 value) {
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
                if (value.getPhonetic() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhonetic());
                }
                final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                if (value.getDeleted() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDeleted());
                }
                final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                stmt.bindLong(9, value.getOrder());
            }
        };
        this.__deletionAdapterOfWordBookDetail2 = new EntityDeletionOrUpdateAdapter<WordBookDetail2>(__db) {
            @Override
            public String createQuery() {
                // The statement has only the id placeholder, so bind fills index 1 alone.
                return "DELETE FROM `word_book_detail` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordBookDetail2 value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfWordBookDetail2 = new EntityDeletionOrUpdateAdapter<WordBookDetail2>(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders: nine new column values, then the id again for the WHERE
                // clause; OR REPLACE makes SQLite delete any other row whose unique key the new
                // values would clash with.
                return "UPDATE OR REPLACE `word_book_detail` SET `id` = ?,`word` = ?,`source` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`order` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordBookDetail2 value) {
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
                if (value.getPhonetic() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhonetic());
                }
                final String _tmp = RoomTypeConverters.toStringValue(value.getResources());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                final String _tmp_1 = RoomTypeConverters.toStringValue(value.getRelation());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                if (value.getDeleted() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDeleted());
                }
                final String _tmp_2 = RoomTypeConverters.toStringValue(value.getMeanings());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                stmt.bindLong(9, value.getOrder());
                // The key is bound last because the WHERE placeholder comes after the SET list.
                stmt.bindLong(10, value.getId());
            }
        };
    }

    @Override
    public Long insert(final WordBookDetail2 wordBookDetail) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the written row, or -1 if nothing was inserted.
            final Long _result = this.__insertionAdapterOfWordBookDetail2.insertAndReturnId(wordBookDetail);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final List<WordBookDetail2> wordBookDetailList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any element rolls back every
            // element; the result holds one row id per element, in list order.
            final List<Long> _result = this.__insertionAdapterOfWordBookDetail2.insertAndReturnIdsList(wordBookDetailList);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertIgnoreAll(final List<WordBookDetail2> wordBookDetailList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Elements whose id already exists are skipped, and their result entries are -1.
            final List<Long> _result = this.__insertionAdapterOfWordBookDetail2_1.insertAndReturnIdsList(wordBookDetailList);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(final WordBookDetail2 wordBookDetail) {
        int _total = 0;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Because id is the primary key, the result is 1 when the row was removed and 0
            // otherwise.
            _total +=this.__deletionAdapterOfWordBookDetail2.handle(wordBookDetail);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteAll(final List<WordBookDetail2> wordBookDetailList) {
        int _total = 0;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Total rows removed across the list; ids that are not in the table add nothing.
            _total +=this.__deletionAdapterOfWordBookDetail2.handleMultiple(wordBookDetailList);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(final WordBookDetail2 wordBookDetail) {
        int _total = 0;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows changed; 0 means no row had the entity's id, and nothing
            // is inserted then.
            _total +=this.__updateAdapterOfWordBookDetail2.handle(wordBookDetail);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<WordBookDetail2> getAll() {
        final String _sql = "SELECT * FROM word_book_detail";
        // The query has no parameters, so the pooled statement is acquired with zero arguments;
        // the finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // Plain cursor with no copy and no cancellation signal; it is closed in the finally block
        // even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name, and a missing column throws rather than
            // reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The row count sizes the list up front; an empty table gives an empty list, not null.
            final List<WordBookDetail2> _result = new ArrayList<WordBookDetail2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WordBookDetail2 _item = new WordBookDetail2();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpWord;
                // Each nullable column is checked with isNull, so a NULL reaches its setter as
                // null.
                if (_cursor.isNull(_cursorIndexOfWord)) {
                    _tmpWord = null;
                } else {
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                }
                _item.setWord(_tmpWord);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                _item.setSource(_tmpSource);
                final String _tmpPhonetic;
                if (_cursor.isNull(_cursorIndexOfPhonetic)) {
                    _tmpPhonetic = null;
                } else {
                    _tmpPhonetic = _cursor.getString(_cursorIndexOfPhonetic);
                }
                _item.setPhonetic(_tmpPhonetic);
                final String _tmpResources;
                if (_cursor.isNull(_cursorIndexOfResources)) {
                    _tmpResources = null;
                } else {
                    _tmpResources = _cursor.getString(_cursorIndexOfResources);
                }
                // resources, relation and meanings are passed to their setters as the stored text,
                // without a call to RoomTypeConverters.
                _item.setResources(_tmpResources);
                final String _tmpRelation;
                if (_cursor.isNull(_cursorIndexOfRelation)) {
                    _tmpRelation = null;
                } else {
                    _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                }
                _item.setRelation(_tmpRelation);
                // A boxed Integer keeps a NULL deleted column as null on the entity instead of 0.
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final String _tmpMeanings;
                if (_cursor.isNull(_cursorIndexOfMeanings)) {
                    _tmpMeanings = null;
                } else {
                    _tmpMeanings = _cursor.getString(_cursorIndexOfMeanings);
                }
                _item.setMeanings(_tmpMeanings);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                // Rows are appended in cursor order; the query has no ORDER BY, so SQL does not
                // fix that order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement goes back to Room.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list; the bind methods call RoomTypeConverters directly rather than through
    // a declared converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
