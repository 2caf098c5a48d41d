/*
 * Concrete Room database for the dictionary. It describes the single dictionary_base table at
 * schema version 5, creates, validates and drops it through an open-helper delegate, tracks
 * changes to it, and hands out one shared DictionaryDao. Room calls createOpenHelper while
 * building the database, and the delegate's callbacks run as SQLite creates, migrates or opens the
 * file.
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

import app.wordbook.DictionaryDao;
import wordbook.DictionaryDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AbstractCedictDatabase_Impl extends AbstractCedictDatabase {
  public volatile DictionaryDao _dictionaryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version and the identity hash passed below must agree with the declared
    // entity. On open, Room compares this hash with the one saved in room_master_table to detect a
    // changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `dictionary_base` (`derivative` TEXT, `smart_root` TEXT, `phrase` TEXT, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writing the identity hash on create lets later opens recognise a file made for this
        // schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f704e42fc2fdd449b8fa8763db765d74')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `dictionary_base`");
        // Runs when a destructive migration drops the table, letting each registered callback
        // react.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker is set up before the callbacks run, so
        // a callback that queries already has a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run; onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape: ten columns, with id as the only primary-key column (position 1), id and
        // word not null, and no foreign keys or indices. A dictionary file unpacked from the asset
        // must match this exactly.
        final HashMap<String, TableInfo.Column> _columnsDictionaryBase = new HashMap<String, TableInfo.Column>(10);
        _columnsDictionaryBase.put("derivative", new TableInfo.Column("derivative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryBase.put("smart_root", new TableInfo.Column("smart_root", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryBase.put("phrase", new TableInfo.Column("phrase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryBase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryBase.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryBase.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryBase.put("resources", new TableInfo.Column("resources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryBase.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryBase.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryBase.put("meanings", new TableInfo.Column("meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDictionaryBase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDictionaryBase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDictionaryBase = new TableInfo("dictionary_base", _columnsDictionaryBase, _foreignKeysDictionaryBase, _indicesDictionaryBase);
        final TableInfo _existingDictionaryBase = TableInfo.read(db, "dictionary_base");
        // A mismatch yields an invalid result holding both the expected and the found table, and
        // Room then refuses to open the database.
        if (!_infoDictionaryBase.equals(_existingDictionaryBase)) {
          return new RoomOpenHelper.ValidationResult(false, "dictionary_base(com.zenritec.recite.db.cedict.Dictionary).\n"
                  + " Expected:\n" + _infoDictionaryBase + "\n"
                  + " Found:\n" + _existingDictionaryBase);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f704e42fc2fdd449b8fa8763db765d74", "b5f61f5cc05e6767b61a83f3d501ba9d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only dictionary_base is observed; there are no views or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dictionary_base");
  }

  @Override
  public void clearAllTables() {
    // Deletion is rejected on the main thread because it blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dictionary_base`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file.
      // VACUUM runs only when no transaction is open, since SQLite refuses VACUUM inside one, and
      // it shrinks the file after the delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DictionaryDao needs no type converters of its own.
    _typeConvertersMap.put(DictionaryDao.class, Collections.emptyList());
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
    // No auto-migrations are declared, so an empty list is returned.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public DictionaryDao getDictionaryDao() {
    // Lazily creates one DictionaryDao_Impl per database. The unlocked read of the volatile field
    // serves the common case, and the check inside synchronized(this) keeps two threads from
    // creating two instances.
    if (_dictionaryDao != null) {
      return _dictionaryDao;
    } else {
      synchronized(this) {
        if(_dictionaryDao == null) {
          _dictionaryDao = new DictionaryDao_Impl(this);
        }
        return _dictionaryDao;
      }
    }
  }
}
