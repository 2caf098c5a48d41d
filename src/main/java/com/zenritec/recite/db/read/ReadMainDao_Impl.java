/*
 * Implements ReadMainDao on a RoomDatabase. The constructor builds three statement adapters
 * (insert-or-replace, delete by id and update-or-replace by id) that bind a ReadMain's id and its
 * three nullable string columns. Each write method runs its adapter inside its own transaction,
 * which commits only if the adapter returns without throwing. getAllData runs the select, finds
 * column indexes by name and maps each cursor row to a new ReadMain.
 */
package com.zenritec.recite.db.read;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ReadMainDao_Impl implements ReadMainDao {
  /**
   * Every query and transaction in this class goes through this database, and the three adapters
   * are built against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadMain> __insertionAdapterOfReadMainPage;

  private final EntityDeletionOrUpdateAdapter<ReadMain> __deletionAdapterOfReadMainPage;

  private final EntityDeletionOrUpdateAdapter<ReadMain> __updateAdapterOfReadMainPage;

  public ReadMainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadMainPage = new EntityInsertionAdapter<ReadMain>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an existing id replace that row, so insert also works as
        // an upsert.
        return "INSERT OR REPLACE INTO `read_main_page` (`id`,`ad_list`,`topic_list`,`article_list`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadMain value) {
        // Parameter positions follow the column order id, ad_list, topic_list, article_list. A
        // null getter binds SQL NULL instead of a string.
        stmt.bindLong(1, value.getId());
        if (value.getAd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAd());
        }
        if (value.getTopic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopic());
        }
        if (value.getArticle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArticle());
        }
      }
    };
    this.__deletionAdapterOfReadMainPage = new EntityDeletionOrUpdateAdapter<ReadMain>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only, so the other fields of the passed entity do not affect
        // which row is deleted.
        return "DELETE FROM `read_main_page` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadMain value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReadMainPage = new EntityDeletionOrUpdateAdapter<ReadMain>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at position 1 as the new value and at position 5 as the WHERE
        // key. Both take the same value, so the id itself never changes.
        return "UPDATE OR REPLACE `read_main_page` SET `id` = ?,`ad_list` = ?,`topic_list` = ?,`article_list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadMain value) {
        stmt.bindLong(1, value.getId());
        if (value.getAd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAd());
        }
        if (value.getTopic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopic());
        }
        if (value.getArticle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArticle());
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public Long insert(final ReadMain entity) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReadMainPage.insertAndReturnId(entity);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<ReadMain> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted in one transaction, so a failure part-way leaves none of them.
      List<Long> _result = __insertionAdapterOfReadMainPage.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ReadMain entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is 0 when no row has that id.
      _total +=__deletionAdapterOfReadMainPage.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ReadMain entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfReadMainPage.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final List<ReadMain> items) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the affected rows for every item inside this single transaction.
      _total +=__deletionAdapterOfReadMainPage.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReadMain> getAllData() {
    final String _sql = "SELECT * FROM read_main_page";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs outside any explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop, and a missing column throws instead of
      // reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdList = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_list");
      final int _cursorIndexOfTopicList = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_list");
      final int _cursorIndexOfArticleList = CursorUtil.getColumnIndexOrThrow(_cursor, "article_list");
      final List<ReadMain> _result = new ArrayList<ReadMain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadMain _item;
        _item = new ReadMain();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAdList;
        // SQL NULL is mapped to a Java null rather than read with getString.
        if (_cursor.isNull(_cursorIndexOfAdList)) {
          _tmpAdList = null;
        } else {
          _tmpAdList = _cursor.getString(_cursorIndexOfAdList);
        }
        _item.setAd(_tmpAdList);
        final String _tmpTopicList;
        if (_cursor.isNull(_cursorIndexOfTopicList)) {
          _tmpTopicList = null;
        } else {
          _tmpTopicList = _cursor.getString(_cursorIndexOfTopicList);
        }
        _item.setTopic(_tmpTopicList);
        final String _tmpArticleList;
        if (_cursor.isNull(_cursorIndexOfArticleList)) {
          _tmpArticleList = null;
        } else {
          _tmpArticleList = _cursor.getString(_cursorIndexOfArticleList);
        }
        _item.setArticle(_tmpArticleList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws; release returns
      // the query object to RoomSQLiteQuery's pool for reuse by acquire.
      _cursor.close();
      _statement.release();
    }
  }
}
