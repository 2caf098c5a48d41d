/*
 * Stores and reads StudyPlan rows in the SQLite table `plan` through Room, implementing
 * StudyPlanDao over the one RoomDatabase given to the constructor. The constructor prepares four
 * entity adapters (insert-or-replace, insert-or-ignore, delete by plan_id, update by plan_id) and
 * six reusable SQL statements. Every write method borrows one of these, binds its arguments and
 * runs it inside a transaction that is marked successful only if no exception was thrown. Reads
 * that return plans copy all 23 columns of each row into a new StudyPlan, turning the stored units
 * text back into a list through RoomTypeConverters. Methods returning Single run their query only
 * when subscribed and release their statement when the callable is finalized, while the blocking
 * reads release theirs before returning.
 */
package app.plan;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import com.torlalin.enviornment.utils.GsonUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members share one RoomDatabase. The adapters and shared statements are built once per
 * instance and reused on every call, so an instance belongs to the database it was built with.
 */
public final class StudyPlanDao_Impl implements StudyPlanDao {
  /**
   * Every adapter, statement and query in this class runs against this database, and getDatabase
   * hands it out as well. Android's SQLite transactions can nest, so when a caller already holds a
   * transaction, the transactions opened here join it and the caller's outer transaction decides
   * the final commit.
   */
  public final RoomDatabase __db;

  /**
   * Used by insert and insertAll. It binds all 23 columns in the order of its INSERT OR REPLACE
   * column list. A row that conflicts on a unique key is deleted and the new one inserted, so the
   * insert does not fail.
   */
  public final EntityInsertionAdapter<StudyPlan> insertReplaceAdapter;

  /**
   * Used only by insertIgnoreAll. It has the same columns and binding as the replace adapter, but
   * a conflicting row is skipped, the stored row keeps its values, and the id reported for it is
   * -1.
   */
  public final EntityInsertionAdapter<StudyPlan> insertIgnoreAdapter;

  /**
   * Binds only plan_id. Every other field of the plan passed to delete or deleteAll(List) has no
   * effect on which row is removed.
   */
  public final EntityDeletionOrUpdateAdapter<StudyPlan> deleteAdapter;

  /**
   * Rewrites every column of the row whose plan_id equals the plan's own plan_id. OR REPLACE lets
   * the update overwrite another row it would collide with on a unique key, so it is not aborted.
   */
  public final EntityDeletionOrUpdateAdapter<StudyPlan> updateAdapter;

  /**
   * Backs resetDoingPlans. It takes one argument, a belong_type.
   */
  public final SharedSQLiteStatement finishStatusStatement;

  /**
   * Backs clearCurrentByBelongType. It takes one argument, a belong_type.
   */
  public final SharedSQLiteStatement clearCurrentStatement;

  /**
   * Backs the no-argument deleteAll. It takes no arguments.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Backs deleteByPlanId. It takes a single plan_id argument.
   */
  public final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Backs updateTagAndBookCount. It takes three positional arguments.
   */
  public final SharedSQLiteStatement updateTagStatement;

  /**
   * Backs updateProgress. It takes five positional arguments whose order differs from that
   * method's parameter order.
   */
  public final SharedSQLiteStatement updateProgressStatement;

  /**
   * Only stores SQL text through each createQuery override. Each SharedSQLiteStatement compiles
   * its statement lazily on first acquire, so construction does no database work and can run
   * before the database is opened for writing.
   */
  public StudyPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Both insertion adapters carry the same column list and the same bind body and differ only in
    // the conflict clause. A change to one must be copied to the other.
    this.insertReplaceAdapter = new EntityInsertionAdapter<StudyPlan>(__db) {
      @Override
      public String createQuery() {
        // The 23 placeholders are filled by position in bind below. Adding or reordering a column
        // here needs the same change in bind, in the other three adapters and in every
        // cursor-reading block of this class.
        return "INSERT OR REPLACE INTO `plan` (`plan_id`,`name`,`belong_type`,`belong_id`,`is_current`,`status`,`collect_time`,`order_type`,`word_count`,`learnt_count`,`word_book_count`,`daily_count`,`finish_time`,`create_time`,`update_time`,`thumbnail`,`description`,`plan_version`,`ab_model`,`ab_model_range`,`tag_id`,`units`,`currentUnitId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyPlan value) {
        // plan_id is the first column and also the match key for delete and update. A null id is
        // stored as NULL here rather than rejected.
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // belong_type is bound from a primitive getter with no null case. The IN queries below
        // compare this value against their int arguments.
        stmt.bindLong(3, value.getBelong_type());
        if (value.getBelong_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBelong_id());
        }
        // is_current and status are plain ints. Several queries below test them against literal
        // values such as is_current = 1 or status = 3, so the values written here decide which of
        // those queries later find the plan.
        stmt.bindLong(5, value.getIs_current());
        stmt.bindLong(6, value.getStatus());
        if (value.getCollectTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollectTime());
        }
        // Columns 8 to 12 (order_type through daily_count) are read back with getInt. Values
        // written here come back unchanged only while they fit in an int.
        stmt.bindLong(8, value.getOrder_type());
        stmt.bindLong(9, value.getWord_count());
        stmt.bindLong(10, value.getLearnt_count());
        stmt.bindLong(11, value.getWordBookCount());
        stmt.bindLong(12, value.getDaily_count());
        // finish_time, create_time and update_time are read back with getLong, so values that need
        // the full long range come back whole.
        stmt.bindLong(13, value.getFinish_time());
        // create_time is written from getAddTime and read back through setAddTime. The column name
        // and the accessor name differ, so search for both when changing either.
        stmt.bindLong(14, value.getAddTime());
        stmt.bindLong(15, value.getUpdateTime());
        // thumbnail and description are public fields, not getters. Each is copied into a local so
        // the null test and the bind see the same value.
        final String _tmp = value.thumbnail;
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = value.description;
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        // plan_version, ab_model and ab_model_range are written from getVersion, getMode and
        // getScope. The reading blocks restore them with setVersion, setMode and setScope.
        stmt.bindLong(18, value.getVersion());
        stmt.bindLong(19, value.getMode());
        stmt.bindLong(20, value.getScope());
        stmt.bindLong(21, value.getTagId());
        // units is the only column that is converted. GsonUtils.toJsonSafe turns the list into a
        // string, and a null result is stored as NULL. Reads turn the text back with
        // RoomTypeConverters.parseOptionList, so the two formats must agree for a plan to get back
        // the units it stored.
        String _tmp_2 = GsonUtils.toJsonSafe(value.getUnits());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        // currentUnitId is the 23rd and last placeholder. The number of binds in this method must
        // equal the number of ? marks in createQuery.
        stmt.bindLong(23, value.getCurrentUnitId());
      }
    };
    // This second insertion adapter mirrors the one above line for line. Keeping the two bind
    // bodies identical is what makes insertAll and insertIgnoreAll write the same row for the same
    // plan.
    this.insertIgnoreAdapter = new EntityInsertionAdapter<StudyPlan>(__db) {
      @Override
      public String createQuery() {
        // This is the same column list and placeholder order as the replace adapter. Only OR
        // IGNORE differs, so the bind body below must stay in step with the one above.
        return "INSERT OR IGNORE INTO `plan` (`plan_id`,`name`,`belong_type`,`belong_id`,`is_current`,`status`,`collect_time`,`order_type`,`word_count`,`learnt_count`,`word_book_count`,`daily_count`,`finish_time`,`create_time`,`update_time`,`thumbnail`,`description`,`plan_version`,`ab_model`,`ab_model_range`,`tag_id`,`units`,`currentUnitId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyPlan value) {
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getBelong_type());
        if (value.getBelong_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBelong_id());
        }
        stmt.bindLong(5, value.getIs_current());
        stmt.bindLong(6, value.getStatus());
        if (value.getCollectTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollectTime());
        }
        stmt.bindLong(8, value.getOrder_type());
        stmt.bindLong(9, value.getWord_count());
        stmt.bindLong(10, value.getLearnt_count());
        stmt.bindLong(11, value.getWordBookCount());
        stmt.bindLong(12, value.getDaily_count());
        stmt.bindLong(13, value.getFinish_time());
        stmt.bindLong(14, value.getAddTime());
        stmt.bindLong(15, value.getUpdateTime());
        final String _tmp = value.thumbnail;
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = value.description;
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        stmt.bindLong(18, value.getVersion());
        stmt.bindLong(19, value.getMode());
        stmt.bindLong(20, value.getScope());
        stmt.bindLong(21, value.getTagId());
        // The same units conversion as in the replace adapter. Both must use the same encoder so
        // the reader can parse rows written by either insert path.
        String _tmp_2 = GsonUtils.toJsonSafe(value.getUnits());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        stmt.bindLong(23, value.getCurrentUnitId());
      }
    };
    // This adapter deletes by key only. handle and handleMultiple on it return the count of rows
    // the DELETE removed.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StudyPlan>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by plan_id alone. A plan whose plan_id is null binds NULL, and `=
        // NULL` is never true in SQL, so such a plan deletes nothing.
        return "DELETE FROM `plan` WHERE `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyPlan value) {
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
      }
    };
    // The update adapter rewrites the whole row. Any field left at its default in the passed plan
    // is written as that default, not kept from the stored row.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StudyPlan>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 23 set the columns in insert order, and placeholder 24 is the WHERE
        // key. plan_id is both set and matched, so it is rewritten with the value it already has.
        return "UPDATE OR REPLACE `plan` SET `plan_id` = ?,`name` = ?,`belong_type` = ?,`belong_id` = ?,`is_current` = ?,`status` = ?,`collect_time` = ?,`order_type` = ?,`word_count` = ?,`learnt_count` = ?,`word_book_count` = ?,`daily_count` = ?,`finish_time` = ?,`create_time` = ?,`update_time` = ?,`thumbnail` = ?,`description` = ?,`plan_version` = ?,`ab_model` = ?,`ab_model_range` = ?,`tag_id` = ?,`units` = ?,`currentUnitId` = ? WHERE `plan_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyPlan value) {
        // Binds 1 to 23 repeat the insertion binding exactly, so one StudyPlan writes the same
        // values whether it is inserted or updated.
        if (value.getPlan_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlan_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getBelong_type());
        if (value.getBelong_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBelong_id());
        }
        stmt.bindLong(5, value.getIs_current());
        stmt.bindLong(6, value.getStatus());
        if (value.getCollectTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCollectTime());
        }
        stmt.bindLong(8, value.getOrder_type());
        stmt.bindLong(9, value.getWord_count());
        stmt.bindLong(10, value.getLearnt_count());
        stmt.bindLong(11, value.getWordBookCount());
        stmt.bindLong(12, value.getDaily_count());
        stmt.bindLong(13, value.getFinish_time());
        stmt.bindLong(14, value.getAddTime());
        stmt.bindLong(15, value.getUpdateTime());
        final String _tmp = value.thumbnail;
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = value.description;
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        stmt.bindLong(18, value.getVersion());
        stmt.bindLong(19, value.getMode());
        stmt.bindLong(20, value.getScope());
        stmt.bindLong(21, value.getTagId());
        String _tmp_2 = GsonUtils.toJsonSafe(value.getUnits());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        stmt.bindLong(23, value.getCurrentUnitId());
        // The 24th argument repeats plan_id for the WHERE clause. Without it the parameter would
        // stay unbound, SQLite would treat it as NULL, and no row would match.
        if (value.getPlan_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPlan_id());
        }
      }
    };
    // The shared statements below take only the arguments their own methods bind. They carry no
    // entity binding, unlike the adapters.
    this.finishStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For one belong_type, this single UPDATE moves every row with status 3 to status 2 and
        // sets its is_current to 0. For example, rows (type 1, status 3), (type 1, status 1) and
        // (type 2, status 3) with argument 1 change only the first row.
        final String _query = "UPDATE 'plan' SET status = 2 , is_current = 0 WHERE belong_type = ? AND status = 3";
        return _query;
      }
    };
    this.clearCurrentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears is_current only on rows of the bound belong_type that have status 1 and
        // is_current 1. Current rows with any other status keep their flag. The is_current = 1
        // test keeps the affected-row count equal to the number of flags actually cleared.
        final String _query = "UPDATE 'plan' SET  is_current = 0 WHERE belong_type = ? AND status = 1 AND is_current = 1";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM `plan`";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes a single plan_id argument. A NULL argument matches no row, for the same reason as
        // in the delete adapter.
        final String _query = "DELETE FROM `plan` WHERE plan_id=?";
        return _query;
      }
    };
    this.updateTagStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Arguments by position are tag_id, word_book_count, then the plan_id to match. No other
        // column, update_time included, is touched.
        final String _query = "UPDATE 'plan' SET tag_id =?, word_book_count=?  WHERE plan_id = ?";
        return _query;
      }
    };
    this.updateProgressStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Arguments by position are word_count, finish_time, learnt_count, status, then plan_id.
        // updateProgress takes its parameters in a different order, so the bind index is what
        // connects each value to its column.
        final String _query = "UPDATE 'plan' SET word_count =?, finish_time=?,learnt_count=? ,status =?  WHERE plan_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one plan with insert-or-replace and returns the rowid SQLite assigned to the inserted
   * row.
   */
  @Override
  public Long insert(final StudyPlan plan) {
    // This is Room's guard against running a blocking call inside a coroutine-based transaction it
    // cannot join. Every blocking method in this class makes this check before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's shared statement, binds the plan through bind
      // above, runs the insert and releases the statement again.
      final Long _result = insertReplaceAdapter.insertAndReturnId(plan);
      // This line is reached only if the insert did not throw. Without it, endTransaction in the
      // finally block would roll the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike. It commits when the transaction was marked
      // successful and rolls back otherwise, so a failed insert leaves no partial state.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every plan is written or, if one bind or
   * insert throws, none are. One id comes back per plan, in list order, and an empty list yields
   * an empty list.
   */
  @Override
  public List<Long> insertAll(final List<StudyPlan> plans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(plans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Works like insertAll but with OR IGNORE. A plan that conflicts leaves the stored row untouched
   * and its slot in the result holds -1. For example, with plan A already stored, input [A, B]
   * returns [-1, rowid of B].
   */
  @Override
  public List<Long> insertIgnoreAll(final List<StudyPlan> plans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(plans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose plan_id equals the plan's plan_id and returns how many rows were
   * removed. The result is 0 when no stored row has that id.
   */
  @Override
  public int delete(final StudyPlan plan) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds plan_id, runs the DELETE and returns the affected-row count, which is added
      // to a counter that starts at zero.
      _total +=deleteAdapter.handle(plan);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every stored column from the plan, matched by plan_id, and returns how many rows
   * changed. A plan whose id is not stored changes nothing, returns 0 and is not inserted.
   */
  @Override
  public int update(final StudyPlan plan) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the update adapter's UPDATE OR REPLACE once for this plan and reports the
      // affected-row count.
      _total +=updateAdapter.handle(plan);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one row with is_current = 1 whose belong_type is among the arguments, or null when
   * there is none. LIMIT 1 with no ORDER BY means that when several rows qualify, the query does
   * not fix which one is returned.
   */
  @Override
  public StudyPlan findCurrentByBelongType(final int... belongType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `plan` WHERE is_current = 1 AND belong_type in (");
    // The IN list gets one ? per vararg, so the SQL text depends on the argument count. With no
    // arguments the list is empty, and SQLite's `in ()` matches no row, so the result is null.
    final int _inputSize = belongType.length;
    // For example, findCurrentByBelongType(1, 3) builds `SELECT ... belong_type in (?,?) LIMIT 1`
    // and the loop below binds 1 to ?1 and 3 to ?2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // _argCount must equal the number of placeholders appended above. Otherwise acquire sizes the
    // binding arrays wrongly and the bind loop goes out of range or leaves slots unbound.
    final int _argCount = 0 + _inputSize;
    // acquire takes a pooled RoomSQLiteQuery that can hold this many arguments. It is returned to
    // the pool by release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : belongType) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the other blocking reads, this one runs inside a transaction. The row is built and
    // the transaction marked successful before returning, and the cursor and statement are closed
    // in the inner finally before the outer finally ends the transaction.
    __db.beginTransaction();
    try {
      // DBUtil.query runs the statement on __db. false means the cursor is not first copied into
      // memory, and null means no cancellation signal is used.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before any row is read, so they do not
        // depend on the table's physical column order. A missing column throws here instead of
        // yielding a wrong value.
        final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
        final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
        final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
        final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
        final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
        final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
        final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
        final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
        final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
        final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
        final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
        final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
        final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
        final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
        final StudyPlan _result;
        // moveToFirst is false on an empty result, which leads to the null return. Only the first
        // row is read, and LIMIT 1 makes it the only one.
        if(_cursor.moveToFirst()) {
          _result = new StudyPlan();
          final String _tmpPlan_id;
          if (_cursor.isNull(_cursorIndexOfPlanId)) {
            _tmpPlan_id = null;
          } else {
            _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
          }
          _result.setPlan_id(_tmpPlan_id);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          // Integer columns are read without a null check. On an Android cursor a NULL in such a
          // column reads as 0.
          _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
          final String _tmpBelong_id;
          if (_cursor.isNull(_cursorIndexOfBelongId)) {
            _tmpBelong_id = null;
          } else {
            _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
          }
          _result.setBelong_id(_tmpBelong_id);
          _result.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
          _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
          final String _tmpCollectTime;
          if (_cursor.isNull(_cursorIndexOfCollectTime)) {
            _tmpCollectTime = null;
          } else {
            _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
          }
          _result.setCollectTime(_tmpCollectTime);
          _result.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
          _result.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
          _result.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
          _result.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
          _result.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
          _result.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
          // create_time fills the plan through setAddTime, matching getAddTime on the write side.
          _result.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
          _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
          final String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          _result.thumbnail = _tmpThumbnail;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _result.description = _tmpDescription;
          // plan_version is read as a long, while ab_model and ab_model_range are read as ints.
          // They go to setVersion, setMode and setScope respectively.
          _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
          _result.setMode(_cursor.getInt(_cursorIndexOfMode));
          _result.setScope(_cursor.getInt(_cursorIndexOfScope));
          _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
          final String _tmpUnits;
          if (_cursor.isNull(_cursorIndexOfUnits)) {
            _tmpUnits = null;
          } else {
            _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
          }
          // The stored units text, possibly null, is turned back into a list by
          // RoomTypeConverters.parseOptionList. What a null text becomes is decided there, not
          // here.
          _result.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
          _result.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
        } else {
          _result = null;
        }
        // Marked successful only after the whole row was copied. An exception from a getter or
        // from parseOptionList rolls the read transaction back instead.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Release returns the query to Room's shared pool, so it must not be touched after this
        // line.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Single that, on each subscription, looks up the row with the given plan_id on the
   * subscribing thread. A Single cannot emit null, so a missing row ends it with
   * EmptyResultSetException instead of a value.
   */
  @Override
  public Single<StudyPlan> observeByPlanId(final String planId) {
    final String _sql = "SELECT * FROM `plan` WHERE plan_id = ? ";
    // The argument is bound once here, outside the callable, so every subscription reruns the same
    // query with the same plan_id. A null id binds NULL, matches nothing and ends in the exception
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    // There is no transaction and no assertNotSuspendingTransaction here. The query only runs when
    // the Single is subscribed, inside call.
    return RxRoom.createSingle(new Callable<StudyPlan>() {
      @Override
      public StudyPlan call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
          final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
          final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
          final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
          final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
          final StudyPlan _result;
          // Only the first row the cursor yields becomes the result. Any further rows with the
          // same plan_id are not read.
          if(_cursor.moveToFirst()) {
            _result = new StudyPlan();
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _result.setPlan_id(_tmpPlan_id);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
            }
            _result.setBelong_id(_tmpBelong_id);
            _result.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpCollectTime;
            if (_cursor.isNull(_cursorIndexOfCollectTime)) {
              _tmpCollectTime = null;
            } else {
              _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
            }
            _result.setCollectTime(_tmpCollectTime);
            _result.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
            _result.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
            _result.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
            _result.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
            _result.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
            _result.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
            _result.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _result.thumbnail = _tmpThumbnail;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.description = _tmpDescription;
            _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
            _result.setMode(_cursor.getInt(_cursorIndexOfMode));
            _result.setScope(_cursor.getInt(_cursorIndexOfScope));
            _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            _result.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
            _result.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
          } else {
            _result = null;
          }
          // This turns an empty result into an error for the Single. The message carries the SQL
          // text but not the bound plan_id.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays bound so the same Single
          // can be subscribed again.
          _cursor.close();
        }
      }

      // Returns the statement to Room's query pool when the callable is garbage collected. That is
      // the point from which no subscription can reuse it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the first row with the given belong_id whose belong_type is in the list, or null. A
   * null belongID binds NULL, which `=` never matches, so the result is null as well.
   */
  @Override
  public StudyPlan findByBelongId(final String belongID, final int... belongType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `plan` WHERE belong_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND belong_type in (");
    final int _inputSize = belongType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // This counts one slot for belong_id plus one per type. For example, findByBelongId("b", 2, 5)
    // needs 3 slots and binds "b", 2 and 5 to ?1, ?2 and ?3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (belongID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongID);
    }
    // The types start after the belong_id slot, so the index is reset to 2 before the loop.
    // Starting at 1 would overwrite the belong_id binding.
    _argIndex = 2;
    for (int _item : belongType) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // This read runs without an explicit transaction, unlike findCurrentByBelongType.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
      final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
      final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
      final StudyPlan _result;
      // The query has no LIMIT or ORDER BY. When several rows match, only the first one the cursor
      // yields is copied.
      if(_cursor.moveToFirst()) {
        _result = new StudyPlan();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlan_id(_tmpPlan_id);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _result.setBelong_id(_tmpBelong_id);
        _result.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpCollectTime;
        if (_cursor.isNull(_cursorIndexOfCollectTime)) {
          _tmpCollectTime = null;
        } else {
          _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
        }
        _result.setCollectTime(_tmpCollectTime);
        _result.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
        _result.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
        _result.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
        _result.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
        _result.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
        _result.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
        _result.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.thumbnail = _tmpThumbnail;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.description = _tmpDescription;
        _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.setMode(_cursor.getInt(_cursorIndexOfMode));
        _result.setScope(_cursor.getInt(_cursorIndexOfScope));
        _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _result.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
        _result.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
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
   * Runs finishStatusStatement for one belong_type. It returns how many rows moved from status 3
   * to status 2 with is_current cleared, and 0 if none matched.
   */
  @Override
  public int resetDoingPlans(final int belongType) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free and a fresh one otherwise.
    // It must be given back with release, after endTransaction, or the shared instance stays
    // marked as in use.
    final SupportSQLiteStatement _stmt = finishStatusStatement.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction starts. Binding does not touch the table, so
    // only the execute step needs the transaction.
    _stmt.bindLong(_argIndex, belongType);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count becomes
      // the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally block, so the statement is handed
      // back even when the update threw.
      finishStatusStatement.release(_stmt);
    }
  }

  /**
   * Clears the is_current flag on status-1 current rows of one belong_type. It returns how many
   * flags were cleared.
   */
  @Override
  public int clearCurrentByBelongType(final int belongType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearCurrentStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, belongType);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      clearCurrentStatement.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction. The affected-row count from executeUpdateDelete is not
   * returned, so the caller learns nothing about how many rows went.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Without this release the shared DELETE statement would stay locked, and the next call
      // would compile a fresh one.
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Overload of deleteAll that deletes each listed plan by its plan_id in one transaction.
   * handleMultiple runs the delete once per plan and sums the counts, so a repeated id counts only
   * once. For example, [A, A, B] with A and B stored returns 2.
   */
  @Override
  public int deleteAll(final List<StudyPlan> plans) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=deleteAdapter.handleMultiple(plans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id without needing a StudyPlan and returns the number of rows removed. A null id
   * binds NULL and removes nothing.
   */
  @Override
  public int deleteByPlanId(final String planId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Sets tag_id and word_book_count on the row with the given plan_id and leaves every other
   * column, update_time included, as stored. The affected-row count is discarded, so an unknown
   * planId ends without error.
   */
  @Override
  public void updateTagAndBookCount(final String planId, final int tagId, final int wordBookCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateTagStatement.acquire();
    int _argIndex = 1;
    // Binds by position: ?1 tag_id, ?2 word_book_count, ?3 the key. This order matches the SET
    // list and then the WHERE clause of updateTagStatement.
    _stmt.bindLong(_argIndex, tagId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, wordBookCount);
    _argIndex = 3;
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateTagStatement.release(_stmt);
    }
  }

  /**
   * Writes the progress columns of one plan. The parameters arrive as (wordCount, finishedCount,
   * finishTime, status), but finishTime goes to ?2 (finish_time) and finishedCount to ?3
   * (learnt_count). For example, updateProgress("p", 100, 40, 1700, 1) sets word_count 100,
   * finish_time 1700, learnt_count 40 and status 1 on plan p.
   */
  @Override
  public void updateProgress(final String planId, final int wordCount, final int finishedCount,
      final long finishTime, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateProgressStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wordCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, finishTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, finishedCount);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 5;
    // plan_id is the last placeholder because it sits in the WHERE clause. A null id updates
    // nothing and, with the count discarded, reports nothing.
    if (planId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, planId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateProgressStatement.release(_stmt);
    }
  }

  /**
   * Picks one plan from the whole table by sort order: highest status first, then lowest
   * belong_type, then oldest update_time. For example, rows (status 3, type 2, t 50), (status 3,
   * type 1, t 90) and (status 1, type 1, t 10) give the second row, because status 3 beats 1 and
   * type 1 beats 2 before time is compared.
   */
  @Override
  public StudyPlan findNextPlan() {
    final String _sql = "SELECT * FROM `plan` order by status desc,belong_type asc,update_time asc limit 1";
    // The query has no placeholders, so acquire is asked for zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
      final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
      final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
      final StudyPlan _result;
      // An empty table leaves the cursor without a first row, so null is returned.
      if(_cursor.moveToFirst()) {
        _result = new StudyPlan();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlan_id(_tmpPlan_id);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        _result.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _result.setBelong_id(_tmpBelong_id);
        _result.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpCollectTime;
        if (_cursor.isNull(_cursorIndexOfCollectTime)) {
          _tmpCollectTime = null;
        } else {
          _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
        }
        _result.setCollectTime(_tmpCollectTime);
        _result.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
        _result.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
        _result.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
        _result.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
        _result.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
        _result.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
        _result.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.thumbnail = _tmpThumbnail;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.description = _tmpDescription;
        _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.setMode(_cursor.getInt(_cursorIndexOfMode));
        _result.setScope(_cursor.getInt(_cursorIndexOfScope));
        _result.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _result.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
        _result.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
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
   * Emits the plan_id of every row whose belong_type is in the list. When nothing matches it emits
   * an empty list, not an error. The types are bound once here, before the Single is created.
   */
  @Override
  public Single<List<String>> observePlanIdsByBelongType(final int... belongType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT plan_id FROM `plan` WHERE belong_type in (");
    final int _inputSize = belongType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : belongType) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column 0 is plan_id, the only selected column, so no lookup by name is needed. A NULL
          // plan_id is kept as a null element of the list.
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts every row in the table on the calling thread.
   */
  @Override
  public int countAll() {
    final String _sql = "SELECT COUNT(*) FROM `plan`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so this branch always runs. The else branch is
      // only a fallback that gives 0.
      if(_cursor.moveToFirst()) {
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
   * Emits every plan in the table in whatever order SQLite returns them, since the query has no
   * ORDER BY. An empty table emits an empty list.
   */
  @Override
  public Single<List<StudyPlan>> observeAll() {
    final String _sql = "SELECT * FROM `plan` ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<StudyPlan>>() {
      @Override
      public List<StudyPlan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
          final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
          final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
          final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
          final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
          // The list is pre-sized to the cursor's row count, so adding items does not grow it.
          final List<StudyPlan> _result = new ArrayList<StudyPlan>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // the loop never runs on an empty result.
          while(_cursor.moveToNext()) {
            final StudyPlan _item;
            _item = new StudyPlan();
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlan_id(_tmpPlan_id);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
            }
            _item.setBelong_id(_tmpBelong_id);
            _item.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpCollectTime;
            if (_cursor.isNull(_cursorIndexOfCollectTime)) {
              _tmpCollectTime = null;
            } else {
              _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
            }
            _item.setCollectTime(_tmpCollectTime);
            _item.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
            _item.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
            _item.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
            _item.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
            _item.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
            _item.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
            _item.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.thumbnail = _tmpThumbnail;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.description = _tmpDescription;
            _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
            _item.setMode(_cursor.getInt(_cursorIndexOfMode));
            _item.setScope(_cursor.getInt(_cursorIndexOfScope));
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            _item.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
            _item.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the ids of all rows with is_current = 1 across every belong_type, with no set order.
   * More than one id can come back, since nothing in this query limits the count.
   */
  @Override
  public Single<List<String>> observeCurrentPlanIds() {
    final String _sql = "SELECT plan_id FROM `plan` WHERE is_current = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits plans with exactly the bound status. Every row shares that status, so the first sort key
   * ties and the CASE decides: belong_type 3 maps to 3 and sorts before all others (mapped to 1),
   * and within each group the newest create_time comes first. For example, (type 1, t 5), (type 3,
   * t 2), (type 3, t 9) come out as (3, 9), (3, 2), (1, 5).
   */
  @Override
  public Single<List<StudyPlan>> observeByStatus(final int status) {
    final String _sql = "SELECT * FROM `plan` WHERE status = ? ORDER BY  `status` DESC, case `belong_type` when 3 then 3 else 1 end DESC, `create_time` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // status is bound once, when the Single is created. Every subscription queries that same
    // value.
    _statement.bindLong(_argIndex, status);
    return RxRoom.createSingle(new Callable<List<StudyPlan>>() {
      @Override
      public List<StudyPlan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
          final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
          final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
          final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
          final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
          final List<StudyPlan> _result = new ArrayList<StudyPlan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StudyPlan _item;
            _item = new StudyPlan();
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlan_id(_tmpPlan_id);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
            }
            _item.setBelong_id(_tmpBelong_id);
            _item.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpCollectTime;
            if (_cursor.isNull(_cursorIndexOfCollectTime)) {
              _tmpCollectTime = null;
            } else {
              _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
            }
            _item.setCollectTime(_tmpCollectTime);
            _item.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
            _item.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
            _item.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
            _item.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
            _item.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
            _item.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
            _item.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.thumbnail = _tmpThumbnail;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.description = _tmpDescription;
            _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
            _item.setMode(_cursor.getInt(_cursorIndexOfMode));
            _item.setScope(_cursor.getInt(_cursorIndexOfScope));
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            _item.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
            _item.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the plans whose ids are in the list, one placeholder per id. Results follow the table's
   * order, not the input's. Ids with no row are skipped, and a repeated id still yields one plan
   * because IN only tests membership.
   */
  @Override
  public List<StudyPlan> getByPlanIds(final List<String> planIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `plan` WHERE plan_id in (");
    // A null list throws here. A list longer than SQLite's limit on host parameters makes
    // preparing the statement fail.
    final int _inputSize = planIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : planIds) {
      // A null id binds NULL, and NULL inside an IN list never makes the test true, so it
      // contributes no row.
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
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
      final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
      final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
      final List<StudyPlan> _result = new ArrayList<StudyPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudyPlan _item;
        _item = new StudyPlan();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        _item.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpCollectTime;
        if (_cursor.isNull(_cursorIndexOfCollectTime)) {
          _tmpCollectTime = null;
        } else {
          _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
        }
        _item.setCollectTime(_tmpCollectTime);
        _item.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
        _item.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
        _item.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
        _item.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
        _item.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
        _item.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
        _item.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.thumbnail = _tmpThumbnail;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _item.setMode(_cursor.getInt(_cursorIndexOfMode));
        _item.setScope(_cursor.getInt(_cursorIndexOfScope));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
        _item.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every current plan with belong_type 3 last. The CASE maps type 3 to 3 and any other
   * type to 1, sorted ascending. No further key is given, so SQLite decides the order within each
   * group. For example, current rows of types 3, 1 and 2 give 1 and 2 in either order, then 3.
   */
  @Override
  public List<StudyPlan> getCurrentOrdered() {
    final String _sql = "SELECT * FROM `plan` WHERE is_current = 1 ORDER BY  case `belong_type` when 3 then 3 else 1 end asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
      final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
      final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
      final List<StudyPlan> _result = new ArrayList<StudyPlan>(_cursor.getCount());
      // Each row gets its own new StudyPlan, so the returned objects share no state with each
      // other or with the database.
      while(_cursor.moveToNext()) {
        final StudyPlan _item;
        _item = new StudyPlan();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        _item.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpCollectTime;
        if (_cursor.isNull(_cursorIndexOfCollectTime)) {
          _tmpCollectTime = null;
        } else {
          _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
        }
        _item.setCollectTime(_tmpCollectTime);
        _item.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
        _item.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
        _item.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
        _item.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
        _item.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
        _item.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
        _item.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.thumbnail = _tmpThumbnail;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _item.setMode(_cursor.getInt(_cursorIndexOfMode));
        _item.setScope(_cursor.getInt(_cursorIndexOfScope));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
        _item.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all plans, current or not, whose belong_type is in the list. A repeated type adds a
   * placeholder but no extra rows, and no arguments give an empty IN list that matches nothing.
   */
  @Override
  public List<StudyPlan> getByBelongTypes(final int... belongType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `plan`  WHERE belong_type in(");
    final int _inputSize = belongType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : belongType) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
      final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
      final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
      final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
      final List<StudyPlan> _result = new ArrayList<StudyPlan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudyPlan _item;
        _item = new StudyPlan();
        final String _tmpPlan_id;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlan_id = null;
        } else {
          _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlan_id(_tmpPlan_id);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
        final String _tmpBelong_id;
        if (_cursor.isNull(_cursorIndexOfBelongId)) {
          _tmpBelong_id = null;
        } else {
          _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
        }
        _item.setBelong_id(_tmpBelong_id);
        _item.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpCollectTime;
        if (_cursor.isNull(_cursorIndexOfCollectTime)) {
          _tmpCollectTime = null;
        } else {
          _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
        }
        _item.setCollectTime(_tmpCollectTime);
        _item.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
        _item.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
        _item.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
        _item.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
        _item.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
        _item.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
        _item.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.thumbnail = _tmpThumbnail;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _item.setMode(_cursor.getInt(_cursorIndexOfMode));
        _item.setScope(_cursor.getInt(_cursorIndexOfScope));
        _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
        _item.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reactive counterpart of getCurrentOrdered with one more key: belong_type 3 still sorts last,
   * and within each group the newest create_time comes first. For example, (type 3, t 8), (type 2,
   * t 1), (type 1, t 4) come out as (1, 4), (2, 1), (3, 8).
   */
  @Override
  public Single<List<StudyPlan>> observeCurrentOrdered() {
    final String _sql = "SELECT * FROM `plan` WHERE is_current = 1 ORDER BY  case `belong_type` when 3 then 3 else 1 end asc, `create_time` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<StudyPlan>>() {
      @Override
      public List<StudyPlan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
          final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
          final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
          final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
          final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
          final List<StudyPlan> _result = new ArrayList<StudyPlan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StudyPlan _item;
            _item = new StudyPlan();
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlan_id(_tmpPlan_id);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
            }
            _item.setBelong_id(_tmpBelong_id);
            _item.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpCollectTime;
            if (_cursor.isNull(_cursorIndexOfCollectTime)) {
              _tmpCollectTime = null;
            } else {
              _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
            }
            _item.setCollectTime(_tmpCollectTime);
            _item.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
            _item.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
            _item.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
            _item.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
            _item.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
            _item.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
            _item.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.thumbnail = _tmpThumbnail;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.description = _tmpDescription;
            _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
            _item.setMode(_cursor.getInt(_cursorIndexOfMode));
            _item.setScope(_cursor.getInt(_cursorIndexOfScope));
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            _item.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
            _item.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts rows whose belong_type is in the list. Because IN tests membership,
   * countByBelongTypes(1, 1) counts each type-1 row once. With no arguments the count is 0.
   */
  @Override
  public int countByBelongTypes(final int... belongType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM `plan`  WHERE belong_type in (");
    final int _inputSize = belongType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : belongType) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns a single row, so this branch runs. The else branch only supplies 0
      // as a fallback.
      if(_cursor.moveToFirst()) {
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
   * Runs the same query as findCurrentByBelongType, LIMIT 1 included, but lazily and without its
   * transaction. The result is wrapped in a list, so it emits an empty list when no plan matches
   * and a list of at most one plan otherwise.
   */
  @Override
  public Single<List<StudyPlan>> observeCurrentByBelongType(final int... belongType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `plan` WHERE is_current = 1 AND belong_type in (");
    final int _inputSize = belongType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The types are bound when the Single is built. Changing the caller's array afterwards does
    // not affect queries already set up here.
    int _argIndex = 1;
    for (int _item : belongType) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<StudyPlan>>() {
      @Override
      public List<StudyPlan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_type");
          final int _cursorIndexOfBelongId = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_time");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
          final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
          final int _cursorIndexOfLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "learnt_count");
          final int _cursorIndexOfWordBookCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_book_count");
          final int _cursorIndexOfDailyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_count");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_version");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "ab_model_range");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfCurrentUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUnitId");
          final List<StudyPlan> _result = new ArrayList<StudyPlan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StudyPlan _item;
            _item = new StudyPlan();
            final String _tmpPlan_id;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlan_id = null;
            } else {
              _tmpPlan_id = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlan_id(_tmpPlan_id);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _item.setBelong_type(_cursor.getInt(_cursorIndexOfBelongType));
            final String _tmpBelong_id;
            if (_cursor.isNull(_cursorIndexOfBelongId)) {
              _tmpBelong_id = null;
            } else {
              _tmpBelong_id = _cursor.getString(_cursorIndexOfBelongId);
            }
            _item.setBelong_id(_tmpBelong_id);
            _item.setIs_current(_cursor.getInt(_cursorIndexOfIsCurrent));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmpCollectTime;
            if (_cursor.isNull(_cursorIndexOfCollectTime)) {
              _tmpCollectTime = null;
            } else {
              _tmpCollectTime = _cursor.getString(_cursorIndexOfCollectTime);
            }
            _item.setCollectTime(_tmpCollectTime);
            _item.setOrder_type(_cursor.getInt(_cursorIndexOfOrderType));
            _item.setWord_count(_cursor.getInt(_cursorIndexOfWordCount));
            _item.setLearnt_count(_cursor.getInt(_cursorIndexOfLearntCount));
            _item.setWordBookCount(_cursor.getInt(_cursorIndexOfWordBookCount));
            _item.setDaily_count(_cursor.getInt(_cursorIndexOfDailyCount));
            _item.setFinish_time(_cursor.getLong(_cursorIndexOfFinishTime));
            _item.setAddTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.thumbnail = _tmpThumbnail;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.description = _tmpDescription;
            _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
            _item.setMode(_cursor.getInt(_cursorIndexOfMode));
            _item.setScope(_cursor.getInt(_cursorIndexOfScope));
            _item.setTagId(_cursor.getInt(_cursorIndexOfTagId));
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            _item.setUnits(RoomTypeConverters.parseOptionList(_tmpUnits));
            _item.setCurrentUnitId(_cursor.getInt(_cursorIndexOfCurrentUnitId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is released only when the callable is collected, so a Single that
        // stays referenced keeps its query out of the pool.
        _statement.release();
      }
    });
  }

  // Gives access to the database of the given DAO.
  public static RoomDatabase getDatabase(StudyPlanDao_Impl dao) {
    return dao.__db;
  }

  /**
   * Lists no type converters for the database to supply, because units is converted by direct
   * calls to GsonUtils and RoomTypeConverters in this class. Collections.emptyList returns an
   * immutable list, so callers cannot add to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
