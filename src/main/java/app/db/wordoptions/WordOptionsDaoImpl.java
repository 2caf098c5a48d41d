/*
 * Reads and writes rows of the word_options table, where each row holds a word and its option list
 * stored as JSON text. Inserts and deletes run as suspending calls inside explicit transactions.
 * Reads map each cursor row back into a WordOptions, turning the stored text into a list with
 * RoomTypeConverters.parseSentenceList. Writes serialize with GsonUtils.toJsonSafe, so the two
 * must agree on the text format. Each acquired statement or query is released in a finally block,
 * so it is freed even when a call fails.
 */
package app.db.wordoptions;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.RoomTypeConverters;

import com.torlalin.enviornment.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access object for WordOptions. Every method works through the one database passed to
 * the constructor.
 */
public final class WordOptionsDaoImpl implements WordOptionsDao {
    /**
     * Database that every query, statement and transaction in this class runs against.
     */
    public final RoomDatabase database;

    /**
     * Binds one WordOptions per row. Because of the OR REPLACE clause, a row that collides with an
     * existing one on a unique constraint replaces it rather than failing.
     */
    public final EntityInsertionAdapter<WordOptions> insertionAdapter;

    /**
     * Compiled once and shared, so callers must acquire it before use and release it afterwards,
     * as deleteAll does.
     */
    public final SharedSQLiteStatement deleteStatement;

    public WordOptionsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WordOptions>(database) {
            @Override
            public String createQuery() {
                // Column order fixes the bind indexes: 1 is the word, 2 is the serialized option
                // list.
                return "INSERT OR REPLACE INTO `word_options` (`wordNeedOptions`,`options`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WordOptions entity) {
                // A null word is stored as SQL NULL rather than failing the bind.
                if (entity.getWordNeedOptions() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getWordNeedOptions());
                }
                // The option list is stored as JSON text. If serialization yields null, the column
                // is stored as NULL, and readers then pass null to parseSentenceList.
                final String _tmp = GsonUtils.toJsonSafe(entity.getOptions());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM word_options";
                return _query;
            }
        };
    }

    /**
     * Declares no Room type converters; the options column is converted by hand in bind and in the
     * read methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getOptions(final String word) {
        // Delegates to the interface's default implementation
        return WordOptionsDao.DefaultImpls.getOptions(this, word);
    }

    @Override
    public Object insertAll(final List<WordOptions> wordOptions,
                            Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the block as a write transaction. The returned Object is
        // the suspending result, resumed through the continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list is written in one transaction. If any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls everything back.
                // For example, if the third of three items fails, none of the three is stored.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(wordOptions);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction begins. It is released
                // only after endTransaction, in the same finally block, so it is returned even if
                // the delete throws.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<WordOptions>> continuation) {
        // The query takes no bind arguments, hence 0 in acquire. The query object is released in
        // the finally block inside call.
        final String _sql = "SELECT * FROM word_options";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<WordOptions>>() {
            @Override
            public List<WordOptions> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Throws if the table lacks this column, so a schema mismatch fails loudly
                    // instead of reading the wrong index.
                    final int _cursorIndexOfWordNeedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNeedOptions");
                    final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
                    // Pre-sized to the row count. An empty table gives an empty list, not null.
                    final List<WordOptions> _result = new ArrayList<WordOptions>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpWordNeedOptions;
                        if (_cursor.isNull(_cursorIndexOfWordNeedOptions)) {
                            _tmpWordNeedOptions = null;
                        } else {
                            _tmpWordNeedOptions = _cursor.getString(_cursorIndexOfWordNeedOptions);
                        }
                        final List<String> _tmpOptions;
                        final String _tmp;
                        // A NULL options column is passed on as null, so what the item holds then
                        // depends on parseSentenceList.
                        if (_cursor.isNull(_cursorIndexOfOptions)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfOptions);
                        }
                        _tmpOptions = RoomTypeConverters.parseSentenceList(_tmp);
                        final WordOptions _item;
                        _item = new WordOptions(_tmpWordNeedOptions,_tmpOptions);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByWord(final String word,
                             Continuation<? super WordOptions> continuation) {
        // The match is by equality. Under SQL rules a bound NULL never equals anything, so a null
        // word matches no row and the result is null.
        final String _sql = "SELECT * FROM word_options WHERE wordNeedOptions = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<WordOptions>() {
            @Override
            public WordOptions call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfWordNeedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNeedOptions");
                    final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
                    final WordOptions _result;
                    // Only the first matching row is read; when there are no rows the method
                    // resumes with null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpWordNeedOptions;
                        if (_cursor.isNull(_cursorIndexOfWordNeedOptions)) {
                            _tmpWordNeedOptions = null;
                        } else {
                            _tmpWordNeedOptions = _cursor.getString(_cursorIndexOfWordNeedOptions);
                        }
                        final List<String> _tmpOptions;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfOptions)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfOptions);
                        }
                        _tmpOptions = RoomTypeConverters.parseSentenceList(_tmp);
                        _result = new WordOptions(_tmpWordNeedOptions,_tmpOptions);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same lookup as findByWord, but it runs on the calling thread and returns the row directly.
     */
    @Override
    public WordOptions findByWordBlocking(final String word) {
        final String _sql = "SELECT * FROM word_options WHERE wordNeedOptions = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        // Room check that throws if this thread is inside a suspending transaction, where a
        // blocking query could stall that transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfWordNeedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNeedOptions");
            final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
            final WordOptions _result;
            // The first matching row becomes the result; with no match the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpWordNeedOptions;
                if (_cursor.isNull(_cursorIndexOfWordNeedOptions)) {
                    _tmpWordNeedOptions = null;
                } else {
                    _tmpWordNeedOptions = _cursor.getString(_cursorIndexOfWordNeedOptions);
                }
                final List<String> _tmpOptions;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfOptions)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfOptions);
                }
                _tmpOptions = RoomTypeConverters.parseSentenceList(_tmp);
                _result = new WordOptions(_tmpWordNeedOptions,_tmpOptions);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the query even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
