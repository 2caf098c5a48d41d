package com.zenritec.recite.db.cedict;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.convert.RoomTypeConverters;
import app.wordbook.PatchDao;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.BaseDatabase;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A downloaded dictionary patch file, opened whole as its own database (one per path), the patch
 * counterpart of AbstractWordBookUpdateDataBase.
 */
@Database(entities = {PatchWord.class}, version = 1)
@TypeConverters({RoomTypeConverters.class})
public abstract class AbstractPatchWordUpdateDataBase extends BaseDatabase {

    public static Map<String, AbstractPatchWordUpdateDataBase> INSTANCES = new ConcurrentHashMap<>();

    // The on-disk copy is named after the patch path's hash code; an older copy is deleted first so
    // Room copies the file afresh.
    public static AbstractPatchWordUpdateDataBase buildFromFile(String path) {
        Context context = LearnApp.getContext();
        String dbName = String.valueOf(path.hashCode());
        AbstractWordBookUpdateDataBase.deleteDatabaseFile(dbName);
        RoomDatabase.Builder builder = Room.databaseBuilder(context, AbstractPatchWordUpdateDataBase.class, dbName);
        builder.createFromFile(new File(path));
        return (AbstractPatchWordUpdateDataBase) builder.build();
    }

    // Cached per path. If building fails, the exception is printed, nothing is cached and null is
    // returned.
    public static AbstractPatchWordUpdateDataBase getInstance(String path) {
        Objects.requireNonNull(path);
        if (!INSTANCES.containsKey(path)) {
            try {
                INSTANCES.put(path, buildFromFile(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return INSTANCES.get(path);
    }

    public static AbstractPatchWordUpdateDataBase getCachedDatabase(String path) {
        return getInstance(path);
    }

    public SupportSQLiteDatabase getWritableDatabase2(String path) {
        return INSTANCES.get(path).getOpenHelper().getWritableDatabase();
    }

    // Closes the patch database once its words are applied and deletes its on-disk copy.
    public void closeDatabase(String path) {
        AbstractPatchWordUpdateDataBase database = INSTANCES.remove(path);
        if (database == null) {
            return;
        }
        database.close();
        AbstractWordBookUpdateDataBase.deleteDatabaseFile(String.valueOf(path.hashCode()));
    }

    public abstract PatchDao getPatchWordDao();
}
