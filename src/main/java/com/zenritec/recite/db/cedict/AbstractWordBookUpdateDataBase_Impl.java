/*
 * Opens a whole word book file through Room. When the file has no schema, it creates
 * word_book_detail with a fixed identity hash; on every open, it checks that the existing table
 * matches the expected nine-column layout before any query runs. Unlike the patch databases, the
 * schema text, hash and validation are written out inline here and not shared. The single
 * WordBookDetailDao2 is built lazily per instance, and the invalidation tracker observes only
 * word_book_detail, so writes or a clear there notify its observers.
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

import app.wordbook.WordBookDetailDao2;
import app.wordbook.WordBookDetailDaoImpl2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A downloaded (or asset) word book file opened whole: table word_book_detail as WordBookDetail2
 * lays it out (keyed by id; origin_id, origin_type, tag_id and version not stored), the columns
 * WordBookDetailDaoImpl2 writes and reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AbstractWordBookUpdateDataBase_Impl extends AbstractWordBookUpdateDataBase {
  // Volatile so a DAO made by one thread is seen fully built by another thread in the unlocked
  // first check.
  public volatile WordBookDetailDao2 updateDao;

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // 1 is the schema version and must equal the version in @Database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // id is the primary key, so two rows with the same id cannot coexist; order is NOT NULL,
        // so every row needs a position. order is backquoted because ORDER is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_book_detail` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below; if the two drift
        // apart, Room rejects even files this helper created itself.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86466c74c5a5145a69a2b61b49da418a')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // A destructive migration drops the table and loses the book's words; callbacks are told
        // after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `word_book_detail`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Tells callbacks after the table and hash row have been created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Set before the callbacks run, so the database is usable from inside them.
        mDatabase = _db;
        // Prepares the tracking Room needs before its invalidation tracker can report writes to
        // word_book_detail.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Clears Room's FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Nine entries for nine columns: id is at primary key position 1, and besides id only word
        // and order are NOT NULL.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(9);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expects no foreign keys and no indices on word_book_detail.
        final TableInfo _info = new TableInfo("word_book_detail", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "word_book_detail");
        // A file whose table differs in any column's type, nullability or key position fails here,
        // and Room aborts the open with both layouts in the message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "word_book_detail(app.wordbook.WordBookDetail2).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "86466c74c5a5145a69a2b61b49da418a", "aaadd0248a4a3d07d800cb1e350b9e86");
    // Keeps the database name Room was configured with; the callback above runs when that file is
    // opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observes word_book_detail alone; there are no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "word_book_detail");
  }

  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread, since the delete and VACUUM below can block for a
    // long time on a large book.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; an exception leaves every
      // row in place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `word_book_detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, so it runs even after a failed delete; FULL copies the write-ahead log into
      // the main file, and the cursor is closed at once because its result is not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters WordBookDetailDaoImpl2 declares, keyed by its DAO interface, so Room
    // can check that they were supplied.
    _typeConvertersMap.put(WordBookDetailDao2.class, WordBookDetailDaoImpl2.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared for this version-1 schema.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public WordBookDetailDao2 getUpdateDao() {
    // Created once per database instance; the second check inside the lock stops two threads
    // from both creating one.
    if (updateDao != null) {
      return updateDao;
    } else {
      synchronized(this) {
        if(updateDao == null) {
          updateDao = new WordBookDetailDaoImpl2(this);
        }
        return updateDao;
      }
    }
  }
}
