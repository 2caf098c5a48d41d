/*
 * Keeps one version number per plan id in the plan_version table through Room, as the
 * implementation of PlanVersionDao. The constructor builds an adapter or shared statement for each
 * write. Every write method runs its adapter call inside a transaction that is marked successful
 * only after the call returns, so an exception rolls the write back. Reads bind their arguments
 * into a pooled RoomSQLiteQuery and walk the cursor, then close the cursor and release the query
 * in finally. The two insert adapters differ only in conflict handling: insert and insertAll
 * replace a clashing row, while insertIgnoreAll keeps it.
 */
package app.review;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanVersionDaoImpl implements PlanVersionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PlanVersion> __insertionAdapterOfPlanVersion;

  // Same binding as the adapter above but with INSERT OR IGNORE; only insertIgnoreAll uses it.
  public final EntityInsertionAdapter<PlanVersion> __insertionAdapterOfPlanVersion_1;

  public final EntityDeletionOrUpdateAdapter<PlanVersion> __deletionAdapterOfPlanVersion;

  // Binds planId both as the new SET value and as the WHERE key, so an update rewrites only the
  // version of the row it already names.
  public final EntityDeletionOrUpdateAdapter<PlanVersion> __updateAdapterOfPlanVersion;

  // Compiled once and handed out by acquire; every user releases it in finally so the next call
  // can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPlanId;

  public PlanVersionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanVersion = new EntityInsertionAdapter<PlanVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `plan_version` (`planId`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanVersion value) {
        if (value.getPlanId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlanId());
        }
        stmt.bindLong(2, value.getVersion());
      }
    };
    this.__insertionAdapterOfPlanVersion_1 = new EntityInsertionAdapter<PlanVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `plan_version` (`planId`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanVersion value) {
        if (value.getPlanId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlanId());
        }
        stmt.bindLong(2, value.getVersion());
      }
    };
    this.__deletionAdapterOfPlanVersion = new EntityDeletionOrUpdateAdapter<PlanVersion>(__db) {
      @Override
      public String createQuery() {
        // A null planId is bound as NULL, and planId = NULL matches no row, so deleting such an
        // entity removes nothing.
        return "DELETE FROM `plan_version` WHERE `planId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanVersion value) {
        if (value.getPlanId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlanId());
        }
      }
    };
    this.__updateAdapterOfPlanVersion = new EntityDeletionOrUpdateAdapter<PlanVersion>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `plan_version` SET `planId` = ?,`version` = ? WHERE `planId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanVersion value) {
        if (value.getPlanId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlanId());
        }
        stmt.bindLong(2, value.getVersion());
        if (value.getPlanId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlanId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from plan_version";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPlanId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from plan_version where planId =?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final PlanVersion t) {
    // Every method starts with this guard, which throws when called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; under OR REPLACE a clashing row is removed
      // first.
      final Long _result = __insertionAdapterOfPlanVersion.insertAndReturnId(t);
      // Reached only if the insert did not throw; otherwise endTransaction in finally rolls the
      // transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<PlanVersion> ts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per element in input order, all in one transaction, so a failure partway undoes the
      // earlier inserts of this list.
      final List<Long> _result = __insertionAdapterOfPlanVersion.insertAndReturnIdsList(ts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoreAll(final List<PlanVersion> ts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Clashing rows are skipped, and since SQLite reports no insert for them, their entry in the
      // returned list is -1.
      final List<Long> _result = __insertionAdapterOfPlanVersion_1.insertAndReturnIdsList(ts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final PlanVersion t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp = 0;
      _tmp += __deletionAdapterOfPlanVersion.handle(t);
      __db.setTransactionSuccessful();
      return _tmp;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<PlanVersion> ts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp = 0;
      // handleMultiple runs the delete for each element and sums the affected counts; for example,
      // three entities of which one has no row give 2.
      _tmp += __deletionAdapterOfPlanVersion.handleMultiple(ts);
      __db.setTransactionSuccessful();
      return _tmp;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PlanVersion t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp = 0;
      // Count of changed rows; it is 0 when no row has this planId, because an update never
      // inserts.
      _tmp += __updateAdapterOfPlanVersion.handle(t);
      __db.setTransactionSuccessful();
      return _tmp;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after it ends, so the statement goes
    // back to the shared slot even when execution throws.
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
  public void deleteByPlan(final String planId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlanId.acquire();
    int _argIndex = 1;
    // planId = NULL matches nothing, so a null id deletes no rows instead of failing.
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
      __preparedStmtOfDeleteByPlanId.release(_stmt);
    }
  }

  @Override
  public long getVersion(final String planId) {
    final String _sql = "select version from plan_version where planId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No row yields 0, so a stored version 0 and a missing plan look alike; a null planId
        // always ends up here.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlanVersion> findByPlanIds(final List<String> totalPlanIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from plan_version where planId  in (");
    final int _inputSize = totalPlanIds.size();
    // Appends one ? per element, so three ids give in (?,?,?), matching the argument count
    // acquired below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound from index 1 in list order; a null item becomes NULL, which IN never matches, so it
    // adds no rows.
    for (String _item : totalPlanIds) {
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
      // Column positions are looked up once by name; a missing column throws instead of reading
      // from a wrong index.
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<PlanVersion> _result = new ArrayList<PlanVersion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlanVersion _item_1;
        _item_1 = new PlanVersion();
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item_1.setPlanId(_tmpPlanId);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item_1.setVersion(_tmpVersion);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because planId and version map to plain SQLite types without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
