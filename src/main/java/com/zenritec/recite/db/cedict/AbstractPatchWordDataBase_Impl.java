/*
 * Opens the patch word database through Room's open helper. On first creation it builds
 * dictionary_patch and stamps the identity hash into room_master_table; on every open it compares
 * the live table with the expected column map and refuses a mismatch. createPatchTable,
 * validatePatchTable and clearPatchTable are static and package-visible, so the update database
 * reuses them with the same table and hash. The DAO is made lazily, once per instance, and the
 * invalidation tracker watches only dictionary_patch, so observers refresh after writes to it.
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

import com.zenritec.recite.db.base.BaseDatabase;

import app.wordbook.PatchDao;
import app.wordbook.PatchDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The schema strings and the validation map below describe PatchWord (table dictionary_patch, keyed
 * by word) together with the derivative/phrase/smart_root columns PatchDao's extra-info queries
 * read. AbstractPatchWordUpdateDataBase_Impl opens its patch files with the same schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AbstractPatchWordDataBase_Impl extends AbstractPatchWordDataBase {
  // Volatile so a DAO stored by one thread is seen fully built by another thread in the unlocked
  // first check of getPatchWordDao.
  public volatile PatchDao patchDao;

  // Written into room_master_table when the table is created, and checked by Room on every open; a
  // file whose stored hash matches neither this nor LEGACY_HASH is rejected.
  static final String IDENTITY_HASH = "cf7751e056c8ef5d991503bf1300743f";

  // The second hash Room accepts in its identity check, passed beside IDENTITY_HASH to
  // RoomOpenHelper.
  static final String LEGACY_HASH = "00f8e01ebda7b94a69780906074c693a";

  static void createPatchTable(SupportSQLiteDatabase _db) {
    // word is the primary key, so two rows for the same word cannot coexist; id is NOT NULL but is
    // not a key. IF NOT EXISTS leaves an existing table alone on a repeat call.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `dictionary_patch` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `meanings` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `source` TEXT, `version` INTEGER NOT NULL, `word_status` INTEGER, `derivative` TEXT, `phrase` TEXT, `smart_root` TEXT, PRIMARY KEY(`word`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Room reads the hash from this single fixed row; INSERT OR REPLACE overwrites the row rather
    // than adding a second one.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
  }

  static RoomOpenHelper.ValidationResult validatePatchTable(SupportSQLiteDatabase _db) {
    // One entry per column, 14 in all. Each gives the name, type, NOT NULL flag and primary key
    // position, so word, at position 1, is the only key column.
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(14);
    _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("word_status", new TableInfo.Column("word_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("derivative", new TableInfo.Column("derivative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("phrase", new TableInfo.Column("phrase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("smart_root", new TableInfo.Column("smart_root", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Expects no foreign keys and no indices on the table.
    final TableInfo _info = new TableInfo("dictionary_patch", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(_db, "dictionary_patch");
    // Any difference in a column's type, nullability or key position fails here, and the message
    // shows the expected and found layouts side by side; Room aborts the open with it.
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, "dictionary_patch(com.zenritec.recite.db.cedict.PatchWord).\n"
              + " Expected:\n" + _info + "\n"
              + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // 3 is the schema version and must equal the version in @Database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Runs only when Room finds no schema in the file.
        createPatchTable(_db);
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Used for a destructive migration: the patch rows are lost, and callbacks hear of it only
        // after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `dictionary_patch`");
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
        // Set before the callbacks run, so the database is already usable from inside them.
        mDatabase = _db;
        // Prepares the tracking Room needs before its invalidation tracker can report writes to
        // dictionary_patch.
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
        return validatePatchTable(_db);
      }
    }, IDENTITY_HASH, LEGACY_HASH);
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
    // Observes dictionary_patch alone; there are no views or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dictionary_patch");
  }

  @Override
  public void clearAllTables() {
    clearPatchTable(this);
  }

  // Empties dictionary_patch in one transaction, then checkpoints and vacuums; refused on the main
  // thread.
  static void clearPatchTable(BaseDatabase database) {
    database.assertNotMainThread();
    final SupportSQLiteDatabase _db = database.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; an exception leaves every
      // row in place.
      database.beginTransaction();
      _db.execSQL("DELETE FROM `dictionary_patch`");
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Sits in finally, so the checkpoint runs even when the delete failed; the query's result is
      // closed at once because it is not read.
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
    // Lists the converters PatchDaoImpl declares, keyed by its DAO interface, so Room can check
    // that they were supplied.
    _typeConvertersMap.put(PatchDao.class, PatchDaoImpl.getRequiredConverters());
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
    // No auto-migrations are declared, so none run between schema versions.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public PatchDao getPatchWordDao() {
    // Created once per database instance; the second check inside the lock stops two threads
    // from both creating one.
    if (patchDao != null) {
      return patchDao;
    } else {
      synchronized(this) {
        if(patchDao == null) {
          patchDao = new PatchDaoImpl(this);
        }
        return patchDao;
      }
    }
  }
}
