/*
 * Holds the process-wide Room database for dictionary entries and makes sure its file is current
 * before Room opens it. getInstance builds the singleton once through CedictDatabaseFactory. Its
 * create checks the file against a stored version code and a size floor. When that check fails, it
 * wipes the old file and its side files and rebuilds it from a bundled encrypted, zipped asset.
 * Room opens the file only afterwards.
 */
package com.zenritec.recite.db.cedict;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.utils.CipherUtil;
import com.zenritec.recite.db.base.BaseDatabase;
import com.zenritec.recite.nativesearch.NativeSearch;
import com.zenritec.recite.utils.AppSettings;
import com.torlalin.enviornment.utils.CacheFileUtils;

import app.base.DatabaseUtils;
import app.db.convert.RoomTypeConverters;
import app.storage.StoragePaths;
import app.wordbook.DictionaryDao;
import app.wordbook.DictionaryEntry;

import java.io.File;
import java.util.List;

@Database(entities = {DictionaryEntry.class}, version = 5)
@TypeConverters({RoomTypeConverters.class})
public abstract class AbstractCedictDatabase extends BaseDatabase {

    public static final String DATABASE_NAME = "dictionary.db";
    // Double-checked locking on the volatile field. The unlocked read skips the lock once the
    // database is built, and the second check inside stops two threads that both saw null from
    // building it twice.
    public static AbstractCedictDatabase getInstance(Context context) {
        if (cedictInstance == null) {
            synchronized (AbstractCedictDatabase.class) {
                if (cedictInstance == null) {
                    cedictInstance = build2(context.getApplicationContext());
                }
            }
        }
        return cedictInstance;
    }

    public static volatile AbstractCedictDatabase cedictInstance;

    @Override
    public void init(@NonNull DatabaseConfiguration configuration) {
        super.init(configuration);
    }

    public static AbstractCedictDatabase build2(Context context) {
        return (AbstractCedictDatabase) new CedictDatabaseFactory<AbstractCedictDatabase>().create(context, AbstractCedictDatabase.class);
    }

    public static boolean isDictionaryUpdated() {
        boolean updated = false;
        try {
            // True only when the stored dictionary version code equals the value written after a
            // successful rebuild. If reading the setting throws, the stored code is reset to 0 and
            // false is returned, which forces a rebuild.
            updated = 21 == AppSettings.getInstance().getDicVersionCode();
            return updated;
        } catch (Exception e) {
            AppSettings.getInstance().setDicVersionCode(0);
        }
        return false;
    }

    public static boolean shouldUpdateDictionary() {
        // Returns the same flag as isDictionaryUpdated, so in create a true result means the
        // existing file is kept.
        return isDictionaryUpdated();
    }

    public static class CedictDatabaseFactory<T extends BaseDatabase> extends DatabaseFactory {

        @Override
        public String getDatabaseName() {
            return DATABASE_NAME;
        }

        @Override
        public List<Migration> getMigrations() {
            return null;
        }

        @Override
        public Callback getCallback() {
            return new Callback() {
                @Override
                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                    super.onCreate(db);
                }
            };
        }

        @Override
        public BaseDatabase create(Context context, Class aClass) {
            File dictionaryFile = context.getDatabasePath(getDatabaseName());
            boolean dictionaryExists = dictionaryFile != null && dictionaryFile.exists();
            // The size floor rejects a tiny or truncated file: a 0.8 MB file gives false here and
            // is rebuilt even with a current version code.
            boolean largeEnough = CacheFileUtils.getFileSizeMb(dictionaryFile) > 1;
            boolean upToDate = dictionaryExists && AbstractCedictDatabase.shouldUpdateDictionary() && largeEnough;
            // An existing, current and non-trivial dictionary is opened as is
            if (upToDate) {
                return super.create(context, aClass);
            }
            File tmpFile = null;
            try {
                if (dictionaryExists) {
                    dictionaryFile.delete();
                }
                // Journal, shared-memory and write-ahead-log files left from the old database are
                // removed too, so SQLite cannot apply them to the freshly unpacked file.
                DatabaseUtils.deleteDatabaseFile(context.getDatabasePath(DATABASE_NAME + "-journal").getAbsolutePath());
                DatabaseUtils.deleteDatabaseFile(context.getDatabasePath(DATABASE_NAME + "-shm").getAbsolutePath());
                DatabaseUtils.deleteDatabaseFile(context.getDatabasePath(DATABASE_NAME + "-wal").getAbsolutePath());
                NativeSearch.deleteDiskTrie();
                tmpFile = File.createTempFile("temp_dic_", ".tmp", StoragePaths.getWritableDir(LearnApp.getContext(), null));
                // The asset is decrypted into the temp file, and its first zip entry is then
                // extracted straight to the database path. The version code is written only after
                // both steps succeed, so a failed run is retried on the next create.
                CipherUtil.cipher(LearnApp.instance.getAssets().open("dictionary_2025_12_31.zipenc"), tmpFile.getAbsolutePath());
                CacheFileUtils.unzipFirstEntry(tmpFile, dictionaryFile);
                tmpFile.delete();
                Log.e("dict_update", "update success");
                AppSettings.getInstance().setDicVersionCode(21);
            } catch (Exception e) {
                // On failure the partial database and the temp file are removed, and Room then
                // finds no file and creates an empty dictionary_base table.
                e.printStackTrace();
                dictionaryFile.delete();
                if (tmpFile != null) {
                    tmpFile.delete();
                }
            }
            return super.create(context, aClass);
        }
    }

    public abstract DictionaryDao getDictionaryDao();
}
