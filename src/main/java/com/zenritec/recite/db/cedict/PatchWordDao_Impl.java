/*
 * Implements PatchWordDao over a RoomDatabase for the dictionary_patch table. A reusable insertion
 * adapter writes PatchWord rows with INSERT OR REPLACE, and a shared DELETE statement empties the
 * table. Two read methods build a query, bind arguments and map each cursor row back into a
 * PatchWord. The meaning, structure, transform and others fields are stored as JSON text by
 * Converters.objectToJson and read back by Converters.stringToObject, so the two directions must
 * stay in step. Each method calls assertNotSuspendingTransaction before touching the database.
 */
package com.zenritec.recite.db.cedict;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.Converters;

import java.util.ArrayList;
import java.util.List;

public final class PatchWordDao_Impl implements PatchWordDao {
    /**
     * Database that owns the connection; the two prepared objects below are bound to it, and every
     * transaction here is opened through it.
     */
    public final RoomDatabase __db;

    /**
     * Built once per DAO and holds both the insert SQL and the bind rules, so insertAll reuses one
     * compiled statement for every row.
     */
    public final EntityInsertionAdapter<PatchWord> __insertionAdapterOfPatchWord;

    /**
     * Shared so that repeated deleteAll calls reuse one compiled DELETE; it must be acquired
     * before each use and released after.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PatchWordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The column order in createQuery must match the 1-based indices used in bind: word is 1,
        // source 2, and so on up to word_status at 9. OR REPLACE means a row that clashes with an
        // existing unique key overwrites it instead of failing.
        this.__insertionAdapterOfPatchWord = new EntityInsertionAdapter<PatchWord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `dictionary_patch` (`word`,`source`,`phonetic_en`,`phonetic_us`,`meaning`,`structure`,`transform`,`others`,`word_status`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PatchWord value) {
                // Each nullable value goes through bindNull instead of bindString, because
                // bindString throws on a null argument.
                if (value.getWord() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getWord());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSource());
                }
                if (value.getPhonetic_en() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhonetic_en());
                }
                if (value.getPhonetic_us() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhonetic_us());
                }
                final String _tmp;
                // The object fields are turned into JSON text first; if the converter returns
                // null, the column is stored as SQL NULL.
                _tmp = Converters.objectToJson(value.getMeaning());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = Converters.objectToJson(value.getStructure());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = Converters.objectToJson(value.getTransform());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = Converters.objectToJson(value.getOthers());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_3);
                }
                // word_status is a boxed Integer read straight from the field; a null becomes SQL
                // NULL instead of being unboxed, which would throw.
                if (value.word_status == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.word_status);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM dictionary_patch";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<PatchWord> patchWord) {
        // The whole list is written in one transaction. If any row throws, endTransaction runs
        // without setTransactionSuccessful, and every row of the call is rolled back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of each inserted row in input order; an empty input list gives an
            // empty result.
            List<Long> _result = __insertionAdapterOfPatchWord.insertAndReturnIdsList(patchWord);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only in finally, after
        // endTransaction, so it is returned even when the delete fails.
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
    public List<PatchWord> fuzzySearch(final String word) {
        // The argument is used as the LIKE pattern exactly as given, so the caller supplies any %
        // or _ wildcards. COLLATE NOCASE folds ASCII case; for example, the pattern 'app%' matches
        // 'Apple'.
        final String _sql = "SELECT * FROM dictionary_patch WHERE word LIKE ? COLLATE NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null word binds SQL NULL, and word LIKE NULL is never true, so the result is an empty
        // list.
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up by name once, before the loop; getColumnIndexOrThrow
            // fails at once if the result lacks a column the entity needs.
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfPhoneticEn = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic_en");
            final int _cursorIndexOfPhoneticUs = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic_us");
            final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
            final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
            final int _cursorIndexOfTransform = CursorUtil.getColumnIndexOrThrow(_cursor, "transform");
            final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
            final int _cursorIndexOfWordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_status");
            // The list is sized to the row count. With no matches the loop never runs, and an
            // empty list, not null, is returned.
            final List<PatchWord> _result = new ArrayList<PatchWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PatchWord _item;
                _item = new PatchWord();
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item.setWord(_tmpWord);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final String _tmpPhonetic_en;
                _tmpPhonetic_en = _cursor.getString(_cursorIndexOfPhoneticEn);
                _item.setPhonetic_en(_tmpPhonetic_en);
                final String _tmpPhonetic_us;
                _tmpPhonetic_us = _cursor.getString(_cursorIndexOfPhoneticUs);
                _item.setPhonetic_us(_tmpPhonetic_us);
                // Each text column is read back through stringToObject, the inverse of the
                // converter used in bind.
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMeaning);
                _item.setMeaning(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfStructure);
                _item.setStructure(Converters.stringToObject(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTransform);
                _item.setTransform(Converters.stringToObject(_tmp_2));
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfOthers);
                _item.setOthers(Converters.stringToObject(_tmp_3));
                // isNull is checked first because getInt cannot express NULL; this keeps a missing
                // status as null instead of turning it into a number.
                if (_cursor.isNull(_cursorIndexOfWordStatus)) {
                    _item.word_status = null;
                } else {
                    _item.word_status = _cursor.getInt(_cursorIndexOfWordStatus);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so both are returned
            // even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PatchWord> search(final List<String> word) {
        // The IN list gets one ? placeholder per input word; for example, three words give
        // IN(?,?,?). argCount equals the list size, so every placeholder gets a binding.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT DISTINCT ");
        _stringBuilder.append("*");
        // COLLATE NOCASE makes the IN comparison ignore ASCII case, and DISTINCT drops rows that
        // are identical in every column.
        _stringBuilder.append(" FROM dictionary_patch WHERE word COLLATE NOCASE IN (");
        // The list itself must be non-null, since size() is called on it directly. An empty list
        // yields IN (), which SQLite treats as matching nothing.
        final int _inputSize = word.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Arguments are bound in list order from index 1; a null element binds NULL, which matches
        // no row.
        int _argIndex = 1;
        for (String _item : word) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfPhoneticEn = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic_en");
            final int _cursorIndexOfPhoneticUs = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic_us");
            final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
            final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
            final int _cursorIndexOfTransform = CursorUtil.getColumnIndexOrThrow(_cursor, "transform");
            final int _cursorIndexOfOthers = CursorUtil.getColumnIndexOrThrow(_cursor, "others");
            final int _cursorIndexOfWordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "word_status");
            final List<PatchWord> _result = new ArrayList<PatchWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PatchWord _item_1;
                _item_1 = new PatchWord();
                final String _tmpWord;
                _tmpWord = _cursor.getString(_cursorIndexOfWord);
                _item_1.setWord(_tmpWord);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item_1.setSource(_tmpSource);
                final String _tmpPhonetic_en;
                _tmpPhonetic_en = _cursor.getString(_cursorIndexOfPhoneticEn);
                _item_1.setPhonetic_en(_tmpPhonetic_en);
                final String _tmpPhonetic_us;
                _tmpPhonetic_us = _cursor.getString(_cursorIndexOfPhoneticUs);
                _item_1.setPhonetic_us(_tmpPhonetic_us);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMeaning);
                _item_1.setMeaning(Converters.stringToObject(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfStructure);
                _item_1.setStructure(Converters.stringToObject(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTransform);
                _item_1.setTransform(Converters.stringToObject(_tmp_2));
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfOthers);
                _item_1.setOthers(Converters.stringToObject(_tmp_3));
                if (_cursor.isNull(_cursorIndexOfWordStatus)) {
                    _item_1.word_status = null;
                } else {
                    _item_1.word_status = _cursor.getInt(_cursorIndexOfWordStatus);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
