/*
 * Opens standalone Room databases of WordBookDetail2 rows, one per source path, each seeded from
 * either a packaged asset or a file. getInstance builds a database the first time a path is
 * requested and caches it in INSTANCES under that path. Before building, any earlier local copy is
 * deleted so Room copies the source again. closeAndRemove closes the cached database, deletes its
 * copy and the source file, and drops the cache entry.
 */
package com.zenritec.recite.db.cedict;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.convert.RoomTypeConverters;
import app.wordbook.WordBookDetail2;
import app.wordbook.WordBookDetailDao2;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.BaseDatabase;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.Map;
import java.util.Objects;

@Database(entities = {WordBookDetail2.class}, version = 1)
@TypeConverters({RoomTypeConverters.class})
public abstract class AbstractWordBookUpdateDataBase extends BaseDatabase {

    public static String FILE_SCHEME = "file://";
    public static String ASSET_PATH_PREFIX = new StringBuilder().append(FILE_SCHEME).append("/android_asset/").toString();

    //创建实例
    public static AbstractWordBookUpdateDataBase createInstance(String path) {
        AbstractWordBookUpdateDataBase db;
        if (path.startsWith(ASSET_PATH_PREFIX)) {
            String filePath = path.replaceAll(ASSET_PATH_PREFIX, "");
            db = buildFromAsset(filePath);
        } else {
            db = buildFromFile(path);
        }
        return db;
    }

    public static Map<String, AbstractWordBookUpdateDataBase> INSTANCES = new ConcurrentHashMap();


    public static void deleteDatabaseFile(String dbName) {
        Context context = LearnApp.getContext();
        File file = context.getDatabasePath(dbName);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static AbstractWordBookUpdateDataBase buildFromAsset(String path) {
        Context context = LearnApp.getContext();
        // Asset-backed copies are named after the hash code of the full asset path, so
        // closeAndRemove finds them. Deleting first forces a fresh copy of the asset.
        String dbName = String.valueOf((ASSET_PATH_PREFIX + path).hashCode());
        deleteDatabaseFile(dbName);
        RoomDatabase.Builder builder = Room.databaseBuilder(context
                , AbstractWordBookUpdateDataBase.class, dbName);

        builder.createFromAsset(path);
        AbstractWordBookUpdateDataBase db = (AbstractWordBookUpdateDataBase) builder.build();
        return db;
    }

    public static AbstractWordBookUpdateDataBase buildFromFile(String path) {
        Context context = LearnApp.getContext();

        // the on-disk copy is named after the source path's hash code
        String dbName = String.valueOf(path.hashCode());
        deleteDatabaseFile(dbName);
        RoomDatabase.Builder builder = Room.databaseBuilder(context
                , AbstractWordBookUpdateDataBase.class, dbName);
        builder.createFromFile(new File(path));
        AbstractWordBookUpdateDataBase db = (AbstractWordBookUpdateDataBase) builder.build();
        return db;
    }

    public static AbstractWordBookUpdateDataBase getInstance(String path) {
        // A null path throws at once; if building fails the exception is only printed, nothing is
        // cached and the lookup below returns null.
        Objects.requireNonNull(path);
        if (INSTANCES == null || !INSTANCES.containsKey(path)) {
            try {
                AbstractWordBookUpdateDataBase db = createInstance(path);
                INSTANCES.put(path, db);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return INSTANCES.get(path);
    }

    public void closeAndRemove(String path) {
        // Reads the shared static map, so any instance can close the database of any path; an
        // unknown path does nothing.
        AbstractWordBookUpdateDataBase database = INSTANCES.get(path);
        if (database == null) {
            return;
        }
        database.close();
        // path.hashCode() is the name both builders gave the local copy, because the cache key is
        // the full path including any asset prefix.
        deleteDatabaseFile(String.valueOf(path.hashCode()));
        INSTANCES.remove(path);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    public SupportSQLiteDatabase getWritableDatabase3(String path) {
        AbstractWordBookUpdateDataBase dataBase = AbstractWordBookUpdateDataBase.INSTANCES.get(path);
        // getInstance(path) must have succeeded for this path first; otherwise the lookup yields
        // null and this call throws.
        return dataBase.getOpenHelper().getWritableDatabase();
    }


    public abstract WordBookDetailDao2 getUpdateDao();
}
