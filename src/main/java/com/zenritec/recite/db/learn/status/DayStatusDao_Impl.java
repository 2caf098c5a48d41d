/*
 * Backs DayStatusDao with SQLite statements run through one RoomDatabase, mapping each DayStatus
 * field to the eleven day_status columns and back. The constructor builds reusable insert, delete,
 * update and clear statements. Each write method runs inside its own transaction and returns what
 * the adapter reports: a row id, a list of ids, or a count of affected rows. The day lookup runs
 * at once on the calling thread. The count and list queries return a Single that runs the query
 * each time it is subscribed to. Every read reads column values by name through the same
 * column-to-field mapping.
 */
package com.zenritec.recite.db.learn.status;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DayStatusDao_Impl implements DayStatusDao {
  // Shared by every adapter and query below; all transactions and cursors go through it.
  private final RoomDatabase __db;

  // Insert adapter whose statement replaces an existing row on a key conflict instead of failing.
  private final EntityInsertionAdapter<DayStatus> __insertionAdapterOfDayStatus;

  // Deletes by the day column only, so the other fields of the passed object do not matter.
  private final EntityDeletionOrUpdateAdapter<DayStatus> __deletionAdapterOfDayStatus;

  private final EntityDeletionOrUpdateAdapter<DayStatus> __updateAdapterOfDayStatus;

  // Holds one shared statement for clear(), which is acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DayStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDayStatus = new EntityInsertionAdapter<DayStatus>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order 1..11 must match the bind indices in bind() below. If a column is
        // added here, bind() must add the same index.
        return "INSERT OR REPLACE INTO `day_status` (`day`,`learn_complete`,`review_complete`,`plan_learnt`,`extra_learnt`,`plan_reviewed`,`random_reviewed`,`total_learnt_count`,`total_review_count`,`last_review_count_based`,`last_count_based`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayStatus value) {
        // A null day is bound as SQL NULL rather than passed to bindString.
        if (value.getDay() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDay());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers turn any non-zero value back into true.
        _tmp = value.isLearnComplete() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReviewComplete() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getPlanLearnt());
        stmt.bindLong(5, value.getExtraLearnt());
        stmt.bindLong(6, value.getPlanReviewed());
        stmt.bindLong(7, value.getRandomReviewed());
        stmt.bindLong(8, value.getTotalLearntCount());
        stmt.bindLong(9, value.getTotalReviewCount());
        stmt.bindLong(10, value.getLastReviewCountBased());
        stmt.bindLong(11, value.getLastCountBased());
      }
    };
    this.__deletionAdapterOfDayStatus = new EntityDeletionOrUpdateAdapter<DayStatus>(__db) {
      @Override
      public String createQuery() {
        // Only the day is bound, so a row is removed only when its day matches exactly.
        return "DELETE FROM `day_status` WHERE `day` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayStatus value) {
        if (value.getDay() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDay());
        }
      }
    };
    this.__updateAdapterOfDayStatus = new EntityDeletionOrUpdateAdapter<DayStatus>(__db) {
      @Override
      public String createQuery() {
        // Sets all eleven columns, including day, and matches on the old day in placeholder 12.
        // UPDATE OR REPLACE drops a conflicting row instead of failing when the new values collide
        // on a unique key.
        return "UPDATE OR REPLACE `day_status` SET `day` = ?,`learn_complete` = ?,`review_complete` = ?,`plan_learnt` = ?,`extra_learnt` = ?,`plan_reviewed` = ?,`random_reviewed` = ?,`total_learnt_count` = ?,`total_review_count` = ?,`last_review_count_based` = ?,`last_count_based` = ? WHERE `day` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DayStatus value) {
        if (value.getDay() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDay());
        }
        final int _tmp;
        _tmp = value.isLearnComplete() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReviewComplete() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getPlanLearnt());
        stmt.bindLong(5, value.getExtraLearnt());
        stmt.bindLong(6, value.getPlanReviewed());
        stmt.bindLong(7, value.getRandomReviewed());
        stmt.bindLong(8, value.getTotalLearntCount());
        stmt.bindLong(9, value.getTotalReviewCount());
        stmt.bindLong(10, value.getLastReviewCountBased());
        stmt.bindLong(11, value.getLastCountBased());
        // Placeholder 12 is the WHERE key; it is bound from the same getter as placeholder 1, so
        // the day is rewritten to itself.
        if (value.getDay() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDay());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with no filter; the count of removed rows is not returned.
        final String _query = "DELETE FROM day_status";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final DayStatus t) {
    // Room rejects this blocking call while a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row. setTransactionSuccessful is reached
      // only if this does not throw.
      long _result = __insertionAdapterOfDayStatus.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if marked successful, otherwise rolls back, for example when the bind or insert
      // threw.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<DayStatus> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted in one transaction, so a failure part way leaves none of them
      // stored. The ids come back in the same order as the input list.
      List<Long> _result = __insertionAdapterOfDayStatus.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DayStatus t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The number of rows the DELETE matched: 0 if no row has that day.
      _total += __deletionAdapterOfDayStatus.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<DayStatus> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the matched rows over the whole list inside one transaction, so a later failure also
      // undoes earlier deletes.
      _total += __deletionAdapterOfDayStatus.handleMultiple(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DayStatus t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns 0 when no stored row has the object's day, so nothing is inserted in that case.
      _total += __updateAdapterOfDayStatus.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after it
    // ends, so it is returned for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed out again while this
      // transaction is still open.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public DayStatus getDayStatusBy(final String day) {
    final String _sql = "SELECT * FROM day_status WHERE day = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding NULL makes the WHERE clause `day = NULL`, which SQL never treats as true, so a null
    // argument always yields null.
    if (day == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, day);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread; the last two arguments ask for no cancellation
    // signal and no copy of the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks that column, so a schema without one of these names
      // fails here before any row is read.
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfLearnComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_complete");
      final int _cursorIndexOfReviewComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "review_complete");
      final int _cursorIndexOfPlanLearnt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_learnt");
      final int _cursorIndexOfExtraLearnt = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_learnt");
      final int _cursorIndexOfPlanReviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_reviewed");
      final int _cursorIndexOfRandomReviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "random_reviewed");
      final int _cursorIndexOfTotalLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_learnt_count");
      final int _cursorIndexOfTotalReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_review_count");
      final int _cursorIndexOfLastReviewCountBased = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_count_based");
      final int _cursorIndexOfLastCountBased = CursorUtil.getColumnIndexOrThrow(_cursor, "last_count_based");
      final DayStatus _result;
      // Only the first row is read. If no row has this day the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new DayStatus();
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final boolean _tmpLearnComplete;
        // Example: a stored 1 gives true, 0 gives false, and any other non-zero number also gives
        // true.
        _tmpLearnComplete = _cursor.getInt(_cursorIndexOfLearnComplete) != 0;
        _result.setLearnComplete(_tmpLearnComplete);
        final boolean _tmpReviewComplete;
        _tmpReviewComplete = _cursor.getInt(_cursorIndexOfReviewComplete) != 0;
        _result.setReviewComplete(_tmpReviewComplete);
        final int _tmpPlanLearnt;
        _tmpPlanLearnt = _cursor.getInt(_cursorIndexOfPlanLearnt);
        _result.setPlanLearnt(_tmpPlanLearnt);
        final int _tmpExtraLearnt;
        _tmpExtraLearnt = _cursor.getInt(_cursorIndexOfExtraLearnt);
        _result.setExtraLearnt(_tmpExtraLearnt);
        final int _tmpPlanReviewed;
        _tmpPlanReviewed = _cursor.getInt(_cursorIndexOfPlanReviewed);
        _result.setPlanReviewed(_tmpPlanReviewed);
        final int _tmpRandomReviewed;
        _tmpRandomReviewed = _cursor.getInt(_cursorIndexOfRandomReviewed);
        _result.setRandomReviewed(_tmpRandomReviewed);
        final int _tmpTotalLearntCount;
        _tmpTotalLearntCount = _cursor.getInt(_cursorIndexOfTotalLearntCount);
        _result.setTotalLearntCount(_tmpTotalLearntCount);
        final int _tmpTotalReviewCount;
        _tmpTotalReviewCount = _cursor.getInt(_cursorIndexOfTotalReviewCount);
        _result.setTotalReviewCount(_tmpTotalReviewCount);
        final int _tmpLastReviewCountBased;
        _tmpLastReviewCountBased = _cursor.getInt(_cursorIndexOfLastReviewCountBased);
        _result.setLastReviewCountBased(_tmpLastReviewCountBased);
        final int _tmpLastCountBased;
        _tmpLastCountBased = _cursor.getInt(_cursorIndexOfLastCountBased);
        _result.setLastCountBased(_tmpLastCountBased);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single queries, this query object is used once, so it is released as soon as
      // the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Single<Integer> getTotalLearntDayCount() {
    // Always yields exactly one row. An empty table gives 0, not an empty result.
    final String _sql = "SELECT MAX(cnt) FROM (SELECT COUNT(day) as cnt FROM day_status )";
    // The statement is created once here and reused by every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription; each subscriber triggers a fresh query through call().
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the single MAX value; SQL NULL is kept as a Java null so the check below
            // can act on it.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A null result ends the Single with EmptyResultSetException rather than emitting null,
          // which a Single cannot carry.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this callable is garbage collected, not after
        // each call.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DayStatus>> selectAll() {
    // Rows come back sorted by day in descending order.
    final String _sql = "SELECT * FROM day_status ORDER BY day DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DayStatus>>() {
      @Override
      public List<DayStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfLearnComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_complete");
          final int _cursorIndexOfReviewComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "review_complete");
          final int _cursorIndexOfPlanLearnt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_learnt");
          final int _cursorIndexOfExtraLearnt = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_learnt");
          final int _cursorIndexOfPlanReviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_reviewed");
          final int _cursorIndexOfRandomReviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "random_reviewed");
          final int _cursorIndexOfTotalLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_learnt_count");
          final int _cursorIndexOfTotalReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_review_count");
          final int _cursorIndexOfLastReviewCountBased = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_count_based");
          final int _cursorIndexOfLastCountBased = CursorUtil.getColumnIndexOrThrow(_cursor, "last_count_based");
          // Sized from the row count so the list does not grow while rows are added. An empty
          // table yields an empty list, never null.
          final List<DayStatus> _result = new ArrayList<DayStatus>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once, in
          // query order.
          while(_cursor.moveToNext()) {
            final DayStatus _item;
            _item = new DayStatus();
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final boolean _tmpLearnComplete;
            _tmpLearnComplete = _cursor.getInt(_cursorIndexOfLearnComplete) != 0;
            _item.setLearnComplete(_tmpLearnComplete);
            final boolean _tmpReviewComplete;
            _tmpReviewComplete = _cursor.getInt(_cursorIndexOfReviewComplete) != 0;
            _item.setReviewComplete(_tmpReviewComplete);
            final int _tmpPlanLearnt;
            _tmpPlanLearnt = _cursor.getInt(_cursorIndexOfPlanLearnt);
            _item.setPlanLearnt(_tmpPlanLearnt);
            final int _tmpExtraLearnt;
            _tmpExtraLearnt = _cursor.getInt(_cursorIndexOfExtraLearnt);
            _item.setExtraLearnt(_tmpExtraLearnt);
            final int _tmpPlanReviewed;
            _tmpPlanReviewed = _cursor.getInt(_cursorIndexOfPlanReviewed);
            _item.setPlanReviewed(_tmpPlanReviewed);
            final int _tmpRandomReviewed;
            _tmpRandomReviewed = _cursor.getInt(_cursorIndexOfRandomReviewed);
            _item.setRandomReviewed(_tmpRandomReviewed);
            final int _tmpTotalLearntCount;
            _tmpTotalLearntCount = _cursor.getInt(_cursorIndexOfTotalLearntCount);
            _item.setTotalLearntCount(_tmpTotalLearntCount);
            final int _tmpTotalReviewCount;
            _tmpTotalReviewCount = _cursor.getInt(_cursorIndexOfTotalReviewCount);
            _item.setTotalReviewCount(_tmpTotalReviewCount);
            final int _tmpLastReviewCountBased;
            _tmpLastReviewCountBased = _cursor.getInt(_cursorIndexOfLastReviewCountBased);
            _item.setLastReviewCountBased(_tmpLastReviewCountBased);
            final int _tmpLastCountBased;
            _tmpLastCountBased = _cursor.getInt(_cursorIndexOfLastCountBased);
            _item.setLastCountBased(_tmpLastCountBased);
            // Each row becomes a new DayStatus, so the objects in the list are never shared.
            _result.add(_item);
          }
          // A query failure, such as a missing column, ends the Single with an error instead of a
          // partial list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the count query, the statement stays acquired for as long as this Single can still
        // be subscribed to.
        _statement.release();
      }
    });
  }
}
