/*
 * Maps ResourceWord objects to rows of the resource_word SQLite table through Room and back again.
 * Writes go through three adapters and three reusable statements built once in the constructor.
 * Each write runs inside its own transaction, so a thrown exception rolls it back. Reads build a
 * fresh ResourceWord for each cursor row, and most of them filter on learn_flow and learn_state
 * against the literal 32768. Every method here runs its SQL on the calling thread, except
 * getAllWordsSingle, which defers the query until its Single is subscribed.
 */
package com.zenritec.recite.db.resource;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenritec.recite.db.Converters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ResourceWordDao for one RoomDatabase. The adapters and shared statements hold no
 * per-call data between calls, so one instance can serve the whole database for its lifetime. Any
 * column added to the entity must be added in four places: the insert SQL and bind, the update SQL
 * and bind, each read loop's index lookups, and the setter calls.
 */
@SuppressWarnings("unchecked")
public final class ResourceWordDao_Impl implements ResourceWordDao {
  /**
   * Database that owns every transaction, statement and cursor used here. Each method asks it to
   * begin and end transactions or to run queries.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert and insertAll. The adapter
   * reuses its compiled statement across the rows of one batch.
   */
  private final EntityInsertionAdapter<ResourceWord> __insertionAdapterOfResourceWord;

  /**
   * Deletes a row matched on the entity's word and learn_flow. Only those two fields of the passed
   * object are read; every other field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ResourceWord> __deletionAdapterOfResourceWord;

  /**
   * Rewrites every column of the row matched on word and learn_flow. It binds 33 parameters: 31
   * new values followed by the two key values for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ResourceWord> __updateAdapterOfResourceWord;

  /**
   * Reusable DELETE filtered by a bound learn_flow. acquire and release must be paired, which is
   * why each caller releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResourceByLearnFlow;

  /**
   * Reusable UPDATE with no parameters that resets learn_state on every row whose learn_flow is
   * 32768.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRandomReviewToUnlearn;

  /**
   * Reusable DELETE with no WHERE clause, used by clear to empty the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the adapters and statement factories. No SQL is compiled or run until a method
   * first acquires a statement.
   */
  public ResourceWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceWord = new EntityInsertionAdapter<ResourceWord>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the meaning of parameter indexes 1 to 31 in bind below, so
        // reordering the list means renumbering every bind call. `order` must stay in backticks
        // because ORDER is an SQL keyword. OR REPLACE means a new row that collides with an
        // existing row on a primary key or unique constraint deletes the old row, so the insert
        // overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `resource_word` (`id`,`word`,`source`,`origin_id`,`origin_type`,`resources`,`relation`,`deleted`,`meanings`,`plan_id`,`create_time`,`update_time`,`collect_time`,`belong_id`,`belong_type`,`wrong_count`,`current_period_wrong_count`,`question_done_state`,`learn_flow`,`d_know`,`learn_state`,`spiral_learn_state`,`spiral_review_state`,`spiral_done_times`,`learn_label`,`report_time`,`priority`,`ab_model`,`phonetic`,`tag_id`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceWord value) {
        // Indexes follow the column list above: id is 1, word is 2, and so on up to order at 31.
        // The adapter clears old bindings between rows, but every index must still be bound for
        // each row.
        stmt.bindLong(1, value.getId());
        // SupportSQLiteStatement.bindString does not accept null, so each nullable text field is
        // checked and sent as SQL NULL instead. The same pattern repeats for source, origin_id,
        // plan_id, belong_id and phonetic.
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
        // resources, relation and meanings are objects, not columns. Converters.objectToJson turns
        // each into text first, and a null result is stored as SQL NULL. The read methods reverse
        // this with Converters.stringToObject on the same three columns.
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
        // deleted is the first of two fields, with ab_model, that the code null-checks before
        // bindLong. A null therefore stays NULL in the table instead of becoming a number.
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
        // The three time fields, and report_time at 26, are bound as 64-bit longs. The read side
        // uses getLong for them, so no precision is lost on the round trip.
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
        stmt.bindLong(19, value.getLearnFlow());
        // d_know is the only REAL column. selectRandomReviewWord sorts on it, so the value written
        // here sets which words that query returns first.
        stmt.bindDouble(20, value.getD_know());
        stmt.bindLong(21, value.getLearnState());
        stmt.bindLong(22, value.getSpiralLearnState());
        stmt.bindLong(23, value.getSpiralReviewState());
        stmt.bindLong(24, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(25, value.getLearnLabel());
        stmt.bindLong(26, value.getReport_time());
        stmt.bindLong(27, value.getPriority());
        // The getter is getAbilityMode but the column is ab_model. Renaming either side means
        // changing this bind, the update bind, and the index lookups in every read method.
        if (value.getAbilityMode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhonetic());
        }
        stmt.bindLong(30, value.getTagId());
        // spiral_done_times at 24 is filled from getSpiralDoneQuestionsTimes, another place where
        // the field name and the column name differ.
        stmt.bindLong(31, value.getOrder());
      }
    };
    this.__deletionAdapterOfResourceWord = new EntityDeletionOrUpdateAdapter<ResourceWord>(__db) {
      @Override
      public String createQuery() {
        // Rows are found by the pair of word and learn_flow. The same word under two different
        // learn_flow values counts as two rows, and deleting one leaves the other.
        return "DELETE FROM `resource_word` WHERE `word` = ? AND `learn_flow` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceWord value) {
        // In SQL `word = NULL` is never true, so an entity whose word is null binds NULL here and
        // matches no row. delete then returns 0.
        if (value.getWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWord());
        }
        // Example: an entity with word "apple" and learn_flow 2 deletes only the row where word is
        // 'apple' and learn_flow is 2.
        stmt.bindLong(2, value.getLearnFlow());
      }
    };
    this.__updateAdapterOfResourceWord = new EntityDeletionOrUpdateAdapter<ResourceWord>(__db) {
      @Override
      public String createQuery() {
        // SET writes all 31 columns, including word and learn_flow. Because the WHERE values come
        // from the same object, the key pair is written back unchanged. OR REPLACE means that if
        // the new values break a uniqueness constraint held by another row, SQLite deletes that
        // other row instead of failing the update.
        return "UPDATE OR REPLACE `resource_word` SET `id` = ?,`word` = ?,`source` = ?,`origin_id` = ?,`origin_type` = ?,`resources` = ?,`relation` = ?,`deleted` = ?,`meanings` = ?,`plan_id` = ?,`create_time` = ?,`update_time` = ?,`collect_time` = ?,`belong_id` = ?,`belong_type` = ?,`wrong_count` = ?,`current_period_wrong_count` = ?,`question_done_state` = ?,`learn_flow` = ?,`d_know` = ?,`learn_state` = ?,`spiral_learn_state` = ?,`spiral_review_state` = ?,`spiral_done_times` = ?,`learn_label` = ?,`report_time` = ?,`priority` = ?,`ab_model` = ?,`phonetic` = ?,`tag_id` = ?,`order` = ? WHERE `word` = ? AND `learn_flow` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceWord value) {
        // Parameters 1 to 31 repeat the insert binding exactly. Only the two WHERE parameters at
        // 32 and 33 are added after them.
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
        stmt.bindLong(19, value.getLearnFlow());
        stmt.bindDouble(20, value.getD_know());
        stmt.bindLong(21, value.getLearnState());
        stmt.bindLong(22, value.getSpiralLearnState());
        stmt.bindLong(23, value.getSpiralReviewState());
        stmt.bindLong(24, value.getSpiralDoneQuestionsTimes());
        stmt.bindLong(25, value.getLearnLabel());
        stmt.bindLong(26, value.getReport_time());
        stmt.bindLong(27, value.getPriority());
        if (value.getAbilityMode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAbilityMode());
        }
        if (value.getPhonetic() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhonetic());
        }
        stmt.bindLong(30, value.getTagId());
        stmt.bindLong(31, value.getOrder());
        // Parameters 32 and 33 fill the WHERE clause. Example: for word "apple" and learn_flow 2,
        // the statement updates the row with that pair. If no such row exists, nothing is inserted
        // and update returns 0.
        if (value.getWord() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWord());
        }
        stmt.bindLong(33, value.getLearnFlow());
      }
    };
    this.__preparedStmtOfDeleteResourceByLearnFlow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // learn_flow is a bound parameter, so one compiled statement serves every learnFlow value
        // passed to deleteResourceByLearnFlow.
        final String _query = "delete from resource_word where learn_flow = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRandomReviewToUnlearn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The learn_flow filter is a fixed literal. Setting learn_state to 0 drops these rows
        // below the learn_state >= 32768 threshold used by countLearnt, getLearntWord and
        // selectLearntRandomReviewWord. They then meet the learn_state < 32768 filter of
        // selectRandomReviewWord instead.
        final String _query = "update resource_word set learn_state = 0 where learn_flow = 32768";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with no filter. No other table is touched.
        final String _query = "DELETE FROM resource_word";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity and returns the rowid SQLite assigned, boxed as a Long.
   */
  @Override
  public Long insert(final ResourceWord resourceWord) {
    // Throws if called from inside a suspending transaction. A blocking transaction begun on this
    // thread there could deadlock with it.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end is the pattern used by every write here. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the change
    // back.
    __db.beginTransaction();
    try {
      // With OR REPLACE, a collision deletes the old row and inserts a new one. The returned id is
      // the new rowid, not necessarily the id field of the passed object.
      long _result = __insertionAdapterOfResourceWord.insertAndReturnId(resourceWord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the list in one transaction and returns the rowids in input order. An exception on any
   * element rolls back all of them. An empty list inserts nothing and returns an empty list.
   */
  @Override
  public List<Long> insertAll(final List<ResourceWord> resourceWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfResourceWord.insertAndReturnIdsList(resourceWords);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed: 0 if no row matches the entity's word and learn_flow,
   * otherwise the count SQLite reports.
   */
  @Override
  public int delete(final ResourceWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 so the return value is the adapter's affected-row count alone.
      _total +=__deletionAdapterOfResourceWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by its word and learn_flow in one transaction and returns the summed
   * count. Example: three entities where one has no matching row give 2. An empty list gives 0.
   */
  @Override
  public int deleteAll(final List<ResourceWord> word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfResourceWord.handleMultiple(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 0 when no row has the entity's word and learn_flow pair. In that case the row is not
   * created, so callers wanting an upsert must fall back to insert.
   */
  @Override
  public int update(final ResourceWord word) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfResourceWord.handle(word);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose learn_flow equals the argument. Other learn_flow groups are untouched,
   * which is how one group is replaced without clearing the table.
   */
  @Override
  public void deleteResourceByLearnFlow(final int learnFlow) {
    __db.assertNotSuspendingTransaction();
    // acquire may hand back the shared compiled statement, so it must be released even on failure.
    // The finally block below does that after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResourceByLearnFlow.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction begins. Binding needs only the statement, not an
    // open transaction.
    _stmt.bindLong(_argIndex, learnFlow);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction. This keeps the statement from being handed to another
      // caller while this transaction may still be using it.
      __preparedStmtOfDeleteResourceByLearnFlow.release(_stmt);
    }
  }

  /**
   * Resets learn_state to 0 for every row with learn_flow 32768 in one statement. Afterwards
   * countLearnt returns 0 until some of those rows are raised again.
   */
  @Override
  public void updateRandomReviewToUnlearn() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRandomReviewToUnlearn.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRandomReviewToUnlearn.release(_stmt);
    }
  }

  /**
   * Empties the table inside a transaction. executeUpdateDelete runs the statement, and its row
   * count is discarded.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Counts the rows that getLearntWord returns, with the same filter. At the same moment,
   * countLearnt() equals getLearntWord().size().
   */
  @Override
  public int countLearnt() {
    // The literal 32768 is used twice: as an exact learn_flow match and as a lower bound on
    // learn_state.
    final String _sql = "SELECT count(*) FROM resource_word where learn_flow = 32768 and learn_state >= 32768";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY always yields exactly one row, so this normally reads the count
      // and returns 0 for an empty table. The else branch only guards against a cursor with no
      // rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled RoomSQLiteQuery is released in finally so it can be reused even when reading
      // the cursor throws.
      _statement.release();
    }
  }

  /**
   * Loads the whole table into memory with no filter and no ORDER BY, so the query does not define
   * the order of the list.
   */
  @Override
  public List<ResourceWord> getAllWords() {
    // SELECT * returns columns in table order, so the code looks up indexes by name below rather
    // than by position.
    final String _sql = "SELECT * FROM resource_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once before the loop and reused for every row.
      // getColumnIndexOrThrow throws if a column name is absent, so a renamed column fails here
      // instead of silently reading the wrong data.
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
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "d_know");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // getCount sizes the list up front. For an empty table this gives an empty list, never null.
      final List<ResourceWord> _result = new ArrayList<ResourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceWord _item;
        // A new object is made per row, so the entries in the list never share state.
        _item = new ResourceWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        // Cursor.getInt returns 0 for SQL NULL. The isNull check keeps a NULL deleted value as
        // null instead of turning it into 0. Other integer columns read straight with getInt have
        // no such check, so a NULL in them arrives as 0.
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmp_4);
        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
        // d_know is read with getDouble to match the bindDouble used on write.
        _item.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmp_7;
        // Same null handling as deleted: a NULL ab_model stays null in setAbilityMode instead of
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmp_7);
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that runs the same full-table read as getAllWords each time it is subscribed,
   * on the thread the subscriber chooses. Building it runs no SQL.
   */
  @Override
  public Single<List<ResourceWord>> getAllWordsSingle() {
    final String _sql = "SELECT * FROM resource_word";
    // The query object is acquired once, when the Single is built, and shared by every
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the Callable on subscription. It signals an error instead of a
    // value if the Callable returns null, which cannot happen here because the list is always
    // created.
    return RxRoom.createSingle(new Callable<List<ResourceWord>>() {
      @Override
      public List<ResourceWord> call() throws Exception {
        // Unlike the blocking methods, this path makes no assertNotSuspendingTransaction call and
        // opens no explicit transaction.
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
          final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
          final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "d_know");
          final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
          final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
          final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
          final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
          final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
          final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<ResourceWord> _result = new ArrayList<ResourceWord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResourceWord _item;
            _item = new ResourceWord();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setWord(_cursor.getString(_cursorIndexOfWord));
            _item.setSource(_cursor.getString(_cursorIndexOfSource));
            _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
            _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
            _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
            _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            }
            _item.setDeleted(_tmp_4);
            _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
            _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
            _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
            _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
            _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
            _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
            _item.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
            _item.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
            _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
            _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
            _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
            _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
            _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
            _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAbilityMode);
            }
            _item.setAbilityMode(_tmp_7);
            _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must outlive single runs so
          // that later subscriptions can reuse it.
          _cursor.close();
        }
      }

      // The shared query object is released only when the Callable is garbage-collected, not after
      // each subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filter as countLearnt, ordered by update_time from largest to smallest.
   */
  @Override
  public List<ResourceWord> getLearntWord() {
    // Example: rows with learn_flow 32768 and learn_state values 32768, 40000 and 100 with
    // update_time 5, 9 and 7 give the 40000 row first, then the 32768 row. The row with
    // learn_state 100 is excluded.
    final String _sql = "SELECT * FROM resource_word where learn_flow = 32768 and learn_state >= 32768 order by update_time desc";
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
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "d_know");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<ResourceWord> _result = new ArrayList<ResourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceWord _item;
        _item = new ResourceWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmp_4);
        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
        _item.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmp_7);
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with the given learn_flow. An unmatched value gives an empty list, not null.
   */
  @Override
  public List<ResourceWord> getResourceByLearnFlow(final int learnFlow) {
    final String _sql = "SELECT * FROM resource_word where learn_flow = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as a long to parameter 1. The SQL is never built by string joining, so
    // any int value is matched as a number.
    _statement.bindLong(_argIndex, learnFlow);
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
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "d_know");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<ResourceWord> _result = new ArrayList<ResourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceWord _item;
        _item = new ResourceWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmp_4);
        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
        _item.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmp_7);
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with the given learn_flow. It should equal
   * getResourceByLearnFlow(learnFlow).size() when no write happens between the two calls.
   */
  @Override
  public int getResourceCountByLearnFlow(final int learnFlow) {
    final String _sql = "SELECT count(*) FROM resource_word where learn_flow = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // As in countLearnt, count(*) always returns one row, so a learn_flow with no rows gives 0.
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

  /**
   * Returns at most one row: the one with the largest update_time among rows with learn_flow 32768
   * and learn_state >= 32768. It returns null when none qualify, so callers must check for null.
   */
  @Override
  public ResourceWord selectLearntRandomReviewWord() {
    // This is the first row that getLearntWord would return, because both use the same filter and
    // the same descending update_time order.
    final String _sql = "select * from resource_word where learn_flow = 32768 and learn_state >= 32768 order by update_time desc limit 1";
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
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "d_know");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final ResourceWord _result;
      // moveToFirst is false when no row matched. That case falls to the else branch and returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new ResourceWord();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setWord(_cursor.getString(_cursorIndexOfWord));
        _result.setSource(_cursor.getString(_cursorIndexOfSource));
        _result.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _result.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _result.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _result.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _result.setDeleted(_tmp_4);
        _result.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _result.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _result.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _result.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _result.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _result.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _result.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
        _result.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
        _result.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _result.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _result.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _result.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _result.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _result.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _result.setAbilityMode(_tmp_7);
        _result.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
      } else {
        // null, not an empty object, signals no match. This differs from the list methods, which
        // return empty lists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit rows with learn_flow 32768 and learn_state < 32768, lowest d_know first.
   * These are exactly the learn_flow 32768 rows excluded by countLearnt.
   */
  @Override
  public List<ResourceWord> selectRandomReviewWord(final int limit) {
    // Example: qualifying rows with d_know 0.9, 0.2 and 0.5 and a limit of 2 return the 0.2 row
    // and then the 0.5 row. Ties in d_know have no order fixed by the query.
    final String _sql = "select * from resource_word where learn_flow = 32768 and learn_state < 32768 order by d_know asc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a number. Under SQLite rules, 0 returns an empty list and a negative value
    // means no limit, so every qualifying row comes back.
    _statement.bindLong(_argIndex, limit);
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
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_flow");
      final int _cursorIndexOfDKnow = CursorUtil.getColumnIndexOrThrow(_cursor, "d_know");
      final int _cursorIndexOfLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_state");
      final int _cursorIndexOfSpiralLearnState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_learn_state");
      final int _cursorIndexOfSpiralReviewState = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_review_state");
      final int _cursorIndexOfSpiralDoneQuestionsTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "spiral_done_times");
      final int _cursorIndexOfLearnLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_label");
      final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAbilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfPhonetic = CursorUtil.getColumnIndexOrThrow(_cursor, "phonetic");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The list holds at most limit items, and fewer when fewer rows qualify.
      final List<ResourceWord> _result = new ArrayList<ResourceWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceWord _item;
        _item = new ResourceWord();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setSource(_cursor.getString(_cursorIndexOfSource));
        _item.setOrigin_id(_cursor.getString(_cursorIndexOfOriginId));
        _item.setOrigin_type(_cursor.getInt(_cursorIndexOfOriginType));
        _item.setResources(Converters.stringToObject(_cursor.getString(_cursorIndexOfResources)));
        _item.setRelation(Converters.stringToObject(_cursor.getString(_cursorIndexOfRelation)));
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item.setDeleted(_tmp_4);
        _item.setMeanings(Converters.stringToObject(_cursor.getString(_cursorIndexOfMeanings)));
        _item.setPlan_id(_cursor.getString(_cursorIndexOfPlanId));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setCollect_time(_cursor.getLong(_cursorIndexOfCollectTime));
        _item.setBelong_id(_cursor.getString(_cursorIndexOfBelongId));
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        _item.setWrong_count(_cursor.getInt(_cursorIndexOfWrongCount));
        _item.setCurrent_period_wrong_count(_cursor.getInt(_cursorIndexOfCurrentPeriodWrongCount));
        _item.setQuestionDoneState(_cursor.getInt(_cursorIndexOfQuestionDoneState));
        _item.setLearnFlow(_cursor.getInt(_cursorIndexOfLearnFlow));
        _item.setD_know(_cursor.getDouble(_cursorIndexOfDKnow));
        _item.setLearnState(_cursor.getInt(_cursorIndexOfLearnState));
        _item.setSpiralLearnState(_cursor.getInt(_cursorIndexOfSpiralLearnState));
        _item.setSpiralReviewState(_cursor.getInt(_cursorIndexOfSpiralReviewState));
        _item.setSpiralDoneQuestionsTimes(_cursor.getInt(_cursorIndexOfSpiralDoneQuestionsTimes));
        _item.setLearnLabel(_cursor.getInt(_cursorIndexOfLearnLabel));
        _item.setReport_time(_cursor.getLong(_cursorIndexOfReportTime));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAbilityMode)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfAbilityMode);
        }
        _item.setAbilityMode(_tmp_7);
        _item.setPhonetic(_cursor.getString(_cursorIndexOfPhonetic));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
