/*
 * Maps WordBook objects to rows of word_book_overview and back using Room's low-level statement
 * classes. Writes go through two objects built once in the constructor: an insert adapter that
 * binds sixteen columns in a fixed order, and a shared delete statement. Each read acquires a
 * RoomSQLiteQuery, binds its arguments and hands it to queryBooks or queryStrings. Those helpers
 * walk the cursor, then close it and release the query, so the caller must not touch the query
 * afterwards. getIsShowDefaultOrderById is the one read that walks its own cursor.
 */
package com.zenritec.recite.db.cedict;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * WordBookDao on the word_book_overview table: the WordBook columns only (tag is not stored).
 * Every method runs its SQL on the calling thread.
 */
public final class WordBookDaoImpl implements WordBookDao {
  /**
   * The database that every statement and query in this class runs against; transactions begin and
   * end on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insertAll; its query text and its bind order must stay in step.
   */
  private final EntityInsertionAdapter<WordBook> __insertionAdapterOfWordBook;

  /**
   * Reused by deleteAll; each acquire must be paired with a release so the shared statement can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WordBookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordBook = new EntityInsertionAdapter<WordBook>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key collides with a stored row overwrites that row instead
        // of failing, so inserting a refreshed list updates the stored books in place.
        return "INSERT OR REPLACE INTO `word_book_overview` (`book_name`,`author`,`download_url`,`word_count`,`id`,`cover_url`,`desc`,`version`,`bottom_order`,`order_menu_1`,`menu_1`,`md5_code`,`show_default_sort`,`level`,`source`,`recommendation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordBook value) {
        // Parameter positions follow the column list in createQuery exactly, from 1 for book_name
        // to 16 for recommendation; adding or removing a column means renumbering every later
        // bind.
        bindString(stmt, 1, value.bookName);
        bindString(stmt, 2, value.author);
        bindString(stmt, 3, value.download_url);
        // wordCount and show_default_sort go straight to bindLong with no null branch, unlike the
        // other numeric columns.
        stmt.bindLong(4, value.wordCount);
        bindString(stmt, 5, value.id);
        bindString(stmt, 6, value.cover_url);
        bindString(stmt, 7, value.desc);
        bindString(stmt, 8, value.version);
        bindInteger(stmt, 9, value.bottom_order);
        bindInteger(stmt, 10, value.order_menu_1);
        bindString(stmt, 11, value.menu_1);
        bindString(stmt, 12, value.md5_code);
        stmt.bindLong(13, value.show_default_sort);
        bindInteger(stmt, 14, value.level);
        bindString(stmt, 15, value.source);
        bindString(stmt, 16, value.recommendation);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM word_book_overview";
      }
    };
  }

  /**
   * Writes SQL NULL for a null value and the text otherwise, so nullable string fields come back
   * as null through queryBooks.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Does the same for nullable Integer fields; a non-null value is widened to long, so a level of
   * 3 binds as 3L.
   */
  private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public void insertAll(final List<WordBook> words) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole batch back, so no partial list is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWordBook.insert(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only in the finally block
    // after endTransaction, so it is returned even when the delete throws.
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
  public WordBook getBookById(final String id) {
    // A null id binds NULL, and "id = NULL" is never true in SQL, so the lookup then finds no row
    // and returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM word_book_overview where id =?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final List<WordBook> _result = queryBooks(_statement);
    // Returns only the first matching row, or null when no row matched.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<WordBook> getAllById(final List<String> ids) {
    // Builds one placeholder per id: ids ["a","b"] give "... WHERE id IN(?,?)" with "a" bound at 1
    // and "b" at 2. SQLite ignores the case of the table name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM WORD_BOOK_OVERVIEW WHERE id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    // Bind indexes start at 1 and follow the list order; a null entry binds NULL, which matches no
    // row.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return queryBooks(_statement);
  }

  @Override
  public List<WordBook> getAll() {
    return queryBooks(RoomSQLiteQuery.acquire("SELECT * FROM word_book_overview", 0));
  }

  @Override
  public List<WordBook> getAllByMenu() {
    // Sorts by order_menu_1 first, then by bottom_order within each menu, both ascending.
    return queryBooks(RoomSQLiteQuery.acquire("SELECT * FROM word_book_overview order by order_menu_1,bottom_order asc", 0));
  }

  @Override
  public List<String> selectAllBookId() {
    return queryStrings(RoomSQLiteQuery.acquire("SELECT id FROM word_book_overview", 0));
  }

  @Override
  public List<String> getAllMenus() {
    // DISTINCT returns each menu_1 value once; a NULL menu comes back through queryStrings as a
    // null entry.
    return queryStrings(RoomSQLiteQuery.acquire("SELECT  DISTINCT menu_1 FROM word_book_overview order by order_menu_1", 0));
  }

  @Override
  public int getIsShowDefaultOrderById(final String id) {
    // Reads show_default_sort of the first matching row. When no row matches it returns 0, the
    // same value as a stored 0, so a caller cannot tell the two cases apart.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT show_default_sort FROM WORD_BOOK_OVERVIEW WHERE id =? ", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collects column 0 of every row as a string, with a NULL cell becoming a null entry. The
   * finally block closes the cursor and releases the statement, so this method takes ownership of
   * the query it is given.
   */
  private List<String> queryStrings(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<WordBook> queryBooks(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * works whatever
      // order the table's columns are in. A missing column throws before any row is read.
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfBottomOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_order");
      final int _cursorIndexOfOrderMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_menu_1");
      final int _cursorIndexOfMenu1 = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_1");
      final int _cursorIndexOfMd5Code = CursorUtil.getColumnIndexOrThrow(_cursor, "md5_code");
      final int _cursorIndexOfShowDefaultSort = CursorUtil.getColumnIndexOrThrow(_cursor, "show_default_sort");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      // The list is sized to the cursor's row count. Each row yields a new WordBook, and an empty
      // result yields an empty list, never null.
      final List<WordBook> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WordBook _item = new WordBook();
        _item.bookName = _cursor.isNull(_cursorIndexOfBookName) ? null : _cursor.getString(_cursorIndexOfBookName);
        _item.author = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
        _item.download_url = _cursor.isNull(_cursorIndexOfDownloadUrl) ? null : _cursor.getString(_cursorIndexOfDownloadUrl);
        // wordCount and show_default_sort are read with getInt and no NULL check, unlike the
        // nullable columns around them.
        _item.wordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        _item.cover_url = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
        _item.desc = _cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc);
        _item.version = _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getString(_cursorIndexOfVersion);
        _item.bottom_order = _cursor.isNull(_cursorIndexOfBottomOrder) ? null : _cursor.getInt(_cursorIndexOfBottomOrder);
        _item.order_menu_1 = _cursor.isNull(_cursorIndexOfOrderMenu1) ? null : _cursor.getInt(_cursorIndexOfOrderMenu1);
        _item.menu_1 = _cursor.isNull(_cursorIndexOfMenu1) ? null : _cursor.getString(_cursorIndexOfMenu1);
        _item.md5_code = _cursor.isNull(_cursorIndexOfMd5Code) ? null : _cursor.getString(_cursorIndexOfMd5Code);
        _item.show_default_sort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.level = _cursor.isNull(_cursorIndexOfLevel) ? null : _cursor.getInt(_cursorIndexOfLevel);
        _item.source = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
        _item.recommendation = _cursor.isNull(_cursorIndexOfRecommendation) ? null : _cursor.getString(_cursorIndexOfRecommendation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws; after release
      // the query object must not be reused.
      _cursor.close();
      _statement.release();
    }
  }
}
