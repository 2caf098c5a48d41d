/*
 * Backs the abstract database with the Room plumbing it needs. It creates the two theme tables,
 * records a schema hash and checks on every open that the live tables match the expected columns.
 * It also supplies the invalidation tracker and wipes both tables on request. The DAO is built
 * lazily once and shared. The open-helper delegate below is what the SQLite layer calls back into
 * when the file is created, opened or migrated.
 */
package com.zenritec.recite.db.homepagetheme;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AbstractHomepageThemeDatabase_Impl extends AbstractHomepageThemeDatabase {
  // Cached DAO; volatile so the unlocked read in themeDao sees an instance that is fully built.
  public volatile HomepageThemeDao _themeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The two hash strings passed at the end are
    // compared with the identity hash stored in room_master_table when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables key on a single integer column, and every column is NOT NULL, so the
        // booleans are kept as INTEGER 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `homepage_theme` (`theme_id` INTEGER NOT NULL, `light_theme` TEXT NOT NULL, `dark_theme` TEXT NOT NULL, `is_specific` INTEGER NOT NULL, `is_primary` INTEGER NOT NULL, PRIMARY KEY(`theme_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `specific_theme_info` (`id` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `themeId` INTEGER NOT NULL, `primaryThemeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The fixed row id 42 holds the schema identity hash, and INSERT OR REPLACE keeps that
        // table at one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5becaa0d7588bfa0d156e65dc14a4e3b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration, which drops both tables and then tells each registered
        // callback.
        _db.execSQL("DROP TABLE IF EXISTS `homepage_theme`");
        _db.execSQL("DROP TABLE IF EXISTS `specific_theme_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker set up before the user callbacks run,
        // so that any query they issue sees a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of homepage_theme. The Column arguments are name, SQL type, not-null,
        // primary-key position (1 marks theme_id, 0 means not part of the key), default value and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsHomepageTheme = new HashMap<String, TableInfo.Column>(5);
        _columnsHomepageTheme.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomepageTheme.put("light_theme", new TableInfo.Column("light_theme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomepageTheme.put("dark_theme", new TableInfo.Column("dark_theme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomepageTheme.put("is_specific", new TableInfo.Column("is_specific", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomepageTheme.put("is_primary", new TableInfo.Column("is_primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomepageTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomepageTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomepageTheme = new TableInfo("homepage_theme", _columnsHomepageTheme, _foreignKeysHomepageTheme, _indicesHomepageTheme);
        // Reads the actual columns, foreign keys and indices from the open file so they can be
        // compared field by field with the expected TableInfo.
        final TableInfo _existingHomepageTheme = TableInfo.read(_db, "homepage_theme");
        // Any difference, such as a renamed column or a changed type, stops validation and returns
        // a message showing both the expected and the found layout.
        if (! _infoHomepageTheme.equals(_existingHomepageTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "homepage_theme(com.zenritec.recite.db.homepagetheme.ThemeBean).\n"
                  + " Expected:\n" + _infoHomepageTheme + "\n"
                  + " Found:\n" + _existingHomepageTheme);
        }
        // The same check for specific_theme_info; it runs only if homepage_theme has already
        // matched.
        final HashMap<String, TableInfo.Column> _columnsSpecificThemeInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsSpecificThemeInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecificThemeInfo.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecificThemeInfo.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecificThemeInfo.put("themeId", new TableInfo.Column("themeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecificThemeInfo.put("primaryThemeId", new TableInfo.Column("primaryThemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecificThemeInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecificThemeInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpecificThemeInfo = new TableInfo("specific_theme_info", _columnsSpecificThemeInfo, _foreignKeysSpecificThemeInfo, _indicesSpecificThemeInfo);
        final TableInfo _existingSpecificThemeInfo = TableInfo.read(_db, "specific_theme_info");
        if (! _infoSpecificThemeInfo.equals(_existingSpecificThemeInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "specific_theme_info(com.zenritec.recite.db.homepagetheme.SpecificThemeConfig).\n"
                  + " Expected:\n" + _infoSpecificThemeInfo + "\n"
                  + " Found:\n" + _existingSpecificThemeInfo);
        }
        // Reached only when both tables match, so the database opens normally.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5becaa0d7588bfa0d156e65dc14a4e3b", "c75ad6ac2c88b2051942f895b61dd8d7");
    // The helper is bound to the configured file name and to the callback above, which is how the
    // create, open and migrate hooks get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker watches just the two named
    // tables. Observers are notified whenever either of them is written.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "homepage_theme","specific_theme_info");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, even though the builder allows main-thread queries for
    // the DAO.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `homepage_theme`");
      _db.execSQL("DELETE FROM `specific_theme_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so a full WAL checkpoint can move the deletions into the
      // main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer caller still holds
      // one open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters; getClassList returns an empty list.
    _typeConvertersMap.put(HomepageThemeDao.class, ThemeDaoImpl.getClassList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist at version 1, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public HomepageThemeDao themeDao() {
    // Fast path without locking once the DAO exists; synchronizing on this makes concurrent first
    // calls share a single ThemeDaoImpl.
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDaoImpl(this);
        }
        return _themeDao;
      }
    }
  }
}
