/*
 * Stores and loads PracticeResource objects in the gym_practice_resource SQLite table through
 * Room, with blocking methods that callers run off the main thread. Writes go through adapters and
 * shared statements built in the constructor, and each write runs in its own transaction on the
 * one RoomDatabase. Reads bind their arguments into a pooled query and walk the cursor. Each
 * full-row read copies all 28 columns onto a fresh PracticeResource, using the same
 * column-to-setter mapping. Rows are grouped by learnFlow, and most queries sort current rows
 * (isCurrent 1) before newer ones (create_time desc). Every pooled query, shared statement and
 * cursor is released in a finally block, so it is freed even when the SQL throws.
 */
package app.wordbook;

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

/**
 * Implements PracticeResourceDao against a single RoomDatabase. No method caches results, so every
 * call reads or writes the database directly and sees whatever the last committed write left
 * there.
 */
public final class GymPracticeResourceDaoImpl implements PracticeResourceDao {
  /**
   * The only database handle used. The constructor ties every adapter and shared statement to it,
   * each write method opens and closes a transaction on it, and each query is executed through it
   * with DBUtil.query.
   */
  public final RoomDatabase __db;

  /**
   * Inserter with INSERT OR REPLACE. insert and insertAll use it. When a new row clashes with an
   * existing one on a uniqueness constraint, SQLite deletes the old row and writes the new one, so
   * the returned rowid belongs to the freshly written row.
   */
  public final EntityInsertionAdapter<PracticeResource> __insertionAdapterOfPracticeResource;

  /**
   * Inserter with INSERT OR IGNORE, used only by insertIgnoreAll. A clashing row is left as it
   * was, and nothing is written for that element. The Android insert call then reports -1 instead
   * of a rowid for that position.
   */
  public final EntityInsertionAdapter<PracticeResource> __insertionAdapterOfPracticeResource_1;

  /**
   * Deletes by the three columns resourceId, belongType and learnFlow together. None of the other
   * fields of the passed object are read, so a stale copy with only those three values right still
   * removes the row.
   */
  public final EntityDeletionOrUpdateAdapter<PracticeResource> __deletionAdapterOfPracticeResource;

  /**
   * Rewrites all 28 columns of the row found by the same three columns the deletion adapter
   * matches on. update uses it.
   */
  public final EntityDeletionOrUpdateAdapter<PracticeResource> __updateAdapterOfPracticeResource;

  /**
   * Compiled once and lent out through acquire and release, so clearCurrent reuses one statement
   * across calls. Every acquire must be followed by release, or later calls cannot reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetCurrent;

  /**
   * Shared statement behind clear. It takes no arguments, so acquire is followed directly by
   * execution.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement behind deleteByResource. It takes two arguments, learnFlow at index 1 and
   * resourceId at index 2.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByResource;

  /**
   * Shared statement behind deleteByResourceAndType. It takes three arguments: learnFlow, then
   * resourceId, then belongType.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByResourceAndType;

  /**
   * Only creates the adapter and statement objects for the given database; no SQL runs at
   * construction. Each object supplies its SQL text through a createQuery override, and its bind
   * override fills the placeholders.
   */
  public GymPracticeResourceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeResource = new EntityInsertionAdapter<PracticeResource>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets bind indexes 1 to 28 in bind below: create_time is 1,
        // resourceId is 3, units is 13, currentSpeakType is 28. `order` and `desc` are SQL
        // keywords, which is why every name is quoted with backticks. A new column needs an entry
        // here, one more question mark, and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `gym_practice_resource` (`create_time`,`belongType`,`resourceId`,`learnFlow`,`reviewingType`,`recordType`,`rygType`,`familiarType`,`timeScope`,`wrongCountScope`,`prepareType`,`unit_scope`,`units`,`recommendation`,`isCurrent`,`order`,`wordCount`,`sourceWordCount`,`name`,`desc`,`charged`,`coverUrl`,`tagId`,`listenIndex`,`currentSpeakWord`,`currentSpeakSentenceWord`,`currentSpeakSentenceType`,`currentSpeakType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one object's fields into the 28 placeholders. Numeric getters go through bindLong;
      // an int widens to long without loss. String getters are checked first because Android
      // refuses a null passed to bindString, so a null field is stored as SQL NULL through
      // bindNull.
      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeResource value) {
        stmt.bindLong(1, value.getCreateTime());
        stmt.bindLong(2, value.getBelongType());
        // resourceId is one of the three matching columns used by delete and update. A row stored
        // with a NULL id can still be inserted, but those adapters' equality tests never match
        // NULL.
        if (value.getResourceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResourceId());
        }
        stmt.bindLong(4, value.getLearnFlow());
        stmt.bindLong(5, value.getReviewingType());
        stmt.bindLong(6, value.getRecordType());
        stmt.bindLong(7, value.getRygType());
        stmt.bindLong(8, value.getFamiliarType());
        stmt.bindLong(9, value.getTimeScope());
        stmt.bindLong(10, value.getWrongCountScope());
        stmt.bindLong(11, value.getPrepareType());
        stmt.bindLong(12, value.getUnitScope());
        // The units column is written from getUnitsJson. The readers below hand the same text back
        // through setUnits, so those two accessors must agree on what the string holds.
        if (value.getUnitsJson() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUnitsJson());
        }
        if (value.getRecommendation() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecommendation());
        }
        // isCurrent is stored as a plain integer. The queries in this class test it with `= 1` and
        // sort on it descending, and clearCurrent writes 0, so only those two values take part in
        // the current-row logic.
        stmt.bindLong(15, value.getIsCurrent());
        stmt.bindLong(16, value.getOrder());
        stmt.bindLong(17, value.getWordCount());
        stmt.bindLong(18, value.getSourceWordCount());
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDesc());
        }
        stmt.bindLong(21, value.getCharged());
        if (value.getCoverUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCoverUrl());
        }
        stmt.bindLong(23, value.getTagId());
        stmt.bindLong(24, value.getListenIndex());
        if (value.getCurrentSpeakWord() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCurrentSpeakWord());
        }
        if (value.getCurrentSpeakSentenceWord() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrentSpeakSentenceWord());
        }
        stmt.bindLong(27, value.getCurrentSpeakSentenceType());
        stmt.bindLong(28, value.getCurrentSpeakType());
      }
    };
    // Same bind layout as the replace inserter; only the conflict clause differs. The two column
    // lists must stay identical, or the same object would land in different columns depending on
    // which insert method is called.
    this.__insertionAdapterOfPracticeResource_1 = new EntityInsertionAdapter<PracticeResource>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a conflicting row silently instead of failing the statement.
        // A batch through insertIgnoreAll therefore keeps going past duplicates, and the
        // transaction still commits the rows that did insert.
        return "INSERT OR IGNORE INTO `gym_practice_resource` (`create_time`,`belongType`,`resourceId`,`learnFlow`,`reviewingType`,`recordType`,`rygType`,`familiarType`,`timeScope`,`wrongCountScope`,`prepareType`,`unit_scope`,`units`,`recommendation`,`isCurrent`,`order`,`wordCount`,`sourceWordCount`,`name`,`desc`,`charged`,`coverUrl`,`tagId`,`listenIndex`,`currentSpeakWord`,`currentSpeakSentenceWord`,`currentSpeakSentenceType`,`currentSpeakType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Must bind exactly as the replace inserter does, index for index. A change to one bind
      // method has to be made in the other and in the update adapter's first 28 binds.
      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeResource value) {
        stmt.bindLong(1, value.getCreateTime());
        stmt.bindLong(2, value.getBelongType());
        if (value.getResourceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResourceId());
        }
        stmt.bindLong(4, value.getLearnFlow());
        stmt.bindLong(5, value.getReviewingType());
        stmt.bindLong(6, value.getRecordType());
        stmt.bindLong(7, value.getRygType());
        stmt.bindLong(8, value.getFamiliarType());
        stmt.bindLong(9, value.getTimeScope());
        stmt.bindLong(10, value.getWrongCountScope());
        stmt.bindLong(11, value.getPrepareType());
        stmt.bindLong(12, value.getUnitScope());
        if (value.getUnitsJson() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUnitsJson());
        }
        if (value.getRecommendation() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecommendation());
        }
        stmt.bindLong(15, value.getIsCurrent());
        stmt.bindLong(16, value.getOrder());
        stmt.bindLong(17, value.getWordCount());
        stmt.bindLong(18, value.getSourceWordCount());
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDesc());
        }
        stmt.bindLong(21, value.getCharged());
        if (value.getCoverUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCoverUrl());
        }
        stmt.bindLong(23, value.getTagId());
        stmt.bindLong(24, value.getListenIndex());
        if (value.getCurrentSpeakWord() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCurrentSpeakWord());
        }
        if (value.getCurrentSpeakSentenceWord() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrentSpeakSentenceWord());
        }
        stmt.bindLong(27, value.getCurrentSpeakSentenceType());
        stmt.bindLong(28, value.getCurrentSpeakType());
      }
    };
    this.__deletionAdapterOfPracticeResource = new EntityDeletionOrUpdateAdapter<PracticeResource>(__db) {
      @Override
      public String createQuery() {
        // Only the three matching columns are compared. Because `= ?` with a NULL bound never
        // matches, an object whose resourceId is null deletes nothing, and handle reports 0.
        return "DELETE FROM `gym_practice_resource` WHERE `resourceId` = ? AND `belongType` = ? AND `learnFlow` = ?";
      }

      // Binds the object's resourceId at 1, belongType at 2 and learnFlow at 3, in the order the
      // WHERE clause names them.
      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeResource value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResourceId());
        }
        stmt.bindLong(2, value.getBelongType());
        stmt.bindLong(3, value.getLearnFlow());
      }
    };
    this.__updateAdapterOfPracticeResource = new EntityDeletionOrUpdateAdapter<PracticeResource>(__db) {
      @Override
      public String createQuery() {
        // Thirty-one placeholders: 1 to 28 set every column, and 29 to 31 locate the row. The
        // three matching columns appear in both parts with the same values from the object, so the
        // row keeps those values. OR REPLACE means that if the new values clash with a different
        // row on a uniqueness constraint, that other row is removed so the update can go ahead.
        return "UPDATE OR REPLACE `gym_practice_resource` SET `create_time` = ?,`belongType` = ?,`resourceId` = ?,`learnFlow` = ?,`reviewingType` = ?,`recordType` = ?,`rygType` = ?,`familiarType` = ?,`timeScope` = ?,`wrongCountScope` = ?,`prepareType` = ?,`unit_scope` = ?,`units` = ?,`recommendation` = ?,`isCurrent` = ?,`order` = ?,`wordCount` = ?,`sourceWordCount` = ?,`name` = ?,`desc` = ?,`charged` = ?,`coverUrl` = ?,`tagId` = ?,`listenIndex` = ?,`currentSpeakWord` = ?,`currentSpeakSentenceWord` = ?,`currentSpeakSentenceType` = ?,`currentSpeakType` = ? WHERE `resourceId` = ? AND `belongType` = ? AND `learnFlow` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeResource value) {
        // The first 28 binds mirror the insert adapters exactly, so each column gets the same
        // value whether the object is inserted or updated.
        stmt.bindLong(1, value.getCreateTime());
        stmt.bindLong(2, value.getBelongType());
        if (value.getResourceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResourceId());
        }
        stmt.bindLong(4, value.getLearnFlow());
        stmt.bindLong(5, value.getReviewingType());
        stmt.bindLong(6, value.getRecordType());
        stmt.bindLong(7, value.getRygType());
        stmt.bindLong(8, value.getFamiliarType());
        stmt.bindLong(9, value.getTimeScope());
        stmt.bindLong(10, value.getWrongCountScope());
        stmt.bindLong(11, value.getPrepareType());
        stmt.bindLong(12, value.getUnitScope());
        if (value.getUnitsJson() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUnitsJson());
        }
        if (value.getRecommendation() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecommendation());
        }
        stmt.bindLong(15, value.getIsCurrent());
        stmt.bindLong(16, value.getOrder());
        stmt.bindLong(17, value.getWordCount());
        stmt.bindLong(18, value.getSourceWordCount());
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDesc());
        }
        stmt.bindLong(21, value.getCharged());
        if (value.getCoverUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCoverUrl());
        }
        stmt.bindLong(23, value.getTagId());
        stmt.bindLong(24, value.getListenIndex());
        if (value.getCurrentSpeakWord() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCurrentSpeakWord());
        }
        if (value.getCurrentSpeakSentenceWord() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrentSpeakSentenceWord());
        }
        stmt.bindLong(27, value.getCurrentSpeakSentenceType());
        stmt.bindLong(28, value.getCurrentSpeakType());
        // Indexes 29 to 31 repeat resourceId, belongType and learnFlow for the WHERE clause. An
        // object with resourceId "r1", belongType 2 and learnFlow 1 binds "r1" at 3 and 29, 2 at 2
        // and 30, and 1 at 4 and 31.
        if (value.getResourceId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getResourceId());
        }
        stmt.bindLong(30, value.getBelongType());
        stmt.bindLong(31, value.getLearnFlow());
      }
    };
    this.__preparedStmtOfResetCurrent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isCurrent to 0 on every row of one learnFlow, whatever its resourceId or
        // belongType. Rows under other learnFlow values keep their flag.
        String _query = "update gym_practice_resource set isCurrent = 0 where learnFlow =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table across all learnFlow values,
        // not just one learnFlow.
        String _query = "delete from gym_practice_resource";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByResource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on learnFlow and resourceId only, so every belongType stored for that id in that
        // learnFlow is deleted together.
        String _query = "delete from gym_practice_resource where learnFlow =? and resourceId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByResourceAndType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds belongType to the deleteByResource filter, so only that one variant of the id in
        // the learnFlow is removed.
        String _query = "delete from gym_practice_resource where learnFlow =? and resourceId =? and belongType=?";
        return _query;
      }
    };
  }

  /**
   * Writes one object through the replace inserter and returns its rowid as a Long. If the insert
   * throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
   */
  @Override
  public Long insert(final PracticeResource resource) {
    // Fails fast when the call is made inside a coroutine-based Room transaction. This blocking
    // method opens its own transaction on the calling thread and could not take part in that one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a clash deletes the old row first, so the id returned here can differ
      // from the rowid that row had before.
      final Long _result = __insertionAdapterOfPracticeResource.insertAndReturnId(resource);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every element is written or, if one
   * throws, none are. The returned ids follow the list order, one per element.
   */
  @Override
  public List<Long> insertAll(final List<PracticeResource> resources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPracticeResource.insertAndReturnIdsList(resources);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts in one transaction but skips conflicting elements instead of replacing them. For a
   * list of three whose second element clashes with a stored row, the result is [id1, -1, id3],
   * and the stored row is unchanged.
   */
  @Override
  public List<Long> insertIgnoreAll(final List<PracticeResource> resources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPracticeResource_1.insertAndReturnIdsList(resources);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the update adapter changed. 0 means no row had the object's resourceId,
   * belongType and learnFlow, and nothing is inserted in that case.
   */
  @Override
  public int update(final PracticeResource resource) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the object, runs the statement once and reports the affected-row count. The
      // count is added to _total, which starts at 0.
      _total +=__updateAdapterOfPracticeResource.handle(resource);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the object's three matching columns and returns the count. That is 0
   * when no row matches, including when resourceId is null.
   */
  @Override
  public int delete(final PracticeResource resource) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfPracticeResource.handle(resource);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete once per element inside one transaction and sums the counts. For three objects
   * where one has no stored row, the result is 2; an empty list returns 0 and touches nothing.
   */
  @Override
  public int deleteAll(final List<PracticeResource> resources) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfPracticeResource.handleMultiple(resources);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the current flag for one learnFlow through the shared statement. The argument is bound
   * before the transaction opens, since binding only fills the compiled statement.
   */
  @Override
  public void clearCurrent(final int learnFlow) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetCurrent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, learnFlow);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the shared statement is handed back even
      // when execution throws. Otherwise the next clearCurrent call could not reuse it.
      __preparedStmtOfResetCurrent.release(_stmt);
    }
  }

  /**
   * Clears isCurrent only for the listed ids within one learnFlow. The SQL is assembled on each
   * call because the IN list grows with resourceIds. The statement is compiled fresh from the
   * database instead of coming from a shared statement.
   */
  @Override
  public void clearCurrentForResources(final int learnFlow, final List<String> resourceIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update gym_practice_resource set isCurrent = 0 where learnFlow =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and resourceId in(");
    // The SQL returned here is compiled as is. The loop below binds one id per index starting at
    // 2, so that SQL must carry one placeholder per id after the learnFlow placeholder. With ids
    // ["a","b"], learnFlow binds at 1, "a" at 2 and "b" at 3.
    final String _sql = SqlPlaceholders.buildInClause(resourceIds, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    for (String _item : resourceIds) {
      // A null id is bound as SQL NULL. `resourceId in (NULL)` is never true, so such an entry
      // clears nothing, though the others in the list still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table in one transaction through the shared no-argument statement, then
   * returns the statement in finally.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Deletes every belongType of one resourceId within a learnFlow. A null resourceId binds NULL,
   * which `resourceId =?` never matches, so nothing is deleted.
   */
  @Override
  public void deleteByResource(final int learnFlow, final String resourceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByResource.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByResource.release(_stmt);
    }
  }

  /**
   * Deletes the single belongType variant of one resourceId in a learnFlow. Arguments are bound in
   * SQL order: learnFlow at 1, resourceId at 2, belongType at 3.
   */
  @Override
  public void deleteByResourceAndType(final int learnFlow, final String resourceId,
      final int belongType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByResourceAndType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, belongType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByResourceAndType.release(_stmt);
    }
  }

  /**
   * Returns the row of the learnFlow whose isCurrent is 1, or null when there is none. The
   * statement comes from Room's query pool and is released in finally.
   */
  @Override
  public PracticeResource findCurrent(final int learnFlow) {
    // There is no ORDER BY, so when several rows of the learnFlow have isCurrent 1, which one
    // `limit 1` keeps is not fixed by the query.
    final String _sql = "select * from gym_practice_resource where learnFlow = ? and isCurrent = 1 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal. The cursor is read directly and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by name before reading. getColumnIndexOrThrow throws if the
      // table lacks any of the 28 names, so a renamed column breaks every full-row read here at
      // this point rather than reading wrong data.
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belongType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfReviewingType = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewingType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfRygType = CursorUtil.getColumnIndexOrThrow(_cursor, "rygType");
      final int _cursorIndexOfFamiliarType = CursorUtil.getColumnIndexOrThrow(_cursor, "familiarType");
      final int _cursorIndexOfTimeScope = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScope");
      final int _cursorIndexOfWrongCountScope = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongCountScope");
      final int _cursorIndexOfPrepareType = CursorUtil.getColumnIndexOrThrow(_cursor, "prepareType");
      final int _cursorIndexOfUnitScope = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_scope");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSourceWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWordCount");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfListenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "listenIndex");
      final int _cursorIndexOfCurrentSpeakWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakWord");
      final int _cursorIndexOfCurrentSpeakSentenceWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceWord");
      final int _cursorIndexOfCurrentSpeakSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceType");
      final int _cursorIndexOfCurrentSpeakType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakType");
      final PracticeResource _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Otherwise
      // only the first row is mapped, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new PracticeResource();
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        // create_time is written straight to the object's public field. Every other column goes
        // through a setter.
        _result.create_time = _tmpCreate_time;
        final int _tmpBelongType;
        // Integer columns are read without an isNull check. Android cursors return 0 for a NULL in
        // getInt and getLong, so a NULL there comes back as 0.
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _result.setBelongType(_tmpBelongType);
        final String _tmpResourceId;
        // String columns check isNull first, so a stored NULL reaches the setter as null rather
        // than being converted to text.
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _result.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _result.setLearnFlow(_tmpLearnFlow);
        final int _tmpReviewingType;
        _tmpReviewingType = _cursor.getInt(_cursorIndexOfReviewingType);
        _result.setReviewingType(_tmpReviewingType);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _result.setRecordType(_tmpRecordType);
        final int _tmpRygType;
        _tmpRygType = _cursor.getInt(_cursorIndexOfRygType);
        _result.setRygType(_tmpRygType);
        final int _tmpFamiliarType;
        _tmpFamiliarType = _cursor.getInt(_cursorIndexOfFamiliarType);
        _result.setFamiliarType(_tmpFamiliarType);
        final int _tmpTimeScope;
        _tmpTimeScope = _cursor.getInt(_cursorIndexOfTimeScope);
        _result.setTimeScope(_tmpTimeScope);
        final int _tmpWrongCountScope;
        _tmpWrongCountScope = _cursor.getInt(_cursorIndexOfWrongCountScope);
        _result.setWrongCountScope(_tmpWrongCountScope);
        final int _tmpPrepareType;
        _tmpPrepareType = _cursor.getInt(_cursorIndexOfPrepareType);
        _result.setPrepareType(_tmpPrepareType);
        final int _tmpUnitScope;
        _tmpUnitScope = _cursor.getInt(_cursorIndexOfUnitScope);
        _result.setUnitScope(_tmpUnitScope);
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _result.setUnits(_tmpUnits);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _result.setRecommendation(_tmpRecommendation);
        final int _tmpIsCurrent;
        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _result.setIsCurrent(_tmpIsCurrent);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _result.setWordCount(_tmpWordCount);
        final int _tmpSourceWordCount;
        _tmpSourceWordCount = _cursor.getInt(_cursorIndexOfSourceWordCount);
        _result.setSourceWordCount(_tmpSourceWordCount);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _result.setCharged(_tmpCharged);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCoverUrl(_tmpCoverUrl);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final int _tmpListenIndex;
        _tmpListenIndex = _cursor.getInt(_cursorIndexOfListenIndex);
        _result.setListenIndex(_tmpListenIndex);
        final String _tmpCurrentSpeakWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakWord)) {
          _tmpCurrentSpeakWord = null;
        } else {
          _tmpCurrentSpeakWord = _cursor.getString(_cursorIndexOfCurrentSpeakWord);
        }
        _result.setCurrentSpeakWord(_tmpCurrentSpeakWord);
        final String _tmpCurrentSpeakSentenceWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakSentenceWord)) {
          _tmpCurrentSpeakSentenceWord = null;
        } else {
          _tmpCurrentSpeakSentenceWord = _cursor.getString(_cursorIndexOfCurrentSpeakSentenceWord);
        }
        _result.setCurrentSpeakSentenceWord(_tmpCurrentSpeakSentenceWord);
        final int _tmpCurrentSpeakSentenceType;
        _tmpCurrentSpeakSentenceType = _cursor.getInt(_cursorIndexOfCurrentSpeakSentenceType);
        _result.setCurrentSpeakSentenceType(_tmpCurrentSpeakSentenceType);
        final int _tmpCurrentSpeakType;
        _tmpCurrentSpeakType = _cursor.getInt(_cursorIndexOfCurrentSpeakType);
        _result.setCurrentSpeakType(_tmpCurrentSpeakType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen in finally, so
      // an exception during mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by learnFlow and resourceId only, with no belongType condition and no limit. When the
   * id is stored under several belongType values, only the first cursor row is returned, and the
   * query sets no order among them.
   */
  @Override
  public PracticeResource findByResource(final int learnFlow, final String resourceId) {
    final String _sql = "select *  from gym_practice_resource where learnFlow =? and resourceId =?";
    // The pooled query is sized for 2 arguments, matching the highest bind index used. Binding
    // beyond the acquired count would be out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belongType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfReviewingType = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewingType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfRygType = CursorUtil.getColumnIndexOrThrow(_cursor, "rygType");
      final int _cursorIndexOfFamiliarType = CursorUtil.getColumnIndexOrThrow(_cursor, "familiarType");
      final int _cursorIndexOfTimeScope = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScope");
      final int _cursorIndexOfWrongCountScope = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongCountScope");
      final int _cursorIndexOfPrepareType = CursorUtil.getColumnIndexOrThrow(_cursor, "prepareType");
      final int _cursorIndexOfUnitScope = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_scope");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSourceWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWordCount");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfListenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "listenIndex");
      final int _cursorIndexOfCurrentSpeakWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakWord");
      final int _cursorIndexOfCurrentSpeakSentenceWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceWord");
      final int _cursorIndexOfCurrentSpeakSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceType");
      final int _cursorIndexOfCurrentSpeakType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakType");
      final PracticeResource _result;
      if (_cursor.moveToFirst()) {
        _result = new PracticeResource();
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.create_time = _tmpCreate_time;
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _result.setBelongType(_tmpBelongType);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _result.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _result.setLearnFlow(_tmpLearnFlow);
        final int _tmpReviewingType;
        _tmpReviewingType = _cursor.getInt(_cursorIndexOfReviewingType);
        _result.setReviewingType(_tmpReviewingType);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _result.setRecordType(_tmpRecordType);
        final int _tmpRygType;
        _tmpRygType = _cursor.getInt(_cursorIndexOfRygType);
        _result.setRygType(_tmpRygType);
        final int _tmpFamiliarType;
        _tmpFamiliarType = _cursor.getInt(_cursorIndexOfFamiliarType);
        _result.setFamiliarType(_tmpFamiliarType);
        final int _tmpTimeScope;
        _tmpTimeScope = _cursor.getInt(_cursorIndexOfTimeScope);
        _result.setTimeScope(_tmpTimeScope);
        final int _tmpWrongCountScope;
        _tmpWrongCountScope = _cursor.getInt(_cursorIndexOfWrongCountScope);
        _result.setWrongCountScope(_tmpWrongCountScope);
        final int _tmpPrepareType;
        _tmpPrepareType = _cursor.getInt(_cursorIndexOfPrepareType);
        _result.setPrepareType(_tmpPrepareType);
        final int _tmpUnitScope;
        _tmpUnitScope = _cursor.getInt(_cursorIndexOfUnitScope);
        _result.setUnitScope(_tmpUnitScope);
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _result.setUnits(_tmpUnits);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _result.setRecommendation(_tmpRecommendation);
        final int _tmpIsCurrent;
        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _result.setIsCurrent(_tmpIsCurrent);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _result.setWordCount(_tmpWordCount);
        final int _tmpSourceWordCount;
        _tmpSourceWordCount = _cursor.getInt(_cursorIndexOfSourceWordCount);
        _result.setSourceWordCount(_tmpSourceWordCount);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _result.setCharged(_tmpCharged);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCoverUrl(_tmpCoverUrl);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final int _tmpListenIndex;
        _tmpListenIndex = _cursor.getInt(_cursorIndexOfListenIndex);
        _result.setListenIndex(_tmpListenIndex);
        final String _tmpCurrentSpeakWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakWord)) {
          _tmpCurrentSpeakWord = null;
        } else {
          _tmpCurrentSpeakWord = _cursor.getString(_cursorIndexOfCurrentSpeakWord);
        }
        _result.setCurrentSpeakWord(_tmpCurrentSpeakWord);
        final String _tmpCurrentSpeakSentenceWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakSentenceWord)) {
          _tmpCurrentSpeakSentenceWord = null;
        } else {
          _tmpCurrentSpeakSentenceWord = _cursor.getString(_cursorIndexOfCurrentSpeakSentenceWord);
        }
        _result.setCurrentSpeakSentenceWord(_tmpCurrentSpeakSentenceWord);
        final int _tmpCurrentSpeakSentenceType;
        _tmpCurrentSpeakSentenceType = _cursor.getInt(_cursorIndexOfCurrentSpeakSentenceType);
        _result.setCurrentSpeakSentenceType(_tmpCurrentSpeakSentenceType);
        final int _tmpCurrentSpeakType;
        _tmpCurrentSpeakType = _cursor.getInt(_cursorIndexOfCurrentSpeakType);
        _result.setCurrentSpeakType(_tmpCurrentSpeakType);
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
   * Returns full rows for the listed ids in one learnFlow. The SQL is built per call because the
   * IN list holds one placeholder per id. For three ids the text ends `in(?,?,?)`, and 4 arguments
   * are bound.
   */
  @Override
  public List<PracticeResource> findByResourceIds(final int learnFlow,
      final List<String> resourceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from gym_practice_resource where learnFlow = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and resourceId in(");
    final int _inputSize = resourceIds.size();
    // Appends one comma-separated question mark per id. An empty list appends none, leaving `in()`
    // in the SQL.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Current rows come first, then the newest by create_time. For rows A (isCurrent 0, time 300),
    // B (1, 100) and C (0, 200), the order is B, A, C.
    _stringBuilder.append(" order by isCurrent desc ,create_time desc  ");
    final String _sql = _stringBuilder.toString();
    // The query holds learnFlow plus one slot per id. That count, 1 + _inputSize, must equal the
    // highest index the loop binds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    // Ids are bound from index 2 in list order, and a null id becomes SQL NULL, which matches no
    // row. Duplicate ids do not duplicate results, since IN only tests membership.
    for (String _item : resourceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belongType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfReviewingType = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewingType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfRygType = CursorUtil.getColumnIndexOrThrow(_cursor, "rygType");
      final int _cursorIndexOfFamiliarType = CursorUtil.getColumnIndexOrThrow(_cursor, "familiarType");
      final int _cursorIndexOfTimeScope = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScope");
      final int _cursorIndexOfWrongCountScope = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongCountScope");
      final int _cursorIndexOfPrepareType = CursorUtil.getColumnIndexOrThrow(_cursor, "prepareType");
      final int _cursorIndexOfUnitScope = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_scope");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSourceWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWordCount");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfListenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "listenIndex");
      final int _cursorIndexOfCurrentSpeakWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakWord");
      final int _cursorIndexOfCurrentSpeakSentenceWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceWord");
      final int _cursorIndexOfCurrentSpeakSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceType");
      final int _cursorIndexOfCurrentSpeakType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakType");
      // The list is presized to the cursor's row count. An empty result gives an empty list, never
      // null.
      final List<PracticeResource> _result = new ArrayList<PracticeResource>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. Each
      // pass builds a new object, so no two list entries share fields.
      while(_cursor.moveToNext()) {
        final PracticeResource _item_1;
        _item_1 = new PracticeResource();
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.create_time = _tmpCreate_time;
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _item_1.setBelongType(_tmpBelongType);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item_1.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item_1.setLearnFlow(_tmpLearnFlow);
        final int _tmpReviewingType;
        _tmpReviewingType = _cursor.getInt(_cursorIndexOfReviewingType);
        _item_1.setReviewingType(_tmpReviewingType);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _item_1.setRecordType(_tmpRecordType);
        final int _tmpRygType;
        _tmpRygType = _cursor.getInt(_cursorIndexOfRygType);
        _item_1.setRygType(_tmpRygType);
        final int _tmpFamiliarType;
        _tmpFamiliarType = _cursor.getInt(_cursorIndexOfFamiliarType);
        _item_1.setFamiliarType(_tmpFamiliarType);
        final int _tmpTimeScope;
        _tmpTimeScope = _cursor.getInt(_cursorIndexOfTimeScope);
        _item_1.setTimeScope(_tmpTimeScope);
        final int _tmpWrongCountScope;
        _tmpWrongCountScope = _cursor.getInt(_cursorIndexOfWrongCountScope);
        _item_1.setWrongCountScope(_tmpWrongCountScope);
        final int _tmpPrepareType;
        _tmpPrepareType = _cursor.getInt(_cursorIndexOfPrepareType);
        _item_1.setPrepareType(_tmpPrepareType);
        final int _tmpUnitScope;
        _tmpUnitScope = _cursor.getInt(_cursorIndexOfUnitScope);
        _item_1.setUnitScope(_tmpUnitScope);
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item_1.setUnits(_tmpUnits);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item_1.setRecommendation(_tmpRecommendation);
        final int _tmpIsCurrent;
        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _item_1.setIsCurrent(_tmpIsCurrent);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item_1.setWordCount(_tmpWordCount);
        final int _tmpSourceWordCount;
        _tmpSourceWordCount = _cursor.getInt(_cursorIndexOfSourceWordCount);
        _item_1.setSourceWordCount(_tmpSourceWordCount);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item_1.setDesc(_tmpDesc);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item_1.setCharged(_tmpCharged);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item_1.setCoverUrl(_tmpCoverUrl);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item_1.setTagId(_tmpTagId);
        final int _tmpListenIndex;
        _tmpListenIndex = _cursor.getInt(_cursorIndexOfListenIndex);
        _item_1.setListenIndex(_tmpListenIndex);
        final String _tmpCurrentSpeakWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakWord)) {
          _tmpCurrentSpeakWord = null;
        } else {
          _tmpCurrentSpeakWord = _cursor.getString(_cursorIndexOfCurrentSpeakWord);
        }
        _item_1.setCurrentSpeakWord(_tmpCurrentSpeakWord);
        final String _tmpCurrentSpeakSentenceWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakSentenceWord)) {
          _tmpCurrentSpeakSentenceWord = null;
        } else {
          _tmpCurrentSpeakSentenceWord = _cursor.getString(_cursorIndexOfCurrentSpeakSentenceWord);
        }
        _item_1.setCurrentSpeakSentenceWord(_tmpCurrentSpeakSentenceWord);
        final int _tmpCurrentSpeakSentenceType;
        _tmpCurrentSpeakSentenceType = _cursor.getInt(_cursorIndexOfCurrentSpeakSentenceType);
        _item_1.setCurrentSpeakSentenceType(_tmpCurrentSpeakSentenceType);
        final int _tmpCurrentSpeakType;
        _tmpCurrentSpeakType = _cursor.getInt(_cursorIndexOfCurrentSpeakType);
        _item_1.setCurrentSpeakType(_tmpCurrentSpeakType);
        // Each mapped object is appended in cursor order, so the list keeps the SQL ordering by
        // isCurrent then create_time.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most limit resourceIds of the learnFlow that are not in excludeIds, current ones
   * first, then newest. Only the resourceId column is selected, so the cursor is read by position
   * 0 instead of by name.
   */
  @Override
  public List<String> findOtherResourceIds(final int learnFlow, final List<String> excludeIds,
      final int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select resourceId from gym_practice_resource  where learnFlow =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and  resourceId not in(");
    final int _inputSize = excludeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The limit is bound as the last placeholder, not pasted into the SQL text, so its index
    // depends on how many ids were excluded.
    _stringBuilder.append(") order by isCurrent desc ,create_time desc limit ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The slot count is the excluded ids plus learnFlow plus limit. With 3 excluded ids the query
    // holds 5 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    for (String _item : excludeIds) {
      // A null among excludeIds makes `not in` evaluate to NULL for every id not explicitly
      // listed, so no row passes the filter and the list comes back empty.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The limit index is recomputed from the list size rather than taken from the loop counter.
    // With 3 ids, learnFlow sits at 1, the ids at 2 to 4, and the limit at 2 + 3 = 5.
    _argIndex = 2 + _inputSize;
    // In SQLite a negative LIMIT means no limit, and 0 yields an empty list, so limit has to be
    // positive to get a bounded result.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // A row whose resourceId is NULL contributes a null entry to the list instead of being
        // skipped.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single best row of the learnFlow outside excludeIds under the same ordering as
   * findOthersLimited. It is the first element that method would return with the same arguments,
   * or null when nothing qualifies.
   */
  @Override
  public PracticeResource findLatestExcluding(final int learnFlow, final List<String> excludeIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from gym_practice_resource where learnFlow =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and resourceId not in(");
    final int _inputSize = excludeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // `limit 1` after the ordering keeps the current row if one exists, and otherwise the one with
    // the largest create_time.
    _stringBuilder.append(")  order by isCurrent desc,create_time desc limit 1");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized for the excluded ids plus learnFlow. No limit argument is bound,
    // because the limit is written into the SQL as a literal 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    for (String _item : excludeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belongType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfReviewingType = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewingType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfRygType = CursorUtil.getColumnIndexOrThrow(_cursor, "rygType");
      final int _cursorIndexOfFamiliarType = CursorUtil.getColumnIndexOrThrow(_cursor, "familiarType");
      final int _cursorIndexOfTimeScope = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScope");
      final int _cursorIndexOfWrongCountScope = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongCountScope");
      final int _cursorIndexOfPrepareType = CursorUtil.getColumnIndexOrThrow(_cursor, "prepareType");
      final int _cursorIndexOfUnitScope = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_scope");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSourceWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWordCount");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfListenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "listenIndex");
      final int _cursorIndexOfCurrentSpeakWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakWord");
      final int _cursorIndexOfCurrentSpeakSentenceWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceWord");
      final int _cursorIndexOfCurrentSpeakSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceType");
      final int _cursorIndexOfCurrentSpeakType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakType");
      final PracticeResource _result;
      // The first row is the one chosen by the ordering. An empty cursor gives null rather than a
      // blank object.
      if (_cursor.moveToFirst()) {
        _result = new PracticeResource();
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.create_time = _tmpCreate_time;
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _result.setBelongType(_tmpBelongType);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _result.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _result.setLearnFlow(_tmpLearnFlow);
        final int _tmpReviewingType;
        _tmpReviewingType = _cursor.getInt(_cursorIndexOfReviewingType);
        _result.setReviewingType(_tmpReviewingType);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _result.setRecordType(_tmpRecordType);
        final int _tmpRygType;
        _tmpRygType = _cursor.getInt(_cursorIndexOfRygType);
        _result.setRygType(_tmpRygType);
        final int _tmpFamiliarType;
        _tmpFamiliarType = _cursor.getInt(_cursorIndexOfFamiliarType);
        _result.setFamiliarType(_tmpFamiliarType);
        final int _tmpTimeScope;
        _tmpTimeScope = _cursor.getInt(_cursorIndexOfTimeScope);
        _result.setTimeScope(_tmpTimeScope);
        final int _tmpWrongCountScope;
        _tmpWrongCountScope = _cursor.getInt(_cursorIndexOfWrongCountScope);
        _result.setWrongCountScope(_tmpWrongCountScope);
        final int _tmpPrepareType;
        _tmpPrepareType = _cursor.getInt(_cursorIndexOfPrepareType);
        _result.setPrepareType(_tmpPrepareType);
        final int _tmpUnitScope;
        _tmpUnitScope = _cursor.getInt(_cursorIndexOfUnitScope);
        _result.setUnitScope(_tmpUnitScope);
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _result.setUnits(_tmpUnits);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _result.setRecommendation(_tmpRecommendation);
        final int _tmpIsCurrent;
        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _result.setIsCurrent(_tmpIsCurrent);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _result.setWordCount(_tmpWordCount);
        final int _tmpSourceWordCount;
        _tmpSourceWordCount = _cursor.getInt(_cursorIndexOfSourceWordCount);
        _result.setSourceWordCount(_tmpSourceWordCount);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _result.setCharged(_tmpCharged);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCoverUrl(_tmpCoverUrl);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final int _tmpListenIndex;
        _tmpListenIndex = _cursor.getInt(_cursorIndexOfListenIndex);
        _result.setListenIndex(_tmpListenIndex);
        final String _tmpCurrentSpeakWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakWord)) {
          _tmpCurrentSpeakWord = null;
        } else {
          _tmpCurrentSpeakWord = _cursor.getString(_cursorIndexOfCurrentSpeakWord);
        }
        _result.setCurrentSpeakWord(_tmpCurrentSpeakWord);
        final String _tmpCurrentSpeakSentenceWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakSentenceWord)) {
          _tmpCurrentSpeakSentenceWord = null;
        } else {
          _tmpCurrentSpeakSentenceWord = _cursor.getString(_cursorIndexOfCurrentSpeakSentenceWord);
        }
        _result.setCurrentSpeakSentenceWord(_tmpCurrentSpeakSentenceWord);
        final int _tmpCurrentSpeakSentenceType;
        _tmpCurrentSpeakSentenceType = _cursor.getInt(_cursorIndexOfCurrentSpeakSentenceType);
        _result.setCurrentSpeakSentenceType(_tmpCurrentSpeakSentenceType);
        final int _tmpCurrentSpeakType;
        _tmpCurrentSpeakType = _cursor.getInt(_cursorIndexOfCurrentSpeakType);
        _result.setCurrentSpeakType(_tmpCurrentSpeakType);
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
   * Deletes every row of the learnFlow whose resourceId is not in allowedIds. The list parameter
   * comes before learnFlow here, unlike most methods in this class.
   */
  @Override
  public void deleteExcludingResources(final List<String> allowedIds, final int learnFlow) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from gym_practice_resource where  learnFlow = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and  resourceId not in (");
    // The returned SQL is compiled and bound from index 2 onward, one id per index. With
    // allowedIds ["x"], learnFlow binds at 1 and "x" at 2, and every other id of that learnFlow is
    // deleted.
    final String _sql = SqlPlaceholders.buildInClause(allowedIds, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    for (String _item : allowedIds) {
      // A null in allowedIds makes `not in` come out NULL for every unlisted id, so the delete
      // removes nothing. The null therefore protects the whole learnFlow.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is fully bound before the transaction opens. Only execution runs inside the
    // transaction, and it is rolled back if it throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of one learnFlow and belongType, current ones first. There is no create_time
   * ordering here, so rows with equal isCurrent come back in an order the query does not define.
   */
  @Override
  public List<PracticeResource> findByType(final int learnFlow, final int belongType) {
    // Both arguments are integers, so no null handling is needed. The pooled query is sized for
    // exactly 2.
    final String _sql = "select * from gym_practice_resource where learnFlow =? and belongType=? order by isCurrent desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    _statement.bindLong(_argIndex, belongType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belongType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfReviewingType = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewingType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfRygType = CursorUtil.getColumnIndexOrThrow(_cursor, "rygType");
      final int _cursorIndexOfFamiliarType = CursorUtil.getColumnIndexOrThrow(_cursor, "familiarType");
      final int _cursorIndexOfTimeScope = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScope");
      final int _cursorIndexOfWrongCountScope = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongCountScope");
      final int _cursorIndexOfPrepareType = CursorUtil.getColumnIndexOrThrow(_cursor, "prepareType");
      final int _cursorIndexOfUnitScope = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_scope");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSourceWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWordCount");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfListenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "listenIndex");
      final int _cursorIndexOfCurrentSpeakWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakWord");
      final int _cursorIndexOfCurrentSpeakSentenceWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceWord");
      final int _cursorIndexOfCurrentSpeakSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceType");
      final int _cursorIndexOfCurrentSpeakType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakType");
      // Each row is mapped the same way as in findCurrent, and the list keeps cursor order. An
      // empty result gives an empty list.
      final List<PracticeResource> _result = new ArrayList<PracticeResource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeResource _item;
        _item = new PracticeResource();
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.create_time = _tmpCreate_time;
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _item.setBelongType(_tmpBelongType);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item.setLearnFlow(_tmpLearnFlow);
        final int _tmpReviewingType;
        _tmpReviewingType = _cursor.getInt(_cursorIndexOfReviewingType);
        _item.setReviewingType(_tmpReviewingType);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _item.setRecordType(_tmpRecordType);
        final int _tmpRygType;
        _tmpRygType = _cursor.getInt(_cursorIndexOfRygType);
        _item.setRygType(_tmpRygType);
        final int _tmpFamiliarType;
        _tmpFamiliarType = _cursor.getInt(_cursorIndexOfFamiliarType);
        _item.setFamiliarType(_tmpFamiliarType);
        final int _tmpTimeScope;
        _tmpTimeScope = _cursor.getInt(_cursorIndexOfTimeScope);
        _item.setTimeScope(_tmpTimeScope);
        final int _tmpWrongCountScope;
        _tmpWrongCountScope = _cursor.getInt(_cursorIndexOfWrongCountScope);
        _item.setWrongCountScope(_tmpWrongCountScope);
        final int _tmpPrepareType;
        _tmpPrepareType = _cursor.getInt(_cursorIndexOfPrepareType);
        _item.setPrepareType(_tmpPrepareType);
        final int _tmpUnitScope;
        _tmpUnitScope = _cursor.getInt(_cursorIndexOfUnitScope);
        _item.setUnitScope(_tmpUnitScope);
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.setUnits(_tmpUnits);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpIsCurrent;
        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _item.setIsCurrent(_tmpIsCurrent);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final int _tmpSourceWordCount;
        _tmpSourceWordCount = _cursor.getInt(_cursorIndexOfSourceWordCount);
        _item.setSourceWordCount(_tmpSourceWordCount);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.setCoverUrl(_tmpCoverUrl);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item.setTagId(_tmpTagId);
        final int _tmpListenIndex;
        _tmpListenIndex = _cursor.getInt(_cursorIndexOfListenIndex);
        _item.setListenIndex(_tmpListenIndex);
        final String _tmpCurrentSpeakWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakWord)) {
          _tmpCurrentSpeakWord = null;
        } else {
          _tmpCurrentSpeakWord = _cursor.getString(_cursorIndexOfCurrentSpeakWord);
        }
        _item.setCurrentSpeakWord(_tmpCurrentSpeakWord);
        final String _tmpCurrentSpeakSentenceWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakSentenceWord)) {
          _tmpCurrentSpeakSentenceWord = null;
        } else {
          _tmpCurrentSpeakSentenceWord = _cursor.getString(_cursorIndexOfCurrentSpeakSentenceWord);
        }
        _item.setCurrentSpeakSentenceWord(_tmpCurrentSpeakSentenceWord);
        final int _tmpCurrentSpeakSentenceType;
        _tmpCurrentSpeakSentenceType = _cursor.getInt(_cursorIndexOfCurrentSpeakSentenceType);
        _item.setCurrentSpeakSentenceType(_tmpCurrentSpeakSentenceType);
        final int _tmpCurrentSpeakType;
        _tmpCurrentSpeakType = _cursor.getInt(_cursorIndexOfCurrentSpeakType);
        _item.setCurrentSpeakType(_tmpCurrentSpeakType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows of one learnFlow. count(*) without GROUP BY always returns exactly one row, so
   * the 0 branch below acts only as a guard.
   */
  @Override
  public int countForLearnFlow(final int learnFlow) {
    final String _sql = "select count(*) from gym_practice_resource where learnFlow = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is read by position 0, since the result has a single unnamed column.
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
   * Runs the same SQL as countForLearnFlow, so both return the same number for the same learnFlow.
   */
  @Override
  public int countByLearnFlow(final int learnFlow) {
    final String _sql = "select count(*) from gym_practice_resource where learnFlow = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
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

  /**
   * Looks up one row by learnFlow, resourceId and belongType, the same columns the delete and
   * update adapters match on. Only the first cursor row is mapped, and null is returned when none
   * matches.
   */
  @Override
  public PracticeResource findByResourceAndType(final int learnFlow, final String resourceId,
      final int belongType) {
    final String _sql = "select * from gym_practice_resource where learnFlow =? and resourceId =? and belongType=?";
    // Three slots: learnFlow at 1, resourceId at 2 and belongType at 3, in the order the WHERE
    // clause names them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    // A null resourceId binds NULL, and `resourceId =?` never matches NULL, so the method returns
    // null for it even if a row with a NULL id exists.
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, belongType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belongType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfReviewingType = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewingType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfRygType = CursorUtil.getColumnIndexOrThrow(_cursor, "rygType");
      final int _cursorIndexOfFamiliarType = CursorUtil.getColumnIndexOrThrow(_cursor, "familiarType");
      final int _cursorIndexOfTimeScope = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScope");
      final int _cursorIndexOfWrongCountScope = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongCountScope");
      final int _cursorIndexOfPrepareType = CursorUtil.getColumnIndexOrThrow(_cursor, "prepareType");
      final int _cursorIndexOfUnitScope = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_scope");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSourceWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWordCount");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfListenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "listenIndex");
      final int _cursorIndexOfCurrentSpeakWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakWord");
      final int _cursorIndexOfCurrentSpeakSentenceWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceWord");
      final int _cursorIndexOfCurrentSpeakSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceType");
      final int _cursorIndexOfCurrentSpeakType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakType");
      final PracticeResource _result;
      if (_cursor.moveToFirst()) {
        _result = new PracticeResource();
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.create_time = _tmpCreate_time;
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _result.setBelongType(_tmpBelongType);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _result.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _result.setLearnFlow(_tmpLearnFlow);
        final int _tmpReviewingType;
        _tmpReviewingType = _cursor.getInt(_cursorIndexOfReviewingType);
        _result.setReviewingType(_tmpReviewingType);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _result.setRecordType(_tmpRecordType);
        final int _tmpRygType;
        _tmpRygType = _cursor.getInt(_cursorIndexOfRygType);
        _result.setRygType(_tmpRygType);
        final int _tmpFamiliarType;
        _tmpFamiliarType = _cursor.getInt(_cursorIndexOfFamiliarType);
        _result.setFamiliarType(_tmpFamiliarType);
        final int _tmpTimeScope;
        _tmpTimeScope = _cursor.getInt(_cursorIndexOfTimeScope);
        _result.setTimeScope(_tmpTimeScope);
        final int _tmpWrongCountScope;
        _tmpWrongCountScope = _cursor.getInt(_cursorIndexOfWrongCountScope);
        _result.setWrongCountScope(_tmpWrongCountScope);
        final int _tmpPrepareType;
        _tmpPrepareType = _cursor.getInt(_cursorIndexOfPrepareType);
        _result.setPrepareType(_tmpPrepareType);
        final int _tmpUnitScope;
        _tmpUnitScope = _cursor.getInt(_cursorIndexOfUnitScope);
        _result.setUnitScope(_tmpUnitScope);
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _result.setUnits(_tmpUnits);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _result.setRecommendation(_tmpRecommendation);
        final int _tmpIsCurrent;
        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _result.setIsCurrent(_tmpIsCurrent);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _result.setWordCount(_tmpWordCount);
        final int _tmpSourceWordCount;
        _tmpSourceWordCount = _cursor.getInt(_cursorIndexOfSourceWordCount);
        _result.setSourceWordCount(_tmpSourceWordCount);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _result.setCharged(_tmpCharged);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCoverUrl(_tmpCoverUrl);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final int _tmpListenIndex;
        _tmpListenIndex = _cursor.getInt(_cursorIndexOfListenIndex);
        _result.setListenIndex(_tmpListenIndex);
        final String _tmpCurrentSpeakWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakWord)) {
          _tmpCurrentSpeakWord = null;
        } else {
          _tmpCurrentSpeakWord = _cursor.getString(_cursorIndexOfCurrentSpeakWord);
        }
        _result.setCurrentSpeakWord(_tmpCurrentSpeakWord);
        final String _tmpCurrentSpeakSentenceWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakSentenceWord)) {
          _tmpCurrentSpeakSentenceWord = null;
        } else {
          _tmpCurrentSpeakSentenceWord = _cursor.getString(_cursorIndexOfCurrentSpeakSentenceWord);
        }
        _result.setCurrentSpeakSentenceWord(_tmpCurrentSpeakSentenceWord);
        final int _tmpCurrentSpeakSentenceType;
        _tmpCurrentSpeakSentenceType = _cursor.getInt(_cursorIndexOfCurrentSpeakSentenceType);
        _result.setCurrentSpeakSentenceType(_tmpCurrentSpeakSentenceType);
        final int _tmpCurrentSpeakType;
        _tmpCurrentSpeakType = _cursor.getInt(_cursorIndexOfCurrentSpeakType);
        _result.setCurrentSpeakType(_tmpCurrentSpeakType);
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
   * Counts the rows of a learnFlow whose resourceId is not in excludeIds. As in
   * deleteExcludingResources, the list comes first and learnFlow second.
   */
  @Override
  public int countExcludingResources(final List<String> excludeIds, final int learnFlow) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select count(*) from gym_practice_resource where learnFlow = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and resourceId not in(");
    // The placeholder count follows the list size. Three excluded ids give `not in(?,?,?)` and 4
    // bound arguments in total.
    final int _inputSize = excludeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    for (String _item : excludeIds) {
      // A null entry makes `not in` yield NULL for every unlisted id, so the count comes out 0
      // however many rows exist.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // count(*) always yields one row, so the value read here is the count itself, 0 when
        // nothing matches.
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
   * Returns create_time of the row whose resourceId is the literal 'id_record' in the given
   * learnFlow, or 0L when there is no such row. A stored time of 0 looks the same to the caller.
   */
  @Override
  public long findRecordCreateTime(final int learnFlow) {
    // The id is fixed in the SQL text, so only learnFlow is bound. Without an ORDER BY, if that id
    // exists under several belongType values, whichever row comes first supplies the time.
    final String _sql = "select create_time from gym_practice_resource where learnFlow = ? and resourceId = 'id_record' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Only create_time is selected, so it is read by position 0 as a long. A NULL there would
        // also read as 0.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a row of the learnFlow with isCurrent 1 whose id is not excluded, or null. Unlike
   * findLatestExcluding, it never falls back to a non-current row.
   */
  @Override
  public PracticeResource findCurrentExcluding(final int learnFlow, final List<String> excludeIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from gym_practice_resource where learnFlow =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and resourceId not in(");
    final int _inputSize = excludeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // `limit 1` with no ORDER BY means that when several rows qualify, which one is returned is
    // not fixed by the query.
    _stringBuilder.append(") and isCurrent = 1 limit 1");
    final String _sql = _stringBuilder.toString();
    // Slots are learnFlow plus one per excluded id. A null entry in excludeIds makes the `not in`
    // test fail for every row, so null is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    for (String _item : excludeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belongType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfReviewingType = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewingType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfRygType = CursorUtil.getColumnIndexOrThrow(_cursor, "rygType");
      final int _cursorIndexOfFamiliarType = CursorUtil.getColumnIndexOrThrow(_cursor, "familiarType");
      final int _cursorIndexOfTimeScope = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScope");
      final int _cursorIndexOfWrongCountScope = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongCountScope");
      final int _cursorIndexOfPrepareType = CursorUtil.getColumnIndexOrThrow(_cursor, "prepareType");
      final int _cursorIndexOfUnitScope = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_scope");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSourceWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWordCount");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfListenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "listenIndex");
      final int _cursorIndexOfCurrentSpeakWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakWord");
      final int _cursorIndexOfCurrentSpeakSentenceWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceWord");
      final int _cursorIndexOfCurrentSpeakSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceType");
      final int _cursorIndexOfCurrentSpeakType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakType");
      final PracticeResource _result;
      // Only the first qualifying row is mapped, with the same column handling as the other
      // full-row reads.
      if (_cursor.moveToFirst()) {
        _result = new PracticeResource();
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.create_time = _tmpCreate_time;
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _result.setBelongType(_tmpBelongType);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _result.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _result.setLearnFlow(_tmpLearnFlow);
        final int _tmpReviewingType;
        _tmpReviewingType = _cursor.getInt(_cursorIndexOfReviewingType);
        _result.setReviewingType(_tmpReviewingType);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _result.setRecordType(_tmpRecordType);
        final int _tmpRygType;
        _tmpRygType = _cursor.getInt(_cursorIndexOfRygType);
        _result.setRygType(_tmpRygType);
        final int _tmpFamiliarType;
        _tmpFamiliarType = _cursor.getInt(_cursorIndexOfFamiliarType);
        _result.setFamiliarType(_tmpFamiliarType);
        final int _tmpTimeScope;
        _tmpTimeScope = _cursor.getInt(_cursorIndexOfTimeScope);
        _result.setTimeScope(_tmpTimeScope);
        final int _tmpWrongCountScope;
        _tmpWrongCountScope = _cursor.getInt(_cursorIndexOfWrongCountScope);
        _result.setWrongCountScope(_tmpWrongCountScope);
        final int _tmpPrepareType;
        _tmpPrepareType = _cursor.getInt(_cursorIndexOfPrepareType);
        _result.setPrepareType(_tmpPrepareType);
        final int _tmpUnitScope;
        _tmpUnitScope = _cursor.getInt(_cursorIndexOfUnitScope);
        _result.setUnitScope(_tmpUnitScope);
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _result.setUnits(_tmpUnits);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _result.setRecommendation(_tmpRecommendation);
        final int _tmpIsCurrent;
        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _result.setIsCurrent(_tmpIsCurrent);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _result.setWordCount(_tmpWordCount);
        final int _tmpSourceWordCount;
        _tmpSourceWordCount = _cursor.getInt(_cursorIndexOfSourceWordCount);
        _result.setSourceWordCount(_tmpSourceWordCount);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _result.setCharged(_tmpCharged);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCoverUrl(_tmpCoverUrl);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _result.setTagId(_tmpTagId);
        final int _tmpListenIndex;
        _tmpListenIndex = _cursor.getInt(_cursorIndexOfListenIndex);
        _result.setListenIndex(_tmpListenIndex);
        final String _tmpCurrentSpeakWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakWord)) {
          _tmpCurrentSpeakWord = null;
        } else {
          _tmpCurrentSpeakWord = _cursor.getString(_cursorIndexOfCurrentSpeakWord);
        }
        _result.setCurrentSpeakWord(_tmpCurrentSpeakWord);
        final String _tmpCurrentSpeakSentenceWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakSentenceWord)) {
          _tmpCurrentSpeakSentenceWord = null;
        } else {
          _tmpCurrentSpeakSentenceWord = _cursor.getString(_cursorIndexOfCurrentSpeakSentenceWord);
        }
        _result.setCurrentSpeakSentenceWord(_tmpCurrentSpeakSentenceWord);
        final int _tmpCurrentSpeakSentenceType;
        _tmpCurrentSpeakSentenceType = _cursor.getInt(_cursorIndexOfCurrentSpeakSentenceType);
        _result.setCurrentSpeakSentenceType(_tmpCurrentSpeakSentenceType);
        final int _tmpCurrentSpeakType;
        _tmpCurrentSpeakType = _cursor.getInt(_cursorIndexOfCurrentSpeakType);
        _result.setCurrentSpeakType(_tmpCurrentSpeakType);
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
   * Full-row counterpart of findOtherResourceIds: same filter, same current-then-newest order,
   * same bound limit, but it returns whole objects instead of ids.
   */
  @Override
  public List<PracticeResource> findOthersLimited(final int learnFlow,
      final List<String> excludeIds, final int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from gym_practice_resource where learnFlow =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and resourceId not in(");
    final int _inputSize = excludeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // A limit placeholder follows the ordering. A negative value means SQLite returns every
    // remaining row, and 0 returns none.
    _stringBuilder.append(")  order by isCurrent desc,create_time desc limit ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Two slots more than the excluded ids, one for learnFlow and one for the limit. Two excluded
    // ids make 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, learnFlow);
    _argIndex = 2;
    for (String _item : excludeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The limit sits right after the ids. With 2 ids it binds at index 2 + 2 = 4, after learnFlow
    // at 1 and the ids at 2 and 3.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfBelongType = CursorUtil.getColumnIndexOrThrow(_cursor, "belongType");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfLearnFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "learnFlow");
      final int _cursorIndexOfReviewingType = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewingType");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfRygType = CursorUtil.getColumnIndexOrThrow(_cursor, "rygType");
      final int _cursorIndexOfFamiliarType = CursorUtil.getColumnIndexOrThrow(_cursor, "familiarType");
      final int _cursorIndexOfTimeScope = CursorUtil.getColumnIndexOrThrow(_cursor, "timeScope");
      final int _cursorIndexOfWrongCountScope = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongCountScope");
      final int _cursorIndexOfPrepareType = CursorUtil.getColumnIndexOrThrow(_cursor, "prepareType");
      final int _cursorIndexOfUnitScope = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_scope");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSourceWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWordCount");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfListenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "listenIndex");
      final int _cursorIndexOfCurrentSpeakWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakWord");
      final int _cursorIndexOfCurrentSpeakSentenceWord = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceWord");
      final int _cursorIndexOfCurrentSpeakSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakSentenceType");
      final int _cursorIndexOfCurrentSpeakType = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSpeakType");
      // Presized from the cursor's count, which is at most limit when limit is positive.
      final List<PracticeResource> _result = new ArrayList<PracticeResource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeResource _item_1;
        _item_1 = new PracticeResource();
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.create_time = _tmpCreate_time;
        final int _tmpBelongType;
        _tmpBelongType = _cursor.getInt(_cursorIndexOfBelongType);
        _item_1.setBelongType(_tmpBelongType);
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item_1.setResourceId(_tmpResourceId);
        final int _tmpLearnFlow;
        _tmpLearnFlow = _cursor.getInt(_cursorIndexOfLearnFlow);
        _item_1.setLearnFlow(_tmpLearnFlow);
        final int _tmpReviewingType;
        _tmpReviewingType = _cursor.getInt(_cursorIndexOfReviewingType);
        _item_1.setReviewingType(_tmpReviewingType);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _item_1.setRecordType(_tmpRecordType);
        final int _tmpRygType;
        _tmpRygType = _cursor.getInt(_cursorIndexOfRygType);
        _item_1.setRygType(_tmpRygType);
        final int _tmpFamiliarType;
        _tmpFamiliarType = _cursor.getInt(_cursorIndexOfFamiliarType);
        _item_1.setFamiliarType(_tmpFamiliarType);
        final int _tmpTimeScope;
        _tmpTimeScope = _cursor.getInt(_cursorIndexOfTimeScope);
        _item_1.setTimeScope(_tmpTimeScope);
        final int _tmpWrongCountScope;
        _tmpWrongCountScope = _cursor.getInt(_cursorIndexOfWrongCountScope);
        _item_1.setWrongCountScope(_tmpWrongCountScope);
        final int _tmpPrepareType;
        _tmpPrepareType = _cursor.getInt(_cursorIndexOfPrepareType);
        _item_1.setPrepareType(_tmpPrepareType);
        final int _tmpUnitScope;
        _tmpUnitScope = _cursor.getInt(_cursorIndexOfUnitScope);
        _item_1.setUnitScope(_tmpUnitScope);
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item_1.setUnits(_tmpUnits);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item_1.setRecommendation(_tmpRecommendation);
        final int _tmpIsCurrent;
        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent);
        _item_1.setIsCurrent(_tmpIsCurrent);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item_1.setOrder(_tmpOrder);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item_1.setWordCount(_tmpWordCount);
        final int _tmpSourceWordCount;
        _tmpSourceWordCount = _cursor.getInt(_cursorIndexOfSourceWordCount);
        _item_1.setSourceWordCount(_tmpSourceWordCount);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item_1.setDesc(_tmpDesc);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item_1.setCharged(_tmpCharged);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item_1.setCoverUrl(_tmpCoverUrl);
        final int _tmpTagId;
        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
        _item_1.setTagId(_tmpTagId);
        final int _tmpListenIndex;
        _tmpListenIndex = _cursor.getInt(_cursorIndexOfListenIndex);
        _item_1.setListenIndex(_tmpListenIndex);
        final String _tmpCurrentSpeakWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakWord)) {
          _tmpCurrentSpeakWord = null;
        } else {
          _tmpCurrentSpeakWord = _cursor.getString(_cursorIndexOfCurrentSpeakWord);
        }
        _item_1.setCurrentSpeakWord(_tmpCurrentSpeakWord);
        final String _tmpCurrentSpeakSentenceWord;
        if (_cursor.isNull(_cursorIndexOfCurrentSpeakSentenceWord)) {
          _tmpCurrentSpeakSentenceWord = null;
        } else {
          _tmpCurrentSpeakSentenceWord = _cursor.getString(_cursorIndexOfCurrentSpeakSentenceWord);
        }
        _item_1.setCurrentSpeakSentenceWord(_tmpCurrentSpeakSentenceWord);
        final int _tmpCurrentSpeakSentenceType;
        _tmpCurrentSpeakSentenceType = _cursor.getInt(_cursorIndexOfCurrentSpeakSentenceType);
        _item_1.setCurrentSpeakSentenceType(_tmpCurrentSpeakSentenceType);
        final int _tmpCurrentSpeakType;
        _tmpCurrentSpeakType = _cursor.getInt(_cursorIndexOfCurrentSpeakType);
        _item_1.setCurrentSpeakType(_tmpCurrentSpeakType);
        // Rows are added in the SQL order, so a caller that takes the first element gets what
        // findLatestExcluding would return for the same learnFlow and excludeIds.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list. Every column is read and written as a long, int or String with direct
   * cursor and bind calls, so no type converter classes take part.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
