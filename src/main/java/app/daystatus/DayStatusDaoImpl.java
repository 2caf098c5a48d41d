/*
 * Stores DayStatus rows in the day_status table of a Room database and reads them back as
 * entities. Each write method opens a transaction on the shared database and passes the entity to
 * one of the statement holders built in the constructor. It then marks the transaction successful
 * and ends it in a finally block, so an exception thrown mid-write leaves the transaction unmarked
 * and rolls it back. Reads copy each cursor row, column by column, into a new DayStatus and turn
 * the four completion columns from integers into booleans. observeAll and observeDayCount put
 * their query inside an RxJava Single that runs only on subscription, while findByDay queries at
 * once on the calling thread.
 */
package app.daystatus;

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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DayStatusDao; every statement holder below is created once per instance and runs
 * against the same database.
 */
public final class DayStatusDaoImpl implements DayStatusDao {
  /**
   * Used for every query, for the transaction calls in each write method, and by getDatabase.
   */
  public final RoomDatabase database;

  /**
   * Backs insert and insertAll; because its SQL is INSERT OR REPLACE, a row that conflicts on a
   * unique or primary key constraint is deleted and the new values are written in its place.
   */
  public final EntityInsertionAdapter<DayStatus> insertAdapter;

  /**
   * Backs insertIgnoreAll; its INSERT OR IGNORE leaves an existing conflicting row untouched and
   * skips the new one.
   */
  public final EntityInsertionAdapter<DayStatus> insertOrIgnoreAdapter;

  /**
   * Backs delete and deleteAll; it matches on the day column only, so the other fields of the
   * passed entity have no effect.
   */
  public final EntityDeletionOrUpdateAdapter<DayStatus> deleteAdapter;

  /**
   * Backs update; its OR REPLACE clause means new values that conflict with a different row cause
   * that other row to be deleted.
   */
  public final EntityDeletionOrUpdateAdapter<DayStatus> updateAdapter;

  /**
   * Reused across clear calls; each call acquires the statement and hands it back afterwards.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only builds the statement holders; no SQL runs against the database here.
   */
  public DayStatusDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DayStatus>(database) {
      @Override
      public String createQuery() {
        // The thirteen placeholders follow the column list in order, and bind below fills them in
        // that same order.
        return "INSERT OR REPLACE INTO `day_status` (`day`,`learn_complete`,`learn_book_complete`,`learn_collect_complete`,`review_complete`,`plan_learnt`,`extra_learnt`,`plan_reviewed`,`random_reviewed`,`total_learnt_count`,`total_review_count`,`last_review_count_based`,`last_count_based`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        _tmp_1 = value.isLearnBookComplete() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLearnCollectComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isReviewComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        // The counters are ints and are widened to long because bindLong is the integer binding of
        // the statement.
        stmt.bindLong(6, value.getPlanLearnt());
        stmt.bindLong(7, value.getExtraLearnt());
        stmt.bindLong(8, value.getPlanReviewed());
        stmt.bindLong(9, value.getRandomReviewed());
        stmt.bindLong(10, value.getTotalLearntCount());
        stmt.bindLong(11, value.getTotalReviewCount());
        stmt.bindLong(12, value.getLastReviewCountBased());
        stmt.bindLong(13, value.getLastCountBased());
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<DayStatus>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `day_status` (`day`,`learn_complete`,`learn_book_complete`,`learn_collect_complete`,`review_complete`,`plan_learnt`,`extra_learnt`,`plan_reviewed`,`random_reviewed`,`total_learnt_count`,`total_review_count`,`last_review_count_based`,`last_count_based`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        _tmp_1 = value.isLearnBookComplete() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLearnCollectComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isReviewComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        stmt.bindLong(6, value.getPlanLearnt());
        stmt.bindLong(7, value.getExtraLearnt());
        stmt.bindLong(8, value.getPlanReviewed());
        stmt.bindLong(9, value.getRandomReviewed());
        stmt.bindLong(10, value.getTotalLearntCount());
        stmt.bindLong(11, value.getTotalReviewCount());
        stmt.bindLong(12, value.getLastReviewCountBased());
        stmt.bindLong(13, value.getLastCountBased());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DayStatus>(database) {
      @Override
      public String createQuery() {
        // The single placeholder is filled from the entity's day.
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
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DayStatus>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 13 carry the new values and placeholder 14 picks the row. Both day
        // slots get the same value, so an update never moves a row to a different day.
        return "UPDATE OR REPLACE `day_status` SET `day` = ?,`learn_complete` = ?,`learn_book_complete` = ?,`learn_collect_complete` = ?,`review_complete` = ?,`plan_learnt` = ?,`extra_learnt` = ?,`plan_reviewed` = ?,`random_reviewed` = ?,`total_learnt_count` = ?,`total_review_count` = ?,`last_review_count_based` = ?,`last_count_based` = ? WHERE `day` = ?";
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
        _tmp_1 = value.isLearnBookComplete() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLearnCollectComplete() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isReviewComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        stmt.bindLong(6, value.getPlanLearnt());
        stmt.bindLong(7, value.getExtraLearnt());
        stmt.bindLong(8, value.getPlanReviewed());
        stmt.bindLong(9, value.getRandomReviewed());
        stmt.bindLong(10, value.getTotalLearntCount());
        stmt.bindLong(11, value.getTotalReviewCount());
        stmt.bindLong(12, value.getLastReviewCountBased());
        stmt.bindLong(13, value.getLastCountBased());
        // The key is bound again for the WHERE clause
        if (value.getDay() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDay());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM day_status";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final DayStatus dayStatus) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Long _result = insertAdapter.insertAndReturnId(dayStatus);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<DayStatus> dayStatuses) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element also discards
      // the inserts made before it. The returned ids follow the input order.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(dayStatuses);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoreAll(final List<DayStatus> dayStatuses) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A row skipped by the ignore clause reports -1 in its slot of the returned list, so callers
      // can tell which entities were not written.
      final List<Long> _result = insertOrIgnoreAdapter.insertAndReturnIdsList(dayStatuses);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final DayStatus dayStatus) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // handle returns the number of rows changed. Because _total starts at 0, the method returns
      // 0 when no row has the entity's day.
      _total += updateAdapter.handle(dayStatus);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(final DayStatus dayStatus) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when nothing matches the entity's day.
      _total += deleteAdapter.handle(dayStatus);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<DayStatus> dayStatuses) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // The counts of the single deletes are summed. For example, with three entities where two
      // days exist in the table and one does not, the method returns 2, and all the deletes share
      // one transaction.
      _total += deleteAdapter.handleMultiple(dayStatuses);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The statement is acquired before the transaction starts and released in the finally block
    // after the transaction ends, so it goes back to its holder even if the delete throws.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<DayStatus>> observeAll() {
    // day is compared as text, so descending order follows character order rather than any parsed
    // meaning of the value.
    final String _sql = "SELECT * FROM day_status ORDER BY day DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again on each subscription, so every subscriber gets a fresh read of the
    // table, and the cursor is closed each time.
    return RxRoom.createSingle(new Callable<List<DayStatus>>() {
      @Override
      public List<DayStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per call, so the order of columns returned
          // by SELECT * does not matter. A missing column throws before any row is read.
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfLearnComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_complete");
          final int _cursorIndexOfLearnBookComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_book_complete");
          final int _cursorIndexOfLearnCollectComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_collect_complete");
          final int _cursorIndexOfReviewComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "review_complete");
          final int _cursorIndexOfPlanLearnt = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_learnt");
          final int _cursorIndexOfExtraLearnt = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_learnt");
          final int _cursorIndexOfPlanReviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_reviewed");
          final int _cursorIndexOfRandomReviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "random_reviewed");
          final int _cursorIndexOfTotalLearntCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_learnt_count");
          final int _cursorIndexOfTotalReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_review_count");
          final int _cursorIndexOfLastReviewCountBased = CursorUtil.getColumnIndexOrThrow(_cursor, "last_review_count_based");
          final int _cursorIndexOfLastCountBased = CursorUtil.getColumnIndexOrThrow(_cursor, "last_count_based");
          // The list is sized to the row count so it does not need to grow while filling.
          final List<DayStatus> _result = new ArrayList<DayStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DayStatus _item;
            _item = new DayStatus();
            final String _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getString(_cursorIndexOfDay);
            }
            _item.setDay(_tmpDay);
            final boolean _tmpLearnComplete;
            // Any nonzero integer reads as true, so a stored 2 is treated the same as 1.
            _tmpLearnComplete = _cursor.getInt(_cursorIndexOfLearnComplete) != 0;
            _item.setLearnComplete(_tmpLearnComplete);
            final boolean _tmpLearnBookComplete;
            _tmpLearnBookComplete = _cursor.getInt(_cursorIndexOfLearnBookComplete) != 0;
            _item.setLearnBookComplete(_tmpLearnBookComplete);
            final boolean _tmpLearnCollectComplete;
            _tmpLearnCollectComplete = _cursor.getInt(_cursorIndexOfLearnCollectComplete) != 0;
            _item.setLearnCollectComplete(_tmpLearnCollectComplete);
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
            _result.add(_item);
          }
          // An empty table yields an empty list rather than an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is kept for repeated subscriptions and released only when the callable is collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> observeDayCount() {
    // The inner query counts the rows whose day is not NULL, and the outer MAX over that single
    // value returns it unchanged. For example, five rows with a day give 5, and an empty table
    // gives 0, not NULL.
    final String _sql = "SELECT MAX(cnt) FROM (SELECT COUNT(day) as cnt FROM day_status )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // The result is set to null both when there is no row and when the single column is
          // NULL, and either case is then turned into an error.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            // The Single delivers this exception as its error, and the message includes the SQL
            // text.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public DayStatus findByDay(final String day) {
    // Runs synchronously on the caller's thread and is not wrapped in a transaction.
    final String _sql = "SELECT * FROM day_status WHERE day = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null day binds NULL, which matches no row under =, so the method returns null.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // The assert runs after binding but before the query executes.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfLearnComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_complete");
      final int _cursorIndexOfLearnBookComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_book_complete");
      final int _cursorIndexOfLearnCollectComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "learn_collect_complete");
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
      // Only the first matching row is read and any others are ignored. When no row matches, the
      // method returns null.
      if(_cursor.moveToFirst()) {
        _result = new DayStatus();
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _result.setDay(_tmpDay);
        final boolean _tmpLearnComplete;
        _tmpLearnComplete = _cursor.getInt(_cursorIndexOfLearnComplete) != 0;
        _result.setLearnComplete(_tmpLearnComplete);
        final boolean _tmpLearnBookComplete;
        _tmpLearnBookComplete = _cursor.getInt(_cursorIndexOfLearnBookComplete) != 0;
        _result.setLearnBookComplete(_tmpLearnBookComplete);
        final boolean _tmpLearnCollectComplete;
        _tmpLearnCollectComplete = _cursor.getInt(_cursorIndexOfLearnCollectComplete) != 0;
        _result.setLearnCollectComplete(_tmpLearnCollectComplete);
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
      // The statement is released right here because no deferred callable keeps it for later use.
      _statement.release();
    }
  }

  /**
   * Static accessor that hands back the database the given instance was built with.
   */
  public static RoomDatabase getDatabase(DayStatusDaoImpl dao) {
    return dao.database;
  }

  /**
   * Returns the shared immutable empty list, so adding to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
