/*
 * Stores and reads WordBookDetail rows of the word_book_detail table through a Room database.
 * Writes go through a reusable insertion adapter or a shared delete statement, each run inside a
 * transaction. Reads acquire a RoomSQLiteQuery, bind its arguments and hand it to query or
 * queryInt, which run it on the calling thread, map the cursor and release the statement.
 * getByBookIdAndWord instead defers its query into an RxJava Single that runs on subscription. The
 * meanings, resources and relation fields are written as text through RoomTypeConverters and read
 * back as strings.
 */
package app.wordbook;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.convert.RoomTypeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of WordBookDetailDao (the pom runs no Room processor, so the DAO
 * implementations are written out). The columns are those of WordBookDetail: Word's stored fields
 * without origin_id, origin_type, source, deleted, tag_id and version, plus book_id and unit.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordBookDetailDaoImpl implements WordBookDetailDao {
    // Database every statement runs against; each entry point first calls
    // assertNotSuspendingTransaction on it.
    public final RoomDatabase __db;

    // Reused by every insertAll call; it binds nine values in the order of its INSERT column list.
    public final EntityInsertionAdapter<WordBookDetail> __insertionAdapterOfWordBookDetail;

    // One compiled delete shared across calls; every acquire must be paired with a release.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

    public WordBookDetailDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWordBookDetail = new EntityInsertionAdapter<WordBookDetail>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a key replace the stored one instead of
                // failing the whole batch.
                return "INSERT OR REPLACE INTO `word_book_detail` (`id`,`word`,`phonetic`,`meanings`,`resources`,`relation`,`order`,`book_id`,`unit`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WordBookDetail value) {
                // Bind positions 1 to 9 follow the column list above, so adding or moving a column
                // means changing both.
                stmt.bindLong(1, value.getId());
                bindText(stmt, 2, value.getWord());
                bindText(stmt, 3, value.getPhonetic());
                // The three structured fields are stored as converter text; readRows passes that
                // text straight back to the setters.
                bindText(stmt, 4, RoomTypeConverters.toStringValue(value.getMeanings()));
                bindText(stmt, 5, RoomTypeConverters.toStringValue(value.getResources()));
                bindText(stmt, 6, RoomTypeConverters.toStringValue(value.getRelation()));
                stmt.bindLong(7, value.getOrder());
                // bookId and unit are plain fields rather than getters.
                bindText(stmt, 8, value.bookId);
                stmt.bindLong(9, value.unit);
            }
        };
        this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM word_book_detail where book_id=?";
            }
        };
    }

    // A null value is bound as SQL NULL rather than being handed to bindString.
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    // An index of -1 means getColumnIndex found no such column, and the field then reads as null.
    private static String text(Cursor cursor, int index) {
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    // Columns are found by name, so the column order of select * does not matter.
    private static List<WordBookDetail> readRows(Cursor cursor) {
        // getColumnIndex returns -1 for a missing column, so every read below checks its index
        // before use.
        final int id = cursor.getColumnIndex("id");
        final int word = cursor.getColumnIndex("word");
        final int phonetic = cursor.getColumnIndex("phonetic");
        final int meanings = cursor.getColumnIndex("meanings");
        final int resources = cursor.getColumnIndex("resources");
        final int relation = cursor.getColumnIndex("relation");
        final int order = cursor.getColumnIndex("order");
        final int bookId = cursor.getColumnIndex("book_id");
        final int unit = cursor.getColumnIndex("unit");
        // The list is presized to the cursor's row count.
        final List<WordBookDetail> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            final WordBookDetail item = new WordBookDetail();
            // With no id column the id keeps its default value.
            if (id >= 0) {
                item.setId(cursor.getInt(id));
            }
            item.setWord(text(cursor, word));
            item.setPhonetic(text(cursor, phonetic));
            item.setMeanings(text(cursor, meanings));
            item.setResources(text(cursor, resources));
            item.setRelation(text(cursor, relation));
            if (order >= 0) {
                item.setOrder(cursor.getInt(order));
            }
            String book = text(cursor, bookId);
            // A NULL or missing book_id becomes the empty string, so bookId is never null on a row
            // read here.
            item.bookId = book == null ? "" : book;
            if (unit >= 0) {
                item.unit = cursor.getInt(unit);
            }
            result.add(item);
        }
        return result;
    }

    // Runs synchronously on the caller's thread; the finally block closes the cursor and releases
    // the statement even when mapping throws, so the statement must not be reused afterwards.
    private List<WordBookDetail> query(RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor; rows are read directly before it
        // is closed.
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            return readRows(cursor);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    private int queryInt(RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Returns the first column of the first row, so for a COUNT(*) of 12 rows it returns
            // 12; with no row it returns 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // "... IN (?,?,?)" with one placeholder per word, after the given leading arguments.
    private static RoomSQLiteQuery inQuery(String head, String tail, List<String> words, String... leading) {
        // Example: head "... book_id = ? AND word IN (", words ["a","b"] and leading bookID give
        // "... IN (?,?)" with three arguments: bookID at 1, "a" at 2, "b" at 3.
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(head);
        StringUtil.appendPlaceholders(sql, words.size());
        sql.append(tail);
        // The argument count must match the placeholders: leading arguments plus one per word.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.toString(), leading.length + words.size());
        // Bind indexes are 1-based, and leading arguments come first because their placeholders
        // sit in head, before the IN list.
        int index = 1;
        for (String arg : leading) {
            bindArg(statement, index++, arg);
        }
        for (String word : words) {
            bindArg(statement, index++, word);
        }
        return statement;
    }

    private static void bindArg(RoomSQLiteQuery statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public List<Long> insertAll(final List<WordBookDetail> items) {
        // The transaction makes the list all-or-nothing: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Row ids come back in the same order as items.
            List<Long> ids = __insertionAdapterOfWordBookDetail.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return ids;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<WordBookDetail> getByBookId(final String bookId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM word_book_detail where book_id=?", 1);
        bindArg(statement, 1, bookId);
        return query(statement);
    }

    @Override
    public Single<WordBookDetail> getByBookIdAndWord(final String bookId, final String wordString) {
        // createSingle runs the callable on each subscription, so every subscriber re-runs the
        // query; thrown exceptions reach onError.
        return RxRoom.createSingle(new Callable<WordBookDetail>() {
            @Override
            public WordBookDetail call() throws Exception {
                // LIMIT 1 keeps at most one row even when several match.
                final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM word_book_detail where book_id=? AND word = ? LIMIT 1 ", 2);
                bindArg(statement, 1, bookId);
                bindArg(statement, 2, wordString);
                List<WordBookDetail> rows = query(statement);
                // Like Room's generated Single, an empty result is an error.
                if (rows.isEmpty()) {
                    throw new androidx.room.EmptyResultSetException("Query returned empty result set: word_book_detail " + bookId + " " + wordString);
                }
                return rows.get(0);
            }
        });
    }

    @Override
    public int countByBookId(final String bookID) {
        // A book with no rows counts 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM word_book_detail where book_id = ?", 1);
        bindArg(statement, 1, bookID);
        return queryInt(statement);
    }

    @Override
    public int count() {
        return queryInt(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM word_book_detail", 0));
    }

    @Override
    public void deleteByBookId(final String bookId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // is free again even if the delete throws.
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteByBookId.acquire();
        bindText(stmt, 1, bookId);
        __db.beginTransaction();
        try {
            // The number of deleted rows is not used.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByBookId.release(stmt);
        }
    }

    @Override
    public List<WordBookDetail> getByWords(final List<String> words) {
        // There is no book filter, so a word present in several books yields one row per book.
        return query(inQuery("SELECT * FROM word_book_detail where word IN (", ")", words));
    }

    @Override
    public List<WordBookDetail> getByBookIdInRange(final String bookId, final int limitFrom, final int limit) {
        // SQLite reads LIMIT a, b as skip a rows, then return up to b: limitFrom 20 and limit 10
        // give rows 21 to 30. With no ORDER BY, pages follow the order SQLite returns rows in.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM word_book_detail where book_id=? LIMIT ?, ?", 3);
        bindArg(statement, 1, bookId);
        statement.bindLong(2, limitFrom);
        statement.bindLong(3, limit);
        return query(statement);
    }

    @Override
    public List<WordBookDetail> getByBookIdAndWords(final String bookID, final List<String> words) {
        // bookID is the leading argument at index 1, and the words follow from index 2.
        return query(inQuery("SELECT * FROM word_book_detail where book_id = ? AND  word IN (", ")", words, bookID));
    }

    @Override
    public List<WordBookDetail> getFirstByBookIdAndWords(final String bookID, final List<String> list) {
        // Same filter as getByBookIdAndWords but capped at one row; no match gives an empty list
        // rather than the error getByBookIdAndWord raises.
        return query(inQuery("SELECT * FROM word_book_detail where book_id=? AND word  in(", ") LIMIT 1 ", list, bookID));
    }
}
