/*
 * Stores and reads rows of the word_book_overview table, where each row holds a book's names, menu
 * placement, ordering keys, download details and a JSON-encoded tag. Writes use two helpers built
 * once in the constructor: a batch upsert that replaces conflicting rows inside one transaction,
 * and a shared statement that empties the table. Each read acquires a pooled query, binds its
 * arguments by position and walks the cursor. It then closes the cursor and releases the query in
 * a finally block, so an error while mapping cannot leave either one held. Many reads keep only
 * rows whose bookStatus is 10, and some also require identityShow 1 or a charged value other than
 * 1. The tag column passes through Converters when written and again when read, so the two
 * conversions must stay inverse for a row to read back as it was written.
 */
package com.zenritec.recite.db.cedict;

import app.wordbook.WordBookOverview;
import android.database.Cursor;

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
 * Room implementation of WordBookDao over the table word_book_overview. Every full-row read maps
 * the same 27 columns onto WordBookOverview by name. Every method except getAllSingle runs its SQL on
 * the calling thread and blocks until it finishes.
 */
public final class WordBookDao_Impl implements WordBookDao {
  /**
   * Database handle shared by every method. The insertion adapter and the delete statement below
   * are created against it, so all writes and reads here use this one database and its transaction
   * state.
   */
  private final RoomDatabase __db;

  /**
   * Upsert helper built once and reused by insertAll. It takes its statement text from createQuery
   * and fills that statement through bind, once for each entity in the list it is given.
   */
  private final EntityInsertionAdapter<WordBookOverview> __insertionAdapterOfCedictBook;

  /**
   * Reusable DELETE statement. Each deleteAll call acquires it and then releases it, and releasing
   * is what lets a later call reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the two write helpers once per DAO instance. No SQL is executed here, so constructing
   * the DAO does not touch the table.
   */
  public WordBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCedictBook = new EntityInsertionAdapter<WordBookOverview>(__db) {
      // Supplies the statement text that the adapter compiles. Columns and placeholders are
      // matched only by position, so bind must use index 1 for level, 2 for word_count, and so on
      // up to 27 for sales_url, in exactly the order of the column list.
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with a stored row on a primary or unique key makes
        // SQLite delete the stored row and insert the new one. Re-inserting a book therefore
        // overwrites all 27 columns instead of failing, and any column the new object leaves null
        // becomes NULL.
        return "INSERT OR REPLACE INTO `word_book_overview` (`level`,`word_count`,`id`,`book_name`,`author`,`source`,`desc`,`recommendation`,`bookStatus`,`menu1Id`,`menu2Id`,`identityOrder`,`identityShow`,`tag`,`cover_url`,`version`,`show_default_sort`,`download_url`,`md5_code`,`order_menu_1`,`order_menu_2`,`bottom_order`,`menu_1`,`menu_2`,`charged`,`type`,`sales_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one WordBookOverview into the compiled statement, index by index, in the column
      // order of the INSERT text. Reference-typed fields are null-checked and written as SQL NULL
      // when absent. The remaining fields are bound with bindLong and no check.
      @Override
      public void bind(SupportSQLiteStatement stmt, WordBookOverview value) {
        // level is checked before bindLong because bindLong takes a primitive. Unboxing a null
        // Integer there would throw a NullPointerException, and that would make insertAll roll
        // back the whole batch.
        if (value.getLevel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLevel());
        }
        // word_count is bound with no null check, so every row written through this adapter holds
        // a number in that column.
        stmt.bindLong(2, value.getWordCount());
        // id goes to index 3. A null id is stored as NULL, and the lookups by id can never match
        // such a row, because SQL equality with NULL is never true.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        // Indexes 4 to 8 take book_name, author, source, desc and recommendation, all as text.
        // Each follows the same rule: a null field becomes NULL, and any other value is bound as
        // the string it holds.
        if (value.getBookName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getSource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc());
        }
        if (value.getRecommendation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecommendation());
        }
        // Indexes 9 to 13 are written unconditionally. bookStatus and identityShow are later
        // compared against 10 and 1 by the filtered reads, so the values bound here decide which
        // of those queries return the row.
        stmt.bindLong(9, value.getBookStatus());
        stmt.bindLong(10, value.getMenu1Id());
        stmt.bindLong(11, value.getMenu2Id());
        stmt.bindLong(12, value.getIdentityOrder());
        stmt.bindLong(13, value.getIdentityShow());
        // The tag object is turned into a JSON string before binding. Whatever
        // Converters.objectToJson returns is what lands in column 14, as NULL when it is null.
        // Every full-row read decodes that text again with Converters.jsonToCedictInfo.
        final String _tmp = Converters.objectToJson(value.getTag());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        // cover_url and version, at 15 and 16, are optional text. A null is written as NULL, not
        // as an empty string.
        if (value.getCoverUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCoverUrl());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVersion());
        }
        // show_default_sort, at 17, is always written as a number. getShowDefaultSort returns this
        // value for an existing id, and returns 0 when the id has no row.
        stmt.bindLong(17, value.getShowDefaultSort());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDownloadUrl());
        }
        // md5_code, at 19, is stored as given. No query in this class filters on it, so it comes
        // back only as part of a full row.
        if (value.getMd5Code() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMd5Code());
        }
        // orderMenu1 is one of three nullable integer fields, along with level and bottomOrder.
        // Each of the three is null-checked before bindLong and read back through isNull. A
        // missing ordering key therefore survives the round trip as null instead of turning into
        // 0.
        if (value.getOrderMenu1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getOrderMenu1());
        }
        // orderMenu2, at 21, is bound with no null check, unlike orderMenu1. order_menu_2
        // therefore always holds a number for rows written here.
        stmt.bindLong(21, value.getOrderMenu2());
        // bottom_order, at 22, may be NULL. In the queries that sort by bottom_order in ascending
        // order, SQLite places NULL values before every number.
        if (value.getBottomOrder() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getBottomOrder());
        }
        // menu_1 and menu_2, at 23 and 24, are the columns most reads filter on. A null here is
        // stored as NULL, and then no menu-filtered query can return the row, since menu_1 = ? is
        // never true against NULL.
        if (value.getMenu1() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMenu1());
        }
        if (value.getMenu2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMenu2());
        }
        // charged and type, at 25 and 26, are numbers that reads compare directly. getMenu2ByMenu1
        // and findSellableByMenu2 drop rows whose charged is 1, and findByMenu2AndType requires an
        // exact type match.
        stmt.bindLong(25, value.getCharged());
        stmt.bindLong(26, value.getType());
        // sales_url fills the last placeholder, 27. Adding a column means extending the column
        // list, the placeholder count and this index sequence together.
        if (value.getSalesUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSalesUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      // Returns the statement text that deleteAll acquires through the shared statement.
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every row, whatever its status or menu.
        final String _query = "DELETE FROM word_book_overview";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list as one unit. Either every element is upserted, or, if any insert throws,
   * none of the rows from this call are kept.
   */
  @Override
  public void insertAll(final List<WordBookOverview> cedictBooks) {
    // Room check made before the transaction opens. It rejects this blocking call when it is made
    // from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the whole batch, so a failure partway through the list also rolls back
    // the rows already inserted in this call.
    __db.beginTransaction();
    try {
      // Binds and executes each element in turn. With an empty list nothing is executed, and the
      // transaction commits without changing the table.
      __insertionAdapterOfCedictBook.insert(cedictBooks);
      // Reached only when every insert has returned normally. If this step is skipped,
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on both paths. It commits if it was marked
      // successful above, and otherwise rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction. The number of deleted rows is not returned.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block after it ends. The
    // shared statement is therefore returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Running the delete in a transaction makes it commit as one step. If it throws,
    // setTransactionSuccessful is skipped and the table keeps its rows.
    __db.beginTransaction();
    try {
      // Runs the DELETE and discards its row count, so the caller cannot tell an already empty
      // table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction. Once released, the compiled statement can be
      // handed to the next deleteAll call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Looks up one book by id and returns it with all 27 fields filled, or returns null when no row
   * has that id.
   */
  @Override
  public WordBookOverview findById(final String id) {
    // Selects every column so that the name-based mapping below can fill each field of the result.
    final String _sql = "SELECT * FROM word_book_overview where id =?";
    // The pooled query is sized for exactly one bound argument. It stays acquired until the
    // finally block releases it, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument indexes start at 1, matching SQLite's numbering of ? placeholders.
    int _argIndex = 1;
    // A null id is bound as NULL. Because id = NULL is never true, the query then matches nothing
    // and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The check runs after binding and before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false leaves the cursor uncopied, and null passes no
    // cancellation signal, so the query cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not by position, so the order in which SELECT * returns them
      // does not matter. If a column is absent from the result, getColumnIndexOrThrow throws
      // before any row is read.
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      final WordBookOverview _result;
      // Only the first row is mapped, and any further rows with the same id are ignored. An empty
      // result takes the else branch.
      if(_cursor.moveToFirst()) {
        // The object is created only when a row exists, then filled one setter at a time in the
        // table's column order.
        _result = new WordBookOverview();
        final Integer _tmpLevel;
        // isNull is checked first because getInt cannot represent NULL. The Integer stays null, so
        // a caller can tell an unset level from a level of 0.
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _result.setLevel(_tmpLevel);
        final int _tmpWordCount;
        // word_count is read with no isNull check, matching the adapter, which always writes a
        // number to it.
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _result.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _result.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _result.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _result.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _result.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _result.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _result.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _result.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _result.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _result.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        // Converts the stored JSON text back into the tag object with Converters.jsonToCedictInfo,
        // the read-side partner of the objectToJson call in bind.
        _result.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _result.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _result.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _result.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _result.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _result.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _result.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _result.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _result.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _result.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _result.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _result.setSalesUrl(_tmpSalesUrl);
      } else {
        // When no row matches, the result is null, so callers must check it before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both steps sit in finally, so an
      // exception while mapping a row still frees them.
      _cursor.close();
      // Returns the query object to Room's pool. Using _statement after this point would touch an
      // object that another query may already be using.
      _statement.release();
    }
  }

  /**
   * Returns every row as a list, with no filter and no ORDER BY. The order is whatever SQLite
   * produces and is not guaranteed to be the same from one call to the next.
   */
  @Override
  public List<WordBookOverview> getAll() {
    final String _sql = "SELECT * FROM word_book_overview";
    // The query has no arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The 27 index lookups run once per query, before the loop, and every row then reuses the
      // same indexes.
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      // The list is presized to the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last one.
      while(_cursor.moveToNext()) {
        final WordBookOverview _item;
        // A new object is created for each row and never reused across iterations, so each element
        // of the list is independent of the others.
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        // The tag is decoded once per row, so a table of 50 rows makes 50 calls to
        // jsonToCedictInfo during one getAll.
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      // Returns a plain list that is not tied to the cursor, which the finally block closes right
      // after.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the menu1Id of the first row, ordered by order_menu_1, among rows with the given
   * menu_1 and a bookStatus of 10. Returns 0 when nothing matches.
   */
  @Override
  public int getMenu1IdByMenu1(final String menu1) {
    // DISTINCT collapses equal menu1Id values, and ORDER BY order_menu_1 decides which value comes
    // first. Only that first value is read below.
    final String _sql = "SELECT  DISTINCT menu1Id FROM word_book_overview where menu_1  = ? and bookStatus == 10 order by order_menu_1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menu1 is bound as NULL and matches no row, so the method returns 0.
    if (menu1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Example: two status-10 rows in the menu, both with menu1Id 7 and with order_menu_1 values
      // 2 and 5, give 7. With no matching row the result is 0, which is the same as a stored
      // menu1Id of 0.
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
   * Counts every row whose menu_1 equals the argument, whatever its bookStatus.
   */
  @Override
  public int countByMenu1(final String menu1) {
    // count(*) without GROUP BY always produces exactly one row, so a menu with no books gets its
    // 0 from the count itself.
    final String _sql = "SELECT  count(*) FROM word_book_overview where menu_1 = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menu1 is bound as NULL and matches nothing, so the count is 0.
    if (menu1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 holds the count. The else branch covers a cursor with no row, which returns 0.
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
   * Works like countByMenu1 but counts only rows with a bookStatus of 10. For the same menu, the
   * result is never larger than countByMenu1.
   */
  @Override
  public int countActiveByMenu1(final String menu1) {
    // Example: a menu with 5 rows, 3 of them with bookStatus 10, gives 3 here and 5 from
    // countByMenu1.
    final String _sql = "SELECT  count(*) FROM word_book_overview where menu_1 = ? and bookStatus ==10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menu1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
   * Lists each menu_1 value once, taken from rows with a bookStatus of 10 and ordered by
   * order_menu_1.
   */
  @Override
  public List<String> getMenu1Names() {
    // A menu_1 value held only by rows with some other bookStatus does not appear in the result.
    final String _sql = "SELECT  DISTINCT menu_1 FROM word_book_overview where bookStatus == 10 order by order_menu_1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the number of distinct names, and an empty table yields an empty
      // list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 is read because the query selects a single column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists each menu_2 value once across the whole table. Unlike getMenu1Names, it has no
   * bookStatus filter.
   */
  @Override
  public List<String> getMenu2Names() {
    // Ordered by order_menu_2, which the adapter always writes as a number.
    final String _sql = "SELECT  DISTINCT menu_2 FROM word_book_overview order by order_menu_2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the distinct menu_2 values under one menu_1, limited to rows with a bookStatus of 10 and
   * a charged value other than 1. The result is ordered by order_menu_2 and then by id.
   */
  @Override
  public List<String> getMenu2ByMenu1(final String menu1) {
    // Example: under one menu_1, a row with menu_2 "A" and charged 1 and a row with menu_2 "B" and
    // charged 0 give only "B" here. getOrderedMenu2ByMenu1 returns both names.
    final String _sql = "SELECT DISTINCT menu_2 FROM word_book_overview where  menu_1 = ? and bookStatus == 10  and charged !=1 order by order_menu_2 asc ,id  asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menu1 matches no row, so the returned list is empty rather than null.
    if (menu1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getMenu2ByMenu1 without the charged condition. Its result holds every
   * value that method returns, plus any values found only on rows with charged 1.
   */
  @Override
  public List<String> getOrderedMenu2ByMenu1(final String menu1) {
    // Where menu_2 values share the same order_menu_2, the id sort key orders them.
    final String _sql = "SELECT DISTINCT menu_2 FROM word_book_overview where  menu_1 = ? and bookStatus == 10   order by order_menu_2 asc ,id  asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menu1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns show_default_sort for one id, or 0 when no row matches, so a missing book and a stored
   * 0 look the same to the caller.
   */
  @Override
  public int getShowDefaultSort(final String id) {
    // The upper-case table name refers to the same word_book_overview table, because SQLite does
    // not treat table names as case-sensitive.
    final String _sql = "SELECT show_default_sort FROM WORD_BOOK_OVERVIEW WHERE id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, matches no row, and leads to the 0 fallback below.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // If more than one row matches, only the first row's value is returned.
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
   * Lists each menu1Id once from rows with a bookStatus of 10, ordered by order_menu_1.
   */
  @Override
  public List<Integer> getDistinctMenu1Ids() {
    final String _sql = "SELECT  DISTINCT menu1Id FROM word_book_overview where bookStatus == 10 order by order_menu_1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Elements are boxed Integers, so the list can hold a null for a NULL menu1Id.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL menu1Id becomes a null element instead of 0, so callers that unbox the elements
        // must expect null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that runs the unfiltered full-table query when it is subscribed, so building
   * it does not block the caller. Each subscription runs the query again and produces a new list.
   */
  @Override
  public Single<List<WordBookOverview>> getAllSingle() {
    final String _sql = "SELECT * FROM word_book_overview";
    // The query object is acquired when getAllSingle is called, not when the Single is subscribed.
    // Every subscription of the returned Single reuses that same object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle wraps the Callable as the Single's source. call always returns a list,
    // so an empty table emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<WordBookOverview>>() {
      // Runs on the thread the subscription runs on and maps every row the same way getAll does.
      @Override
      public List<WordBookOverview> call() throws Exception {
        // Only the cursor is closed in this call's finally block. The query object stays acquired,
        // because later subscriptions reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
          final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
          final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
          final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
          final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
          final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
          final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
          final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
          final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
          final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
          final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
          final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
          final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
          final List<WordBookOverview> _result_1 = new ArrayList<WordBookOverview>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordBookOverview _item_1;
            _item_1 = new WordBookOverview();
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item_1.setLevel(_tmpLevel);
            final int _tmpWordCount;
            _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
            _item_1.setWordCount(_tmpWordCount);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            _item_1.setBookName(_tmpBookName);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            _item_1.setAuthor(_tmpAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item_1.setSource(_tmpSource);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item_1.setDesc(_tmpDesc);
            final String _tmpRecommendation;
            _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
            _item_1.setRecommendation(_tmpRecommendation);
            final int _tmpBookStatus;
            _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
            _item_1.setBookStatus(_tmpBookStatus);
            final int _tmpMenu1Id;
            _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
            _item_1.setMenu1Id(_tmpMenu1Id);
            final int _tmpMenu2Id;
            _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
            _item_1.setMenu2Id(_tmpMenu2Id);
            final int _tmpIdentityOrder;
            _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
            _item_1.setIdentityOrder(_tmpIdentityOrder);
            final int _tmpIdentityShow;
            _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
            _item_1.setIdentityShow(_tmpIdentityShow);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTag);
            // Decoding happens inside call, so an exception from jsonToCedictInfo is delivered as
            // the Single's error instead of being thrown where getAllSingle was called.
            _item_1.setTag(Converters.jsonToCedictInfo(_tmp));
            final String _tmpCoverUrl;
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            _item_1.setCoverUrl(_tmpCoverUrl);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _item_1.setVersion(_tmpVersion);
            final int _tmpShowDefaultSort;
            _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
            _item_1.setShowDefaultSort(_tmpShowDefaultSort);
            final String _tmpDownloadUrl;
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            _item_1.setDownloadUrl(_tmpDownloadUrl);
            final String _tmpMd5Code;
            _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
            _item_1.setMd5Code(_tmpMd5Code);
            final Integer _tmpOrderMenu1;
            if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
              _tmpOrderMenu1 = null;
            } else {
              _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
            }
            _item_1.setOrderMenu1(_tmpOrderMenu1);
            final int _tmpOrderMenu2;
            _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
            _item_1.setOrderMenu2(_tmpOrderMenu2);
            final Integer _tmpBottomOrder;
            if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
              _tmpBottomOrder = null;
            } else {
              _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
            }
            _item_1.setBottomOrder(_tmpBottomOrder);
            final String _tmpMenu1;
            _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
            _item_1.setMenu1(_tmpMenu1);
            final String _tmpMenu2;
            _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
            _item_1.setMenu2(_tmpMenu2);
            final int _tmpCharged;
            _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
            _item_1.setCharged(_tmpCharged);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final String _tmpSalesUrl;
            _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
            _item_1.setSalesUrl(_tmpSalesUrl);
            _result_1.add(_item_1);
          }
          // The returned list becomes the Single's success value.
          return _result_1;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the garbage collector finalizes this Callable. It
      // stays held for as long as the Single or any subscription keeps the Callable reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns all rows with a bookStatus of 10, ordered first by order_menu_1 and then by
   * bottom_order.
   */
  @Override
  public List<WordBookOverview> findAllOrdered() {
    // Both sort keys are nullable, and in ascending order SQLite sorts NULL before numbers. Rows
    // with order_menu_1 values NULL, 1, 1 and 2 come out in that order, and the two 1s are then
    // ordered by bottom_order.
    final String _sql = "SELECT * FROM word_book_overview where bookStatus == 10 order by order_menu_1,bottom_order asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      // Rows are added in the sorted order of the query, and the list keeps that order.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose menu_2 and type both match. There is no bookStatus filter and no ORDER
   * BY.
   */
  @Override
  public List<WordBookOverview> findByMenu2AndType(final String menu2, final int type) {
    final String _sql = "SELECT * FROM word_book_overview where menu_2 =? and type =?";
    // Sized for two arguments: menu_2 at index 1 and type at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (menu2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu2);
    }
    // The second placeholder takes type as a long. A null menu2 at index 1 matches nothing, so the
    // list is then empty whatever the type.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose id is in the given list. The list must not be null, because its size is
   * read before any SQL runs.
   */
  @Override
  public List<WordBookOverview> findByIds(final List<String> ids) {
    // The SQL is built on every call, because the number of placeholders depends on how many ids
    // are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM WORD_BOOK_OVERVIEW WHERE id IN(");
    // The placeholder count equals the list size. For ids "a", "b" and "c" the SQL becomes SELECT
    // * FROM WORD_BOOK_OVERVIEW WHERE id IN(?,?,?), and three arguments are bound.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, hence the leading 0. Each element then takes the
    // next index, starting at 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in iteration order. A null element is bound as NULL and matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Moves to the next placeholder, so the last of n elements is bound at index n.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      // Rows come back in the order SQLite returns them, not in the order of ids. An id listed
      // twice still yields its row once, and ids with no row are left out without any error.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item_1;
        _item_1 = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item_1.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item_1.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item_1.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item_1.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item_1.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item_1.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item_1.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item_1.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item_1.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item_1.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item_1.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item_1.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item_1.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item_1.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item_1.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item_1.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item_1.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item_1.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item_1.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item_1.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item_1.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item_1.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item_1.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item_1.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item_1.setSalesUrl(_tmpSalesUrl);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows under one menu_2 with a bookStatus of 10 and a charged value other than 1,
   * ordered by bottom_order and then by id.
   */
  @Override
  public List<WordBookOverview> findSellableByMenu2(final String menu2) {
    // Example: three qualifying rows with bottom_order 2, NULL and 2 and ids "b", "c" and "a" come
    // out as "c", then "a", then "b". The NULL sorts first, and the tie at 2 is broken by id.
    final String _sql = "SELECT * FROM word_book_overview where  menu_2 = ? and bookStatus == 10 and charged !=1  order by bottom_order asc ,id  asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menu2 matches nothing, so the list comes back empty.
    if (menu2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same ordering as findSellableByMenu2 but keeps rows with charged 1. For the same
   * menu_2, its result contains every row that method returns.
   */
  @Override
  public List<WordBookOverview> findActiveByMenu2(final String menu2) {
    // Only menu_2 and bookStatus are filtered, so rows from any menu_1 that share this menu_2 are
    // included.
    final String _sql = "SELECT * FROM word_book_overview where menu_2 = ? and bookStatus == 10  order by bottom_order asc ,id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menu2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows matching both menu_1 and menu_2 that also have identityShow 1 and a bookStatus of
   * 10, ordered by bottom_order and then by id.
   */
  @Override
  public List<WordBookOverview> findVisibleByMenus(final String menu1, final String menu2) {
    // All four conditions must hold together. A row is dropped as soon as either menu differs or
    // either flag has another value.
    final String _sql = "SELECT * FROM word_book_overview where menu_1 = ? and menu_2 = ? and identityShow == 1  and bookStatus == 10  order by bottom_order asc ,id  asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (menu1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu1);
    }
    // Each menu string gets its own index. A null in either position makes the whole query match
    // nothing.
    _argIndex = 2;
    if (menu2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a LIKE search over book_name among rows with a bookStatus of 10 and sorts the matches by
   * name, ignoring ASCII case.
   */
  @Override
  public List<WordBookOverview> searchByBookName(final String bookName) {
    // The argument is used as the whole LIKE pattern, so the caller must supply any % or _
    // wildcards. "%hsk%" matches "HSK 3" and "New hsk", while "hsk" alone matches only a name
    // equal to it apart from ASCII case.
    final String _sql = "SELECT * FROM word_book_overview WHERE book_name LIKE ? COLLATE NOCASE  and bookStatus = 10  order by book_name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern is bound as NULL. LIKE against NULL is never true, so the result is an empty
    // list.
    if (bookName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same search as searchByBookName with an extra identityShow 1 condition. For the same
   * pattern, its result is a subset of that method's result.
   */
  @Override
  public List<WordBookOverview> searchVisibleByBookName(final String bookName) {
    // Sorting uses COLLATE NOCASE, so names differing only in ASCII letter case sort next to each
    // other.
    final String _sql = "SELECT * FROM word_book_overview WHERE book_name LIKE ? COLLATE NOCASE  and bookStatus = 10  and identityShow == 1  order by book_name COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows under one menu_1 with identityShow 1 and a bookStatus of 10, across all menu_2
   * values, ordered by bottom_order and then by id.
   */
  @Override
  public List<WordBookOverview> findVisibleByMenu1(final String menu1) {
    // Because menu_2 is not filtered, rows from different menu_2 groups are interleaved by
    // bottom_order rather than grouped.
    final String _sql = "SELECT * FROM word_book_overview where menu_1 = ?  and identityShow == 1  and bookStatus == 10  order by bottom_order asc ,id  asc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menu1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like findVisibleByMenus without the identityShow condition, so rows with any
   * identityShow value are included.
   */
  @Override
  public List<WordBookOverview> findActiveByMenus(final String menu1, final String menu2) {
    final String _sql = "SELECT * FROM word_book_overview where menu_1 = ? and menu_2 = ? and bookStatus == 10  order by bottom_order asc ,id  asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (menu1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu1);
    }
    // menu2 is bound at index 2 after menu1 at index 1, following the order of the placeholders in
    // the SQL.
    _argIndex = 2;
    if (menu2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfMenu1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu1Id");
      final int _cursorIndexOfMenu2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "menu2Id");
      final int _cursorIndexOfIdentityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "identityOrder");
      final int _cursorIndexOfIdentityShow = CursorUtil.getColumnIndexOrThrow(_cursor, "identityShow");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfOrderMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_2");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMenu2 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_2");
      final int _cursorIndexOfCharged = CursorUtil.getColumnIndexOrThrow(_cursor, "charged");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_url");
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.setWordCount(_tmpWordCount);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpRecommendation;
        _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        _item.setRecommendation(_tmpRecommendation);
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBookStatus(_tmpBookStatus);
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.setMenu1Id(_tmpMenu1Id);
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.setMenu2Id(_tmpMenu2Id);
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.setIdentityOrder(_tmpIdentityOrder);
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.setIdentityShow(_tmpIdentityShow);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(Converters.jsonToCedictInfo(_tmp));
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.setShowDefaultSort(_tmpShowDefaultSort);
        final String _tmpDownloadUrl;
        _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.setDownloadUrl(_tmpDownloadUrl);
        final String _tmpMd5Code;
        _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        _item.setMd5Code(_tmpMd5Code);
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.setOrderMenu1(_tmpOrderMenu1);
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.setOrderMenu2(_tmpOrderMenu2);
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.setBottomOrder(_tmpBottomOrder);
        final String _tmpMenu1;
        _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        _item.setMenu1(_tmpMenu1);
        final String _tmpMenu2;
        _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        _item.setMenu2(_tmpMenu2);
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.setCharged(_tmpCharged);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSalesUrl;
        _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        _item.setSalesUrl(_tmpSalesUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the menu_1 of the book with the given id, or null when no row has that id.
   */
  @Override
  public String getMenu1ById(final String id) {
    final String _sql = "SELECT  menu_1 FROM word_book_overview where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read. A null id matches no row and takes the null branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
   * Returns the id of every row, with no filter and no defined order.
   */
  @Override
  public List<String> getAllIds() {
    final String _sql = "SELECT id FROM word_book_overview";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count, and an empty table yields an empty list, never
      // null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
