/*
 * Stores and reads the per-word entries of collect_detail through Room, turning each
 * CollectDetailBean into a 30-column row and back. The constructor builds five statement holders
 * over one RoomDatabase: an insert adapter, a delete adapter and an update adapter that each bind
 * their values from a bean, plus two fixed DELETE statements that callers borrow with acquire and
 * hand back with release. Each read takes a pooled RoomSQLiteQuery, binds its arguments by
 * position, runs it through DBUtil.query and walks the cursor. Two counting reads join
 * collect_detail with collect on word_list_book_id so they can filter by collect.word_list_type.
 * The resources, relation and meanings columns pass through Converters as text on the way in and
 * out, so what objectToJson writes is what stringToObject has to read back.
 */
package com.zenritec.recite.db.learn.collect;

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

import com.zenritec.recite.db.Converters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the collect_detail table. Writes locate rows by word plus word_list_book_id, and
 * reads map every column of SELECT * back onto CollectDetailBean. Every write runs inside a transaction,
 * so an exception rolls the whole call back.
 */
public final class CollectDetailDao_Impl extends CollectDetailDao {
  /**
   * The one database that every statement and transaction in this class goes through. The write
   * methods call beginTransaction, then setTransactionSuccessful, then endTransaction on it, in
   * that order, and the commit happens only when the success mark was set before endTransaction
   * runs.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for a single bean. Both insert and insertAll write
   * through it, binding 30 values per bean in the column order of its query text.
   */
  private final EntityInsertionAdapter<CollectDetailBean> __insertionAdapterOfCollectWord;

  /**
   * Deletes by the word and word_list_book_id pair taken from a bean. No other field of the bean
   * is read, so a bean with only those two values set is enough to remove a row.
   */
  private final EntityDeletionOrUpdateAdapter<CollectDetailBean> __deletionAdapterOfCollectWord;

  /**
   * Rewrites all 30 columns of each row whose word and word_list_book_id match the bean's. The
   * same two values fill both the SET and the WHERE parts, so an update never changes a row's word
   * or book id.
   */
  private final EntityDeletionOrUpdateAdapter<CollectDetailBean> __updateAdapterOfCollectWord;

  /**
   * DELETE by book id, used only by deleteBy. A SharedSQLiteStatement compiles its text once and
   * lends out the cached statement, so each acquire must be paired with a release or later callers
   * get a freshly compiled copy each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBook;

  /**
   * Unconditional DELETE of the whole table, used only by clear.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only wires the holders to the database. Each one compiles its createQuery text when it is
   * first used, so building this object runs no SQL.
   */
  public CollectDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectWord = new EntityInsertionAdapter<CollectDetailBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 30 placeholders must stay in the same order as the bind indexes
        // below: index 1 is id, 20 is word_list_book_id and 30 is phonetic. With OR REPLACE, a new
        // row that clashes with an existing one on a uniqueness constraint causes that existing
        // row to be deleted before the new one is written, so the insert does not fail on a
        // duplicate.
        return "INSERT OR REPLACE INTO `collect_detail` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`words_id`,`word_list_book_id`,`version`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectDetailBean value) {
        // id is bound as a plain number on every insert, so the row takes whatever value the
        // bean's getter reports.
        stmt.bindLong(1, value.getId());
        // Each nullable String column follows this shape. A Java null becomes SQL NULL through
        // bindNull, because Android's bindString throws IllegalArgumentException on a null value.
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
        if (value.getOrigin_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin_id());
        }
        // Numeric getters are bound directly with bindLong; an int value widens to long without
        // loss.
        stmt.bindLong(5, value.getOrigin_type());
        // resources is stored as the text Converters.objectToJson returns for it. When the
        // converter yields null, the column is written as SQL NULL instead of being passed to
        // bindString.
        final String _tmp = Converters.objectToJson(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // relation takes the same converter path as resources; the readers hand this stored text
        // back to Converters.stringToObject.
        final String _tmp_1 = Converters.objectToJson(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // deleted is a boxed nullable number. The null test keeps a null Integer from being
        // unboxed for bindLong, which would throw NullPointerException, and stores SQL NULL
        // instead.
        if (value.getDeleted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeleted());
        }
        // meanings is the third converted column and goes through the same null-to-NULL handling
        // as resources and relation.
        final String _tmp_2 = Converters.objectToJson(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getPlan_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlan_id());
        }
        // The three time columns are bound as longs, so millisecond-sized values fit without
        // truncation.
        stmt.bindLong(11, value.getCreate_time());
        stmt.bindLong(12, value.getUpdate_time());
        stmt.bindLong(13, value.getCollect_time());
        if (value.getBelong_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBelong_id());
        }
        stmt.bindLong(15, value.getBelong_type());
        stmt.bindLong(16, value.getWrong_count());
        stmt.bindLong(17, value.getCurrent_period_wrong_count());
        stmt.bindLong(18, value.getQuestionDoneState());
        // words_id, word_list_book_id and version are read straight from the bean's fields rather
        // than through getters. word_list_book_id is the same value that the delete and update
        // WHERE clauses match on.
        if (value.words_id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.words_id);
        }
        if (value.word_list_book_id == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.word_list_book_id);
        }
        // version is bound as a number on every insert, with no null branch.
        stmt.bindLong(21, value.version);
        stmt.bindLong(22, value.getLearnState());
        stmt.bindLong(23, value.getSpiralLearnState());
        stmt.bindLong(24, value.getSpiralReviewState());
        stmt.bindLong(25, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(26, value.getLearnLabel());
        stmt.bindLong(27, value.getReport_time());
        stmt.bindLong(28, value.getPriority());
        // getAbilityMode feeds the ab_model column. It is nullable like deleted, so null becomes
        // SQL NULL rather than being unboxed.
        if (value.getAbilityMode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPhonetic());
        }
      }
    };
    // Backs delete and deleteAll, which share this one statement text.
    this.__deletionAdapterOfCollectWord = new EntityDeletionOrUpdateAdapter<CollectDetailBean>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns are bound. If either value is null, `= NULL` is never true in
        // SQL, so the statement removes no row and handle returns 0.
        return "DELETE FROM `collect_detail` WHERE `word` = ? AND `word_list_book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectDetailBean value) {
        // Index 1 is the word and index 2 is the book id, matching the order of the two
        // placeholders in the WHERE clause.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
        if (value.word_list_book_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.word_list_book_id);
        }
      }
    };
    // Backs update. It binds the whole bean again, not just the changed fields, so each call
    // rewrites every column of the matched row.
    this.__updateAdapterOfCollectWord = new EntityDeletionOrUpdateAdapter<CollectDetailBean>(__db) {
      @Override
      public String createQuery() {
        // There are 32 placeholders. Positions 1–30 are the new column values, in the same order
        // as the insert, and 31–32 repeat word and word_list_book_id for the WHERE clause. With OR
        // REPLACE, if the new values clash with another row on a uniqueness constraint, that other
        // row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `collect_detail` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`words_id` = ?,`word_list_book_id` = ?,`version` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ? WHERE `word` = ? AND `word_list_book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectDetailBean value) {
        // Indexes 1–30 mirror the insert adapter's bind one for one. A column added to the table
        // has to be added to both bind methods and to both query texts, or the values fall out of
        // step with their columns.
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
        if (value.getOrigin_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin_id());
        }
        stmt.bindLong(5, value.getOrigin_type());
        final String _tmp = Converters.objectToJson(value.getResources());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = Converters.objectToJson(value.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeleted());
        }
        final String _tmp_2 = Converters.objectToJson(value.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getPlan_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlan_id());
        }
        stmt.bindLong(11, value.getCreate_time());
        stmt.bindLong(12, value.getUpdate_time());
        stmt.bindLong(13, value.getCollect_time());
        if (value.getBelong_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBelong_id());
        }
        stmt.bindLong(15, value.getBelong_type());
        stmt.bindLong(16, value.getWrong_count());
        stmt.bindLong(17, value.getCurrent_period_wrong_count());
        stmt.bindLong(18, value.getQuestionDoneState());
        if (value.words_id == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.words_id);
        }
        if (value.word_list_book_id == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.word_list_book_id);
        }
        stmt.bindLong(21, value.version);
        stmt.bindLong(22, value.getLearnState());
        stmt.bindLong(23, value.getSpiralLearnState());
        stmt.bindLong(24, value.getSpiralReviewState());
        stmt.bindLong(25, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(26, value.getLearnLabel());
        stmt.bindLong(27, value.getReport_time());
        stmt.bindLong(28, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPhonetic());
        }
        // Positions 31 and 32 take the key from the same bean whose values are written. To move an
        // entry to another word or book id, delete the old row and insert a new one, because this
        // statement cannot match on the old key while writing a new one.
        if (value.getWord() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getWord());
        }
        if (value.word_list_book_id == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.word_list_book_id);
        }
      }
    };
    // deleteBy binds its book id into the single placeholder of this statement.
    this.__preparedStmtOfDeleteByBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collect_detail WHERE word_list_book_id =?";
        return _query;
      }
    };
    // Backs clear. Only collect_detail is emptied; the collect table is not touched.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collect_detail";
        return _query;
      }
    };
  }

  /**
   * Removes the rows whose word and word_list_book_id match the bean and returns how many went, 0
   * when none match or when either key is null.
   */
  @Override
  public int delete(final CollectDetailBean bean) {
    // Room's guard against calling this blocking method while a suspending transaction is active;
    // if the guard trips, it throws before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the DELETE removed. That is 0 or 1 when the key pair is
      // unique, and more when several rows share the same word and book id.
      _total += __deletionAdapterOfCollectWord.handle(bean);
      // This must follow the write and come before endTransaction. If handle throws, the mark is
      // skipped and the finally block ends the transaction without committing.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one bean and returns the rowid SQLite reports for the new row, boxed into a Long.
   */
  @Override
  public Long insert(final CollectDetailBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the bean through the insertion adapter, executes the insert and
      // returns its row id. After a REPLACE, the id refers to the newly written row, not the one
      // that was removed.
      final Long _result = __insertionAdapterOfCollectWord.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table and reports nothing back.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * The implicit join pairs each detail row with every collect row that has the same
   * word_list_book_id and the requested word_list_type. COUNT(collect_detail.word) then counts
   * those pairs whose word is not NULL. Example: book B with 3 detail rows and one collect row of
   * type 2 gives countWordBy(2) = 3. A second collect row for B, also of type 2, would make it 6,
   * because each detail row pairs with both.
   */
  @Override
  public int countWordBy(final int listType) {
    // SQLite reads == as ordinary equality, the same as =.
    final String _sql = "SELECT COUNT(collect_detail.word) FROM collect_detail, collect WHERE collect_detail.word_list_book_id == collect.word_list_book_id   AND collect.word_list_type = ? ";
    // acquire(sql, 1) takes a query from Room's shared pool, sized for one argument. The release
    // in finally returns it to the pool, so it must not be touched after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // listType is bound with bindLong, so it is compared as an integer against
    // collect.word_list_type.
    _statement.bindLong(_argIndex, listType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the 0 branch only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows changed, 0 when no row has this bean's word and book id. No row is
   * inserted in that case, so a caller that needs upsert behaviour has to fall back to insert
   * itself.
   */
  @Override
  public int update(final CollectDetailBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle runs the UPDATE once with all 32 binds taken from this bean.
      _total += __updateAdapterOfCollectWord.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row of each bean's key pair inside this one transaction and returns the sum of the
   * counts.
   */
  @Override
  public int deleteAll(final List<CollectDetailBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per bean, in list order, and adds up the counts. An
      // empty list deletes nothing and returns 0. Two beans with the same key count only once,
      // because the second delete finds no row left.
      _total += __deletionAdapterOfCollectWord.handleMultiple(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of one book and returns how many went. A null bookId binds NULL, which
   * matches no row, so the result is 0.
   */
  @Override
  public int deleteBy(final String bookId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts, since binding does not touch the
    // database. The statement stays borrowed until the release in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBook.acquire();
    int _argIndex = 1;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and that number is what deleteBy
      // returns.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBook.release(_stmt);
    }
  }

  /**
   * Builds its SQL on each call, because the IN list needs one placeholder per word. Example:
   * bookId "b1" with words [a, c, d] gives `... word_list_book_id =? AND word IN (?,?,?)`, with b1
   * at index 1 and a, c, d at indexes 2–4. wordList must not be null, since size() is called on
   * it. A list longer than SQLite's bound-parameter limit makes compiling the statement fail.
   */
  @Override
  public int deleteCertainWordBy(final String bookId, final List<String> wordList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM collect_detail WHERE word_list_book_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND word IN (");
    final int _inputSize = wordList.size();
    // appendPlaceholders writes _inputSize question marks separated by commas. With an empty list
    // this gives `IN ()`, which SQLite accepts and treats as matching nothing, so 0 rows are
    // deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled directly on the database rather than through a shared holder,
    // because its text changes with the length of the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    // The word placeholders start at 2 because index 1 holds the book id.
    _argIndex = 2;
    // The iteration order decides which placeholder each word fills. Only the count matters to IN,
    // not the order. A null element binds NULL, which no row's word can equal.
    for (String _item : wordList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed. Words absent from the book simply add nothing to it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row with exactly this word in this book, in whatever order SQLite yields them.
   * The list is empty, never null, when nothing matches, and a null argument matches nothing.
   */
  @Override
  public List<CollectDetailBean> findWordBy(final String word, final String bookId) {
    // A plain = compares using the column's own collation, unlike findWordIgnoreCase below.
    final String _sql = "SELECT * FROM collect_detail WHERE word =? And word_list_book_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 2;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    // With maybeCopy set to false, DBUtil hands back the cursor as it is, and null means no
    // cancellation signal. The finally block closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, so the order of the
      // SELECT * columns does not matter. A missing column throws IllegalArgumentException here
      // instead of filling the wrong field. The same lookup and mapping appear in all six readers,
      // so a column change must be made in each of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      // getCount pre-sizes the list to the number of matched rows.
      final List<CollectDetailBean> _result = new ArrayList<CollectDetailBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectDetailBean _item;
        _item = new CollectDetailBean();
        // getInt and getLong return 0 on SQL NULL, and getString returns null. Because of that,
        // only deleted and ab_model need explicit isNull checks to come back as null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        // The converted columns are read as text and passed to Converters.stringToObject, which
        // receives null when the column is NULL.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfResources);
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        _item.setRelation(Converters.stringToObject(_tmp_1));
        // Without this check a NULL in deleted would come back as 0, which could not be told apart
        // from a stored 0.
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        // These three are assigned straight to fields, matching how the insert binds them.
        _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
        _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        // ab_model gets the same null-preserving read as deleted and lands in AbilityMode.
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COLLATE NOCASE on both comparisons folds ASCII letters only. "Apple" finds "apple", and book
   * id "AB12" finds "ab12", but letters outside ASCII, such as "É" and "é", still differ. Several
   * rows can come back when a book holds the same word stored in different cases.
   */
  @Override
  public List<CollectDetailBean> findWordIgnoreCase(final String word, final String bookId) {
    final String _sql = "SELECT * from collect_detail where word =? COLLATE NOCASE And word_list_book_id =?  COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 2;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    // From here on, the cursor handling and row mapping match findWordBy line for line.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final List<CollectDetailBean> _result = new ArrayList<CollectDetailBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectDetailBean _item;
        _item = new CollectDetailBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfResources);
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        _item.setRelation(Converters.stringToObject(_tmp_1));
        // A NULL in deleted stays null here as well, instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
        _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the entire table into memory in one list. It has no WHERE and no ORDER BY, so rows come
   * in SQLite's scan order, and it runs on the calling thread.
   */
  @Override
  public List<CollectDetailBean> getAllWords() {
    final String _sql = "SELECT * FROM collect_detail";
    // The query takes zero arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      // The whole result is built before the method returns, so memory use grows with the size of
      // the table.
      final List<CollectDetailBean> _result = new ArrayList<CollectDetailBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectDetailBean _item;
        _item = new CollectDetailBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfResources);
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        _item.setRelation(Converters.stringToObject(_tmp_1));
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
        _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getAllWords, but nothing runs until the Single is subscribed. The
   * callable then runs on the thread the subscription runs on, and each new subscription queries
   * the table again.
   */
  @Override
  public Single<List<CollectDetailBean>> getAllWordsSingle() {
    final String _sql = "SELECT * FROM collect_detail";
    // This one pooled query is shared by every subscription of the returned Single. It goes back
    // to the pool only when the callable object is finalized, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle signals an error instead of a value when the callable returns null. This
    // callable always returns a list, which is empty when the table is, so subscribers always
    // receive a list.
    return RxRoom.createSingle(new Callable<List<CollectDetailBean>>() {
      @Override
      public List<CollectDetailBean> call() throws Exception {
        // Each run opens its own cursor from the shared query and closes it in finally. The query
        // itself stays acquired so later subscriptions can reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookup and row mapping are the same as in the blocking readers.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
          final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
          final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
          final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
          final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
          final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
          final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
          final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
          final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
          final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
          final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
          final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
          final List<CollectDetailBean> _result = new ArrayList<CollectDetailBean>(_cursor.getCount());
          // Rows are added in cursor order, and the whole list is emitted at once as the Single's
          // value.
          while(_cursor.moveToNext()) {
            final CollectDetailBean _item;
            _item = new CollectDetailBean();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setWord(_cursor.getString(_cursorIndexOfWord));
            _item.setSource(_cursor.getString(_cursorIndexOfSource));
            _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
            _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResources);
            _item.setResources(Converters.stringToObject(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
            _item.setRelation(Converters.stringToObject(_tmp_1));
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _item.setDeleted(null);
            } else {
              _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
            }
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
            _item.setMeanings(Converters.stringToObject(_tmp_2));
            _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
            _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
            _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
            _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
            _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
            _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
            _item.version = _cursor.getInt(_cursorIndexOfVersion);
            _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
            _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
            _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
            _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
            _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
            _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _item.setAbilityMode(null);
            } else {
              _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
            }
            _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back when the garbage collector finalizes this callable. When that
      // happens is up to the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row whose word_list_book_id equals bookId, as an empty list when none match. A
   * null bookId matches nothing.
   */
  @Override
  public List<CollectDetailBean> getDetailById(final String bookId) {
    final String _sql = "SELECT * FROM collect_detail WHERE word_list_book_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // Room's blocking-call guard runs after the bind and before the query, as in the other
    // blocking readers.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      // The list is pre-sized to the number of rows in the book, and each row becomes a new bean.
      final List<CollectDetailBean> _result = new ArrayList<CollectDetailBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectDetailBean _item;
        _item = new CollectDetailBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfResources);
        _item.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        _item.setRelation(Converters.stringToObject(_tmp_1));
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _item.setDeleted(null);
        } else {
          _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        _item.setMeanings(Converters.stringToObject(_tmp_2));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
        _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _item.setAbilityMode(null);
        } else {
          _item.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the full bean for one row of the book, or null when the book has no rows or bookId is
   * null. With LIMIT 1 and no ORDER BY, which of several rows is returned is left to SQLite's scan
   * order.
   */
  @Override
  public CollectDetailBean getVersion(final String bookId) {
    final String _sql = "SELECT * FROM collect_detail WHERE word_list_book_id =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The columns are looked up the same way as in the list readers, but only the first row is
      // mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final CollectDetailBean _result;
      // moveToFirst returns false on an empty result, and that is the only path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new CollectDetailBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setWord(_cursor.getString(_cursorIndexOfWord));
        _result.setSource(_cursor.getString(_cursorIndexOfSource));
        _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfResources);
        _result.setResources(Converters.stringToObject(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRelation);
        _result.setRelation(Converters.stringToObject(_tmp_1));
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _result.setDeleted(null);
        } else {
          _result.setDeleted(_cursor.getInt(_cursorIndexOfDeleted));
        }
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMeanings);
        _result.setMeanings(Converters.stringToObject(_tmp_2));
        _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _result.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _result.words_id = _cursor.getString(_cursorIndexOfWordsId);
        _result.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        // version comes from whichever single row the query returned.
        _result.version = _cursor.getInt(_cursorIndexOfVersion);
        _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _result.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _result.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _result.setAbilityMode(null);
        } else {
          _result.setAbilityMode(_cursor.getInt(_cursorIndexOfAbilityMode));
        }
        _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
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
   * Writes all the beans inside one transaction and returns their rowids in the same order as the
   * input list. An empty list returns an empty list. When two beans in the list clash on a
   * uniqueness constraint, the later one replaces the row the earlier one wrote in this same call.
   */
  @Override
  public List<Long> insertAll(final List<CollectDetailBean> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList binds and executes the insert once per bean, reusing the adapter's
      // one compiled statement.
      final List<Long> _result = __insertionAdapterOfCollectWord.insertAndReturnIdsList(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts join pairs in which a detail row with this exact word sits in a book whose collect row
   * has the given word_list_type. A result above 0 means the word is stored under at least one
   * such book. Example: "apple" in book B1 (type 1) and book B2 (type 2) gives 1 for listType 1
   * and 0 for listType 3. A null word matches nothing.
   */
  @Override
  public int selectWordByCollectType(final String word, final int listType) {
    final String _sql = "SELECT COUNT(*) FROM collect_detail, collect WHERE collect_detail.word_list_book_id == collect.word_list_book_id  AND collect_detail.word =? AND collect.word_list_type = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 2;
    // listType is bound as an integer, after the word at index 1.
    _statement.bindLong(_argIndex, listType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 fallback covers only an empty cursor.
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
}
