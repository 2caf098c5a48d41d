/*
 * Opens one downloaded patch file through Room with the same dictionary_patch table, identity hash
 * and validation as the main patch database, handing create, validate and clear to
 * AbstractPatchWordDataBase_Impl's static helpers. Because both share the hashes and the column
 * map, any change to that schema must keep both classes in step. Room checks the copied file on
 * open and rejects it if its table or hash differs. The DAO is made lazily, once per instance.
 */
package com.zenritec.recite.db.cedict;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.wordbook.PatchDao;
import app.wordbook.PatchDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A downloaded patch file opened whole: the same dictionary_patch schema as
 * AbstractPatchWordDataBase_Impl (its create and validation are used here), version 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AbstractPatchWordUpdateDataBase_Impl extends AbstractPatchWordUpdateDataBase {
  // Volatile so the lazily built DAO is seen fully made by other threads in the unlocked check.
  public volatile PatchDao patchDao;

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // 1 is the schema version and must equal the version in @Database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Only when the opened file has no schema: creates the same table and hash row as the main
        // patch database.
        AbstractPatchWordDataBase_Impl.createPatchTable(_db);
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // A destructive migration drops the table and loses the downloaded rows; callbacks are
        // told after the drop.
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
        // Set before the callbacks run, so the database is usable from inside them.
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
        // A patch file whose dictionary_patch layout differs from the shared map fails here, and
        // the open is aborted with the expected and found layouts.
        return AbstractPatchWordDataBase_Impl.validatePatchTable(_db);
      }
    }, AbstractPatchWordDataBase_Impl.IDENTITY_HASH, AbstractPatchWordDataBase_Impl.LEGACY_HASH);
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
    // Observes dictionary_patch alone; there are no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dictionary_patch");
  }

  @Override
  public void clearAllTables() {
    // The same single-transaction delete, checkpoint and vacuum as the main patch database,
    // refused on the main thread.
    AbstractPatchWordDataBase_Impl.clearPatchTable(this);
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
    // No auto-migrations are declared for this version-1 schema.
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
