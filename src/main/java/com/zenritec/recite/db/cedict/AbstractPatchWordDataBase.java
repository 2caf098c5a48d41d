/*
 * Holds a process-wide Room database for patch words, stored as patch_word.db at schema version 3.
 * getInstance builds it once through PatchWordDatabaseFactory, whose createFromAsset forwards to
 * the plain create path. The file is therefore opened or created by name, with no asset copy and
 * no callback, and the null migrations give the destructive fallback.
 */
package com.zenritec.recite.db.cedict;

import android.content.Context;

import androidx.room.Database;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;

import com.zenritec.recite.db.base.BaseDatabase;

import app.db.convert.RoomTypeConverters;
import app.wordbook.PatchDao;
import com.zenritec.recite.db.cedict.PatchWord;

import java.util.List;

@Database(entities = {PatchWord.class}, version = 3)
@TypeConverters({RoomTypeConverters.class})
public abstract class AbstractPatchWordDataBase extends BaseDatabase {

    public static AbstractPatchWordDataBase getInstance(Context context) {
        if (patchWordInstance == null) {
            // The lock is the dictionary database's class object, so building the two singletons
            // through their getInstance methods is serialized.
            synchronized (AbstractCedictDatabase.class) {
                if (patchWordInstance == null) {
                    patchWordInstance = build3(context.getApplicationContext());
                }
            }
        }
        return patchWordInstance;
    }

    public static volatile AbstractPatchWordDataBase patchWordInstance;

    public static final String PATCH_WORD_DB_NAME = "patch_word.db";

    public static AbstractPatchWordDataBase build3(Context context) {
        return (AbstractPatchWordDataBase) new PatchWordDatabaseFactory<AbstractPatchWordDataBase>().createFromAsset(context, AbstractPatchWordDataBase.class);
    }

    public static class PatchWordDatabaseFactory<T extends BaseDatabase> extends DatabaseFactory {

        @Override
        public String getDatabaseName() {
            return PATCH_WORD_DB_NAME;
        }

        @Override
        public List<Migration> getMigrations() {
            return null;
        }

        @Override
        public Callback getCallback() {
            return null;
        }

        @Override
        public BaseDatabase createFromAsset(Context context, Class aClass) {
            // Calls DatabaseFactory.create, which reaches BaseDatabase.create and newBuilder
            // rather than newAssetBuilder.
            return super.create(context, aClass);
        }
    }

    public abstract PatchDao getPatchWordDao();
}
