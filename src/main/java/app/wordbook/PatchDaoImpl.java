/*
 * Runs PatchDao's SQL on dictionary_patch through Room's low-level API. Each read acquires a
 * pooled RoomSQLiteQuery and binds its parameters, IN lists through inQuery. Every read except
 * count then hands the statement to one of three readers: queryWords, queryExtraInfo or
 * queryPatchWords. Each reader maps the rows, then closes the cursor and releases the statement.
 * Writes go through the REPLACE insertion adapter or a compiled DELETE, inside a transaction that
 * commits only when the statement returns.
 */
package app.wordbook;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.RoomTypeConverters;

import com.zenritec.recite.db.bean.WordExtraInfo;
import com.zenritec.recite.db.cedict.PatchWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PatchDao on table dictionary_patch, for both patch databases. Each write runs in its own
 * transaction; every value is bound as a parameter, in the column order of its SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PatchDaoImpl implements PatchDao {
    // The database every statement here runs on; reads go through DBUtil.query on it, and writes
    // use its transaction calls.
    public final RoomDatabase __db;

    // Built once and reused by insert for every list.
    public final EntityInsertionAdapter<PatchWord> __insertionAdapterOfPatchWord;

    public PatchDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // REPLACE: a word already stored is overwritten by the new row.
        this.__insertionAdapterOfPatchWord = new EntityInsertionAdapter<PatchWord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `dictionary_patch` (`id`,`word`,`phonetic`,`tag_id`,`meanings`,`resources`,`relation`,`deleted`,`source`,`version`,`word_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PatchWord value) {
                // Parameter indexes follow the column list in createQuery: id is 1 and word_status
                // is 11.
                stmt.bindLong(1, value.getId());
                bindText(stmt, 2, value.getWord());
                bindText(stmt, 3, value.getPhonetic());
                stmt.bindLong(4, value.getTagId());
                // The three structured fields are turned into text by RoomTypeConverters.
                bindText(stmt, 5, RoomTypeConverters.toStringValue(value.getMeanings()));
                bindText(stmt, 6, RoomTypeConverters.toStringValue(value.getResources()));
                bindText(stmt, 7, RoomTypeConverters.toStringValue(value.getRelation()));
                // deleted and word_status can be null; a null becomes SQL NULL instead of a
                // number.
                if (value.getDeleted() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDeleted());
                }
                bindText(stmt, 9, value.getSource());
                stmt.bindLong(10, value.getVersion());
                // word_status is read as a public field, while the other values come from getters.
                if (value.word_status == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.word_status);
                }
            }
        };
    }

    // Binds every string parameter in this class, including each IN-list item. A null becomes
    // bindNull instead of reaching bindString.
    static void bindText(SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    // "prefix(?,?,...)suffix" with one placeholder per list item, each item bound in order.
    private RoomSQLiteQuery inQuery(String prefix, List<String> list, String suffix) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(prefix);
        // The argument count given to acquire equals list.size(). ["a","b"] binds "a" at index 1
        // and "b" at index 2. A null item is bound as NULL, which matches no row inside IN.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SqlPlaceholders.buildInClause(list, builder, suffix), list.size());
        int index = 1;
        for (String item : list) {
            bindText(statement, index++, item);
        }
        return statement;
    }

    // Maps column 0 of each row to a string and keeps SQL NULL as null. The cursor is closed and
    // the statement released in finally, so the pooled query goes back to Room even if reading
    // fails. The caller must not use the statement afterwards.
    private List<String> queryWords(RoomSQLiteQuery statement) {
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
            // getCount sizes the list to the row count up front.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    // Looks up the five columns by name with getColumnIndexOrThrow, so a result without any of
    // them throws before a row is read. Unlike queryPatchWords, it reads the values without isNull
    // checks.
    private List<WordExtraInfo> queryExtraInfo(RoomSQLiteQuery statement) {
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfDerivative = CursorUtil.getColumnIndexOrThrow(_cursor, "derivative");
            final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
            final int _cursorIndexOfSmartRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_root");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final List<WordExtraInfo> _result = new ArrayList<WordExtraInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WordExtraInfo _item = new WordExtraInfo();
                _item.setWord(_cursor.getString(_cursorIndexOfWord));
                _item.setDerivative(_cursor.getString(_cursorIndexOfDerivative));
                _item.setPhrase(_cursor.getString(_cursorIndexOfPhrase));
                _item.setSmart_root(_cursor.getString(_cursorIndexOfSmartRoot));
                _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    // Maps full dictionary_patch rows. Text and nullable number columns are checked with isNull so
    // that NULL stays null; id, tag_id and version are read directly as numbers.
    private List<PatchWord> queryPatchWords(RoomSQLiteQuery statement) {
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
            final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
            final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfWordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_status");
            final List<PatchWord> _result = new ArrayList<PatchWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PatchWord _item = new PatchWord();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setWord(_cursor.isNull(_cursorIndexOfWord) ? null : _cursor.getString(_cursorIndexOfWord));
                _item.setPhonetic(_cursor.isNull(_cursorIndexOfPhonetic) ? null : _cursor.getString(_cursorIndexOfPhonetic));
                _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
                // The setters receive the stored text, the string form written by toStringValue.
                _item.setMeanings(_cursor.isNull(_cursorIndexOfMeanings) ? null : _cursor.getString(_cursorIndexOfMeanings));
                _item.setResources(_cursor.isNull(_cursorIndexOfResources) ? null : _cursor.getString(_cursorIndexOfResources));
                _item.setRelation(_cursor.isNull(_cursorIndexOfRelation) ? null : _cursor.getString(_cursorIndexOfRelation));
                _item.setDeleted(_cursor.isNull(_cursorIndexOfDeleted) ? null : _cursor.getInt(_cursorIndexOfDeleted));
                _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
                _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
                _item.setWordStatus(_cursor.isNull(_cursorIndexOfWordStatus) ? null : _cursor.getInt(_cursorIndexOfWordStatus));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public List<String> getAllKeys() {
        // Same SQL as getAllWords; both list every word in the table.
        return queryWords(RoomSQLiteQuery.acquire("SELECT word FROM dictionary_patch", 0));
    }

    @Override
    public List<String> getAllWords() {
        return queryWords(RoomSQLiteQuery.acquire("SELECT word FROM dictionary_patch", 0));
    }

    @Override
    public List<String> getKeys(List<String> wordList) {
        return queryWords(inQuery("SELECT word FROM dictionary_patch WHERE word IN (", wordList, ")"));
    }

    @Override
    public WordExtraInfo getBasicByWord(String word) {
        // Single-word form of getBasicByWords, bound at parameter 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select word,derivative,phrase,smart_root,deleted from dictionary_patch where word =?", 1);
        bindText(_statement, 1, word);
        // The first row, or null when none matches.
        final List<WordExtraInfo> _list = queryExtraInfo(_statement);
        return _list.isEmpty() ? null : _list.get(0);
    }

    @Override
    public List<WordExtraInfo> getBasicByWords(List<String> word) {
        return queryExtraInfo(inQuery("select word,derivative,phrase,smart_root,deleted from dictionary_patch where word in(", word, ")"));
    }

    @Override
    public List<PatchWord> getRandomWords(int size) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dictionary_patch ORDER BY RANDOM() LIMIT ?", 1);
        // size becomes the LIMIT; SQLite treats a negative LIMIT as no limit.
        _statement.bindLong(1, size);
        return queryPatchWords(_statement);
    }

    @Override
    public List<PatchWord> getWordsByExactNames(List<String> wordList) {
        return queryPatchWords(inQuery("SELECT * FROM dictionary_patch WHERE word IN (", wordList, ")"));
    }

    @Override
    public List<PatchWord> getWordsByNames(List<String> wordList) {
        return queryPatchWords(inQuery("SELECT * FROM dictionary_patch WHERE word COLLATE NOCASE IN (", wordList, ")"));
    }

    @Override
    public List<PatchWord> searchWords(String key, int limit) {
        // Both the pattern and the limit are bound as parameters, never pasted into the SQL; the
        // pattern's wildcards are the caller's.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dictionary_patch WHERE word LIKE ? COLLATE NOCASE order by word limit ?", 2);
        bindText(_statement, 1, key);
        _statement.bindLong(2, limit);
        return queryPatchWords(_statement);
    }

    @Override
    public List<PatchWord> getAll() {
        return queryPatchWords(RoomSQLiteQuery.acquire("SELECT * FROM dictionary_patch", 0));
    }

    @Override
    public long count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM dictionary_patch", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) yields one row even on an empty table, so the 0 fallback applies only if no
            // row comes back.
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PatchWord> listPaged(int limit, int offset) {
        // Without ORDER BY, page boundaries follow SQLite's scan order. limit 100 with offset 200
        // returns the 201st to 300th rows of that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dictionary_patch LIMIT ? OFFSET ?", 2);
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        return queryPatchWords(_statement);
    }

    @Override
    public void insert(List<PatchWord> words) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One transaction for the whole list: a failing row rolls back the earlier ones.
            this.__insertionAdapterOfPatchWord.insert(words);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Compiled before the transaction opens and closed after it ends. A failure in close is
        // swallowed, so it doesn't replace an exception already thrown by the delete.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement("DELETE FROM dictionary_patch");
        this.__db.beginTransaction();
        try {
            // The returned row count is discarded, since deleteAll returns nothing.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            try {
                _stmt.close();
            } catch (Exception ignored) {
            }
        }
    }

    // RoomTypeConverters is called statically, so no converter classes are declared.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
