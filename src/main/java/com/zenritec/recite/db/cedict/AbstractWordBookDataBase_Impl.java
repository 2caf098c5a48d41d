/*
 * Room implementation of AbstractWordBookDataBase that creates, validates and drops the
 * word_book_overview, word_book_detail and book_version tables for schema version 13, and lazily
 * makes one DAO object per type. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite
 * open helper, so table creation, schema validation and callback dispatch run as the file is
 * opened or upgraded. All DAOs share this database object. Every table is registered with the
 * invalidation tracker, so observers of those tables learn of changes.
 */
package com.zenritec.recite.db.cedict;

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

import app.wordbook.BookVersionDao;
import app.wordbook.BookVersionDaoImpl;
import app.wordbook.WordBookDaoImpl;
import app.wordbook.WordBookDetailDao;
import app.wordbook.WordBookDetailDaoImpl;
import app.wordbook.WordBookOverviewDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AbstractWordBookDataBase_Impl extends AbstractWordBookDataBase {
  // Each DAO field stays null until its getter first runs and then holds that one instance;
  // volatile makes a value set inside the lock visible to the unlocked read in the getter.
  public volatile WordBookDetailDao detailDao;

  public volatile WordBookOverviewDao overviewDao;

  public volatile BookVersionDao versionDao;

  public volatile WordBookDao wordBookDao;

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The 13 given to the delegate is the schema version Room compares with the version stored in
    // the file, and it must match the @Database version on the parent class; the two strings
    // passed after the delegate are the identity hashes Room checks on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Column names, types, NOT NULL flags and the key must match the expected TableInfo built
        // in onValidateSchema, which is what a migrated file is compared against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_book_overview` (`level` INTEGER, `word_count` INTEGER NOT NULL, `id` TEXT NOT NULL, `book_name` TEXT NOT NULL, `author` TEXT, `source` TEXT, `desc` TEXT, `recommendation` TEXT, `bookStatus` INTEGER NOT NULL, `menu1Id` INTEGER NOT NULL, `menu2Id` INTEGER NOT NULL, `units` TEXT, `identityOrder` INTEGER NOT NULL, `identityShow` INTEGER NOT NULL, `tag` TEXT, `cover_url` TEXT, `version` TEXT NOT NULL, `show_default_sort` INTEGER NOT NULL, `download_url` TEXT, `md5_code` TEXT, `order_menu_1` INTEGER, `order_menu_2` INTEGER NOT NULL, `bottom_order` INTEGER, `menu_1` TEXT, `menu_2` TEXT, `charged` INTEGER NOT NULL, `type` INTEGER NOT NULL, `sales_url` TEXT, `modelType` INTEGER NOT NULL, `book_order_describe` TEXT, PRIMARY KEY(`id`))");
        // With the key (word, book_id, unit), one word may appear in several units of one book,
        // but a second row with the same three values conflicts; unit falls back to 0 when an
        // insert omits it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_book_detail` (`book_id` TEXT NOT NULL, `unit` INTEGER NOT NULL DEFAULT 0, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `meanings` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `book_id`, `unit`))");
        // Non-unique index so queries filtering on book_id can use it instead of scanning the
        // table; validation expects it under exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_word_book_detail_book_id` ON `word_book_detail` (`book_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_version` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row with id 42, and INSERT OR REPLACE keeps it single;
        // Room compares the stored hash with the identity hash given to this open helper and
        // refuses to open when they differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b8c7d1952282c11aa590f7f32667ab1')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Runs when Room rebuilds the schema destructively: the three tables are dropped, then
        // each registered callback gets onDestructiveMigration before the tables are created
        // again.
        _db.execSQL("DROP TABLE IF EXISTS `word_book_overview`");
        _db.execSQL("DROP TABLE IF EXISTS `word_book_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `book_version`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker initialised before user callbacks
        // run, so a callback that queries or observes tables finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Room's full-text-search sync triggers are removed before any migration step touches the
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Each expected column is (name, type, NOT NULL, position in the primary key with 0
        // meaning not in it, default value); the map is sized to this table's 30 columns.
        final HashMap<String, TableInfo.Column> _columnsWordBookOverview = new HashMap<String, TableInfo.Column>(30);
        _columnsWordBookOverview.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the whole primary key of this table, so its key position is 1.
        _columnsWordBookOverview.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("recommendation", new TableInfo.Column("recommendation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("bookStatus", new TableInfo.Column("bookStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("menu1Id", new TableInfo.Column("menu1Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("menu2Id", new TableInfo.Column("menu2Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("identityOrder", new TableInfo.Column("identityOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("identityShow", new TableInfo.Column("identityShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("show_default_sort", new TableInfo.Column("show_default_sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("md5_code", new TableInfo.Column("md5_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("order_menu_1", new TableInfo.Column("order_menu_1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("order_menu_2", new TableInfo.Column("order_menu_2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("bottom_order", new TableInfo.Column("bottom_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("menu_1", new TableInfo.Column("menu_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("menu_2", new TableInfo.Column("menu_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("charged", new TableInfo.Column("charged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("sales_url", new TableInfo.Column("sales_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("modelType", new TableInfo.Column("modelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookOverview.put("book_order_describe", new TableInfo.Column("book_order_describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordBookOverview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordBookOverview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordBookOverview = new TableInfo("word_book_overview", _columnsWordBookOverview, _foreignKeysWordBookOverview, _indicesWordBookOverview);
        // TableInfo.read loads the columns, foreign keys and indices the open file actually has.
        // The first table that differs from its expected set ends validation with an invalid
        // result carrying both descriptions, and Room then raises an error instead of opening.
        final TableInfo _existingWordBookOverview = TableInfo.read(_db, "word_book_overview");
        if (!_infoWordBookOverview.equals(_existingWordBookOverview)) {
          return new RoomOpenHelper.ValidationResult(false, "word_book_overview(com.zenritec.recite.db.cedict.WordBook).\n"
                  + " Expected:\n" + _infoWordBookOverview + "\n"
                  + " Found:\n" + _existingWordBookOverview);
        }
        final HashMap<String, TableInfo.Column> _columnsWordBookDetail = new HashMap<String, TableInfo.Column>(9);
        // Key positions 1, 2 and 3 on word, book_id and unit mirror PRIMARY KEY(`word`, `book_id`,
        // `unit`); changing the order in either place makes the comparison fail.
        _columnsWordBookDetail.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" has to match DEFAULT 0 in the CREATE statement, or a correctly created
        // table would fail validation.
        _columnsWordBookDetail.put("unit", new TableInfo.Column("unit", "INTEGER", true, 3, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookDetail.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookDetail.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookDetail.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookDetail.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookDetail.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordBookDetail.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordBookDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordBookDetail = new HashSet<TableInfo.Index>(1);
        // Name, uniqueness flag, column list and ASC order must all equal the CREATE INDEX
        // statement for the index set to compare equal.
        _indicesWordBookDetail.add(new TableInfo.Index("index_word_book_detail_book_id", false, Arrays.asList("book_id"), Arrays.asList("ASC")));
        final TableInfo _infoWordBookDetail = new TableInfo("word_book_detail", _columnsWordBookDetail, _foreignKeysWordBookDetail, _indicesWordBookDetail);
        final TableInfo _existingWordBookDetail = TableInfo.read(_db, "word_book_detail");
        if (!_infoWordBookDetail.equals(_existingWordBookDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "word_book_detail(com.zenritec.recite.db.cedict.WordBookDetail).\n"
                  + " Expected:\n" + _infoWordBookDetail + "\n"
                  + " Found:\n" + _existingWordBookDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsBookVersion = new HashMap<String, TableInfo.Column>(2);
        _columnsBookVersion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookVersion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookVersion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookVersion = new TableInfo("book_version", _columnsBookVersion, _foreignKeysBookVersion, _indicesBookVersion);
        final TableInfo _existingBookVersion = TableInfo.read(_db, "book_version");
        if (!_infoBookVersion.equals(_existingBookVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "book_version(com.zenritec.recite.db.cedict.WordBookVersion).\n"
                  + " Expected:\n" + _infoBookVersion + "\n"
                  + " Found:\n" + _existingBookVersion);
        }
        // Reached only when all three tables match their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b8c7d1952282c11aa590f7f32667ab1", "2aebb881b1a84a2e7b920ab2ed3fbf02");
    // The helper takes the file name from the Room configuration and the RoomOpenHelper callback
    // above, so SQLite create, upgrade and open events are routed through that delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no views or FTS shadow tables, so both maps are empty and only the three base
    // tables are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "word_book_overview","word_book_detail","book_version");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // deletes and VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so a failure part way leaves all tables
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `word_book_overview`");
      _db.execSQL("DELETE FROM `word_book_detail`");
      _db.execSQL("DELETE FROM `book_version`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint first writes logged changes back into the main file so VACUUM can
      // shrink it; VACUUM is skipped while an outer transaction is still open, because SQLite
      // cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the type converter classes it requires; every list here is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WordBookDetailDao.class, Collections.emptyList());
    _typeConvertersMap.put(WordBookOverviewDao.class, Collections.emptyList());
    _typeConvertersMap.put(BookVersionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list is empty and getRequiredAutoMigrationSpecs
    // returns an empty set to match.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public WordBookDetailDao getDetailDao() {
    // Double-checked lazy creation, as in the other DAO getters: an existing DAO is returned
    // without locking, and the re-check under synchronized(this) stops two threads from creating
    // two.
    if (detailDao != null) {
      return detailDao;
    } else {
      synchronized(this) {
        if(detailDao == null) {
          detailDao = new WordBookDetailDaoImpl(this);
        }
        return detailDao;
      }
    }
  }

  @Override
  public WordBookOverviewDao getOverviewDao() {
    if (overviewDao != null) {
      return overviewDao;
    } else {
      synchronized(this) {
        if(overviewDao == null) {
          // The overview DAO is the app.wordbook.WordBookDaoImpl imported above.
          overviewDao = new WordBookDaoImpl(this);
        }
        return overviewDao;
      }
    }
  }

  @Override
  public BookVersionDao getVersionDao() {
    if (versionDao != null) {
      return versionDao;
    } else {
      synchronized(this) {
        if(versionDao == null) {
          versionDao = new BookVersionDaoImpl(this);
        }
        return versionDao;
      }
    }
  }

  @Override
  public WordBookDao wordBookDao() {
    if (wordBookDao != null) {
      return wordBookDao;
    } else {
      synchronized(this) {
        if(wordBookDao == null) {
          // Fully qualified because the imported WordBookDaoImpl is the app.wordbook class used
          // for the overview DAO; this one is the class in this package.
          wordBookDao = new com.zenritec.recite.db.cedict.WordBookDaoImpl(this);
        }
        return wordBookDao;
      }
    }
  }
}
