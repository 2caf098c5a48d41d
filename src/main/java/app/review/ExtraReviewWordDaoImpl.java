/*
 * Implements the DAO for the extra_review_word table, whose only column is word, on top of a
 * RoomDatabase. The constructor builds one prepared-statement adapter for each kind of write:
 * insert-or-replace, insert-or-ignore, delete and update. It also builds a shared delete-all
 * statement. Each DAO method wraps one of these in a transaction on the same database. Reads go
 * through a pooled RoomSQLiteQuery and a cursor that are closed and released in finally. Every
 * method first checks that it is not running inside a suspending transaction.
 */
package app.review;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtraReviewWordDaoImpl implements ExtraReviewWordDao {
  // Database that every adapter and statement below is bound to; all methods open and end their
  // transactions on it.
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<ExtraReviewWord> __insertionAdapterOfExtraReviewWord;
  public final EntityInsertionAdapter<ExtraReviewWord> __insertOrIgnoreAdapterOfExtraReviewWord;
  public final EntityDeletionOrUpdateAdapter<ExtraReviewWord> __deletionAdapterOfExtraReviewWord;
  public final EntityDeletionOrUpdateAdapter<ExtraReviewWord> __updateAdapterOfExtraReviewWord;
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public ExtraReviewWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a word that already exists overwrites that row instead of
    // failing with a constraint error.
    this.__insertionAdapterOfExtraReviewWord = new EntityInsertionAdapter<ExtraReviewWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `extra_review_word` (`word`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtraReviewWord value) {
        // A null word binds SQL NULL, so bindString is never handed null.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
      }
    };
    // Same insert with OR IGNORE: a word already present is left alone and no row is written, and
    // Android reports -1 as the id for such a row.
    this.__insertOrIgnoreAdapterOfExtraReviewWord = new EntityInsertionAdapter<ExtraReviewWord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `extra_review_word` (`word`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtraReviewWord value) {
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
      }
    };
    this.__deletionAdapterOfExtraReviewWord = new EntityDeletionOrUpdateAdapter<ExtraReviewWord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `extra_review_word` WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtraReviewWord value) {
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
      }
    };
    // Both placeholders receive the same word, so the row is found by its own word and rewritten
    // with that same value.
    this.__updateAdapterOfExtraReviewWord = new EntityDeletionOrUpdateAdapter<ExtraReviewWord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `extra_review_word` SET `word` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtraReviewWord value) {
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
      }
    };
    // Shared statement: one compiled DELETE is reused across clear() calls through acquire and
    // release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM extra_review_word";
        return _query;
      }
    };
  }

  // Returns the number of rows removed, 0 when the word is absent. If handle throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
  @Override
  public int delete(final ExtraReviewWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfExtraReviewWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id of the written row. Because of OR REPLACE, an existing word is replaced and
  // gets an id back rather than raising an error.
  @Override
  public Long insert(final ExtraReviewWord word) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfExtraReviewWord.insertAndReturnId(word);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ExtraReviewWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfExtraReviewWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every word in one transaction and returns one id per input, in input order. Skipped
  // duplicates give -1; for example, [a, b] with a already stored gives [-1, id of b].
  @Override
  public List<Long> insertIgnoreAll(final List<ExtraReviewWord> words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertOrIgnoreAdapterOfExtraReviewWord.insertAndReturnIdsList(words);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replacing counterpart of insertIgnoreAll; all rows commit together or none do.
  @Override
  public List<Long> insertAll(final List<ExtraReviewWord> words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfExtraReviewWord.insertAndReturnIdsList(words);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction inside
    // finally, so it goes back to the shared slot even when the delete throws.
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

  @Override
  public List<String> getAllWordStrings() {
    // The query has no bind arguments, hence the count of 0; the pooled query object must be
    // released after use.
    final String _sql = "select word from extra_review_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized from the row count. A NULL word column becomes a null element rather
      // than being skipped.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is returned to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes each word inside one transaction and returns the summed count of removed rows; a word
  // that is not found adds 0.
  @Override
  public int deleteAll(final List<ExtraReviewWord> words) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfExtraReviewWord.handleMultiple(words);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Declares no other types as dependencies of this DAO.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
