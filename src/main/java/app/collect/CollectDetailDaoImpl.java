/*
 * Moves CollectDetail objects to and from rows of the collect_detail SQLite table, using Room's
 * adapters and pooled queries. The constructor builds four entity adapters and two shared
 * statements once, all bound to the one RoomDatabase. Each write method runs its statement between
 * beginTransaction and endTransaction, so an exception thrown before setTransactionSuccessful
 * rolls the write back. Most read methods bind their arguments into a pooled RoomSQLiteQuery, open
 * a cursor, look up each column index by name, and copy every row into a new CollectDetail; they
 * close the cursor and release the query in a finally block. Delete and update statements find a
 * row by the pair word and word_list_book_id, and two count queries join against the collect table
 * on word_list_book_id.
 */
package app.collect;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import app.db.convert.RoomTypeConverters;

import app.wordbook.SqlPlaceholders;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CollectDetailDao against one RoomDatabase. The adapters and shared statements are
 * final and built in the constructor, so every method on an instance reuses the same compiled SQL.
 * Blocking methods must run off any Room suspending transaction. The Single returned by observeAll
 * defers its query until subscription.
 */
public final class CollectDetailDaoImpl extends CollectDetailDao {
  /**
   * The database every adapter, shared statement and query in this class runs against. getDatabase
   * reads it statically. Transactions are begun and ended on it directly, so nesting follows the
   * database's own transaction depth.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter whose SQL is INSERT OR REPLACE. insert and insertAll use it, so an incoming row
   * that clashes on a unique key replaces the stored row instead of failing.
   */
  public final EntityInsertionAdapter<CollectDetail> __insertionAdapterOfCollectDetail;

  /**
   * Insert adapter with the same column list and bindings as __insertionAdapterOfCollectDetail,
   * but with INSERT OR IGNORE. Only insertIgnoreAll uses it, so an existing row with a clashing
   * key is left untouched and the new one is dropped.
   */
  public final EntityInsertionAdapter<CollectDetail> __insertionAdapterOfCollectDetail_1;

  /**
   * Delete adapter keyed on word and word_list_book_id. delete and deleteAll use it. Every other
   * field of the passed object is ignored when matching.
   */
  public final EntityDeletionOrUpdateAdapter<CollectDetail> __deletionAdapterOfCollectDetail;

  /**
   * Update adapter that rewrites all 32 columns of the row whose word and word_list_book_id match
   * the entity's own values. The update method uses it.
   */
  public final EntityDeletionOrUpdateAdapter<CollectDetail> __updateAdapterOfCollectDetail;

  /**
   * Reusable compiled statement that deletes every row for one book id. deleteByBookId acquires
   * it, binds the id, and releases it when done.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  /**
   * Reusable compiled statement with no arguments that empties collect_detail. clear uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all adapters and shared statements up front. Each one holds only its SQL text and
   * binding logic, and compiles against __db when first used. No database work happens here, so
   * the database can be constructed before its tables are opened.
   */
  public CollectDetailDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds a CollectDetail to the 32 placeholders of the REPLACE insert. Placeholder n always
    // matches the n-th column in createQuery. Adding or reordering a column means changing both
    // the column list and every bind index here.
    this.__insertionAdapterOfCollectDetail = new EntityInsertionAdapter<CollectDetail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The order of these 32 columns fixes the bind indexes below. For example, `ab_model` is
        // the 19th name, so bind uses index 19 for getAbilityMode. `id` is the 22nd, so the id
        // goes to index 22.
        return "INSERT OR REPLACE INTO `collect_detail` (`words_id`,`word_list_book_id`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CollectDetail entity) {
        // Nullable String fields are bound as SQL NULL, because bindString does not accept a null
        // value. Each String column below follows the same null-then-bind pattern.
        if (entity.words_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.words_id);
        }
        if (entity.word_list_book_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.word_list_book_id);
        }
        if (entity.getPlan_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPlan_id());
        }
        // Primitive fields such as the three timestamps have no null case, so they are bound
        // straight with bindLong. A default-valued object writes 0 here rather than NULL.
        stmt.bindLong(4, entity.getCreate_time());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getCollect_time());
        if (entity.getBelong_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getBelong_id());
        }
        stmt.bindLong(8, entity.getBelong_type());
        stmt.bindLong(9, entity.getWrong_count());
        stmt.bindLong(10, entity.getCurrent_period_wrong_count());
        stmt.bindLong(11, entity.getQuestionDoneState());
        stmt.bindLong(12, entity.getLearnState());
        stmt.bindLong(13, entity.getSpiralLearnState());
        stmt.bindLong(14, entity.getSpiralReviewState());
        stmt.bindLong(15, entity.getSpiralDoneQuestionsTimes());
        stmt.bindLong(16, entity.getLearnLabel());
        stmt.bindLong(17, entity.getReport_time());
        stmt.bindLong(18, entity.getPriority());
        // getAbilityMode returns a boxed Integer. The null check keeps a missing value as NULL in
        // `ab_model` instead of unboxing it. Unboxing a null would throw a NullPointerException.
        if (entity.getAbilityMode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getAbilityMode());
        }
        // spiralLearnMark and randomOrder are read as public fields, not through getters. Renaming
        // those fields means changing every bind and every cursor read that uses them.
        stmt.bindLong(20, entity.spiralLearnMark);
        stmt.bindLong(21, entity.randomOrder);
        // The id sits at position 22, after the learning-state columns, matching `id` in the
        // column list. It is bound as a long, while the read methods restore it with getInt.
        stmt.bindLong(22, entity.getId());
        if (entity.getWord() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getWord());
        }
        if (entity.getSource() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getSource());
        }
        if (entity.getOrigin_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getOrigin_id());
        }
        stmt.bindLong(26, entity.getOrigin_type());
        if (entity.getPhonetic() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getPhonetic());
        }
        // The resources value goes through RoomTypeConverters.toStringValue before binding. Only
        // the converter's String result is stored, and a null result becomes SQL NULL.
        final String _tmp = RoomTypeConverters.toStringValue(entity.getResources());
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(entity.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_1);
        }
        // getDeleted is a boxed Integer, like the ability mode. A null stays a NULL column, so
        // reads can tell it apart from a stored 0.
        if (entity.getDeleted() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(entity.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_2);
        }
        // version fills the last of the 32 placeholders. Its count must equal the number of
        // question marks in the VALUES list, or binding goes out of range.
        stmt.bindLong(32, entity.getVersion());
      }
    };
    // Same binding as the REPLACE adapter, used for INSERT OR IGNORE. The two bind bodies must
    // stay identical in order and null handling, so the two insert paths store the same columns
    // for the same object.
    this.__insertionAdapterOfCollectDetail_1 = new EntityInsertionAdapter<CollectDetail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness constraint, without
        // raising an error. A batch in insertIgnoreAll therefore keeps going past duplicates
        // instead of aborting the transaction.
        return "INSERT OR IGNORE INTO `collect_detail` (`words_id`,`word_list_book_id`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`spiral_learn_mark`,`random_order`,`id`,`word`,`source`,`origin_id`,`origin_type`,`phonetic`,`resources`,`relation`,`deleted`,`meanings`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CollectDetail entity) {
        // Index 1 here is words_id, exactly as in the REPLACE adapter's bind. A change to one bind
        // method needs the same change in the other.
        if (entity.words_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.words_id);
        }
        if (entity.word_list_book_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.word_list_book_id);
        }
        if (entity.getPlan_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPlan_id());
        }
        stmt.bindLong(4, entity.getCreate_time());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getCollect_time());
        if (entity.getBelong_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getBelong_id());
        }
        stmt.bindLong(8, entity.getBelong_type());
        stmt.bindLong(9, entity.getWrong_count());
        stmt.bindLong(10, entity.getCurrent_period_wrong_count());
        stmt.bindLong(11, entity.getQuestionDoneState());
        stmt.bindLong(12, entity.getLearnState());
        stmt.bindLong(13, entity.getSpiralLearnState());
        stmt.bindLong(14, entity.getSpiralReviewState());
        stmt.bindLong(15, entity.getSpiralDoneQuestionsTimes());
        stmt.bindLong(16, entity.getLearnLabel());
        stmt.bindLong(17, entity.getReport_time());
        stmt.bindLong(18, entity.getPriority());
        if (entity.getAbilityMode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getAbilityMode());
        }
        stmt.bindLong(20, entity.spiralLearnMark);
        stmt.bindLong(21, entity.randomOrder);
        stmt.bindLong(22, entity.getId());
        if (entity.getWord() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getWord());
        }
        if (entity.getSource() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getSource());
        }
        if (entity.getOrigin_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getOrigin_id());
        }
        stmt.bindLong(26, entity.getOrigin_type());
        if (entity.getPhonetic() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getPhonetic());
        }
        final String _tmp = RoomTypeConverters.toStringValue(entity.getResources());
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(entity.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_1);
        }
        if (entity.getDeleted() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(entity.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_2);
        }
        // Position 32 ends the ignore adapter's bindings. The version column is always written,
        // even when the row is later dropped by OR IGNORE.
        stmt.bindLong(32, entity.getVersion());
      }
    };
    // Binds only the two key values of an entity into the DELETE statement. Room counts the rows
    // affected per entity.
    this.__deletionAdapterOfCollectDetail = new EntityDeletionOrUpdateAdapter<CollectDetail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on the pair of word and word_list_book_id. Two objects with the same
        // pair but different other fields delete the same row.
        return "DELETE FROM `collect_detail` WHERE `word` = ? AND `word_list_book_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CollectDetail entity) {
        // A null word or book id binds as NULL. SQL's `= NULL` is never true, so such an entity
        // deletes nothing and adds 0 to the count.
        if (entity.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getWord());
        }
        if (entity.word_list_book_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.word_list_book_id);
        }
      }
    };
    // Writes every column of an entity back over the row that has the same word and book id.
    // Placeholders 1 to 32 are the new values, and 33 and 34 select the row.
    this.__updateAdapterOfCollectDetail = new EntityDeletionOrUpdateAdapter<CollectDetail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with another row's unique
        // constraint, SQLite deletes that other row rather than failing the update.
        return "UPDATE OR REPLACE `collect_detail` SET `words_id` = ?,`word_list_book_id` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`spiral_learn_mark` = ?,`random_order` = ?,`id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`phonetic` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`version` = ? WHERE `word` = ? AND `word_list_book_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CollectDetail entity) {
        // Placeholders 1 to 32 follow the same column order and null handling as both insert
        // adapters, so one entity produces the same column values on insert and on update.
        if (entity.words_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.words_id);
        }
        if (entity.word_list_book_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.word_list_book_id);
        }
        if (entity.getPlan_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPlan_id());
        }
        stmt.bindLong(4, entity.getCreate_time());
        stmt.bindLong(5, entity.getUpdate_time());
        stmt.bindLong(6, entity.getCollect_time());
        if (entity.getBelong_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getBelong_id());
        }
        stmt.bindLong(8, entity.getBelong_type());
        stmt.bindLong(9, entity.getWrong_count());
        stmt.bindLong(10, entity.getCurrent_period_wrong_count());
        stmt.bindLong(11, entity.getQuestionDoneState());
        stmt.bindLong(12, entity.getLearnState());
        stmt.bindLong(13, entity.getSpiralLearnState());
        stmt.bindLong(14, entity.getSpiralReviewState());
        stmt.bindLong(15, entity.getSpiralDoneQuestionsTimes());
        stmt.bindLong(16, entity.getLearnLabel());
        stmt.bindLong(17, entity.getReport_time());
        stmt.bindLong(18, entity.getPriority());
        if (entity.getAbilityMode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getAbilityMode());
        }
        stmt.bindLong(20, entity.spiralLearnMark);
        stmt.bindLong(21, entity.randomOrder);
        stmt.bindLong(22, entity.getId());
        if (entity.getWord() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getWord());
        }
        if (entity.getSource() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getSource());
        }
        if (entity.getOrigin_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getOrigin_id());
        }
        stmt.bindLong(26, entity.getOrigin_type());
        if (entity.getPhonetic() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getPhonetic());
        }
        final String _tmp = RoomTypeConverters.toStringValue(entity.getResources());
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.toStringValue(entity.getRelation());
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_1);
        }
        if (entity.getDeleted() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getDeleted());
        }
        final String _tmp_2 = RoomTypeConverters.toStringValue(entity.getMeanings());
        if (_tmp_2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_2);
        }
        stmt.bindLong(32, entity.getVersion());
        // Indexes 33 and 34 take getWord and word_list_book_id again. These are the same values
        // bound to SET positions 23 and 2, so an update can never move a row to a different word
        // or book; changing those requires delete plus insert.
        if (entity.getWord() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getWord());
        }
        if (entity.word_list_book_id == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.word_list_book_id);
        }
      }
    };
    // SQL for deleteByBookId. The single `?` is bound on each acquire. A shared statement is
    // compiled once and handed out again when no other caller holds it.
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM collect_detail WHERE word_list_book_id =?";
        return _query;
      }
    };
    // SQL for clear, with no placeholders. The DELETE has no WHERE clause, so every row in
    // collect_detail is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM collect_detail";
        return _query;
      }
    };
  }

  /**
   * Inserts one row with REPLACE semantics, inside its own transaction, and returns the SQLite row
   * id of the inserted row.
   */
  @Override
  public Long insert(final CollectDetail model) {
    // Fails fast when the calling thread is inside a Room suspending transaction, where a blocking
    // call like this one is not allowed. Every blocking method here starts the same way.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the new row. Under REPLACE, a clashing row is
      // deleted first, so the id may differ from the one the old row had.
      final Long _result = __insertionAdapterOfCollectDetail.insertAndReturnId(model);
      // Marking success before the finally block is what commits. If insertAndReturnId throws,
      // this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<CollectDetail> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list holds one row id per model, in the same order as the input list.
      final List<Long> _result = __insertionAdapterOfCollectDetail.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoreAll(final List<CollectDetail> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the `_1` adapter, the OR IGNORE variant. Swapping in the other adapter would
      // overwrite existing rows instead of keeping them.
      final List<Long> _result = __insertionAdapterOfCollectDetail_1.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final CollectDetail model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the model's key into the delete statement and returns the affected-row count.
      // The running total starts at 0, so a match of nothing returns 0.
      _total += __deletionAdapterOfCollectDetail.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<CollectDetail> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per model and adds up the counts. For three models
      // where only two match a row, the result is 2.
      _total += __deletionAdapterOfCollectDetail.handleMultiple(models);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CollectDetail model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Callers can use a 0 result to detect that the row was missing. No insert falls back from
      // here.
      _total += __updateAdapterOfCollectDetail.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByBookId(final String book) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding so that the argument lands in the instance
    // this call owns. It is released in the finally block whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    int _argIndex = 1;
    // A null book binds NULL, and `word_list_book_id = NULL` matches no row, so the call deletes
    // nothing and returns 0.
    if (book == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, book);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed, which becomes the
      // method's result once the transaction commits.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction. Another caller that acquires it then
      // gets a statement no longer in use.
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count from executeUpdateDelete is ignored. Callers that need it must count beforehand,
      // for example with countByBookId per book.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CollectDetail> findAll() {
    final String _sql = "SELECT * FROM collect_detail";
    // acquire takes a query object from Room's pool, sized for 0 arguments. The finally block must
    // release it, or the pool loses an entry.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction. The false flag tells DBUtil not to copy the cursor
    // into memory, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is missing, so a table lacking any of these 32 columns fails before any row is
      // built.
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized from the cursor's row count, so adding rows never forces it to grow.
      final List<CollectDetail> _result = new ArrayList<CollectDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectDetail _item;
        _item = new CollectDetail();
        // isNull is checked first so that a NULL column becomes a Java null, not an empty or
        // default value.
        if (_cursor.isNull(_cursorIndexOfWordsId)) {
          _item.words_id = null;
        } else {
          _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
        }
        if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
          _item.word_list_book_id = null;
        } else {
          _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        }
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _item.setPlan_id(null);
        } else {
          _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        }
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _item.setBelong_id(null);
        } else {
          _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        }
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        // Nullable integer columns are read into a boxed temporary. A NULL in ab_model becomes a
        // null Integer, while a stored 0 becomes Integer 0.
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        // Written straight to the public fields, as in the bind methods. A missing value has no
        // null branch here, unlike the boxed fields.
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.setWord(null);
        } else {
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.setSource(null);
        } else {
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _item.setOrigin_id(null);
        } else {
          _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        }
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _item.setPhonetic(null);
        } else {
          _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        }
        // The stored text is passed straight to setResources. The insert path instead converts
        // with RoomTypeConverters.toStringValue, so the setter receives the stored string form.
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _item.setResources(null);
        } else {
          _item.setResources(_cursor.getString(_cursorIndexOfResources));
        }
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _item.setRelation(null);
        } else {
          _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _item.setMeanings(null);
        } else {
          _item.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
        }
        // version is read as a long, matching the bindLong used on every write path.
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, in the finally block, so both happen
      // even if a column lookup or setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CollectDetail> findByBookId(final String book) {
    final String _sql = "SELECT * FROM collect_detail WHERE word_list_book_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null book binds NULL, which equals nothing under SQL comparison, so the method returns an
    // empty list.
    if (book == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, book);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<CollectDetail> _result = new ArrayList<CollectDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectDetail _item;
        _item = new CollectDetail();
        if (_cursor.isNull(_cursorIndexOfWordsId)) {
          _item.words_id = null;
        } else {
          _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
        }
        if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
          _item.word_list_book_id = null;
        } else {
          _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        }
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _item.setPlan_id(null);
        } else {
          _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        }
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _item.setBelong_id(null);
        } else {
          _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        }
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.setWord(null);
        } else {
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.setSource(null);
        } else {
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _item.setOrigin_id(null);
        } else {
          _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        }
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _item.setPhonetic(null);
        } else {
          _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        }
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _item.setResources(null);
        } else {
          _item.setResources(_cursor.getString(_cursorIndexOfResources));
        }
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _item.setRelation(null);
        } else {
          _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _item.setMeanings(null);
        } else {
          _item.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
        }
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<CollectDetail>> observeAll() {
    final String _sql = "SELECT * FROM collect_detail";
    // The query object is acquired once, when observeAll is called, and shared by every later
    // subscription of this Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle calls the Callable on subscription and emits the list it returns. An exception
    // thrown inside call reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<CollectDetail>>() {
      @Override
      public List<CollectDetail> call() throws Exception {
        // Unlike the blocking readers, this path skips assertNotSuspendingTransaction, so the read
        // runs on whichever thread the subscriber's scheduler provides.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
          final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
          final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
          final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
          final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
          final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
          final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
          final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
          final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
          final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
          final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
          final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
          final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
          final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
          final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final List<CollectDetail> _result = new ArrayList<CollectDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CollectDetail _item;
            _item = new CollectDetail();
            if (_cursor.isNull(_cursorIndexOfWordsId)) {
              _item.words_id = null;
            } else {
              _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
            }
            if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
              _item.word_list_book_id = null;
            } else {
              _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
            }
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _item.setPlan_id(null);
            } else {
              _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
            }
            _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _item.setBelong_id(null);
            } else {
              _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
            }
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
            _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
            _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
            _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
            _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
            _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
            _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
            _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
            _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            final Integer _tmpAbilityMode;
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmpAbilityMode = null;
            } else {
              _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmpAbilityMode);
            _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
            _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _item.setWord(null);
            } else {
              _item.setWord(_cursor.getString(_cursorIndexOfWord));
            }
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _item.setSource(null);
            } else {
              _item.setSource(_cursor.getString(_cursorIndexOfSource));
            }
            if (_cursor.isNull(_cursorIndexOfOriginId)) {
              _item.setOrigin_id(null);
            } else {
              _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
            }
            _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
            if (_cursor.isNull(_cursorIndexOfPhonetic)) {
              _item.setPhonetic(null);
            } else {
              _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
            }
            if (_cursor.isNull(_cursorIndexOfResources)) {
              _item.setResources(null);
            } else {
              _item.setResources(_cursor.getString(_cursorIndexOfResources));
            }
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _item.setRelation(null);
            } else {
              _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
            }
            final Integer _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmpDeleted);
            if (_cursor.isNull(_cursorIndexOfMeanings)) {
              _item.setMeanings(null);
            } else {
              _item.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
            }
            _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
            _result.add(_item);
          }
          // The returned list is never null. An empty table yields an empty list, so the Single
          // always succeeds with a value when the query itself succeeds.
          return _result;
        } finally {
          // Only the cursor is closed per subscription. The pooled query stays held, because later
          // subscriptions reuse it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countByWordAndType(final String word, final int type) {
    // The comma join with `==` pairs each detail row with each collect row on the same book id.
    // COUNT(*) counts pairs, so a detail row whose book id appears in two collect rows of that
    // type counts twice.
    final String _sql = "SELECT COUNT(*) FROM collect_detail, collect WHERE collect_detail.word_list_book_id == collect.word_list_book_id  AND collect_detail.word =? AND collect.word_list_type = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // The type goes to placeholder 2, after the word. It is bound as a long, so any int is
    // accepted without a null case.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns exactly one row, so moveToFirst normally succeeds. The fallback of 0
      // covers a cursor with no row at all.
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

  @Override
  public int countByBookId(final String bookId) {
    // COUNT over the word column skips rows whose word is NULL. Three rows with one NULL word give
    // 2, not 3.
    final String _sql = "SELECT COUNT(collect_detail.word) FROM collect_detail WHERE word_list_book_id = ?";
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
      final int _result;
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

  @Override
  public int countByType(final int type) {
    // Counting follows the join. With two books of type 1 holding 4 and 6 non-null words, the
    // result is 10, counting each matching collect row once.
    final String _sql = "SELECT COUNT(collect_detail.word) FROM collect_detail, collect WHERE collect_detail.word_list_book_id == collect.word_list_book_id   AND collect.word_list_type = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public int deleteByBookIdAndWords(final String bookId, final List<String> words) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built in pieces: the fixed prefix with the book id placeholder, then ` AND word
    // IN (`, then a placeholder list from SqlPlaceholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM collect_detail WHERE word_list_book_id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND word IN (");
    // buildInClause's result is used as the full SQL. The binding loop below assumes it holds one
    // placeholder per element of words, closed by the ")" passed in.
    final String _sql = SqlPlaceholders.buildInClause(words, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Argument 1 is always the book id. A null id binds NULL and matches no row.
    int _argIndex = 1;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    // Words bind from index 2 upward, in list order. For words ["apple", "pear"], "apple" goes to
    // 2 and "pear" to 3. A null element binds NULL, which an IN list never matches.
    for (String _item : words) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction starts only after all arguments are bound, so a binding failure leaves the
    // database untouched.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CollectDetail> findByWordAndBookId(final String word, final String bookId) {
    // Plain `=` here uses the column's own collation, so "Apple" and "apple" are different words.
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<CollectDetail> _result = new ArrayList<CollectDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectDetail _item;
        _item = new CollectDetail();
        if (_cursor.isNull(_cursorIndexOfWordsId)) {
          _item.words_id = null;
        } else {
          _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
        }
        if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
          _item.word_list_book_id = null;
        } else {
          _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        }
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _item.setPlan_id(null);
        } else {
          _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        }
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _item.setBelong_id(null);
        } else {
          _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        }
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.setWord(null);
        } else {
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.setSource(null);
        } else {
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _item.setOrigin_id(null);
        } else {
          _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        }
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _item.setPhonetic(null);
        } else {
          _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        }
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _item.setResources(null);
        } else {
          _item.setResources(_cursor.getString(_cursorIndexOfResources));
        }
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _item.setRelation(null);
        } else {
          _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _item.setMeanings(null);
        } else {
          _item.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
        }
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CollectDetail> findByWordAndBookIdNoCase(final String word,
      final String bookId) {
    // COLLATE NOCASE folds only the ASCII letters A to Z. "Apple" matches "apple", but accented or
    // non-Latin letters still compare by exact value. The list can hold several rows that differ
    // only in case.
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<CollectDetail> _result = new ArrayList<CollectDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectDetail _item;
        _item = new CollectDetail();
        if (_cursor.isNull(_cursorIndexOfWordsId)) {
          _item.words_id = null;
        } else {
          _item.words_id = _cursor.getString(_cursorIndexOfWordsId);
        }
        if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
          _item.word_list_book_id = null;
        } else {
          _item.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        }
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _item.setPlan_id(null);
        } else {
          _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        }
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _item.setBelong_id(null);
        } else {
          _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        }
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmpAbilityMode);
        _item.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _item.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _item.setWord(null);
        } else {
          _item.setWord(_cursor.getString(_cursorIndexOfWord));
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.setSource(null);
        } else {
          _item.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _item.setOrigin_id(null);
        } else {
          _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        }
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _item.setPhonetic(null);
        } else {
          _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        }
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _item.setResources(null);
        } else {
          _item.setResources(_cursor.getString(_cursorIndexOfResources));
        }
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _item.setRelation(null);
        } else {
          _item.setRelation(_cursor.getString(_cursorIndexOfRelation));
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmpDeleted);
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _item.setMeanings(null);
        } else {
          _item.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
        }
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CollectDetail findFirstByBookId(final String bookId) {
    // LIMIT 1 without ORDER BY lets SQLite pick which matching row comes back, so repeated calls
    // are not promised the same row.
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
      final int _cursorIndexOfWordsId = CursorUtil.getColumnIndexOrThrow(_cursor, "words_id");
      final int _cursorIndexOfWordListBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_list_book_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_count");
      final int _cursorIndexOfCurrentPeriodWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_period_wrong_count");
      final int _cursorIndexOfQuestionDoneState = CursorUtil.getColumnIndexOrThrow(_cursor, "question_done_state");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfSpiralLearnMark = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_mark");
      final int _cursorIndexOfRandomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "random_order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_type");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfResources = CursorUtil.getColumnIndexOrThrow(_cursor, "resources");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMeanings = CursorUtil.getColumnIndexOrThrow(_cursor, "meanings");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final CollectDetail _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Callers
      // must check for null before use.
      if (_cursor.moveToFirst()) {
        _result = new CollectDetail();
        if (_cursor.isNull(_cursorIndexOfWordsId)) {
          _result.words_id = null;
        } else {
          _result.words_id = _cursor.getString(_cursorIndexOfWordsId);
        }
        if (_cursor.isNull(_cursorIndexOfWordListBookId)) {
          _result.word_list_book_id = null;
        } else {
          _result.word_list_book_id = _cursor.getString(_cursorIndexOfWordListBookId);
        }
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _result.setPlan_id(null);
        } else {
          _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        }
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _result.setBelong_id(null);
        } else {
          _result.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        }
        _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _result.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _result.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmpAbilityMode;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmpAbilityMode = null;
        } else {
          _tmpAbilityMode = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _result.setAbilityMode(_tmpAbilityMode);
        _result.spiralLearnMark = _cursor.getInt(_cursorIndexOfSpiralLearnMark);
        _result.randomOrder = _cursor.getInt(_cursorIndexOfRandomOrder);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _result.setWord(null);
        } else {
          _result.setWord(_cursor.getString(_cursorIndexOfWord));
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _result.setSource(null);
        } else {
          _result.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _result.setOrigin_id(null);
        } else {
          _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        }
        _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        if (_cursor.isNull(_cursorIndexOfPhonetic)) {
          _result.setPhonetic(null);
        } else {
          _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        }
        if (_cursor.isNull(_cursorIndexOfResources)) {
          _result.setResources(null);
        } else {
          _result.setResources(_cursor.getString(_cursorIndexOfResources));
        }
        if (_cursor.isNull(_cursorIndexOfRelation)) {
          _result.setRelation(null);
        } else {
          _result.setRelation(_cursor.getString(_cursorIndexOfRelation));
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmpDeleted);
        if (_cursor.isNull(_cursorIndexOfMeanings)) {
          _result.setMeanings(null);
        } else {
          _result.setMeanings(_cursor.getString(_cursorIndexOfMeanings));
        }
        _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
      } else {
        // Null here means no row matched, including when bookId itself was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Static access to the private-in-practice database of a given DAO. It returns the same instance
   * the DAO was built with.
   */
  public static RoomDatabase getDatabase(CollectDetailDaoImpl dao) {
    return dao.__db;
  }

  /**
   * Returns no converter classes. Conversions in this class go through static calls on
   * RoomTypeConverters, so none has to be supplied to Room as an instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
