/*
 * Implements ReadMainPageDao on one RoomDatabase. Four statement adapters hold the SQL and bind a
 * ReadMainPage's fields. Each write method runs one adapter inside its own transaction. loadAll
 * maps every row of a full-table query back into new ReadMainPage objects.
 */
package app.readmain;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadMainPageDaoImpl implements ReadMainPageDao {
  public final RoomDatabase db;

  /**
   * INSERT OR REPLACE: a row with the same id is replaced rather than rejected.
   */
  public final EntityInsertionAdapter<ReadMainPage> insertAdapter;

  /**
   * INSERT OR IGNORE: a row whose id already exists is left as it is.
   */
  public final EntityInsertionAdapter<ReadMainPage> insertIgnoreAdapter;

  public final EntityDeletionOrUpdateAdapter<ReadMainPage> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<ReadMainPage> updateAdapter;

  public ReadMainPageDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<ReadMainPage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `read_main_page` (`id`,`ad_list`,`topic_list`,`article_list`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadMainPage value) {
        // Parameters are 1-based in the column order id, ad_list, topic_list, article_list; a null
        // string is bound with bindNull.
        stmt.bindLong(1, value.getId());
        if (value.getAdList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdList());
        }
        if (value.getTopicList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicList());
        }
        if (value.getArticleList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArticleList());
        }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<ReadMainPage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `read_main_page` (`id`,`ad_list`,`topic_list`,`article_list`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadMainPage value) {
        stmt.bindLong(1, value.getId());
        if (value.getAdList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdList());
        }
        if (value.getTopicList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicList());
        }
        if (value.getArticleList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArticleList());
        }
      }
    };
    // Deletes by id only; the other fields of the passed object play no part.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ReadMainPage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `read_main_page` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadMainPage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReadMainPage>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once in SET and again as parameter 5 for WHERE, both from getId,
        // so a row is found and rewritten under the same id.
        return "UPDATE OR REPLACE `read_main_page` SET `id` = ?,`ad_list` = ?,`topic_list` = ?,`article_list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadMainPage value) {
        stmt.bindLong(1, value.getId());
        if (value.getAdList() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdList());
        }
        if (value.getTopicList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicList());
        }
        if (value.getArticleList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArticleList());
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public int delete(final ReadMainPage t) {
    // Every write follows the same pattern: check that no suspending transaction is active, begin,
    // run the adapter, mark success, and end in finally. An exception skips
    // setTransactionSuccessful, so the work is rolled back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, which is 0 when no row has this id.
      _total += deleteAdapter.handle(t);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Long insert(final ReadMainPage t) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      long _result = insertAdapter.insertAndReturnId(t);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final ReadMainPage t) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      int _total = 0;
      _total += updateAdapter.handle(t);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnoreAll(final List<ReadMainPage> ts) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns one id per input item, in list order.
      List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(ts);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ReadMainPage> ts) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      List<Long> _result = insertAdapter.insertAndReturnIdsList(ts);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<ReadMainPage> ts) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up the rows deleted across the list, so items with unknown ids add 0.
      _total += deleteAdapter.handleMultiple(ts);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ReadMainPage> loadAll() {
    final String _sql = "SELECT * FROM read_main_page";
    // Takes zero bind arguments; the pooled statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdList = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_list");
      final int _cursorIndexOfTopicList = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_list");
      final int _cursorIndexOfArticleList = CursorUtil.getColumnIndexOrThrow(_cursor, "article_list");
      // Sized from the row count so the list does not grow while it is filled.
      final List<ReadMainPage> _result = new ArrayList<ReadMainPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadMainPage _item;
        _item = new ReadMainPage();
        // Each nullable text column is checked with isNull first, so a SQL NULL maps to a null
        // string.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpAdList;
        if (_cursor.isNull(_cursorIndexOfAdList)) {
          _tmpAdList = null;
        } else {
          _tmpAdList = _cursor.getString(_cursorIndexOfAdList);
        }
        _item.setAdList(_tmpAdList);
        final String _tmpTopicList;
        if (_cursor.isNull(_cursorIndexOfTopicList)) {
          _tmpTopicList = null;
        } else {
          _tmpTopicList = _cursor.getString(_cursorIndexOfTopicList);
        }
        _item.setTopicList(_tmpTopicList);
        final String _tmpArticleList;
        if (_cursor.isNull(_cursorIndexOfArticleList)) {
          _tmpArticleList = null;
        } else {
          _tmpArticleList = _cursor.getString(_cursorIndexOfArticleList);
        }
        _item.setArticleList(_tmpArticleList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty immutable list of classes.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
