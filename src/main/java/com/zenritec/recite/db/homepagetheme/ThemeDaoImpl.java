/*
 * Runs SQL for the two theme tables on behalf of the database. Two insertion adapters write whole
 * lists with INSERT OR REPLACE, and two shared DELETE statements clear the tables. The two read
 * methods map every row of a table to a new entity by looking up column indices by name. Each
 * write wraps its work in its own transaction, which joins any outer transaction a caller such as
 * replaceAllThemes already holds.
 */
package com.zenritec.recite.db.homepagetheme;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDaoImpl implements HomepageThemeDao {
  // All adapters and statements are tied to this database, so they use its connection and its
  // transaction state.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HomepageThemeEntity> __insertionAdapterOfHomepageThemeEntity;

  public final EntityInsertionAdapter<SpecificThemeEntity> __insertionAdapterOfSpecificThemeConfig;

  public final SharedSQLiteStatement __preparedStmtOfDeleteHomepageThemes;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSpecificThemes;

  public ThemeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter compiles its INSERT once, reuses it, and binds one row at a time through bind
    // for every element of the list.
    this.__insertionAdapterOfHomepageThemeEntity = new EntityInsertionAdapter<HomepageThemeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose theme_id already exists is deleted and rewritten. For
        // example, inserting id 3 twice leaves only the second row.
        return "INSERT OR REPLACE INTO `homepage_theme` (`theme_id`,`light_theme`,`dark_theme`,`is_specific`,`is_primary`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomepageThemeEntity value) {
        // Parameters are numbered from 1 in the same order as the column list in the INSERT.
        stmt.bindLong(1, value.getThemeId());
        // A null string is bound as SQL NULL, but light_theme and dark_theme are NOT NULL, so
        // SQLite rejects such a row with a constraint error.
        if (value.getLightTheme() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLightTheme());
        }
        if (value.getDarkTheme() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDarkTheme());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        _tmp = value.isSpecific() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPrimary() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfSpecificThemeConfig = new EntityInsertionAdapter<SpecificThemeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `specific_theme_info` (`id`,`startTime`,`endTime`,`themeId`,`primaryThemeId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecificThemeEntity value) {
        // Every field is a primitive, so nothing is checked for null here and every value is bound
        // as a long.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartTime());
        stmt.bindLong(3, value.getEndTime());
        stmt.bindLong(4, value.getThemeId());
        stmt.bindLong(5, value.getPrimaryThemeId());
      }
    };
    // The shared statement compiles its DELETE once and hands the same compiled statement to later
    // callers through acquire and release.
    this.__preparedStmtOfDeleteHomepageThemes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM homepage_theme";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSpecificThemes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM specific_theme_info";
        return _query;
      }
    };
  }

  @Override
  public void insertSpecificThemes(final List<? extends SpecificThemeEntity> beans) {
    // Throws if called inside a suspending Room transaction, where this blocking call would run on
    // the wrong thread.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so a failure on any row rolls back all the
    // earlier rows of that list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpecificThemeConfig.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHomepageThemes(final List<? extends HomepageThemeEntity> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomepageThemeEntity.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearHomepageThemes() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHomepageThemes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHomepageThemes.release(_stmt);
    }
  }

  @Override
  public List<SpecificThemeEntity> getSpecificThemes() {
    final String _sql = "SELECT * FROM specific_theme_info";
    // A pooled query object with 0 bind arguments; it is released in finally, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop. A missing column throws instead of
      // reading a wrong column, which keeps the mapping right even if the column order changes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
      final int _cursorIndexOfPrimaryThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryThemeId");
      // The list is sized to the row count up front; an empty table returns an empty list, never
      // null.
      final List<SpecificThemeEntity> _result = new ArrayList<SpecificThemeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpecificThemeEntity _item;
        _item = new SpecificThemeEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        _item.setThemeId(_tmpThemeId);
        final int _tmpPrimaryThemeId;
        _tmpPrimaryThemeId = _cursor.getInt(_cursorIndexOfPrimaryThemeId);
        _item.setPrimaryThemeId(_tmpPrimaryThemeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearSpecificThemes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpecificThemes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSpecificThemes.release(_stmt);
    }
  }

  @Override
  public List<HomepageThemeEntity> getAll() {
    // Rows come back in SQLite's default order, since there is no ORDER BY.
    final String _sql = "SELECT * FROM homepage_theme";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cursorIndexOfLightTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "light_theme");
      final int _cursorIndexOfDarkTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "dark_theme");
      final int _cursorIndexOfIsSpecific = CursorUtil.getColumnIndexOrThrow(_cursor, "is_specific");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
      final List<HomepageThemeEntity> _result = new ArrayList<HomepageThemeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomepageThemeEntity _item;
        _item = new HomepageThemeEntity();
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        _item.setThemeId(_tmpThemeId);
        final String _tmpLightTheme;
        // The null checks let a NULL cell come through as a Java null rather than failing, even
        // though the columns are declared NOT NULL.
        if (_cursor.isNull(_cursorIndexOfLightTheme)) {
          _tmpLightTheme = null;
        } else {
          _tmpLightTheme = _cursor.getString(_cursorIndexOfLightTheme);
        }
        _item.setLightTheme(_tmpLightTheme);
        final String _tmpDarkTheme;
        if (_cursor.isNull(_cursorIndexOfDarkTheme)) {
          _tmpDarkTheme = null;
        } else {
          _tmpDarkTheme = _cursor.getString(_cursorIndexOfDarkTheme);
        }
        _item.setDarkTheme(_tmpDarkTheme);
        final boolean _tmpIsSpecific;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSpecific);
        // Any non-zero stored value reads back as true, so 2 is treated the same as 1.
        _tmpIsSpecific = _tmp != 0;
        _item.setSpecific(_tmpIsSpecific);
        final boolean _tmpIsPrimary;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
        _tmpIsPrimary = _tmp_1 != 0;
        _item.setPrimary(_tmpIsPrimary);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Supplies the database's type-converter map; the empty list means this DAO needs no converters.
  public static List<Class<?>> getClassList() {
    return Collections.emptyList();
  }
}
