/*
 * Stores and reads book overview rows in the SQLite table word_book_overview through the Room
 * library. insertAll writes a batch with INSERT OR REPLACE inside one transaction, deleteAll
 * empties the table, and the remaining methods run SELECTs that filter by id, menu_1, menu_2,
 * type, a bookStatus of 10, an identityShow of 1 or a charged flag. Full-row readers open a
 * cursor, resolve the thirty column indexes by name, copy rows into new WordBookOverview objects
 * and close the cursor in a finally block; the blocking readers also release their pooled query
 * there. Two columns, tag and book_order_describe, are written as JSON text by
 * GsonUtils.toJsonSafe and read back with RoomTypeConverters.parseMeaning and parseBookOrders. The
 * blocking methods run on the caller's thread, while observeAll returns an RxJava Single whose
 * query runs only when it is subscribed.
 */
package app.wordbook;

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

import app.db.convert.RoomTypeConverters;

import com.torlalin.enviornment.utils.GsonUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WordBookOverviewDao over one RoomDatabase. State is limited to the three final fields
 * set in the constructor; every per-call object (query, cursor, result list) is created and freed
 * inside the method that uses it, so methods do not depend on each other's call order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordBookDaoImpl implements WordBookOverviewDao {
  // Database handle shared by every method and by both statement helpers below; transactions,
  // cursors and statements all come from this one instance, so a DAO built on a closed or
  // different database sees only that database's table.
  public final RoomDatabase __db;

  // Reusable writer for INSERT OR REPLACE rows; it owns the SQL text and the mapping from a
  // WordBookOverview to the thirty bind slots, and insertAll is its only caller in this class.
  public final EntityInsertionAdapter<WordBookOverview> __insertionAdapterOfWordBookOverview;

  // One compiled DELETE statement shared across calls; deleteAll must acquire it before use and
  // release it afterwards, or later callers cannot reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds both statement helpers once against the given database; nothing is executed here, the
  // SQL is compiled lazily when the helpers are first acquired.
  public WordBookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind must agree: the Nth column named in the INSERT
    // list receives whatever bind writes to index N.
    this.__insertionAdapterOfWordBookOverview = new EntityInsertionAdapter<WordBookOverview>(__db) {
      @Override
      public String createQuery() {
        // Thirty quoted column names and thirty placeholders, so bind indexes run from 1 to 30 in
        // this exact order: for example `level` is slot 1, `id` slot 3, `tag` slot 15 and
        // `book_order_describe` slot 30. Adding or moving a column here requires moving every
        // later bindX index by the same amount. OR REPLACE means a row that collides with an
        // existing one on a uniqueness constraint of the table replaces it instead of failing the
        // batch.
        return "INSERT OR REPLACE INTO `word_book_overview` (`level`,`word_count`,`id`,`book_name`,`author`,`source`,`desc`,`recommendation`,`bookStatus`,`menu1Id`,`menu2Id`,`units`,`identityOrder`,`identityShow`,`tag`,`cover_url`,`version`,`show_default_sort`,`download_url`,`md5_code`,`order_menu_1`,`order_menu_2`,`bottom_order`,`menu_1`,`menu_2`,`charged`,`type`,`sales_url`,`modelType`,`book_order_describe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement. Reference-typed values (String, Integer) are checked
      // for null and written as SQL NULL; primitive int getters cannot be null and go straight to
      // bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, WordBookOverview value) {
        // level is a nullable Integer, so a missing level is stored as NULL rather than 0, and the
        // readers below restore it as null.
        if (value.getLevel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLevel());
        }
        // wordCount is a primitive, so it is always written as a number; a book with no words
        // stores 0, not NULL.
        stmt.bindLong(2, value.getWordCount());
        // id is text and may be bound as NULL; the lookups by id below compare with =, which never
        // matches NULL, so a row saved with a null id cannot be found through selectById.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        // Each of the following text properties follows the same rule: null becomes SQL NULL,
        // anything else is stored verbatim with bindString.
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
        // bookStatus, menu1Id and menu2Id are primitive ints written to slots 9 to 11; the
        // visibility and activity queries below compare bookStatus with 10, so the stored number
        // decides whether a book appears in them.
        stmt.bindLong(9, value.getBookStatus());
        stmt.bindLong(10, value.getMenu1Id());
        stmt.bindLong(11, value.getMenu2Id());
        // units is stored as plain text here, with no conversion in either direction.
        if (value.getUnits() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUnits());
        }
        // identityOrder and identityShow go to slots 13 and 14; selectVisible* and
        // searchVisibleByName keep only rows whose identityShow equals 1.
        stmt.bindLong(13, value.getIdentityOrder());
        stmt.bindLong(14, value.getIdentityShow());
        // tag is turned into JSON text before binding; a null result from toJsonSafe is stored as
        // NULL. The readers convert this text back with RoomTypeConverters.parseMeaning, so the
        // two conversions must agree on the text format for a tag to round-trip.
        final String _tmp = GsonUtils.toJsonSafe(value.getTag());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // Cover URL, version, download URL and MD5 code below are opaque strings to this class and
        // are never used in a WHERE clause.
        if (value.getCoverUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCoverUrl());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVersion());
        }
        // show_default_sort is a primitive written to slot 18; selectShowDefaultSort reads back
        // exactly this column for one id.
        stmt.bindLong(18, value.getShowDefaultSort());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDownloadUrl());
        }
        if (value.getMd5Code() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMd5Code());
        }
        // orderMenu1 is nullable and may be stored as NULL, while orderMenu2 at slot 22 is
        // primitive and always numeric; selectMenu1Distinct and selectMenu1Ids sort by
        // order_menu_1, the menu_2 queries by order_menu_2.
        if (value.getOrderMenu1() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getOrderMenu1());
        }
        stmt.bindLong(22, value.getOrderMenu2());
        // bottomOrder may be NULL; most list queries sort by bottom_order ascending, and SQLite
        // places NULL before every number in ascending order, so books without a bottom order are
        // listed first.
        if (value.getBottomOrder() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getBottomOrder());
        }
        // menu_1 and menu_2 are the text keys the menu queries match with = ?; a null here is
        // stored as NULL and can never be matched by those queries.
        if (value.getMenu1() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMenu1());
        }
        if (value.getMenu2() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMenu2());
        }
        // charged (slot 26) and type (slot 27) are primitives. Because charged is always bound as
        // a number, the "charged != 1" filters below see a real value for every row written
        // through this adapter.
        stmt.bindLong(26, value.getCharged());
        stmt.bindLong(27, value.getType());
        // salesUrl is a nullable string stored as-is.
        if (value.getSalesUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSalesUrl());
        }
        // modelType is a primitive written to slot 29.
        stmt.bindLong(29, value.getModelType());
        // The book order descriptions are converted to JSON text for the last slot; readers
        // restore them with RoomTypeConverters.parseBookOrders and pass the result to
        // setBookOrderDescribes.
        final String _tmp_1 = GsonUtils.toJsonSafe(value.getBookOrderDescribes());
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
      }
    };
    // Statement shared by deleteAll; it takes no arguments, so the same compiled form can be
    // reused on every call without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in the table is removed, whatever its status, menu or id.
        final String _query = "DELETE FROM word_book_overview";
        return _query;
      }
    };
  }

  // Writes the whole list as one unit. If any row fails to insert, setTransactionSuccessful is
  // skipped and endTransaction rolls back, so none of the rows from this call remain. An empty
  // list commits an empty transaction; a null list is passed straight to the adapter.
  @Override
  public void insertAll(final List<WordBookOverview> wordBooks) {
    // Fails fast when a blocking write is attempted from inside a suspending Room transaction,
    // before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    // Begin before inserting so the adapter's individual inserts share one transaction rather than
    // committing one by one.
    __db.beginTransaction();
    try {
      // The adapter binds and executes each element in list order; with OR REPLACE, a later
      // element colliding with an earlier one on a unique key overwrites it.
      __insertionAdapterOfWordBookOverview.insert(wordBooks);
      // Marks the work as committed; this must be the last step inside try so that an exception
      // from insert leaves the transaction unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction: it commits if marked successful, otherwise rolls back, and
      // the exception from the try block still propagates.
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction so the delete either fully applies or is rolled back on
  // failure.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire happens before the transaction starts and is released in the finally block below, so
    // the shared statement is returned even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but the count is discarded and the
      // method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended first and the statement released second; both run whatever
      // happened in the try block.
      __db.endTransaction();
      // Hands the shared statement back so the next deleteAll can acquire it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row in the table as new WordBookOverview objects; the list is empty, never null,
  // when the table is empty.
  @Override
  public List<WordBookOverview> getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite scans the table; callers must
    // not rely on insertion order.
    final String _sql = "SELECT * FROM word_book_overview";
    // Borrows a pooled query object with zero argument slots; it is returned to the pool by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread; no cancellation signal is passed, so the
    // call cannot be interrupted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything that touches the cursor sits inside try so the cursor is closed and the query
    // released even if a column lookup or conversion throws.
    try {
      // Column positions are resolved once by name, before the loop, and reused for every row;
      // getColumnIndexOrThrow throws if the table lacks a column, so a schema missing any of these
      // thirty names fails here rather than while reading a row.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      // The entity property is called bookOrderDescribes but the column is book_order_describe, so
      // the lookup must use the column name.
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // The list is presized to the cursor's row count; with zero rows the loop body never runs
      // and the empty list is returned.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one and the
      // loop ends once it returns false after the last row.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        // A new object per row; fields are assigned directly except the book order descriptions,
        // which go through their setter.
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        // level is read as a nullable Integer: an SQL NULL becomes null instead of a number,
        // matching how bind stored a null level.
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        // Primitive-typed columns are read directly with getInt and no null check, mirroring bind,
        // which always writes them as numbers.
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        // Text columns use the same pattern as level: a NULL cell becomes a Java null, anything
        // else is read with getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        // The raw JSON text for the tag column is read first, then converted; a NULL cell passes
        // null to the converter.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Restores the tag value from the JSON written by GsonUtils.toJsonSafe during insert.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        // order_menu_1 and bottom_order are the only numeric columns read as nullable Integer
        // besides level; order_menu_2 is read as a plain int.
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        // book_order_describe is read as raw text into _tmp_1 because _tmp is already taken by the
        // tag text in this loop body.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Unlike the other properties, the descriptions are assigned through
        // setBookOrderDescribes, so any logic in that setter runs for each row read.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        // Rows are appended in cursor order, so the list keeps the order SQLite returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor frees its window; it happens before the pooled query is released.
      _cursor.close();
      // Returns the query object to Room's pool; after this the statement must not be used again.
      _statement.release();
    }
  }

  // Looks up one book by its id and returns a fully populated WordBookOverview, or null when no
  // row matches.
  @Override
  public WordBookOverview selectById(final String id) {
    // The id is passed as a bound argument, not concatenated into the SQL, so any characters in it
    // are matched literally.
    final String _sql = "SELECT * FROM word_book_overview where id =?";
    // One argument slot, filled at index 1 below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL; "id = NULL" is never true in SQL, so a null id always yields
    // no row and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The lookup runs on the calling thread like the other blocking methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All thirty indexes are resolved even though at most one row is read.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Declared final and assigned exactly once in either branch below, so the method has a
      // single return point.
      final WordBookOverview _result;
      // Only the first row is read; if several rows shared the same id the others would be
      // ignored, and with no row the else branch returns null.
      if (_cursor.moveToFirst()) {
        // The first row is copied field by field with the same null rules as getAll.
        _result = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _result.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _result.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _result.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _result.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _result.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _result.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _result.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _result.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _result.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _result.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // The stored tag JSON is converted back the same way as in the list readers.
        _result.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _result.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _result.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _result.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _result.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _result.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _result.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _result.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _result.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _result.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _result.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _result.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // The book order descriptions are rebuilt from their JSON text and set through the setter.
        _result.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
      } else {
        // No matching row: null tells the caller the id is unknown, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the show_default_sort value for one id, or 0 when the id is not found.
  @Override
  public int selectShowDefaultSort(final String id) {
    // The table name is written in capitals here; SQLite identifiers are case-insensitive, so this
    // still reads word_book_overview.
    final String _sql = "SELECT show_default_sort FROM WORD_BOOK_OVERVIEW WHERE id =? ";
    // One slot for the id, bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with selectById, a null id matches nothing, so the result is then 0.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads column 0, the only selected column; the first matching row wins if several exist.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // 0 is returned both when no row matches and when the stored value is 0, so callers cannot
        // tell these cases apart from the result alone.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose id is in the given list, unsorted.
  @Override
  public List<WordBookOverview> selectByIds(final List<String> bookIds) {
    // The SQL is assembled at run time because the number of placeholders depends on the list
    // length.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM word_book_overview WHERE id IN (");
    // bookIds must be non-null since size() is called on it directly.
    final int _inputSize = bookIds.size();
    // Appends one placeholder per id separated by commas; for three ids the statement ends up as
    // "... WHERE id IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the IN list is the only placeholder group
    // in the statement.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized for exactly _argCount bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order starting at index 1, so the first id fills the first placeholder;
    // duplicate ids simply repeat a value and do not produce duplicate rows.
    for (String _item : bookIds) {
      // A null element is bound as NULL, which never equals any id inside IN, so it contributes no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is fully bound before the assertion and the query run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same thirty column lookups as getAll, done once for this cursor.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // No ORDER BY: the result need not follow the order of bookIds, and ids with no row are
      // silently absent, so the list can be shorter than the input.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Each row is copied into a new WordBookOverview in the same way as getAll.
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item is already used by the binding loop above.
        final WordBookOverview _item_1;
        _item_1 = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item_1.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item_1.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item_1.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item_1.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item_1.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item_1.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item_1.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item_1.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item_1.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item_1.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item_1.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item_1.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item_1.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag text converted back through RoomTypeConverters.parseMeaning, like every other
        // full-row reader.
        _item_1.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item_1.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item_1.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item_1.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item_1.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item_1.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item_1.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item_1.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item_1.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item_1.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item_1.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item_1.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item_1.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Descriptions converted with parseBookOrders and assigned through the setter.
        _item_1.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item_1);
      }
      // May be empty if none of the ids exist.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns books from the given id list that also pass the status and visibility filter, sorted
  // for display.
  @Override
  public List<WordBookOverview> selectVisibleByIds(final List<String> bookIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same dynamic IN list as selectByIds, but the closing text below adds filters and an ORDER BY
    // after the placeholders.
    _stringBuilder.append("SELECT * FROM word_book_overview WHERE id IN (");
    final int _inputSize = bookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only rows with bookStatus 10 and identityShow 1 are kept. Ordering is by bottom_order, then
    // id to break ties; for example bottom orders NULL, 1, 1, 5 with ids "b" and "a" on the two 1s
    // come out as NULL, 1/"a", 1/"b", 5. id is text, so the tie-break compares strings.
    _stringBuilder.append(") AND bookStatus = 10 AND identityShow = 1 ORDER BY bottom_order ASC, id ASC");
    final String _sql = _stringBuilder.toString();
    // Still one argument per id; the status and visibility values are literals in the SQL, not
    // bound arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 upward in list order.
    for (String _item : bookIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Assertion and query run only after every placeholder is bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes resolved once before reading rows.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Presized to the number of rows that passed the filters, which may be fewer than bookIds.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Cursor order is the ORDER BY order, and rows are appended in that order, so the list keeps
      // the display sort.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item_1;
        _item_1 = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item_1.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item_1.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item_1.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item_1.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item_1.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item_1.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item_1.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        // bookStatus is still copied into the entity even though every returned row has the value
        // 10.
        _item_1.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item_1.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item_1.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item_1.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item_1.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        // identityShow is likewise always 1 for rows returned here.
        _item_1.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        _item_1.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item_1.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item_1.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item_1.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item_1.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item_1.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item_1.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        // bottom_order is copied as a nullable Integer; null values appear at the front of the
        // list because of the ascending sort.
        _item_1.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item_1.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item_1.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item_1.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item_1.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item_1.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        _item_1.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item_1);
      }
      // The list is non-null; it is empty when no requested id is active and visible.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose id is in the given list; the filtering and unsorted result are the same as
  // selectByIds.
  @Override
  public List<WordBookOverview> findByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Upper-case table name and no space before the parenthesis; both forms are accepted by SQLite
    // and select the same rows as selectByIds.
    _stringBuilder.append("SELECT * FROM WORD_BOOK_OVERVIEW WHERE id IN(");
    // ids must be non-null because size() is called on it.
    final int _inputSize = ids.size();
    // One placeholder per id, comma-separated, for example "IN(?,?)" for two ids.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound at the next index, starting at 1; nulls become NULL and match nothing.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs the blocking query once all arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes found by name, failing fast if any are missing.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Capacity taken from the matched row count.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Rows are copied in the order SQLite returns them, which is not guaranteed to follow the
      // input list.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item_1;
        _item_1 = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item_1.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item_1.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item_1.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item_1.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item_1.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item_1.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item_1.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item_1.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item_1.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item_1.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item_1.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item_1.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item_1.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag JSON turned back into the entity's tag value.
        _item_1.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item_1.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item_1.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item_1.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item_1.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item_1.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item_1.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item_1.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item_1.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item_1.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item_1.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item_1.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item_1.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Book order descriptions rebuilt from JSON and set via the setter.
        _item_1.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item_1);
      }
      // Missing ids leave no trace in the result; compare the result's ids with the input if that
      // matters.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the active, visible books of one menu_1 value, sorted by bottom_order and then id.
  @Override
  public List<WordBookOverview> selectVisibleByMenu1(final String menu_1) {
    // In SQLite == is the same as =, and the extra spaces are ignored. A row is kept only when
    // menu_1 equals the argument, identityShow is 1 and bookStatus is 10.
    final String _sql = "SELECT * FROM word_book_overview where menu_1 = ?  and identityShow == 1  and bookStatus == 10  order by bottom_order asc ,id  asc ";
    // One argument slot for the menu_1 value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menu_1 is bound as NULL and matches no rows, so the result is then empty.
    if (menu_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_1);
    }
    // Blocking check and query run after the single bind.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes for all thirty columns looked up once.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Sized to the number of matching rows.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Rows arrive already sorted, so appending keeps bottom_order/id order.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag converted from its stored JSON text.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        // Null bottom orders are kept as null and sit at the head of the sorted list.
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // The converted descriptions go through setBookOrderDescribes.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Empty, not null, when the menu has no active visible books.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each distinct menu_1 text among active rows, sorted by order_menu_1.
  @Override
  public List<String> selectMenu1Distinct() {
    // Only rows with bookStatus 10 contribute. DISTINCT applies to menu_1 alone, so two menu_1
    // values never repeat even if their rows have different order_menu_1 values.
    final String _sql = "SELECT  DISTINCT menu_1 FROM word_book_overview where bookStatus == 10 order by order_menu_1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One string per distinct menu_1 value.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL menu_1 among active rows becomes a null element in the list, so callers may need
        // to skip nulls.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // The list follows order_menu_1 order and may be empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each distinct menu_2 text over the whole table, sorted by order_menu_2.
  @Override
  public List<String> selectMenu2Distinct() {
    // Unlike selectMenu1Distinct there is no bookStatus filter here, so menu_2 values of every row
    // are included regardless of status.
    final String _sql = "SELECT  DISTINCT menu_2 FROM word_book_overview order by order_menu_2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the number of distinct values returned.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL menu_2 turns into a null element rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // Order follows order_menu_2 ascending.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the distinct menu_2 values of active books inside one menu_1, in order_menu_2 then id
  // order.
  @Override
  public List<String> selectMenu2ByMenu1(final String menu_1) {
    // Filters on menu_1 = ? and bookStatus 10 before DISTINCT; the id in ORDER BY only breaks ties
    // between rows with equal order_menu_2.
    final String _sql = "SELECT DISTINCT menu_2 FROM word_book_overview where  menu_1 = ? and bookStatus == 10   order by order_menu_2 asc ,id  asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menu_1 matches no rows, giving an empty list.
    if (menu_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One entry per distinct menu_2 found.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL menu_2 in a matching row is returned as a null entry.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // Empty, never null, when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as selectMenu2ByMenu1 but keeps only menu_2 values that have at least one row with
  // charged other than 1.
  @Override
  public List<String> selectFreeMenu2ByMenu1(final String menu_1) {
    // "charged != 1" drops rows whose charged value is 1; a menu_2 whose rows are all charged 1 is
    // therefore missing from this list but present in selectMenu2ByMenu1.
    final String _sql = "SELECT DISTINCT menu_2 FROM word_book_overview where  menu_1 = ? and bookStatus == 10  and charged !=1 order by order_menu_2 asc ,id  asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null argument binds NULL and yields an empty list.
    if (menu_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the distinct menu_2 values that survived the charged filter.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL menu_2 becomes a null element.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // Ordered by order_menu_2, then id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows with the given menu_2 and type, with no status or visibility filter and no
  // sort.
  @Override
  public List<WordBookOverview> selectByMenu2AndType(final String menu2, final int type) {
    // Both conditions use bound arguments; inactive and hidden books are included because no
    // bookStatus or identityShow test is present.
    final String _sql = "SELECT * FROM word_book_overview where menu_2 =? and type =?";
    // Two argument slots: menu_2 at index 1 and type at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null menu2 binds NULL, so nothing matches and the list is empty whatever the type.
    if (menu2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu2);
    }
    // Moves to the second slot before binding type; the indexes must follow the order of ? in the
    // SQL.
    _argIndex = 2;
    // type is a primitive int and is bound as a 64-bit integer, so it can never be NULL.
    _statement.bindLong(_argIndex, type);
    // Query runs after both arguments are set.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Thirty column indexes resolved once.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Presized to the matched row count.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // No ORDER BY, so rows come back in SQLite's scan order.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag JSON parsed back into the entity.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // type is copied back even though every returned row has the requested value.
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Descriptions restored and set via the setter.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Empty when no row has this menu_2 and type pair.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns active books under one menu_2 whose charged value is not 1, sorted by bottom_order
  // then id.
  @Override
  public List<WordBookOverview> selectFreeByMenu2(final String menu_2) {
    // Three filters combine: menu_2 equals the argument, bookStatus is 10 and charged differs from
    // 1. For example, rows charged 0 and 2 are kept and a row charged 1 is dropped.
    final String _sql = "SELECT * FROM word_book_overview where  menu_2 = ? and bookStatus == 10 and charged !=1  order by bottom_order asc ,id  asc";
    // One slot for the menu_2 value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null menu_2 binds NULL and returns an empty list.
    if (menu_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes looked up by name before reading rows.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Sized to the rows that passed all three filters.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Sorted rows appended in arrival order.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag converted from the stored text.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        // Every returned row has a charged value other than 1.
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Book order descriptions rebuilt from JSON.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Non-null list in bottom_order/id order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every active book under one menu_2, with no charged or visibility filter, sorted by
  // bottom_order then id.
  @Override
  public List<WordBookOverview> selectActiveByMenu2(final String menu_2) {
    // Compared with selectFreeByMenu2, only the charged test is missing, so charged books are
    // included.
    final String _sql = "SELECT * FROM word_book_overview where menu_2 = ? and bookStatus == 10  order by bottom_order asc ,id asc";
    // Single slot for menu_2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds NULL and matches nothing.
    if (menu_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved once for the whole cursor.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Capacity from the row count of the filtered, sorted result.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Each sorted row becomes one entity, appended in order.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag restored with parseMeaning.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Descriptions restored with parseBookOrders and the setter.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Empty when the menu_2 value has no active books.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns active, visible books matching both menu keys, sorted by bottom_order then id.
  @Override
  public List<WordBookOverview> selectVisibleByMenu1AndMenu2(final String menu_1,
      final String menu_2) {
    // Both menu keys must match exactly, and identityShow must be 1 and bookStatus 10; a book with
    // the right menu_2 under a different menu_1 is excluded.
    final String _sql = "SELECT * FROM word_book_overview where menu_1 = ? and menu_2 = ? and identityShow == 1  and bookStatus == 10  order by bottom_order asc ,id  asc ";
    // Two slots: menu_1 first, then menu_2, matching the order of ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Either key being null makes its comparison fail, so a null in either argument gives an empty
    // list.
    if (menu_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_1);
    }
    // Switches to the second placeholder before binding menu_2.
    _argIndex = 2;
    if (menu_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_2);
    }
    // Runs the query once both keys are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Thirty column indexes looked up by name.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Sized to rows that met all four conditions.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Rows arrive in the requested order and are appended as read.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag converted back from JSON.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Descriptions set through the setter after conversion.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Non-null, possibly empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the menu_1 text of the book with the given id, or null.
  @Override
  public String selectMenu1ById(final String bookId) {
    // Selects one column only, so the value is read from index 0 rather than by name.
    final String _sql = "SELECT  menu_1 FROM word_book_overview where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookId matches no row, so the method returns null.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The first matching row is used; further rows with the same id are ignored.
      if (_cursor.moveToFirst()) {
        // A row can exist while its menu_1 is NULL; that also returns null, so null covers both
        // "no book" and "book without menu_1".
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // No row for this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the distinct menu1Id numbers of active books, sorted by order_menu_1.
  @Override
  public List<Integer> selectMenu1Ids() {
    // Only bookStatus 10 rows count, and duplicates are collapsed by DISTINCT before sorting.
    final String _sql = "SELECT  DISTINCT menu1Id FROM word_book_overview where bookStatus == 10 order by order_menu_1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Integer elements, so a NULL cell can be represented as null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Even though bind always stores menu1Id as a number, the read still checks for NULL and
        // keeps it as a null element.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          // Non-null cells are read as int and boxed.
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      // The list follows order_menu_1 and may be empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the menu1Id for one menu_1 text among active books, or 0 when none is found.
  @Override
  public int selectMenu1IdByMenu1(final String menu1) {
    // DISTINCT with ORDER BY still leaves only the first row being read; if one menu_1 maps to
    // several menu1Id values, the one sorted first by order_menu_1 is returned.
    final String _sql = "SELECT  DISTINCT menu1Id FROM word_book_overview where menu_1  = ? and bookStatus == 10 order by order_menu_1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menu1 matches no row, so the result is 0.
    if (menu1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the single selected column of the first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // 0 stands for "not found" and is indistinguishable from a stored id of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the id of every row in the table, in no defined order.
  @Override
  public List<String> selectAllIds() {
    // No status filter: inactive and hidden books are included.
    final String _sql = "SELECT id FROM word_book_overview";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the table's row count.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL id becomes a null entry.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // Empty when the table is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all active books under one menu_1, visible or not, sorted by bottom_order then id.
  @Override
  public List<WordBookOverview> selectActiveByMenu1(final String menu_1) {
    // Compared with selectVisibleByMenu1 the identityShow test is missing, so rows with any
    // identityShow value are returned.
    final String _sql = "SELECT * FROM word_book_overview where menu_1 = ?   and bookStatus == 10  order by bottom_order asc ,id  asc ";
    // One slot for menu_1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null menu_1 matches nothing and gives an empty list.
    if (menu_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes resolved once.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Sized to the number of active rows in this menu.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Sorted rows appended in order.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag text converted to the entity value.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Descriptions converted and set through the setter.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Empty when the menu has no active books.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every active book, grouped by menu order and then by bottom order.
  @Override
  public List<WordBookOverview> selectActiveOrdered() {
    // Sorts by order_menu_1 first and bottom_order second, both ascending; there is no id
    // tie-break, so rows equal on both keys can come back in any order. NULLs in either column
    // sort first.
    final String _sql = "SELECT * FROM word_book_overview where bookStatus == 10 order by order_menu_1,bottom_order asc";
    // No arguments are needed, so the pool slot count is zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes for all columns looked up before reading.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Sized to the count of active rows.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Each row becomes one entity in the sorted order.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag converted from JSON text.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Descriptions restored through the setter.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Non-null, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches active, visible books by name pattern, ordered by name without regard to case.
  @Override
  public List<WordBookOverview> searchVisibleByName(final String key) {
    // The pattern is matched with LIKE, so the caller must supply the wildcards: binding "%verb%"
    // finds any name containing "verb", while "verb" alone matches only a name equal to it.
    // Results are sorted by book_name under NOCASE, so "apple" and "Apple" sort together.
    final String _sql = "SELECT * FROM word_book_overview WHERE book_name LIKE ? COLLATE NOCASE  and bookStatus = 10  and identityShow == 1  order by book_name COLLATE NOCASE";
    // One slot for the search pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL; LIKE with NULL is never true, so the list is empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The key is bound as a value, so % and _ inside it act as LIKE wildcards rather than being
      // escaped.
      _statement.bindString(_argIndex, key);
    }
    // Search runs synchronously after binding.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes resolved once for all matches.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Sized to the number of matching, visible, active books.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Rows appended in case-insensitive name order.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag restored from JSON.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Book order descriptions restored and set.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Empty when nothing matches the pattern.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same name search as searchVisibleByName but without the identityShow test, so hidden active
  // books are returned too.
  @Override
  public List<WordBookOverview> searchByName(final String key) {
    // Filters only on the LIKE pattern and bookStatus 10; ordering is by book_name ignoring case.
    final String _sql = "SELECT * FROM word_book_overview WHERE book_name LIKE ? COLLATE NOCASE  and bookStatus = 10  order by book_name COLLATE NOCASE";
    // One slot for the pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null key gives no matches.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound verbatim, so wildcards in key take effect.
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Thirty indexes resolved once.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Sized to the matching active rows.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Rows copied in name order.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag text converted back.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Descriptions restored through the setter.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Non-null list in case-insensitive name order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all rows with the given menu_1, whatever their status or visibility.
  @Override
  public int countByMenu1(final String menu_1) {
    // count(*) without GROUP BY returns exactly one row, for example 3 when three rows have this
    // menu_1, and 0 when none do.
    final String _sql = "SELECT  count(*) FROM word_book_overview where menu_1 = ? ";
    // One slot for the menu_1 value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null menu_1 matches no rows, so the count is 0.
    if (menu_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The single result row holds the count in column 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback value when the cursor has no row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows with the given menu_1 and bookStatus 10; inactive rows that countByMenu1 includes
  // are left out here.
  @Override
  public int countActiveByMenu1(final String menu_1) {
    // For example, a menu_1 with five rows of which two have bookStatus 10 gives 5 from
    // countByMenu1 and 2 here.
    final String _sql = "SELECT  count(*) FROM word_book_overview where menu_1 = ? and bookStatus ==10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null menu_1 binds NULL and counts 0.
    if (menu_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The one aggregate row is read from column 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Used only if the cursor unexpectedly has no row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns active books matching both menu keys, visible or not, sorted by bottom_order then id.
  @Override
  public List<WordBookOverview> selectActiveByMenu1AndMenu2(final String menu_1,
      final String menu_2) {
    // Same as selectVisibleByMenu1AndMenu2 without the identityShow test.
    final String _sql = "SELECT * FROM word_book_overview where menu_1 = ? and menu_2 = ? and bookStatus == 10  order by bottom_order asc ,id  asc";
    // Two argument slots, menu_1 then menu_2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null in either key makes the result empty.
    if (menu_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_1);
    }
    // Moves to the second placeholder for menu_2.
    _argIndex = 2;
    if (menu_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menu_2);
    }
    // Query runs once both arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes resolved once.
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
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
      final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
      final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
      // Sized to rows matching both keys and the status.
      final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
      // Rows appended in the sorted order.
      while (_cursor.moveToNext()) {
        final WordBookOverview _item;
        _item = new WordBookOverview();
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.level = _tmpLevel;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.wordCount = _tmpWordCount;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        _item.bookName = _tmpBookName;
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.author = _tmpAuthor;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.desc = _tmpDesc;
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.recommendation = _tmpRecommendation;
        final int _tmpBookStatus;
        _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.bookStatus = _tmpBookStatus;
        final int _tmpMenu1Id;
        _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
        _item.menu1Id = _tmpMenu1Id;
        final int _tmpMenu2Id;
        _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
        _item.menu2Id = _tmpMenu2Id;
        final String _tmpUnits;
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _tmpUnits = null;
        } else {
          _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        }
        _item.units = _tmpUnits;
        final int _tmpIdentityOrder;
        _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
        _item.identityOrder = _tmpIdentityOrder;
        final int _tmpIdentityShow;
        _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
        _item.identityShow = _tmpIdentityShow;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTag);
        }
        // Tag converted back from JSON text.
        _item.tag = RoomTypeConverters.parseMeaning(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.cover_url = _tmpCoverUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final int _tmpShowDefaultSort;
        _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
        _item.show_default_sort = _tmpShowDefaultSort;
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.download_url = _tmpDownloadUrl;
        final String _tmpMd5Code;
        if (_cursor.isNull(_cursorIndexOfMd5Code)) {
          _tmpMd5Code = null;
        } else {
          _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
        }
        _item.md5_code = _tmpMd5Code;
        final Integer _tmpOrderMenu1;
        if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
          _tmpOrderMenu1 = null;
        } else {
          _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
        }
        _item.order_menu_1 = _tmpOrderMenu1;
        final int _tmpOrderMenu2;
        _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
        _item.order_menu_2 = _tmpOrderMenu2;
        final Integer _tmpBottomOrder;
        if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
          _tmpBottomOrder = null;
        } else {
          _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
        }
        _item.bottom_order = _tmpBottomOrder;
        final String _tmpMenu1;
        if (_cursor.isNull(_cursorIndexOfMenu1)) {
          _tmpMenu1 = null;
        } else {
          _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
        }
        _item.menu_1 = _tmpMenu1;
        final String _tmpMenu2;
        if (_cursor.isNull(_cursorIndexOfMenu2)) {
          _tmpMenu2 = null;
        } else {
          _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
        }
        _item.menu_2 = _tmpMenu2;
        final int _tmpCharged;
        _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
        _item.charged = _tmpCharged;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpSalesUrl;
        if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
          _tmpSalesUrl = null;
        } else {
          _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
        }
        _item.salesUrl = _tmpSalesUrl;
        final int _tmpModelType;
        _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
        _item.modelType = _tmpModelType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
        }
        // Descriptions converted and set through the setter.
        _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
        _result.add(_item);
      }
      // Empty when no active book has both keys.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Wraps a read of the whole table in an RxJava Single, so the query runs when a subscriber
  // subscribes rather than when this method is called.
  @Override
  public Single<List<WordBookOverview>> observeAll() {
    // Same SQL as getAll: every row, no filter and no ORDER BY.
    final String _sql = "SELECT * FROM word_book_overview";
    // The pooled query is acquired here, once per observeAll call, and shared by every
    // subscription of the returned Single; it is released in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs call() for each subscriber and delivers the returned list, or the
    // thrown exception as an error.
    return RxRoom.createSingle(new Callable<List<WordBookOverview>>() {
      @Override
      public List<WordBookOverview> call() throws Exception {
        // Executes the shared statement; since it has no arguments, rerunning it for another
        // subscriber needs no rebinding.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The try/finally only guards the cursor; the statement outlives this call so that later
        // subscriptions can reuse it.
        try {
          // Column indexes are resolved anew on every run.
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
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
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
          final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "modelType");
          final int _cursorIndexOfBookOrderDescribes = CursorUtil.getColumnIndexOrThrow(_cursor, "book_order_describe");
          // Sized to the table's current row count at subscription time.
          final List<WordBookOverview> _result = new ArrayList<WordBookOverview>(_cursor.getCount());
          // Each row becomes one new entity, appended in cursor order.
          while (_cursor.moveToNext()) {
            final WordBookOverview _item;
            _item = new WordBookOverview();
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item.level = _tmpLevel;
            final int _tmpWordCount;
            _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
            _item.wordCount = _tmpWordCount;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.id = _tmpId;
            final String _tmpBookName;
            if (_cursor.isNull(_cursorIndexOfBookName)) {
              _tmpBookName = null;
            } else {
              _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            }
            _item.bookName = _tmpBookName;
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            _item.author = _tmpAuthor;
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.source = _tmpSource;
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.desc = _tmpDesc;
            final String _tmpRecommendation;
            if (_cursor.isNull(_cursorIndexOfRecommendation)) {
              _tmpRecommendation = null;
            } else {
              _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
            }
            _item.recommendation = _tmpRecommendation;
            final int _tmpBookStatus;
            _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
            _item.bookStatus = _tmpBookStatus;
            final int _tmpMenu1Id;
            _tmpMenu1Id = _cursor.getInt(_cursorIndexOfMenu1Id);
            _item.menu1Id = _tmpMenu1Id;
            final int _tmpMenu2Id;
            _tmpMenu2Id = _cursor.getInt(_cursorIndexOfMenu2Id);
            _item.menu2Id = _tmpMenu2Id;
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            _item.units = _tmpUnits;
            final int _tmpIdentityOrder;
            _tmpIdentityOrder = _cursor.getInt(_cursorIndexOfIdentityOrder);
            _item.identityOrder = _tmpIdentityOrder;
            final int _tmpIdentityShow;
            _tmpIdentityShow = _cursor.getInt(_cursorIndexOfIdentityShow);
            _item.identityShow = _tmpIdentityShow;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTag);
            }
            // Tag converted from JSON as in the blocking readers.
            _item.tag = RoomTypeConverters.parseMeaning(_tmp);
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            _item.cover_url = _tmpCoverUrl;
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _item.version = _tmpVersion;
            final int _tmpShowDefaultSort;
            _tmpShowDefaultSort = _cursor.getInt(_cursorIndexOfShowDefaultSort);
            _item.show_default_sort = _tmpShowDefaultSort;
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            _item.download_url = _tmpDownloadUrl;
            final String _tmpMd5Code;
            if (_cursor.isNull(_cursorIndexOfMd5Code)) {
              _tmpMd5Code = null;
            } else {
              _tmpMd5Code = _cursor.getString(_cursorIndexOfMd5Code);
            }
            _item.md5_code = _tmpMd5Code;
            final Integer _tmpOrderMenu1;
            if (_cursor.isNull(_cursorIndexOfOrderMenu1)) {
              _tmpOrderMenu1 = null;
            } else {
              _tmpOrderMenu1 = _cursor.getInt(_cursorIndexOfOrderMenu1);
            }
            _item.order_menu_1 = _tmpOrderMenu1;
            final int _tmpOrderMenu2;
            _tmpOrderMenu2 = _cursor.getInt(_cursorIndexOfOrderMenu2);
            _item.order_menu_2 = _tmpOrderMenu2;
            final Integer _tmpBottomOrder;
            if (_cursor.isNull(_cursorIndexOfBottomOrder)) {
              _tmpBottomOrder = null;
            } else {
              _tmpBottomOrder = _cursor.getInt(_cursorIndexOfBottomOrder);
            }
            _item.bottom_order = _tmpBottomOrder;
            final String _tmpMenu1;
            if (_cursor.isNull(_cursorIndexOfMenu1)) {
              _tmpMenu1 = null;
            } else {
              _tmpMenu1 = _cursor.getString(_cursorIndexOfMenu1);
            }
            _item.menu_1 = _tmpMenu1;
            final String _tmpMenu2;
            if (_cursor.isNull(_cursorIndexOfMenu2)) {
              _tmpMenu2 = null;
            } else {
              _tmpMenu2 = _cursor.getString(_cursorIndexOfMenu2);
            }
            _item.menu_2 = _tmpMenu2;
            final int _tmpCharged;
            _tmpCharged = _cursor.getInt(_cursorIndexOfCharged);
            _item.charged = _tmpCharged;
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpSalesUrl;
            if (_cursor.isNull(_cursorIndexOfSalesUrl)) {
              _tmpSalesUrl = null;
            } else {
              _tmpSalesUrl = _cursor.getString(_cursorIndexOfSalesUrl);
            }
            _item.salesUrl = _tmpSalesUrl;
            final int _tmpModelType;
            _tmpModelType = _cursor.getInt(_cursorIndexOfModelType);
            _item.modelType = _tmpModelType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBookOrderDescribes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBookOrderDescribes);
            }
            // Descriptions converted with parseBookOrders and applied via the setter.
            _item.setBookOrderDescribes(RoomTypeConverters.parseBookOrders(_tmp_1));
            _result.add(_item);
          }
          // The list becomes the Single's success value; it is empty, not null, for an empty
          // table.
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays valid for the next
          // subscription.
          _cursor.close();
        }
      }

      // Runs when the garbage collector reclaims this Callable, which is the only place the pooled
      // query is returned.
      @Override
      public void finalize() {
        // Returns the statement to Room's pool; after this the Callable cannot run the query
        // again.
        _statement.release();
      }
    });
  }

  // Lists type converters this DAO needs supplied from outside; it returns an empty list because
  // the conversions above call GsonUtils and RoomTypeConverters as static methods directly.
  public static List<Class<?>> getRequiredConverters() {
    // An immutable empty list, so callers must not try to add to it.
    return Collections.emptyList();
  }
}
